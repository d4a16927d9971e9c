/*
 * Screen for exchanging a shop good for milk and points. It reads the good id from the launching
 * intent, then loads the good, the user's delivery address and the wallet balances in three
 * separate requests, each sending the stored app token. The good's per-unit milk and point amounts
 * are kept as strings, and a text-change listener on the quantity field multiplies them into the
 * totals shown. The page body moves to success only once the good has loaded, while any failed
 * request moves it to error or login. The confirm button checks the address and the quantity, then
 * posts the exchange with the good id, address id and quantity.
 */
package com.obriza.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.AssetInfoBean;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.ShopAddrBean;
import com.obriza.client.bean.ShopInfoBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.AnimHelper;
import com.obriza.client.utils.BigDecimalUtils;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;
import com.obriza.client.widget.MyEditText;

import java.util.HashMap;
import java.util.Map;

public class ShopPaysActivity extends BaseActivity {
    @BindView(R.id.tv_shop_main)
    TextView mTvShopMain;
    @BindView(R.id.tv_shop_subs)
    TextView mTvShopSubs;
    @BindView(R.id.tv_shop_milk)
    TextView mTvShopMilk;
    @BindView(R.id.tv_free_coin)
    TextView mTvFreeCoin;
    @BindView(R.id.tv_pays_coin)
    TextView mTvPaysCoin;
    @BindView(R.id.iv_shop_head)
    ImageView mIvShopHead;
    @BindView(R.id.ll_addr_none)
    LinearLayout mLlAddrNone;
    @BindView(R.id.tv_addr_code)
    TextView mTvAddrCode;
    @BindView(R.id.tv_addr_city)
    TextView mTvAddrCity;
    @BindView(R.id.tv_addr_name)
    TextView mTvAddrName;
    @BindView(R.id.tv_addr_mobi)
    TextView mTvAddrMobi;
    @BindView(R.id.et_shop_nums)
    MyEditText mEtShopNums;
    @BindView(R.id.tv_free_milk)
    TextView mTvFreeMilk;
    @BindView(R.id.tv_pays_milk)
    TextView mTvPaysMilk;

    /**
     * Id of the delivery address, set by the address request and sent as address_id. It stays null
     * when no address comes back, and the confirm button stops on that.
     */
    private String mAddrCode;//地址码
    /**
     * Good id from the goods_id intent extra. It is sent as id to both goodDetail and
     * goodExchange.
     */
    private String mShopCode;//商品码
    /**
     * Milk per unit at two decimals. It is set when the good loads and read by the quantity
     * listener.
     */
    private String mMilkNums;//奶量
    /**
     * Points per unit at two decimals: the sum of the good's money and pack_money.
     */
    private String mCoinNums;//积分
    /**
     * Set only by a successful goods response. The address and wallet handlers check it, so they
     * cannot show the success body while the good is still missing.
     */
    private boolean mShopLoaded;//商品已加载


    @Override
    protected void initView(Bundle savedInstanceState) {
        // The body starts in the loading state, and the request handlers switch it later.
        showLoadingBody();
        setBaseMain("收货地址");

        Intent intent = getIntent();
        if (null != intent) {
            // Without an intent, mShopCode stays null and goes into the id parameter as null.
            mShopCode = intent.getStringExtra("goods_id");
        }
        initListener();
    }

