package com.obriza.client.http.builder;

import com.obriza.client.http.OkDroid;
import com.obriza.client.http.callback.MyCallback;
import com.obriza.client.http.response.IResponseHandler;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * GET请求：params are appended to the URL as a query string (null values are left out).
 */
public class GetBuilder extends BaseHasParamRequestBuilder<GetBuilder> {

    public GetBuilder(OkDroid okHelper) {
        super(okHelper);
    }

    public void enqueue(IResponseHandler responseHandler) {
        HttpUrl.Builder urlBuilder = HttpUrl.get(getRequestUrl()).newBuilder();
        if (mParams != null) {
            for (Map.Entry<String, String> entry : mParams.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
                }
            }
        }
        Request request = newRequestBuilder(urlBuilder.build().toString()).get().build();
        mOkDroid.getOkHttpClient().newCall(request).enqueue(new MyCallback(responseHandler));
    }
}
