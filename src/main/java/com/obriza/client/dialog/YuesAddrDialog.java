/*
 * Loads a province list with a GET request and lets the user drill down province, then city, then
 * district, in a single ListView whose rows are swapped out at each level. Three index fields
 * record the choice at each level; -1 means that level has not been picked yet, and the order in
 * which the click handler checks them decides which level a click belongs to. The header text
 * grows with each chosen label, joined by " - ". When a level has no children, or a district is
 * picked, the listener gets the full tree plus the three indices and the dialog closes.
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
import com.obriza.client.bean.YuesAddrBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.ScreenUtils;
import com.obriza.client.widget.MyViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 省市区选择
 */

public class YuesAddrDialog extends BaseDialog {

    /**
     * Shows the labels picked so far, for example "A - B - C" after all three levels.
     */
    @BindView(R.id.tv_yues_city)
    TextView mTvYuesCity;
    @BindView(R.id.list_view)
    ListView mListView;
    /**
     * Created only after the response arrives, so it is null until the request succeeds.
     */
    private MyBaseAdapter mListAdapter;
    private OnItemListener mListener;
    /**
     * The rows currently shown. At the city and district levels the children's label and value are
     * copied into new DataBean objects, so one adapter and one row type serve all three levels.
     */
    private List<YuesAddrBean.DataBean> mListBeen = new ArrayList<>();
    /**
     * Index of the chosen province in mDataBean. mYuesAddr1 indexes that province's cities and
     * mYuesAddr2 indexes that city's districts.
     */
    private int mYuesAddr0 = -1;
    private int mYuesAddr1 = -1;
    private int mYuesAddr2 = -1;
    /**
     * The full tree from the response. It stays intact while mListBeen is cleared and refilled, so
     * later clicks can walk back into it by the stored indices.
     */
    private List<YuesAddrBean.DataBean> mDataBean;

    public YuesAddrDialog(Context context) {
        super(context);
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_yues_city;
    }

    @Override
    protected void initView(View view) {
        // The request starts as soon as the view is built; the list stays empty until onSuccess
        // fills it.
        initYuesAddrData();
    }

