/*
 * Binds per-user rows showing a head image, the user's phone number, today's task progress and a
 * creation time. Taps on a row's root view report that view and the row's position to the
 * listener, provided it was set before the row was bound.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.TaskNum2Bean;
import com.obriza.client.utils.GlideUtils;

import java.util.List;

public class TaskNum2Adapter extends BaseRecyclerAdapter<TaskNum2Bean.DataBean> {

    private OnLookClickListener mLookClickListener;

    public TaskNum2Adapter(Context context, List<TaskNum2Bean.DataBean> items) {
        super(items);
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, TaskNum2Bean.DataBean fromBean) {
        // The image is loaded through GlideUtils, which handles a missing URL.
        GlideUtils.loadWithDefult(fromBean.getHeadImg(), holder.getImageView(R.id.iv_task_logo));
        holder.getTextView(R.id.tv_task_name).setText(fromBean.getUserPhone());
        // A fixed prefix is followed by completed/total, so 2 completed out of 4 shows the prefix
        // then "2/4".
        holder.getTextView(R.id.tv_task_nums).setText(String.format("%s%s%s%s", "今日任务进度", fromBean.getTodayCompletedNum(), "/", fromBean.getTodayTaskNum()));
        holder.getTextView(R.id.tv_task_time).setText(fromBean.getCreateTime());
        // The listener is read when the row is bound, so setting it later needs the rows to be
        // bound again.
        if (mLookClickListener != null) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position was captured when the row was bound and is not read again on
                    // click.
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
        return R.layout.adapter_task_num2;
    }

    public interface OnLookClickListener {
        void onLookClick(View bar, int position);
    }

}
