/*
 * Binds each task entry to a row that shows an icon and label chosen by the entry's type, the
 * coupon reward, and today's progress as both a bar and a count. onBindHolder runs once per row as
 * it is bound. It reads the listener stored by setOnLookClickListener at that moment, so a
 * listener set after rows are bound only takes effect once they are bound again. getLayoutId
 * returns the same layout for every view type.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.TaskLookBean;

import java.util.List;

public class TaskLookAdapter extends BaseRecyclerAdapter<TaskLookBean.DataBean.FromListBean> {

    private OnLookClickListener mLookClickListener;

    public TaskLookAdapter(Context context, List<TaskLookBean.DataBean.FromListBean> dataBeanX) {
        super(dataBeanX);
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, TaskLookBean.DataBean.FromListBean fromListBean) {
        // Only types 1, 2 and 3 set the icon and label; any other type leaves whatever icon and
        // label the recycled view held from its previous binding.
        switch (fromListBean.getType()) {
            case 1:
                holder.getImageView(R.id.iv_task_logo).setImageResource(R.drawable.ic_task_kans);
                holder.getTextView(R.id.tv_task_name).setText("看视频");
                break;
            case 2:
                holder.getImageView(R.id.iv_task_logo).setImageResource(R.drawable.ic_task_news);
                holder.getTextView(R.id.tv_task_name).setText("新闻资讯");
                break;
            case 3:
                holder.getImageView(R.id.iv_task_logo).setImageResource(R.drawable.ic_task_read);
                holder.getTextView(R.id.tv_task_name).setText("微信阅读");
                break;
        }
        // The reward text is a fixed prefix, then the raw coupon value, then a fixed suffix,
        // joined with no separators.
        holder.getTextView(R.id.tv_task_coin).setText(String.format("%s%s%s", "获得",
                fromListBean.getCashCoupon(), "元直购券"));
        ((ProgressBar) holder.getView(R.id.pb_task_nums)).setMax(fromListBean.getTodayTaskNum());
        ((ProgressBar) holder.getView(R.id.pb_task_nums)).setProgress(fromListBean.getTodayCompletedNum());
        // The count reads completed/total: 3 completed out of 5 shows "3/5", matching the bar
        // above, whose max is 5 and progress 3.
        holder.getTextView(R.id.tv_task_nums).setText(String.format("%s%s%s", fromListBean.getTodayCompletedNum(),
                "/", fromListBean.getTodayTaskNum()));
        // The icon depends on exact equality: 5 of 5 shows ic_task_none, while 4 of 5 shows
        // ic_task_done.
        if (fromListBean.getTodayCompletedNum() == fromListBean.getTodayTaskNum()) {
            holder.getImageView(R.id.iv_task_done).setImageResource(R.drawable.ic_task_none);
        } else {
            holder.getImageView(R.id.iv_task_done).setImageResource(R.drawable.ic_task_done);
        }
        // With no listener, no handler is installed, and a recycled root view keeps any handler
        // attached by an earlier binding.
        if (mLookClickListener != null) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured when the row was bound, and the root view
                    // is looked up again from the holder.
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view), position);
                }
            });
        }
    }

    public void setOnLookClickListener(OnLookClickListener lookClickListener) {
        mLookClickListener = lookClickListener;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_task_look;
    }

    /**
     * Receives the clicked view and the row position, so a caller can tell which row was tapped.
     */
    public interface OnLookClickListener {
        void onLookClick(View bar, int position);
    }

}
