/*
 * Binds review entries to adapter_pins_list rows. A row shows the author's avatar and nickname
 * from the nested user object, a StarBarView rating, the content, the creation time and a nested
 * image grid. For each row, initRecyclerView builds a fresh PinsImgsAdapter over the entry's
 * show_img list. Tapping a thumbnail opens PinsImgsActivity with the whole image list and the
 * tapped index. Clicks on the row itself go to this adapter's own OnLookClickListener, which is
 * separate from the thumbnail handler.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obriza.client.R;
import com.obriza.client.activity.PinsImgsActivity;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.PinsListBean;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.widget.StarBarView;

import java.util.ArrayList;
import java.util.List;

public class PinsListAdapter extends BaseRecyclerAdapter<PinsListBean.DataBean.ListBean> {
    public PinsListAdapter(Context context, List<PinsListBean.DataBean.ListBean> mListBeen) {
        super(mListBeen);
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.adapter_pins_list;
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, PinsListBean.DataBean.ListBean dataBean) {
        // The avatar string is loaded as it is, with no base URL prefixed, unlike MarkListAdapter.
        GlideUtils.loadWithDefult(dataBean.getUser().getAvatar(), holder.getImageView(R.id.iv_pins_logo));
        holder.getTextView(R.id.tv_pins_name).setText(dataBean.getUser().getNickname());
        ((StarBarView) holder.getView(R.id.sb_pins_star)).setStarRating(dataBean.getScore());
        holder.getTextView(R.id.tv_pins_text).setText(dataBean.getContent());
        holder.getTextView(R.id.tv_pins_time).setText(dataBean.getCreated_at());
        // The nested grid is rebuilt on every bind, so a recycled row always shows the current
        // entry's images.
        initRecyclerView((RecyclerView) holder.getView(R.id.recycler_view), dataBean.getShow_img());
        if (mLookClickListener != null) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view), position);
                }
            });
        }
    }

    private void initRecyclerView(RecyclerView recyclerView, List<String> mListBeen) {
        // A vertical staggered grid with four columns. A new manager and adapter replace whatever
        // a recycled row held.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        PinsImgsAdapter pinsImgsAdapter = new PinsImgsAdapter(mContext, mListBeen);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setAdapter(pinsImgsAdapter);
        // The gap is 5dp converted to pixels, with the decoration's edge-side, header/footer and
        // start padding options all switched off.
        int spaceSize = CommonUtils.dip2px(mContext, 5);
        SpaceDecoration spaceDecoration = new SpaceDecoration(spaceSize);
        spaceDecoration.setPaddingEdgeSide(false);
        spaceDecoration.setPaddingHeaderFooter(false);
        spaceDecoration.setPaddingStart(false);
        // Decorations accumulate on a RecyclerView and rows are recycled, so one is added only
        // when none exists; otherwise the gap would grow on every rebind. On later binds the new
        // spaceDecoration is simply dropped.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(spaceDecoration);
        }
        // The handler closes over this entry's mListBeen, so a tap opens the pictures of the row
        // it belongs to.
        pinsImgsAdapter.setOnLookClickListener(new PinsImgsAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                // PinsImgsAdapter reports clicks on its ll_root_view
                if (view.getId() == R.id.ll_root_view) {
                    Bundle bundle = new Bundle();
                    // putStringArrayList needs an ArrayList, so this cast requires getShow_img to
                    // return one; any other List would throw ClassCastException.
                    bundle.putStringArrayList("imgs_been", (ArrayList<String>) mListBeen);
                    // imgs_page carries the tapped thumbnail's index; tapping the third image
                    // passes 2.
                    bundle.putInt("imgs_page", position);
                    ActivityUtils.launchActivity(mContext, PinsImgsActivity.class, bundle);
                }
            }
        });
    }

    /**
     * This is the row-level listener, independent of the thumbnail listener set in
     * initRecyclerView.
     */
    private OnLookClickListener mLookClickListener;

    public interface OnLookClickListener {
        void onLookClick(View view, int position);
    }

    public void setOnLookClickListener(OnLookClickListener listener) {
        this.mLookClickListener = listener;
    }
}
