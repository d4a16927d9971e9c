/*
 * Binds each coupon ledger record to a row whose wording depends on a string scene type, a numeric
 * coupon type and, in scene "0", a convert type. The scene type is first mapped to an index, and
 * the index picks three coupon titles. One of two branches, one for scene "0" and one for any
 * other scene, then builds the name, the signed amount and the tip from those titles. The creation
 * time is set for every row, and row clicks go to the listener with the bound position.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.ZuanZuanBean;
import com.obriza.client.utils.StringUtils;

import java.util.List;

public class ZuanZuanAdapter extends BaseRecyclerAdapter<ZuanZuanBean.DataBean.RecordsBean> {

    private OnLookClickListener mLookClickListener;

    public interface OnLookClickListener {
        void onLookClick(View view, int position);
    }

    public ZuanZuanAdapter(Context context, List<ZuanZuanBean.DataBean.RecordsBean> data) {
        super(data);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_zuan_zuan;
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, final int position, ZuanZuanBean.DataBean.RecordsBean item) {
        // The three titles are the row name, the label in a type 2 tip and the label in a type 1
        // tip outside scene "0". The default case below assigns all three, so each is always set
        // before use.
        String mTitle1, mTitle2, mTitle3;
        int sceneIndex = -1;
        // Scene "1" and any other string fall to the default case, which leaves the index at -1. A
        // null scene type would throw NullPointerException here, because a Java switch on a string
        // calls hashCode.
        switch (item.getSceneType()) {
            case "0":
                sceneIndex = 0;
                break;
            case "2":
                sceneIndex = 1;
                break;
            case "3":
                sceneIndex = 2;
                break;
            default:
                break;
        }
        // For example, scene "2" gives 白钻券, 铂钻券 and 黄钻券 in that order. Scene index -1 leaves all three
        // empty, so names show only their suffix.
        switch (sceneIndex){
            // Scene "0" leaves the second title empty. The scene "0" branch below reads only the
            // first title and uses convertLabel or fixed labels for the tip.
            case 0:
                mTitle1 = "钻石券";
                mTitle2 = "";
                mTitle3 = "铂钻券";
                break;
            case 1:
                mTitle1 = "白钻券";
                mTitle2 = "铂钻券";
                mTitle3 = "黄钻券";
                break;
            case 2:
                mTitle1 = "铂钻券";
                mTitle2 = "钻石券";
                mTitle3 = "白钻券";
                break;
            default:
                mTitle1 = "";
                mTitle2 = "";
                mTitle3 = "";
                break;
        }
        // The raw string is tested again instead of sceneIndex 0, and both mean scene "0" here.
        if (StringUtils.isEqual(item.getSceneType(), "0")) {
            // Example: scene "0", type 1, convert type 2, amount 15 and cash coupon 8 shows
            // "钻石券收益", "+15" and "白钻券：-8".
            if (item.getDcouponType() == 1) {
                holder.getTextView(R.id.tv_zuan_name).setTextColor(mContext.getResources().getColor(R.color.color_black));
                holder.getTextView(R.id.tv_zuan_tips).setTextColor(mContext.getResources().getColor(R.color.light_gray));
                holder.getTextView(R.id.tv_zuan_name).setText(String.format("%s%s", mTitle1, "收益"));
                holder.getTextView(R.id.tv_zuan_nums).setText(String.format("%s%s", "+", item.getGetAmount()));
                String convertLabel = "";
                // Convert types 1 to 3 map to fixed labels. Any other value leaves convertLabel empty, so
                // the tip starts with "：-".
                switch (item.getConvertType()) {
                    case 1:
                        convertLabel = "黄钻券";
                        break;
                    case 2:
                        convertLabel = "白钻券";
                        break;
                    case 3:
                        convertLabel = "铂钻券";
                        break;
                }
                holder.getTextView(R.id.tv_zuan_tips).setText(String.format("%s%s%s", convertLabel, "：-", item.getCashCoupon()));
            } else {
                holder.getTextView(R.id.tv_zuan_name).setTextColor(mContext.getResources().getColor(R.color.color_black));
                holder.getTextView(R.id.tv_zuan_tips).setTextColor(mContext.getResources().getColor(R.color.light_gray));
                // In scene "0" only type 3 writes text. Other types set the colours and clear the
                // text.
                if (item.getDcouponType() == 3) {
                    holder.getTextView(R.id.tv_zuan_name).setText(String.format("%s%s", mTitle1, "手动兑换"));
                    holder.getTextView(R.id.tv_zuan_nums).setText(String.format("%s%s", "-", item.getGetAmount()));
                    holder.getTextView(R.id.tv_zuan_tips).setText(String.format("%s%s", "直购券：+", item.getCashCoupon()));
                } else {
                    holder.getTextView(R.id.tv_zuan_name).setText("");
                    holder.getTextView(R.id.tv_zuan_nums).setText("");
                    holder.getTextView(R.id.tv_zuan_tips).setText("");
                }
            }
        } else {
            // Outside scene "0", types 1 and 2 take their tip label from the scene's titles, while
            // any other type uses a fixed label. Example: scene "3", type 2, amount 10 and cash
            // coupon 4 shows "铂钻券兑换", "-10" and "钻石券：+4".
            if (item.getDcouponType() == 1) {
                holder.getTextView(R.id.tv_zuan_name).setTextColor(mContext.getResources().getColor(R.color.color_black));
                holder.getTextView(R.id.tv_zuan_tips).setTextColor(mContext.getResources().getColor(R.color.light_gray));
                holder.getTextView(R.id.tv_zuan_name).setText(String.format("%s%s", mTitle1, "收益"));
                holder.getTextView(R.id.tv_zuan_nums).setText(String.format("%s%s", "+", item.getGetAmount()));
                // This uses the third title, so in scene "2" a cash coupon of 3 shows "黄钻券：-3".
                holder.getTextView(R.id.tv_zuan_tips).setText(String.format("%s%s%s", mTitle3, "：-", item.getCashCoupon()));
            } else {
                holder.getTextView(R.id.tv_zuan_name).setTextColor(mContext.getResources().getColor(R.color.color_black));
                holder.getTextView(R.id.tv_zuan_tips).setTextColor(mContext.getResources().getColor(R.color.light_gray));
                if (item.getDcouponType() == 2) {
                    holder.getTextView(R.id.tv_zuan_name).setText(String.format("%s%s", mTitle1, "兑换"));
                    holder.getTextView(R.id.tv_zuan_nums).setText(String.format("%s%s", "-", item.getGetAmount()));
                    holder.getTextView(R.id.tv_zuan_tips).setText(String.format("%s%s%s", mTitle2, "：+", item.getCashCoupon()));
                } else {
                    // This is reached by any type other than 1 and 2, not just type 3, while the
                    // scene "0" branch clears the text for such types.
                    holder.getTextView(R.id.tv_zuan_name).setText(String.format("%s%s", mTitle1, "手动兑换"));
                    holder.getTextView(R.id.tv_zuan_nums).setText(String.format("%s%s", "-", item.getGetAmount()));
                    holder.getTextView(R.id.tv_zuan_tips).setText(String.format("%s%s", "钻石券：+", item.getCashCoupon()));
                }
            }
        }
        // This is written outside all branches, so rows whose text was cleared still show their
        // time.
        holder.getTextView(R.id.tv_zuan_time).setText( item.getCreateTime());
        //注册点击事件
        if (null != mLookClickListener) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view),position);
                }
            });
        }
    }

    public void setOnLookClickListener(OnLookClickListener listener) {
        this.mLookClickListener = listener;
    }


}
