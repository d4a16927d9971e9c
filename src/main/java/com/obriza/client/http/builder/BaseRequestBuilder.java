package com.obriza.client.http.builder;

import com.obriza.client.base.Constant;
import com.obriza.client.base.MyApplication;
import com.obriza.client.http.OkDroid;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;

import okhttp3.Request;

/**
 * 请求构建基类。T is the concrete builder, so url() and tag() keep the subclass type in a chain.
 */
public abstract class BaseRequestBuilder<T extends BaseRequestBuilder> {

    protected OkDroid mOkDroid;
    protected String mUrl;
    protected Object mTag;

    public BaseRequestBuilder(OkDroid okHelper) {
        mOkDroid = okHelper;
    }

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.mUrl = url;
        return (T) this;
    }

    /**
     * 请求标识，OkDroid.cancel(tag) cancels by identity
     */
    @SuppressWarnings("unchecked")
    public T tag(Object tag) {
        this.mTag = tag;
        return (T) this;
    }

    /**
     * The request without method and body: URL, tag and, for the shop server, the stored login
     * token (SP "appToken") in the "token" header.
     */
    protected Request.Builder newRequestBuilder(String url) {
        Request.Builder builder = new Request.Builder().url(url);
        if (mTag != null) {
            builder.tag(mTag);
        }
        if (url.startsWith(Constant.URL) && MyApplication.getContext() != null) {
            String token = SPUtils.getString(MyApplication.getContext(), "appToken", "");
            if (!StringUtils.isNull(token)) {
                builder.header("token", token);
            }
        }
        return builder;
    }

    /**
     * Some paths are written with a leading "/" after Constant.URL (which ends in "/"); the
     * doubled slash is collapsed.
     */
    protected String getRequestUrl() {
        String url = mUrl;
        if (url != null && url.startsWith(Constant.URL)) {
            String path = url.substring(Constant.URL.length());
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            url = Constant.URL + path;
        }
        return url;
    }
}
