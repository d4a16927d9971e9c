/*
 * Dialog that transfers a whole-number quantity to another user: it collects a recipient mobile
 * number, an amount and a payment password, then posts them to Constant.URL +
 * "/user/transferScore". build fills the available-amount label, onViewClicked validates the three
 * fields in screen order, and initHahaCoinData sends the request and routes the reply to success,
 * error or login handling. After a successful reply the caller hears of it through mListener. The
 * bound view fields must be filled before initView or build touches them.
 */
package com.obriza.client.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.AnimHelper;
import com.obriza.client.utils.KeyboardTool;
import com.obriza.client.utils.MoneyValueFilter;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

public class HahaCoinDialog extends BaseDialog {

    @BindView(R.id.tv_haha_nums)
    TextView mTvHahaNums;
    @BindView(R.id.et_haha_mobi)
    ClearEditText mEtHahaMobi;
    @BindView(R.id.et_haha_nums)
    ClearEditText mEtHahaNums;
    @BindView(R.id.et_haha_pass)
    ClearEditText mEtHahaPass;

    public HahaCoinDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView(View view) {
        // All three inputs get setClearIconDismiss(true); only the quantity field gets an input
        // filter, and that filter is given 0 digits.
        mEtHahaMobi.setClearIconDismiss(true);
        mEtHahaNums.setClearIconDismiss(true);
        mEtHahaPass.setClearIconDismiss(true);
        mEtHahaNums.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(0)});
    }

    /**
     * Writes prefix, nums and unit into the label, e.g. nums "12" gives "可转账：12枚"; it returns this
     * so it can be chained after construction.
     */
    public HahaCoinDialog build(String title, String nums) {
        mTvHahaNums.setText(String.format("%s%s%s", "可转账：", nums, "枚"));
        return this;
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_haha_coin;
    }

    @OnClick({R.id.iv_home_back, R.id.tv_haha_coin, R.id.root_view})
    public void onViewClicked(View view) {
        // This runs for every bound click, so a tap on root_view only hides the keyboard, since no
        // case below handles that id.
        KeyboardTool.getInstance(mContext).hideKeyboard(mEtHahaNums);
        switch (view.getId()) {
            case R.id.iv_home_back:
                dismiss();
                break;
            case R.id.tv_haha_coin:
                // The first empty field, checked as mobile, then quantity, then password, is
                // shaken by 10 for 500 and gets a toast, and the method returns without sending
                // anything.
                if (StringUtils.isNull(mEtHahaMobi.getValue())) {
                    AnimHelper.doMoveHorizontal(mEtHahaMobi, 10, 500);
                    showToast(mContext.getResources().getString(R.string.login_username));
                    return;
                } else if (StringUtils.isNull(mEtHahaNums.getValue())) {
                    AnimHelper.doMoveHorizontal(mEtHahaNums, 10, 500);
                    showToast("请输入转账数量");
                    return;
                } else if (StringUtils.isNull(mEtHahaPass.getValue())) {
                    AnimHelper.doMoveHorizontal(mEtHahaPass, 10, 500);
                    showToast("请输入支付密码");
                    return;
                }
                // Reached only when all three fields hold a value.
                initHahaCoinData();
                break;
        }
    }

    private void initHahaCoinData() {
        String url = Constant.URL + "/user/transferScore";
        Map params = new HashMap();
        // The token stored under appToken goes with every request; num is the raw text of the
        // filtered quantity field.
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("to_mobile", mEtHahaMobi.getValue());
        params.put("num", mEtHahaNums.getValue());
        params.put("pay_password", mEtHahaPass.getValue());
        // The loading indicator is shown before enqueue so that it covers the whole request.
        showLoading(mContext.getResources().getString(R.string.is_loading));
        OkDroid.getInstance().post().url(url).params(params).tag(this).enqueue(new GsonResHandler<BaseBean>() {
            @Override
            public void onSuccess(int status, BaseBean response) {
                // A reply that arrives after the dialog has closed is ignored, so no UI is touched
                // on a dismissed dialog.
                if (null != HahaCoinDialog.this && HahaCoinDialog.this.isShowing()) {
                    // Code 1 is success: the dialog closes, shows the message and passes it to
                    // mListener if one is set; any other code shows the message as an error and
                    // leaves the dialog open so the input can be corrected.
                    if (response.getCode() == 1) {
                        HahaCoinDialog.this.dismiss();
                        HahaCoinDialog.this.showSuccess(response.getMsg());
                        if (null != mListener) {
                            mListener.onResult(response.getMsg());
                        }
                    } else {
                        HahaCoinDialog.this.showError(response.getMsg());
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (null != HahaCoinDialog.this && HahaCoinDialog.this.isShowing()) {
                    // HTTP 401 sends the user to login instead of showing an error.
                    if (code == 401) {
                        HahaCoinDialog.this.showLogin();
                    } else {
                        HahaCoinDialog.this.showError(msg);
                    }
                }
            }
        });
    }

}
