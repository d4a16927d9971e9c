/*
 * Shows a centered dialog where a new user can submit a daily "help" action. build writes a fixed
 * message and sets the help button's label and enabled state from the status in the supplied home
 * data. onViewClicked, wired up by the binding class, either closes the dialog or sends the
 * request. The request posts the stored app token to the newHelp endpoint. A reply with code 1
 * dismisses the dialog, shows the server message and hands it to mListener; any other code or a
 * failure shows an error, and HTTP 401 shows the login prompt. Call build only after the views are
 * bound, because it writes to them directly.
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
import com.obriza.client.bean.HomeInfoBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

public class HomeHelpDialog extends CenterDialog {

    @BindView(R.id.tv_home_mess)
    TextView mTvHomeMess;
    @BindView(R.id.tv_home_help)
    TextView mTvHomeHelp;

    /**
     * Set by build; only its help status is read here.
     */
    private HomeInfoBean.DataBean mDataBean;

    public HomeHelpDialog(Context context) {
        super(context);
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_home_help;
    }

    @Override
    protected void initView(View view) {
    }

    public HomeHelpDialog build(HomeInfoBean.DataBean dataBean) {
        mDataBean = dataBean;
        mTvHomeMess.setText("新人助力哈哈社群，人人共识哈哈公约，向实现人人共治，人人共享的哈哈生态努力奋斗！新人每日点击「我要助力」，参与社群共识，赢取新人专享牛奶福利！");
        // Status "1" enables the button, and "2", "3" and "4" each show a fixed reason and disable
        // it. Any other value leaves the layout's label and enabled state as they are. A null
        // status throws NullPointerException, because Java switches on strings cannot take null.
        switch (mDataBean.getNew_help()) {
            case "1":
                mTvHomeHelp.setText("我要助力");
                mTvHomeHelp.setEnabled(true);
                break;
            case "2":
                mTvHomeHelp.setText("今日已助力");
                mTvHomeHelp.setEnabled(false);
                break;
            case "3":
                mTvHomeHelp.setText("不符合助力条件");
                mTvHomeHelp.setEnabled(false);
                break;
            case "4":
                mTvHomeHelp.setText("助力已满30天");
                mTvHomeHelp.setEnabled(false);
                break;
        }
        return this;
    }

    @OnClick({R.id.iv_home_back, R.id.tv_home_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_home_back:
                dismiss();
                break;
            case R.id.tv_home_help:
                initHomeHelpData();
                break;
        }
    }

    /*
     * 提交助力请求
     * */
    private void initHomeHelpData() {
        String url = Constant.URL + "/user/newHelp";
        Map<String, String> params = new HashMap<>();
        // The token comes from shared preferences under "appToken", with an empty string if none
        // is stored, and it is the only form parameter sent.
        String token = SPUtils.getString(mContext, "appToken", "");
        params.put("token", token);
        showLoading(mContext.getResources().getString(R.string.is_loading));
        OkDroid.getInstance().post().url(url).params(params).tag(this).enqueue(new GsonResHandler<BaseBean>() {
            public void onSuccess(int statusCode, BaseBean info) {
                // Replies are handled only while the dialog is still showing, so a response that
                // arrives after the user closed it changes nothing.
                if (HomeHelpDialog.this != null && HomeHelpDialog.this.isShowing()) {
                    // Code 1 is the only success value. The dialog is dismissed first, and the
                    // listener then gets the same server message that is shown.
                    if (info.getCode() == 1) {
                        dismiss();
                        showSuccess(info.getMsg());
                        if (mListener != null) {
                            mListener.onResult(info.getMsg());
                        }
                    } else {
                        showError(info.getMsg());
                    }
                }
            }

            public void onFailed(int statusCode, String content) {
                if (HomeHelpDialog.this != null && HomeHelpDialog.this.isShowing()) {
                    // 401 is taken as an expired login and shown as the login prompt rather than
                    // as a plain error.
                    if (statusCode == 401) {
                        showLogin();
                    } else {
                        showError(content);
                    }
                }
            }
        });
    }


}
