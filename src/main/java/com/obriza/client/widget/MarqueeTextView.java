/*
 * Draws its own text and scrolls it left. setText stores the string, measures it and starts a
 * handler loop after one second. Each tick moves x 3 px left, invalidates, and reposts itself 30
 * ms later, while onDraw paints the string at that x. Attaching restarts the loop for existing
 * text, and detaching removes pending ticks.
 */
package com.obriza.client.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeTextView extends TextView {

    // 初始x坐标
    private float mCoordinateX;
    // 初始y坐标
    private float mCoordinateY;
    // 文字宽度
    private float mTextWidth;
    // 屏幕宽度
    private float windowWith;
    private String mText;
    // 控制停止滚动
    private boolean mStopMarquee;

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Overload for String that does not pass the text on to TextView, so only onDraw paints it.
     */
    public void setText(String charSequence) {
        mText = charSequence;
        // 初始文字X坐标
        mCoordinateX = getPaddingLeft();
        // Baseline approximated as text size plus top padding.
        mCoordinateY = getTextSize() + getPaddingTop();
        // 文字宽度
        Paint paint = getPaint();
        mTextWidth = paint.measureText(mText);
        // 屏幕宽度
        windowWith = getResources().getDisplayMetrics().widthPixels;

        // Removing pending ticks first keeps a single loop running, so repeated calls don't speed
        // up the scrolling.
        if (mHandler.hasMessages(0)) {
            mHandler.removeMessages(0);
        }
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }


    @Override
    protected void onAttachedToWindow() {
        mStopMarquee = false;
        if (mText != null && !mText.isEmpty()) {
            mHandler.removeMessages(0);
            mHandler.sendEmptyMessageDelayed(0, 1000);
        }
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        mStopMarquee = true;
        if (mHandler.hasMessages(0)) {
            mHandler.removeMessages(0);
        }
        super.onDetachedFromWindow();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mText != null && !mText.isEmpty()) {
            canvas.drawText(mText, mCoordinateX, mCoordinateY, getPaint());
        }

    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 0) {

                // 如果到头
                if (mCoordinateX < 0 && Math.abs(mCoordinateX) > mTextWidth) {
                    // 重置位置
                    mCoordinateX = windowWith;
                } else {
                    // 否则左移
                    mCoordinateX -= 3;
                }
                invalidate();
                sendEmptyMessageDelayed(0, 30);
            }

        }

    };
}
