/*
 * Static helpers for image and file output and for launching other apps. Files go under the app's
 * external files directory, or the internal files directory when external storage is unavailable,
 * in the "logo" and "copy" subfolders made by getDir. downFile and copyFile return the target File
 * even when writing failed, only logging the IOException. A frame from loadLogo can be passed to
 * downFile, and drawLogo composes a QR code onto a copy of a poster. The two map launchers check
 * installation with isInstallApp first and show a toast instead of starting an activity when the
 * package is missing.
 */
package com.obriza.client.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Description: 图片保存、文件复制、视频封面、海报合成、第三方地图导航和应用安装判断
 */
public class ShareUtils {

    /*高德地图包名*/
    private static final String PACKAGE_GAODE = "com.autonavi.minimap";
    /*百度地图包名*/
    private static final String PACKAGE_BAIDU = "com.baidu.BaiduMap";

    private ShareUtils() {
        throw new RuntimeException("ShareUtils cannot be initialized!");
    }

    /**
     * 保存图片到系统相册（同步执行，调用后即可回收 bitmap）
     */
    public static void downFile(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        // The time-based name serves as both the title and the description of the gallery entry.
        String name = "IMG_" + System.currentTimeMillis();
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, name, name);
    }

    /**
     * 把 bitmap 存成应用目录 logo/ 下的 jpg 文件（如视频封面），文件名取 fileName 去掉后缀
     */
    public static File downFile(Context context, String fileName, Bitmap bitmap) {
        // Example: fileName "clip.mp4" gives logo/clip.jpg, and a null fileName gives a
        // timestamp-based name.
        File file = new File(getDir(context, "logo"), getBaseName(fileName) + ".jpg");
        if (bitmap == null) {
            // The returned File may not exist when bitmap is null, so callers must check before
            // reading it.
            return file;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 90 on the 0 to 100 JPEG scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            LogUtils.log("downFile: " + e.getMessage());
        }
        return file;
    }

    /**
     * 把选中的文件复制到应用目录 copy/ 下并返回副本。srcPath 可以是文件路径，也可以是 content:// 地址。
     */
    public static File copyFile(Context context, String fileName, String srcPath) {
        // A given fileName that already exists in copy/ is overwritten by FileOutputStream.
        File file = new File(getDir(context, "copy"), fileName == null ? "file_" + System.currentTimeMillis() : fileName);
        try (InputStream in = srcPath.startsWith("content://")
                ? context.getContentResolver().openInputStream(Uri.parse(srcPath))
                : new FileInputStream(srcPath);
             OutputStream out = new FileOutputStream(file)) {
            // A null stream from the resolver leaves an empty file behind.
            if (in != null) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
        } catch (IOException e) {
            LogUtils.log("copyFile: " + e.getMessage());
        }
        return file;
    }

    /**
     * 取视频 timeUs（微秒）处的一帧作为封面，失败返回 null
     */
    public static Bitmap loadLogo(Context context, String videoPath, long timeUs) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // setDataSource and getFrameAtTime throw RuntimeExceptions on unreadable sources,
            // caught below as null; getFrameAtTime may also return null itself.
            retriever.setDataSource(videoPath);
            return retriever.getFrameAtTime(timeUs);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                // Run from finally on both the success and failure paths, and its own exceptions
                // are swallowed so they never replace the returned frame.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 把二维码画到海报上：水平居中，二维码底边距海报底边 bottom dp
     */
    public static Bitmap drawLogo(Context context, Bitmap background, Bitmap qrCode, int bottom) {
        // Drawing on a mutable ARGB_8888 copy leaves the caller's background bitmap untouched.
        Bitmap result = background.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        // Example: a 750 px wide poster and a 200 px code give left 275.
        float left = (result.getWidth() - qrCode.getWidth()) / 2f;
        // Example: a 1334 px tall poster, a bottom margin that dip2px turns into 80 px and a 200
        // px code give top 1054.
        float top = result.getHeight() - CommonUtils.dip2px(context, bottom) - qrCode.getHeight();
        canvas.drawBitmap(qrCode, left, top, null);
        return result;
    }

    /**
     * 高德地图导航到目的地，未安装时提示
     */
    public static void openGaoDeMap(Context context, String lat, String lng, String address) {
        if (!isInstallApp(context, PACKAGE_GAODE)) {
            Toast.makeText(context, "请先安装高德地图", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the address is URL-encoded; lat and lng are inserted exactly as given.
        Uri uri = Uri.parse("amapuri://route/plan/?dlat=" + lat + "&dlon=" + lng + "&dname=" + Uri.encode(address) + "&dev=0&t=0");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(PACKAGE_GAODE);
        // NEW_TASK allows starting the activity from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 百度地图导航到目的地（坐标为国测局坐标），未安装时提示
     */
    public static void openBaiduMap(Context context, String lat, String lng, String address) {
        if (!isInstallApp(context, PACKAGE_BAIDU)) {
            Toast.makeText(context, "请先安装百度地图", Toast.LENGTH_SHORT).show();
            return;
        }
        // coord_type tells the receiving app which coordinate system lat and lng use, and src
        // passes this app's package name.
        Uri uri = Uri.parse("baidumap://map/direction?destination=latlng:" + lat + "," + lng + "|name:" + Uri.encode(address)
                + "&coord_type=gcj02&mode=driving&src=" + context.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(PACKAGE_BAIDU);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 是否安装了某个应用
     */
    public static boolean isInstallApp(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra package details, because only whether the lookup succeeds
            // matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static File getDir(Context context, String name) {
        // getExternalFilesDir returns null when shared storage is unavailable, and the internal
        // files directory is used instead.
        File dir = new File(context.getExternalFilesDir(null) != null ? context.getExternalFilesDir(null) : context.getFilesDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private static String getBaseName(String fileName) {
        if (fileName == null) {
            return "logo_" + System.currentTimeMillis();
        }
        int index = fileName.lastIndexOf('.');
        // index > 0 keeps a name that only starts with a dot, such as ".nomedia", whole, while
        // "a.b.jpg" becomes "a.b".
        return index > 0 ? fileName.substring(0, index) : fileName;
    }
}
