/*
 * Wraps Android property animations in static one-call helpers that build, set up and start an
 * animator on a given view. Most helpers start their animation and return nothing. doHappyJump and
 * doMoveVertical return their animator so callers can later pass it to isRunning, startAnimator,
 * stopAnimator or deleteAnimator, and each of those four accepts null. Distances named height or
 * distance go through CommonUtils.dip2px with the view's context, while doMoveVertical,
 * doHappyJump and doFloatAnimtor use raw values. switchBackgroundAnim keeps its state in the
 * ImageView's own drawable and reuses one TransitionDrawable across calls.
 */
package com.obriza.client.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 属性动画类
 */
public final class AnimHelper {

    /**
     * Throwing here blocks instantiation even through reflection, so the class stays a holder of
     * static methods.
     */
    private AnimHelper() {
        throw new RuntimeException("AnimHelper cannot be initialized!");
    }

    /**
     * 欢乐弹跳类
     */
    public static Animator doHappyJump(View view, int vStart, int time) {
        // 1.弹缩动画的比例定义
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe("scaleX", Keyframe.ofFloat(0f, 1.0f),Keyframe.ofFloat(0.05f, 1.5f),
                                                                                                 Keyframe.ofFloat(0.1f, 0.8f),Keyframe.ofFloat(0.15f, 1.0f),
                                                                                                 Keyframe.ofFloat(0.5f, 1.0f),Keyframe.ofFloat(0.55f, 1.5f),
                                                                                                 Keyframe.ofFloat(0.6f, 0.8f),Keyframe.ofFloat(0.65f, 1.0f)
        );
        // scaleY runs opposite to scaleX at the same fractions: wider and flatter at 0.05, then
        // narrower and taller at 0.1. This gives a squash before each jump, once per half cycle.
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe("scaleY", Keyframe.ofFloat(0f, 1.0f),Keyframe.ofFloat(0.05f, 0.5f),
                                                                                                 Keyframe.ofFloat(0.1f, 1.15f),Keyframe.ofFloat(0.15f, 1.0f),
                                                                                                 Keyframe.ofFloat(0.5f, 1.0f),Keyframe.ofFloat(0.55f, 0.5f),
                                                                                                 Keyframe.ofFloat(0.6f, 1.15f),Keyframe.ofFloat(0.65f, 1.0f)
        );

        // 2.弹跳动画的比例定义
        PropertyValuesHolder translationY =  PropertyValuesHolder.ofKeyframe("translationY",Keyframe.ofFloat(0f, 0f),Keyframe.ofFloat(0.085f, 0f),
                                                                                                          Keyframe.ofFloat(0.2f, -vStart),Keyframe.ofFloat(0.25f, -vStart),
                                                                                                          Keyframe.ofFloat(0.375f, 0f),Keyframe.ofFloat(0.5f, 0f),
                                                                                                          Keyframe.ofFloat(0.585f, 0f),Keyframe.ofFloat(0.7f, -vStart),
                                                                                                          Keyframe.ofFloat(0.75f, -vStart),Keyframe.ofFloat(0.875f, 0f)
        );

        // 3.旋转动画的比例定义
        PropertyValuesHolder rotateY = PropertyValuesHolder.ofKeyframe("rotationY",Keyframe.ofFloat(0, 0),
                                                                                   Keyframe.ofFloat(0.125f, 0),
                                                                                   Keyframe.ofFloat(0.3f, -360 * 3));
        // Each rotation spins three full turns (-1080 degrees) in a short window and then holds.
        // Because -1080 looks the same as 0, the jump from the last frame back to the first frame
        // on restart is not visible.
        PropertyValuesHolder rotateX = PropertyValuesHolder.ofKeyframe("rotationX",Keyframe.ofFloat(0, 0),
                                                                                   Keyframe.ofFloat(0.625f, 0),
                                                                                   Keyframe.ofFloat(0.8f, -360 * 3));

        // The five holders share one timeline, so keyframe fractions map straight to time under
        // the linear interpolator. For example, with time = 2000 the first jump rises from 170 ms,
        // peaks at -vStart between 400 and 500 ms and lands at 750 ms, and the second jump repeats
        // this 1000 ms later.
        ValueAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,scaleX, scaleY, translationY,rotateY,rotateX);
        animator.setDuration(time);
        animator.setRepeatMode(ValueAnimator.RESTART);
        // The animation repeats forever, so the returned animator is the caller's only handle for
        // stopping it, for instance through stopAnimator.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());   //线性执行
        animator.start();
        return animator;
    }

    /** 判断当前View的Animator动画是否正在运行 */
    public static boolean isRunning(Animator currentAnimator) {
        // Null-safe, so a caller that has not yet created its animator gets false instead of an
        // exception.
        return (currentAnimator != null && currentAnimator.isRunning());
    }

    /** 开启当前View的Animator动画 */
    public static void startAnimator(Animator currentAnimator) {
        // The isRunning check keeps a running animation from being restarted from its first frame.
        if (currentAnimator != null && !currentAnimator.isRunning()) {
            currentAnimator.start();
        }
    }

    /** 关闭当前View的Animator动画 */
    public static void stopAnimator(Animator currentAnimator) {
        // cancel stops at the current frame and leaves the view's properties where they are; they
        // are not reset.
        if (currentAnimator != null && currentAnimator.isRunning()) {
            currentAnimator.cancel();
        }
    }

    /** 清除当前View的Animator动画 */
    public static void deleteAnimator(Animator currentAnimator) {
        if (currentAnimator != null && currentAnimator.isRunning()) {
            currentAnimator.cancel();
        }
    }

    /** 描述：垂直移动动画 */
    public static Animator doMoveVertical(View target, int startY, int endY, int duration) {
        // startY and endY are used as raw translation values with no dp conversion.
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationY", startY, endY);
        animator.setDuration(duration);
        animator.start();
        return animator;
    }

    /** 描述：脉冲动画 */
    public static void doHeartBeat(View target, int duration) {
        AnimatorSet animator = new AnimatorSet();
        // Each property has four values, so each of the three segments gets a third of the
        // duration. The view ends at three times its size with alpha 0, and nothing restores it
        // afterwards.
        animator.playTogether(
                ObjectAnimator.ofFloat(target, "scaleX", 2f,1f,2f,3f),
                ObjectAnimator.ofFloat(target, "scaleY", 2f,1f,2f,3f),
                ObjectAnimator.ofFloat(target, "alpha",1f, 0.8f, 0.8f, 0f));
        animator.setDuration(duration);
        animator.start();
    }

    /** 描述：向上偏移动画 */
    public static void doTranslation_upon(View target, int height, int duration) {
        // The converted height is negated because a negative translationY moves the view up from
        // its laid-out position.
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationY", 0, -CommonUtils.dip2px(target.getContext(), height));
        animator.setDuration(duration);
        animator.start();
    }

    /** 描述：从上方偏移处回到原位的动画 */
    public static void doTranslation_down(View target, int height, int duration) {
        // This mirrors doTranslation_upon: it starts at the same upward offset and ends at 0, so
        // calling the two in turn moves the view up and back.
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationY", -CommonUtils.dip2px(target.getContext(), height), 0);
        animator.setDuration(duration);
        animator.start();
    }

    /** 描述：水平移动动画 */
    public static void doMoveHorizontal(View target, int distance, int duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationX", 0, -CommonUtils.dip2px(target.getContext(), distance));
        animator.setDuration(duration);
        // CycleInterpolator(2) turns the fraction into two sine periods, so the view swings
        // between -distance and +distance twice and ends back at 0, which gives a shake instead of
        // a one-way slide.
        animator.setInterpolator(new CycleInterpolator(2));
        animator.start();
    }


    /** 描述：下移后回到原位并渐显的动画 */
    public static void doTranslation_mine(View target, int height, int duration) {
        int dis = CommonUtils.dip2px(target.getContext(), height);
        AnimatorSet animator = new AnimatorSet();
        // With three values, each property spends half the duration per segment. The view moves
        // down to dis and back while alpha stays 0 for the first half, then fades in during the
        // return.
        animator.playTogether(ObjectAnimator.ofFloat(target, "translationY", 0, dis, 0),ObjectAnimator.ofFloat(target, "alpha", 0, 0, 1));
        animator.setDuration(duration);
        animator.start();
    }

    /** 描述：Logo渐显动画 */
    public static void doSplashLogo(View target, int duration) {
        CommonUtils.dip2px(target.getContext(), 50.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 0f, 1f)
        );
        animatorSet.setDuration(duration);
        animatorSet.start();
    }

    /** 描述：下划线延伸动画 */
    public static void doSplashLine(View target, int duration) {
        // scaleX goes from 0 to 1, so the view grows outward from its pivot to full width.
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "scaleX", 0f, 1f);
        animator.setDuration(duration);
        animator.start();
    }

    /** 描述：随机弹跳旋转动画 */
    public static void doNewsDans(View target) {
        // Math.random() * 200 - 400 falls in [-400, -200), so after the int cast the view always
        // moves up, by 200 to 400 px. degrees lands in 200..499 and duration in 2000..4999 ms.
        int distance = (int) (Math.random() * 200 - 400);
        int degrees = (int) (Math.random() * 300 + 200);
        int duration = (int) (Math.random() * 3000 + 2000);
        AnimatorSet animator = new AnimatorSet();
        // translationY goes out and back twice, and the BounceInterpolator adds bounces near the
        // end of the timeline, while the view turns once by the random angle.
        animator.playTogether(
                ObjectAnimator.ofFloat(target, "translationY", 0f,distance,0f,distance,0f),
                ObjectAnimator.ofFloat(target, "rotation", 0f, degrees));
        animator.setDuration(duration);
        animator.setInterpolator(new BounceInterpolator());
        animator.start();
    }
    public static void doNewsPlay0(View target) {
        AnimatorSet animator = new AnimatorSet();
        animator.playTogether(
                ObjectAnimator.ofFloat(target, "rotation", 0f));
        animator.setDuration(1000);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.start();
    }
    public static void doNewsPlay1(View target) {
        AnimatorSet animator = new AnimatorSet();
        animator.playTogether(
                ObjectAnimator.ofFloat(target, "rotation", 0f, 90f));
        animator.setDuration(1000);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.start();
    }
    public static void doNewsSuns(View target) {
        // One full turn every 3000 ms at constant speed, repeated forever. The animator is not
        // returned, so this helper gives the caller no way to stop it.
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", 0f, 360f);
        animator.setDuration(3000);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();

    }

    /** 描述：翻转反面 */
    public static void doFansBack(View target) {
        AnimatorSet animator = new AnimatorSet();
        // This helper and doFansFont use the same 500 ms duration and the same scale dip to 0.5 at
        // the midpoint. Run on two stacked views, one turns away and fades out while the other
        // turns in from -180 degrees and fades in, which looks like a card flip.
        animator.playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(target, "scaleX", 1f, 0.5f, 1f),
                ObjectAnimator.ofFloat(target, "scaleY", 1f, 0.5f, 1f),
                ObjectAnimator.ofFloat(target, "rotationY", 0f, 180f));
        animator.setDuration(500);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    /** 描述：翻转正面 */
    public static void doFansFont(View target) {
        AnimatorSet animator = new AnimatorSet();
        animator.playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(target, "scaleX", 1f, 0.5f, 1f),
                ObjectAnimator.ofFloat(target, "scaleY", 1f, 0.5f, 1f),
                ObjectAnimator.ofFloat(target, "rotationY", -180f, 0f));
        animator.setDuration(500);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }


    /**
     * 动画改变View的高度
     * @param time 动画持续时间
     */
    public static void doClipViewHeight(final View view, int viewHeightStart, int viewHeightEnd, int time) {
        // ValueAnimator.ofInt produces the height values, and setDuration returns the same
        // animator, so the listener is attached to that animator.
        ValueAnimator contentAnim = ValueAnimator.ofInt(viewHeightStart,viewHeightEnd).setDuration(time);
        contentAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int curHeight = (Integer) animation.getAnimatedValue();
                // The view must already have layout params, which usually means it has been added
                // to a parent. Writing the height and setting the params back asks for a new
                // layout, so the size changes on every frame.
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = curHeight;
                view.setLayoutParams(layoutParams);
            }
        });
        contentAnim.setInterpolator(new AccelerateInterpolator());
        contentAnim.start();
    }

    /**
     * 根据过渡动画来切换两张差异度不高的图片
     */
    public static void switchBackgroundAnim(ImageView imageView, Bitmap data) {
        TransitionDrawable transitionDrawable = null;
        Drawable originDrawable = imageView.getDrawable();
        // The ImageView's drawable carries the state between calls. The first call wraps the
        // current image, and later calls reuse the TransitionDrawable already installed.
        if (originDrawable instanceof TransitionDrawable) { //已经执行过切换动图了
            transitionDrawable = (TransitionDrawable) originDrawable;
            // Layer 1 holds the image shown at the end of the last transition, so it becomes the
            // starting image for this one.
            originDrawable = transitionDrawable.findDrawableByLayerId(transitionDrawable.getId(1));// 取出当前显示的图层，作为本次切换的起始图
        } else if (!(originDrawable instanceof BitmapDrawable)) {
            // A null drawable or any drawable that is not a bitmap is replaced by a solid color,
            // so the cross-fade always has a start layer.
            originDrawable = new ColorDrawable(0xffc2c2c2);// 如果当前的drawable不是BitmapDrawable
        }
        if (transitionDrawable == null) {
            transitionDrawable = new TransitionDrawable(new Drawable[]{originDrawable, new BitmapDrawable(data)});// 创建TransitionDrawable
            // Fixed ids 0 and 1 let later calls find and replace the two layers by id instead of
            // building a new drawable.
            transitionDrawable.setId(0, 0);
            transitionDrawable.setId(1, 1);
            // With cross-fade enabled, the first layer fades out while the second fades in,
            // instead of the second simply being drawn over the first.
            transitionDrawable.setCrossFadeEnabled(true);
            imageView.setImageDrawable(transitionDrawable);
        } else {
            // Shifts the layers: the old end image becomes the start, and the new bitmap becomes
            // the end. The same drawable object then replays its transition.
            transitionDrawable.setDrawableByLayerId(transitionDrawable.getId(0), originDrawable);
            transitionDrawable.setDrawableByLayerId(transitionDrawable.getId(1), new BitmapDrawable(data));
        }
        // Restarts the 1000 ms transition from layer 0 to layer 1 on every call, including the
        // first.
        transitionDrawable.startTransition(1000);
    }

    /**
     * 对图片浮动动画
     */
    public static void doFloatAnimtor(View view) {
        List<Animator> animators = new ArrayList<>();
        // X and Y go out and back with different periods, 1500 ms and 1000 ms, so the view traces
        // a loop instead of a straight line. The combined path repeats every 3000 ms.
        ObjectAnimator animX = ObjectAnimator.ofFloat(view, "translationX", -6.0f, 6.0f, -6.0f);// 在-6与6之间往返平移
        animX.setDuration(1500);
        animX.setRepeatCount(ValueAnimator.INFINITE);
        animX.start();
        animators.add(animX);
        ObjectAnimator animY = ObjectAnimator.ofFloat(view, "translationY", -3.0f, 3.0f, -3.0f);
        animY.setDuration(1000);
        animY.setRepeatCount(ValueAnimator.INFINITE);
        animY.start();
        animators.add(animY);
        AnimatorSet animatorSet = new AnimatorSet();
        // Both animators are already running and repeat forever. Adding them to a set with a 1000
        // ms start delay and starting the set plays them together again after that delay.
        animatorSet.playTogether(animators);
        animatorSet.setStartDelay(1000);
        animatorSet.start();
    }
}
