/*
 * Collects a single value typed into a ClearEditText and passes it to the result listener
 * inherited from BaseDialog. Clicks on the root view, the back icon or the confirm text all go to
 * one handler, which hides the keyboard first and then branches on the clicked id.
 */
package com.obriza.client.dialog;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.utils.AnimHelper;
import com.obriza.client.utils.KeyboardTool;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;

public class MainPassDialog extends BaseDialog {

    @BindView(R.id.et_main_pass)
    ClearEditText mEtMainPass;

    public MainPassDialog(Context context) {
        super(context);
    }

    /**
     * Both arguments are ignored; the method only returns this so calls can be chained.
     */
    public MainPassDialog build(String type, String type2) {
        return this;
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_main_pass;
    }

    @Override
    protected void initView(View view) {

    }

    @OnClick({R.id.root_view, R.id.iv_home_back, R.id.tv_main_main})
    public void onViewClicked(View view) {
        // Runs before the switch, so a tap on root_view only hides the keyboard, since it has no
        // case of its own.
        KeyboardTool.getInstance(mContext).hideKeyboard(mEtMainPass);
        switch (view.getId()) {
            case R.id.iv_home_back:
                dismiss();
                break;
            case R.id.tv_main_main:
                if (StringUtils.isNull(mEtMainPass.getValue())) {
                    // An empty entry shakes the field and shows a toast, then returns without
                    // calling the listener or dismissing.
                    AnimHelper.doMoveHorizontal(mEtMainPass, 10, 500);
                    showToast("请输入交易密码");
                    return;
                }
                if (mListener != null) {
                    mListener.onResult(mEtMainPass.getValue());
                }
                dismiss();
                break;
        }
    }
}
