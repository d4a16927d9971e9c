/*
 * Turns a response body into an object of the subclass's type argument and reports it through
 * onSuccess(int, T). The constructor captures that type from the generic superclass, so the class
 * must be subclassed with a concrete argument, e.g. new GsonResHandler<Foo>() {}.
 * onSuccess(Response) reads and closes the body on the caller's thread, screens it, parses it with
 * Gson, and posts either onSuccess or onFailed(520, ...) to OkDroid.mHandler. onProgress is a
 * no-op.
 */
package com.obriza.client.http.response;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;
import com.obriza.client.R;
import com.obriza.client.http.OkDroid;
import com.obriza.client.utils.ActivityHelper;
import com.obriza.client.utils.StringUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class GsonResHandler<T> implements IResponseHandler
{

    private Type mType;

    private Type getType()
    {
        return mType;
    }

    public abstract void onSuccess(int statusCode, T response);

    @Override
    public void onProgress(long currentBytes, long totalBytes)
    {

    }


    public GsonResHandler()
    {
        // For new GsonResHandler<Foo>() {} this yields GsonResHandler<Foo>; a raw subclass yields
        // a plain Class and is rejected.
        Type superClass = getClass().getGenericSuperclass();
        if (superClass instanceof Class)
        {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) superClass;
        mType = $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }

    @Override
    public void onSuccess(final Response response)
    {
        String responseStr = "";
        try
        {
            // A null body leaves responseStr empty, which the screen below turns into a 520
            // failure.
            if(response.body() != null){
                responseStr = response.body().string();
            }
        }catch (Exception e){
            e.printStackTrace();
            OkDroid.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    GsonResHandler.this.onFailed(520,ActivityHelper.getInstance().currentActivity().getResources().getString(R.string.no_network));
                }
            });

            return;
        }finally {
            // Runs on every path, so the body is closed even when reading threw.
            if(response.body() != null){
                response.body().close();
            }
        }
        // A body that is empty, contains "<html" (e.g. a proxy error page), or lacks the text
        // "code" is reported as onFailed(520) without parsing.
        if(StringUtils.isNull(responseStr) || StringUtils.isContain(responseStr,"<html") || !StringUtils.isContain(responseStr,"code")){
            OkDroid.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    GsonResHandler.this.onFailed(520,ActivityHelper.getInstance().currentActivity().getResources().getString(R.string.no_network));
                }
            });
            return;
        }
        if(StringUtils.isContain(responseStr,"\"\"")){
            // Every "" becomes null, so {"data":""} parses as {"data":null} and an object-typed
            // field gets null instead of a string.
            responseStr = responseStr.replace("\"\"","null");
        }
        final Object result;
        try
        {
            result = new Gson().fromJson(responseStr, getType());
        } catch (final Exception e)
        {
            e.printStackTrace();
            OkDroid.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    GsonResHandler.this.onFailed(520,ActivityHelper.getInstance().currentActivity().getResources().getString(R.string.no_network));
                }
            });
            return;
        }
        OkDroid.mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The unchecked cast is backed by mType, the same type Gson parsed with.
                GsonResHandler.this.onSuccess(response.code(), (T) result);
            }
        });
    }
}
