package com.obriza.client.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.utils.StringUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 网页
 * 在X5 WebView中打开外部链接（广告、轮播图、规则、协议、帮助视频）。
 * The address arrives as "url" or as "web_url" (both keys are used by the callers); the optional
 * "name" is the title, otherwise the page's own title is shown.
 */
public class WebViewActivity extends BaseActivity {

    private WebView mWebView;

    private String mWebName;

    @Override
    protected int initLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        mWebView = findViewById(R.id.web_view);
        mWebName = getIntent().getStringExtra("name");
        setBaseMain(StringUtils.isNull(mWebName) ? "" : mWebName);
        initListener();

        // 两种传参：url 或 web_url
        String url = getIntent().getStringExtra("url");
        if (StringUtils.isNull(url)) {
            url = getIntent().getStringExtra("web_url");
        }
        // A launch without an address (ShopFragment before its link has loaded) shows the error
        // state instead of an empty page.
        if (StringUtils.isNull(url)) {
            showErrorBody();
            return;
        }
        showSuccessBody();
        mWebView.loadUrl(url);
    }

    private void initListener() {
        mWebView.getSettings().setTextZoom(100);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // 网页链接在本页打开，其它协议交给外部应用
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    webView.loadUrl(url);
                    return true;
                }
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    startActivity(intent);
                    return true;
                } catch (ActivityNotFoundException e) {
                    return false;
                }
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                // Without a "name" extra the page's own title is used.
                if (StringUtils.isNull(mWebName) && !isFinishing()) {
                    setBaseMain(title);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
