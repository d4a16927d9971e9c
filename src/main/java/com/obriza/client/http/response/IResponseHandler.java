/*
 * Receives a raw HTTP response, progress counts, or a failure code with message.
 */
package com.obriza.client.http.response;

import okhttp3.Response;

public interface IResponseHandler {
    void onSuccess(Response response);

    void onProgress(long currentBytes, long totalBytes);

    void onFailed(int code,String error);
}
