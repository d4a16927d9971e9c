/*
 * Binds coupon-earning records to rows showing a label chosen by record type, the coupon amount
 * with a leading plus sign, and the record's creation time. A single layout serves every view
 * type. The listener stored by setOnLookClickListener is checked each time a row is bound.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.TaskNum0Bean;

import java.util.List;

public class TaskNum0Adapter extends BaseRecyclerAdapter<TaskNum0Bean.DataBean.FromBean.RecordsBean> {

    private OnLookClickListener mLookClickListener;

    public TaskNum0Adapter(Context context, List<TaskNum0Bean.DataBean.FromBean.RecordsBean> items) {
        super(items);
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, TaskNum0Bean.DataBean.FromBean.RecordsBean fromBean) {
        // Only types 1, 2 and 3 set the label; any other type keeps the text left from the view's
        // previous binding.
        switch (fromBean.getType()) {
            case 1:
                holder.getTextView(R.id.tv_task_name).setText("看视频赚直购券");
                break;
            case 2:
                holder.getTextView(R.id.tv_task_name).setText("阅读新闻资讯赚直购券");
                break;
            case 3:
                holder.getTextView(R.id.tv_task_name).setText("微信阅读直购券");
                break;
        }
        // A coupon value of 5 is shown as "+5".
        holder.getTextView(R.id.tv_task_nums).setText(String.format("%s%s", "+", fromBean.getCashCoupon()));
        // The creation time is shown exactly as the record supplies it, with no parsing or
        // formatting.
        holder.getTextView(R.id.tv_task_time).setText(fromBean.getCreateTime());
        if (mLookClickListener != null) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    /**
     * The stored listener only affects rows bound after this call.
     */
    public void setOnLookClickListener(OnLookClickListener lookClickListener) {
        mLookClickListener = lookClickListener;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_task_num0;
    }

    public interface OnLookClickListener {
        void onLookClick(View bar, int position);
    }

}
