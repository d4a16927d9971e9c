package com.obriza.client.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.TextureView;

import com.obriza.client.utils.LogUtils;

/**
 * 描述：
 * Media助手
 */
public class MediaHelper {
    /**
     * One shared instance holds a single Surface, a single player and the application Context of
     * the last Context passed to setVideo.
     */
    private Surface mSurface;
    private MediaPlayer mMediaPlayer;
    private static MediaHelper sInstance;
    private Context mContext;

    private MediaHelper() { }

    public static synchronized MediaHelper instance(){
        if (sInstance == null) sInstance = new MediaHelper();
        return sInstance;
    }

    /**
     * Playback starts only when the texture becomes available. Each availability creates a new
     * Surface and a new player.
     */
    public void setVideo(Context context, TextureView textureView, String httpUrl) {
        this.mContext = context.getApplicationContext();
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {

            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
                LogUtils.log("Available");
                mSurface = new Surface(surfaceTexture);
                startVideo(httpUrl);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {

            }


            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                LogUtils.log("Destroyed");
                releaseVideo();
                if (mSurface != null) {
                    mSurface.release();
                    mSurface = null;
                }
                // Returning true lets TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

            }
        });
    }

    private void startVideo(String url) {
        try {
            // MediaPlayer.create returns null when the media cannot be opened. setSurface then
            // throws, and the catch below swallows it, so nothing plays.
            releaseVideo();
            mMediaPlayer = MediaPlayer.create(mContext, Uri.parse(url));
            mMediaPlayer.setSurface(mSurface);

            // MediaPlayer.create returns an already prepared player, so it starts here. Playback
            // loops with the volume at 0 on both channels, so video plays muted.
            mMediaPlayer.start();
            //循环播放
            mMediaPlayer.setLooping(true);
            //设置声音（0~1.0）
            mMediaPlayer.setVolume(0f, 0f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void resumeVideo() {
        if (mMediaPlayer != null) mMediaPlayer.start();
    }

    public void pauseVideo() {
        // pause() instead of stop(), so that resumeVideo() can start again
        if (mMediaPlayer != null) mMediaPlayer.pause();
    }

    /**
     * Stop, then release. Nulling the field turns later resumeVideo and pauseVideo calls into
     * no-ops.
     */
    public void releaseVideo() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
