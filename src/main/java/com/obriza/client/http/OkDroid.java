package com.obriza.client.http;

import android.os.Handler;
import android.os.Looper;

import com.obriza.client.http.builder.DownloadBuilder;
import com.obriza.client.http.builder.GetBuilder;
import com.obriza.client.http.builder.PostBuilder;
import com.obriza.client.http.builder.UploadBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * 网络请求入口：one shared OkHttpClient; results are posted to the main thread through mHandler.
 * Usage: OkDroid.getInstance().post().url(u).jsonParams(map).tag(this).enqueue(handler).
 */
public class OkDroid {

    /**
     * 主线程Handler，MyCallback and the response handlers post their results to it
     */
    public static Handler mHandler = new Handler(Looper.getMainLooper());

    private static volatile OkDroid mInstance;

    private OkHttpClient mOkHttpClient;

    private OkDroid() {
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static OkDroid getInstance() {
        if (mInstance == null) {
            synchronized (OkDroid.class) {
                if (mInstance == null) {
                    mInstance = new OkDroid();
                }
            }
        }
        return mInstance;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /**
     * POST：表单（params）或JSON（jsonParams/jsonObject）
     */
    public PostBuilder post() {
        return new PostBuilder(this);
    }

    /**
     * GET：参数拼接在URL后
     */
    public GetBuilder get() {
        return new GetBuilder(this);
    }

    /**
     * 文件上传（multipart）
     */
    public UploadBuilder upload() {
        return new UploadBuilder(this);
    }

    /**
     * 文件下载
     */
    public DownloadBuilder download() {
        return new DownloadBuilder(this);
    }

    /**
     * 取消tag相同的请求（queued and running）；the cancelled calls end in onFailed(520, ...)
     */
    public void cancel(Object tag) {
        for (Call call : mOkHttpClient.dispatcher().queuedCalls()) {
            if (call.request().tag() == tag) {
                call.cancel();
            }
        }
        for (Call call : mOkHttpClient.dispatcher().runningCalls()) {
            if (call.request().tag() == tag) {
                call.cancel();
            }
        }
    }
}
