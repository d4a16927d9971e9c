/*
 * Collects a text reason from the user in a dialog built on BaseDialog. Every bound click first
 * hides the keyboard. The back icon dismisses the dialog. The submit view shakes the empty
 * ClearEditText and shows a toast, or otherwise passes the text to mListener and dismisses. build
 * returns the same instance without reading its arguments.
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

public class MainEditDialog extends BaseDialog {
    @BindView(R.id.et_main_text)
    ClearEditText mEtMainText;

    public MainEditDialog(Context context) {
        super(context);
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_main_edit;
    }

    @Override
    protected void initView(View view) {
    }


    @OnClick({R.id.root_view, R.id.iv_home_back, R.id.tv_main_main})
    public void onViewClicked(View view) {
        // This runs before the switch, so taps on root_view, which has no case, still close the
        // keyboard.
        KeyboardTool.getInstance(mContext).hideKeyboard(mEtMainText);
        switch (view.getId()) {
            case R.id.iv_home_back:
                dismiss();
                break;
            case R.id.tv_main_main:
                // On empty input the method returns early, so the dialog stays open and mListener
                // is not called.
                if (StringUtils.isNull(mEtMainText.getValue())) {
                    // Passes 10 and 500 to AnimHelper.doMoveHorizontal to draw attention to the
                    // empty field.
                    AnimHelper.doMoveHorizontal(mEtMainText, 10, 500);
                    showToast("请输入申诉理由");
                    return;
                }
                if (mListener != null) {
                    mListener.onResult(mEtMainText.getValue());
                }
                dismiss();
                break;
        }
    }

    public MainEditDialog build(String title, String mess) {
        return this;
    }
}
