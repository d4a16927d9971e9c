// Stand-in for the SVGAPlayer library, which no registry serves: the .svga parser. This stand-in
// parses nothing; decodeFromAssets reports an empty animation on the main thread so the caller's
// flow goes on.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * 动画解析器，共用一个：SVGAParser.Companion.shareParser()
 */
public class SVGAParser {

    /** Kotlin 伴生对象在 Java 里的样子 */
    public static final Companion Companion = new Companion();

    private static final SVGAParser sShareParser = new SVGAParser();

    /** 准备解析：不解析，无需准备 */
    public void init(Context context) {
    }

    /**
     * 解析 assets 里的动画，结果在主线程回调 callback.onComplete。playCallback 可为 null。
     */
    public void decodeFromAssets(String name, final ParseCompletion callback, PlayCallback playCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onComplete(new SVGAVideoEntity());
                }
            }
        });
    }

    public static final class Companion {

        private Companion() {
        }

        public SVGAParser shareParser() {
            return sShareParser;
        }
    }

    /**
     * 解析结果回调（主线程）
     */
    public interface ParseCompletion {

        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    /**
     * 播放回调（调用方只传 null）
     */
    public interface PlayCallback {
    }
}
