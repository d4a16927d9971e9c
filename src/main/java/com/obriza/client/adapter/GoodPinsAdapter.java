/*
 * Binds the review rows of a goods detail list. Each row gets a fixed avatar, name, star rating,
 * review text and time, plus a nested three-column grid built from six copies of one image URL.
 * onBindHolder fills the row and passes the URL list to initRecyclerView, which puts a fresh
 * PinsImgsAdapter and a spacing decoration on the row's nested RecyclerView. Tapping an image
 * opens PinsImgsActivity with the whole list and the tapped index. Tapping the row goes to the
 * listener given to setOnLookClickListener, which must be set before rows are bound to have any
 * effect.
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
import com.obriza.client.bean.GoodInfoBean;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.widget.StarBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品评价适配器
 */
public class GoodPinsAdapter extends BaseRecyclerAdapter<GoodInfoBean.DataBean.CommentBean.ListBean> {

    /**
     * Outer row listener; it stays null until setOnLookClickListener is called, and rows bound
     * while it is null get no click handler.
     */
    private OnLookClickListener mLookClickListener;

    public GoodPinsAdapter(Context context, List<GoodInfoBean.DataBean.CommentBean.ListBean> listBeans) {
        super(listBeans);
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, GoodInfoBean.DataBean.CommentBean.ListBean model) {
        GlideUtils.loadWithDefult(R.drawable.ic_mine_logo, holder.getImageView(R.id.iv_pins_logo));
        holder.getTextView(R.id.tv_pins_name).setText("匿名用户");

        StarBarView starBarView = (StarBarView) holder.getView(R.id.sb_pins_star);
        starBarView.setStarRating(4.5f);

        holder.getTextView(R.id.tv_pins_text).setText("质量非常好，完全符合卖家对百氏杜的描述，非常满意。我真的很喜欢芝，这完全出乎意料。" +
                "送货速度很快，包装很细致，物流公司的服务态度很好，送货速度很快，我对购物");

        holder.getTextView(R.id.tv_pins_time).setText("2021年12月31日  12:36");

        // The list is built as an ArrayList here, which is what lets the cast in the image click
        // handler succeed; six entries fill two rows of the three-column grid.
        List<String> mListBeen = new ArrayList<>();
        for (int i = 0; i < 6; i++)
            mListBeen.add("https://img0.baidu.com/it/u=3922459007,2036287051&fm=253&fmt=auto&app=138&f=JPEG?w=1479&h=500");
        initRecyclerView((RecyclerView) holder.getView(R.id.recycler_view), mListBeen);

        if (mLookClickListener != null) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured at bind time, so it stays as bound until
                    // the row is bound again.
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view), position);
                }
            });
        }
    }

    /**
     * 初始化图片列表
     */
    private void initRecyclerView(RecyclerView recyclerView, List<String> mListBeen) {
        // A new layout manager and adapter are set on every bind, so a recycled row never shows
        // the previous row's images.
        StaggeredGridLayoutManager mGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        final PinsImgsAdapter mImgsAdapter = new PinsImgsAdapter(mContext, mListBeen);
        recyclerView.setLayoutManager(mGridLayoutManager);
        recyclerView.setAdapter(mImgsAdapter);
        SpaceDecoration mImgsDecoration = new SpaceDecoration(CommonUtils.dip2px(mContext, 10));
        mImgsDecoration.setPaddingEdgeSide(false);
        mImgsDecoration.setPaddingHeaderFooter(false);
        mImgsDecoration.setPaddingStart(false);
        // The decoration is added only when none is present, because a recycled row keeps its
        // decorations and adding one on every bind would stack the 10dp spacing again each time.
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(mImgsDecoration);

        //图片点击事件
        mImgsAdapter.setOnLookClickListener(new PinsImgsAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                if (view.getId() == R.id.ll_root_view) {
                    // Packs the full URL list under imgs_been and the tapped grid index under
                    // imgs_page; for example, tapping the fifth image sends 4.
                    Bundle mBundle = new Bundle();
                    mBundle.putStringArrayList("imgs_been", (ArrayList<String>) mListBeen);
                    mBundle.putInt("imgs_page", position);
                    ActivityUtils.launchActivity(mContext, PinsImgsActivity.class, mBundle);
                }
            }
        });
    }

    public void setOnLookClickListener(OnLookClickListener lookListener) {
        mLookClickListener = lookListener;
    }

    public interface OnLookClickListener {
        void onLookClick(View view, int layoutPos);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_good_pins;
    }
}
