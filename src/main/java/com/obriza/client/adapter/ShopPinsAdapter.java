/*
 * Binds group-buy reviews into rows with an avatar, nickname, time, star rating, text, a type icon
 * and an optional image grid. Each row with images gets a fresh three-column staggered grid
 * adapter. Tapping an image opens PinsImgsActivity at that image with the full list. Root taps go
 * to an optional listener, which must be set before binding.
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
import com.obriza.client.bean.ShopPinsBean;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.widget.StarBarView;

import java.util.ArrayList;
import java.util.List;

public class ShopPinsAdapter extends BaseRecyclerAdapter<ShopPinsBean.DataBean.DataPageBean.RecordsBean> {

    /**
     * While this is null, rows bind without a root click handler.
     */
    private OnLookClickListener mLookClickListener;

    public ShopPinsAdapter(Context context, List<ShopPinsBean.DataBean.DataPageBean.RecordsBean> list) {
        super(list);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_shop_pins;
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, ShopPinsBean.DataBean.DataPageBean.RecordsBean listBean) {
        GlideUtils.loadWithDefult(listBean.getHeadImg(), holder.getImageView(R.id.iv_pins_logo));
        holder.getTextView(R.id.tv_pins_name).setText(listBean.getPtNickName());
        holder.getTextView(R.id.tv_pins_time).setText(listBean.getCommentTime());
        ((StarBarView) holder.getView(R.id.sb_pins_star)).setStarRating(listBean.getCommentStart());
        holder.getTextView(R.id.tv_pins_text).setText(listBean.getCommentContent());

        // Only types 1 and 2 set an icon. Other values clear the icon.
        switch (listBean.getCommentType()) {
            case 1:
                holder.getImageView(R.id.iv_pins_type).setImageResource(R.drawable.ic_pins_type1);
                break;
            case 2:
                holder.getImageView(R.id.iv_pins_type).setImageResource(R.drawable.ic_pins_type2);
                break;
            default:
                holder.getImageView(R.id.iv_pins_type).setImageDrawable(null);
                break;
        }

        final List<String> mListBeen = listBean.getImgList();
        // A null or empty list hides the grid. A row with images makes it visible again after
        // recycling.
        if (mListBeen == null || mListBeen.size() == 0) {
            holder.getView(R.id.recycler_view).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.recycler_view).setVisibility(View.VISIBLE);
            initRecyclerView((RecyclerView) holder.getView(R.id.recycler_view), mListBeen);
        }

        if (mLookClickListener != null) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view), position);
                }
            });
        }
    }

    private void initRecyclerView(RecyclerView mRecycler, final List<String> mListBeen) {
        // The layout manager and adapter are replaced on every bind, so a recycled grid never
        // shows the previous review's images.
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        final PinsImgsAdapter pinsAdapter = new PinsImgsAdapter(mContext, mListBeen);
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setAdapter(pinsAdapter);
        // Checking the decoration count stops a recycled grid from gaining another 10 dp spacing
        // on each bind, which would widen the gaps.
        if (mRecycler.getItemDecorationCount() == 0) {
            int space = CommonUtils.dip2px(mContext, 10);
            SpaceDecoration itemDecoration = new SpaceDecoration(space);
            itemDecoration.setPaddingEdgeSide(false);
            itemDecoration.setPaddingHeaderFooter(false);
            itemDecoration.setPaddingStart(false);
            mRecycler.addItemDecoration(itemDecoration);
        }

        pinsAdapter.setOnLookClickListener(new PinsImgsAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View v, int positions) {
                // Only taps reported from the image item's root view open the viewer.
                if (v.getId() == R.id.ll_root_view) {
                    Bundle bundle = new Bundle();
                    // The cast needs the review's image list to be an ArrayList at runtime, or it
                    // throws ClassCastException. imgs_page is the tapped index, for example 2 for
                    // the third image.
                    bundle.putStringArrayList("imgs_been", (ArrayList<String>) mListBeen);
                    bundle.putInt("imgs_page", positions);
                    ActivityUtils.launchActivity(mContext, PinsImgsActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Receives the tapped view and the row position.
     */
    public interface OnLookClickListener {
        void onLookClick(View view, int position);
    }

    public void setOnLookClickListener(OnLookClickListener mLookClickListener) {
        this.mLookClickListener = mLookClickListener;
    }
}
