/*
 * Centered dialog that turns two bracketed titles in its message into green links, then offers
 * decline and agree buttons. Each link opens AboutUsActivity with a different "type" extra.
 * Declining finishes the host activity. Agreeing stores isAgree as "1", opens GuideActivity and
 * finishes the host. The context must be a BaseActivity, because both buttons cast it in order to
 * finish it.
 */
package com.obriza.client.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.activity.AboutUsActivity;
import com.obriza.client.activity.GuideActivity;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.SPUtils;

public class MainYhxyDialog extends CenterDialog {

    @BindView(R.id.tv_mess_text)
    TextView mTvMessText;

    public MainYhxyDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView(View root) {
        initLogsUserView();
    }

    // Makes the first and the last six-character "《...》" title in the text clickable
    private void initLogsUserView() {
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        // The spans are set on a fresh builder copy of the layout text and applied back at the
        // end.
        spannable.append(mTvMessText.getText().toString());
        // The text must contain "《" with at least six characters from that point; otherwise
        // indexOf gives -1 or the end runs past the text, and setSpan throws.
        int startUser = mTvMessText.getText().toString().indexOf("《");
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(R.color.color_green));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                // The "type" extra "1" for the first title and "2" for the last lets
                // AboutUsActivity tell the two links apart.
                ActivityUtils.launchActivity(mContext, AboutUsActivity.class, "type", "1");
            }

        }, startUser, startUser + 6, 0);
        // With only one "《" in the text, both spans cover the same six characters.
        int startPriv = mTvMessText.getText().toString().lastIndexOf("《");
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(R.color.color_green));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                ActivityUtils.launchActivity(mContext, AboutUsActivity.class, "type", "2");
            }

        }, startPriv, startPriv + 6, 0);
        // Without LinkMovementMethod the ClickableSpans would draw but never receive clicks.
        mTvMessText.setMovementMethod(LinkMovementMethod.getInstance());
        mTvMessText.setText(spannable, TextView.BufferType.SPANNABLE);
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_main_yhxy;
    }

    @OnClick({R.id.tv_mess_none, R.id.tv_mess_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_mess_none:
                ((BaseActivity) mContext).finish();
                dismiss();
                break;
            case R.id.tv_mess_done:
                // The agreement flag is saved before navigation, so it is stored even if the
                // launch fails.
                SPUtils.saveString(mContext, "isAgree", "1");
                ActivityUtils.launchActivity(mContext, GuideActivity.class);
                ((BaseActivity) mContext).finish();
                dismiss();
                break;
        }
    }

}
