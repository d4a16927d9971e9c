/*
 * Shows a promotion that cannot be cancelled, with three image buttons. One closes it, one opens
 * QuanListActivity and one opens MainActivity; both activities are launched with the extra "id"
 * set to 1. Each tap reports to the optional OnItemListener and then dismisses. Because build
 * turns off back-press and outside-touch cancelling, the user closes the dialog through these
 * buttons.
 */
package com.obriza.client.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.activity.MainActivity;
import com.obriza.client.activity.QuanListActivity;
import com.obriza.client.utils.ActivityUtils;

public class NewsQuanDialog extends CenterDialog {

    @BindView(R.id.iv_base_miss)
    ImageView mIvUpdateMiss;
    private OnItemListener mListener;
    public interface OnItemListener {
        void onItem(int id);
    }

    public NewsQuanDialog(Context context) {
        super(context);
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_news_quan;
    }

    @Override
    protected void initView(View view) {

    }


    /**
     * Only makes the dialog non-cancelable, then returns this for chaining.
     */
    public NewsQuanDialog build(String data) {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        return this;
    }

    @OnClick({R.id.iv_base_miss, R.id.iv_quan_none, R.id.iv_quan_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Close reports 0 and launches nothing.
            case R.id.iv_base_miss:
                if (mListener != null) mListener.onItem(0);
                dismiss();
                break;
            // Both navigation buttons report the same code 1, so the listener can't tell them
            // apart; only the close icon reports 0.
            case R.id.iv_quan_none:
                ActivityUtils.launchActivity(mContext, QuanListActivity.class, "id", 1);
                if (mListener != null) mListener.onItem(1);
                dismiss();
                break;
            case R.id.iv_quan_done:
                ActivityUtils.launchActivity(mContext, MainActivity.class, "id", 1);
                if (mListener != null) mListener.onItem(1);
                dismiss();
                break;
        }
    }

    /**
     * Optional; with no listener set, taps still navigate and dismiss.
     */
    public NewsQuanDialog setListener(OnItemListener listener) {
        mListener = listener;
        return this;
    }

}
