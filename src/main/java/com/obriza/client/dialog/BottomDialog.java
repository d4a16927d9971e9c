/*
 * Shows a full-width dialog at the bottom of the screen that lists string choices, with the
 * current choice in green, and reports a different pick through OnChooseListener. The constructor
 * inflates the layout and binds mListView and mTxtCancel through ButterKnife. build must then be
 * called to supply the items and the selected index, attach the adapter and install the click
 * handlers. Tapping any row or cancel dismisses the dialog.
 */
package com.obriza.client.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obriza.client.R;
import com.obriza.client.utils.ScreenUtils;
import com.obriza.client.widget.MyViewHolder;

import java.util.List;

public class BottomDialog extends Dialog {

    private Context mContext;

    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.txt_cancel)
    TextView mTxtCancel;
    private BottomAdapter mBottomAdapter;
    private List<String> mBottomMenus;
    private OnChooseListener mOnChooseListener;
    private int mSelectLocale;


    public BottomDialog(Context context) {
        this(context, 0);
        mContext = context;
    }

    public BottomDialog(Context context, int themeResId) {
        super(context, R.style.BottomDialogStyle);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Multiplying the screen width by 1.0 makes the dialog span the full display width.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 1.0);
        window.setAttributes(lp);


        setCanceledOnTouchOutside(true);
        setCancelable(true);

    }

    /**
     * selectLocale is the index shown highlighted and the one whose tap is ignored; -1 highlights
     * nothing. The list height is set before the adapter is attached.
     */
    public BottomDialog build(List<String> bottomMenus, int selectLocale) {
        this.mBottomMenus = bottomMenus;
        this.mSelectLocale = selectLocale;
        mBottomAdapter = new BottomAdapter();
        mBottomAdapter.changeSelected(selectLocale);

        setListViewHeight(mListView, mBottomMenus);
        mListView.setAdapter(mBottomAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the row that is already selected only dismisses, so the listener hears
                // only real changes; with -1 as the selection, every row reports.
                if (mOnChooseListener != null && position != mSelectLocale) {
                    mOnChooseListener.onChooseResult(position, mBottomMenus.get(position));
                }
                dismiss();
            }
        });

        mTxtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return this;
    }


    public BottomDialog setOnChooseListener(OnChooseListener onChooseListener) {
        this.mOnChooseListener = onChooseListener;
        return this;
    }

    private void setListViewHeight(ListView listView, List<String> dataSource) {
        // From eight items up, the list is capped at half the screen height and scrolls, so a
        // 1920-pixel screen gives 960; shorter lists keep the layout's height.
        if (dataSource.size() >= 8) {
            ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
            layoutParams.height = ScreenUtils.getScreenHeight(mContext) * 5 / 10;
            listView.setLayoutParams(layoutParams);
        }
    }


    public class BottomAdapter extends BaseAdapter {

        /**
         * -1 means no row is highlighted until changeSelected sets one.
         */
        private int mSelectPosition = -1;

        @Override
        public int getCount() {
            // Relies on build having set mBottomMenus.
            return mBottomMenus.size();
        }

        @Override
        public Object getItem(int position) {
            return mBottomMenus == null ? 0 : mBottomMenus.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyViewHolder holder = MyViewHolder.create(convertView,parent, R.layout.layout_pop_item);
            holder.getTv(R.id.tv_title).setText(mBottomMenus.get(position));

            // Both colours are set on every call because a reused row may still carry the other
            // colour.
            if(mSelectPosition == position){
                holder.getTv(R.id.tv_title).setTextColor(ContextCompat.getColor(mContext, R.color.color_green));
            }else{
                holder.getTv(R.id.tv_title).setTextColor(ContextCompat.getColor(mContext, R.color.color_black));
            }
            return holder.convertView;
        }

        /**
         * 选中改变
         * @param position
         */
        public void changeSelected(int position) {
            // Redraws only when the selection actually changes.
            if (mSelectPosition != position) {
                mSelectPosition = position;
                notifyDataSetChanged();
            }
        }
    }

    public interface OnChooseListener {
        void onChooseResult(int position, String result);
    }
}
