/*
 * Shows three herd counts from HomeInfoBean.DataBean and opens a follow-up dialog for two of them.
 * Clicking the baby count opens BuysBabyDialog, and clicking the old-cow count opens
 * CallBabyDialog. Each follow-up reports back through mListener2, which adds the reported value to
 * the matching count on screen and forwards the new total to mListener. mPosition is the state
 * shared between the click handler and that callback.
 */
package com.obriza.client.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.bean.HomeInfoBean;
import com.obriza.client.utils.BigDecimalUtils;

public class HomeCowsDialog extends CenterDialog {
    @BindView(R.id.tv_home_bigs)
    TextView mTvHomeBigs;
    @BindView(R.id.tv_home_baby)
    TextView mTvHomeBaby;
    @BindView(R.id.tv_home_olds)
    TextView mTvHomeOlds;

    private HomeInfoBean.DataBean mDataBean;
    /**
     * Set just before a follow-up dialog opens. It is 1 for the baby count and 2 for the old-cow
     * count; any other value makes mListener2 do nothing.
     */
    private int mPosition;
    /**
     * Adds the reported value to the label's current text and also sends the same sum to
     * mListener. For example, the text "3" plus the value "2" gives "5" both on screen and in the
     * callback.
     */
    private BaseDialog.OnResultListener mListener2 = new BaseDialog.OnResultListener() {
        @Override
        public void onResult(String value) {
            switch (mPosition) {
                case 1:
                    String currentValue = mTvHomeBaby.getText().toString();
                    mTvHomeBaby.setText(BigDecimalUtils.add(currentValue, value));
                    mListener.onResult(BigDecimalUtils.add(currentValue, value));
                    break;

                case 2:
                    String currentValue2 = mTvHomeOlds.getText().toString();
                    mTvHomeOlds.setText(BigDecimalUtils.add(currentValue2, value));
                    mListener.onResult(BigDecimalUtils.add(currentValue2, value));
                    break;
            }
        }
    };

    public HomeCowsDialog(Context context) {
        super(context);
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_home_cows;
    }

    @Override
    protected void initView(View view) {

    }

    /**
     * Stores the data so the follow-up dialogs get the same DataBean. Each count is formatted with
     * %s, so a number shows in its plain string form.
     */
    public HomeCowsDialog build(HomeInfoBean.DataBean dataBean) {
        mDataBean = dataBean;
        mTvHomeBigs.setText(String.format("%s", dataBean.getCows_num()));
        mTvHomeBaby.setText(String.format("%s", dataBean.getCowbaby_num()));
        mTvHomeOlds.setText(String.format("%s", dataBean.getCows_expiration_num()));
        return this;
    }

    /**
     * The big-cow count is not listed here, so it only displays and opens nothing.
     */
    @OnClick({R.id.iv_home_back, R.id.tv_home_baby, R.id.tv_home_olds})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_home_baby:
                mPosition = 1;
                new BuysBabyDialog(mContext).build(mDataBean).listener(mListener2).show();
                break;
            case R.id.tv_home_olds:
                mPosition = 2;
                new CallBabyDialog(mContext).build(mDataBean).listener(mListener2).show();
                break;
            case R.id.iv_home_back:
                dismiss();
                break;
        }
    }
}
