/*
 * Binds label chips. Each chip is a text view showing the label name in a font loaded from the
 * asset "font_yb.ttf". The mChouFens flag picks one of two style pairs, and each model's isSelect
 * flag picks the selected or unselected style within that pair. setChouFens only stores the flag,
 * so rows that are already bound keep their old look until they are bound again.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.graphics.Typeface;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.ChouFensBean;

import java.util.List;

public class ChouFen0Adapter extends BaseRecyclerAdapter<ChouFensBean.DataBean.ListLableBean> {

    private boolean mChouFens = false;

    public ChouFen0Adapter(Context context, List<ChouFensBean.DataBean.ListLableBean> list) {
        super(list);
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, ChouFensBean.DataBean.ListLableBean model) {

        holder.getTextView(R.id.tv_fens_name).setText(model.getLableName());
        // The typeface is created from the asset again on every bind, not cached.
        holder.getTextView(R.id.tv_fens_name).setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font_yb.ttf"));
        // Default mode (false): selected is white on shape_huos_done, unselected is gray on
        // shape_huos_back. True mode: selected is red on shape_logs_zuan, unselected is black on
        // shape_logs_code.
        if (!mChouFens) {
            if (model.isSelect()) {
                holder.getTextView(R.id.tv_fens_name).setBackgroundResource(R.drawable.shape_huos_done);
                holder.getTextView(R.id.tv_fens_name).setTextColor(mContext.getResources().getColor(R.color.color_white));
            } else {
                holder.getTextView(R.id.tv_fens_name).setBackgroundResource(R.drawable.shape_huos_back);
                holder.getTextView(R.id.tv_fens_name).setTextColor(mContext.getResources().getColor(R.color.color_gray));
            }
        } else {
            if (model.isSelect()) {
                holder.getTextView(R.id.tv_fens_name).setBackgroundResource(R.drawable.shape_logs_zuan);
                holder.getTextView(R.id.tv_fens_name).setTextColor(mContext.getResources().getColor(R.color.color_red));
            } else {
                holder.getTextView(R.id.tv_fens_name).setBackgroundResource(R.drawable.shape_logs_code);
                holder.getTextView(R.id.tv_fens_name).setTextColor(mContext.getResources().getColor(R.color.color_black));
            }
        }
    }

    public void setChouFens(boolean mChouFens) {
        this.mChouFens = mChouFens;
    }

    /**
     * The layout must contain tv_fens_name, the only view this adapter touches.
     */
    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_chou_fen0;
    }
}
