/*
 * Checks the listener's permissions and calls onSuccess at once if all are granted. Otherwise it
 * requests them from the activity or fragment under request code 1001. The host must forward its
 * permission results to requestPermissionsResult, which turns them into onSuccess or onFailure.
 */
package com.obriza.client.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Description: 运行时权限请求。宿主在 onRequestPermissionsResult 里调用 requestPermissionsResult 把结果转给它。
 */
public class PermissionHelper {

    /*权限请求码*/
    private static final int REQUEST_CODE = 1001;

    /**
     * Each constructor sets only one of mActivity and mFragment. requestActivity needs the
     * activity constructor, and requestFragment needs the fragment one.
     */
    private Activity mActivity;
    private Fragment mFragment;
    private OnItemListener mListener;

    public PermissionHelper(Activity activity, OnItemListener listener) {
        this.mActivity = activity;
        this.mListener = listener;
    }

    public PermissionHelper(Fragment fragment, OnItemListener listener) {
        this.mFragment = fragment;
        this.mListener = listener;
    }

    /**
     * Activity 中请求：已全部授权时直接回调 onSuccess
     */
    public void requestActivity() {
        String[] permissions = mListener.getPermissions();
        // An empty permission list counts as granted and succeeds without a request.
        if (isGranted(mActivity, permissions)) {
            mListener.onSuccess();
            return;
        }
        ActivityCompat.requestPermissions(mActivity, permissions, REQUEST_CODE);
    }

    /**
     * Fragment 中请求：结果回到 Fragment.onRequestPermissionsResult
     */
    public void requestFragment() {
        String[] permissions = mListener.getPermissions();
        if (isGranted(mFragment.requireContext(), permissions)) {
            mListener.onSuccess();
            return;
        }
        mFragment.requestPermissions(permissions, REQUEST_CODE);
    }

    /**
     * 处理请求结果：全部同意回调 onSuccess，否则回调 onFailure
     */
    public void requestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes are ignored, so the host can forward every result here.
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // An empty result array, which Android delivers when the request is interrupted, counts as
        // a failure.
        if (grantResults == null || grantResults.length == 0) {
            mListener.onFailure();
            return;
        }
        for (int result : grantResults) {
            // Failure is reported once, at the first denied entry.
            if (result != PackageManager.PERMISSION_GRANTED) {
                mListener.onFailure();
                return;
            }
        }
        mListener.onSuccess();
    }

    private static boolean isGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public interface OnItemListener {
        /*需要请求的权限*/
        String[] getPermissions();

        void onSuccess();

        void onFailure();
    }
}
