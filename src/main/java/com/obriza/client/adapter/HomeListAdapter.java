/*
 * Binds home page shop records, each with picture, name, level, discount badge, address, distance,
 * hot tip, label tags and an optional nested list of offers. onBindHolder fills the fixed views
 * and resets the reused tag views. For records with offers it calls initRecyclerView, which gives
 * the row's inner RecyclerView a new HomeHuosAdapter. Taps on offers open one of three activities
 * by offer type, while taps on the shop row or its goto area go to the listener set on this
 * adapter.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obriza.client.R;
import com.obriza.client.activity.HuosChouActivity;
import com.obriza.client.activity.HuosTaosActivity;
import com.obriza.client.activity.HuosZuanActivity;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.HomeListBean;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.GlideUtils;

import java.util.List;

/**
 * 首页列表
 */
public class HomeListAdapter extends BaseRecyclerAdapter<HomeListBean.DataBean.RecordsBean> {

    public HomeListAdapter(Context context, List<HomeListBean.DataBean.RecordsBean> mListBeen) {
        super(mListBeen);
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, HomeListBean.DataBean.RecordsBean bean) {
        GlideUtils.loadWithDefult(bean.getShopPicture(), holder.getImageView(R.id.iv_home_logo));
        holder.getTextView(R.id.tv_home_name).setText(bean.getShopName());
        GlideUtils.loadWithDefult(bean.getLevelImg(), holder.getImageView(R.id.iv_home_leve));
        // INVISIBLE keeps the badge's space in the layout; the text is set either way, so a rate
        // of 5 reads "商家让利5%".
        holder.getTextView(R.id.tv_home_zuan).setVisibility(bean.getIsDiamonds() == 1 ? View.VISIBLE : View.INVISIBLE);
        holder.getTextView(R.id.tv_home_zuan).setText(String.format("%s%s%s", "商家让利", bean.getDiamondsRate(), "%"));
        holder.getTextView(R.id.tv_home_addr).setText(bean.getShopAddress());
        // The address and distance views both get the font_yb.ttf asset font, created anew on each
        // bind.
        holder.getTextView(R.id.tv_home_addr).setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font_yb.ttf"));
        holder.getTextView(R.id.tv_home_goto).setText(bean.getDistance());
        holder.getTextView(R.id.tv_home_goto).setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font_yb.ttf"));
        // The hot tip icon shows only when hotSort is exactly 1, and is hidden again otherwise for
        // recycled rows.
        if (bean.getHotSort() == 1) {
            holder.getView(R.id.iv_home_tips).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_home_tips).setVisibility(View.GONE);
        }

        List<HomeListBean.DataBean.RecordsBean.LabelsBean> labels = bean.getLabels();
        LinearLayout tagContainer = ((LinearLayout) holder.getView(R.id.ll_home_tags));
        // Every tag child is hidden first so that a recycled row shows no labels from the previous
        // record.
        for (int m = 0; m < tagContainer.getChildCount(); m++) {
            tagContainer.getChildAt(m).setVisibility(View.INVISIBLE);
        }
        if (labels != null && labels.size() != 0) {
            for (int j = 0; j < labels.size(); j++) {
                // Only the first four labels are shown, each in the child at the same index, so
                // six labels fill children 0 to 3.
                if (j < 4) {
                    tagContainer.getChildAt(j).setVisibility(View.VISIBLE);
                    ((TextView) tagContainer.getChildAt(j)).setText(labels.get(j).getLabelName());
                }
            }
        }

        List<HomeListBean.DataBean.RecordsBean.ListItemBean> mListBeen = bean.getListItem();
        // A null or empty offer list hides the nested list instead of binding it.
        if (mListBeen != null && mListBeen.size() != 0) {
            holder.getView(R.id.recycler_view).setVisibility(View.VISIBLE);
            initRecyclerView((RecyclerView) holder.getView(R.id.recycler_view), mListBeen);
        } else {
            holder.getView(R.id.recycler_view).setVisibility(View.GONE);
        }
        // Clicks are wired only if the listener was set before this row was bound.
        if (mLookClickListener != null) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view), position);
                }
            });
            holder.getView(R.id.ll_home_goto).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_home_goto), position);
                }
            });
        }
    }

    /**
     * Runs on every bind of a row with offers, replacing the layout manager and adapter that the
     * recycled inner list had before.
     */
    private void initRecyclerView(RecyclerView recyclerView, List<HomeListBean.DataBean.RecordsBean.ListItemBean> mListBeen) {
        // A staggered grid with one vertical column lays the offers out as a plain vertical list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        HomeHuosAdapter adapter = new HomeHuosAdapter(mContext, mListBeen);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Decorations stay on a recycled RecyclerView, so one is added only when none exists;
        // otherwise each bind would stack another.
        if (recyclerView.getItemDecorationCount() == 0) {
            // A spacing of 0 dp converts to 0 px, so the decoration adds no gap.
            int spaceItem = CommonUtils.dip2px(mContext, 0);
            SpaceDecoration decoration = new SpaceDecoration(spaceItem);
            decoration.setPaddingEdgeSide(false);//是否头尾元素添加间隔
            decoration.setPaddingHeaderFooter(false);//标题区、底部区域是否加间隔边距
            decoration.setPaddingStart(false);//添加首部间隔
            recyclerView.addItemDecoration(decoration);

        }
        adapter.setOnLookClickListener(new HomeHuosAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                // The position indexes the same list that was handed to the nested adapter.
                HomeListBean.DataBean.RecordsBean.ListItemBean item = mListBeen.get(position);
                // Only root-view taps are handled. Types 1, 2 and 3 open HuosZuanActivity,
                // HuosChouActivity and HuosTaosActivity with the item id under the key "id", and
                // any other type does nothing.
                switch (view.getId()) {
                    case R.id.ll_root_view:
                        switch (item.getType()) {
                            case 1:
                                ActivityUtils.launchActivity(mContext, HuosZuanActivity.class, "id", item.getId());
                                break;
                            case 2:
                                ActivityUtils.launchActivity(mContext, HuosChouActivity.class, "id", item.getId());
                                break;
                            case 3:
                                ActivityUtils.launchActivity(mContext, HuosTaosActivity.class, "id", item.getId());
                                break;
                        }
                        break;
                }

            }
        });

    }

    private OnLookClickListener mLookClickListener;

    public void setOnLookClickListener(OnLookClickListener mLookClickListener) {
        this.mLookClickListener = mLookClickListener;
    }

    public interface OnLookClickListener {
        void onLookClick(View view, int position);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_home_list;
    }
}
