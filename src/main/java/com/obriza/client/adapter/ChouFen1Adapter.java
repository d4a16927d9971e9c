/*
 * Binds category chips with the same two-mode, selected/unselected styling as the label chip
 * adapter, but shows getCategoryName and sets no custom typeface. The mChouFens flag and each
 * model's isSelect flag together choose the background drawable and text color. Changing the flag
 * through setChouFens affects only rows bound afterwards.
 */
package com.obriza.client.adapter;

import android.content.Context;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.ChouFensBean;

import java.util.List;

public class ChouFen1Adapter extends BaseRecyclerAdapter<ChouFensBean.DataBean.ListCategoryBean> {

    private boolean mChouFens = false;

    public ChouFen1Adapter(Context context, List<ChouFensBean.DataBean.ListCategoryBean> list) {
        super(list);
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, ChouFensBean.DataBean.ListCategoryBean model) {

        // No typeface is set here, so the text uses whatever the layout defines.
        holder.getTextView(R.id.tv_fens_name).setText(model.getCategoryName());

        // Example: with mChouFens true and isSelect false, the chip gets shape_logs_code with
        // black text. With both false, it gets shape_huos_back with gray text.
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

    /**
     * Only stores the mode; the caller must rebind the list for it to show.
     */
    public void setChouFens(boolean mChouFens) {
        this.mChouFens = mChouFens;
    }

    @Override
    protected int getLayoutId(int viewType) {
        // This reuses the label adapter's layout, so both adapters depend on the same tv_fens_name
        // view.
        return R.layout.adapter_chou_fen0;
    }
}
