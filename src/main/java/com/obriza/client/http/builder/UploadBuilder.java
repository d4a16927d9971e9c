package com.obriza.client.http.builder;

import com.obriza.client.http.OkDroid;
import com.obriza.client.http.callback.MyCallback;
import com.obriza.client.http.response.IResponseHandler;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 文件上传：multipart/form-data with the params as text parts and one part per file.
 */
public class UploadBuilder extends BaseHasParamRequestBuilder<UploadBuilder> {

    private List<String> mFileKeys = new ArrayList<>();
    private List<File> mFiles = new ArrayList<>();

    public UploadBuilder(OkDroid okHelper) {
        super(okHelper);
    }

    /**
     * 多个文件放在同一个key下
     */
    public UploadBuilder files(String key, List<File> files) {
        if (files != null) {
            for (File file : files) {
                mFileKeys.add(key);
                mFiles.add(file);
            }
        }
        return this;
    }

    /**
     * 每个文件一个key
     */
    public UploadBuilder files(Map<String, File> files) {
        if (files != null) {
            for (Map.Entry<String, File> entry : files.entrySet()) {
                mFileKeys.add(entry.getKey());
                mFiles.add(entry.getValue());
            }
        }
        return this;
    }

    public void enqueue(IResponseHandler responseHandler) {
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (mParams != null) {
            for (Map.Entry<String, String> entry : mParams.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    bodyBuilder.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
        }
        for (int i = 0; i < mFiles.size(); i++) {
            File file = mFiles.get(i);
            bodyBuilder.addFormDataPart(mFileKeys.get(i), file.getName(), RequestBody.create(getMediaType(file), file));
        }
        Request request = newRequestBuilder(getRequestUrl()).post(bodyBuilder.build()).build();
        mOkDroid.getOkHttpClient().newCall(request).enqueue(new MyCallback(responseHandler));
    }

    private MediaType getMediaType(File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return MediaType.parse(type != null ? type : "application/octet-stream");
    }
}
