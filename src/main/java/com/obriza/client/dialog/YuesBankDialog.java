/*
 * Lists the user's bank cards for selection. It posts an empty JSON body, stores the returned
 * list, and shows each card's logo plus its name, type and last four digits. Tapping a row hands
 * that card to the listener and closes the dialog. The done button opens YuesBankActivity instead
 * and also closes.
 */
package com.obriza.client.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.activity.YuesBankActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.YuesBansBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.ScreenUtils;
import com.obriza.client.widget.MyViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择银行卡
 */
public class YuesBankDialog extends BaseDialog {

    @BindView(R.id.list_view)
    ListView mListView;
    private MyBaseAdapter mListAdapter;
    private OnItemListener mListener;
    /**
     * Assigned the response's list when the request succeeds; it stays null until then.
     */
    private List<YuesBansBean.DataBean> mListBeen;

    public YuesBankDialog(Context context) {
        super(context);
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_yues_bank;
    }

    @Override
    protected void initView(View view) {
        initYuesBankData();
    }

    private void initYuesBankData() {
        String url = Constant.URL + "app/personCenter/bankCardList";
        Map<String, Object> params = new HashMap<>();
        // POST with an empty map sent as the JSON body; tag(this) ties the request to this dialog.
        OkDroid.getInstance().post().url(url).jsonObject(params).tag(this).enqueue(new GsonResHandler<YuesBansBean>() {
            @Override
            public void onSuccess(int requestCode, YuesBansBean bean) {
                // A response that arrives after the dialog has closed is ignored.
                if (!isShowing()) {
                    return;
                }
                // 200 with data fills the list; 501 or 508 leads to showLogin; any other code
                // shows the server's message.
                if (bean.getCode() == 200 && bean.getData() != null) {
                    hintLoading();
                    List<YuesBansBean.DataBean> dataBean = bean.getData();
                    mListBeen = dataBean;
                    setListViewHeight(mListView, mListBeen);
                    mListAdapter = new MyBaseAdapter();
                    mListView.setAdapter(mListAdapter);
                    mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Passes both the position and the card entry, so callers need not
                            // look into this dialog's list.
                            if (mListener != null) {
                                mListener.onItem(position, mListBeen.get(position));
                            }
                            dismiss();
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

    @OnClick({R.id.iv_yues_miss, R.id.tv_yues_done})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_yues_miss) {
            dismiss();
        } else if (viewId == R.id.tv_yues_done) {
            // Opens the bank card screen, then closes the dialog without calling the listener.
            ActivityUtils.launchActivity(mContext, YuesBankActivity.class);
            dismiss();
        }
    }

    /**
     * Same rule as the address dialog: 5 or more cards cap the list at half the screen height,
     * computed as height * 5 / 10 in integer math.
     */
    private void setListViewHeight(ListView listView, List<YuesBansBean.DataBean> mListBeen) {
        if (mListBeen.size() >= 5) {
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = ScreenUtils.getScreenHeight(mContext) * 5 / 10;
            listView.setLayoutParams(params);
        }
    }

    public YuesBankDialog setListener(OnItemListener listener) {
        mListener = listener;
        return this;
    }

    public interface OnItemListener {
        void onItem(int position, YuesBansBean.DataBean dataBean);
    }

    /**
     * Reads mListBeen on every call, so it must only be attached after that list has been
     * assigned.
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each row comes from dialog_yues_item, with a logo image and a single text line.
            MyViewHolder mHolder = MyViewHolder.create(convertView, parent, R.layout.dialog_yues_item);
            YuesBansBean.DataBean item = mListBeen.get(position);
            GlideUtils.loadWithDefult(item.getBankLogo(), mHolder.getIv(R.id.iv_yues_logo));
            // Shows name, type and the last four characters of the number. For example, "Bank",
            // "Debit" and "6222001234" give "BankDebit(1234)".
            mHolder.getTv(R.id.tv_yues_name).setText(String.format("%s%s(%s)", item.getBankName(), item.getCardType(), item.getCardNumber().substring(item.getCardNumber().length() - 4, item.getCardNumber().length())));
            return mHolder.convertView;
        }
    }

}
