/*
 * Builds the load-more footer in code as a frame holding a horizontal row with a spinner and a
 * grey label. It maps one of four states to the label text and to whether the spinner shows.
 * LRecyclerView reads the state and the hidden flag to decide when to load, retry or hide the row.
 */
package com.obriza.client.refreshview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obriza.client.refreshview.interfaces.ILoadMoreFooter;

/**
 * 加载更多脚部：上拉加载更多 / 正在加载… / 没有更多了 / 网络错误，点击重试. Hidden (zero height) while
 * the list is shorter than one page.
 */
class LoadMoreFooterView extends FrameLayout implements ILoadMoreFooter {

    /**
     * State codes read by LRecyclerView; only STATE_LOADING shows the spinner.
     */
    static final int STATE_NORMAL = 0;
    static final int STATE_LOADING = 1;
    static final int STATE_NO_MORE = 2;
    static final int STATE_NET_ERROR = 3;

    private int mState = STATE_NORMAL;
    private boolean mHidden;
    private LinearLayout mLlFootView;
    private ProgressBar mPbFootLoad;
    private TextView mTvFootText;

    LoadMoreFooterView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Spinner size in pixels is 18 dp, for example 54 px at density 3.
        int size = (int) (18 * density);

        mLlFootView = new LinearLayout(context);
        mLlFootView.setOrientation(LinearLayout.HORIZONTAL);
        mLlFootView.setGravity(Gravity.CENTER);
        // Minimum row height is 44 dp, for example 132 px at density 3.
        mLlFootView.setMinimumHeight((int) (44 * density));

        mPbFootLoad = new ProgressBar(context);
        mPbFootLoad.setVisibility(View.GONE);
        mLlFootView.addView(mPbFootLoad, new LinearLayout.LayoutParams(size, size));

        mTvFootText = new TextView(context);
        mTvFootText.setTextColor(Color.parseColor("#999999"));
        mTvFootText.setTextSize(13);
        mTvFootText.setPadding(size / 2, 0, 0, 0);
        mLlFootView.addView(mTvFootText);

        addView(mLlFootView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setState(STATE_NORMAL);
    }

    int getState() {
        return mState;
    }

    boolean isHidden() {
        return mHidden;
    }

    /**
     * 隐藏/显示脚部
     */
    void setHidden(boolean hidden) {
        mHidden = hidden;
        // Only the inner row becomes GONE; the frame itself stays in place as the adapter's footer
        // view.
        mLlFootView.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onNoMore() {
        setState(STATE_NO_MORE);
    }

    @Override
    public void onReset() {
        setState(STATE_NORMAL);
    }

    @Override
    public void onLoading() {
        setState(STATE_LOADING);
    }

    @Override
    public void onComplete() {
        setState(STATE_NORMAL);
    }

    void onNetWorkError() {
        setState(STATE_NET_ERROR);
    }

    @Override
    public View getFootView() {
        // The frame itself is the view handed to the adapter as the footer.
        return this;
    }

    /**
     * State, spinner and text always change together, so the label matches getState.
     */
    private void setState(int state) {
        mState = state;
        mPbFootLoad.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
        switch (state) {
            case STATE_LOADING:
                mTvFootText.setText("正在加载…");
                break;
            case STATE_NO_MORE:
                mTvFootText.setText("没有更多了");
                break;
            case STATE_NET_ERROR:
                mTvFootText.setText("网络错误，点击重试");
                break;
            default:
                mTvFootText.setText("上拉加载更多");
                break;
        }
    }
}
