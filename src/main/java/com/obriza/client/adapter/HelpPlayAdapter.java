/*
 * Renders help videos as numbered rows with a cover image in the adapter_help_play layout. Taps on
 * a row's root view and on its tv_help_fens view both go to one optional listener. That listener
 * must be set before rows bind, because clicks are wired only when it is non-null at bind time.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.HelpListBean;
import com.obriza.client.utils.GlideUtils;

import java.util.List;

public class HelpPlayAdapter extends BaseRecyclerAdapter<HelpListBean.DataBean> {

    public HelpPlayAdapter(Context context, List<HelpListBean.DataBean> mListBeen) {
        super(mListBeen);
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, HelpListBean.DataBean item) {
        // Numbering starts at one, so position 0 shows "1." before the title.
        holder.getTextView(R.id.tv_help_name).setText((position + 1) + "." + item.getHelpTitle());
        // The cover image comes from the item's video image address and is loaded through
        // GlideUtils.
        GlideUtils.loadWithDefult(item.getVideoImg(), holder.getImageView(R.id.iv_help_cove));
        if (mLookClickListener != null) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view), position);
                }
            });
            // The tv_help_fens view gets its own handler that passes that view, so the listener
            // can tell the two taps apart by view id.
            holder.getView(R.id.tv_help_fens).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.tv_help_fens), position);
                }
            });

        }
    }

    private OnLookClickListener mLookClickListener;

    public void setOnLookClickListener(OnLookClickListener mLookClickListener) {
        this.mLookClickListener = mLookClickListener;
    }

    public interface OnLookClickListener {
        void onLookClick(View view, int position);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_help_play;
    }
}
