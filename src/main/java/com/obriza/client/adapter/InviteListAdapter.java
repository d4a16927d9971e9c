/*
 * Binds invitee rows: the avatar, nickname, total count, a formatted join date, and a 直推 tag shown
 * only for direct invitees.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.InviteListBean;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.StringUtils;

import java.util.List;

public class InviteListAdapter extends BaseRecyclerAdapter<InviteListBean.DataBean.ListBean> {

    public InviteListAdapter(Context context, List<InviteListBean.DataBean.ListBean> datas) {
        super(datas);
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, InviteListBean.DataBean.ListBean model) {
        // The avatar value is appended to Constant.URL to form the address loaded.
        GlideUtils.loadWithDefult(Constant.URL + model.getAvatar(), holder.getImageView(R.id.iv_invite_head));
        holder.getTextView(R.id.tv_invite_name).setText(model.getNickname());
        holder.getTextView(R.id.tv_invite_nums).setText(model.getAll_count());
        // createtime is taken as seconds. Multiplying by 1000L forces long arithmetic, because in
        // int arithmetic any value above 2,147,483 would overflow.
        holder.getTextView(R.id.tv_invite_time).setText(StringUtils.formatDate(model.getCreatetime()*1000L));
        // Both branches set the text and the visibility, so a recycled row never keeps the tag of
        // an earlier direct invitee.
        if (!model.isIs_son()) {
            holder.getTextView(R.id.tv_invite_tips).setText("");
            holder.getTextView(R.id.tv_invite_tips).setVisibility(View.GONE);
        } else {
            holder.getTextView(R.id.tv_invite_tips).setText("直推");
            holder.getTextView(R.id.tv_invite_tips).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_invite_list;
    }
}
