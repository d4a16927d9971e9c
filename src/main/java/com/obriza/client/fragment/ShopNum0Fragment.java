/*
 * Fetches a page address from the server and shows it in an embedded WebView, loading web links in
 * place and handing other URL schemes to external apps. initView shows the loading state and
 * configures the WebView and its clients. initData posts the request: a 200 response with data
 * loads the returned address, codes 501 and 508 show the login body, and anything else shows the
 * error body. The address kept in mDataBean stops later initData calls from fetching again.
 */
package com.obriza.client.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.AlisInfoBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;

public class ShopNum0Fragment extends BaseFragment {
    private String mPosition;
    private String mShopType;
    @BindView(R.id.web_view)
    WebView mWebView;

    /**
     * Stores the position as text, together with the shop type, on the new instance.
     */
    public static ShopNum0Fragment newInstance(int position, String shopType) {
        ShopNum0Fragment fragment = new ShopNum0Fragment();
        fragment.mPosition = String.valueOf(position);
        fragment.mShopType = shopType;
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseGone();

        initListener();
    }

    private void initListener() {
        // A text zoom of 100 keeps page text at its own size; pinch zoom is allowed while the
        // on-screen zoom buttons stay hidden, and wide viewport with overview mode fits the page
        // to the screen width.
        mWebView.getSettings().setTextZoom(100);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        // Local files can be opened, but a page loaded from a file URL cannot read other file
        // URLs.
        mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setAllowContentAccess(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setBlockNetworkImage(false); // 是否屏蔽网页中的图片
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                try {
                    if (url.startsWith("http:") || url.startsWith("https:") ) {
                        webView.loadUrl(url);
                        return true;
                    }else {
                        // 非http链接交给外部应用打开
                        Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        // With component and selector cleared, the target is chosen only by intent
                        // filters that match the URI and the browsable category.
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    // Any other exception is swallowed without a message and returns false, so
                    // the WebView handles the URL itself.
                    if (e instanceof ActivityNotFoundException || e.getCause() instanceof ActivityNotFoundException) {
                        showError("请安装美团APP！");
                        return true;
                    }
                }
                return false;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient());

        // The settings extension can be null, so the picture mode and the display cutout setting
        // are applied only when it exists.
        if (mWebView.getSettingsExtension() != null) {
            mWebView.getSettingsExtension().setPicModel(1);
            mWebView.getSettingsExtension().setDisplayCutoutEnable(true);//设置延伸至刘海区
        }
    }

    @Override
    protected void initData() {
        super.initData();

        // mDataBean is set only after a successful response, so a failed or rejected request lets
        // a later initData call try again.
        if (mDataBean == null){
            initShopNum0Data();
        }
    }

    private String mDataBean;
    /**
     * 获取H5页面地址并加载
     */
    private void initShopNum0Data() {
        String url = Constant.URL + "app/byn/getBynH5";
        HashMap<String, String> params = new HashMap<>();
        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<AlisInfoBean>() {
                    @Override
                    public void onSuccess(int requestCode, AlisInfoBean resObj) {
                        // The response can arrive after the fragment has been detached; returning
                        // early keeps the handler from touching views or states at that point.
                        if (!isAdded()) {
                            return;
                        }
                        // A 200 code without data falls through to the error branch, so a response
                        // with code 200 and a null data field shows the error body.
                        if (resObj.getCode() == 200 && resObj.getData() != null) {
                            showSuccessBody();
                            String data = resObj.getData();
                            mDataBean = data;
                            mWebView.loadUrl(data);
                        } else if (resObj.getCode() == 501 || resObj.getCode() == 508){
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, String msg) {
                        if (!isAdded()) {
                            return;
                        }
                        showErrorBody();
                    }
                });
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_shop_num0;
    }

}
