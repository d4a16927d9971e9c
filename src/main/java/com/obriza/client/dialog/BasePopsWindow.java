/*
 * Popup list of strings that reports the tapped entry and then closes. initData fills a ListView
 * through the inner MyBaseAdapter, which reads the same list that the click handler indexes.
 * showView sets the list width before dropping the popup below an anchor view. The host activity
 * window is dimmed when the popup is constructed and restored on dismiss. initData must run before
 * showView, because showView reads mListView, which only initData looks up.
 */
package com.obriza.client.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.widget.MyViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BasePopsWindow extends PopupWindow {

    private Context      mContext;
    private View         mRootView;
    private ListView     mListView;
    private List<String> mListBeen = new ArrayList<>();
    private OnItemListener mListener;

    public BasePopsWindow(Context context) {
        mContext = context;
        mRootView = LayoutInflater.from(context).inflate(R.layout.window_base_pops, null);
        setContentView(mRootView);

        setAnimationStyle(R.style.PopWindowBotStyle);
        setBackgroundDrawable(new BitmapDrawable());
        // Width wraps content, so the popup takes its width from the ListView width set in
        // showView.
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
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

    public BasePopsWindow initData(List<String> listBeen) {
        mListBeen = listBeen;
        mListView = mRootView.findViewById(R.id.list_view);
        MyBaseAdapter adapter = new MyBaseAdapter();
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                // Without a listener, a tap neither reports the entry nor closes the popup.
                if (mListener != null) {
                    mListener.onItem(pos, mListBeen.get(pos));
                    dismiss();
                }
            }
        });

        return this;
    }

    public BasePopsWindow showView(View root, int width, int x, int y) {
        //设置ListView的宽度为传入的宽度
        ViewGroup.LayoutParams layoutParams = mListView.getLayoutParams();
        // Width is in pixels: passing 300 gives a 300 px wide list and therefore a popup of the
        // same width.
        layoutParams.width = width;
        mListView.setLayoutParams(layoutParams);

        showAsDropDown(root, x, y);
        return this;
    }

    private class MyBaseAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Reads the field on each call, so the count follows whatever list initData last
            // stored.
            return mListBeen.size();
        }

        @Override
        public Object getItem(int pos) {
            return mListBeen == null ? 0 : mListBeen.get(pos);
        }

        @Override
        public long getItemId(int pos) {
            // Ids are row positions, so an entry's id changes when the list is reordered.
            return pos;
        }

        @Override
        public View getView(int pos, View view, ViewGroup viewGroup) {
            // Hands the recycled row view, if there is one, to MyViewHolder.create together with
            // the row layout.
            MyViewHolder mViewHolder = MyViewHolder.create(view, viewGroup, R.layout.window_base_item);
            mViewHolder.getTv(R.id.tv_pops_name).setText(mListBeen.get(pos));
            return mViewHolder.convertView;
        }
    }

    private void setWindowAlpha(float alpha) {
        // Requires a BaseActivity context; any other Context throws ClassCastException.
        WindowManager.LayoutParams lp = ((BaseActivity) mContext).getWindow().getAttributes();
        lp.alpha = alpha;
        ((BaseActivity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((BaseActivity) mContext).getWindow().setAttributes(lp);
    }

    public BasePopsWindow setListener(OnItemListener listener) {
        mListener = listener;
        return this;
    }

    public interface OnItemListener {
        void onItem(int pos, String name);
    }
}
