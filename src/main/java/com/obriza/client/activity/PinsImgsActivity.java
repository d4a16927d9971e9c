/*
 * Shows a full-screen, swipeable gallery of image URLs passed in the launching Intent. initView
 * reads the optional title ("imgs_name") and the URL list ("imgs_been") into mImgsBeen, then
 * initDongImgsData installs PhotoViewAdapter, sets the gap between pages and jumps to the
 * "imgs_page" index. The adapter inflates one page layout per position, reuses views handed back
 * by destroyItem through a small pool, and loads each URL with Glide. When a title extra is
 * present, a loading indicator is shown for each page and hidden when its bitmap arrives or fails.
 * onResume and onPause apply slide-from-bottom enter and slide-out exit animations.
 */
package com.obriza.client.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import android.graphics.drawable.Drawable;
import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PinsImgsActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Single source of URLs for the adapter: getCount and every position lookup read this list, so
     * it must be filled before the adapter is attached.
     */
    private List<String> mImgsBeen = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessBody();

        // The title starts empty and is replaced only when the intent carries a non-empty
        // "imgs_name" extra.
        setBaseMain("");
        setBaseBack(R.drawable.shape_base_tran);

        Intent intent = getIntent();
        if (intent != null) {
            //标题名称
            if (!StringUtils.isNull(intent.getStringExtra("imgs_name")))
                setBaseMain(intent.getStringExtra("imgs_name"));
            //图片数据
            List<String> listBeen = intent.getStringArrayListExtra("imgs_been");
            // Clearing before addAll replaces any earlier contents instead of appending to them.
            mImgsBeen.clear();
            mImgsBeen.addAll(listBeen);

            // Called only after mImgsBeen is filled, so the adapter's first getCount already sees
            // the full list.
            initDongImgsData();
        }
    }

    /**
     * Pager adapter that recycles page views: destroyItem parks a detached view in mConvertView,
     * and the next instantiateItem takes it back instead of inflating a new one.
     */
    public class PhotoViewAdapter extends PagerAdapter {

        /**
         * Pool of detached page views waiting to be reused.
         */
        List<View> mConvertView = new ArrayList<>();

        @Override
        public int getCount() {
            return mImgsBeen == null ? 0 : mImgsBeen.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key object, so an identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View convertView;
            // Inflates only when the pool is empty, otherwise takes the oldest pooled view; the
            // null parent is fine because the view is added to the container below.
            if (mConvertView.size() == 0) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_dong_imgs, null);
            } else {
                convertView = mConvertView.remove(0);
            }

            final ImageView imageView = convertView.findViewById(R.id.iv_dong_logo);

            // Without a title extra the URL goes through the GlideUtils default loader with no
            // indicator; with a title, a bitmap request shows the loading indicator and both
            // callbacks below hide it.
            if (StringUtils.isNull(getIntent().getStringExtra("imgs_name")))
                GlideUtils.loadWithDefult(mImgsBeen.get(position), imageView);
            else {
                showLoading(mContext.getResources().getString(R.string.is_loading));

                Glide.with((Context) mContext).load(mImgsBeen.get(position)).asBitmap().into(new BitmapImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // Hides the indicator before the bitmap is shown, closing the showLoading
                        // call made for this page.
                        hintLoading();
                        imageView.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        // A failed load also hides the indicator, so it does not stay on screen.
                        hintLoading();
                    }
                });
            }

            // The view is added to the pager and returned as the key that isViewFromObject
            // compares against.
            container.addView(convertView);
            return convertView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
            // The removed view goes back into the pool for the next page that is created.
            mConvertView.add(view);
        }
    }

    @Override
    protected void initData() {
        super.initData();

    }

    private void initDongImgsData() {
        mViewPager.setAdapter(new PhotoViewAdapter());
        //间距
        float density = mContext.getResources().getDisplayMetrics().density;
        // The 15 dp page gap is converted to pixels; for example, a density of 2.0 gives 30 px
        // between pages.
        mViewPager.setPageMargin((int) (15 * density));

        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });

        // Opens on the requested image and falls back to index 0, the first image, when the extra
        // is missing.
        int page = getIntent().getIntExtra("imgs_page", 0);
        mViewPager.setCurrentItem(page);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Plays slide_bottom_in as the enter animation, with no animation for the outgoing screen.
        overridePendingTransition(R.anim.slide_bottom_in, 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Plays slide_bottom_out as this screen's exit animation when it pauses.
        overridePendingTransition(0, R.anim.slide_bottom_out);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_pins_imgs;
    }
}
