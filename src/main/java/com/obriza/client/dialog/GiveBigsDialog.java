/*
 * Centered dialog whose one action stores a flag. A tap on the buy view saves "is_give" as "1" in
 * shared preferences and closes the dialog. Taps on the root view are received but change nothing.
 * build stores the HomeInfoBean.DataBean it is given and returns the dialog so calls can be
 * chained.
 */
package com.obriza.client.dialog;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.activity.MainActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.HomeBaseBean;
import com.obriza.client.bean.HomeInfoBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

public class GiveBigsDialog extends CenterDialog {

    /**
     * Set by build; build expects a non-null value, since it calls a getter on it at once.
     */
    private HomeInfoBean.DataBean mDataBean;

    public GiveBigsDialog(Context context) {
        super(context);
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_give_bigs;
    }

    @Override
    protected void initView(View view) {
    }

    public GiveBigsDialog build(HomeInfoBean.DataBean dataBean) {
        this.mDataBean = dataBean;
        mDataBean.getMoeny();
        return this;
    }


    /**
     * Both ids are bound, but only tv_buys_bigs changes state. The root view case exists so that a
     * tap on empty space is consumed without closing the dialog.
     */
    @OnClick({R.id.tv_buys_bigs, R.id.root_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.root_view: // 点击空白区域
                break;
            case R.id.tv_buys_bigs:
                // The flag is written before dismiss, so it is stored no matter how the close is
                // then handled.
                SPUtils.saveString(mContext, "is_give", "1");
                dismiss();
                break;
        }
    }

    /**
     * 购买牛
     */
    private void initGiveBigsData() {
        String url = Constant.URL + "/user/buyCow";
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString(mContext, "appToken", ""));
        showLoading(mContext.getResources().getString(R.string.is_loading));
        OkDroid.getInstance()
                .post()
                .url(url)
                .params(map)
                .tag(this)
                .enqueue(new GsonResHandler<HomeBaseBean>() {
                    @Override
                    public void onSuccess(int code, HomeBaseBean response) {
                        if (GiveBigsDialog.this != null && GiveBigsDialog.this.isShowing()) {
                            if (response.getCode() == 1) {
                                dismiss();
                                if (response.getData() == null) {
                                    showSuccess(response.getMsg());
                                    if (mListener != null) {
                                        mListener.onResult(response.getMsg());
                                    }
                                } else {
                                    showError(response.getMsg());
                                    if (response.getData().getError_code() == 1) {
                                        ActivityUtils.launchActivity(mContext, MainActivity.class, "id", 1);
                                    }
                                }
                            } else {
                                showError(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailed(int code, String errorMsg) {
                        if (GiveBigsDialog.this != null && GiveBigsDialog.this.isShowing()) {
                            if (code == 401) {
                                showLogin();
                            } else {
                                showError(errorMsg);
                            }
                        }
                    }
                });
    }
}
