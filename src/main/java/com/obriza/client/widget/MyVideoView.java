/*
 * VideoView that notifies one optional OnPlayListener after each start or pause call. The listener
 * fires after the superclass call returns. setOnPlayListener replaces any earlier listener, and
 * passing null stops notifications.
 */
package com.obriza.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class MyVideoView extends VideoView {
    private OnPlayListener mListener;

    public MyVideoView(Context context) {
        super(context);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void start() {
        super.start();
        // Fires on every call, even when playback was already running.
        if (mListener != null)
            mListener.onStart();
    }

    @Override
    public void pause() {
        super.pause();
        if (mListener != null)
            mListener.onPause();
    }

    public interface OnPlayListener {
        void onStart();

        void onPause();
    }

    public void setOnPlayListener(OnPlayListener onPlayListener) {
        mListener = onPlayListener;
    }
}
