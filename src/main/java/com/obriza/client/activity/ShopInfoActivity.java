/*
 * Shows a goods detail screen. The goods id arrives as the "goods_id" intent extra in initView,
 * and initData posts it with the stored app token to the goodDetail endpoint. The success callback
 * then fills the banner, the text fields and the rich-text description from the returned data.
 * mDataBean holds the last loaded data and also acts as a flag, so a later initData call sends no
 * second request. Failures switch the page body to a login state on 401 or to an error state
 * otherwise, and the done button opens the payment screen for the same goods id.
 */
package com.obriza.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.ShopInfoBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.BigDecimalUtils;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.BannerView;
import com.zzhoujay.richtext.RichText;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品详情
 */

public class ShopInfoActivity extends BaseActivity {

    @BindView(R.id.tv_shop_none)
    TextView mTvShopNone;
    @BindView(R.id.bv_shop_head)
    BannerView mBvShopHead;
    @BindView(R.id.tv_shop_sell)
    TextView mTvShopSell;
    @BindView(R.id.tv_shop_news)
    TextView mTvShopNews;
    @BindView(R.id.tv_shop_hots)
    TextView mTvShopHots;
    @BindView(R.id.tv_shop_main)
    TextView mTvShopMain;
    @BindView(R.id.tv_shop_subs)
    TextView mTvShopSubs;
    @BindView(R.id.tv_shop_milk)
    TextView mTvShopMilk;
    @BindView(R.id.tv_shop_nums)
    TextView mTvShopNums;
    @BindView(R.id.tv_shop_msge)
    TextView mTvShopMsge;
    @BindView(R.id.tv_shop_text)
    TextView mTvShopText;
    @BindView(R.id.tv_shop_done)
    TextView mTvShopDone;

    /**
     * Goods id from the launching intent. It stays null if the extra is absent, is sent as the
     * "id" parameter, and is passed on to ShopPaysActivity.
     */
    private String mShopCode;
    /**
     * Set only after a successful load. While it is non-null, initData skips the request, so the
     * screen keeps its first result.
     */
    private ShopInfoBean.DataBean mDataBean;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The loading body stays until one of the request callbacks swaps it for the success,
        // error or login body.
        showLoadingBody();
        setBaseMain("商品详情");

        Intent dataIntent = getIntent();
        if (dataIntent != null) {
            mShopCode = dataIntent.getStringExtra("goods_id");
        }
    }

    @Override
    protected void initData() {
        super.initData();

        if(mDataBean == null){//刷新处理
            initShopInfoData();//商品详情
        }
    }

    /*************************************************  网络请求
     * ***********************************************/
    //商品详情
    protected void initShopInfoData() {
        String URL_APP = Constant.URL + "/shop/goodDetail";

        final Map<String, String> params = new HashMap<>();
        // The token is read from shared preferences under "appToken" and defaults to an empty
        // string when absent.
        params.put("token",SPUtils.getString(mContext, "appToken",""));
        params.put("id",mShopCode);

        OkDroid.getInstance()
                .post()
                .url(URL_APP)
                .params(params)
                .tag(this)
                .enqueue(new GsonResHandler<ShopInfoBean>() {

                    @Override
                    public void onSuccess(int statusCode, ShopInfoBean response) {
                        // Drop the result if the activity is finishing, since the views below
                        // belong to a closing screen.
                        if (ShopInfoActivity.this == null || ShopInfoActivity.this.isFinishing()) {
                            return;
                        }
                        // A code of 1 and a non-null data object are both required; anything else
                        // shows the server message over the error body.
                        if (response.getCode() == 1 && response.getData() != null) {
                            showSuccessBody();
                            ShopInfoBean.DataBean dataBean = response.getData();
                            mDataBean = dataBean;

                            // good_images is one comma-separated string, so "a.jpg,b.jpg" becomes
                            // two banner URLs; an empty or null value leaves the banner untouched.
                            if (!StringUtils.isNull(dataBean.getGood_images())) {
                                String[] headUrls = dataBean.getGood_images().split(",");
                                mBvShopHead.initData(headUrls);
                            }

                            mTvShopMain.setText(String.format("%s", dataBean.getTitle()));
                            mTvShopSubs.setText(String.format("%s", dataBean.getGood_desc()));
                            // Builds text shaped as <milk>袋成品奶+<points>枚积分, where milk is
                            // finished_milk passed through round with 0 and points is the sum of
                            // money and pack_money from add with 0.
                            mTvShopMilk.setText(String.format("%s%s%s%s", BigDecimalUtils.round(dataBean.getFinished_milk(),0), "袋成品奶+", BigDecimalUtils.add(dataBean.getMoney(), dataBean.getPack_money(),0), "枚积分"));
                            mTvShopNums.setText(String.format("%s%s%s", "库存 ", dataBean.getGood_num(), "件"));
                            mTvShopSell.setText(String.format("%s%s%s", "已提货 ", dataBean.getSales(), "件"));
                            // The new and hot tags are shown only when their flags equal 1, and
                            // are hidden for any other value.
                            mTvShopNews.setVisibility(dataBean.getIs_new()==1 ? View.VISIBLE : View.GONE);
                            mTvShopHots.setVisibility(dataBean.getIs_hot()==1 ? View.VISIBLE : View.GONE);
                            mTvShopMsge.setText(String.format("%s", dataBean.getFormat()));

                            // good_content is HTML, rendered into the text view by RichText.
                            RichText.fromHtml(dataBean.getGood_content()).into(mTvShopText);
                        } else {
                            showErrorBody();//错误提示
                            showError(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String error) {
                        if (ShopInfoActivity.this != null && !ShopInfoActivity.this.isFinishing()) {
                            // A 401 status shows the login body; any other failure status shows
                            // the error body.
                            if (statusCode == 401) {
                                showLoginBody();
                            } else {
                                showErrorBody();
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.tv_shop_done, R.id.tv_shop_none})
    public void onViewClicked(View view) {
        // Only tv_shop_done has a case, so a click on tv_shop_none reaches the switch and does
        // nothing.
        switch (view.getId()) {
            case R.id.tv_shop_done:
                // Passes the same goods id on to the payment screen under the "goods_id" key.
                ActivityUtils.launchActivity(mContext, ShopPaysActivity.class, "goods_id", mShopCode);
                break;
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_shop_info;
    }
}