    /**
     * 件数变化回调
     */
    private void initListener() {
        // Runs on every text change of the quantity field. It recomputes both totals from the
        // typed quantity and the per-unit amounts stored when the good loaded.
        mEtShopNums.getView().setTextChangedListener(new ClearEditText.OnTextChangeListener() {
            @Override
            public void onChanged(String s) {
                //奶量
                if (StringUtils.isZero(s) || StringUtils.isZero(mMilkNums)) {
                    mTvPaysMilk.setText(mMilkNums);
                } else {
                    // For a quantity of 3 and unit milk of 1.50, this passes mul("3", "1.50", 2)
                    // and shows the returned string.
                    mTvPaysMilk.setText(BigDecimalUtils.mul(s, mMilkNums, 2));
                }
                //积分
                if (StringUtils.isZero(s) || StringUtils.isZero(mCoinNums)) {
                    mTvPaysCoin.setText(mCoinNums);
                } else {
                    mTvPaysCoin.setText(BigDecimalUtils.mul(s, mCoinNums, 2));
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The three requests run in parallel. Each failure sets the body state, and the success
        // body is shown only once the good has loaded.
        super.initData();
        initShopInfoData();
        initAddreListData();
        initAssetInfoData();
    }

    /**
     * 商品详情
     */
    protected void initShopInfoData() {
        String url = Constant.URL + "/shop/goodDetail";
        Map<String, String> param = new HashMap<>();
        param.put("token", SPUtils.getString(mContext, "appToken", ""));
        param.put("id", mShopCode);

        OkDroid.getInstance()
                .post()
                .url(url)
                .params(param)
                .tag(this)
                .enqueue(new GsonResHandler<ShopInfoBean>() {
                    @Override
                    public void onSuccess(int code, ShopInfoBean response) {
                        // Responses that arrive after the activity starts finishing are dropped,
                        // so the views of a closing screen are not touched.
                        if (null != ShopPaysActivity.this && !ShopPaysActivity.this.isFinishing()) {
                            // Code 1 with non-null data is the only success case. Any other code
                            // shows the error body and the server's message.
                            if (response.getCode() == 1 && null != response.getData()) {
                                // Set before the other handlers can check it, so address or wallet
                                // responses that arrive later keep the success body instead of
                                // hiding it.
                                mShopLoaded = true;
                                showSuccessBody();
                                //解析数据
                                ShopInfoBean.DataBean bean = response.getData();
                                //图标信息
                                if (!StringUtils.isNull(bean.getGood_images())) {
                                    // good_images is a comma-separated list, and only its first
                                    // entry is loaded, prefixed with Constant.URL. For
                                    // "a.png,b.png" the image comes from Constant.URL + "a.png".
                                    String[] images = bean.getGood_images().split(",");
                                    GlideUtils.loadWithDefult(Constant.URL + images[0], mIvShopHead);
                                }
                                //商品信息
                                mTvShopMain.setText(String.format("%s", bean.getTitle()));
                                mTvShopSubs.setText(String.format("%s", bean.getGood_desc()));

                                //奶量 积分
                                mMilkNums = BigDecimalUtils.round(bean.getFinished_milk(), 2);
                                mCoinNums = BigDecimalUtils.add(bean.getMoney(), bean.getPack_money(), 2);

                                mTvShopMilk.setText(String.format("%s%s%s%s",
                                        BigDecimalUtils.round(bean.getFinished_milk(), 0),
                                        "袋成品奶+",
                                        BigDecimalUtils.add(bean.getMoney(), bean.getPack_money(), 0),
                                        "枚积分"));
                                // Placed after mMilkNums and mCoinNums are set, so any change
                                // callback this triggers computes the totals from the loaded
                                // amounts.
                                mEtShopNums.setValue("1");

                            } else {
                                showErrorBody();
                                showError(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailed(int code, String error) {
                        if (null != ShopPaysActivity.this && !ShopPaysActivity.this.isFinishing()) {
                            // A 401 shows the login body and any other failure shows the error
                            // body. Unlike a non-1 response code, no message is shown here.
                            if (code == 401) {
                                showLoginBody();
                            } else {
                                showErrorBody();
                            }
                        }
                    }
                });
    }

    /**
     * 地址列表
     */
    protected void initAddreListData() {
        String url = Constant.URL + "/user/getAddressList";
        Map<String, String> param = new HashMap<>();
        param.put("token", SPUtils.getString(mContext, "appToken", ""));
        param.put("status", "2");

        OkDroid.getInstance()
                .post()
                .url(url)
                .params(param)
                .tag(this)
                .enqueue(new GsonResHandler<ShopAddrBean>() {
                    @Override
                    public void onSuccess(int code, ShopAddrBean response) {
                        if (null != ShopPaysActivity.this && !ShopPaysActivity.this.isFinishing()) {
                            if (response.getCode() == 1 && null != response.getData()) {
                                // The responses can arrive in any order. If this one comes before
                                // the good, the body stays in loading until the goods handler
                                // shows success.
                                if (mShopLoaded) {
                                    showSuccessBody();
                                }

                                //解析数据
                                ShopAddrBean.DataBean.ListBean bean = response.getData().getList();
                                // With an address, the no-address placeholder is hidden and
                                // mAddrCode is filled. Without one, the placeholder is shown and
                                // mAddrCode keeps its previous value.
                                if (null != bean) {
                                    mLlAddrNone.setVisibility(View.GONE);
                                    // String.format turns the id into its string form, whatever
                                    // type the bean returns.
                                    mAddrCode = String.format("%s", bean.getId());
                                    mTvAddrName.setText(String.format("%s", bean.getUser_name()));
                                    mTvAddrMobi.setText(String.format("%s", bean.getPhone()));
                                    // Region and street address share one line, separated by a
                                    // space.
                                    mTvAddrCity.setText(String.format("%s %s", bean.getProvince_city(), bean.getAddress()));
                                    mTvAddrCode.setText(String.format("%s", bean.getZip()));
                                } else {
                                    mLlAddrNone.setVisibility(View.VISIBLE);
                                }
                            } else {
                                showErrorBody();
                                showError(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailed(int code, String error) {
                        if (null != ShopPaysActivity.this && !ShopPaysActivity.this.isFinishing()) {
                            if (code == 401) {
                                showLoginBody();
                            } else {
                                showErrorBody();
                            }
                        }
                    }
                });
    }

    /**
     * 钱包信息
     */
    protected void initAssetInfoData() {
        String url = Constant.URL + "/user/qianbao";
        Map<String, String> param = new HashMap<>();
        param.put("token", SPUtils.getString(mContext, "appToken", ""));

        OkDroid.getInstance()
                .post()
                .url(url)
                .params(param)
                .tag(this)
                .enqueue(new GsonResHandler<AssetInfoBean>() {
                    @Override
                    public void onSuccess(int code, AssetInfoBean response) {
                        if (null != ShopPaysActivity.this && !ShopPaysActivity.this.isFinishing()) {
                            if (response.getCode() == 1 && null != response.getData()) {
                                // The same goods-first gate as in the address handler.
                                if (mShopLoaded) {
                                    showSuccessBody();
                                }

                                //解析数据
                                AssetInfoBean.DataBean bean = response.getData();
                                // Both balances are rounded to two decimals and wrapped in
                                // parentheses after their label.
                                mTvFreeCoin.setText(String.format("(%s%s)", "我的积分 ", BigDecimalUtils.round(bean.getMoney(), 2)));
                                mTvFreeMilk.setText(String.format("(%s%s)", "成品奶余额 ", BigDecimalUtils.round(bean.getFinished_milk(), 2)));

                            } else {
                                showErrorBody();
                                showError(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailed(int code, String error) {
                        if (null != ShopPaysActivity.this && !ShopPaysActivity.this.isFinishing()) {
                            if (code == 401) {
                                showLoginBody();
                            } else {
                                showErrorBody();
                            }
                        }
                    }
                });
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_shop_pays;
    }

    @OnClick({R.id.ll_addr_item, R.id.tv_shop_done, R.id.ll_addr_none, R.id.tv_shop_none})
    public void onViewClicked(View view) {
        // The address row and the no-address placeholder both open AddrListActivity.
        switch (view.getId()) {
            case R.id.ll_addr_item://地址列表
                ActivityUtils.launchActivity(mContext, AddrListActivity.class);
                break;
            case R.id.ll_addr_none://地址列表
                ActivityUtils.launchActivity(mContext, AddrListActivity.class);
                break;
            case R.id.tv_shop_done://确认支付
                // Checks run in a fixed order, address first and then quantity. The first one
                // missing moves its own view, shows a toast and returns without sending anything.
                if (StringUtils.isNull(mAddrCode)) {
                    AnimHelper.doMoveHorizontal(mLlAddrNone, 10, 500);
                    showToast("请添加收货地址");
                    return;
                }
                if (StringUtils.isNull(mEtShopNums.getValue())) {
                    AnimHelper.doMoveHorizontal(mEtShopNums, 10, 500);
                    showToast("请输入提货件数");
                    return;
                }
                // The request is sent only after both checks pass.
                initShopPaysData();
                break;
        }
    }

    /**
     * 兑换商品
     */
    private void initShopPaysData() {
        String url = Constant.URL + "/shop/goodExchange";
        Map<String, String> param = new HashMap<>();
        param.put("token", SPUtils.getString(mContext, "appToken", ""));
        // The same good id that loaded the details, the chosen address id and the quantity as
        // typed.
        param.put("id", mShopCode);
        param.put("address_id", mAddrCode);
        param.put("num", mEtShopNums.getValue());

        // The loading indicator is shown before the request is queued. The success branch hides
        // it.
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance()
                .post()
                .url(url)
                .params(param)
                .tag(this)
                .enqueue(new GsonResHandler<BaseBean>() {
                    @Override
                    public void onSuccess(int code, BaseBean response) {
                        if (null != ShopPaysActivity.this && !ShopPaysActivity.this.isFinishing()) {
                            // On success only the loading indicator is hidden. The screen stays
                            // open and nothing is reloaded.
                            if (response.getCode() == 1) {
                                //数据加载成功
                                hintLoading();
                            } else {
                                showError(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailed(int code, String error) {
                        if (null != ShopPaysActivity.this && !ShopPaysActivity.this.isFinishing()) {
                            // Unlike the page-load requests, which swap the body, a 401 here calls
                            // showLogin. Other failures show the request's error text.
                            if (code == 401) {
                                showLogin();
                            } else {
                                showError(error);
                            }
                        }
                    }
                });
    }
}
