/*
 * Bottom popup that shows a list of category entries in a five-column grid and reports the tapped
 * entry to an OnItemListener. The constructor inflates the layout, configures the popup and dims
 * the host activity window, and the dismiss listener restores it. initData builds the grid, the
 * spacing and the click handlers over the list it receives, and it must run before the grid has
 * any content. showView then drops the popup below an anchor view. initData, showView and
 * setListener all return this, so calls can be chained.
 */
package com.obriza.client.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obriza.client.R;
import com.obriza.client.adapter.CateFen0Adapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.bean.CateFensBean;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述  商品分类弹窗
 */
public class BaseGoodWindow extends PopupWindow {

    private Context                          mContext;
    private View                             mRootView;
    private RecyclerView                     mLvListFen0;
    private List<CateFensBean.DataBeanX.DataBean> mFen0Been = new ArrayList<>();
    private CateFen0Adapter                  mFen0Adapter;
    private StaggeredGridLayoutManager       mFen0Manager;
    private OnItemListener                   mListener;

    public BaseGoodWindow(Context context) {
        mContext = context;
        mRootView = LayoutInflater.from(context).inflate(R.layout.window_base_good, null);
        setContentView(mRootView);

        setAnimationStyle(R.style.PopWindowBotStyle);
        setBackgroundDrawable(new BitmapDrawable());
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        update();

        // The host window is dimmed to half opacity as soon as the popup is constructed, not when
        // it is shown; onDismiss sets it back to 1.
        setWindowAlpha(0.5f);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
    }

    public BaseGoodWindow initData(List<CateFensBean.DataBeanX.DataBean> listBeen) {
        // Keeps the caller's list reference, which is also handed to the adapter, so a click
        // position indexes the same entries the grid shows.
        mFen0Been = listBeen;
        mLvListFen0 = mRootView.findViewById(R.id.lv_list_fen0);
        mFen0Manager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        mFen0Adapter = new CateFen0Adapter(mContext, mFen0Been);
        mLvListFen0.setLayoutManager(mFen0Manager);
        mLvListFen0.setAdapter(mFen0Adapter);

        // 15 dp converted to pixels for the item spacing; edge and start padding are on, and
        // header and footer padding are off.
        int space = CommonUtils.dip2px(mContext, 15);
        SpaceDecoration itemDecoration = new SpaceDecoration(space);
        itemDecoration.setPaddingEdgeSide(true);
        itemDecoration.setPaddingHeaderFooter(false);
        itemDecoration.setPaddingStart(true);
        mLvListFen0.addItemDecoration(itemDecoration);

        mFen0Adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // With no listener set, the click is ignored and the popup stays open; otherwise
                // the entry's cart id is reported before the popup closes.
                if (mListener != null) {
                    mListener.onItem(position, mFen0Been.get(position).getCartId());
                    dismiss();
                }
            }
        });

        //点击关闭
        mRootView.findViewById(R.id.cb_good_zans).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        return this;
    }

    public BaseGoodWindow showView(View root, int width, int x, int y) {
        showAsDropDown(root, x, y);
        return this;
    }

    private void setWindowAlpha(float alpha) {
        // Casts the context to BaseActivity, so the popup must be created with a BaseActivity or
        // this throws ClassCastException; it sets the window alpha and adds FLAG_DIM_BEHIND before
        // applying the attributes.
        WindowManager.LayoutParams lp = ((BaseActivity) mContext).getWindow().getAttributes();
        lp.alpha = alpha;
        ((BaseActivity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((BaseActivity) mContext).getWindow().setAttributes(lp);
    }

    public BaseGoodWindow setListener(OnItemListener listener) {
        mListener = listener;
        return this;
    }

    public interface OnItemListener {
        void onItem(int position, String time);
    }
}
