/*
 * Shows a confirmation dialog for adopting a cow through /user/buyCow. build writes the price from
 * the data bean onto the confirm button, and tapping it posts only the stored token. The reply
 * goes through the BaseDialog helpers. On success mListener receives the server message. When the
 * server returns an error_code of 1, ActivityUtils.launchActivity is called with MainActivity.
 */
package com.obriza.client.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.activity.MainActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.HomeBaseBean;
import com.obriza.client.bean.HomeInfoBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.KeyboardTool;
import com.obriza.client.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 描 述：认养牛弹框
 */
public class BuysBigsDialog extends BaseDialog {
    @BindView(R.id.tv_buys_bigs)
    TextView mTvBuysBigs;
    @BindView(R.id.tv_buys_coin)
    TextView mTvBuysCoin;
    /**
     * Stored by build and not read anywhere else in this class.
     */
    private HomeInfoBean.DataBean mDataBean;

    public BuysBigsDialog(Context context) {
        super(context);
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_buys_bigs;
    }

    @Override
    protected void initView(View view) {

    }

    /**
     * Calls getMoeny on dataBean, so a null argument throws; returns this for chaining.
     */
    public BuysBigsDialog build(HomeInfoBean.DataBean dataBean) {
        mDataBean = dataBean;
        String moeny = dataBean.getMoeny();
        // The button shows the price followed by a fixed suffix.
        mTvBuysBigs.setText(String.format("%s%s", moeny, "积分 认养"));
        return this;
    }

    @OnClick({R.id.root_view, R.id.iv_home_back, R.id.tv_buys_bigs})
    public void onViewClicked(View view) {
        // Every click hides the keyboard first; root_view has no case below, so hiding it is all
        // that a tap on root_view does.
        KeyboardTool.getInstance(mContext).hideKeyboard(mTvBuysBigs);
        switch (view.getId()) {
            case R.id.iv_home_back:
                dismiss();
                break;
            case R.id.tv_buys_bigs:
                initBuysBigsData();
                break;
        }
    }

    /*
     * 认养牛
     * */
    private void initBuysBigsData() {
        // No quantity is sent; the body holds only the appToken value, which is empty when none is
        // stored.
        String url = Constant.URL + "/user/buyCow";
        Map<String, String> paras = new HashMap<>();
        paras.put("token", SPUtils.getString(mContext, "appToken", ""));
        showLoading(mContext.getResources().getString(R.string.is_loading));
        OkDroid.getInstance()
                .post()
                .url(url)
                .params(paras)
                .tag(this)
                .enqueue(new GsonResHandler<HomeBaseBean>() {
                    @Override
                    public void onSuccess(int statusCode, HomeBaseBean homeBaseBean) {
                        // A reply that arrives after the dialog has closed is ignored.
                        if (BuysBigsDialog.this == null || !BuysBigsDialog.this.isShowing()) {
                            return;
                        }
                        // Code 1 always closes the dialog. With null data it shows the message as
                        // success and passes it to mListener. With data present it shows the
                        // message as an error, and if error_code is 1 it calls
                        // ActivityUtils.launchActivity with MainActivity and the pair id, 1. Any
                        // other code only shows the message as an error.
                        if (homeBaseBean.getCode() == 1) {
                            dismiss();
                            if (homeBaseBean.getData() == null) {
                                showSuccess(homeBaseBean.getMsg());
                                if (mListener != null) {
                                    mListener.onResult(homeBaseBean.getMsg());
                                }
                            } else {
                                showError(homeBaseBean.getMsg());
                                if (homeBaseBean.getData().getError_code() == 1) {
                                    ActivityUtils.launchActivity(mContext, MainActivity.class, "id", 1);
                                }
                            }
                        } else {
                            showError(homeBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String failInfo) {
                        if (BuysBigsDialog.this == null || !BuysBigsDialog.this.isShowing()) {
                            return;
                        }
                        // Status 401 (unauthorized) calls showLogin; other failures show failInfo.
                        if (statusCode == 401) {
                            showLogin();
                        } else {
                            showError(failInfo);
                        }
                    }
                });
    }
}
