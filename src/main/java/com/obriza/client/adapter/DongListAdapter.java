/*
 * Binds one feed post per row: the author's avatar, name and follow state, the text and counters,
 * and the like, collect and status marks. It then shows a text, image-grid or video-cover layout
 * depending on the post type. onBindHolder sets every view each time, including clearing empty
 * image slots, so recycled rows do not show the previous post's data. Clicks on the row, avatar,
 * name, more button and status icon all go to one OnLookClickListener. That listener must be set
 * before binding for handlers to be attached.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.DongListBean;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.widget.DongGuanView;

import java.util.List;

/**
 * Describe:DongListAdapter
 */
public class DongListAdapter extends BaseRecyclerAdapter<DongListBean.DataBean.ListBean> {

    private OnLookClickListener mLookClickListener;

    public DongListAdapter(Context context, List<DongListBean.DataBean.ListBean> items) {
        super(items);//调了父类的有参构造方法
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, DongListBean.DataBean.ListBean item) {

        // The user object must be non-null; it is read here without a check.
        GlideUtils.loadWithDefult(item.getUser().getAvatar_fm(), holder.getImageView(R.id.iv_home_head));
        holder.getTextView(R.id.tv_home_name).setText(item.getUser().getNickname_fm());
        DongListBean.DataBean.ListBean.UserBean user = item.getUser();
        ((DongGuanView) holder.getView(R.id.tv_guan_done)).initData(user.getId(), user.getIs_self(), user.getIs_follow(), 0);
        // Content is written first. Types 1 and 4 then overwrite this same view with the title.
        holder.getTextView(R.id.tv_home_text).setText(item.getContent());
        holder.getTextView(R.id.tv_home_time).setText(item.getTime_len());
        holder.getTextView(R.id.tv_home_zans).setText(item.getLike());
        holder.getTextView(R.id.tv_home_pins).setText(item.getComment());
        holder.getTextView(R.id.tv_home_sous).setText(item.getCollect());

        //是不是自己的动态，true 打开 更多，反之关闭。
        holder.getImageView(R.id.iv_home_more).setVisibility(item.getUser().getIs_self() == 1 ? View.VISIBLE : View.GONE);

        //点赞 is_like = null,return  ic_home_zan0，反之 ic_home_zan1。
        if (item.getIs_like() == null)
            GlideUtils.loadWithDefult(R.drawable.ic_home_zan0, holder.getImageView(R.id.iv_home_zans));
        else
            GlideUtils.loadWithDefult(R.drawable.ic_home_zan1, holder.getImageView(R.id.iv_home_zans));

        // A null is_collect shows the empty collect icon; any non-null value shows the filled one.
        if (item.getIs_collect() == null)
            GlideUtils.loadWithDefult(R.drawable.ic_home_sou0, holder.getImageView(R.id.iv_home_sous));
        else
            GlideUtils.loadWithDefult(R.drawable.ic_home_sou1, holder.getImageView(R.id.iv_home_sous));

        // Status values above 2 show the status icon, and 0 through 2 hide it.
        if (item.getStatus() > 2)
            holder.getView(R.id.iv_home_pass).setVisibility(View.VISIBLE);
        else
            holder.getView(R.id.iv_home_pass).setVisibility(View.GONE);

        // Unknown types leave the image grid and video frame as the previous bind left them.
        switch (item.getType()) {
            case 1://文本
                holder.getView(R.id.ll_home_imgs).setVisibility(View.GONE);
                holder.getView(R.id.fl_home_vido).setVisibility(View.GONE);
                holder.getTextView(R.id.tv_home_text).setText(item.getTitle());
                break;
            case 2://图片
                holder.getView(R.id.ll_home_imgs).setVisibility(View.VISIBLE);
                holder.getView(R.id.fl_home_vido).setVisibility(View.GONE);

                // Up to three images fill fixed slots. A slot with no media gets an empty string,
                // which clears an image left from a recycled row.
                List<String> midea = item.getMedia();
                if (midea != null && midea.size() >= 1)
                    GlideUtils.loadWithDefult(midea.get(0), holder.getImageView(R.id.iv_home_img0));
                else
                    GlideUtils.loadWithDefult("", holder.getImageView(R.id.iv_home_img0));

                if (midea != null && midea.size() >= 2)
                    GlideUtils.loadWithDefult(midea.get(1), holder.getImageView(R.id.iv_home_img1));
                else
                    GlideUtils.loadWithDefult("", holder.getImageView(R.id.iv_home_img1));

                if (midea != null && midea.size() >= 3)
                    GlideUtils.loadWithDefult(midea.get(2), holder.getImageView(R.id.iv_home_img2));
                else
                    GlideUtils.loadWithDefult("", holder.getImageView(R.id.iv_home_img2));

                // The badge counts images beyond the third. For example, five media give "+2", and
                // three or fewer hide the badge.
                if (midea != null && midea.size() > 3) {
                    holder.getTextView(R.id.tv_home_nums).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.tv_home_nums).setText(String.format("%s%d", "+", midea.size() - 3));
                } else {
                    holder.getTextView(R.id.tv_home_nums).setVisibility(View.GONE);
                    holder.getTextView(R.id.tv_home_nums).setText("+0");
                }
                break;
            case 3://视频
                holder.getView(R.id.ll_home_imgs).setVisibility(View.GONE);
                holder.getView(R.id.fl_home_vido).setVisibility(View.VISIBLE);
                GlideUtils.loadWithDefult(item.getIcon(), holder.getImageView(R.id.iv_home_vido));//视频封面图
                break;
            case 4://公告
                holder.getView(R.id.ll_home_imgs).setVisibility(View.GONE);
                holder.getView(R.id.fl_home_vido).setVisibility(View.GONE);
                holder.getTextView(R.id.tv_home_text).setText(item.getTitle());//公告标题
                break;
            default:
                break;
        }

        // Every handler passes its own view, and the listener tells them apart by view id. The
        // position is fixed at bind time.
        if (mLookClickListener != null) {//点击事件

            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view), position);
                }
            });

            holder.getView(R.id.iv_home_head).setOnClickListener(new View.OnClickListener() {//头像
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.iv_home_head), position);
                }
            });
            holder.getView(R.id.tv_home_name).setOnClickListener(new View.OnClickListener() {//名字
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.tv_home_name), position);
                }
            });
            holder.getView(R.id.iv_home_more).setOnClickListener(new View.OnClickListener() {//更多设置
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.iv_home_more), position);
                }
            });
            holder.getView(R.id.iv_home_pass).setOnClickListener(new View.OnClickListener() {//审核状态
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.iv_home_pass), position);
                }
            });

        }
    }


    //定义一个接口
    public interface OnLookClickListener {
        void onLookClick(View view, int position);
    }

    /**
     * Affects only rows bound after the call; rows already shown keep their old handlers or none.
     */
    public void setOnLookClickListener(OnLookClickListener listener) {
        this.mLookClickListener = listener;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_dong_list;
    }

}
