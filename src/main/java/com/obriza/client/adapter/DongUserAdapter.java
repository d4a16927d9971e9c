/*
 * Binds one participant per row, showing the avatar, time, rank number and phone number, and marks
 * the current user and the winners. The current user is found by comparing the item's user id with
 * the "mineCode" value read from SPUtils. A click on the row is sent to an OnLookClickListener
 * with the row view and the position, but only if the listener was set before binding.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.DongUserBean;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.widget.RoundImageView;

import java.util.List;

/**
 * Describe:DongUserAdapter
 */
public class DongUserAdapter extends BaseRecyclerAdapter<DongUserBean.DataBean.ShareUserListBean>{

    private OnLookClickListener mLookClickListener;

    public DongUserAdapter(Context context, List<DongUserBean.DataBean.ShareUserListBean> items) {
        super(items);//调了父类的有参构造方法
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, DongUserBean.DataBean.ShareUserListBean item) {

        GlideUtils.loadWithDefult(item.getUserImg(), holder.getImageView(R.id.iv_dins_logo));
        // The user id must be non-null, since equals is called on it. A match with the stored
        // "mineCode" draws a 2 dp border, and other rows reset it to 0 so recycled avatars lose
        // the border.
        if(item.getUserId().equals(SPUtils.getString(mContext,"mineCode",""))){
            ((RoundImageView) holder.getView(R.id.iv_dins_logo)).setBorderWidthDP(2);
        }else {
            ((RoundImageView) holder.getView(R.id.iv_dins_logo)).setBorderWidthDP(0);
        }

        // Non-winners use INVISIBLE rather than GONE, so the tip keeps its space and rows stay
        // aligned.
        if(item.getIsWin()==1){
        holder.getView(R.id.iv_dins_tips).setVisibility(View.VISIBLE);
        }else {
        holder.getView(R.id.iv_dins_tips).setVisibility(View.INVISIBLE);
        }

        // The rank is the position plus one, so the first row shows "1". The current user's phone
        // number gets a "(我)" suffix and the orange colour, and other rows get the grey colour.
        holder
                .setText(R.id.time,item.getCreateTime()) .setText(R.id.num, position+1+"")
                .setText(R.id.name,item.getUserId().equals(SPUtils.getString(mContext,"mineCode",""))?item.getUserPhone()+"(我)":item.getUserPhone())
                .setTextColor(R.id.name,item.getUserId().equals(SPUtils.getString(mContext,"mineCode",""))? Color.parseColor("#fa5d31") :Color.parseColor("#3d3d3d"));

        // The position passed on is the one captured when the row was bound.
        if (mLookClickListener != null) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view), position);
                }
            });
        }
    }


    //定义一个接口
    public interface OnLookClickListener {
        void onLookClick(View view, int position);
    }

    /**
     * Must be set before binding; it replaces any earlier listener for rows bound after the call.
     */
    public void setOnLookClickListener(OnLookClickListener listener) {
        this.mLookClickListener = listener;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_dong_user;
    }

}
