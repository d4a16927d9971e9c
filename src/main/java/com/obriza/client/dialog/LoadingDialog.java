/*
 * A full-width centered dialog used as a reusable status panel with five looks: loading with a
 * progress bar, an animated waiting image, a success message, an error message, and an
 * expired-login notice whose button opens LoginActivity. Each show method sets visibility and
 * cancelability, then calls show, so one instance can move from state to state. Success and error
 * post mLoadingRunnable to the shared handler to dismiss after 3000 ms. Loading and waiting cancel
 * that callback, so a pending auto-dismiss cannot close a newer loading state. Views are bound in
 * the constructor, before any show method is called.
 */
package com.obriza.client.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.activity.LoginActivity;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.SPUtils;

public class LoadingDialog extends Dialog {

    @BindView(R.id.iv_load_gifs)
    ImageView mIvLoadGifs;
    @BindView(R.id.iv_load_logo)
    ImageView mIvLoadLogo;
    @BindView(R.id.tv_load_name)
    TextView mTvLoadName;
    @BindView(R.id.tv_load_done)
    TextView mTvLoadDone;
    @BindView(R.id.pb_load_logo)
    ProgressBar mPbLoadLogo;
    @BindView(R.id.ll_load_logo)
    LinearLayout mLlLoadLogo;

    private Context mContext;

    public LoadingDialog(Context context) {
        this(context, 0);
        this.mContext = context;
    }

    public LoadingDialog(Context context, int themeResId) {
        // The window style is always AlertDialogStyle.
        super(context, R.style.AlertDialogStyle);
        this.mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        setContentView(view);
        // Binding to the inflated view sets every annotated field before the constructor returns,
        // so the show methods can use them at once.
        ButterKnife.bind(this, view);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The width is set to the full screen width in pixels; for example, a 1080-pixel-wide
        // display gives 1080.
        params.width = (int) (dm.widthPixels * 1.0);
        window.setAttributes(params);
        // The dialog starts blocking back presses and outside taps; only the message states make
        // it cancelable.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /*
     * 吐司类型,请稍等
     * */
    public LoadingDialog showLoading(String info) {
        mLlLoadLogo.setVisibility(View.VISIBLE);
        mIvLoadGifs.setVisibility(View.GONE);
        mPbLoadLogo.setVisibility(View.VISIBLE);
        mIvLoadLogo.setVisibility(View.GONE);
        mTvLoadDone.setVisibility(View.GONE);
        mTvLoadName.setText(info);
        // Clears any auto-dismiss left by an earlier success or error, so this loading state stays
        // up until it is replaced or dismissed.
        CommonUtils.getHandler().removeCallbacks(mLoadingRunnable);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.show();
        return this;
    }

    /*
     *  吐司类型,正在处理中...
     * */
    public LoadingDialog showWaiting() {
        mLlLoadLogo.setVisibility(View.GONE);
        mIvLoadGifs.setVisibility(View.VISIBLE);
        // The whole logo row is hidden, so only the animated image loaded through GlideUtils is
        // visible.
        GlideUtils.loadWithDefult(R.drawable.gif_base_wait, mIvLoadGifs);
        CommonUtils.getHandler().removeCallbacks(mLoadingRunnable);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.show();
        return this;
    }

    /*
     *  吐司类型,成功
     * */
    public LoadingDialog showSuccess(String info) {
        mLlLoadLogo.setVisibility(View.VISIBLE);
        mIvLoadGifs.setVisibility(View.GONE);
        mPbLoadLogo.setVisibility(View.GONE);
        mIvLoadLogo.setVisibility(View.GONE);
        mTvLoadDone.setVisibility(View.GONE);
        mTvLoadName.setText(info);
        // Made cancelable so the user can close the message before the timer fires.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        this.show();
        // Removing before posting restarts the timer instead of stacking callbacks. For example,
        // showSuccess at 0 s followed by showError at 2 s dismisses at 5 s, not at 3 s.
        CommonUtils.getHandler().removeCallbacks(mLoadingRunnable);
        CommonUtils.getHandler().postDelayed(mLoadingRunnable, 3000);
        return this;
    }

    /*
     *  吐司类型,登录状态失效
     * */
    public LoadingDialog showLogin() {
        mLlLoadLogo.setVisibility(View.VISIBLE);
        mIvLoadGifs.setVisibility(View.GONE);
        mPbLoadLogo.setVisibility(View.GONE);
        mIvLoadLogo.setVisibility(View.GONE);
        mTvLoadDone.setVisibility(View.VISIBLE);
        // Stored user data is deleted through SPUtils.delUserInfoData before showing. This state
        // posts no auto-dismiss of its own and shows the done button that leads to login.
        mTvLoadName.setText(mContext.getResources().getString(R.string.no_login));
        SPUtils.delUserInfoData(mContext);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        this.show();
        return this;
    }

    /*
     *  吐司类型,错误提示
     * */
    public LoadingDialog showError(String str) {
        mLlLoadLogo.setVisibility(View.VISIBLE);
        mIvLoadGifs.setVisibility(View.GONE);
        mPbLoadLogo.setVisibility(View.GONE);
        mIvLoadLogo.setVisibility(View.GONE);
        mTvLoadDone.setVisibility(View.GONE);
        mTvLoadName.setText(str);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        this.show();
        CommonUtils.getHandler().removeCallbacks(mLoadingRunnable);
        CommonUtils.getHandler().postDelayed(mLoadingRunnable, 3000);
        return this;
    }

    /*
     * 计时3秒
     * */
    private Runnable mLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            // mContext is cast to Activity, so the dialog must be created with an Activity
            // context. Dismissal is skipped while that Activity is finishing.
            if (mContext != null && !((Activity) mContext).isFinishing()) {
                LoadingDialog.this.dismiss();
            }
        }
    };

    @OnClick({R.id.tv_load_done, R.id.ll_root_view})
    public void onViewClicked(View view) {
        // Only the done button has a case; clicks on the root view reach here and match nothing.
        switch (view.getId()) {
            case R.id.tv_load_done:
                // The login screen is launched before dismissing, and both run on the same tap.
                ActivityUtils.launchActivity(mContext, LoginActivity.class);
                dismiss();
                break;
        }
    }
}