    private void initYuesAddrData() {
        // GET with an empty parameter map; tag(this) ties the request to this dialog.
        String url = Constant.URL + "api/province/list";
        Map<String, String> params = new HashMap<>();
        OkDroid.getInstance().get().url(url).params(params).tag(this).enqueue(new GsonResHandler<YuesAddrBean>() {
            @Override
            public void onSuccess(int requestCode, YuesAddrBean bean) {
                // A response that arrives after the dialog has closed is ignored, so its views are
                // not touched.
                if (!isShowing()) {
                    return;
                }
                // 200 with data fills the list; 501 or 508 leads to showLogin; any other code
                // shows the server's message.
                if (bean.getCode() == 200 && bean.getData() != null) {
                    hintLoading();
                    List<YuesAddrBean.DataBean> dataBean = bean.getData();
                    mDataBean = dataBean;
                    mListBeen.clear();
                    if (dataBean != null) {
                        mListBeen.addAll(dataBean);
                    }
                    // Sized once from the province count; the city and district levels keep this
                    // height.
                    setListViewHeight(mListView, mListBeen);
                    mListAdapter = new MyBaseAdapter();
                    mListView.setAdapter(mListAdapter);
                    mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // For example, a first click on row 2 sets mYuesAddr0 to 2, puts that
                            // province's label in the header, and replaces the rows with its
                            // cities.
                            if (mYuesAddr0 == -1) {//第一次选择省
                                mYuesAddr0 = position;
                                mTvYuesCity.setText(mDataBean.get(mYuesAddr0).getLabel());
                                List<YuesAddrBean.DataBean.ChildrenBeanX> childrenBeanX = mDataBean.get(mYuesAddr0).getChildren();
                                if (childrenBeanX == null || childrenBeanX.size() == 0) {
                                    if (mListener != null) {
                                        mListener.onItem(position, mDataBean, mYuesAddr0, mYuesAddr1, mYuesAddr2);
                                    }
                                    // A province without cities ends the selection here, with
                                    // mYuesAddr1 and mYuesAddr2 still -1.
                                    dismiss();
                                } else {
                                    mListBeen.clear();
                                    for (YuesAddrBean.DataBean.ChildrenBeanX city : childrenBeanX) {
                                        YuesAddrBean.DataBean dataBean1 = new YuesAddrBean.DataBean();
                                        dataBean1.setLabel(city.getLabel());
                                        dataBean1.setValue(city.getValue());
                                        mListBeen.add(dataBean1);
                                    }
                                    mListAdapter.notifyDataSetChanged();
                                    // Scroll back to the top so the new level is not shown at the
                                    // old scroll offset.
                                    mListView.setSelection(0);
                                }
                                return;
                            }
                            // The rows now show the chosen province's cities, so position indexes
                            // that province's children list.
                            if (mYuesAddr1 == -1) {//第一次选择市
                                mYuesAddr1 = position;
                                List<YuesAddrBean.DataBean.ChildrenBeanX> childrenBeanX = mDataBean.get(mYuesAddr0).getChildren();
                                // Appends to the current header text, turning "A" into "A - B".
                                mTvYuesCity.setText(String.format("%s - %s", mTvYuesCity.getText().toString(), childrenBeanX.get(mYuesAddr1).getLabel()));
                                List<YuesAddrBean.DataBean.ChildrenBeanX.ChildrenBean> childrenBean = childrenBeanX.get(mYuesAddr1).getChildren();
                                // A city without districts ends here with mYuesAddr2 still -1.
                                if (childrenBean == null || childrenBean.size() == 0) {
                                    if (mListener != null) {
                                        mListener.onItem(position, mDataBean, mYuesAddr0, mYuesAddr1, mYuesAddr2);
                                    }
                                    dismiss();
                                } else {
                                    mListBeen.clear();
                                    for (YuesAddrBean.DataBean.ChildrenBeanX.ChildrenBean district : childrenBean) {
                                        YuesAddrBean.DataBean dataBean1 = new YuesAddrBean.DataBean();
                                        dataBean1.setLabel(district.getLabel());
                                        dataBean1.setValue(district.getValue());
                                        mListBeen.add(dataBean1);
                                    }
                                    mListAdapter.notifyDataSetChanged();
                                    mListView.setSelection(0);
                                }
                                return;
                            }
                            if (mYuesAddr2 == -1) {//第一次选择区
                                mYuesAddr2 = position;
                                // Re-walks the tree from the stored province and city indices,
                                // because the rows on screen are copies.
                                List<YuesAddrBean.DataBean.ChildrenBeanX.ChildrenBean> childrenBean = mDataBean.get(mYuesAddr0).getChildren().get(mYuesAddr1).getChildren();
                                mTvYuesCity.setText(String.format("%s - %s", mTvYuesCity.getText().toString(), childrenBean.get(mYuesAddr2).getLabel()));
                                // Here position equals mYuesAddr2; in the earlier exits it equals
                                // the index of the level just picked.
                                if (mListener != null) {
                                    mListener.onItem(position, mDataBean, mYuesAddr0, mYuesAddr1, mYuesAddr2);
                                }
                                dismiss();
                                return;
                            }
                        }
                    });
                } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                    showLogin();
                } else {
                    showError(bean.getMsg());
                }
            }

            @Override
            public void onFailed(int requestCode, String msg) {
                if (!isShowing()) {
                    return;
                }
                showError(msg);
            }
        });
    }

    /**
     * The close icon dismisses without calling the listener.
     */
    @OnClick(R.id.iv_yues_miss)
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.iv_yues_miss) {
            dismiss();
        }
    }

    /**
     * Caps the list at half the screen height once it has 5 or more rows. For example, a 1920 px
     * screen gives 1920 * 5 / 10 = 960. With fewer rows the layout height is left unchanged.
     */
    private void setListViewHeight(ListView listView, List<YuesAddrBean.DataBean> mListBeen) {
        if (mListBeen.size() >= 5) {
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = ScreenUtils.getScreenHeight(mContext) * 5 / 10;
            listView.setLayoutParams(params);
        }
    }

    /**
     * Returns this so it can be chained after the constructor; set it before the user picks a row,
     * or the result is not delivered.
     */
    public YuesAddrDialog setListener(OnItemListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Levels that were never reached arrive as -1, so callers must check addr1 and addr2 before
     * indexing the tree.
     */
    public interface OnItemListener {
        void onItem(int position, List<YuesAddrBean.DataBean> dataBean, int addr0, int addr1, int addr2);
    }

    /**
     * Reads mListBeen on every call, so clearing and refilling that list and then calling
     * notifyDataSetChanged is enough to switch levels.
     */
    public class MyBaseAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mListBeen.size();
        }

        @Override
        public Object getItem(int position) {
            return mListBeen == null ? 0 : mListBeen.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the row position as the id, because rows have no stable key across levels.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each row comes from dialog_yues_name and shows only the label.
            MyViewHolder mHolder = MyViewHolder.create(convertView, parent, R.layout.dialog_yues_name);
            YuesAddrBean.DataBean item = mListBeen.get(position);
            mHolder.getTv(R.id.tv_yues_name).setText(item.getLabel());
            return mHolder.convertView;
        }
    }

}
