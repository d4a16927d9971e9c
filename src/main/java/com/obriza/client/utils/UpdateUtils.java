/*
 * A lazily created singleton asks the server for a newer version, shows an UpdateDialog when the
 * reply carries data, and downloads the package and starts the system installer once the dialog
 * reports type 1. Control runs from checkUpdate to showUpdateDialog in the success callback, then
 * to downloadApk, then to installApk from the download's finish callback. The mDownloading flag is
 * shared across those callbacks on the single instance and keeps a second download from starting
 * while one runs. Request failures are silent.
 */
package com.obriza.client.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.obriza.client.base.Constant;
import com.obriza.client.bean.VersionBean;
import com.obriza.client.dialog.UpdateDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.http.response.IResponseDownloadHandler;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Description: 版本更新。请求与设置页 initVersion 相同的接口，code 200 且 data 不为空表示有新版本，
 * 弹出 UpdateDialog；选择更新后下载 apk 并调起安装。
 * <p>
 * data 的字段名在现有代码里没有出现，这里按 versionCode（新版本名）、updateContent（更新说明）、
 * isForce（1 为强制更新）、downloadUrl（apk 地址）读取，需与服务端确认。
 */
public class UpdateUtils {

    /**
     * volatile makes the double-checked locking in instance() publish a fully constructed object
     * to other threads.
     */
    private static volatile UpdateUtils mInstance;
    /*正在下载时不重复下载*/
    private boolean mDownloading;

    private UpdateUtils() {
    }

    public static UpdateUtils instance() {
        if (mInstance == null) {
            synchronized (UpdateUtils.class) {
                if (mInstance == null) {
                    mInstance = new UpdateUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * 检查更新，没有新版本或请求失败时不提示
     */
    public void checkUpdate(final Context context) {
        String url = Constant.URL + "app/appVersions/getVersionMsg";
        Map<String, String> params = new HashMap<>();
        params.put("appType", "1");
        params.put("phoneType", "1");
        // 与设置页一致，versionCode 传的是版本名
        params.put("versionCode", SystemUtils.getVersionName(context));
        OkDroid.getInstance().post().url(url).jsonParams(params).tag(context).enqueue(new GsonResHandler<VersionBean>() {
            @Override
            public void onSuccess(int statusCode, VersionBean response) {
                // The reply may arrive while the screen is closing, and no dialog is shown on a
                // finishing Activity.
                if (context instanceof Activity && ((Activity) context).isFinishing()) {
                    return;
                }
                // A null data means there is no newer version to offer.
                if (response.getCode() == 200 && response.getData() != null) {
                    showUpdateDialog(context, response.getData());
                }
            }

            @Override
            public void onFailed(int statusCode, String errMsg) {
            }
        });
    }

    private void showUpdateDialog(final Context context, Object data) {
        // Gson turns an untyped JSON object into a Map; any other shape becomes an empty map, so
        // every field then reads as "".
        final Map<?, ?> map = data instanceof Map ? (Map<?, ?>) data : new HashMap<>();
        String versionName = getValue(map, "versionCode");
        String updateText = getValue(map, "updateContent");
        String isForce = getValue(map, "isForce");
        // Gson parses a JSON number into a Double whose toString is "1.0", which is why both "1"
        // and "1.0" are accepted.
        boolean forced = "1".equals(isForce) || "1.0".equals(isForce) || "true".equals(isForce);
        final String downloadUrl = getValue(map, "downloadUrl");
        new UpdateDialog(context).build(versionName, updateText, forced).setListener(new UpdateDialog.OnItemListener() {
            @Override
            public void onItem(int type) {
                // Only type 1 starts a download; any other value does nothing here.
                if (type == 1) {
                    // The application context outlives the dialog's Activity, so the download
                    // callbacks hold no screen.
                    downloadApk(context.getApplicationContext(), downloadUrl);
                }
            }
        }).show();
    }

    /**
     * 取 data 里的字段，数字会被 Gson 解析成 Double，统一转成字符串
     */
    private static String getValue(Map<?, ?> map, String key) {
        Object value = map.get(key);
        return value == null ? "" : value.toString();
    }

    /**
     * 下载 apk 到应用的下载目录，完成后调起安装
     */
    private void downloadApk(final Context context, String url) {
        // A blank URL or a download already in progress ends here without any toast.
        if (StringUtils.isNull(url) || mDownloading) {
            return;
        }
        mDownloading = true;
        Toast.makeText(context, "正在下载新版本", Toast.LENGTH_SHORT).show();
        // Every download writes to the same update.apk, replacing any earlier file.
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
        OkDroid.getInstance().download().url(url).filePath(file.getPath()).enqueue(new IResponseDownloadHandler() {
            @Override
            public void onProgress(long currentBytes, long totalBytes) {
            }

            @Override
            public void onFinish(File file) {
                // The flag is cleared before installing, so another download can start while the
                // installer is showing.
                mDownloading = false;
                installApk(context, file);
            }

            @Override
            public void onFailed(String message) {
                mDownloading = false;
                Toast.makeText(context, "下载失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel() {
                mDownloading = false;
            }
        });
    }

    /**
     * 调起系统安装，7.0 以上通过 FileProvider 授权
     */
    private void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is required because the context passed in here is the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match a FileProvider declared as the package name plus
            // ".fileprovider", and FileProvider throws IllegalArgumentException for a file outside
            // its configured paths.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
