/*
 * Feeds notice entries to a youth banner as rows built from layout_share_gift_notice, each showing
 * an avatar and the nickname followed by an action phrase. TopLineHolder looks up its views once,
 * and onBindView hides the content line on every bind.
 */
package com.obriza.client.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obriza.client.R;
import com.obriza.client.bean.GroupBuyDetailNoticeBean;
import com.obriza.client.utils.GlideUtils;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class GroupBuyDetailTopLineAdapter extends BannerAdapter<GroupBuyDetailNoticeBean.DataBean, GroupBuyDetailTopLineAdapter.TopLineHolder> {

    public GroupBuyDetailTopLineAdapter(List<GroupBuyDetailNoticeBean.DataBean> mDatas) {
        super(mDatas);
    }

    @Override
    public TopLineHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new TopLineHolder(BannerUtils.getView(parent, R.layout.layout_share_gift_notice));
    }

    @Override
    public void onBindView(TopLineHolder holder, GroupBuyDetailNoticeBean.DataBean data, int position, int size) {
        GlideUtils.loadWithDefult(data.getHeadImg(),holder.img);
        // A type of 1 appends 正在逛这个商品; any other type, 0 included, appends 参与了拼单.
        holder.name.setText(data.getPtNickName()+(data.getType()==1?"正在逛这个商品":"参与了拼单"));
        holder.content.setVisibility(View.GONE);
    }

    static class TopLineHolder extends RecyclerView.ViewHolder {

        public ImageView img;
        public TextView  name;
        public TextView  content;

        /**
         * Finds the three child views once, when the holder is created, so onBindView only sets
         * data.
         */
        public TopLineHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            name = itemView.findViewById(R.id.name);
            content = itemView.findViewById(R.id.content);
        }
    }
}
