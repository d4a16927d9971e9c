/*
 * Runs the start-up guide. On a first launch it pages through three bundled images with position
 * dots and a done button. On later launches it fetches an ad list, then either plays a cached
 * video ad under a countdown or moves straight on to MainActivity. The stored "isGuide" preference
 * picks the mode and also decides, inside the pager adapter and page listener, whether pages come
 * from imgs or from mDataBean. A video ad is shown only after an earlier launch has downloaded its
 * file and saved the local path under the ad's content URL. The timer and the two request
 * callbacks check isFinishing, and onDestroy stops the timer and releases the video.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.GuideBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.builder.PostBuilder;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.http.response.IResponseDownloadHandler;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.MediaHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 引导页
 */
public class GuideActivity extends BaseActivity {

    @BindView(R.id.ll_guide_dian)
    LinearLayout mLlGuideDian;
    @BindView(R.id.tv_guide_done)
    TextView mTvGuideDone;
    @BindView(R.id.tv_guide_tags)
    TextView mTvGuideTags;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Ad list from the server; it stays null in first-launch mode, so getCount, the dot count and
     * the index modulus fall back to imgs.length.
     */
    private List<GuideBean.DataBean> mDataBean;
    /**
     * Countdown for a shown video ad; only one runs at a time, and it is cancelled when the user
     * opens an ad link or the activity is destroyed.
     */
    private CountDownTimer mDownTimer;

    /**
     * Pages of the first-launch tour; its length of 3 also fixes which position shows the done
     * button.
     */
    private int[] imgs = {R.drawable.iv_guide_res0, R.drawable.iv_guide_res1, R.drawable.iv_guide_res2};

