/*
 * Shows the invite screen: four swipeable poster pages, each combining a background drawable with
 * a QR code of the user's invite link, plus a row of dots that tracks the current page. initView
 * builds the link from the stored "mineCode" and sets up MyPagerAdapter and the dots. The adapter
 * starts an AsyncTask for each page, and the finished image is cached in main by page index;
 * onViewClicked saves the cached image of the current page. imgs, main and subs are all indexed by
 * page position, so their lengths must match.
 */
package com.obriza.client.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.utils.AnimHelper;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.ShareUtils;
import com.obriza.client.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:邀请好友界面
 */
public class InviteCodeActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.ll_guide_dian)
    LinearLayout mLlGuideDian;

    /**
     * Stays null when no "mineCode" is stored, in which case onViewClicked refuses both buttons.
     */
    private String mInviteLink;

    private int[] imgs = new int[]{
            R.drawable.iv_invite_res0,
            R.drawable.iv_invite_res1,
            R.drawable.iv_invite_res2,
            R.drawable.iv_invite_res3
    };

    /**
     * 主体位图
     */
    private Bitmap[] main = new Bitmap[4];

    /**
     * Per-page value passed to ShareUtils.drawLogo together with that page's background and QR
     * code.
     */
    private int[] subs = new int[]{80, 90, 120, 220};

    @Override
    protected int initLayout() {
        return R.layout.activity_invite_code;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessBody();
        setBaseMain("邀请好友");
        String codeStr = SPUtils.getString(mContext, "mineCode", "");
        if (!StringUtils.isNull(codeStr)) {
            mInviteLink = String.format("%s%s%s",
                    "https://user.invite-page.example/static/Zemi/aboutUs/index.html"
                    , "/#/Registersprand?invitecode=", codeStr);
        }
        // The listener and dots are set after the adapter, and the dots start with the first one
        // selected, matching the pager's initial page.
        mViewPager.setAdapter(new MyPagerAdapter());
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setGuideDianView(position);
            }
        });
        addGuideDianView();
    }

    /**
     * 初始化导航点
     */
    private void addGuideDianView() {
        mLlGuideDian.removeAllViews();
        for (int i = 0; i < imgs.length; i++) {
            ImageView view = new ImageView(mContext);
            view.setImageResource(R.drawable.point_normal);
            mLlGuideDian.addView(view);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            // Layout params exist only once the view has been added, which is why each dot's 10 dp
            // left margin is set after addView.
            params.leftMargin = CommonUtils.dp2px(mContext, 10);
        }
        //默认选中第一个位置
        ImageView guideDianone = (ImageView) mLlGuideDian.getChildAt(0);
        // imgs is not empty, so child 0 exists.
        guideDianone.setImageResource(R.drawable.point_select);
    }

    /**
     * 设置点的样式
     *
     * @param position
     */
    private void setGuideDianView(int position) {
        // Keeps the index within the dot range; with four pages, a position of 5 would map to dot
        // 1.
        int dian = position % imgs.length;
        int chileCount = mLlGuideDian.getChildCount();
        for (int i = 0; i < chileCount; i++) {
            ImageView guideDian = (ImageView) mLlGuideDian.getChildAt(i);
            if (i == dian) {
                guideDian.setImageResource(R.drawable.point_select);
            } else {
                guideDian.setImageResource(R.drawable.point_normal);
            }
        }
    }

    /**
     * ZXing方式生成二维码图片
     */
    private void encodeQRCode(final String inviteLink, final Bitmap bgBitmap, final ImageView logoImageView,
                              final int index) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                // The QR bitmap is 100 dp wide and is encoded in black off the main thread.
                int QR_WIDTH = CommonUtils.dip2px(mContext, 100);
                return QRCodeEncoder.syncEncodeQRCode(inviteLink, QR_WIDTH, Color.BLACK);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // The view may have been reused for another page meanwhile.
                boolean bound = Integer.valueOf(index).equals(logoImageView.getTag());
                // A finished image is cached even when the view now shows another page, so a later
                // instantiateItem can reuse it. When encoding yields null, the plain background is
                // shown instead and nothing is cached, so the next instantiation encodes again.
                if (bitmap != null) {
                    Bitmap roundBitmap = ShareUtils.drawLogo(mContext, bgBitmap, bitmap,
                            subs[index]);
                    main[index] = roundBitmap;
                    if (bound) {
                        logoImageView.setImageBitmap(roundBitmap);
                    }
                } else if (bound) {
                    logoImageView.setImageBitmap(bgBitmap);
                }
            }
        }.execute();
    }

    @OnClick({R.id.tv_invite_sare, R.id.tv_invite_save})
    public void onViewClicked(View view) {
        // Without an invite link, both buttons shake the pager and show a toast instead of acting.
        if (StringUtils.isNull(mInviteLink)) {
            AnimHelper.doMoveHorizontal(mViewPager, 10, 500);
            showToast("暂无邀请码");
            return;
        }
        // Only the current page's cached poster is used, and it stays null until that page's
        // encoding has finished.
        Bitmap bitmap = main[mViewPager.getCurrentItem()];
        if (view.getId() == R.id.tv_invite_save) {
            if (bitmap == null) {
                showToast("图片生成中，请稍后");
                return;
            }
            showSuccess("已保存至相册");
            ShareUtils.downFile(mContext, bitmap);
        }
    }

    /**
     * Recycles page views: destroyed pages go into convertViews, and instantiateItem takes a view
     * from there before inflating a new one.
     */
    private class MyPagerAdapter extends PagerAdapter {

        List<View> convertViews = new ArrayList<>();

        @Override
        public int getCount() {
            return imgs == null ? 0 : imgs.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View convertView;
            if (convertViews.size() == 0) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_invite_code, null);
            } else {
                convertView = convertViews.get(0);
                convertViews.remove(0);
            }
            ImageView logoImageView = convertView.findViewById(R.id.iv_invite_logo);
            // The tag records which page this view now shows, so the encodeQRCode result can skip
            // a view that has since been reused.
            logoImageView.setTag(position);
            // Pages without a cached poster decode their background and start encoding, while
            // cached pages show their poster at once.
            if (main[position] == null) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), imgs[position]);
                encodeQRCode(mInviteLink, bitmap, logoImageView, position);
            } else {
                logoImageView.setImageBitmap(main[position]);
            }
            container.addView(convertView);
            return convertView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View convertView = (View) object;
            container.removeView(convertView);
            convertViews.add(convertView);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
