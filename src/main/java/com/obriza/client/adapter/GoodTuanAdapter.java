/*
 * Binds group-deal goods records into adapter_good_tuan rows: image, name, price styled by
 * StringUtils in an asset font, and a monthly sales count. Taps on the whole row and on
 * iv_good_done both go to one OnLookClickListener with the bound position, so the caller tells
 * them apart by the view it receives. The click handlers are added only while binding, so the
 * listener has to be set before rows are bound; a row bound while it is null gets no handlers from
 * this adapter.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.GoodTuanBean;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.StringUtils;

import java.util.List;

public class GoodTuanAdapter extends BaseRecyclerAdapter<GoodTuanBean.DataBean.RecordsBean>{

    private OnLookClickListener mLookClickListener;

    public GoodTuanAdapter(Context context, List<GoodTuanBean.DataBean.RecordsBean> list) {
        // The context argument is not kept; the mContext used for the font below is not declared
        // in this class and comes from the base class.
        super(list);
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, GoodTuanBean.DataBean.RecordsBean item) {
        GlideUtils.loadWithDefult(item.getGoodsImgPic(),holder.getImageView(R.id.iv_good_logo));
        holder.getTextView(R.id.tv_good_name).setText(item.getGoodsName());
        holder.getTextView(R.id.tv_good_coin).setText(StringUtils.setSpanText(item.getGoodsPrice()));
        holder.getTextView(R.id.tv_good_coin).setTypeface(Typeface.createFromAsset(mContext.getAssets(),"font_nums.ttf"));
        // Puts the 月售 prefix directly before the sales value, so 120 shows as 月售120.
        holder.getTextView(R.id.tv_good_nums).setText(String.format("%s%s","月售",item.getGoodsSalesVolume()));
        if(mLookClickListener!=null){
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view),position);
                }
            });

            holder.getView(R.id.iv_good_done).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.iv_good_done),position);
                }
            });
        }
    }

    public void setOnLookClickListener(OnLookClickListener listener) {
        this.mLookClickListener = listener;
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.adapter_good_tuan;
    }

    public interface OnLookClickListener {
        void onLookClick(View view, int position);
    }
}
