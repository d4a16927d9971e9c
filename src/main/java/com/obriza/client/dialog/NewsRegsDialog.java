/*
 * Shows a registration prompt whose logo plays an entrance animation. Tapping the root area opens
 * LoginActivity, and the close icon only closes the dialog. Both taps report to the optional
 * OnItemListener, 0 for close and 1 for the root area, then dismiss. build runs from initView, so
 * the animation starts and cancelling is turned off as soon as the view is set up.
 */
package com.obriza.client.dialog;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.activity.LoginActivity;
import com.obriza.client.utils.ActivityUtils;

public class NewsRegsDialog extends CenterDialog {

    @BindView(R.id.iv_regs_logo)
    ImageView mIvRegsLogo;
    private OnItemListener mListener;
    public interface OnItemListener {
        void onItem(int id);
    }

    public NewsRegsDialog(Context context) {
        super(context);
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_news_regs;
    }

    @Override
    protected void initView(View view) {
        // mIvRegsLogo must already be bound when initView runs, because build starts the animation
        // on it.
        build();
    }


    /**
     * Calling it again restarts the logo animation. Returns this for chaining.
     */
    public NewsRegsDialog build() {
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.news_dialog_in);
        mIvRegsLogo.startAnimation(animation);

        // Back press and outside touches can't close it; only the two click targets dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        return this;
    }

    @OnClick({R.id.iv_base_miss, R.id.ll_root_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_base_miss:
                if (mListener != null) mListener.onItem(0);
                dismiss();
                break;
            // The root area opens login and reports 1 before dismissing.
            case R.id.ll_root_view:
                ActivityUtils.launchActivity(mContext, LoginActivity.class);
                if (mListener != null) mListener.onItem(1);
                dismiss();
                break;
        }
    }

    public NewsRegsDialog setListener(OnItemListener listener) {
        mListener = listener;
        return this;
    }

}
