/*
 * Shows one ESOP sku and leads to buying it. initData requests the sku details unless they are
 * already loaded. A 200 reply with data fills the image, name and price, stores the data in
 * mDataBean, and only then requests the default address, whose first record becomes mAddrBean. The
 * buy click does nothing until mDataBean is set; after that it starts EsopPayActivity with
 * whatever has been loaded so far.
 */
package com.obriza.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.AddrListBean;
import com.obriza.client.bean.EsopDetailBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.GlideUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ESOP商品详情
 * Loads the sku named by the "id" extra (app/esop/sku/details, as EsopPayActivity does) and the
 * default address. 立即购买 opens EsopPayActivity with "id", "mDataBean" and, when one is known,
 * "mAddrBean"; mAddrBean is only ever sent together with a loaded mDataBean, since EsopPayActivity
 * reads mDataBean whenever mAddrBean is present. EsopPayActivity closes this screen through
 * ActivityHelper once the order is placed.
 */
public class EsopDetailActivity extends BaseActivity {

    private ImageView mIvEsopLogo;
    private TextView mTvEsopName;
    private TextView mTvEsopCoin;

    /**
     * Null until the details arrive. It gates the buy click and keeps initData from asking again.
     */
    private EsopDetailBean.DataBean mDataBean;
    /**
     * Stays null when there is no default address, when the address request fails, or while it has
     * not answered yet.
     */
    private AddrListBean.DataBean.RecordsBean mAddrBean;

    @Override
    protected int initLayout() {
        return R.layout.activity_esop_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseMain("商品详情");
        mIvEsopLogo = findViewById(R.id.iv_esop_logo);
        mTvEsopName = findViewById(R.id.tv_esop_name);
        mTvEsopCoin = findViewById(R.id.tv_esop_coin);

        //立即购买
        findViewById(R.id.tv_esop_buys).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before the details load, or after they failed, is ignored.
                if (mDataBean == null) {
                    return;
                }
                Intent intent = new Intent(mContext, EsopPayActivity.class);
                // The id comes from this screen's own intent, not from mDataBean.
                intent.putExtra("id", getIntent().getStringExtra("id"));
                intent.putExtra("mDataBean", mDataBean);
                // Without a default address EsopPayActivity loads the sku and the address itself.
                if (mAddrBean != null) {
                    intent.putExtra("mAddrBean", mAddrBean);
                }
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Once the details are in, a further initData call fetches nothing.
        if (mDataBean == null) {
            initEsopInfoData();
        }
    }

    /**
     * 获取商品详情
     */
    private void initEsopInfoData() {
        String url = Constant.URL + "app/esop/sku/details";
        Map<String, Object> params = new HashMap<>();
        params.put("id", getIntent().getStringExtra("id"));
        OkDroid.getInstance().post().url(url).jsonParams(params).tag(this).enqueue(new GsonResHandler<EsopDetailBean>() {
            @Override
            public void onSuccess(int statusCode, EsopDetailBean bean) {
                if (isFinishing()) {
                    return;
                }
                if (bean.getCode() == 200 && bean.getData() != null) {
                    showSuccessBody();
                    mDataBean = bean.getData();
                    GlideUtils.loadWithDefult(mDataBean.getImagePath(), mIvEsopLogo);
                    mTvEsopName.setText(mDataBean.getName());
                    // Two decimals after the sign: a price of 12.5 shows as ¥12.50.
                    mTvEsopCoin.setText(String.format("¥%.2f", mDataBean.getSkuPrice()));
                    // Chained after the details succeed. This is what keeps mAddrBean from being
                    // set while mDataBean is still null.
                    initAddrListData();
                } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                    // Codes 501 and 508 show the login body; any other failing code shows the
                    // error body.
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

    /**
     * 获取默认收货地址（只取第一条）
     */
    private void initAddrListData() {
        String url = Constant.URL + "app/personCenter/userAddress";
        Map<String, Object> params = new HashMap<>();
        // Asks only for the default address; the reply is a page of records.
        params.put("isDefault", "1");
        OkDroid.getInstance().post().url(url).jsonParams(params).tag(this).enqueue(new GsonResHandler<AddrListBean>() {
            @Override
            public void onSuccess(int statusCode, AddrListBean bean) {
                if (isFinishing()) {
                    return;
                }
                // Any other answer leaves mAddrBean null; the pay screen then asks for it again.
                if (bean.getCode() == 200 && bean.getData() != null) {
                    List<AddrListBean.DataBean.RecordsBean> records = bean.getData().getRecords();
                    // The first record is taken; an empty or missing list leaves mAddrBean null.
                    mAddrBean = (records == null || records.size() == 0) ? null : records.get(0);
                }
            }

            // A failed address request is ignored, and buying then goes on without an address.
            @Override
            public void onFailed(int statusCode, String message) {
            }
        });
    }
}
