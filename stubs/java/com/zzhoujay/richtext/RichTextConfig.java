// Stand-in for the RichText 2.x library, which no registry serves: the settings of one rendering
// and the builder that RichText.from/fromHtml return.
package com.zzhoujay.richtext;

import android.widget.TextView;

import com.zzhoujay.richtext.callback.ImageFixCallback;

/**
 * 一次渲染的配置
 */
public class RichTextConfig {

    final String mSource;
    /** true: 一定按 HTML 解析；false: 含标签时才按 HTML 解析 */
    final boolean mForceHtml;
    final boolean mAutoFix;
    final ImageFixCallback mFixCallback;

    private RichTextConfig(RichTextConfigBuild build) {
        mSource = build.mSource;
        mForceHtml = build.mForceHtml;
        mAutoFix = build.mAutoFix;
        mFixCallback = build.mFixCallback;
    }

    public static class RichTextConfigBuild {

        private final String mSource;
        private final boolean mForceHtml;
        /** 默认图片按 TextView 宽度自适应 */
        private boolean mAutoFix = true;
        private ImageFixCallback mFixCallback;

        RichTextConfigBuild(String source, boolean forceHtml) {
            mSource = source;
            mForceHtml = forceHtml;
        }

        public RichTextConfigBuild autoFix(boolean autoFix) {
            mAutoFix = autoFix;
            return this;
        }

        public RichTextConfigBuild fix(ImageFixCallback callback) {
            mFixCallback = callback;
            return this;
        }

        /**
         * 渲染到 textView（主线程调用）；同一个 TextView 以最后一次 into 为准
         */
        public RichText into(TextView textView) {
            RichText richText = new RichText(new RichTextConfig(this), textView);
            richText.generateAndSet();
            return richText;
        }
    }
}
