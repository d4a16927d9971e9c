/*
 * Draws one step of a numbered task track for each item. The item type picks a small icon, the row
 * position picks a head, body or foot segment, and the completion flag picks the done or not-done
 * variant of that segment. The label shows the 1-based step number.
 */
package com.obriza.client.adapter;

import android.content.Context;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.TaskLookBean;

import java.util.List;

public class TaskLineAdapter extends BaseRecyclerAdapter<TaskLookBean.DataBean.FromBean> {

    public TaskLineAdapter(Context context, List<TaskLookBean.DataBean.FromBean> list) {
        super(list);
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, TaskLookBean.DataBean.FromBean item) {

        // Types 1 to 3 map to ic_task_type0 to ic_task_type2; any other type leaves the image that
        // a recycled row already had.
        switch (item.getType()) {
            case 1:
                holder.getImageView(R.id.iv_task_type).setImageResource(R.drawable.ic_task_type0);
                break;
            case 2:
                holder.getImageView(R.id.iv_task_type).setImageResource(R.drawable.ic_task_type1);
                break;
            case 3:
                holder.getImageView(R.id.iv_task_type).setImageResource(R.drawable.ic_task_type2);
                break;
        }

        if (position == 0) {
            if (item.isIsComplete()) {
                holder.getImageView(R.id.iv_task_logo).setImageResource(R.drawable.ic_task_head1);
            } else {
                holder.getImageView(R.id.iv_task_logo).setImageResource(R.drawable.ic_task_head0);
            }
        } else if (position == 13) {
            if (item.isIsComplete()) {
                holder.getImageView(R.id.iv_task_logo).setImageResource(R.drawable.ic_task_foot1);
            } else {
                holder.getImageView(R.id.iv_task_logo).setImageResource(R.drawable.ic_task_foot0);
            }
        } else {
            if (item.isIsComplete()) {
                holder.getImageView(R.id.iv_task_logo).setImageResource(R.drawable.ic_task_body1);
            } else {
                holder.getImageView(R.id.iv_task_logo).setImageResource(R.drawable.ic_task_body0);
            }
        }

        // position + 1 makes the label 1-based, so the first row reads "1" and row 13 reads "14".
        holder.getTextView(R.id.tv_task_name).setText(String.format("%s", position + 1));
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_task_line;
    }
}
