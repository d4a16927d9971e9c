/*
 * Binds category goods records into adapter_good_vops rows: image, name, sku price in an asset
 * font, a struck-through platform price and monthly sales. Row taps and iv_good_done taps reach
 * the same OnLookClickListener with the position. Those handlers are added only if the listener
 * was set before the bind.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.CateGoodBean;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.StringUtils;

import java.util.List;

public class GoodVopsAdapter extends BaseRecyclerAdapter<CateGoodBean.DataBean.RecordsBean>{

    private OnLookClickListener mLookClickListener;

    public GoodVopsAdapter(Context context, List<CateGoodBean.DataBean.RecordsBean> list) {
        super(list);
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, CateGoodBean.DataBean.RecordsBean item) {
        GlideUtils.loadWithDefult(item.getImgPic(),holder.getImageView(R.id.iv_good_logo));
        holder.getTextView(R.id.tv_good_name).setText(item.getName());
        holder.getTextView(R.id.tv_good_coin).setText(StringUtils.setSpanText(item.getSkuPrice()));
        holder.getTextView(R.id.tv_good_coin).setTypeface(Typeface.createFromAsset(mContext.getAssets(),"font_nums.ttf"));
        // The platform price gets a ￥ prefix and is the reference price beside the sku price
        // above, so 199 renders as ￥199.
        holder.getTextView(R.id.tv_good_yuan).setText(String.format("%s%s","￥",item.getPlatformPrice()));
        // The strike flag is set on this TextView's own Paint on every bind, so each row draws the
        // platform price with a line through it.
        holder.getTextView(R.id.tv_good_yuan).getPaint().setStrikeThruText(true);
        holder.getTextView(R.id.tv_good_nums).setText(String.format("%s%s","月售",item.getSalesVolume()));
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
        return R.layout.adapter_good_vops;
    }

    public interface OnLookClickListener {
        void onLookClick(View view, int position);
    }
}
