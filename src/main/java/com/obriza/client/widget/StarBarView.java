/*
 * Draws a row of stars and fills each one in proportion to how much of the rating reaches it.
 * Until setStarRating is called, a touch chooses a whole-star rating. Measuring, drawing and
 * hit-testing share one layout: the content width is split into equal cells, one per star, and
 * each star is a square sized from the cell and the content height, centred in its cell. Nothing
 * in this class clears mDisplayOnly, so one call to setStarRating leaves the bar display-only for
 * good.
 */
package com.obriza.client.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 星级评分条：5 stars unless setStarMaxNumber says otherwise, half stars shown. 0 means not rated.
 * The user rates by tapping or sliding (whole stars) as long as the code has not set a rating:
 * the rating forms (MainStarDialog, PinsInfoActivity) only read it, while every bar that shows a
 * level or score gets it through setStarRating and is display-only from then on.
 */
public class StarBarView extends View {

    private int mStarMaxNumber = 5;
    private float mStarRating = 0;
    /**
     * Once this is true, onTouchEvent passes every event to View's default handling, so touches no
     * longer change the rating.
     */
    private boolean mDisplayOnly = false;
    private Paint mPaint;
    private Path mStarPath = new Path();
    private int mFullColor = Color.parseColor("#FFB300");
    private int mEmptyColor = Color.parseColor("#E0E0E0");

    public StarBarView(Context context) {
        this(context, null);
    }

    public StarBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 星星总数
     */
    public void setStarMaxNumber(int starMaxNumber) {
        // A negative count becomes 0, and the rating is lowered to fit. requestLayout is needed
        // because onMeasure's width depends on the count.
        mStarMaxNumber = Math.max(0, starMaxNumber);
        mStarRating = Math.min(mStarMaxNumber, mStarRating);
        requestLayout();
        invalidate();
    }

    public float getStarRating() {
        return mStarRating;
    }

    public void setStarRating(float starRating) {
        mDisplayOnly = true;
        // The rating is clamped to 0..max and fractions are kept: with 5 stars, 7.2 becomes 5, -1
        // becomes 0, and 3.5 stays 3.5 and is drawn as a partial fill.
        mStarRating = Math.max(0, Math.min(mStarMaxNumber, starRating));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 默认每颗星16dp，间距4dp
        float density = getResources().getDisplayMetrics().density;
        // The wanted width is 16dp per star plus 4dp between neighbours. For example, 5 stars at
        // density 2 give (80 + 16) × 2 = 192px plus padding; resolveSize then fits this to the
        // parent's spec.
        int width = (int) ((16 * mStarMaxNumber + 4 * Math.max(0, mStarMaxNumber - 1)) * density) + getPaddingLeft() + getPaddingRight();
        int height = (int) (16 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = getCellWidth();
        // The star side is 80% of a cell but never more than the content height, so stars stay
        // square and gaps remain between them.
        float size = Math.min(cell * 0.8f, getHeight() - getPaddingTop() - getPaddingBottom());
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        for (int i = 0; i < mStarMaxNumber; i++) {
            float left = getPaddingLeft() + cell * i + (cell - size) / 2;
            buildStar(left, top, size);
            mPaint.setColor(mEmptyColor);
            canvas.drawPath(mStarPath, mPaint);
            // This is the share of star i to fill, clamped to 0..1. A rating of 3.5 gives 1 for
            // stars 0 to 2, 0.5 for star 3 and 0 for star 4.
            float fill = Math.max(0, Math.min(1, mStarRating - i));
            if (fill > 0) {
                int save = canvas.save();
                // The full-colour star is drawn over the empty one but clipped to the left fill
                // share of its box, so a rating of 3.5 shows the left half of the fourth star.
                canvas.clipRect(left, top, left + size * fill, top + size);
                mPaint.setColor(mFullColor);
                canvas.drawPath(mStarPath, mPaint);
                canvas.restoreToCount(save);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDisplayOnly || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Finds the cell under the finger, counting from 1: with 60px cells and no
                // padding, x = 130 gives 2 + 1 = 3. The clamp then holds drags beyond either end
                // at 1 or the maximum, so a touch never gives 0 or a fraction.
                int star = (int) ((event.getX() - getPaddingLeft()) / getCellWidth()) + 1;
                mStarRating = Math.max(1, Math.min(mStarMaxNumber, star));
                invalidate();
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // Calling performClick on release lets click listeners see the new rating.
                    // Returning true keeps the gesture's later events coming to this view.
                    performClick();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private float getCellWidth() {
        // Splits the content width evenly among the stars. Both onDraw and onTouchEvent use it, so
        // a tap maps to the star drawn under it.
        return (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / mStarMaxNumber;
    }

    /**
     * 五角星路径
     */
    private void buildStar(float left, float top, float size) {
        mStarPath.reset();
        float cx = left + size / 2;
        float cy = top + size / 2;
        float outer = size / 2;
        // The ten points alternate between the outer radius and 0.4 of it. They are 36° apart, and
        // the first points straight up at -90°.
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            // Every point is moved down by a tenth of the outer radius, which shifts the whole
            // star lower inside its square box.
            float y = (float) (cy + r * Math.sin(angle) + outer * 0.1f);
            if (i == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }
}
