/*
 * Shows a bottom choice dialog with three fixed options and a close icon. Tapping an option passes
 * a fixed pair of index and string code to the listener, then dismisses. The close icon dismisses
 * without a callback. An inner adapter renders bank-card rows from mListBeen, showing logo, bank
 * name, card type and the last four card digits.
 */
package com.obriza.client.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.YuesBansBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.ScreenUtils;
import com.obriza.client.widget.MyViewHolder;

import java.util.HashMap;
import java.util.List;

/**
 * 会员-绑定银行卡
 *
 */
public class YuesFansDialog extends BaseDialog {

    /**
     * Optional; option taps still dismiss when it is null.
     */
    private OnItemListener mListener;
    private List<YuesBansBean.DataBean> mListBeen;// 数据
    private MyBaseAdapter mListAdapter;// 适配器


    public YuesFansDialog(Context context) {
        super(context);
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_yues_fans;
    }

    @Override
    protected void initView(View view) {

    }

    /**
     * 获取用户绑定的银行卡信息
     */
    private void initYuesBankData() {
        String url = Constant.URL + "app/personCenter/bankCardList";
        HashMap<String, Object> params = new HashMap<>();
        OkDroid.getInstance().post()
                .url(url)
                .jsonObject(params)
                .tag(this)
                .enqueue(new GsonResHandler<YuesBansBean>() {
                    @Override
                    public void onSuccess(int statusCode, final YuesBansBean yuesBean) {
                        if (!isShowing()) {
                            return;
                        }
                        if (yuesBean.getCode() == 200 && yuesBean.getData() != null) {
                            hintLoading();
                            // 设置数据
                            List<YuesBansBean.DataBean> listBeen = yuesBean.getData();
                            mListBeen = listBeen;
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

    /**
     * All four ids route to this one handler, which switches on the tapped view's id.
     */
    @OnClick({R.id.iv_fans_miss, R.id.tv_fans_jing, R.id.tv_fans_pins, R.id.tv_fans_taos})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The index and code do not match in order: jing sends (0, "0"), pins sends (1, "2"),
            // taos sends (2, "1"). Callers must pick which of the two they switch on.
            case R.id.tv_fans_jing:
                if (mListener != null) {
                    mListener.onItem(0, "0");
                }
                // Dismisses whether or not a listener was set.
                dismiss();
                break;
            case R.id.tv_fans_pins:
                if (mListener != null) {
                    mListener.onItem(1, "2");
                }
                dismiss();
                break;
            case R.id.tv_fans_taos:
                if (mListener != null) {
                    mListener.onItem(2, "1");
                }
                dismiss();
                break;
            // The close icon reports nothing to the listener.
            case R.id.iv_fans_miss:
                dismiss();
                break;
        }
    }

    private void setListViewHeight(ListView listView, List<YuesBansBean.DataBean> listBeen) {
        if (listBeen.size() >= 5) {
            ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
            layoutParams.height = ScreenUtils.getScreenHeight(mContext) * 5 / 10;
            listView.setLayoutParams(layoutParams);
        }
    }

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
        public View getView(int position, View view, ViewGroup viewGroup) {
            // Rows come from dialog_yues_item. The logo goes through GlideUtils.loadWithDefult
            // with the bank logo URL.
            MyViewHolder holder = MyViewHolder.create(view, viewGroup, R.layout.dialog_yues_item);
            YuesBansBean.DataBean item = mListBeen.get(position);
            GlideUtils.loadWithDefult(item.getBankLogo(), holder.getIv(R.id.iv_yues_logo));
            // substring takes the last four characters of the card number. For a 16-digit number
            // that is substring(12, 16), and the row reads e.g. "BankTypes(1234)".
            String card = String.format("%s%s(%s)", item.getBankName(), item.getCardType(), item.getCardNumber().substring(item.getCardNumber().length() - 4, item.getCardNumber().length()));
            holder.getTv(R.id.tv_yues_name).setText(card);
            return holder.convertView;
        }
    }

    /**
     * 回调
     */
    public YuesFansDialog setListener(OnItemListener listener) {
        // Returns this so it can be chained after the constructor.
        mListener = listener;
        return this;
    }

    // 回调接口
    public interface OnItemListener {
        /**
         * type is the option index 0–2; item is the matching string code from onViewClicked.
         */
        void onItem(int type, String item);
    }
}
