/*
 * Binds category tabs. Each tab shows either a logo image or, when no usable image string exists,
 * its name text. Selection comes only from each model's isSelect flag: the selected tab gets one
 * background with red bold text, and the others get another background with black plain text. The
 * adapter never changes these flags; a caller must update them and rebind. Clicks are passed, with
 * the bound position, to the listener set through setOnLookClickListener, provided it was set
 * before binding.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.CateTabsBean;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.StringUtils;

import java.util.List;

public class CateTabsAdapter extends BaseRecyclerAdapter<CateTabsBean.DataBean> {

    private OnLookClickListener mLookClickListener;

    public CateTabsAdapter(Context context, List<CateTabsBean.DataBean> list) {
        super(list);
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, CateTabsBean.DataBean model) {
        // An image string rejected by StringUtils.isNull, or one containing "null" anywhere (for
        // example a URL ending in "/null"), counts as missing, so the name text is shown in place
        // of the logo.
        if (StringUtils.isNull(model.getImgPic()) || StringUtils.isContain(model.getImgPic(), "null")) {
            holder.getView(R.id.iv_cate_logo).setVisibility(View.GONE);
            holder.getView(R.id.tv_cate_name).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_cate_name).setText(model.getName());
        } else {
            holder.getView(R.id.iv_cate_logo).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_cate_name).setVisibility(View.GONE);

            GlideUtils.loadWithDefult(model.getImgPic(), holder.getImageView(R.id.iv_cate_logo));
        }

        // Both branches set the background, color, size and typeface, so a recycled row cannot
        // keep the other state. The text styling is applied even when the text view is hidden, so
        // it is already right if that row later switches to text mode.
        if (model.isSelect()) {
            holder.getView(R.id.ll_root_view).setBackgroundResource(R.drawable.ic_cate_back1);
            holder.getTextView(R.id.tv_cate_name).setTextColor(mContext.getResources().getColor(R.color.color_red));
            holder.getTextView(R.id.tv_cate_name).setTextSize(12f);
            holder.getTextView(R.id.tv_cate_name).setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            holder.getView(R.id.ll_root_view).setBackgroundResource(R.drawable.ic_cate_back0);
            holder.getTextView(R.id.tv_cate_name).setTextColor(mContext.getResources().getColor(R.color.color_black));
            holder.getTextView(R.id.tv_cate_name).setTextSize(12f);
            holder.getTextView(R.id.tv_cate_name).setTypeface(Typeface.DEFAULT);
        }

        // The handler is attached only when a listener exists at bind time; it reports the
        // position captured at bind.
        if (mLookClickListener != null) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view), position);
                }
            });
        }
    }

    public interface OnLookClickListener {
        void onLookClick(View view, int position);
    }

    public void setOnLookClickListener(OnLookClickListener lookClickListener) {
        this.mLookClickListener = lookClickListener;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_cate_tabs;
    }
}
