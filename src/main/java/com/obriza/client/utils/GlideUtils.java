/*
 * Loads images into an ImageView through Glide, using a light grey ColorDrawable as the
 * placeholder and error image. It does nothing when the view is null or its hosting activity is
 * finishing or destroyed. loadWithDefult picks a path by model type, and loadSkipMemory bypasses
 * both caches.
 */
package com.obriza.client.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Description: 图片加载（Glide 3）。gif 不强制 asBitmap，本地 gif 资源和网络 gif 都会播放。
 */
public class GlideUtils {

    /*默认图：加载中、地址为空或加载失败时显示的浅灰色底*/
    private static final int DEFULT_COLOR = 0xFFF5F5F5;

    private GlideUtils() {
        throw new RuntimeException("GlideUtils cannot be initialized!");
    }

    /**
     * 加载图片，model 为图片地址（String）或本地资源 id（int，可以是 gif）。
     * 地址为 null 或 "" 时显示默认图。
     */
    public static void loadWithDefult(Object model, ImageView imageView) {
        if (imageView == null || isDestroyed(imageView.getContext())) {
            return;
        }
        // A new drawable is made on each call, so views never share one drawable instance.
        Drawable defult = new ColorDrawable(DEFULT_COLOR);
        if (model instanceof Integer) {
            // 本地资源本身就是默认图，不再加占位
            Glide.with(imageView.getContext())
                    .load((Integer) model)
                    .dontAnimate()
                    .into(imageView);
        } else if (model == null || StringUtils.isNull(model.toString())) {
            // Clearing cancels any earlier request on this view, so a late result cannot replace
            // the default image set next.
            Glide.clear(imageView);
            imageView.setImageDrawable(defult);
        } else {
            Glide.with(imageView.getContext())
                    .load(model.toString())
                    .placeholder(defult)
                    .error(defult)
                    .dontAnimate()
                    .into(imageView);
        }
    }

    /**
     * 加载视频封面等，不使用内存和磁盘缓存，每次都重新读取
     */
    public static void loadSkipMemory(String url, ImageView imageView) {
        if (imageView == null || isDestroyed(imageView.getContext())) {
            return;
        }
        Drawable defult = new ColorDrawable(DEFULT_COLOR);
        // A null url becomes "", so Glide always receives a non-null string.
        Glide.with(imageView.getContext())
                .load(url == null ? "" : url)
                .placeholder(defult)
                .error(defult)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * 页面已关闭时 Glide 会抛异常，晚到的回调里加载前先判断
     */
    private static boolean isDestroyed(Context context) {
        // Walks the wrapper chain until it reaches an Activity or a non-wrapper context.
        // Application and other non-activity contexts count as alive.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // Activity.isDestroyed exists only from API 17, so older versions rely on isFinishing
            // alone.
            return activity.isFinishing()
                    || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
        }
        return false;
    }
}
