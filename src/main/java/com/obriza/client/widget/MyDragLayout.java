/*
 * Frame layout that lets the user drag its content down to dismiss the hosting Activity, built on
 * ViewDragHelper. The helper's callback limits movement. On every position change it fades the
 * Activity's decor background, optionally scales the dragged view and reports the fade value to an
 * OnDragListener. On release, a drag past five percent of the height calls onBackPressed;
 * otherwise the view settles back to the first child's laid-out position, which onLayout records
 * and computeScroll animates toward. Touch events reach the helper through onInterceptTouchEvent
 * and onTouchEvent.
 */
package com.obriza.client.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.customview.widget.ViewDragHelper;

public class MyDragLayout extends FrameLayout {

    public static final String TAG = "NetUtil";
    /**
     * Opaque black, applied to the decor view at construction so the fade starts from full
     * opacity.
     */
    public int DEF_BG_COLOR = 0xff000000;

    /**
     * Home position of the first child, refreshed on every layout and used as the settle target
     * when a drag is cancelled.
     */
    int finalLeft, finalTop;

    private ViewDragHelper mDragHelper;

    public void setDragScale(boolean dragScale) {
        mDragScale = dragScale;
    }

    /**
     * When true, the dragged view shrinks with the fade and is restored to full size on a
     * cancelled release.
     */
    private boolean mDragScale = true;

    public MyDragLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Only an Activity context has a window; other contexts skip the background change here
        // and during drags.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).getWindow().getDecorView().setBackgroundColor(DEF_BG_COLOR);
        }
        mDragHelper = ViewDragHelper.create(this, 1.0f,
                new ViewDragHelper.Callback() {

                    // Set once the view has been pulled more than 100 px down; after that both
                    // axes move freely until a cancelled release clears it.
                    boolean needDrag;
                    // True while the last reported top is beyond five percent of the layout
                    // height; read on release to choose between closing and settling back.
                    boolean mNeedRelease;

                    @Override
                    public boolean tryCaptureView(View child, int pointerId) {
                        // Every child can be captured, so a drag may start on any of them.
                        return true;
                    }


                    @Override
                    public int clampViewPositionVertical(View child, int top, int dy) {
                        // Until needDrag is set, the top can't go above 0. The call that first
                        // sees a top over 100 sets the flag and still returns that top, and later
                        // calls pass values through unchanged.
                        if (needDrag) return top;
                        //限制左右上下的值
                        if (top < 0) {
                            top = 0;
                        } else if (top > 100) {
                            needDrag = true;
                        }
                        return top;
                    }
                    //x轴上的值
                    @Override
                    public int clampViewPositionHorizontal(View child, int left, int dx) {
                        // Horizontal movement stays pinned at 0 until the vertical threshold has
                        // been passed.
                        if (!needDrag) return 0;
                        return left;
                    }
                        //view的垂直拖动范围
                    @Override
                    public int getViewVerticalDragRange(View child) {
                        // A nonzero range lets ViewDragHelper count vertical movement when
                        // checking the touch slop; half the layout height is returned.
                        return getHeight() / 2;
                    }



                    //当监听到View的位置发生变化的时候 需要实时改变背景透明度，view的大小
                    @Override
                    public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
                        super.onViewPositionChanged(changedView, left, top, dx, dy);
                        // Example: with a height of 2000 px, the close threshold is a top above
                        // 100 px.
                        mNeedRelease = top > getHeight() * 0.05f;
                        //当前View的高度变化比例，最大高度是1.0
                        float dragValue = 1.0f * top / getHeight();
                        // alphaValue falls from 1 at the start toward 0 as the view nears the
                        // bottom; at top 500 of 2000, dragValue is 0.25 and alphaValue 0.75.
                        float alphaValue = 1 - dragValue;

                        if (getContext() instanceof Activity) {
                            // 0.75 gives an alpha of 191; min caps the value at 255 when the view
                            // is above its start and alphaValue exceeds 1.
                            int alpha_value = Math.min((int) (0xff * alphaValue),0xff);
                            ((Activity) getContext()).getWindow().getDecorView().setBackgroundColor(Color.argb((alpha_value), 0, 0, 0));
                        }

                        if (mDragScale) {
                            float scaleValue = alphaValue;
                            // Scale follows alphaValue but is held between 0.5 and 1, so at top
                            // 500 of 2000 the view is drawn at 0.75.
                            if (scaleValue > 1.0f) scaleValue = 1.0f;
                            if (scaleValue < 0.5f) scaleValue = 0.5f;
                            changedView.setScaleX(scaleValue);
                            changedView.setScaleY(scaleValue);
                        }
                        if (mOnDragListener != null) {
                            // The listener gets the unclamped alphaValue, not the bounded scale.
                            mOnDragListener.onDragLayout(alphaValue);
                        }

                    }

                    // 当view被释放时，需要返回的位置，即手指抬起的时候，返回原来顶部的位置
                    @Override
                    public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                        super.onViewReleased(releasedChild, xvel, yvel);
                        // Past the threshold, the Activity is asked to go back instead of
                        // animating the view home.
                        if (mNeedRelease) {
                            if (getContext() instanceof Activity) {
                                ((Activity) getContext()).onBackPressed();
                            }
                        } else {
                            // Clearing needDrag re-arms the 100 px threshold and the horizontal
                            // lock for the next gesture.
                            needDrag = false;
                            // Starts the settle animation; it advances only through
                            // continueSettling in computeScroll, which invalidate schedules.
                            mDragHelper.settleCapturedViewAt(finalLeft, finalTop);
                            if (mDragScale) {
                                releasedChild.setScaleX(1);
                                releasedChild.setScaleY(1);
                            }
                            invalidate();
                        }
                    }

                });

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // getChildAt(0) requires at least one child at layout time.
        finalLeft = getChildAt(0).getLeft();
        finalTop = getChildAt(0).getTop();
    }

    /**
     * Each frame advances the settle started on release; true means more frames remain, so
     * invalidate requests the next one.
     */
    @Override
    public void computeScroll() {
        //判断view是否滑动（拖动）动画完成；
        if (mDragHelper.continueSettling(true)) {
            //刷新
            invalidate();
        }
    }

    /**
     * 由ViewDragHelper判断是否拦截触摸事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    /**
     * ViewDragHelper实际上会根据Touch事件自动处理顶层view的移动，移动分为水平移动和垂直移动。
     * 这里把touch事件交给mDragHelper.processTouchEvent()，滑动内部自己会处理
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this layout, so the helper sees
        // every move.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }


    /**
     * 当前View各种变化监听，然后根据不同的变化执行不同的ui变化　或者其他处理方法
     */
    public interface OnDragListener {
        void onDragLayout(float alpha);
    }

    /**
     * Single optional listener; while null, fade values are not reported.
     */
    private OnDragListener mOnDragListener;

    /**
     * 添加拖动监听
     *
     * @param onDragListener 监听各种变化
     */
    public void setOnDragListener(OnDragListener onDragListener) {
        mOnDragListener = onDragListener;
    }

}
