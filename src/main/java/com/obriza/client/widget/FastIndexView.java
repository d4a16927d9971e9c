/*
 * A vertical A to Z index bar split into 26 equal cells. A press or move maps the finger's y to a
 * cell, highlights it in onDraw and reports its letter only when the cell changes; lifting or
 * cancelling clears the highlight and reports onLetterCancel. mTouchIndex is the state shared by
 * touch handling and drawing, with -1 meaning no highlighted cell.
 */
package com.obriza.client.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 字母索引条（A-Z，竖排）：touching or moving over a letter reports it, lifting the finger
 * reports onLetterCancel.
 */
public class FastIndexView extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private Paint mPaint;
    private int mTouchIndex = -1;
    private OnLetterChangeListener mListener;

    public FastIndexView(Context context) {
        this(context, null);
    }

    public FastIndexView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FastIndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // scaledDensity makes the 12 sp text follow the user's font size setting.
        mPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setListener(OnLetterChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: a 520 px tall view gives 20 px cells.
        float cellHeight = (float) getHeight() / LETTERS.length;
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mTouchIndex ? Color.parseColor("#E53935") : Color.parseColor("#666666"));
            // Subtracting the mean of ascent and descent centres each glyph vertically on its
            // cell's midpoint.
            float y = cellHeight * i + cellHeight / 2 - (metrics.ascent + metrics.descent) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Example: y 130 in a 520 px view gives 130 / 520 * 26 = 6.5, truncated to 6,
                // which is "G".
                int index = (int) (event.getY() / getHeight() * LETTERS.length);
                // Clamping keeps drags above or below the view on "A" or "Z" instead of producing
                // an out-of-range index.
                index = Math.max(0, Math.min(LETTERS.length - 1, index));
                if (index != mTouchIndex) {
                    mTouchIndex = index;
                    invalidate();
                    if (mListener != null) {
                        mListener.onLetterChange(LETTERS[index]);
                    }
                }
                // Returning true for ACTION_DOWN is what makes the view receive the following
                // moves and the lift.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resetting to -1 also means the next press reports its letter even when it is the
                // same one as before.
                mTouchIndex = -1;
                invalidate();
                if (mListener != null) {
                    mListener.onLetterCancel();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 字母变化监听
     */
    public interface OnLetterChangeListener {
        void onLetterChange(String letter);

        void onLetterCancel();
    }
}
