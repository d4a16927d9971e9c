/*
 * Binds order-rebate rows: a fixed logo, the order number, the source platform's icon and name,
 * and a set of optional rows whose visibility depends on the order status. Every optional row is
 * hidden first, and the status switch then reveals only those that apply, so a recycled view never
 * keeps rows from its earlier record. Taps on the row and on the logo both reach the same
 * OnLookClickListener, which tells them apart by the view passed in.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.YuesFansBean;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.StringUtils;

import java.util.List;

public class YuesFansAdapter extends BaseRecyclerAdapter<YuesFansBean.DataBean.RecordsBean> {

    private OnLookClickListener mLookClickListener;

    public YuesFansAdapter(Context context, List<YuesFansBean.DataBean.RecordsBean> dataSet) {
        super(dataSet);
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, YuesFansBean.DataBean.RecordsBean bean) {
        GlideUtils.loadWithDefult(R.drawable.ic_fans_logo, holder.getImageView(R.id.iv_yues_logo));
        holder.getTextView(R.id.tv_yues_name).setText(bean.getOrderNo());
        // Hides the divider on the last row only: with five items, position 4 hides it and
        // positions 0 to 3 show it.
        holder.setViewGone(R.id.line, (position == mItems.size() - 1));

        //平台类型 -- 0京东 1淘宝 2拼多多
        switch (bean.getOrderSource()) {
            // An order source other than 0, 1 or 2 has no branch, so a recycled row keeps the
            // previous platform icon and name.
            case 0:
                holder.getImageView(R.id.iv_yues_type).setImageResource(R.drawable.ic_fans_jing);
                holder.getTextView(R.id.tv_yues_type).setText("京东");
                break;
            case 1:
                holder.getImageView(R.id.iv_yues_type).setImageResource(R.drawable.ic_fans_taos);
                holder.getTextView(R.id.tv_yues_type).setText("淘宝");
                break;
            case 2:
                holder.getImageView(R.id.iv_yues_type).setImageResource(R.drawable.ic_fans_pins);
                holder.getTextView(R.id.tv_yues_type).setText("拼多多");
                break;
        }

        holder.getTextView(R.id.tv_yues_coin).setText(String.format("%s%s", "￥", bean.getRebateAmount()));
        holder.getTextView(R.id.tv_yues_time0).setText(bean.getRebateTime());
        holder.getTextView(R.id.tv_yues_time1).setText(bean.getConfirmTime());
        holder.getTextView(R.id.tv_yues_time2).setText(bean.getOrderTime());
        // This reset must run before the status switch; it lets each case only turn rows on.
        holder.getView(R.id.ll_yues_coin).setVisibility(View.GONE);
        holder.getView(R.id.ll_yues_time0).setVisibility(View.GONE);
        holder.getView(R.id.ll_yues_fail).setVisibility(View.GONE);
        holder.getView(R.id.ll_yues_time1).setVisibility(View.GONE);
        holder.getView(R.id.ll_yues_time2).setVisibility(View.GONE);
        //按订单状态显示对应的行
        switch (bean.getStatus()) {
            // Status 0 shows only the order time. Status 1 adds the confirm time and, when content
            // is present, the failure text. Status 2 shows the amount plus the confirm and order
            // times. Status 3 shows all of these plus the rebate time. Any other status leaves
            // every optional row hidden.
            case 0:
                holder.getView(R.id.ll_yues_time2).setVisibility(View.VISIBLE);
                break;
            case 1:
                if(!StringUtils.isNull(bean.getContent())){
                    holder.getView(R.id.ll_yues_fail).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.tv_yues_fail).setText(bean.getContent());
                }else
                    holder.getView(R.id.ll_yues_fail).setVisibility(View.GONE);

                holder.getView(R.id.ll_yues_time1).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_yues_time2).setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.getView(R.id.ll_yues_coin).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_yues_time1).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_yues_time2).setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.getView(R.id.ll_yues_coin).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_yues_time0).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_yues_time1).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_yues_time2).setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // Both handlers are attached only if the listener was set before this bind, and each
        // reports the position captured at bind time.
        if (mLookClickListener != null) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view), position);
                }
            });
            holder.getView(R.id.iv_yues_logo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.iv_yues_logo), position);
                }
            });
        }
    }

    public void setOnLookClickListener(OnLookClickListener onLookClickListener) {
        this.mLookClickListener = onLookClickListener;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_yues_fans;
    }

    public interface OnLookClickListener {
        void onLookClick(View itemView, int position);
    }

}
