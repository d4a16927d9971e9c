package com.obriza.client.http.builder;

import com.google.gson.Gson;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.callback.MyCallback;
import com.obriza.client.http.response.IResponseHandler;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * POST请求：params() sends a form body, jsonParams()/jsonObject() one JSON object; with neither an
 * empty form body is sent. Null values are left out.
 */
public class PostBuilder extends BaseHasParamRequestBuilder<PostBuilder> {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private Map mJsonParams;

    public PostBuilder(OkDroid okHelper) {
        super(okHelper);
    }

    /**
     * JSON参数（keys and values of any type; Gson writes the map as one object）
     */
    public PostBuilder jsonParams(Map params) {
        this.mJsonParams = params;
        return this;
    }

    /**
     * JSON参数，values may be lists, beans, numbers or booleans
     */
    public PostBuilder jsonObject(Map<String, Object> params) {
        this.mJsonParams = params;
        return this;
    }

    public void enqueue(IResponseHandler responseHandler) {
        RequestBody body;
        if (mJsonParams != null) {
            body = RequestBody.create(JSON, new Gson().toJson(mJsonParams));
        } else {
            FormBody.Builder formBuilder = new FormBody.Builder();
            if (mParams != null) {
                for (Map.Entry<String, String> entry : mParams.entrySet()) {
                    if (entry.getKey() != null && entry.getValue() != null) {
                        formBuilder.add(entry.getKey(), entry.getValue());
                    }
                }
            }
            body = formBuilder.build();
        }
        Request request = newRequestBuilder(getRequestUrl()).post(body).build();
        mOkDroid.getOkHttpClient().newCall(request).enqueue(new MyCallback(responseHandler));
    }
}
