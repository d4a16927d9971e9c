/*
 * Shows a bottom-styled filter popup with a three-column grid of categories that allows at most
 * one selection, four type buttons that act as a single-choice group, a reset button and a confirm
 * button. Callers construct it, call initData to bind the list and wire every handler, attach a
 * listener with setListener, and open it with showView; each of these returns the window so the
 * calls can be chained. The selected index and type code live in mPosition and mChouType. When a
 * listener is set, reset and confirm pass these values to onItem and close the popup. The host
 * activity is dimmed while the window exists and restored on dismissal.
 */
package com.obriza.client.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obriza.client.R;
import com.obriza.client.adapter.ChouFen1Adapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.bean.ChouFensBean;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明： 抽奖的
 */
public class BaseChouWindow extends PopupWindow {

    /**
     * Must be a BaseActivity: setWindowAlpha casts it, and the constructor calls that method, so
     * any other Context fails with ClassCastException while the window is being built.
     */
    private Context mContext;

    private RecyclerView mLvListFen1;

    private StaggeredGridLayoutManager mFen1Manager;
    private ChouFen1Adapter mFen1Adapter;
    /**
     * initData replaces this with the caller's own list, so selection flags toggled here change
     * the caller's items directly.
     */
    private List<ChouFensBean.DataBean.ListCategoryBean> mFen1Been = new ArrayList<>();


    private View mRootView;

    private OnItemListener mListener;
    /**
     * Index of the selected category, or -1 when none is selected.
     */
    private int mPosition = -1;
    /**
     * The four type buttons set this to "-1", "1", "2" or "0"; initData may store any other string
     * it is given.
     */
    private String mChouType = "-1";


    /**
     * Dimming starts here at construction, not when the popup is shown, and only the dismiss
     * listener sets alpha back to 1.
     */
    public BaseChouWindow(Context context) {
        mContext = context;
        //加载布局
        mRootView = LayoutInflater.from(context).inflate(R.layout.window_base_chou, null);
        setContentView(mRootView);
        //设置动画
        setAnimationStyle(R.style.PopWindowBotStyle);
        //各种布局设置
        setBackgroundDrawable(new BitmapDrawable());
        // The non-null background, together with the focusable and outside-touchable settings,
        // makes a tap outside the popup dismiss it, which runs the dismiss listener below.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        //刷新
        update();
        //设置屏幕背景透明
        setWindowAlpha(0.5f);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
    }


