/*
 * Shows one community post as a full-screen video with its author, category, text and comment,
 * like and collect counts, fetched by the "id" intent extra. initData loads the post through
 * initDongInfoData, whose success handler fills the views and, the first time a media URL arrives,
 * hands it to initDongPlayData to start the video view. Like and collect taps send a request
 * through initDongLikeDate and, on success, clear mDataBean and rerun initData so counts and icons
 * are fetched again while playback continues. onResume and onPause start and pause the video and
 * set the slide-from-bottom transitions.
 */
package com.obriza.client.activity;

import android.content.Context;
import android.content.ContextWrapper;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.DongInfoBean;
import com.obriza.client.dialog.DongPinsDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.builder.GetBuilder;
import com.obriza.client.http.builder.PostBuilder;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.widget.ClearEditText;
import com.obriza.client.widget.DongGuanView;
import com.obriza.client.widget.MyTextView;
import com.obriza.client.widget.MyVideoView;
import com.obriza.client.widget.RoundImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DongPlayActivity extends BaseActivity {

    @BindView(R.id.vv_quan_view)
    MyVideoView mVvQuanView;
    @BindView(R.id.iv_quan_cove)
    ImageView mIvQuanCove;
    @BindView(R.id.iv_quan_play)
    ImageView mIvQuanPlay;
    @BindView(R.id.pb_quan_load)
    ProgressBar mPbQuanLoad;
    @BindView(R.id.iv_mine_head)
    RoundImageView mIvMineHead;
    @BindView(R.id.tv_mine_name)
    TextView mTvMineName;
    @BindView(R.id.tv_guan_done)
    DongGuanView mTvGuanDone;
    @BindView(R.id.tv_quan_type)
    TextView mTvQuanType;
    @BindView(R.id.tv_quan_time)
    TextView mTvQuanTime;
    @BindView(R.id.tv_quan_memo)
    MyTextView mTvQuanMemo;
    @BindView(R.id.et_quan_memo)
    ClearEditText mEtQuanMemo;
    @BindView(R.id.iv_quan_ping)
    ImageView mIvQuanPing;
    @BindView(R.id.tv_quan_ping)
    TextView mTvQuanPing;
    @BindView(R.id.iv_quan_zans)
    ImageView mIvQuanZans;
    @BindView(R.id.tv_quan_zans)
    TextView mTvQuanZans;
    @BindView(R.id.iv_quan_shou)
    ImageView mIvQuanShou;
    @BindView(R.id.tv_quan_shou)
    TextView mTvQuanShou;

    /**
     * Last post loaded from the server; null means the next initData call fetches it again, which
     * is how like and collect refreshes are triggered.
     */
    private DongInfoBean.DataBean mDataBean;

    /**
     * First media URL of the post; once set it is never cleared here, so the player is configured
     * only once per activity.
     */
    private String mVideoPath;
    /**
     * Cover image URL taken from the post icon together with mVideoPath and shown until the first
     * video frame renders or the buffer fills.
     */
    private String mVideoCove;

    @Override
    protected int initLayout() {
        return R.layout.activity_dong_play;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessBody();
        setBaseGone();
    }

    @Override
    protected void initData() {
        super.initData();
        // Skips the request when a post is already held, so only a cleared mDataBean causes a
        // reload.
        if (mDataBean == null) {
            initDongInfoData();
        }

    }

    /**
     * Fetches the post with a GET to community/index, sending the stored app token (empty when
     * none is saved) and the intent id; the request is tagged with this activity.
     */
    private void initDongInfoData() {
        String url = Constant.URL + "community/index";
        Map map = new HashMap();
        map.put("token", SPUtils.getString(mContext, "appToken", ""));
        map.put("id", getIntent().getStringExtra("id"));

        OkDroid.getInstance()
                .get()
                .url(url)
                .params(map)
                .tag(this)
                .enqueue(new GsonResHandler<DongInfoBean>() {
                    @Override
                    public void onSuccess(int requestId, DongInfoBean bean) {
                        // Responses arriving after finish() are dropped so no view of a closing
                        // activity is touched.
                        if (isFinishing()) {
                            return;
                        }

                        // Only code 200 with a data body fills the screen; codes 501 and 508 show
                        // the login body, and anything else, including 200 with no data, shows the
                        // error body.
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            showSuccessBody();

                            DongInfoBean.DataBean dataBean = bean.getData();

                            List<String> media = dataBean.getMedia();
                            // The player is set up only while no video was set, so a like/collect
                            // reload (which clears mDataBean) does not restart playback. A null or
                            // empty media list leaves the player untouched, and only the first
                            // entry is ever played.
                            if (mVideoPath == null) {
                                if (media != null && media.size() != 0) {
                                    mVideoPath = media.get(0);
                                    mVideoCove = dataBean.getIcon();
                                    initDongPlayData();
                                }
                            }
                            mDataBean = dataBean;

                            DongInfoBean.DataBean.UserBean user = dataBean.getUser();
                            // With no user the avatar, name and follow view keep whatever they
                            // showed before.
                            if (user != null) {
                                GlideUtils.loadWithDefult(
                                        user.getAvatar_fm(),
                                        mIvMineHead);
                                mTvMineName.setText(user.getNickname_fm());
                                mTvGuanDone.initData(
                                        user.getId(),
                                        user.getIs_self(),
                                        user.getIs_follow(),
                                        0);
                            }

                            DongInfoBean.DataBean.CateBean cate = dataBean.getCate();
                            // Without a category the label is emptied and hidden; it becomes
                            // visible again when a later load has one.
                            if (cate == null) {
                                mTvQuanType.setText("");
                                mTvQuanType.setVisibility(View.GONE);
                            } else {
                                mTvQuanType.setText(cate.getName());
                                mTvQuanType.setVisibility(View.VISIBLE);
                            }

                            mTvQuanTime.setText(dataBean.getTime_len());
                            mTvQuanMemo.setContent(dataBean.getContent());
                            mTvQuanPing.setText(dataBean.getComment());
                            mTvQuanZans.setText(dataBean.getLike());
                            mTvQuanShou.setText(dataBean.getCollect());

                            // Any non-null is_like value counts as liked and picks the filled
                            // icon; the collect icon below follows the same rule with is_collect.
                            if (dataBean.getIs_like() == null) {
                                GlideUtils.loadWithDefult(
                                        R.drawable.ic_dong_zan0,
                                        mIvQuanZans);
                            } else {
                                GlideUtils.loadWithDefult(
                                        R.drawable.ic_dong_zan2,
                                        mIvQuanZans);
                            }

                            if (dataBean.getIs_collect() == null) {
                                GlideUtils.loadWithDefult(
                                        R.drawable.ic_dong_sou0,
                                        mIvQuanShou);
                            } else {
                                GlideUtils.loadWithDefult(
                                        R.drawable.ic_dong_sou2,
                                        mIvQuanShou);
                            }
                        } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int requestId, String msg) {
                        if (isFinishing()) {
                            return;
                        }

                        showErrorBody();
                    }
                });
    }

    private void initDongPlayData() {
        // Loads the cover while skipping Glide's memory cache; cover and spinner stay up until
        // playback reports rendering or a full buffer.
        GlideUtils.loadSkipMemory(
                mVideoCove,
                mIvQuanCove);
        mVvQuanView.setVideoPath(mVideoPath);
        mVvQuanView.start();
        // The info and buffering listeners are attached to the MediaPlayer itself, which the video
        // view hands out only once it is prepared.
        mVvQuanView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        switch (what) {
                            // The first rendered frame hides the cover and the spinner; returning
                            // true marks this event handled, while every other event returns
                            // false.
                            case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                                mIvQuanCove.setVisibility(View.GONE);
                                mPbQuanLoad.setVisibility(View.GONE);
                                return true;
                        }
                        return false;
                    }
                });

                mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                    @Override
                    public void onBufferingUpdate(MediaPlayer mp, int percent) {
                        // A full buffer hides cover and spinner and any lower percentage shows the
                        // spinner again, so a report of 40 shows it and 100 hides it.
                        if (percent == 100) {
                            mIvQuanCove.setVisibility(View.GONE);
                            mPbQuanLoad.setVisibility(View.GONE);
                        } else {
                            mPbQuanLoad.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });

        // The play icon shows at the end of the video and whenever MyVideoView reports a pause,
        // and hides when it reports a start.
        mVvQuanView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mIvQuanPlay.setVisibility(View.VISIBLE);
            }
        });

        mVvQuanView.setOnPlayListener(new MyVideoView.OnPlayListener() {
            @Override
            public void onStart() {
                mIvQuanPlay.setVisibility(View.GONE);
            }

            @Override
            public void onPause() {
                mIvQuanPlay.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(new ContextWrapper(newBase) {
            @Override
            public Object getSystemService(String name) {
                if (Context.AUDIO_SERVICE.equals(name))
                    return getApplicationContext().getSystemService(name);
                return super.getSystemService(name);
            }
        });
    }

    @OnClick({R.id.iv_mine_head, R.id.tv_mine_name, R.id.iv_quan_back,
            R.id.et_quan_memo, R.id.iv_quan_ping, R.id.iv_quan_zans,
            R.id.iv_quan_shou, R.id.vv_quan_view, R.id.tv_quan_done})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_mine_head:
            case R.id.tv_mine_name:
                // Ignored until a post with a user has loaded, since the profile screen needs the
                // user id.
                if (mDataBean == null || mDataBean.getUser() == null) {
                    return;
                }
                ActivityUtils.launchActivity(
                        mContext,
                        DongMineActivity.class,
                        "id",
                        mDataBean.getUser().getId());
                break;

            case R.id.iv_quan_back:
                finish();
                break;

            case R.id.iv_quan_ping:
            case R.id.et_quan_memo:
                // The comment dialog is built for the same post id as the page, for both the
                // comment icon and the comment box.
                new DongPinsDialog(mContext)
                        .build(getIntent().getStringExtra("id"))
                        .show();
                break;

            case R.id.iv_quan_zans:
                initDongLikeDate("like");
                break;

            case R.id.iv_quan_shou:
                initDongLikeDate("collect");
                break;

            case R.id.vv_quan_view:
                // Tapping the video toggles playback; the play icon follows through the
                // OnPlayListener set in initDongPlayData.
                if (mVvQuanView.isPlaying()) {
                    mVvQuanView.pause();
                } else {
                    mVvQuanView.start();
                }
                break;
        }
    }

    /**
     * Sends a GET to community/like with the action ("like" or "collect"), the post id and type
     * "moment"; the new state is not computed here but read back by the reload that follows
     * success.
     */
    private void initDongLikeDate(String action) {
        String url = Constant.URL + "community/like";
        Map map = new HashMap();
        map.put("token", SPUtils.getString(mContext, "appToken", ""));
        map.put("id", getIntent().getStringExtra("id"));
        map.put("action", action);
        map.put("type", "moment");

        OkDroid.getInstance()
                .get()
                .url(url)
                .params(map)
                .tag(this)
                .enqueue(new GsonResHandler<BaseBean>() {
                    @Override
                    public void onSuccess(int requestId, BaseBean bean) {
                        if (isFinishing()) {
                            return;
                        }

                        // On 200 the loading hint is cleared and mDataBean nulled before initData,
                        // since initData skips the fetch while a post is held; mVideoPath stays
                        // set so playback is not restarted.
                        if (bean.getCode() == 200) {
                            hintLoading();
                            mDataBean = null;
                            initData();
                        } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                            showLogin();
                        } else {
                            showError(bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int requestId, String msg) {
                        if (isFinishing()) {
                            return;
                        }

                        showError(msg);
                    }
                });
    }

    /**
     * Reports the post with a POST to community/addTip carrying the reason and type "moment"; on
     * 200 the server message is shown as a success, with the same login and error handling as the
     * like request.
     */
    private void initDongTipsDate(String reason) {
        String url = Constant.URL + "community/addTip";
        Map map = new HashMap();
        map.put("token", SPUtils.getString(mContext, "appToken", ""));
        map.put("id", getIntent().getStringExtra("id"));
        map.put("reason", reason);
        map.put("type", "moment");

        OkDroid.getInstance()
                .post()
                .url(url)
                .params(map)
                .tag(this)
                .enqueue(new GsonResHandler<BaseBean>() {
                    @Override
                    public void onSuccess(int requestId, BaseBean bean) {
                        if (isFinishing()) {
                            return;
                        }

                        if (bean.getCode() == 200) {
                            showSuccess(bean.getMsg());
                        } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                            showLogin();
                        } else {
                            showError(bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int requestId, String msg) {
                        if (isFinishing()) {
                            return;
                        }

                        showError(msg);
                    }
                });
    }

    @Override
    public void onResume() {
        // Starts the video view whenever it is not playing on return to the screen, then applies
        // the slide-in-from-bottom enter animation.
        if (!mVvQuanView.isPlaying()) {
            mVvQuanView.start();
        }
        super.onResume();

        overridePendingTransition(R.anim.slide_bottom_in, 0);
    }

    @Override
    public void onPause() {
        // Pauses before the superclass call so playback stops as the screen leaves; the exit
        // animation slides downward.
        if (mVvQuanView.isPlaying()) {
            mVvQuanView.pause();
        }
        super.onPause();

        overridePendingTransition(0, R.anim.slide_bottom_out);
    }

}
