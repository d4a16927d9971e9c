/*
 * Binds GoodFansBean entries into adapter_good_fans rows whose image size and margins are scaled
 * from the number of items in the list. After a delay it starts AnimHelper animations on the back
 * and front views. Taps on the row go to an optional listener.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.GoodFansBean;
import com.obriza.client.utils.AnimHelper;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.ScreenUtils;

import java.util.List;

public class GoodFansAdapter extends BaseRecyclerAdapter<GoodFansBean.DataBean> {

    private OnLookClickListener mLookClickListener;

    public GoodFansAdapter(Context context, List<GoodFansBean.DataBean> datas) {
        super(datas);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_good_fans;
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, GoodFansBean.DataBean item) {
        GlideUtils.loadWithDefult(item.getImage(), holder.getImageView(R.id.iv_fans_logo));
        holder.getTextView(R.id.tv_fans_subs).setText(item.getSku_sub_name());

        //按条目数分配宽度
        int iconWidth = ScreenUtils.getScreenWidth(mContext) * 8 / 10;
        if (mItems.size() > 1) {
            if (mItems.size() <= 2) {
                iconWidth = (iconWidth - CommonUtils.dp2px(mContext, 10)) / 2;
            } else {
                iconWidth = (iconWidth - CommonUtils.dp2px(mContext, 10) * 2) / 3;
            }
        }

        //真实版样式
        FrameLayout.LayoutParams iconLayoutParams = (FrameLayout.LayoutParams) holder.getImageView(R.id.iv_fans_logo).getLayoutParams();
        int sideMargin = iconWidth * 50 / 400;
        iconLayoutParams.leftMargin = sideMargin;
        iconLayoutParams.topMargin = iconWidth * 55 / 400;
        iconLayoutParams.rightMargin = sideMargin;
        iconLayoutParams.bottomMargin = iconWidth * 130 / 400;
        holder.getImageView(R.id.iv_fans_logo).setLayoutParams(iconLayoutParams);
        FrameLayout.LayoutParams nameLayoutParams = (FrameLayout.LayoutParams) holder.getTextView(R.id.tv_fans_subs).getLayoutParams();
        nameLayoutParams.bottomMargin = iconWidth * 35 / 400;
        holder.getTextView(R.id.tv_fans_subs).setLayoutParams(nameLayoutParams);
        // setTextSize with a bare float uses sp units, so 268 gives 6700 / 400 = 16.
        holder.getTextView(R.id.tv_fans_subs).setTextSize(iconWidth * 25 / 400);
        // Each bind posts a new delayed run on the shared handler, starting the animations 500 ms
        // later on whatever views the holder has at that time.
        CommonUtils.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AnimHelper.doFansBack(holder.getView(R.id.iv_fans_back));
                AnimHelper.doFansFont(holder.getView(R.id.iv_fans_font));
            }
        }, 500);
        if (mLookClickListener != null) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view), position);
                }
            });
        }
    }

    public interface OnLookClickListener {
        void onLookClick(View view, int position);
    }

    public void setOnLookClickListener(OnLookClickListener lookClickListener) {
        mLookClickListener = lookClickListener;
    }
}
