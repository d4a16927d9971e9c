/*
 * Adapts an OkHttp Callback to an IResponseHandler. A successful response goes straight to the
 * handler's onSuccess(Response), which reads and dispatches it itself. A non-2xx response or an
 * I/O failure is turned into UI work posted to OkDroid.mHandler: either an onFailed code with a
 * localized message, or, for session errors, a toast, cleared saved user info, a LoginActivity
 * launch and finishing the current activity. Every failure path reads resources from
 * ActivityHelper's current activity.
 */
package com.obriza.client.http.callback;

import android.widget.Toast;

import com.obriza.client.R;
import com.obriza.client.activity.LoginActivity;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.IResponseHandler;
import com.obriza.client.utils.ActivityHelper;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.SPUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class MyCallback implements Callback{
    private IResponseHandler mResponseHandler;
    public MyCallback(IResponseHandler responseHandler) {
        mResponseHandler=responseHandler;
    }
    @Override
    public void onResponse(Call call, final Response response) {
        // No posting here: the handler is called on the callback's own thread and must post its
        // own results.
        if (response.isSuccessful()){
            mResponseHandler.onSuccess(response);
        }else{
            // The body is closed at once because only the status code is used afterwards.
            response.close();
            OkDroid.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    switch (response.code()){
                        // A 500 reaches the handler as onFailed(500, is_error text).
                        case 500:mResponseHandler.onFailed(response.code(),ActivityHelper.getInstance().currentActivity().getResources().getString(R.string.is_error));break;//服务器错误
                        // 501 and 508 fall through to the same re-login block; the handler's
                        // onFailed is not called for them.
                        case 501:
                        case 508:
                        {
                            Toast.makeText(ActivityHelper.getInstance().currentActivity(), ActivityHelper.getInstance().currentActivity().getResources().getString(R.string.re_login), Toast.LENGTH_SHORT).show();
                            //删除保存个人登录信息
                            SPUtils.delUserInfoData(ActivityHelper.getInstance().currentActivity());
                            //跳转到登录页面
                            ActivityUtils.launchActivity(ActivityHelper.getInstance().currentActivity(),LoginActivity.class);
                            //关闭原始的Activity
                            ActivityHelper.getInstance().currentActivity().finish();
                            break;
                        }
                        // 401 does the same cleanup and redirect as 501/508 but shows the no_login
                        // text instead of re_login.
                        case 401:
                        {
                            Toast.makeText(ActivityHelper.getInstance().currentActivity(), ActivityHelper.getInstance().currentActivity().getResources().getString(R.string.no_login), Toast.LENGTH_SHORT).show();
                            //删除保存个人登录信息
                            SPUtils.delUserInfoData(ActivityHelper.getInstance().currentActivity());
                            //跳转到登录页面
                            ActivityUtils.launchActivity(ActivityHelper.getInstance().currentActivity(),LoginActivity.class);
                            //关闭原始的Activity
                            ActivityHelper.getInstance().currentActivity().finish();
                            break;
                        }
                        // Any other non-2xx code, e.g. 404, reaches onFailed with its own code and
                        // the no_network text.
                        default:mResponseHandler.onFailed(response.code(),ActivityHelper.getInstance().currentActivity().getResources().getString(R.string.no_network));break;//无网络错误
                    }
                }
            });
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        OkDroid.mHandler.post(new Runnable() {
            @Override
            public void run() {
                // 520 stands for any I/O failure with no HTTP status, the same code the response
                // handlers use for unreadable bodies.
                mResponseHandler.onFailed(520,ActivityHelper.getInstance().currentActivity().getResources().getString(R.string.no_network));
            }
        });
    }
}
