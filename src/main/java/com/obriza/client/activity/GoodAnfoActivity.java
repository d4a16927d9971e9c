/*
 * Fetches one goods record by the id extra, picks its picture, name and price from
 * supplier-specific fields, and fills the detail views. When a token is stored it also reads the
 * cart count, and it adds the goods to the cart on request. initGoodInfoData stores the record in
 * mDataBean, which the add-to-cart click needs before it can send goodsPoolId and supplierId. A
 * successful add calls initGoodNumsData again so the badge follows the cart, and every callback
 * returns early once the activity is finishing.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.GoodInfsBean;
import com.obriza.client.bean.GoodNumsBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;
import com.zzhoujay.richtext.RichText;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品详情（简版）
 * The plain variant of GoodInfoActivity: picture, name, price, coupon note and description of the
 * goods named by the "id" extra (app/thirdPartyItem/itemDetail), with the cart badge and
 * 加入购物车. A goods out of stock shows tv_good_none instead of the buy bar.
 * Nothing in the code opens this screen.
 */
public class GoodAnfoActivity extends BaseActivity {

    @BindView(R.id.fl_root_view)
    FrameLayout mFlRootView;
    @BindView(R.id.sv_good_info)
    NestedScrollView mSvGoodInfo;
    @BindView(R.id.ll_good_done)
    LinearLayout mLlGoodDone;
    @BindView(R.id.iv_good_logo)
    ImageView mIvGoodLogo;
    @BindView(R.id.tv_good_name)
    TextView mTvGoodName;
    @BindView(R.id.tv_good_coin)
    TextView mTvGoodCoin;
    @BindView(R.id.tv_good_real)
    TextView mTvGoodReal;
    @BindView(R.id.tv_good_yous)
    TextView mTvGoodYous;
    @BindView(R.id.tv_good_text)
    TextView mTvGoodText;
    @BindView(R.id.fl_good_nums)
    FrameLayout mFlGoodNums;
    @BindView(R.id.tv_good_nums)
    TextView mTvGoodNums;

    /**
     * Set only by a successful detail response. While it is null, initData requests the details
     * again and the add-to-cart click does nothing.
     */
    private GoodInfsBean.DataBean mDataBean;

    @Override
    protected int initLayout() {
        return R.layout.activity_good_anfo;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseMain("商品详情");
        // The badge and the sold-out label start hidden; the count and stock responses decide
        // whether they appear.
        mTvGoodNums.setVisibility(View.GONE);
        findViewById(R.id.tv_good_none).setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();
        if (mDataBean == null) {
            initGoodInfoData();
        }
        // 购物车数量需要登录
        if (!StringUtils.isNull(SPUtils.getString(mContext, "appToken", ""))) {
            // Each initData call requests the count again, while the details are requested only
            // while mDataBean is null.
            initGoodNumsData();
        }
    }

    /**
     * 获取商品详情
     */
    private void initGoodInfoData() {
        String url = Constant.URL + "app/thirdPartyItem/itemDetail";
        Map<String, String> map = new HashMap<>();
        map.put("id", getIntent().getStringExtra("id"));
        OkDroid.getInstance().post().url(url).jsonParams(map).tag(this).enqueue(new GsonResHandler<GoodInfsBean>() {
            @Override
            public void onSuccess(int statusCode, GoodInfsBean bean) {
                if (isFinishing()) {
                    return;
                }
                if (bean.getCode() == 200 && bean.getData() != null) {
                    showSuccessBody();
                    mDataBean = bean.getData();
                    String goodLogo, goodName, goodCoin;
                    // Each supplier delivers picture, name and price in its own fields, as in
                    // GoodInfoActivity.
                    switch (StringUtils.isNull(mDataBean.getSupplierId()) ? "" : mDataBean.getSupplierId()) {
                        // Supplier 3 uses pictures, name and platformPrice, and suppliers 5 and
                        // 250 share goodsMainImage, goodsName and price. Every other id, including
                        // a null or empty one that the switch above maps to "", falls to
                        // imagePath, name and skuPrice.
                        case "3":
                            goodLogo = mDataBean.getPictures();
                            goodName = mDataBean.getName();
                            goodCoin = mDataBean.getPlatformPrice();
                            break;
                        case "5":
                        case "250":
                            goodLogo = mDataBean.getGoodsMainImage();
                            goodName = mDataBean.getGoodsName();
                            goodCoin = mDataBean.getPrice();
                            break;
                        default:
                            goodLogo = mDataBean.getImagePath();
                            goodName = mDataBean.getName();
                            goodCoin = mDataBean.getSkuPrice();
                            break;
                    }
                    GlideUtils.loadWithDefult(goodLogo, mIvGoodLogo);
                    mTvGoodName.setText(goodName);
                    mTvGoodCoin.setText(StringUtils.setSpanText(goodCoin));
                    // The same price string feeds both the styled price from setSpanText and a
                    // plain copy prefixed with ￥, so "59.9" shows as ￥59.9 in tv_good_real.
                    mTvGoodReal.setText(String.format("%s%s", "￥", goodCoin));
                    // When isZero reports the coupon amount as zero, the note says no coupon
                    // applies. Otherwise an amount of 5 reads 抵扣券可抵5元.
                    if (StringUtils.isZero(mDataBean.getCouponDiscountAmount())) {
                        mTvGoodYous.setText("不可使用抵扣券");
                    } else {
                        mTvGoodYous.setText(String.format("%s%s%s", "抵扣券可抵", mDataBean.getCouponDiscountAmount(), "元"));
                    }
                    // The description is rendered as rich text only when it is present, so a
                    // record without one leaves tv_good_text as it was.
                    if (!StringUtils.isNull(mDataBean.getSkuDetails())) {
                        RichText.from(mDataBean.getSkuDetails()).into(mTvGoodText);
                    }
                    //库存为0
                    if (mDataBean.getStock() == 0) {
                        // A stock of 0 swaps the buy bar for the sold-out label, whose click only
                        // shows an error. Any other stock value, negative included, shows the buy
                        // bar.
                        mLlGoodDone.setVisibility(View.GONE);
                        findViewById(R.id.tv_good_none).setVisibility(View.VISIBLE);
                        ((TextView) findViewById(R.id.tv_good_none)).setText("已售罄");
                    } else {
                        mLlGoodDone.setVisibility(View.VISIBLE);
                        findViewById(R.id.tv_good_none).setVisibility(View.GONE);
                    }
                } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int statusCode, String message) {
                if (isFinishing()) {
                    return;
                }
                showErrorBody();
            }
        });
    }