    /**
     * Must run before showView, because it builds the adapter and attaches every click handler;
     * without it the grid is empty and the buttons do nothing. A null list fails on size(), and a
     * null chouType fails at the switch, since switching on a null String throws
     * NullPointerException.
     */
    public BaseChouWindow initData(List<ChouFensBean.DataBean.ListCategoryBean> mFen1Been, String chouType) {
        this.mFen1Been = mFen1Been;
        this.mChouType = chouType;

        // The last selected item wins: with items 1 and 3 both flagged, mPosition ends at 3. If
        // none is flagged, mPosition keeps its earlier value, which is -1 on a first call.
        for (int i = 0; i < mFen1Been.size(); i++) {
            if (mFen1Been.get(i).isSelect()) {
                mPosition = i;
            }
        }

        // Only the button matching the incoming code is highlighted, and the others keep their
        // layout styling. An unknown code highlights no button but is still stored in mChouType.
        switch (chouType) {
            case "-1":
                ((TextView) mRootView.findViewById(R.id.tv_chou_alls)).setBackgroundResource(R.drawable.shape_logs_zuan);
                ((TextView) mRootView.findViewById(R.id.tv_chou_alls)).setTextColor(mContext.getResources().getColor(R.color.color_red));
                break;
            case "1":
                ((TextView) mRootView.findViewById(R.id.tv_chou_juns)).setBackgroundResource(R.drawable.shape_logs_zuan);
                ((TextView) mRootView.findViewById(R.id.tv_chou_juns)).setTextColor(mContext.getResources().getColor(R.color.color_red));
                break;
            case "2":
                ((TextView) mRootView.findViewById(R.id.tv_chou_quan)).setBackgroundResource(R.drawable.shape_logs_zuan);
                ((TextView) mRootView.findViewById(R.id.tv_chou_quan)).setTextColor(mContext.getResources().getColor(R.color.color_red));
                break;
            case "0":
                ((TextView) mRootView.findViewById(R.id.tv_chou_qita)).setBackgroundResource(R.drawable.shape_logs_zuan);
                ((TextView) mRootView.findViewById(R.id.tv_chou_qita)).setTextColor(mContext.getResources().getColor(R.color.color_red));
                break;
        }


        mLvListFen1 = mRootView.findViewById(R.id.lv_list_fen1);
        // Three spans stacked vertically.
        mFen1Manager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mFen1Adapter = new ChouFen1Adapter(mContext, mFen1Been);
        mFen1Adapter.setChouFens(true);
        mLvListFen1.setLayoutManager(mFen1Manager);
        mLvListFen1.setAdapter(mFen1Adapter);

        // Item spacing is 10 dp converted to pixels for this context.
        SpaceDecoration decoration = new SpaceDecoration(CommonUtils.dip2px(mContext, 10));
        decoration.setPaddingEdgeSide(false);
        decoration.setPaddingHeaderFooter(false);
        decoration.setPaddingStart(false);
        mLvListFen1.addItemDecoration(decoration);
        mFen1Adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single selection: every other item is cleared. Tapping the selected item clears
                // it and resets mPosition to -1.
                mPosition = mFen1Been.get(position).isSelect() ? -1 : position;
                for (int i = 0; i < mFen1Been.size(); i++) {
                    if (i == position) {
                        mFen1Been.get(i).setSelect(!mFen1Been.get(i).isSelect());
                    } else {
                        mFen1Been.get(i).setSelect(false);
                    }
                }
                // A full refresh is used because one tap can change two items at once: the newly
                // chosen one and the previously chosen one.
                mFen1Adapter.notifyDataSetChanged();
            }
        });


        // Each of the four type buttons follows the same pattern. It stores its code in mChouType,
        // gives itself shape_logs_zuan with red text, and gives the other three shape_logs_code
        // with black text, so exactly one button looks selected after any tap.
        mRootView.findViewById(R.id.tv_chou_alls).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mChouType = "-1";
                //全部
                ((TextView) mRootView.findViewById(R.id.tv_chou_alls)).setBackgroundResource(R.drawable.shape_logs_zuan);
                ((TextView) mRootView.findViewById(R.id.tv_chou_alls)).setTextColor(mContext.getResources().getColor(R.color.color_red));
                ((TextView) mRootView.findViewById(R.id.tv_chou_juns)).setBackgroundResource(R.drawable.shape_logs_code);
                ((TextView) mRootView.findViewById(R.id.tv_chou_juns)).setTextColor(mContext.getResources().getColor(R.color.color_black));
                ((TextView) mRootView.findViewById(R.id.tv_chou_quan)).setBackgroundResource(R.drawable.shape_logs_code);
                ((TextView) mRootView.findViewById(R.id.tv_chou_quan)).setTextColor(mContext.getResources().getColor(R.color.color_black));
                //其他
                ((TextView) mRootView.findViewById(R.id.tv_chou_qita)).setBackgroundResource(R.drawable.shape_logs_code);
                ((TextView) mRootView.findViewById(R.id.tv_chou_qita)).setTextColor(mContext.getResources().getColor(R.color.color_black));
            }
        });

        // Stores "1". Adding a fifth button means adding its restyling to all four handlers;
        // otherwise two buttons could look selected at once.
        mRootView.findViewById(R.id.tv_chou_juns).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mChouType = "1";
                //全部
                ((TextView) mRootView.findViewById(R.id.tv_chou_alls)).setBackgroundResource(R.drawable.shape_logs_code);
                ((TextView) mRootView.findViewById(R.id.tv_chou_alls)).setTextColor(mContext.getResources().getColor(R.color.color_black));
                ((TextView) mRootView.findViewById(R.id.tv_chou_juns)).setBackgroundResource(R.drawable.shape_logs_zuan);
                ((TextView) mRootView.findViewById(R.id.tv_chou_juns)).setTextColor(mContext.getResources().getColor(R.color.color_red));
                ((TextView) mRootView.findViewById(R.id.tv_chou_quan)).setBackgroundResource(R.drawable.shape_logs_code);
                ((TextView) mRootView.findViewById(R.id.tv_chou_quan)).setTextColor(mContext.getResources().getColor(R.color.color_black));
                //其他
                ((TextView) mRootView.findViewById(R.id.tv_chou_qita)).setBackgroundResource(R.drawable.shape_logs_code);
                ((TextView) mRootView.findViewById(R.id.tv_chou_qita)).setTextColor(mContext.getResources().getColor(R.color.color_black));
            }
        });
        // Stores "2". The type code reaches the listener only on reset or confirm, not when the
        // button is tapped.
        mRootView.findViewById(R.id.tv_chou_quan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mChouType = "2";
                //全部
                ((TextView) mRootView.findViewById(R.id.tv_chou_alls)).setBackgroundResource(R.drawable.shape_logs_code);
                ((TextView) mRootView.findViewById(R.id.tv_chou_alls)).setTextColor(mContext.getResources().getColor(R.color.color_black));
                ((TextView) mRootView.findViewById(R.id.tv_chou_juns)).setBackgroundResource(R.drawable.shape_logs_code);
                ((TextView) mRootView.findViewById(R.id.tv_chou_juns)).setTextColor(mContext.getResources().getColor(R.color.color_black));
                ((TextView) mRootView.findViewById(R.id.tv_chou_quan)).setBackgroundResource(R.drawable.shape_logs_zuan);
                ((TextView) mRootView.findViewById(R.id.tv_chou_quan)).setTextColor(mContext.getResources().getColor(R.color.color_red));
                //其他
                ((TextView) mRootView.findViewById(R.id.tv_chou_qita)).setBackgroundResource(R.drawable.shape_logs_code);
                ((TextView) mRootView.findViewById(R.id.tv_chou_qita)).setTextColor(mContext.getResources().getColor(R.color.color_black));
            }
        });
        // Stores "0". Tapping a type button does not touch the category selection in the grid.
        mRootView.findViewById(R.id.tv_chou_qita).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mChouType = "0";
                //全部
                ((TextView) mRootView.findViewById(R.id.tv_chou_alls)).setBackgroundResource(R.drawable.shape_logs_code);
                ((TextView) mRootView.findViewById(R.id.tv_chou_alls)).setTextColor(mContext.getResources().getColor(R.color.color_black));
                ((TextView) mRootView.findViewById(R.id.tv_chou_juns)).setBackgroundResource(R.drawable.shape_logs_code);
                ((TextView) mRootView.findViewById(R.id.tv_chou_juns)).setTextColor(mContext.getResources().getColor(R.color.color_black));
                ((TextView) mRootView.findViewById(R.id.tv_chou_quan)).setBackgroundResource(R.drawable.shape_logs_code);
                ((TextView) mRootView.findViewById(R.id.tv_chou_quan)).setTextColor(mContext.getResources().getColor(R.color.color_black));
                //其他
                ((TextView) mRootView.findViewById(R.id.tv_chou_qita)).setBackgroundResource(R.drawable.shape_logs_zuan);
                ((TextView) mRootView.findViewById(R.id.tv_chou_qita)).setTextColor(mContext.getResources().getColor(R.color.color_red));
            }
        });

        // Reset clears every selection, sets the type back to "-1" and reports (-1, "-1"). Without
        // a listener, the state and grid are still cleared but the popup stays open. The type
        // buttons keep their current styling.
        mRootView.findViewById(R.id.tv_huos_none).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPosition = -1;
                mChouType = "-1";
                for (int i = 0; i < mFen1Been.size(); i++) {
                    mFen1Been.get(i).setSelect(false);
                }
                mFen1Adapter.notifyDataSetChanged();
                if (mListener != null) {
                    mListener.onItem(mPosition, mChouType);
                    dismiss();
                }
            }
        });
        // Confirm reports the current index and type, for example (2, "1") after choosing item 2
        // and tapping tv_chou_juns. With no listener set, the tap does nothing and the popup stays
        // open.
        mRootView.findViewById(R.id.tv_huos_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItem(mPosition, mChouType);
                    dismiss();
                }
            }
        });

        return this;
    }


    /**
     * Anchors the popup below view, shifted by x and y pixels from the anchor's lower-left corner.
     */
    public BaseChouWindow showView(View view, int index, int x, int y) {
        showAsDropDown(view, x, y);//弹出的坐标是情况设置
        return this;
    }

    /**
     * 设置屏幕透明度
     */
    private void setWindowAlpha(float alpha) {
        // Changes the alpha of the whole activity window, not the popup, and adds FLAG_DIM_BEHIND
        // each time it runs.
        WindowManager.LayoutParams lp = ((BaseActivity) mContext).getWindow().getAttributes();
        lp.alpha = alpha;
        ((BaseActivity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((BaseActivity) mContext).getWindow().setAttributes(lp);
    }


    /**
     * Can be called before or after initData, since the handlers read mListener only when tapped.
     */
    public BaseChouWindow setListener(OnItemListener mListener) {
        this.mListener = mListener;
        return this;
    }

    /**
     * position is an index into the list given to initData, or -1; mChouType is the current type
     * code.
     */
    public interface OnItemListener {
        void onItem(int position, String mChouType);
    }

}
