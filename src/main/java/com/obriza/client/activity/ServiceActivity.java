/*
 * Shows a support-contact screen. initView puts the page in its loading state and sets the title.
 * initData then posts the stored login token to the getServiceQQ endpoint and hands the returned
 * strings to the BannerView. mListBeen keeps those strings, so once a reply has filled it, later
 * initData calls send no request. A reply with code 1 shows the body, other codes show the error
 * body and the server message, and a failed request with status 401 shows the login body.
 */
package com.obriza.client.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.ServiceBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.widget.BannerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceActivity extends BaseActivity {
    @BindView(R.id.bv_kefu_code)
    BannerView mBvKefuCode;
    /**
     * Filled only by a successful reply with non-empty data; its size is what initData checks
     * before fetching.
     */
    private List<String> mListBeen = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseMain("客服中心");
    }

    @Override
    protected void initData() {
        super.initData();
        // While the list is still empty, each initData call sends the request again; after one
        // reply adds strings, the call does nothing beyond the base class.
        if (mListBeen.size() == 0) {
            initServiceData();
        }
    }

    protected void initServiceData() {
        String url = Constant.URL + "/user/getServiceQQ";
        Map<String, String> params = new HashMap<>();
        // With no stored token the parameter is still sent, as an empty string.
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        OkDroid.getInstance().post().url(url).params(params).tag(this).enqueue(new GsonResHandler<ServiceBean>() {
            @Override
            public void onSuccess(int statusCode, final ServiceBean mServiceBean) {
                // The reply can arrive after the user has left the screen, and a finishing
                // activity must not change its views.
                if (ServiceActivity.this == null || ServiceActivity.this.isFinishing()) {
                    return;
                }
                // Code 1 alone is not enough: a null list would reach addAll, so it falls to the
                // error branch instead.
                if (mServiceBean.getCode() == 1 && mServiceBean.getData() != null) {
                    showSuccessBody();
                    List<String> strings = mServiceBean.getData();
                    mListBeen.addAll(strings);
                    mBvKefuCode.initData(strings);
                } else {
                    showErrorBody();
                    showError(mServiceBean.getMsg());
                }
            }

            @Override
            public void onFailed(int statusCode, final String errMsg) {
                if (ServiceActivity.this == null || ServiceActivity.this.isFinishing()) {
                    return;
                }
                // Only HTTP 401 leads to the login view; every other failure shows the generic
                // error body.
                if (statusCode == 401) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_service;
    }
}
