/*
 * Implements the pull-to-refresh header as a centred row of spinner and label whose layout-params
 * height is its visible size. onMove changes that height with the finger and switches the label
 * past 60 dp. onRelease decides whether to refresh, and smoothScrollTo animates the height to the
 * refresh height or back to 0. One ValueAnimator is kept, and each new animation cancels the one
 * that is running.
 */
package com.obriza.client.refreshview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obriza.client.refreshview.interfaces.IRefreshHeader;

/**
 * 下拉刷新头：its height is the pulled distance; past mRefreshHeight a release starts refreshing.
 */
class RefreshHeaderView extends LinearLayout implements IRefreshHeader {

    /**
     * The state constants come from IRefreshHeader; STATE_REFRESHING holds the header open and
     * stops onMove from changing the label.
     */
    private int mState = STATE_NORMAL;
    private int mRefreshHeight;
    private ProgressBar mPbHeadLoad;
    private TextView mTvHeadText;
    private ValueAnimator mAnimator;

    RefreshHeaderView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Threshold and resting height while refreshing is 60 dp, for example 180 px at density 3.
        mRefreshHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);

        mPbHeadLoad = new ProgressBar(context);
        mPbHeadLoad.setVisibility(View.GONE);
        addView(mPbHeadLoad, new LayoutParams(size, size));

        mTvHeadText = new TextView(context);
        mTvHeadText.setTextColor(Color.parseColor("#999999"));
        mTvHeadText.setTextSize(14);
        mTvHeadText.setPadding(size / 2, 0, 0, 0);
        mTvHeadText.setText("下拉刷新");
        addView(mTvHeadText);

        // Starts at height 0, so the header takes no space until it is pulled.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    int getState() {
        return mState;
    }

    @Override
    public void onMove(float offSet, float sumOffSet) {
        // Grows only on a downward step or while already showing, so an upward step at height 0
        // changes nothing; setVisibleHeight clamps the height at 0.
        if (getVisibleHeight() > 0 || offSet > 0) {
            setVisibleHeight((int) offSet + getVisibleHeight());
            if (mState != STATE_REFRESHING) {
                // For example, with a 180 px threshold, 181 px shows the release text and 180 px
                // the pull text.
                if (getVisibleHeight() > mRefreshHeight) {
                    onPrepare();
                } else {
                    mState = STATE_NORMAL;
                    mTvHeadText.setText("下拉刷新");
                }
            }
        }
    }

    @Override
    public boolean onRelease() {
        boolean isRefreshing = false;
        // A release above the threshold starts refreshing; otherwise the header animates back to
        // 0, or back to the refresh height if a refresh is already running.
        if (getVisibleHeight() > mRefreshHeight && mState != STATE_REFRESHING) {
            onRefreshing();
            isRefreshing = true;
        }
        smoothScrollTo(mState == STATE_REFRESHING ? mRefreshHeight : 0);
        return isRefreshing;
    }

    @Override
    public void onPrepare() {
        mState = STATE_PREPARED;
        mTvHeadText.setText("释放立即刷新");
    }

    @Override
    public void onRefreshing() {
        mState = STATE_REFRESHING;
        mPbHeadLoad.setVisibility(View.VISIBLE);
        mTvHeadText.setText("正在刷新…");
        smoothScrollTo(mRefreshHeight);
    }

    @Override
    public void onComplete() {
        mState = STATE_COMPLETE;
        mPbHeadLoad.setVisibility(View.GONE);
        mTvHeadText.setText("刷新完成");
        // The completion text shows while the height animates back to 0; the end listener then
        // restores the idle label.
        onReset();
    }

    @Override
    public void onReset() {
        smoothScrollTo(0);
    }

    @Override
    public int getVisibleHeight() {
        ViewGroup.LayoutParams params = getLayoutParams();
        // The height counts as 0 until layout params exist.
        return params == null ? 0 : params.height;
    }

    @Override
    public View getHeaderView() {
        return this;
    }

    private void setVisibleHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = Math.max(0, height);
        setLayoutParams(params);
    }

    private void smoothScrollTo(final int destHeight) {
        if (mAnimator != null) {
            // Cancelling also runs the old animation's end listener, which resets the label only
            // if that animation targeted 0 and no refresh is running.
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(getVisibleHeight(), destHeight);
        mAnimator.setDuration(300);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setVisibleHeight((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // back to the top: ready for the next pull
                if (destHeight == 0 && mState != STATE_REFRESHING) {
                    mState = STATE_NORMAL;
                    mPbHeadLoad.setVisibility(View.GONE);
                    mTvHeadText.setText("下拉刷新");
                }
            }
        });
        mAnimator.start();
    }
}
