/*
 * Binds shop search records to adapter_shou_shop rows: picture, name, opening hours, distance and
 * up to four tag labels. Tag views are fixed children of the ll_shop_tags container. They are
 * hidden on every bind and shown again one per label. If a look listener is set, taps on the root
 * view are passed to it with the row position.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.ShopShouBean;
import com.obriza.client.utils.GlideUtils;

import java.util.List;

public class ShouShopAdapter extends BaseRecyclerAdapter<ShopShouBean.DataBean.RecordsBean> {

    private OnLookClickListener mLookClickListener;


    public ShouShopAdapter(Context context, List<ShopShouBean.DataBean.RecordsBean> mItems) {
        super(mItems);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_shou_shop;
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, ShopShouBean.DataBean.RecordsBean recordsBean) {

        GlideUtils.loadWithDefult(recordsBean.getShopPicture(), holder.getImageView(R.id.iv_shop_logo));

        holder.getTextView(R.id.tv_shop_name).setText(recordsBean.getShopName());

        // Puts 营业中 and a space in front of the business time string.
        holder.getTextView(R.id.tv_shop_time).setText(String.format("%s%s","营业中 ",recordsBean.getBusinessTime()));
        holder.getTextView(R.id.tv_shop_goto).setText(recordsBean.getDistance());


        List<ShopShouBean.DataBean.RecordsBean.LabelListBean> labelList = recordsBean.getLabelList();
        LinearLayout labelContain = (LinearLayout) holder.getView(R.id.ll_shop_tags);
        // Every tag child is hidden first, so a recycled row never keeps tags from the shop it
        // showed before.
        for (int i = 0; i < labelContain.getChildCount(); i++) {
            labelContain.getChildAt(i).setVisibility(View.GONE);
        }
        // A null or empty label list leaves all tags hidden.
        if(labelList != null && labelList.size() != 0){
            for (int i = 0; i < labelList.size(); i++) {
                // Only labels 0 to 3 are shown, so six labels show the first four and two labels
                // show two. The container needs a TextView child at each index used; otherwise
                // getChildAt returns null or the cast fails.
                if(i < 4){
                    labelContain.getChildAt(i).setVisibility(View.VISIBLE);
                    ((TextView)labelContain.getChildAt(i)).setText(labelList.get(i).getLabelName());
                }
            }
        }

        // Attached only if the listener was set before this bind.
        if(mLookClickListener != null){
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view),position);
                }
            });
        }
    }

    public void setOnLookClickListener(OnLookClickListener onLookClickListener){
        this.mLookClickListener = onLookClickListener;
    }

    public interface OnLookClickListener{
        void onLookClick(View view, int position);
    }

}
