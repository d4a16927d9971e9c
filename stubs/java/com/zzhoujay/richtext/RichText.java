// Stand-in for the RichText 2.x library, which no registry serves: renders the given HTML into a
// TextView with android.text.Html (text, links, images); images load through Glide and are sized
// as the ImageFixCallback and auto-fix say.
package com.zzhoujay.richtext;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

/**
 * 富文本：RichText.from(html).into(textView)
 */
public class RichText {

    /** 含有标签即按 HTML 解析 */
    private static final Pattern HTML_TAG = Pattern.compile("<[a-zA-Z/!][^>]*>");

    /** 每个 TextView 当前的渲染；图片加载完成时只更新仍是当前渲染的那一次 */
    private static final Map<TextView, RichText> sCurrent = new WeakHashMap<>();

    private final RichTextConfig mConfig;
    private final TextView mTextView;

    RichText(RichTextConfig config, TextView textView) {
        mConfig = config;
        mTextView = textView;
    }

    /**
     * 自动识别：含标签按 HTML，否则按纯文本（保留换行）
     */
    public static RichTextConfig.RichTextConfigBuild from(String source) {
        return new RichTextConfig.RichTextConfigBuild(source, false);
    }

    /**
     * 按 HTML 解析
     */
    public static RichTextConfig.RichTextConfigBuild fromHtml(String source) {
        return new RichTextConfig.RichTextConfigBuild(source, true);
    }

    @SuppressWarnings("deprecation")
    void generateAndSet() {
        sCurrent.put(mTextView, this);
        String source = mConfig.mSource == null ? "" : mConfig.mSource;
        CharSequence text;
        if (mConfig.mForceHtml || HTML_TAG.matcher(source).find()) {
            text = Html.fromHtml(source, new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String src) {
                    return loadImage(src);
                }
            }, null);
        } else {
            text = source;
        }
        mTextView.setMovementMethod(LinkMovementMethod.getInstance());
        mTextView.setText(text);
    }

    /**
     * 先返回占位图，图片加载完成后换上并重新排版
     */
    private Drawable loadImage(String src) {
        final ImageHolder holder = new ImageHolder(mConfig.mAutoFix);
        final UrlDrawable drawable = new UrlDrawable();
        if (mConfig.mFixCallback != null) {
            mConfig.mFixCallback.onFix(holder, false);
        }
        drawable.setBounds(0, 0, fixWidth(holder, 0, 0), fixHeight(holder, 0, 0));
        if (src == null || src.length() == 0) {
            return drawable;
        }
        Glide.with(mTextView.getContext().getApplicationContext()).load(src).asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (sCurrent.get(mTextView) != RichText.this) {
                            return;
                        }
                        holder.mWidth = resource.getWidth();
                        holder.mHeight = resource.getHeight();
                        holder.mAutoFix = mConfig.mAutoFix;
                        if (mConfig.mFixCallback != null) {
                            mConfig.mFixCallback.onFix(holder, true);
                        }
                        int width = fixWidth(holder, resource.getWidth(), resource.getHeight());
                        int height = fixHeight(holder, resource.getWidth(), resource.getHeight());
                        drawable.mDrawable = new BitmapDrawable(mTextView.getResources(), resource);
                        drawable.setBounds(0, 0, width, height);
                        // 重新设置文字使 TextView 按新的图片尺寸排版
                        mTextView.setText(mTextView.getText());
                    }
                });
        return drawable;
    }

    private int fixWidth(ImageHolder holder, int imageWidth, int imageHeight) {
        int width = holder.mWidth > 0 ? holder.mWidth : imageWidth;
        int max = maxWidth();
        if (holder.mAutoFix && max > 0 && width > 0) {
            return max;
        }
        return width;
    }

    private int fixHeight(ImageHolder holder, int imageWidth, int imageHeight) {
        int width = holder.mWidth > 0 ? holder.mWidth : imageWidth;
        int height = holder.mHeight > 0 ? holder.mHeight : imageHeight;
        int max = maxWidth();
        if (holder.mAutoFix && max > 0 && width > 0) {
            // 按宽度等比缩放
            return (int) ((long) height * max / width);
        }
        return height;
    }

    /** TextView 内容区的宽度，未布局时为 0 */
    private int maxWidth() {
        return mTextView.getWidth() - mTextView.getPaddingLeft() - mTextView.getPaddingRight();
    }

    /**
     * 占位图，加载完成后画真正的图片
     */
    private static class UrlDrawable extends Drawable {

        Drawable mDrawable;

        @Override
        public void draw(Canvas canvas) {
            if (mDrawable != null) {
                mDrawable.setBounds(getBounds());
                mDrawable.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
