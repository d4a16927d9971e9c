/*
 * Shows a centered message with an optional cancel button and a confirm button. build fills in the
 * texts, and taps are reported to an optional OnItemListener as 0 for close or cancel and 1 for
 * confirm. The text views are injected by the view binding, so build must run after binding. When
 * the confirm label is "呼叫", build replaces the confirm listener with one that opens the dialer,
 * using the message text as the number.
 */
package com.obriza.client.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.utils.StringUtils;

public class MessageDialog extends CenterDialog  {

    @BindView(R.id.tv_mess_text)
    TextView mTvMessText;
    @BindView(R.id.tv_mess_none)
    TextView mTvMessNone;
    @BindView(R.id.tv_mess_done)
    TextView mTvMessDone;

    private OnItemListener mListener;
    public interface OnItemListener {
        void onItem(int id);
    }

    public MessageDialog(Context context) {
        super(context);
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_message;
    }

    @Override
    protected void initView(View view) {
    }


    /**
     * Each argument that StringUtils.isNull rejects leaves the layout's text as it was. forced
     * hides the cancel button and blocks dismissal by back press or outside touch, but the close
     * icon still dismisses. Returns this for chaining.
     */
    public MessageDialog build(String text,
                               String none, String done,
                               final boolean forced) {

        // The message is parsed as HTML for display, while the dial branch below uses the raw
        // string.
        if (!StringUtils.isNull(text)) mTvMessText.setText(Html.fromHtml(text));
        if (!StringUtils.isNull(none)) mTvMessNone.setText(none);
        if (!StringUtils.isNull(done)) {
            mTvMessDone.setText(done);
            // A view holds one click listener, so this replaces the binding's listener: a confirm
            // tap then dials and dismisses without calling mListener.
            if (StringUtils.isEqual(done, "呼叫")) {
                mTvMessDone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        // Example: text "12345" gives the URI tel:12345; ACTION_DIAL opens the
                        // dialer with the number filled in and does not place the call.
                        intent.setData(Uri.parse("tel:" + text));
                        mContext.startActivity(intent);
                        dismiss();
                    }
                });
            }
        }

        if (forced) {
            mTvMessNone.setVisibility(View.GONE);
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }
        return this;
    }

    @OnClick({R.id.iv_mess_miss, R.id.tv_mess_none, R.id.tv_mess_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_mess_miss:
            case R.id.tv_mess_none:
                // Close icon and cancel text share code 0, so the listener can't tell which one
                // was tapped.
                if (mListener != null) mListener.onItem(0);
                dismiss();
                break;
            case R.id.tv_mess_done:
                if (mListener != null) mListener.onItem(1);
                dismiss();
                break;
        }
    }

    /**
     * Returns this so it can be chained with build; passing null turns the callbacks off.
     */
    public MessageDialog setListener(OnItemListener listener) {
        mListener = listener;
        return this;
    }

}
