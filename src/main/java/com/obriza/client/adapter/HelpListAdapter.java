/*
 * Renders help entries as a numbered list in the adapter_help_list layout and forwards row taps to
 * an optional listener. The base adapter takes its row layout from getLayoutId and fills each row
 * through onBindHolder. Clicks are wired only if the listener is already set when a row binds, so
 * setOnLookClickListener must be called before the list is shown.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.HelpListBean;

import java.util.List;

public class HelpListAdapter extends BaseRecyclerAdapter<HelpListBean.DataBean> {

    public HelpListAdapter(Context context, List<HelpListBean.DataBean> mListBeen) {
        super(mListBeen);
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, HelpListBean.DataBean item) {
        // Only the first row shows the help icon; the else branch hides it again because a
        // recycled holder may still show the icon from position 0.
        if (position == 0) {
            holder.getView(R.id.iv_help_help).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_help_help).setVisibility(View.GONE);
        }
        // Titles are numbered from one, so position 2 shows "3." followed by the title.
        holder.getTextView(R.id.tv_help_name).setText((position + 1) + "." + item.getHelpTitle());
        if (mLookClickListener != null) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the root view and the bound position, so one listener serves every
                    // row.
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view), position);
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
        return R.layout.adapter_help_list;
    }
}