    @OnClick({R.id.tv_good_none, R.id.tv_good_done, R.id.iv_good_nums})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_good_none://已售罄
                showError("商品已售罄");
                break;
            case R.id.tv_good_done://加入购物车
                // Without loaded details there is no goodsPoolId or supplierId to send.
                if (mDataBean == null) {
                    return;
                }
                // An empty stored token means the user is not logged in, so the login prompt
                // replaces the request.
                if (StringUtils.isNull(SPUtils.getString(mContext, "appToken", ""))) {
                    showLogin();
                    return;
                }
                initGoodAddsData();
                break;
            case R.id.iv_good_nums://购物车
                if (StringUtils.isNull(SPUtils.getString(mContext, "appToken", ""))) {
                    showLogin();
                    return;
                }
                ActivityUtils.launchActivity(mContext, GoodCarsActivity.class);
                break;
        }
    }

    /**
     * 加入购物车，成功后刷新数量
     */
    private void initGoodAddsData() {
        String url = Constant.URL + "app/goodspool/cart/add";
        Map<String, String> map = new HashMap<>();
        // The cart entry is keyed by goodsPoolId and supplierId from the loaded record, with
        // skuNum fixed at "0".
        map.put("goodsPoolId", mDataBean.getGoodsPoolId());
        map.put("supplierId", mDataBean.getSupplierId());
        map.put("skuNum", "0");
        OkDroid.getInstance().post().url(url).jsonParams(map).tag(this).enqueue(new GsonResHandler<BaseBean>() {
            @Override
            public void onSuccess(int statusCode, BaseBean bean) {
                if (isFinishing()) {
                    return;
                }
                if (bean.getCode() == 200) {
                    showSuccess("加入成功");
                    // Requesting the count again after a successful add keeps the badge in step
                    // with the server's cart.
                    initGoodNumsData();
                } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                    // Here the login codes call showLogin rather than showLoginBody, so the loaded
                    // details stay on screen behind the prompt.
                    showLogin();
                } else {
                    showError(bean.getMsg());
                }
            }

            @Override
            public void onFailed(int statusCode, String msg) {
                if (isFinishing()) {
                    return;
                }
                showError(msg);
            }
        });
    }

    /**
     * 购物车数量，0时不显示
     */
    private void initGoodNumsData() {
        String url = Constant.URL + "app/goodspool/cart/count";
        Map<String, String> map = new HashMap<>();
        OkDroid.getInstance().post().url(url).jsonParams(map).tag(this).enqueue(new GsonResHandler<GoodNumsBean>() {
            @Override
            public void onSuccess(int statusCode, GoodNumsBean bean) {
                if (isFinishing()) {
                    return;
                }
                if (bean.getCode() == 200 && bean.getData() != null) {
                    mTvGoodNums.setText(bean.getData().getCount());
                    // The badge is hidden whenever isZero reports the count as zero and is shown
                    // otherwise; a non-200 answer leaves it as it was.
                    mTvGoodNums.setVisibility(StringUtils.isZero(bean.getData().getCount()) ? View.GONE : View.VISIBLE);
                }
            }

            // Count failures are ignored and the badge keeps its previous state.
            @Override
            public void onFailed(int statusCode, String msg) {
            }
        });
    }
}
