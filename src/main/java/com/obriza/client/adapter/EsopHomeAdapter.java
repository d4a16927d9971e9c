/*
 * Displays product cards in a list. Each row shows a square product image, a divider line scaled
 * to the aspect ratio of its drawable, a name, and a price in a font loaded from an asset. Sizing
 * waits for layout: each image's height is fixed from its measured width in a one-shot
 * global-layout callback, and only after that is the picture loaded. Taps on the buy button and on
 * the row both go to one optional listener, along with the bound position.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.EsopHomeBean;
import com.obriza.client.utils.GlideUtils;

import java.util.List;

public class EsopHomeAdapter extends BaseRecyclerAdapter<EsopHomeBean.DataBean.RecordsBean> {

    /**
     * The context is stored so that the line callback can load the divider drawable, because that
     * callback runs after binding.
     */
    public EsopHomeAdapter(Context context, List<EsopHomeBean.DataBean.RecordsBean> mList) {
        super(mList);
        this.context = context;
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, final EsopHomeBean.DataBean.RecordsBean bean) {

        // The logo is made square: its height is set to its laid-out width, and only then is the
        // image loaded. Before layout the width is still unknown, so this work cannot run during
        // binding.
        final ImageView img = holder.getImageView(R.id.iv_good_logo);
        img.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The cast requires the layout to place the logo inside a LinearLayout, otherwise
                // it throws ClassCastException.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) img.getLayoutParams();
                lp.height = img.getWidth();
                img.setLayoutParams(lp);
                GlideUtils.loadWithDefult(bean.getImagePath(), holder.getImageView(R.id.iv_good_logo));

                // Removing the listener makes it run once per bind. Without this, every later
                // layout pass would reset the params and reload the image.
                img.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        final ImageView line = holder.getImageView(R.id.line);
        line.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The divider keeps the drawable's aspect ratio at the view's width. For a 750x40
                // drawable in a 375-pixel view: 375 * 40 / 750 = 20.
                Drawable mDrawable = ContextCompat.getDrawable(context, R.mipmap.icon_esop_home_line);
                int drawableWidth = mDrawable.getIntrinsicWidth();
                int drawableHeight = mDrawable.getIntrinsicHeight();
                int lineWidth = line.getWidth();
                // Multiplying before dividing keeps integer precision. Dividing first would
                // truncate 40 / 750 to 0.
                int lineHeight = lineWidth * drawableHeight / drawableWidth;

                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) line.getLayoutParams();
                lp.height = lineHeight;
                line.setLayoutParams(lp);
                line.setImageResource(R.mipmap.icon_esop_home_line);
                line.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        holder.getTextView(R.id.name).setText(bean.getName());
        holder.getTextView(R.id.money).setText(String.format("%s%s", "￥ ", bean.getSkuPrice()));
        // The typeface is built from the asset on every bind.
        holder.getTextView(R.id.money).setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font_nums.ttf"));

        // Click handlers are attached only if a listener was set before this row was bound. The
        // position is captured at bind time.
        if (mLookClickListener != null) {
            holder.getView(R.id.buy).setOnClickListener(v -> mLookClickListener.onLookClick(holder.getView(R.id.buy), position));
            holder.getView(R.id.ll_root_view).setOnClickListener(v -> mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view), position));
        }


    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_esop_home;
    }

    /**
     * Affects only rows bound after the call, because the listener is read in onBindHolder.
     */
    public void setOnLookClickListener(OnLookClickListener mLookClickListener) {
        this.mLookClickListener = mLookClickListener;
    }

    private OnLookClickListener mLookClickListener;
    private Context context;

    /**
     * The callback receives the tapped view, buy button or row root, so the receiver can tell them
     * apart by id.
     */
    public interface OnLookClickListener {
        void onLookClick(View v, int position);
    }
}
