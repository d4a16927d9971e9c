/*
 * Shows the details of one record whose id arrives in the launching intent's "id" extra, as
 * ZangListActivity passes it. initData requests app/shopInfo/couponsWriteoffDetail only while
 * mDataBean is null. The success callback writes each field straight into views looked up by id.
 * Monetary values are shown with a leading minus sign, and the row for the other-coupon amount is
 * hidden when that value is zero.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.ZangInfoBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * @描述: 核销详情
 */

public class ZangInfoActivity extends BaseActivity {

    /**
     * Detail from the last successful request; once it is non-null, initData skips refetching.
     */
    private ZangInfoBean.DataBean mDataBean;

    @Override
    protected int initLayout() {
        return R.layout.activity_zang_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseMain("账单详情");
    }

    @Override
    protected void initData() {
        super.initData();
        if (mDataBean == null) {
            initZangInfoData();
        }
    }

    private void initZangInfoData() {
        String url = Constant.URL + "app/shopInfo/couponsWriteoffDetail";
        Map<String, String> params = new HashMap<>();
        // The id extra is put into the map unchanged, and it is null if the intent carries no
        // "id".
        params.put("id", getIntent().getStringExtra("id"));
        OkDroid.getInstance().post().url(url)
                .jsonParams(params)
                .tag(this).enqueue(new GsonResHandler<ZangInfoBean>() {
            @Override
            public void onSuccess(int statusCode, ZangInfoBean infoBean) {
                // Ignores replies that arrive after the activity has begun finishing.
                if (isFinishing()) return;
                // Views are filled only for code 200 with data. Codes 501 and 508 switch to the
                // login body, and other codes to the error body.
                if (infoBean.getCode() == 200 && infoBean.getData() != null) {
                    showSuccessBody();
                    ZangInfoBean.DataBean dataBean = infoBean.getData();
                    mDataBean = dataBean;

                    // These views are looked up with findViewById on each success rather than
                    // bound, so the layout must contain every one of these ids.
                    GlideUtils.loadWithDefult(dataBean.getImg(), (ImageView) findViewById(R.id.iv_zang_logo));
                    ((TextView) findViewById(R.id.tv_zang_name)).setText(dataBean.getShopName());
                    ((TextView) findViewById(R.id.tv_zang_coin)).setText(String.format("%s%s", "-", dataBean.getMoney()));

                    ((TextView) findViewById(R.id.tv_zang_tip0)).setText(dataBean.getOrderState());
                    ((TextView) findViewById(R.id.tv_zang_tip1)).setText(dataBean.getOrderState());


                    ((TextView) findViewById(R.id.tv_zang_shop)).setText(dataBean.getShopName());
                    ((TextView) findViewById(R.id.tv_zang_time)).setText(dataBean.getCreateTime());
                    ((TextView) findViewById(R.id.tv_zang_type)).setText(dataBean.getPayName());
                    ((TextView) findViewById(R.id.tv_zang_payt)).setText(dataBean.getPayName());
                    ((TextView) findViewById(R.id.tv_zang_zhes)).setText(String.format("%s%s", "-", dataBean.getDiscountCoupon()));
                    ((TextView) findViewById(R.id.tv_zang_zuan)).setText(String.format("%s%s", "-", dataBean.getShopCoupon()));
                    ((TextView) findViewById(R.id.tv_zang_xian)).setText(String.format("%s%s", "-", dataBean.getCashCoupon()));
                    ((TextView) findViewById(R.id.tv_zang_pays)).setText(String.format("%s%s", "-", dataBean.getOtherCoupon()));
                    ((TextView) findViewById(R.id.tv_zang_code)).setText(dataBean.getOrderNo());

                    // When StringUtils.isZero accepts the other-coupon value, the whole
                    // ll_zang_pays row is hidden; the other amounts are shown regardless of value.
                    if (StringUtils.isZero(dataBean.getOtherCoupon())) {
                        findViewById(R.id.ll_zang_pays).setVisibility(View.GONE);
                    }
                } else if (infoBean.getCode() == 501 || infoBean.getCode() == 508) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int statusCode, String errorMsg) {
                if (isFinishing()) return;
                showErrorBody();
            }
        });
    }
}
