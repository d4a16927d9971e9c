/*
 * Base for dialogs that sit at the bottom of the screen at full screen width. The constructor asks
 * the subclass for a layout through initLayout, inflates it, binds views with ButterKnife and then
 * hands the root view to initView. A single LoadingDialog is created on first use and shared by
 * all the show methods, and hintLoading closes it. Callers can register an OnResultListener
 * through listener, which returns the dialog for chaining.
 */
package com.obriza.client.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.obriza.client.R;

public abstract class BaseDialog extends Dialog {

    protected Context         mContext;//上下文对象

    private LoadingDialog mLoadingDialog = null;
    public OnResultListener   mListener;

    public BaseDialog(Context context) {
        this(context, 0);
        mContext = context;
    }

    /**
     * Runs initLayout and initView from inside the constructor, before any subclass field
     * initializers have run, so subclasses must not rely on their own initialized fields in those
     * two methods. A layout id of 0 skips inflation, binding and initView, which leaves the dialog
     * with no content view.
     */
    public BaseDialog(Context context, int id) {
        super(context, R.style.BottomDialogStyle);
        mContext = context;

        int layoutId = initLayout();
        if (layoutId != 0) {
            View rootView = LayoutInflater.from(mContext).inflate(layoutId, null);
            setContentView(rootView);

            //使用ButterKnife
            ButterKnife.bind(this, rootView);

            initView(rootView);
        }

        //显示在底部，宽度为屏幕宽度
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is the display width in pixels, so a 1080 px wide screen gives a 1080 px wide
        // dialog.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 1.0);
        dialogWindow.setAttributes(lp);

        setCancelable(true);//设置点击外部消失
        setCanceledOnTouchOutside(true);
    }

    /**
     * 子类实现
     */
    protected abstract int initLayout();

    protected abstract void initView(View rootView);

    /**
     * 显示加载进度框
     */
    public void showLoading(String content) {
        // Created lazily and then kept, so every show method below reuses the same LoadingDialog
        // instance.
        if (mLoadingDialog == null)
            mLoadingDialog = new LoadingDialog(mContext);
        mLoadingDialog.showLoading(content);
    }

    public void showWaiting() {
        if (mLoadingDialog == null)
            mLoadingDialog = new LoadingDialog(mContext);
        mLoadingDialog.showWaiting();
    }

    /**
     * 显示成功提示框
     */
    public void showSuccess(String content) {
        if (mLoadingDialog == null)
            mLoadingDialog = new LoadingDialog(mContext);
        mLoadingDialog.showSuccess(content);
    }

    public void showLogin() {
        if (mLoadingDialog == null)
            mLoadingDialog = new LoadingDialog(mContext);
        mLoadingDialog.showLogin();
    }

    /**
     * 显示失败提示框
     */
    public void showError(String content) {
        if (mLoadingDialog == null)
            mLoadingDialog = new LoadingDialog(mContext);
        mLoadingDialog.showError(content);
    }

    /**
     * 隐藏加载框
     */
    public void hintLoading() {
        // Does nothing if no show method has run yet, or if the loading dialog is already hidden.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) mLoadingDialog.dismiss();
    }

    /**
     * 显示Toast提示
     */
    public void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public interface OnResultListener {
        void onResult(String time);
    }

    public BaseDialog listener(OnResultListener listener) {
        mListener = listener;
        return this;
    }

}
