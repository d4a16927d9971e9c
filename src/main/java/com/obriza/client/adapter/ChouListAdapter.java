/*
 * Fills each row of a recycler list with one activity or order record. The row shows the shop
 * header, the activity image and name, times, the paid price and a struck-through list price. For
 * join type 1 the status is first reduced to one of three group states: waiting, formed or not
 * formed. Each state then reveals its own block, either the join-progress block or the
 * prize/coupon line. Any other join type shows a direct-purchase state driven by the logistics
 * status. Every optional block is hidden before the branches run, so a reused row never keeps
 * views from its previous record. Clicks on the row and its buttons all go to one listener.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.ProgressBar;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.ChouListBean;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.widget.StarBarView;

import java.util.List;

/**
 * Each item is a record from a paged response, and the base class supplies the row layout and
 * holder lookup.
 */
public class ChouListAdapter extends BaseRecyclerAdapter<ChouListBean.DataBean.PageBean.RecordsBean> {

    public ChouListAdapter(Context context, List<ChouListBean.DataBean.PageBean.RecordsBean> data) {
        super(data);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_chou_list;
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, final int position, ChouListBean.DataBean.PageBean.RecordsBean data) {
        GlideUtils.loadWithDefult(data.getShopLogo(), holder.getImageView(R.id.iv_chou_goto));
        holder.getTextView(R.id.tv_chou_goto).setText(data.getShopName());
        StarBarView starBarView = (StarBarView) holder.getView(R.id.sb_chou_zuan);
        // The star bar is filled straight from the record's level number.
        starBarView.setStarRating(data.getLevelNumber());
        GlideUtils.loadWithDefult(data.getLevelImg(), holder.getImageView(R.id.iv_chou_leve));
        // The diamond badge shows only when isDiamonds is exactly 1; any other value hides it.
        holder.getView(R.id.iv_chou_zuan).setVisibility(data.getIsDiamonds() == 1 ? View.VISIBLE : View.GONE);

        GlideUtils.loadWithDefult(data.getActivityImg(), holder.getImageView(R.id.iv_chou_logo));
        holder.getTextView(R.id.tv_chou_name).setText(data.getActivityName());
        holder.getTextView(R.id.tv_chou_pays).setText(data.getCreateTime());
        // The time row defaults to the end time, but every branch below writes its own value over
        // it. The one exception is a join-type-1 record whose mapped status is not 1, 2 or 3, such
        // as 0.
        holder.getTextView(R.id.tv_chou_kais).setText(data.getEndTime());
        // The ￥ sign is prepended to whatever the getter returns, so a pay amount of 19.9 shows as
        // "￥19.9".
        holder.getTextView(R.id.tv_chou_coin).setText(String.format("%s%s", "￥", data.getPayAmount()));
        holder.getTextView(R.id.tv_chou_yuan).setText(String.format("%s%s", "￥", data.getJdPrice()));
        // The strike-through flag is set on the view's own paint, so it stays on the reused view.
        holder.getTextView(R.id.tv_chou_yuan).getPaint().setStrikeThruText(true);

        // These views are hidden on every bind so that each branch only has to make its own views
        // visible.
        holder.getView(R.id.ll_chou_nums).setVisibility(View.GONE);
        holder.getView(R.id.ll_chou_quan).setVisibility(View.GONE);
        holder.getView(R.id.tv_chou_done).setVisibility(View.GONE);
        holder.getView(R.id.tv_chou_look).setVisibility(View.GONE);
        holder.getView(R.id.tv_chou_shou).setVisibility(View.GONE);
        holder.getView(R.id.tv_chou_pins).setVisibility(View.GONE);
        // The status is mapped in a local, so the bean keeps the server's value and a row bound
        // again maps the same way. For status 2, joinStatus 1 maps to 1 (waiting) and joinStatus 4
        // maps to 3 (not formed).
        int couponsStatus = data.getCouponsStatus();
        if (couponsStatus == 2) {
            if (data.getJoinStatus() == 1) {
                couponsStatus = 1;
            }
            if (data.getJoinStatus() == 4) {
                couponsStatus = 3;
            }
        }
        // Any status of 4 or more is shown as formed. For example, 6 becomes 2. A value already
        // remapped to 3 above is not touched here.
        if (couponsStatus >= 4) {
            couponsStatus = 2;
        }

        // Join type 1 runs the group state machine; every other join type takes the
        // direct-purchase path further down.
        if (data.getJoinType() == 1) {//拼团
            if (couponsStatus == 1) {//待成团
                holder.getView(R.id.ll_chou_nums).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_chou_done).setVisibility(View.VISIBLE);

                // In the waiting state the time row is labelled as the end time and shows the end
                // time.
                holder.getTextView(R.id.tv_chou_time).setText("结束时间");
                holder.getTextView(R.id.tv_chou_kais).setText(data.getEndTime());
                ((ProgressBar) holder.getView(R.id.pb_chou_nums)).setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_red));
                ((ProgressBar) holder.getView(R.id.pb_chou_nums)).setMax(data.getParticipationCount());
                ((ProgressBar) holder.getView(R.id.pb_chou_nums)).setProgress(data.getJoinCount());
                // This builds joined/required followed by the people unit, e.g. "3/5人".
                holder.getTextView(R.id.tv_chou_nums).setText(String.format("%s%s%s%s", data.getJoinCount(), "/", data.getParticipationCount(), "人"));

