/*
 * Maps each AppBarLayout offset callback to expanded, collapsed or in-between. It calls
 * onStateChanged only when that state differs from the one stored in mCurrentState.
 * onOffsetChanged is final, so subclasses see only transitions.
 */
package com.obriza.client.refreshview.interfaces;

import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBarLayout展开/折叠状态监听：onStateChanged is called only when the state changes.
 */
public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,//展开
        COLLAPSED,//折叠
        IDLE//中间状态
    }

    /**
     * Starts as IDLE, so a first offset that falls inside the scroll range reports nothing.
     */
    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != mCurrentState) {
            mCurrentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
