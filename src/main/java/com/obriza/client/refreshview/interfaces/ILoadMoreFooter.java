/*
 * Declares the callbacks a load-more footer view gets as loading state changes.
 */
package com.obriza.client.refreshview.interfaces;

import android.view.View;

public interface ILoadMoreFooter {

    void onNoMore();

    void onReset();

    void onLoading();

    void onComplete();

    View getFootView();
}