                holder.getTextView(R.id.tv_chou_tips).setText("待成团");
                holder.getTextView(R.id.tv_chou_tips).setTextColor(Color.parseColor("#FFC300"));
            } else if (couponsStatus == 2) {//已成团
                holder.getView(R.id.ll_chou_quan).setVisibility(View.VISIBLE);

                // Once the group has formed, the time row is labelled as the draw time and shows
                // the start time instead.
                holder.getTextView(R.id.tv_chou_time).setText("开奖时间");
                holder.getTextView(R.id.tv_chou_kais).setText(data.getStartTime());

                // Only joinStatus 2 counts as a win; every other value takes the not-won branch.
                if (data.getJoinStatus() == 2) {//已中奖
                    // Logistics status 1 is awaiting shipment and 2 is awaiting receipt, and 2
                    // also reveals the receive button. Statuses 3 and 4 both show as completed.
                    switch (data.getLogisticsStatus()) {
                        case 1:
                            holder.getTextView(R.id.tv_chou_tips).setText("已中奖-待发货");
                            holder.getTextView(R.id.tv_chou_tips).setTextColor(Color.parseColor("#FA5151"));
                            break;
                        case 2:
                            if (data.getLogisticsType() == 0) {
                                holder.getView(R.id.tv_chou_look).setVisibility(View.GONE);
                                holder.getView(R.id.tv_chou_shou).setVisibility(View.VISIBLE);
                            } else {
                                holder.getView(R.id.tv_chou_look).setVisibility(View.GONE);
                                holder.getView(R.id.tv_chou_shou).setVisibility(View.VISIBLE);
                            }
                            holder.getTextView(R.id.tv_chou_tips).setText("已中奖-待收货");
                            holder.getTextView(R.id.tv_chou_tips).setTextColor(Color.parseColor("#FA5151"));
                            break;
                        case 3:
                        case 4:
                            holder.getTextView(R.id.tv_chou_tips).setText("已中奖-已完成");
                            holder.getTextView(R.id.tv_chou_tips).setTextColor(Color.parseColor("#FA5151"));
                            break;
                    }
                    // This picks the prize line. Average type 1 shows the activity name. Type 2
                    // adds the diamond coupon amount only when isDiamonds is 1, e.g. "Name + 钻石券
                    // ￥5". Any other type shows just the name.
                    if (data.getAverageType() == 1) {
                        holder.getTextView(R.id.tv_chou_quan).setText(data.getActivityName());
                    } else if (data.getAverageType() == 2) {
                        if (data.getIsDiamonds() == 1) {
                            holder.getTextView(R.id.tv_chou_quan).setText(String.format("%s + 钻石券 ￥%s", data.getActivityName(), data.getDiamondsAmount()));
                        } else {
                            holder.getTextView(R.id.tv_chou_quan).setText(data.getActivityName());
                        }
                    } else {
                        holder.getTextView(R.id.tv_chou_quan).setText(data.getActivityName());
                    }
                } else {
                    // A non-winning entry gets a consolation coupon line. Average type 1 shows a
                    // deduction coupon, plus a diamond coupon when isDiamonds is 1. Type 2 shows a
                    // direct-purchase coupon of cashAmount. Other types show the deduction coupon
                    // alone.
                    holder.getTextView(R.id.tv_chou_tips).setText("未中奖");
                    holder.getTextView(R.id.tv_chou_tips).setTextColor(Color.parseColor("#00B578"));
                    if (data.getAverageType() == 1) {
                        if (data.getIsDiamonds() == 1) {
                            holder.getTextView(R.id.tv_chou_quan).setText(String.format("抵扣券 ￥%s + 钻石券 ￥%s", data.getDiscountAmount(), data.getDiamondsAmount()));
                        } else {
                            holder.getTextView(R.id.tv_chou_quan).setText(String.format("抵扣券 ￥%s", data.getDiscountAmount()));
                        }
                    } else if (data.getAverageType() == 2) {
                        holder.getTextView(R.id.tv_chou_quan).setText(String.format("直购券 ￥%s", data.getCashAmount()));
                    } else {
                        holder.getTextView(R.id.tv_chou_quan).setText(String.format("抵扣券 ￥%s", data.getDiscountAmount()));
                    }
                }
            } else if (couponsStatus == 3) {//未成团
                // The not-formed state reuses the progress block with a different drawable, but
                // without the done button that the waiting state shows.
                holder.getView(R.id.ll_chou_nums).setVisibility(View.VISIBLE);

                holder.getTextView(R.id.tv_chou_time).setText("结束时间");
                holder.getTextView(R.id.tv_chou_kais).setText(data.getEndTime());
                ((ProgressBar) holder.getView(R.id.pb_chou_nums)).setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_guos));
                ((ProgressBar) holder.getView(R.id.pb_chou_nums)).setMax(data.getParticipationCount());
                ((ProgressBar) holder.getView(R.id.pb_chou_nums)).setProgress(data.getJoinCount());
                holder.getTextView(R.id.tv_chou_nums).setText(String.format("%s%s%s%s", data.getJoinCount(), "/", data.getParticipationCount(), "人"));

                holder.getTextView(R.id.tv_chou_tips).setText("未成团");
                holder.getTextView(R.id.tv_chou_tips).setTextColor(Color.parseColor("#73000000"));
            }
        } else {//直购
            // Direct purchases label the time row as the order time and show the creation time.
            holder.getTextView(R.id.tv_chou_time).setText("下单时间");
            holder.getTextView(R.id.tv_chou_kais).setText(data.getCreateTime());
            // The same logistics mapping as the winning branch applies here, with a
            // direct-purchase prefix on the tip text.
            switch (data.getLogisticsStatus()) {
                case 1:
                    holder.getTextView(R.id.tv_chou_tips).setText("直购-待发货");
                    holder.getTextView(R.id.tv_chou_tips).setTextColor(Color.parseColor("#FA5151"));
                    break;
                case 2:
                    if (data.getLogisticsType() == 0) {
                        holder.getView(R.id.tv_chou_look).setVisibility(View.GONE);
                        holder.getView(R.id.tv_chou_shou).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.tv_chou_look).setVisibility(View.GONE);
                        holder.getView(R.id.tv_chou_shou).setVisibility(View.VISIBLE);
                    }
                    holder.getTextView(R.id.tv_chou_tips).setText("直购-待收货");
                    holder.getTextView(R.id.tv_chou_tips).setTextColor(Color.parseColor("#FA5151"));
                    break;
                case 3:
                case 4:
                    holder.getTextView(R.id.tv_chou_tips).setText("直购-已完成");
                    holder.getTextView(R.id.tv_chou_tips).setTextColor(Color.parseColor("#FA5151"));
                    break;
            }
        }

        // Handlers are attached only if a listener was set before this row was bound. Rows bound
        // earlier get them when they are bound again.
        if (mLookClickListener != null) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is captured at bind time. The listener tells the actions apart
                    // by the view passed in, and each handler reads the listener field when the
                    // click happens.
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view), position);
                }
            });
            holder.getView(R.id.ll_chou_goto).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_chou_goto), position);
                }
            });
            holder.getView(R.id.tv_chou_done).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.tv_chou_done), position);
                }
            });
            holder.getView(R.id.tv_chou_look).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.tv_chou_look), position);
                }
            });
            holder.getView(R.id.tv_chou_shou).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.tv_chou_shou), position);
                }
            });
            holder.getView(R.id.tv_chou_pins).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.tv_chou_pins), position);
                }
            });
        }
    }

    /**
     * This single listener receives clicks from the row and from all of its action views.
     */
    private OnLookClickListener mLookClickListener;

    public interface OnLookClickListener {
        public void onLookClick(View view, int position);
    }

    /**
     * Set the listener before the rows bind, because the bind step skips attaching handlers while
     * this field is null.
     */
    public void setOnLookClickListener(OnLookClickListener listener) {
        this.mLookClickListener = listener;
    }
}
