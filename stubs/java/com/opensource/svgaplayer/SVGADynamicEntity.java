// Stand-in for the SVGAPlayer library, which no registry serves: the images, texts and hidden
// layers to put into an animation. This stand-in only keeps them; it draws no animation.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.text.StaticLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 动态替换的图片、文字和隐藏图层，key 为动画里的图层名
 */
public class SVGADynamicEntity {

    private final Map<String, Bitmap> mDynamicImage = new HashMap<>();
    private final Map<String, StaticLayout> mDynamicText = new HashMap<>();
    private final Map<String, Boolean> mDynamicHidden = new HashMap<>();

    public void setDynamicImage(Bitmap bitmap, String forKey) {
        mDynamicImage.put(forKey, bitmap);
    }

    public void setDynamicText(StaticLayout layoutText, String forKey) {
        mDynamicText.put(forKey, layoutText);
    }

    public void setHidden(boolean value, String forKey) {
        mDynamicHidden.put(forKey, value);
    }
}
