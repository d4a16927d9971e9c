/*
 * Plays a video whose URL and cover image come from the intent extras taskUrls and taskCove, and
 * hides the cover and spinner once frames render. When rendering starts, a timer shows the seconds
 * left in the video on mTvTaskTags, which stays disabled until playback reaches the end. At that
 * point it stores isTaskView = 1 in preferences and becomes a close button. The back key is
 * swallowed, so that button is the way out. Tapping the video toggles play and pause, and onPause
 * and onResume pause and resume playback.
 */
package com.obriza.client.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.widget.MyVideoView;

/**
 * ========================================================
 * 类 描 述：观看任务
 * ========================================================
 */
public class TaskViewActivity extends BaseActivity {

    @BindView(R.id.vv_task_view) MyVideoView mVvTaskView;
    @BindView(R.id.iv_task_cove) ImageView mIvTaskCove;
    @BindView(R.id.iv_task_play) ImageView mIvTaskPlay;
    @BindView(R.id.pb_task_load) ProgressBar mPbTaskLoad;
    @BindView(R.id.tv_task_tags) TextView mTvTaskTags;

    /**
     * Only one countdown exists at a time: it is replaced on each render start and cancelled in
     * onDestroy.
     */
    private CountDownTimer mDownTimer;

    //布局
    @Override
    protected int initLayout() {
        return R.layout.activity_task_view;
    }

    //逻辑
    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessBody();
        setBaseMain("");
        setBaseBack(R.drawable.shape_base_tran);
        initTaskPlayData();
    }

    /**
     * 逻辑：视频任务，播放
     */
    private void initTaskPlayData() {
        GlideUtils.loadSkipMemory(getIntent().getStringExtra("taskCove"), mIvTaskCove);
        mVvTaskView.setVideoPath(getIntent().getStringExtra("taskUrls"));
        mVvTaskView.start();
        mVvTaskView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The info and buffering listeners are attached to the MediaPlayer handed over
                // once it is prepared.
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        // Render start is when the first frame shows, so the cover and spinner can
                        // go and the countdown begins. If this fires again, initDownTimeData
                        // cancels and recreates the timer.
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            mIvTaskCove.setVisibility(View.GONE);
                            mPbTaskLoad.setVisibility(View.GONE);
                            initDownTimeData();
                            return true;
                        }
                        return false;
                    }
                });
                mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                    @Override
                    public void onBufferingUpdate(MediaPlayer mp, int percent) {
                        // At 100% buffered the cover and spinner are hidden. Any lower value shows
                        // the spinner again, even during playback.
                        if (percent == 100) {
                            mIvTaskCove.setVisibility(View.GONE);
                            mPbTaskLoad.setVisibility(View.GONE);
                        } else {
                            mPbTaskLoad.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });
        mVvTaskView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mIvTaskPlay.setVisibility(View.VISIBLE);
            }
        });
        mVvTaskView.setOnPlayListener(new MyVideoView.OnPlayListener() {
            @Override
            public void onStart() {
                mIvTaskPlay.setVisibility(View.GONE);
            }

            @Override
            public void onPause() {
                mIvTaskPlay.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 逻辑：倒计时
     */
    private void initDownTimeData() {
        if (mDownTimer != null) mDownTimer.cancel();
        mTvTaskTags.setEnabled(false);
        // The timer lasts 36,000,000 ms, which is 10 hours and ticks every second. The tick
        // handler, not onFinish, normally decides when closing becomes allowed.
        mDownTimer = new CountDownTimer(36 * 1000 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (isFinishing()) return;
                // Remaining seconds use integer division. For example, a duration of 30500 and a
                // position of 29800 give 700 / 1000 = 0, so the last partial second already counts
                // as done.
                if ((mVvTaskView.getDuration() - mVvTaskView.getCurrentPosition()) / 1000 > 0) {
                    mTvTaskTags.setText((mVvTaskView.getDuration() - mVvTaskView.getCurrentPosition()) / 1000 + "秒");
                } else {
                    // Once the end is reached, this branch repeats on every later tick, rewriting
                    // the flag and the text each second until the activity finishes.
                    SPUtils.saveInt(mContext, "isTaskView", 1);
                    mTvTaskTags.setEnabled(true);
                    mTvTaskTags.setText("关闭");
                }
            }

            @Override
            public void onFinish() {
                if (isFinishing()) return;
                mTvTaskTags.setEnabled(true);
                mTvTaskTags.setText("关闭");
            }
        };
        mDownTimer.start();
    }

    /**
     * The tag view takes clicks only after the timer enables it, so finish() cannot run before the
     * video ends.
     */
    @OnClick({R.id.vv_task_view, R.id.tv_task_tags}) public void onViewClicked(View view) {switch (view.getId()) {

        case R.id.vv_task_view:  //视频
            if (mVvTaskView.isPlaying()) {
                mVvTaskView.pause();
            } else {
                mVvTaskView.start();
            }
            break;
        case R.id.tv_task_tags:  //关闭
            finish();
            break;

    }}

    /**
     * 监听：返回键；
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Consuming the back key keeps the user on this screen until the close button is
            // enabled.
            case KeyEvent.KEYCODE_BACK:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 逻辑：播放
     */
    @Override
    public void onResume() {
        if (!mVvTaskView.isPlaying()) mVvTaskView.start();
        super.onResume();
        this.overridePendingTransition(R.anim.slide_bottom_in, 0);
    }

    /**
     * 逻辑：暂停
     */
    @Override
    public void onPause() {
        // Playback pauses when the screen leaves the foreground, and onResume restarts it.
        if (mVvTaskView.isPlaying()) mVvTaskView.pause();
        super.onPause();
        this.overridePendingTransition(0, R.anim.slide_bottom_out);
    }

    /**
     * 结束销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer here stops ticks from touching views after destruction.
        if (mDownTimer != null) mDownTimer.cancel();
    }
}
