/*
 * Contract for a pull-to-refresh header, with state constants NORMAL, PREPARED, REFRESHING and
 * COMPLETE, movement and release callbacks, and access to its view.
 */
package com.obriza.client.refreshview.interfaces;

import android.view.View;

public interface IRefreshHeader {

    int STATE_NORMAL = 0;
    int STATE_PREPARED = 1;
    int STATE_REFRESHING = 2;
    int STATE_COMPLETE = 3;

    void onMove(float offSet, float sumOffSet);

    boolean onRelease();

    void onPrepare();

    void onRefreshing();

    void onComplete();

    void onReset();

    int getVisibleHeight();

    View getHeaderView();
}
