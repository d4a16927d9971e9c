/*
 * Binds one comment per row: the author's avatar and name, the text, the time, the like count and
 * the like icon. Clicks on the avatar, name, like icon and like count are sent to a single
 * OnLookClickListener with the clicked view and the row position. Handlers are attached only when
 * the listener is already set at bind time.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.DongPinsBean;
import com.obriza.client.utils.GlideUtils;

import java.util.List;

/**
 * Describe:DongPinsAdapter
 */
public class DongPinsAdapter extends BaseRecyclerAdapter<DongPinsBean.DataBean.ListBean>{

    private OnLookClickListener mLookClickListener;

    public DongPinsAdapter(Context context, List<DongPinsBean.DataBean.ListBean> items) {
        super(items);//调了父类的有参构造方法
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, DongPinsBean.DataBean.ListBean item) {

        // The user object is read without a null check, so every item must carry one.
        GlideUtils.loadWithDefult(item.getUser().getAvatar_fm(), holder.getImageView(R.id.iv_pins_head));
        holder.getTextView(R.id.tv_pins_name).setText(item.getUser().getNickname_fm());

        holder.getTextView(R.id.tv_pins_text).setText(item.getContent());
        holder.getTextView(R.id.tv_pins_time).setText(item.getTime_len());
        holder.getTextView(R.id.tv_pins_zans).setText(item.getLike());

        //点赞 is_like = null,return  ic_home_zan0，反之 ic_home_zan1。
        if (item.getIs_like() == null)
            GlideUtils.loadWithDefult(R.drawable.ic_home_zan0, holder.getImageView(R.id.iv_pins_zans));
        else
            GlideUtils.loadWithDefult(R.drawable.ic_home_zan1, holder.getImageView(R.id.iv_pins_zans));


        // The like icon and the like count are separate targets with the same callback, so the
        // listener must handle both view ids.
        if (mLookClickListener != null) {//点击事件

            holder.getView(R.id.iv_pins_head).setOnClickListener(new View.OnClickListener() {//头像
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.iv_pins_head), position);
                }
            });
            holder.getView(R.id.tv_pins_name).setOnClickListener(new View.OnClickListener() {//名字
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.tv_pins_name), position);
                }
            });

            holder.getView(R.id.iv_pins_zans).setOnClickListener(new View.OnClickListener() {//点赞
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.iv_pins_zans), position);
                }
            });
            holder.getView(R.id.tv_pins_zans).setOnClickListener(new View.OnClickListener() {//赞 数量
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.tv_pins_zans), position);
                }
            });

        }
    }


    //定义一个接口
    public interface OnLookClickListener {
        void onLookClick(View view, int position);
    }

    /**
     * Must be called before the rows are bound; rows bound earlier get no handlers.
     */
    public void setOnLookClickListener(OnLookClickListener listener) {
        this.mLookClickListener = listener;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_dong_pins;
    }

}
