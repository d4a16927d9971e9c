// Stand-in for the SVGAPlayer library, which no registry serves: the ImageView that plays an
// animation. This stand-in shows the drawable it is given and plays nothing.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 动画播放控件（不播放）
 */
public class SVGAImageView extends ImageView {

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 开始播放：没有播放器，不做任何事 */
    public void startAnimation() {
    }

    /** 停止播放并释放动画 */
    public void clear() {
        setImageDrawable(null);
    }
}
