/*
 * Shows a list of image URLs as a looping, swipeable banner, with either a row of dots or an
 * "n/total" counter beneath it. Callers chain one initData overload, which stores the list,
 * installs the adapter and page listener, jumps to a start page and builds the dots; isAutoPlay
 * and the listener setters can follow. The adapter reports Integer.MAX_VALUE pages, and every page
 * index is reduced modulo the list size to find its image, so the list must be non-empty before
 * initData runs. Auto-play posts to the handler from CommonUtils.getHandler: when the view is
 * attached, after each drag, and from the runnable itself.
 */
package com.obriza.client.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obriza.client.R;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.GlideUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BannerView extends FrameLayout {
    @BindView(R.id.bans_pager)
    ViewPager mViewPager;
    @BindView(R.id.ll_bans_dian)
    LinearLayout mLlBansDian;
    @BindView(R.id.tv_bans_nums)
    TextView mTvBansNums;

    /**
     * Shared by the adapter, the page listener, the dots and getPosition; every index into it is a
     * pager position modulo its size.
     */
    private List<String> mDataBeen;
    private Context mContext;
    private boolean isAutoPlay;
    /**
     * Offset added to the start page so the banner opens on that item; only initData(List, int)
     * sets it, otherwise it stays 0.
     */
    private int mPosition;
    public OnResultListener mListener;
    public OnChangeListener mChangeListener;
    /**
     * Corner radius in dp, read only when the adapter creates a fresh page, so it must be set
     * before initView runs, as initData(List, int, int) does.
     */
    private int mImageCor;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        mContext = context;
        View rootView = View.inflate(context, R.layout.layout_banner_view, this);
        ButterKnife.bind(this, rootView);
    }

    public void initView() {
        mViewPager.setAdapter(new MyPagerAdapter());
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int page) {
                // Maps the endless pager index back to a list index, e.g. page 101 with 3 images
                // is item 2.
                int position = page % mDataBeen.size();
                setBannDianView(position);
                if (mChangeListener != null) {
                    mChangeListener.onChange(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Dragging cancels the pending auto-advance and settling restarts it, so the
                // 3-second wait counts from the end of each swipe; both calls do nothing unless
                // isAutoPlay was called.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    stopAutoPlay();
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    startAutoPlay();
                }
            }
        });
        // Start inside the virtually endless range, aligned so the first item plus the offset is shown
        int position = 100 - 100 % mDataBeen.size() + mPosition;
        // With 3 images and offset 1: 100 - 1 + 1 = 100, and 100 % 3 = 1, so item 1 shows and
        // about 100 pages of room remain for swiping backwards.
        mViewPager.setCurrentItem(position);
    }

    public BannerView initData(List<String> dataBeen, int position) {
        mDataBeen = dataBeen;
        mPosition = position;
        initView();
        addBannDianView();
        return this;
    }

    public BannerView initData(List<String> dataBeen, List<String> data) {
        mDataBeen = dataBeen;
        initView();
        addBannDianView();
        return this;
    }

    public BannerView initData(List<String> dataBeen, int dp, int bottomMargin) {
        mDataBeen = dataBeen;
        mImageCor = dp;
        FrameLayout.LayoutParams params = (LayoutParams) mLlBansDian.getLayoutParams();
        params.bottomMargin = CommonUtils.dp2px(mContext, bottomMargin);
        mLlBansDian.setLayoutParams(params);
        // A zero bottom margin switches to the "n/total" text and hides the dots; any other value
        // shows the dots raised by that many dp and hides the text.
        mLlBansDian.setVisibility(bottomMargin == 0 ? GONE : VISIBLE);
        mTvBansNums.setVisibility(bottomMargin == 0 ? VISIBLE : GONE);
        initView();
        addBannDianView();
        return this;
    }

    public BannerView initData(String[] data) {
        mDataBeen = Arrays.asList(data);
        initView();
        addBannDianView();
        return this;
    }

    public BannerView initData(List<String> dataBeen) {
        mDataBeen = dataBeen;
        initView();
        addBannDianView();
        return this;
    }

    private class MyPagerAdapter extends PagerAdapter {
        /**
         * Pages released by destroyItem; instantiateItem reuses one from here first and builds a
         * new RoundImageView only when the pool is empty.
         */
        List<RoundImageView> convertViews = new ArrayList<>();

        @Override
        public int getCount() {
            // The near-endless count lets swipes and auto-play keep moving in one direction, while
            // real items repeat every mDataBeen.size() pages.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            RoundImageView imageView;
            if (convertViews.size() == 0) {
                imageView = new RoundImageView(mContext);
                // Corners and scale type are set only on creation, so pooled views keep the
                // settings they were made with.
                imageView.setCornerRadiiDP(mImageCor, mImageCor, mImageCor, mImageCor);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                imageView = convertViews.get(0);
                convertViews.remove(0);
            }

            position = position % mDataBeen.size();
            GlideUtils.loadWithDefult(mDataBeen.get(position), imageView);

            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // Reports the pager's current item rather than the position this page was
                        // built for, reduced to a list index.
                        mListener.onResult(mViewPager.getCurrentItem() % mDataBeen.size());
                    }
                }
            });

            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            // The removed page goes back to the pool for the next instantiateItem call.
            convertViews.add((RoundImageView) object);
        }
    }


    /**
     * Overlaps neighbours by 30 dp, shrinks pages toward 0.85 scale as they leave the centre and
     * turns them 10 degrees per page of offset; at position 0.1 the scale is max(0.85, 0.9) = 0.9
     * and the rotation is -1 degree.
     */
    private void setPageTransformer() {
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setPageMargin(-CommonUtils.dp2px(mContext, 30));
        mViewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                float minScaleX = 0.85f;
                float minScale = Math.max(minScaleX, 1 - Math.abs(position));
                float rotate = Math.abs(position) * 10;
                if (position <= -1f) {
                    page.setScaleX(minScaleX);
                    page.setScaleY(minScaleX);
                    page.setRotationY(rotate);
                } else if (position < 0) {
                    page.setScaleX(minScale);
                    page.setScaleY(minScale);
                    page.setRotationY(rotate);
                } else if (position >= 0 && position < 1) {
                    page.setScaleX(minScale);
                    page.setScaleY(minScale);
                    page.setRotationY(-rotate);
                } else if (position >= 1) {
                    page.setScaleX(minScale);
                    page.setScaleY(minScale);
                    page.setRotationY(-rotate);
                }
            }
        });
    }

    private void addBannDianView() {
        mLlBansDian.removeAllViews();
        // One dot per item; leftMargin is set after addView because the view has LinearLayout
        // params only once it has been added.
        for (int i = 0; i < mDataBeen.size(); i++) {
            ImageView imageView = new ImageView(mContext);
            imageView.setImageResource(R.drawable.point_normal);
            mLlBansDian.addView(imageView);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            params.leftMargin = CommonUtils.dp2px(mContext, 5);
        }
        // Highlights the dot for the page initView has already moved to.
        setBannDianView(mViewPager.getCurrentItem() % mDataBeen.size());
    }

    private void setBannDianView(int currentPosition) {
        for (int i = 0; i < mLlBansDian.getChildCount(); i++) {
            ImageView imageView = (ImageView) mLlBansDian.getChildAt(i);
            if (i == currentPosition) {
                imageView.setImageResource(R.drawable.point_select);
                // Reads e.g. "2/5" for index 1 of 5; the text changes only when an index matches a
                // dot, so an out-of-range index leaves the old text.
                mTvBansNums.setText(String.format("%s/%s", (currentPosition + 1), mLlBansDian.getChildCount()));
            } else {
                imageView.setImageResource(R.drawable.point_normal);
            }
        }
    }

    public BannerView isAutoPlay() {
        isAutoPlay = true;
        startAutoPlay();
        return this;
    }

    public BannerView startAutoPlay() {
        if (isAutoPlay) {
            CommonUtils.getHandler().removeCallbacks(mRunnable);
            // Removing before posting keeps at most one pending advance, so repeated calls restart
            // the 3000 ms delay instead of stacking.
            CommonUtils.getHandler().postDelayed(mRunnable, 3000);
        }
        return this;
    }

    public BannerView stopAutoPlay() {
        if (isAutoPlay) {
            CommonUtils.getHandler().removeCallbacks(mRunnable);
        }
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Advances one page and posts itself again; when the activity is finishing or only one
            // image exists, it stops without reposting. mContext must be an Activity for this
            // cast.
            if (!((Activity) mContext).isFinishing() && mDataBeen.size() > 1) {
                int currentItem = mViewPager.getCurrentItem();
                mViewPager.setCurrentItem(currentItem + 1);
                startAutoPlay();
            }
        }
    };

    public int getPosition() {
        // Same modulo mapping as the page listener, so it matches the highlighted dot.
        return mViewPager.getCurrentItem() % mDataBeen.size();
    }

    public void closeBottomNum() {
        mLlBansDian.setVisibility(GONE);
        mTvBansNums.setVisibility(GONE);
    }

    public BannerView listener(OnResultListener listener) {
        mListener = listener;
        return this;
    }

    public BannerView listener(OnChangeListener listener) {
        mChangeListener = listener;
        return this;
    }

    public interface OnResultListener {
        void onResult(int position);
    }

    public interface OnChangeListener {
        void onChange(int position);
    }
}