    @Override
    protected int initLayout() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessBody();
        setBaseGone();
    }

    @Override
    protected void initData() {
        super.initData();

        // An unset "isGuide" (read with an empty default) means the tour was never completed, so
        // the bundled images are paged; once it is set, the ad list is requested instead.
        if (StringUtils.isNull(SPUtils.getString(mContext, "isGuide", ""))) {
            initViewPager();
        } else {
            initGuideListData();
        }

    }

    /**
     * 获取引导页列表
     */
    private void initGuideListData() {
        // Posts adPort "4". An empty list, a first item that is not a video ad, or a video not yet
        // cached each lead to MainActivity, so the pager is shown only for a cached video.
        String url = Constant.URL + "app/homePage/getExtensionAdList";
        Map<String, String> params = new HashMap<>();
        params.put("adPort", "4");
        PostBuilder builder = OkDroid.getInstance().post().url(url);
        builder.jsonParams(params);
        builder.tag(this);

        builder.enqueue(new GsonResHandler<GuideBean>() {
            @Override
            public void onSuccess(int requestId, GuideBean beanModel) {
                // The reply may arrive after the user has left; touching views or launching
                // MainActivity again would then act on a finishing activity.
                if (isFinishing()) {
                    return;
                }

                if (beanModel.getCode() == 200 && beanModel.getData() != null) {
                    showSuccessBody();
                    List<GuideBean.DataBean> dataBean = beanModel.getData();
                    mDataBean = dataBean;

                    // An empty list has nothing to show, so the guide is skipped rather than
                    // building a pager with zero pages.
                    if (dataBean == null || dataBean.size() == 0) {
                        ActivityUtils.launchActivity(mContext, MainActivity.class);
                        finish();
                        return;
                    }

                    // Only the first item decides the flow; category 2 is handled as a video, and
                    // its adContent URL doubles as the preferences key for the downloaded file
                    // path.
                    if (dataBean.get(0).getAdCategory() == 2) {
                        //倒计时
                        if (StringUtils.isNull(SPUtils.getString(mContext, dataBean.get(0).getAdContent(), ""))) {
                            // With no stored path, the download starts in the background and this
                            // launch goes on to MainActivity without waiting, so the ad first
                            // appears on a later launch once onFinish has saved the path.
                            initGuideDownData(dataBean.get(0).getAdContent());
                            ActivityUtils.launchActivity(mContext, MainActivity.class);
                            finish();
                        } else {
                            // The pager is set up before the timer so the countdown ticks over a
                            // visible page; playTime is in seconds.
                            initViewPager();
                            initDownTimeData(dataBean.get(0).getPlayTime());
                        }

                    } else {
                        ActivityUtils.launchActivity(mContext, MainActivity.class);
                        finish();
                    }

                } else if (beanModel.getCode() == 501 || beanModel.getCode() == 508) {
                    // Codes 501 and 508 go to the base class's login view; any other code, or 200
                    // with null data, shows the error view.
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int requestId, String error) {
                if (isFinishing()) {
                    return;
                }
                showErrorBody();
            }
        });

    }


    /**
     * Replaces any running timer. The total is playTime seconds in milliseconds with a one-second
     * tick; for example playTime 5 gives 5000 ms and about five ticks, and playTime 0 makes
     * CountDownTimer call onFinish at once.
     */
    private void initDownTimeData(int playTime) {
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
        mDownTimer = new CountDownTimer(playTime * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (isFinishing()) {
                    return;
                }
                // Integer division truncates, so 3999 ms left shows as 3.
                mTvGuideTags.setText((millisUntilFinished / 1000) + "秒跳过广告");
            }

            @Override
            public void onFinish() {
                // A finishing activity must not open MainActivity a second time.
                if (isFinishing()) {
                    return;
                }
                ActivityUtils.launchActivity(mContext, MainActivity.class);
                finish();
            }
        };

        mDownTimer.start();
    }

    private void initViewPager() {
        mViewPager.setAdapter(new MyPagerAdapter());
        // The done button is toggled only in first-launch mode and only on the last bundled page
        // (position 2 of 3); in ad mode its visibility is left alone.
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (StringUtils.isNull(SPUtils.getString(mContext, "isGuide", ""))) {
                    if (position == imgs.length - 1) {
                        mTvGuideDone.setVisibility(View.VISIBLE);
                    } else {
                        mTvGuideDone.setVisibility(View.GONE);
                    }
                }

                setGuideDianView(position);
            }
        });
        // Dots are built after the adapter is set, one per page, using the same count as getCount.
        addGuideDianView();
    }

    private void addGuideDianView() {
        // Clears dots left from an earlier call so the count matches the current page set.
        mLlGuideDian.removeAllViews();

        for (int i = 0; i < (mDataBean == null ? imgs.length : mDataBean.size()); i++) {
            ImageView imageView = new ImageView(mContext);
            imageView.setImageResource(R.drawable.point_normal);
            mLlGuideDian.addView(imageView);
            // A new child has layout params only after addView gives it LinearLayout defaults,
            // which is why the cast works and why this step follows addView; the margin is changed
            // in place before layout runs.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.leftMargin = CommonUtils.dp2px(mContext, 10f);
        }

        // The first dot starts selected because the pager opens on page 0 without an
        // onPageSelected call for it.
        ImageView firstDot = (ImageView) mLlGuideDian.getChildAt(0);
        firstDot.setImageResource(R.drawable.point_select);
    }

    private void setGuideDianView(int postion) {
        // Positions already lie below the page count, so the modulus leaves them unchanged; with
        // three pages, position 2 selects dot 2 and the other two revert to normal.
        int index = postion % (mDataBean == null ? imgs.length : mDataBean.size());
        int dotCount = mLlGuideDian.getChildCount();
        for (int i = 0; i < dotCount; i++) {
            ImageView dot = (ImageView) mLlGuideDian.getChildAt(i);
            if (i == index) {
                dot.setImageResource(R.drawable.point_select);
            } else {
                dot.setImageResource(R.drawable.point_normal);
            }
        }
    }


    @OnClick({R.id.tv_guide_done, R.id.tv_guide_tags})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both views mark the guide as seen, so the next launch takes the ad path, and then
            // open MainActivity; mTvGuideTags is the view carrying the countdown text in ad mode.
            case R.id.tv_guide_done:
            case R.id.tv_guide_tags:
                SPUtils.saveString(mContext, "isGuide", "1");
                ActivityUtils.launchActivity(mContext, MainActivity.class);
                finish();
                break;
        }
    }


    /**
     * Recycles page views: destroyItem pushes removed views into convertViews, and instantiateItem
     * reuses the oldest before inflating a new one. A reused view keeps the state of its last
     * page, so every branch sets all three child visibilities again.
     */
    private class MyPagerAdapter extends PagerAdapter {

        List<View> convertViews = new ArrayList<>();

        @Override
        public int getCount() {
            // Must match the count used for the dots and the index modulus, or the selected dot
            // would drift from the page shown.
            return mDataBean == null ? imgs.length : mDataBean.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View convertView;
            if (convertViews.size() == 0) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_guide, null);
            } else {
                convertView = convertViews.get(0);
                convertViews.remove(0);
            }

            // First-launch mode shows only the logo image, filled from imgs by position.
            if (StringUtils.isNull(SPUtils.getString(mContext, "isGuide", ""))) {
                convertView.findViewById(R.id.iv_guide_logo).setVisibility(View.VISIBLE);
                convertView.findViewById(R.id.iv_guide_bans).setVisibility(View.GONE);
                convertView.findViewById(R.id.tv_guide_view).setVisibility(View.GONE);
                ImageView imageView = convertView.findViewById(R.id.iv_guide_logo);
                imageView.setImageResource(imgs[position]);
            } else {
                GuideBean.DataBean dataBean = mDataBean.get(position);
                if (dataBean.getAdCategory() == 2) {
                    convertView.findViewById(R.id.iv_guide_logo).setVisibility(View.GONE);
                    convertView.findViewById(R.id.iv_guide_bans).setVisibility(View.GONE);
                    convertView.findViewById(R.id.tv_guide_view).setVisibility(View.VISIBLE);

                    TextureView textureView = convertView.findViewById(R.id.tv_guide_view);
                    // Plays from the local path saved under the ad's adContent key by the download
                    // handler; an empty string is passed if none is stored.
                    MediaHelper.instance().setVideo(mContext, textureView, SPUtils.getString(mContext, dataBean.getAdContent(), ""));

                    textureView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Every tap reports a hit. Only adType 3 also stops the countdown, so
                            // its onFinish cannot take the user to MainActivity, and opens httpUrl
                            // in WebViewActivity.
                            initGuideHitsData(dataBean.getId());
                            if (dataBean.getAdType() == 3) {
                                mDownTimer.cancel();
                                //跳转外网
                                ActivityUtils.launchActivity(mContext, WebViewActivity.class, "url", dataBean.getHttpUrl());
                            }
                        }
                    });
                } else {
                    convertView.findViewById(R.id.iv_guide_logo).setVisibility(View.GONE);
                    convertView.findViewById(R.id.iv_guide_bans).setVisibility(View.VISIBLE);
                    convertView.findViewById(R.id.tv_guide_view).setVisibility(View.GONE);
                    ImageView guide_bans = convertView.findViewById(R.id.iv_guide_bans);
                    // Non-video ads load adContent as an image address.
                    GlideUtils.loadWithDefult(dataBean.getAdContent(), guide_bans);
                    guide_bans.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same tap handling as the video branch: report the hit, and for
                            // adType 3 stop the timer and open the link.
                            initGuideHitsData(dataBean.getId());
                            if (dataBean.getAdType() == 3) {
                                mDownTimer.cancel();
                                //跳转外网
                                ActivityUtils.launchActivity(mContext, WebViewActivity.class, "url", dataBean.getHttpUrl());
                            }
                        }
                    });
                }
            }

            container.addView(convertView);

            return convertView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
            // The removed view is kept for reuse by the next instantiateItem call.
            convertViews.add(view);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so identity is the match.
            return view == object;
        }
    }


    /**
     * 增加引导页点击次数接口
     *
     * @param id
     */
    private void initGuideHitsData(String id) {
        // Posts the ad id to count a tap; success only clears the loading state, codes 501 and 508
        // lead to login, and other codes show the server message.
        String url = Constant.URL + "app/homePage/setExtensionAdHits";

        Map<String, String> params = new HashMap<>();
        params.put("id", id);

        PostBuilder builder = OkDroid.getInstance().post().url(url);
        builder.jsonParams(params);
        builder.tag(this);

        builder.enqueue(new GsonResHandler<BaseBean>() {
            @Override
            public void onSuccess(int requestId, BaseBean beanModel) {
                if (isFinishing()) {
                    return;
                }

                if (beanModel.getCode() == 200) {
                    hintLoading();
                } else if (beanModel.getCode() == 501 || beanModel.getCode() == 508) {
                    showLogin();
                } else {
                    showError(beanModel.getMsg());
                }
            }

            @Override
            public void onFailed(int requestId, String error) {
                if (isFinishing()) {
                    return;
                }
                showError(error);
            }
        });
    }


    private void initGuideDownData(final String url) {
        // Saves into the app's external Downloads folder under a 14-digit timestamp name ending in
        // .mp4, so each download gets a new file.
        File externalFilesDir = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        String timestamp = new SimpleDateFormat("yyyyMMddHHmmss").format(System.currentTimeMillis());
        final String fileName = timestamp + ".mp4";
        File file = new File(externalFilesDir, fileName);

        OkDroid.getInstance().download().url(url).filePath(file.getPath()).enqueue(new IResponseDownloadHandler() {
            @Override
            public void onProgress(final long currentLength, final long totalLength) {

            }

            @Override
            public void onFinish(final File file) {
                // Keyed by the remote URL so the next launch's ad check finds the cached file;
                // progress and failure are ignored, so a failed download leaves no key and is
                // started again on a later launch.
                SPUtils.saveString(mContext, url, file.getPath());
            }

            @Override
            public void onFailed(final String error) {

            }
        });


    }


    @Override
    protected void onPause() {
        super.onPause();
        // Video playback stops while the activity is not in front.
        MediaHelper.instance().pauseVideo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing the player and cancelling the timer keeps onFinish from opening MainActivity
        // after the activity is gone.
        MediaHelper.instance().releaseVideo();
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
    }

}
