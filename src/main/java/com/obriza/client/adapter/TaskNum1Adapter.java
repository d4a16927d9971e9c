/*
 * Binds coupon records that belong to other users: each row loads the record's head image, then
 * shows the user's nickname joined to a label chosen by type, the coupon amount with a plus sign,
 * and the creation time. All rows share one layout, and the click listener is read each time a row
 * is bound.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.TaskNum1Bean;
import com.obriza.client.utils.GlideUtils;

import java.util.List;

public class TaskNum1Adapter extends BaseRecyclerAdapter<TaskNum1Bean.DataBean.FromBean.RecordsBean> {

    private OnLookClickListener mLookClickListener;

    public TaskNum1Adapter(Context context, List<TaskNum1Bean.DataBean.FromBean.RecordsBean> items) {
        super(items);
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, TaskNum1Bean.DataBean.FromBean.RecordsBean fromBean) {
        // The head image goes through GlideUtils.loadWithDefult, which decides how an empty or
        // failed image is shown.
        GlideUtils.loadWithDefult(fromBean.getHeadImg(), holder.getImageView(R.id.iv_task_logo));
        // The nickname is placed directly before the type-specific text with no separator; types
        // other than 1, 2 and 3 leave the previous text in place.
        switch (fromBean.getType()) {
            case 1:
                holder.getTextView(R.id.tv_task_name).setText(String.format("%s%s", fromBean.getPtNickName(), "看视频赚直购券"));
                break;
            case 2:
                holder.getTextView(R.id.tv_task_name).setText(String.format("%s%s", fromBean.getPtNickName(), "阅读新闻资讯赚直购券"));
                break;
            case 3:
                holder.getTextView(R.id.tv_task_name).setText(String.format("%s%s", fromBean.getPtNickName(), "微信阅读直购券"));
                break;
        }
        // The amount gets a leading plus sign, so 12 shows as "+12".
        holder.getTextView(R.id.tv_task_nums).setText(String.format("%s%s", "+", fromBean.getCashCoupon()));
        // The creation time is shown as supplied.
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
     * Rows already bound keep whatever handler state they had until they are bound again.
     */
    public void setOnLookClickListener(OnLookClickListener lookClickListener) {
        mLookClickListener = lookClickListener;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_task_num1;
    }

    /**
     * Receives the clicked view and the row's position.
     */
    public interface OnLookClickListener {
        void onLookClick(View bar, int position);
    }

}
