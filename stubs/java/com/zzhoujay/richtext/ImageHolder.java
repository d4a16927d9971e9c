// Stand-in for the RichText 2.x library, which no registry serves: the size settings of one image.
package com.zzhoujay.richtext;

/**
 * 一张图片的显示尺寸（像素）。宽高为 0 时用图片自身的尺寸；自适应时按 TextView 的宽度等比缩放。
 */
public class ImageHolder {

    int mWidth;
    int mHeight;
    boolean mAutoFix;

    ImageHolder(boolean autoFix) {
        mAutoFix = autoFix;
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    public void setAutoFix(boolean autoFix) {
        mAutoFix = autoFix;
    }
}
