/*
 * ViewFlipper that rotates notice rows with marquee in and out animations. Styled attributes read
 * at construction set the flip interval, animation duration, text size and colour, and whether a
 * page holds one or two items. Each set...Data method inflates one notice row per page, shows one
 * of the row's three sections and fills it from a list. It then hands the rows to setViews, which
 * replaces the children, wires clicks to the OnItemListener and starts flipping once there are at
 * least two pages.
 */
package com.obriza.client.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.obriza.client.R;
import com.obriza.client.bean.HomeNewsBean;
import com.obriza.client.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   ：通知
 * </pre>
 */
public class NoticeView extends ViewFlipper {
    /**
     * When false, the durations from the animation resources are kept and nvNoticeAnimDuration is
     * ignored.
     */
    private boolean isSetAnimDuration = false;
    private boolean isSingleLine = false;
    /**
     * Milliseconds between flips.
     */
    private int interval = 3000;
    private int animDuration = 1000;
    /**
     * Held in sp, since setTextSize(int) on TextView reads its argument as sp.
     */
    private int textSize = 12;
    private int textColor = Color.parseColor("#E0E0E0");
    /**
     * Items per page: 1 for single line, otherwise 2; used to count pages in the set...Data
     * methods.
     */
    private int itemCount = 2;
    private OnItemListener mListener;

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NoticeView,
                defStyleAttr, 0);
        if (a != null) {
            isSetAnimDuration = a.getBoolean(R.styleable.NoticeView_nvIsSetAnimDuration, false);
            isSingleLine = a.getBoolean(R.styleable.NoticeView_nvIsSingleLine, false);
            interval = a.getInteger(R.styleable.NoticeView_nvNoticeInterval, interval);
            animDuration = a.getInteger(R.styleable.NoticeView_nvNoticeAnimDuration, animDuration);
            if (a.hasValue(R.styleable.NoticeView_nvTextSize)) {
                // getDimension returns pixels, so dividing by scaledDensity gives sp; 36 px at a
                // scaled density of 3 becomes 12.
                textSize = (int) (a.getDimension(R.styleable.NoticeView_nvTextSize, textSize)
                        / context.getResources().getDisplayMetrics().scaledDensity);
            }
            textColor = a.getColor(R.styleable.NoticeView_nvTextColor, textColor);
            // The TypedArray is returned once every value has been read.
            a.recycle();
        }
        itemCount = isSingleLine ? 1 : 2;
        Animation animIn;
        Animation animOut;
        animIn = AnimationUtils.loadAnimation(context, R.anim.anim_marquee_in);
        animOut = AnimationUtils.loadAnimation(context, R.anim.anim_marquee_out);
        if (isSetAnimDuration) {
            animIn.setDuration(animDuration);
            animOut.setDuration(animDuration);
        }
        setInAnimation(animIn);
        setOutAnimation(animOut);
        setFlipInterval(interval);
    }

    /**
     * Set the views.
     *
     * @param views The view array.
     */
    public void setViews(final List<View> views) {
        // Null or empty input leaves the current pages unchanged.
        if (views == null || views.size() == 0) return;
        removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            // Copied into a final local so each listener reports its own page index.
            final int position = i;
            views.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // The value argument is always an empty string here.
                        mListener.onItem(position, "");
                    }
                }
            });
            // A view still attached elsewhere can't be added again, so its old parent is emptied
            // first; that removes every child of that parent, not just this view.
            ViewGroup viewParent = (ViewGroup) views.get(i).getParent();
            if (viewParent != null) {
                viewParent.removeAllViews();
            }
            addView(views.get(i));
        }
        // Flipping is started only with two or more pages.
        if (views.size() >= 2) {
            startFlipping();
        }
    }

    /**
     * Set the text will be displayed.
     *
     * @param list The text will be displayed.
     */
    public void setData(List<String> list) {
        if (list == null || list.size() == 0) return;
        List<View> views = new ArrayList<>();
        // Page count is the list size divided by itemCount, rounded up: 5 strings with itemCount 2
        // give 3 pages.
        int size = list.size() % itemCount == 0 ?
                list.size() / itemCount : list.size() / itemCount + 1;
        // j advances by itemCount, so in that example the pages show elements 0, 2 and 4; each
        // page holds only the element at j.
        for (int i = 0, j = 0; i < size; i++, j = j + itemCount) {
            // Inflated without a parent, so the layout parameters on the row's XML root are not
            // applied here.
            final LinearLayout marqueeView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_notice_view, null);
            // Text rows show only the name section; the user and goods sections are hidden.
            marqueeView.findViewById(R.id.tv_noti_name).setVisibility(VISIBLE);
            marqueeView.findViewById(R.id.ll_noti_mine).setVisibility(GONE);
            marqueeView.findViewById(R.id.ll_noti_good).setVisibility(GONE);
            ((TextView) marqueeView.findViewById(R.id.tv_noti_name)).setText(list.get(j));
            ((TextView) marqueeView.findViewById(R.id.tv_noti_name)).setTextColor(textColor);
            ((TextView) marqueeView.findViewById(R.id.tv_noti_name)).setTextSize(textSize);
            views.add(marqueeView);
        }
        setViews(views);
    }

    /**
     * 展示 我的用户中奖信息
     *
     * @param list The text will be displayed.
     */
    public void setUserData(List<HomeNewsBean.DataBean.ListUserWinDataBean> list) {
        if (list == null || list.size() == 0) return;
        List<View> views = new ArrayList<>();
        int size = list.size() % itemCount == 0 ?
                list.size() / itemCount : list.size() / itemCount + 1;
        for (int i = 0, j = 0; i < size; i++, j = j + itemCount) {
            final LinearLayout marqueeView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_notice_view, null);
            marqueeView.findViewById(R.id.tv_noti_name).setVisibility(GONE);
            marqueeView.findViewById(R.id.ll_noti_mine).setVisibility(VISIBLE);
            marqueeView.findViewById(R.id.ll_noti_good).setVisibility(GONE);
            // Same paging as setData; each page shows the user section with the avatar, phone and
            // coupon amount of the element at j.
            GlideUtils.loadWithDefult(list.get(j).getHeadImg(), (ImageView) marqueeView.findViewById(R.id.iv_mine_logo));
            ((TextView) marqueeView.findViewById(R.id.tv_mine_name)).setText(list.get(j).getUserPhone());
            ((TextView) marqueeView.findViewById(R.id.tv_mine_coin)).setText(list.get(j).getCashCouponAmount());

            views.add(marqueeView);
        }
        setViews(views);
    }


    /**
     * 展示 大额中奖商品信息
     *
     * @param list The text will be displayed.
     */
    public void setGoodData(List<HomeNewsBean.DataBean.ListBigGoodsDataBean> list) {
        if (list == null || list.size() == 0) return;
        List<View> views = new ArrayList<>();
        int size = list.size() % itemCount == 0 ?
                list.size() / itemCount : list.size() / itemCount + 1;
        for (int i = 0, j = 0; i < size; i++, j = j + itemCount) {
            final LinearLayout marqueeView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_notice_view, null);
            marqueeView.findViewById(R.id.tv_noti_name).setVisibility(GONE);
            marqueeView.findViewById(R.id.ll_noti_mine).setVisibility(GONE);
            marqueeView.findViewById(R.id.ll_noti_good).setVisibility(VISIBLE);
            GlideUtils.loadWithDefult(list.get(j).getImgPic(), (ImageView) marqueeView.findViewById(R.id.iv_good_logo));
            ((TextView) marqueeView.findViewById(R.id.tv_good_name)).setText(list.get(j).getName());
            ((TextView) marqueeView.findViewById(R.id.tv_good_coin)).setText("券后价￥"+list.get(j).getPostVolumePrice());
            views.add(marqueeView);
        }
        setViews(views);
    }

    /**
     * 展示 大牌推荐商家
     *
     * @param list The text will be displayed.
     */
    public void setShopData(List<HomeNewsBean.DataBean.ListHomeShopDataBean> list) {
        if (list == null || list.size() == 0) return;
        List<View> views = new ArrayList<>();
        int size = list.size() % itemCount == 0 ?
                list.size() / itemCount : list.size() / itemCount + 1;
        for (int i = 0, j = 0; i < size; i++, j = j + itemCount) {
            final LinearLayout marqueeView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_notice_view, null);
            marqueeView.findViewById(R.id.tv_noti_name).setVisibility(GONE);
            marqueeView.findViewById(R.id.ll_noti_mine).setVisibility(GONE);
            // Shops reuse the goods section, filling its image, name and coupon text from shop
            // fields.
            marqueeView.findViewById(R.id.ll_noti_good).setVisibility(VISIBLE);
            GlideUtils.loadWithDefult(list.get(j).getShopLogo(), (ImageView) marqueeView.findViewById(R.id.iv_good_logo));
            ((TextView) marqueeView.findViewById(R.id.tv_good_name)).setText(list.get(j).getShopName());
            ((TextView) marqueeView.findViewById(R.id.tv_good_coin)).setText(list.get(j).getShopCouponsName());
            views.add(marqueeView);
        }
        setViews(views);
    }

    /**
     * Chainable; the listener is read at click time, so it may be set before or after the data.
     */
    public NoticeView setListener(OnItemListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * 轮播条状态接口.
     */
    public interface OnItemListener {
        /**
         * position is the page index in the list given to setViews.
         */
        void onItem(int position, String value);
    }
}
