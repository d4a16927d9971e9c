/*
 * Clips the drawn image to a rounded rectangle the size of the view and can stroke a border along
 * the same shape. Each corner has its own radius, stored in pixels. The setters turn dp into
 * pixels with the display density, store the result and invalidate. onDraw rebuilds the path from
 * the current width and height on every pass, so a change of size or radius needs no further step.
 */
package com.obriza.client.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片：the image is clipped to rounded corners, 5dp each unless setCornerRadiiDP sets others;
 * setBorderWidthDP draws a border along the rounded edge (0 = none).
 */
public class RoundImageView extends AppCompatImageView {

    /**
     * Holds eight values, an x and a y radius for each corner, in the order top-left, top-right,
     * bottom-right, bottom-left, as Path.addRoundRect expects. Both values of a pair are always
     * set equal, so every corner is a circular arc.
     */
    private float[] mRadii = new float[8];
    private Path mPath = new Path();
    private RectF mRect = new RectF();
    private Paint mBorderPaint;
    private float mBorderWidth = 0;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.parseColor("#E53935"));
        // Every corner starts at 5dp; at density 2 this stores 10px in all eight slots.
        setCornerRadiiDP(5, 5, 5, 5);
    }

    /**
     * 边框宽度（dp），0为无边框
     */
    public void setBorderWidthDP(float width) {
        // The stroke width is in pixels and is centred on the path, which is why onDraw insets by
        // half of it. A width of zero or less leaves the border undrawn.
        mBorderWidth = width * getResources().getDisplayMetrics().density;
        mBorderPaint.setStrokeWidth(mBorderWidth);
        invalidate();
    }

    /**
     * 设置四个角的圆角（dp）：左上、右上、右下、左下
     */
    public void setCornerRadiiDP(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        float density = getResources().getDisplayMetrics().density;
        float[] corners = {topLeft, topRight, bottomRight, bottomLeft};
        for (int i = 0; i < 4; i++) {
            // Corner i fills slots 2i and 2i+1; for example, bottomRight = 8dp at density 3 writes
            // 24 into slots 4 and 5.
            mRadii[i * 2] = corners[i] * density;
            mRadii[i * 2 + 1] = corners[i] * density;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPath.reset();
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.addRoundRect(mRect, mRadii, Path.Direction.CW);
        // save and restoreToCount limit the clip to the image, so the border drawn afterwards is
        // not cut off by it.
        int save = canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        if (mBorderWidth > 0) {
            // 边框画在图片边缘之内
            mRect.inset(mBorderWidth / 2, mBorderWidth / 2);
            mPath.reset();
            mPath.addRoundRect(mRect, mRadii, Path.Direction.CW);
            canvas.drawPath(mPath, mBorderPaint);
        }
    }
}
