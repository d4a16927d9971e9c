// Stand-in for the RichText 2.x library, which no registry serves: the per-image size callback.
package com.zzhoujay.richtext.callback;

import com.zzhoujay.richtext.ImageHolder;

/**
 * 图片尺寸回调：每张图片在加载前（imageReady 为 false）和加载完成后（为 true）各回调一次，
 * 回调里可改写 holder 的宽高和自适应。
 */
public interface ImageFixCallback {

    void onFix(ImageHolder holder, boolean imageReady);
}
