/*
 * Shows a centered tip dialog with two modes chosen by resId. With resId 0 it shows a title and
 * body text. With any other resId it only sets that image. A null or empty title hides the title
 * view in either mode. The close icon reports 0 and dismisses.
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

/**
 * 自定义-钻石弹框
 *
 */
public class ZuanTipsDialog extends CenterDialog {

    @BindView(R.id.tv_zuan_main)
    TextView mTvZuanMain;
    @BindView(R.id.tv_zuan_text)
    TextView mTvZuanText;
    @BindView(R.id.iv_zuan_desc)
    ImageView mIvZuanDesc;

    /**
     * Optional; the close icon still dismisses when it is null.
     */
    private OnItemListener mListener;

    public ZuanTipsDialog(Context context) {
        super(context);
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_zuan_tips;
    }

    @Override
    protected void initView(View view) {

    }

    /**
     * Uses bound view fields, so call it only after binding. Returns this for chaining with
     * setListener.
     */
    public ZuanTipsDialog build(String title, String text, int resId) {
        // StringUtils.isNull decides this check. The title view stays hidden even if text mode is
        // chosen below.
        if (StringUtils.isNull(title)) {
            mTvZuanMain.setVisibility(View.GONE);
        }
        // resId 0 means text mode. Any other value sets only the image, and both TextViews keep
        // the text from the layout.
        if (resId == 0) {
            mTvZuanMain.setText(title);
            mTvZuanText.setText(text);
        } else {
            mIvZuanDesc.setImageResource(resId);
        }
        // Lets the back key or an outside touch close the dialog; neither calls the listener.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        return this;
    }

    @OnClick({R.id.iv_zuan_miss})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_zuan_miss) {
            if (mListener != null) {
                // 0 is the only value this dialog ever reports.
                mListener.onItem(0);
            }
            dismiss();
        }
    }

    /**
     * 回调
     */
    public ZuanTipsDialog setListener(OnItemListener listener) {
        // Returns this so it can be chained with build.
        mListener = listener;
        return this;
    }

    // 回调接口
    public interface OnItemListener {
        void onItem(int type);
    }
}
