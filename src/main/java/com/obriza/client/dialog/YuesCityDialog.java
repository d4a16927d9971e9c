/*
 * Shows a dialog that walks the user down an area tree fetched from the server and reports the
 * picked area to a listener. The fetched list (mListBeen) is the adapter's data and the current
 * tree level at the same time. Each tap appends the tapped name to the header text. A tapped entry
 * with children replaces the list contents in place with those children. A tapped entry without
 * children takes the full header path as its areaName, goes to the listener, and the dialog
 * closes.
 */
package com.obriza.client.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.YuesCityBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.ScreenUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.MyViewHolder;

import java.util.HashMap;
import java.util.List;

/**
 * 会员-所在地区
 *
 */
public class YuesCityDialog extends BaseDialog {

    @BindView(R.id.tv_yues_city)
    TextView mTvYuesCity;
    @BindView(R.id.list_view)
    ListView mListView;

    /**
     * Optional; when null a final pick still closes the dialog, but nothing is reported.
     */
    private OnItemListener mListener;
    /**
     * Assigned from the response, then cleared and refilled on every drill-down. The adapter reads
     * it directly, so it must be set before the adapter is created.
     */
    private List<YuesCityBean.DataBean> mListBeen;// 数据
    private MyBaseAdapter mListAdapter;// 适配器

    public YuesCityDialog(Context context) {
        super(context);
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_yues_city;
    }

    @Override
    protected void initView(View view) {
        // 获取开户地区数据
        initYuesCityData();
    }

    /**
     * 获取开户地区数据
     */
    private void initYuesCityData() {
        // Posts an empty parameter map. The request is tagged with this dialog instance.
        String url = Constant.URL + "app/mqPay/getAreaList";
        HashMap<String, Object> params = new HashMap<>();
        OkDroid.getInstance().post()
                .url(url)
                .jsonObject(params)
                .tag(this)
                .enqueue(new GsonResHandler<YuesCityBean>() {
                    @Override
                    public void onSuccess(int statusCode, final YuesCityBean yuesBean) {
                        // The response can arrive after the dialog is dismissed; views are left
                        // untouched in that case.
                        if (!isShowing()) {
                            return;
                        }
                        // Only code 200 with non-null data fills the list. Codes 501 and 508 go to
                        // showLogin, and any other code shows the server's message.
                        if (yuesBean.getCode() == 200 && yuesBean.getData() != null) {
                            hintLoading();
                            // 设置数据
                            List<YuesCityBean.DataBean> listBeen = yuesBean.getData();
                            mListBeen = listBeen;
                            // Sized once from the first level. Later levels reuse the same
                            // ListView height.
                            setListViewHeight(mListView, mListBeen);
                            mListAdapter = new MyBaseAdapter();
                            mListView.setAdapter(mListAdapter);
                            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                                    //拼接所选地区，设置当前地区选择结果
                                    if (StringUtils.isEqual(mTvYuesCity.getText().toString(), "选择地区")) {
                                        mTvYuesCity.setText(mListBeen.get(position).getAreaName());
                                    } else {
                                        mTvYuesCity.setText(String.format("%s - %s", mTvYuesCity.getText().toString(), mListBeen.get(position).getAreaName()));
                                    }
                                    // 设置地区数据
                                    List<YuesCityBean.DataBean.ChildrenBean> children = mListBeen.get(position).getChildren();
                                    if (children == null || children.size() == 0) {
                                        // 回调地区选择的结果
                                        if (mListener != null) {
                                            // Overwrites the leaf entry's areaName with the whole
                                            // header path, so the listener gets e.g. "A - B" while
                                            // areaCode stays the leaf's own code. The position is
                                            // the index within the current level only.
                                            mListBeen.get(position).setAreaName(mTvYuesCity.getText().toString());
                                            mListener.onItem(position, mListBeen.get(position));
                                        }
                                        dismiss();
                                        return;
                                    }
                                    // Clears the same list instance the adapter holds, so
                                    // notifyDataSetChanged below shows the new level without
                                    // replacing the adapter. Only name and code are copied onto
                                    // the new entries.
                                    mListBeen.clear();
                                    for (YuesCityBean.DataBean.ChildrenBean bean : children) {
                                        YuesCityBean.DataBean info = new YuesCityBean.DataBean();
                                        info.setAreaName(bean.getAreaName());
                                        info.setAreaCode(bean.getAreaCode());
                                        mListBeen.add(info);
                                    }
                                    mListAdapter.notifyDataSetChanged();
                                    // Scrolls back to the first row so the new level starts at its
                                    // top.
                                    mListView.setSelection(0);
                                }
                            });
                        } else if (yuesBean.getCode() == 501 || yuesBean.getCode() == 508) {
                            showLogin();
                        } else {
                            showError(yuesBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String error) {
                        if (!isShowing()) {
                            return;
                        }
                        showError(error);
                    }
                });
    }

    @OnClick(R.id.iv_yues_miss)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_yues_miss) {
            dismiss();
        }
    }

    private void setListViewHeight(ListView listView, List<YuesCityBean.DataBean> listBeen) {
        // Lists with fewer than 5 entries keep the layout's height. Otherwise the height is half
        // the screen: on a 1920-pixel screen, 1920 * 5 / 10 = 960.
        if (listBeen.size() >= 5) {
            ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
            layoutParams.height = ScreenUtils.getScreenHeight(mContext) * 5 / 10;
            listView.setLayoutParams(layoutParams);
        }
    }

    public class MyBaseAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Valid only after mListBeen is set; the adapter is created only after that
            // assignment.
            return mListBeen.size();
        }

        @Override
        public Object getItem(int position) {
            return mListBeen == null ? 0 : mListBeen.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // Each row comes from dialog_yues_name and shows only the entry's area name.
            MyViewHolder holder = MyViewHolder.create(view, viewGroup, R.layout.dialog_yues_name);
            YuesCityBean.DataBean item = mListBeen.get(position);
            holder.getTv(R.id.tv_yues_name).setText(item.getAreaName());
            return holder.convertView;
        }
    }

    /**
     * 回调
     */
    public YuesCityDialog setListener(OnItemListener listener) {
        // Returns this so it can be chained after the constructor.
        mListener = listener;
        return this;
    }

    // 回调接口
    public interface OnItemListener {
        /**
         * type receives the list position within the level where the final tap happened, not a
         * path through the tree.
         */
        void onItem(int type, YuesCityBean.DataBean item);
    }
}
