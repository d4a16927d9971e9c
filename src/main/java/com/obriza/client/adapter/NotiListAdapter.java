/*
 * Lists notification records in adapter_noti_list rows showing title, content and creation time,
 * with an unread marker. A caller registers an OnLookClickListener to receive clicks on each row's
 * detail view, along with that row's position.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.NotiListBean;

import java.util.List;

public class NotiListAdapter extends BaseRecyclerAdapter<NotiListBean.DataBean.RecordsBean> {
    public NotiListAdapter(Context context, List<NotiListBean.DataBean.RecordsBean> mListBeen) {
        super(mListBeen);
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.adapter_noti_list;
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, NotiListBean.DataBean.RecordsBean dataBean) {
        holder.getTextView(R.id.tv_noti_name).setText(dataBean.getTitle());
        holder.getTextView(R.id.tv_noti_text).setText(dataBean.getContent());
        holder.getTextView(R.id.tv_noti_time).setText(dataBean.getCreateTime());
        // Only 0 counts as unread; any other isRead value, not just 1, hides the marker.
        if (dataBean.getIsRead() == 0) {
            holder.getView(R.id.tv_noti_read).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_noti_read).setVisibility(View.GONE);
        }
        // The listener is read at bind time, so it has to be set before rows are bound; rows bound
        // earlier get no click handler.
        if (mLookClickListener != null) {
            holder.getView(R.id.detail).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position passed is the one captured when this row was bound, together
                    // with the detail view itself.
                    mLookClickListener.onLookClick(holder.getView(R.id.detail), position);
                }
            });
        }
    }

    private OnLookClickListener mLookClickListener;

    public interface OnLookClickListener {
        void onLookClick(View view, int position);
    }

    public void setOnLookClickListener(OnLookClickListener listener) {
        this.mLookClickListener = listener;
    }
}
