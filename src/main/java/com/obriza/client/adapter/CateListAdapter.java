/*
 * Binds each top-level category row: it shows the row's name and, when the row has sub-categories,
 * fills a nested vertical staggered grid of them through CateCateAdapter; otherwise it hides that
 * grid. Tapping a sub-category opens one of three activities, chosen by its uiType, and passes ids
 * and names in a Bundle. The optional row listener set by setOnLookClickListener gets the row root
 * view and the bound position. onBindHolder attaches the row click handler only if the listener is
 * non-null at bind time, so the listener should be set before rows are bound.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obriza.client.R;
import com.obriza.client.activity.GoodListActivity;
import com.obriza.client.activity.GoodNumsActivity;
import com.obriza.client.activity.GoodSansActivity;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.CateFensBean;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.CommonUtils;

import java.util.List;

public class CateListAdapter extends BaseRecyclerAdapter<CateFensBean.DataBeanX.DataBean> {

    /**
     * Stays null until setOnLookClickListener is called; while it is null, bound rows get no row
     * click handler.
     */
    private OnLookClickListener mLookClickListener;

    public CateListAdapter(Context context, List<CateFensBean.DataBeanX.DataBean> list) {
        super(list);
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, CateFensBean.DataBeanX.DataBean model) {

        holder.getTextView(R.id.tv_cate_name).setText(model.getName());
        final List<CateFensBean.DataBeanX.DataBean.GoodsCategorysListsBeanX> mListBeen = model.getGoodsCategorysLists();
        // A null list and an empty list are both treated as having no sub-categories. The else
        // branch sets VISIBLE again because a recycled holder may have been hidden by an earlier
        // row.
        if (mListBeen == null || mListBeen.size() == 0) {
            holder.getView(R.id.recycler_view).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.recycler_view).setVisibility(View.VISIBLE);
            RecyclerView recycler_view = holder.getView(R.id.recycler_view);
            initRecyclerView(recycler_view, mListBeen);
        }

        // This is checked on every bind, so rows bound before the listener was set keep no handler
        // until they are bound again.
        if (mLookClickListener != null) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is the one captured when the row was bound, not read again when
                    // the click happens.
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view), position);
                }
            });
        }
    }

    //初始化子分类列表
    private void initRecyclerView(RecyclerView recyclerView, final List<CateFensBean.DataBeanX.DataBean.GoodsCategorysListsBeanX> mListBeen) {

        // Three columns, scrolling vertically. A new layout manager and adapter are created on
        // each bind, so a recycled nested RecyclerView is rebuilt for the current row's list.
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        CateCateAdapter adapter = new CateCateAdapter(mContext, mListBeen);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);

        // The same nested RecyclerView is reused across binds, so the spacing decoration is added
        // only the first time. Adding it on every bind would stack one 30dp decoration per bind.
        if (recyclerView.getItemDecorationCount() == 0) {
            SpaceDecoration dpMargin = new SpaceDecoration(CommonUtils.dip2px(mContext, 30));
            dpMargin.setPaddingEdgeSide(true);
            dpMargin.setPaddingHeaderFooter(false);
            dpMargin.setPaddingStart(false);
            recyclerView.addItemDecoration(dpMargin);
        }

        adapter.setOnLookClickListener(new CateCateAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                // The nested adapter's position indexes the same list passed to it, so it maps
                // directly to the tapped sub-category.
                CateFensBean.DataBeanX.DataBean.GoodsCategorysListsBeanX listsBeanX = mListBeen.get(position);
                // Navigation happens only for clicks that report the item's root view.
                if (view.getId() == R.id.ll_root_view) {
                    // Example: uiType 3 opens GoodListActivity with parentId as "id1", its own id
                    // as "id2", and its name. uiType 4 opens GoodSansActivity with "id", "logo"
                    // and "name". Any other value opens GoodNumsActivity with only "id1" and
                    // "id2".
                    if (listsBeanX.getUiType() == 3) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id1", listsBeanX.getParentId());
                        bundle.putString("id2", listsBeanX.getId());
                        bundle.putString("name", listsBeanX.getName());
                        ActivityUtils.launchActivity(mContext, GoodListActivity.class, bundle);

                    } else if (listsBeanX.getUiType() == 4) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", listsBeanX.getId());
                        bundle.putString("logo", listsBeanX.getImgPic());
                        bundle.putString("name", listsBeanX.getName());
                        ActivityUtils.launchActivity(mContext, GoodSansActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("id1", listsBeanX.getParentId());
                        bundle.putString("id2", listsBeanX.getId());
                        ActivityUtils.launchActivity(mContext, GoodNumsActivity.class, bundle);
                    }
                }
            }
        });
    }

    public interface OnLookClickListener {
        void onLookClick(View view, int position);
    }

    public void setOnLookClickListener(OnLookClickListener lookClickListener) {
        this.mLookClickListener = lookClickListener;
    }

    /**
     * Every row uses this one layout, whatever the view type.
     */
    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_cate_list;
    }
}
