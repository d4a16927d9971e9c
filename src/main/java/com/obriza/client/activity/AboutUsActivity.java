/*
 * Shows one of five server-held text pages, chosen by the "type" intent extra ("0" to "4"):
 * initView sets the title that matches the type, and initData fetches the page's HTML from
 * getSysParam with that same type. The HTML is rendered into mTvAboutText with RichText. The body
 * moves from loading to success, login or error depending on the response code. mDataBean keeps
 * the fetched text so that a later initData call does not request it again.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.AboutUsBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.zzhoujay.richtext.RichText;

import java.util.HashMap;
import java.util.Map;

/**
 * 关于我们
 * 关于我们，用户协议，隐私政策，VIP权益规则与服务协议
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.tv_about_text)
    TextView mTvAboutText;
    /**
     * Null until the first successful response, then holds the HTML string shown in the view.
     */
    private String mDataBean;

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        // The default title is set first, so it remains when the type matches none of the cases
        // below.
        setBaseMain("关于我们");
        switch (getIntent().getStringExtra("type")) {
            case "0":
                setBaseMain("关于我们");
                break;
            case "1":
                setBaseMain("用户协议");
                break;
            case "2":
                setBaseMain("隐私政策");
                break;
            case "3":
                setBaseMain("会员（VIP）权益规则");
                break;
            case "4":
                setBaseMain("会员（VIP）服务协议");
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Fetches only while nothing has been loaded; if initData runs again after a success, the
        // page is not requested twice.
        if (mDataBean == null) {
            initAboutUsData();
        }
    }

    /**
     * 获取信息
     */
    private void initAboutUsData() {
        String getAboutUs = Constant.URL + "app/personCenter/getSysParam";
        Map<String, String> params = new HashMap<>();
        // The same type value that picked the title is sent, so the server returns the text for
        // that page.
        params.put("type", getIntent().getStringExtra("type"));
        OkDroid.getInstance()
                .post()
                .url(getAboutUs)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<AboutUsBean>() {
                    @Override
                    public void onSuccess(int requestId, AboutUsBean result) {
                        // The response can arrive after the screen has started finishing;
                        // returning here keeps the views from being touched.
                        if (isFinishing()) {
                            return;
                        }
                        // Both conditions are required: a 200 response whose data is null falls
                        // through to the error body.
                        if (result.getCode() == 200 && result.getData() != null) {
                            showSuccessBody();
                            String dataBean = result.getData();
                            mDataBean = dataBean;
                            RichText.fromHtml(dataBean).into(mTvAboutText);
                        } else if (result.getCode() == 501 || result.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int requestId, String error) {
                        if (isFinishing()) {
                            return;
                        }
                        showErrorBody();
                    }
                });
    }


    @Override
    protected int initLayout() {
        return R.layout.activity_about_us;
    }
}
