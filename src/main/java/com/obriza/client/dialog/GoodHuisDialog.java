/*
 * Centered dialog that shows a recycle offer for one good and lets the user confirm it. build
 * stores the good id and starts a request for the good's description and amount. The done button
 * sends a second request that recycles the good, hands the server message to mListener and closes
 * the dialog. Both requests send the same token and bracketed goods_id parameters. The callbacks
 * of both do nothing once the dialog is not showing.
 */
package com.obriza.client.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.GoodHuisBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

public class GoodHuisDialog extends CenterDialog {

    @BindView(R.id.tv_huis_text)
    TextView mTvHuisText;
    @BindView(R.id.tv_huis_coin)
    TextView mTvHuisCoin;

    /**
     * Good id set by build and sent by both requests.
     */
    private String mGoodIdid;
    /**
     * Holds the loaded offer. Once it is set, initData skips the fetch, so a later build call does
     * not reload, even with a different id.
     */
    private GoodHuisBean.DataBean mDataBean;

    public GoodHuisDialog(Context context) {
        super(context);
    }

    /**
     * The fetch starts at once. If its reply arrives while the dialog is not showing, the reply is
     * dropped.
     */
    public GoodHuisDialog build(String idid) {
        this.mGoodIdid = idid;
        initData();
        return this;
    }

    private void initData() {
        if (mDataBean == null)
            initGoodHuisData();
    }

    @Override
    protected void initView(View view) {

    }

    /**
     * 获取回收信息
     */
    private void initGoodHuisData() {
        String url_str = Constant.URL + "box/convertAmount";
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        // The id is wrapped in square brackets, so id 17 is sent as goods_id=[17].
        params.put("goods_id", "[" + mGoodIdid + "]");

        // Sends a GET request. The reply is parsed into GoodHuisBean and passed to the handler
        // below.
        OkDroid.getInstance().get()
                .url(url_str)
                .params(params)
                .tag(this)
                .enqueue(new GsonResHandler<GoodHuisBean>() {
                    @Override
                    public void onSuccess(int statusCode, GoodHuisBean response) {
                        // A reply that comes before the dialog is shown or after it is closed is
                        // ignored, so hidden views are never updated.
                        if (!isShowing()) return;
                        // Success requires code 200 and a data object. A 200 reply with null data
                        // falls through to the last branch and shows the server message as an
                        // error.
                        if (response.getCode() == 200 && response.getData() != null) {
                            hintLoading();
                            GoodHuisBean.DataBean data_bean = response.getData();
                            mDataBean = data_bean;
                            mTvHuisText.setText(data_bean.getIntroduce());
                            // The amount is shown after a ￥ sign.
                            mTvHuisCoin.setText("￥" + data_bean.getAmount());
                        } else if (response.getCode() == 501 || response.getCode() == 508) {
                            showLogin();
                        } else {
                            showError(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String error_msg) {
                        if (!isShowing()) return;
                        showError(error_msg);
                    }
                });
    }

    @OnClick({R.id.iv_main_miss, R.id.tv_huis_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_main_miss:
                dismiss();
                break;
            case R.id.tv_huis_done://回收商品
                huisGoodHuisData();
                break;
        }
    }

    /**
     * 回收商品
     */
    private void huisGoodHuisData() {
        String url_str = Constant.URL + "box/recycle";
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("goods_id", "[" + mGoodIdid + "]");

        // Only the recycle request shows a loading indicator. Its success branch hides the
        // indicator before the dialog is dismissed.
        showLoading(mContext.getResources().getString(R.string.is_loading));
        OkDroid.getInstance().get()
                .url(url_str)
                .params(params)
                .tag(this)
                .enqueue(new GsonResHandler<BaseBean>() {
                    @Override
                    public void onSuccess(int statusCode, BaseBean response) {
                        if (!isShowing()) return;
                        if (response.getCode() == 200) {
                            hintLoading();
                            // The listener is optional. The dialog still closes after a successful
                            // recycle when no listener is set.
                            if (mListener != null)
                                mListener.onResult(response.getMsg());
                            dismiss();
                        } else if (response.getCode() == 501 || response.getCode() == 508) {
                            showLogin();
                        } else {
                            showError(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String error_msg) {
                        if (!isShowing()) return;
                        showError(error_msg);
                    }
                });
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_good_huis;
    }

}
