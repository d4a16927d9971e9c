/*
 * Shows a centered confirmation dialog built from a ZuanNumsBean.DataBean. build fills three
 * current amounts and picks one of two states from the flag. Flag 1 shows the max amount in gray
 * with the confirm area visible. Any other value shows "不足兑换" in red with the tips line visible.
 * build uses the bound view fields, so it must run after they are bound. The two buttons report 0
 * or 1 to the listener and close the dialog.
 */
package com.obriza.client.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.bean.ZuanNumsBean;

/**
 * 自定义-兑换钻石弹框
 *
 */
public class ZuanHuanDialog extends CenterDialog {

    @BindView(R.id.tv_zuan_num0)
    TextView mTvZuanNum0;
    @BindView(R.id.tv_zuan_num1)
    TextView mTvZuanNum1;
    @BindView(R.id.tv_zuan_num2)
    TextView mTvZuanNum2;
    @BindView(R.id.tv_zuan_num3)
    TextView mTvZuanNum3;
    @BindView(R.id.ll_zuan_done)
    LinearLayout mLlZuanDone;
    @BindView(R.id.tv_zuan_tips)
    TextView mTvZuanTips;

    /**
     * Optional; both buttons still dismiss when it is null.
     */
    private OnItemListener mListener;

    public ZuanHuanDialog(Context context) {
        super(context);
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_zuan_huan;
    }

    @Override
    protected void initView(View view) {

    }

    /**
     * Returns this so setListener can be chained after it.
     */
    public ZuanHuanDialog build(ZuanNumsBean.DataBean bean) {
        mTvZuanNum1.setText(bean.getYellowCouponNow());
        mTvZuanNum2.setText(bean.getWhiteCouponNow());
        mTvZuanNum3.setText(bean.getPlatinumCouponNow());
        // Only a flag of exactly 1 takes this branch; 0, 2 or any other value falls to the else
        // branch.
        if (bean.getFlag() == 1) {
            mTvZuanNum0.setText(bean.getDrillCouponMax());
            mTvZuanNum0.setTextColor(mContext.getResources().getColor(R.color.color_gray));
            // The confirm row and the tips line are always opposite, so exactly one of the two is
            // visible.
            mLlZuanDone.setVisibility(View.VISIBLE);
            mTvZuanTips.setVisibility(View.GONE);
        } else {
            mTvZuanNum0.setText("不足兑换");
            mTvZuanNum0.setTextColor(mContext.getResources().getColor(R.color.color_red));
            mLlZuanDone.setVisibility(View.GONE);
            mTvZuanTips.setVisibility(View.VISIBLE);
        }
        // Makes the dialog closable by the back key and by a touch outside it, without a callback.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        return this;
    }

    @OnClick({R.id.tv_zuan_none, R.id.tv_zuan_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_zuan_none:
                if (mListener != null) {
                    // tv_zuan_none reports 0 and tv_zuan_done reports 1; the dialog closes after
                    // either.
                    mListener.onItem(0);
                }
                dismiss();
                break;
            case R.id.tv_zuan_done:
                if (mListener != null) {
                    mListener.onItem(1);
                }
                dismiss();
                break;
        }
    }

    /**
     * 回调
     */
    public ZuanHuanDialog setListener(OnItemListener listener) {
        // Returns this so it can be chained with build.
        mListener = listener;
        return this;
    }

    // 回调接口
    public interface OnItemListener {
        void onItem(int type);
    }
}
