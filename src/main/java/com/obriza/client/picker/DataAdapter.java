/*
 * Backs a picker list with a String array of "label-value" entries and shows only the label in
 * each row. setList swaps in a new array and tells the attached view to redraw.
 */
package com.obriza.client.picker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obriza.client.R;

public class DataAdapter extends BaseAdapter {
    private Context mContext;
    private String[] mDataBeen;

    public DataAdapter(Context context, String[] dataBeenList) {
        mContext = context;
        mDataBeen = dataBeenList;
    }

    /**
     * A null or empty array is ignored, so the previous entries stay on screen.
     */
    public void setList(String[] list) {
        if (list != null && list.length != 0) {
            mDataBeen = list;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // A null array counts as zero rows, so the list shows nothing instead of failing.
        return mDataBeen == null ? 0 : mDataBeen.length;
    }

    @Override
    public Object getItem(int position) {
        return mDataBeen[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = View.inflate(mContext, R.layout.layout_picker_item, null);
        TextView tv_pick_name = (TextView) view.findViewById(R.id.tv_pick_name);
        // Entries are "label-value"; only the label is shown.
        tv_pick_name.setText(mDataBeen[position].split("-")[0]);
        // The TextView itself is returned as the row view.
        return tv_pick_name;
    }
}
