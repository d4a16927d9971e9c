/*
 * Centered dialog that shows a QR image for a GoodTuanBean record and offers three actions: open
 * DinsTuanActivity, open a ShareSdkDialog prefilled with a share payload, or close. build must run
 * after the views are bound because it loads directly into mIvGoodTwos. Every click path ends in
 * dismiss().
 */
package com.obriza.client.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.activity.DinsTuanActivity;
import com.obriza.client.bean.GoodPaysBean;
import com.obriza.client.bean.GoodTuanBean;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.SPUtils;

public class GoodTuanDialog extends CenterDialog {

    @BindView(R.id.iv_good_twos)
    ImageView mIvGoodTwos;

    private GoodTuanBean.DataBean mDataBean;

    public GoodTuanDialog(Context context) {
        super(context);
    }

    /**
     * 构建Dialog
     */
    public GoodTuanDialog build(GoodTuanBean.DataBean dataBean) {
        mDataBean = dataBean;

        // Loads the record's QR code URL into the bound image through GlideUtils.loadWithDefult;
        // dataBean must be non-null because getQrCode is called on it.
        GlideUtils.loadWithDefult(dataBean.getQrCode() , mIvGoodTwos);

        // Back-press and taps outside the dialog both close it.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        return this;
    }

    @OnClick({R.id.tv_good_none, R.id.tv_good_done, R.id.iv_base_miss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_good_none:
                // Launches the activity with the base dialog's mContext first, then closes this
                // dialog.
                ActivityUtils.launchActivity(mContext, DinsTuanActivity.class);
                dismiss();
                break;
            case R.id.tv_good_done:
                ShareSdkDialog dialog = new ShareSdkDialog(mContext);
                // Builds a fresh share payload instead of reusing mDataBean: type "6", a code made
                // from the saved "mineCode" preference plus "&index=1" (an empty preference gives
                // just "&index=1"), a fixed logo and a formatted title.
                GoodPaysBean.DataBean bean = new GoodPaysBean.DataBean();
                bean.setGoodType("6");
                bean.setGoodCode(SPUtils.getString(mContext, "mineCode", "") + "&index=1");
                bean.setGoodLogo("https://cdn.shop.example/weixin/images/static/fxtgm.png");
                // The "%s%s" format simply joins the two literal parts.
                bean.setGoodName(String.format("%s%s" , "【抢劵吧】", "邀您好省好赚"));
                dialog.build(bean)
                        .show();
                // This dialog closes right after the share dialog is shown.
                dismiss();
                break;
            case R.id.iv_base_miss:
                dismiss();
                break;
        }
    }
    
    private OnItemListener mListener;
    
    public GoodTuanDialog setListener(OnItemListener listener) {
        mListener = listener;
        return this;
    }
    
    /**
     * Callback that receives a page number; setListener stores it in mListener and returns this
     * for chaining.
     */
    public interface OnItemListener {
        void onItem(int page);
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_good_tuan;
    }

    @Override
    protected void initView(View view) {

    }
}
