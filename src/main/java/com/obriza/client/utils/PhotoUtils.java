/*
 * Starts the camera or the gallery picker for a result and hands the outcome to the listener as a
 * File. A camera shot is written straight into a new cache file whose path is held in mCameraFile
 * until the result returns. A gallery pick arrives as a content uri and is copied into a new cache
 * file.
 */
package com.obriza.client.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Description: 拍照和相册选图。宿主在 onActivityResult 里把请求码 1-3 转给 onActivityResult。
 * 拍照通过 FileProvider（authority 为 包名 + ".fileprovider"）把图片写到缓存目录 images/ 下。
 */
public class PhotoUtils {

    /*拍照请求码*/
    private static final int REQUEST_CAMERA = 1;
    /*相册请求码*/
    private static final int REQUEST_ALBUM = 2;

    private OnPhotoResultListener mListener;
    /*拍照输出的文件*/
    private File mCameraFile;

    public PhotoUtils(OnPhotoResultListener listener) {
        this.mListener = listener;
    }

    /**
     * 拍照
     */
    public void takePicture(Activity activity) {
        // mCameraFile lives only in this instance, so the same instance must receive
        // onActivityResult. A fresh instance holds null and reports a cancel.
        mCameraFile = createImageFile(activity);
        // The authority must match a FileProvider declared in the app manifest. The grant flags
        // let the camera app write to the uri.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", mCameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * 从相册选一张图片
     */
    public void selectPicture(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    /**
     * 处理拍照或选图结果，成功回调 onPhotoResult，取消或失败回调 onPhotoCancel
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Any non-OK result cancels, whatever the request code. OK results with other codes match
        // no case and trigger no callback.
        if (resultCode != Activity.RESULT_OK) {
            mListener.onPhotoCancel();
            return;
        }
        switch (requestCode) {
            case REQUEST_CAMERA:
                // The camera may return OK without writing anything, and a missing file has length
                // 0, so that case is reported as a cancel.
                if (mCameraFile != null && mCameraFile.length() > 0) {
                    mListener.onPhotoResult(mCameraFile);
                } else {
                    mListener.onPhotoCancel();
                }
                break;
            case REQUEST_ALBUM:
                // 相册返回的是 content uri，复制成文件再交给宿主上传
                File file = data == null || data.getData() == null ? null : copyUriToFile(activity, data.getData());
                if (file != null) {
                    mListener.onPhotoResult(file);
                } else {
                    mListener.onPhotoCancel();
                }
                break;
        }
    }

    private static File createImageFile(Context context) {
        File dir = new File(context.getCacheDir(), "images");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Only builds the path; no file is created on disk here.
        return new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
    }

    private static File copyUriToFile(Context context, Uri uri) {
        File file = createImageFile(context);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // openInputStream may return null, which is reported as a null file.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    public interface OnPhotoResultListener {
        void onPhotoResult(File file);

        void onPhotoCancel();
    }
}
