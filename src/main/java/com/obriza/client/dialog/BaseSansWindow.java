/*
 * Shows a popup that slides up from the bottom with a four-column list. Tapping an entry passes
 * its position and that bean's id to an OnItemListener and closes the window. It is built
 * fluently: construct it, call initData(List) to bind the list and the collapse button, then
 * setListener and showView. The host window is dimmed to 0.5 alpha from construction until
 * dismissal, and this needs the context to be a BaseActivity.
 */
package com.obriza.client.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obriza.client.R;
import com.obriza.client.adapter.GoodFen0Adapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.bean.GoodFensBean;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class BaseSansWindow extends PopupWindow {
    private Context mContext;
    private View mRootView;
    /**
     * After initData this is the caller's list, and taps index straight into it.
     */
    private List<GoodFensBean.DataBean> mFen0Been = new ArrayList<>();

    private RecyclerView mLvListFen0;
    private StaggeredGridLayoutManager mFen0Manager;
    private GoodFen0Adapter mFen0Adapter;

    /**
     * 构造方法
     */
    public BaseSansWindow(Context context) {
        //设置视图
        this.mContext = context;
        this.mRootView = LayoutInflater.from(context).inflate(R.layout.window_base_sans, null);
        this.setContentView(mRootView);
        this.setAnimationStyle(R.style.PopWindowBotStyle);  //设置动画
        this.setBackgroundDrawable(new BitmapDrawable());   //设置背景透明
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT); //设置宽高参数
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        this.update();
        //设置背景阴影
        setWindowAlpha(0.5f);
        //设置监听
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });
    }

    /**
     * 初始化数据
     */
    public BaseSansWindow initData(List<GoodFensBean.DataBean> bean) {
        this.mFen0Been = bean;

        //一级分类
        mLvListFen0 = (RecyclerView) mRootView.findViewById(R.id.lv_list_fen0);
        //布局管理
        mFen0Manager = new StaggeredGridLayoutManager(4, RecyclerView.VERTICAL);
        //视图加载
        mFen0Adapter = new GoodFen0Adapter(mContext, mFen0Been);
        //设置适配器
        mLvListFen0.setLayoutManager(mFen0Manager);
        mLvListFen0.setAdapter(mFen0Adapter);
        //设置间隔
        int space = CommonUtils.dip2px(mContext, 15);
        SpaceDecoration decoration = new SpaceDecoration(space);
        decoration.setPaddingEdgeSide(true);
        decoration.setPaddingHeaderFooter(false);
        decoration.setPaddingStart(true);
        mLvListFen0.addItemDecoration(decoration);

        //一级点击事件
        mFen0Adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // With no listener set, a tap neither reports nor closes the window. The popup
                // then closes only through cb_good_zans, an outside touch or the back key.
                if (mListener != null) {
                    mListener.onItem(position, mFen0Been.get(position).getId());
                    dismiss();
                }
            }
        });

        //收起
        mRootView.findViewById(R.id.cb_good_zans).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return this;
    }

    /**
     * 显示布局
     */
    public BaseSansWindow showView(View view, int gravity, int x, int y) {
        // Drops the popup below the anchor view, shifted by x and y pixels.
        this.showAsDropDown(view, x, y);
        return this;
    }

    /**
     * 设置背景
     */
    private void setWindowAlpha(float alpha) {
        // The cast needs mContext to be a BaseActivity. The alpha applies to the whole host window
        // and is reset to 1.0 on dismiss.
        WindowManager.LayoutParams params = ((BaseActivity) mContext).getWindow().getAttributes();
        params.alpha = alpha;
        ((BaseActivity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((BaseActivity) mContext).getWindow().setAttributes(params);
    }

    /**
     * 回调监听
     */
    private OnItemListener mListener;

    public interface OnItemListener {
        /**
         * id is read from the bean at the tapped position.
         */
        void onItem(int position, String id);
    }

    public BaseSansWindow setListener(OnItemListener listener) {
        mListener = listener;
        return this;
    }
}
