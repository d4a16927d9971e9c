/*
 * Reads a response body as plain text and posts it to onSuccess(int, String) on OkDroid.mHandler.
 * onSuccess(Response) is final, so subclasses see only the string form. The body is closed on
 * every path. A read error posts onFailed with the real status code, and a body without the text
 * "status" posts onFailed(404, ...) no matter what the server returned. onProgress is a no-op.
 */
package com.obriza.client.http.response;

import com.obriza.client.http.OkDroid;
import com.obriza.client.utils.StringUtils;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class RawResHandler implements IResponseHandler
{

    public abstract void onSuccess(int statusCode, String response);

    @Override
    public void onProgress(long currentBytes, long totalBytes)
    {

    }

    @Override
    public final void onSuccess(final Response response)
    {
        // Assumes a non-null body; unlike GsonResHandler there is no null check before string() or
        // close().
        ResponseBody body = response.body();
        String resBodyStr = "";
        try
        {
            resBodyStr = body.string();
        } catch (IOException e)
        {
            e.printStackTrace();
            OkDroid.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    RawResHandler.this.onFailed(response.code(),"failed read response body");
                }
            });
            return;
        }finally {
            body.close();
        }
        // A plain substring test: {"status":1} passes, while an HTML page with no "status" text is
        // reported as 404.
        if(!StringUtils.isContain(resBodyStr,"status")){
            OkDroid.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    RawResHandler.this.onFailed(404,"expected begin_object but was string");
                }
            });
            return;
        }
        final String finalResBodyStr = resBodyStr;
        OkDroid.mHandler.post(new Runnable() {
            @Override
            public void run() {
                RawResHandler.this.onSuccess(response.code(), finalResBodyStr);
            }
        });
    }

}
