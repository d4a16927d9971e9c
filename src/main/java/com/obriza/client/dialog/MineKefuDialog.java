/*
 * Shows a contact number, and the confirm tap opens the dialer with that number; the close icon
 * only dismisses. build both displays the number and stores it for the dial step, so it must run
 * before confirm is tapped.
 */
package com.obriza.client.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;

public class MineKefuDialog extends CenterDialog {

    @BindView(R.id.tv_kefu_mobi)
    TextView mTvKefuMobi;
    /**
     * Number used to build the tel: URI; it stays null until build is called.
     */
    private String mKefuMobi;

    public MineKefuDialog(Context context) {
        super(context);
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_mine_kefu;
    }

    @Override
    protected void initView(View view) {
    }


    public MineKefuDialog build(String kefu) {
        mKefuMobi = kefu;
        mTvKefuMobi.setText(kefu);
        return this;
    }

    @OnClick({R.id.iv_main_miss, R.id.tv_kefu_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_main_miss:
                dismiss();
                break;
            case R.id.tv_kefu_done:
                // Example: after build("12345") the dialer opens with tel:12345. ACTION_DIAL fills
                // in the number without placing the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + mKefuMobi));
                mContext.startActivity(intent);
                dismiss();
                break;
        }
    }

}
