/*
 * Bottom popup for picking one value from a list of strings shown in a three-column grid.
 * Selection state lives in two places: mPosition in the popup, and the static
 * GoodShouActivity.mGoodPins, which every tap and the reset button overwrite. The done button
 * passes both values to the OnItemListener and closes the popup. The host activity is dimmed when
 * the popup is built and restored on dismiss. initData must be called before showView to fill the
 * grid.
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
import com.obriza.client.activity.GoodShouActivity;
import com.obriza.client.adapter.BasePinsAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class BasePinsWindow extends PopupWindow {

    private Context    mContext;
    private View       mRootView;
    private RecyclerView mLvListView;
    /**
     * Index of the last tapped entry; the reset button sets it to 0 and the done button reads it.
     */
    private int        mPosition;
    private List<String> mListBeen = new ArrayList<>();
    private BasePinsAdapter mListAdapter;
    private StaggeredGridLayoutManager mListManager;
    private OnItemListener     mListener;

    public BasePinsWindow(Context context) {
        mContext = context;
        mRootView = LayoutInflater.from(context).inflate(R.layout.window_base_pins, null);
        setContentView(mRootView);

        setAnimationStyle(R.style.PopWindowBotStyle);
        setBackgroundDrawable(new BitmapDrawable());
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        update();

        setWindowAlpha(0.5f);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
    }

    public BasePinsWindow initData(List<String> listBeen) {
        mListBeen = listBeen;
        mLvListView = mRootView.findViewById(R.id.lv_list_view);
        // Must follow the list assignment and the findViewById above, since it reads both.
        setListViewHeight();

        mListManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new BasePinsAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mListManager);
        mLvListView.setAdapter(mListAdapter);

        int space = CommonUtils.dip2px(mContext, 10);
        SpaceDecoration itemDecoration = new SpaceDecoration(space);
        itemDecoration.setPaddingEdgeSide(false);
        itemDecoration.setPaddingHeaderFooter(false);
        itemDecoration.setPaddingStart(false);
        mLvListView.addItemDecoration(itemDecoration);

        mListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mPosition = position;
                // Writes into a static field, so the choice outlives this popup and is visible to
                // any code that reads GoodShouActivity.mGoodPins.
                GoodShouActivity.mGoodPins = mListBeen.get(position);
                // Redraws every row after the selection changes.
                mListAdapter.notifyDataSetChanged();
            }
        });

        mRootView.findViewById(R.id.tv_quan_none).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets to position 0 and to the fixed "全部" value, not to an entry taken from the
                // list.
                mPosition = 0;
                GoodShouActivity.mGoodPins = "全部";
                mListAdapter.notifyDataSetChanged();
            }
        });

        mRootView.findViewById(R.id.tv_quan_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, the done button does nothing and the popup stays open.
                if (mListener != null) {
                    mListener.onItem(mPosition, GoodShouActivity.mGoodPins);
                    dismiss();
                }
            }
        });

        return this;
    }

    public BasePinsWindow showView(View root, int width, int x, int y) {
        showAsDropDown(root, x, y);
        return this;
    }

    private void setWindowAlpha(float alpha) {
        // Requires a BaseActivity context; any other Context throws ClassCastException here.
        WindowManager.LayoutParams lp = ((BaseActivity) mContext).getWindow().getAttributes();
        lp.alpha = alpha;
        ((BaseActivity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((BaseActivity) mContext).getWindow().setAttributes(lp);
    }

    private void setListViewHeight() {
        // Caps the grid at 180 dp only when there are 10 or more entries. For example, 9 entries
        // keep the layout's own height, while 10 entries, which fill four rows of three, are held
        // to 180 dp.
        if (mListBeen.size() >= 10) {
            ViewGroup.LayoutParams layoutParams = mLvListView.getLayoutParams();
            layoutParams.height = CommonUtils.dp2px(mContext, 180);
            mLvListView.setLayoutParams(layoutParams);
        }
    }

    public BasePinsWindow setListener(OnItemListener listener) {
        mListener = listener;
        return this;
    }

    public interface OnItemListener {
        void onItem(int pos, String name);
    }
}
