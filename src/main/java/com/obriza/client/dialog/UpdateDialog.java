/*
 * Shows an app update notice with a version label, change text and three clickable images. build
 * fills the text and, for a forced update, removes both ways to skip it. Each click reports a
 * choice to the listener set by setListener, then closes the dialog.
 */
package com.obriza.client.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.utils.StringUtils;

public class UpdateDialog extends CenterDialog {
    @BindView(R.id.tv_update_code)
    TextView mTvUpdateCode;
    @BindView(R.id.tv_update_text)
    TextView mTvUpdateText;
    @BindView(R.id.iv_update_none)
    ImageView mIvUpdateNone;
    @BindView(R.id.iv_base_miss)
    ImageView mIvUpdateMiss;
    /*点击回调*/
    private OnItemListener mListener;

    public UpdateDialog(Context mContext) {
        super(mContext);
    }

    /**
     * Any input that StringUtils.isNull flags keeps the layout's own text. A given version is
     * shown after the fixed prefix 新版本.
     */
    public UpdateDialog build(String versionName, String updateText, boolean forced) {
        if (!StringUtils.isNull(versionName)) {
            mTvUpdateCode.setText(String.format("%s%s", "新版本", versionName));
        }
        if (!StringUtils.isNull(updateText)) {
            mTvUpdateText.setText(updateText);
        }
        // A forced update hides both skip images and blocks cancelling by back press or outside
        // touch. That leaves iv_update_done as the only bound click that still closes the dialog.
        if (forced) {
            mIvUpdateNone.setVisibility(View.GONE);
            mIvUpdateMiss.setVisibility(View.GONE);
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }
        return this;
    }

    @OnClick({R.id.iv_update_done, R.id.iv_update_none, R.id.iv_base_miss})
    public void onViewClicked(View view) {
        // Both skip images report 0 and the update image reports 1. The listener is called before
        // dismiss; with no listener set, the dialog just closes.
        switch (view.getId()) {
            case R.id.iv_update_none:
            case R.id.iv_base_miss:
                if (mListener != null) {
                    mListener.onItem(0);
                }
                dismiss();
                break;
            case R.id.iv_update_done:
                if (mListener != null) {
                    mListener.onItem(1);
                }
                dismiss();
                break;
        }
    }

    @Override
    protected void initView(View view) {

    }

    /**
     * Returns this so it can be chained with build.
     */
    public UpdateDialog setListener(OnItemListener listener) {
        this.mListener = listener;
        return this;
    }

    /**
     * type is 0 for skip and 1 for update, as sent by onViewClicked.
     */
    public interface OnItemListener {
        void onItem(int type);
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_update;
    }
}
