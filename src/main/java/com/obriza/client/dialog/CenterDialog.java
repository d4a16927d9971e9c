/*
 * Base for dialogs shown centered on screen. The constructor inflates the subclass's layout, binds
 * its views with ButterKnife and lets the subclass set them up. It then sizes the window to 80% of
 * the screen width and makes the dialog cancelable by back press or outside touch. One
 * LoadingDialog is created on first use, shared by all the show methods and closed by hintLoading.
 */
package com.obriza.client.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.obriza.client.R;

public abstract class CenterDialog extends Dialog {
    protected Context mContext;

    /**
     * Created by whichever show method runs first and reused afterwards, so all status messages go
     * through one LoadingDialog.
     */
    private LoadingDialog mLoadingDialog = null;
    public BaseDialog.OnResultListener mListener;

    public CenterDialog(Context context) {
        this(context, 0);
        mContext = context;
    }

    public CenterDialog(Context context, int themeResId) {
        // The themeResId argument is not passed on; every instance uses R.style.AlertDialogStyle.
        super(context, R.style.AlertDialogStyle);
        mContext = context;
        // initLayout and initView run inside this constructor, before subclass constructors and
        // field initializers, so initView cannot use state a subclass constructor assigns. A
        // return of 0 skips inflation, binding and initView.
        int layoutRes = initLayout();
        if (layoutRes != 0) {
            View view = LayoutInflater.from(mContext).inflate(layoutRes, null);
            setContentView(view);
            ButterKnife.bind(this, view);
            initView(view);
        }
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        // E.g. a 1080 px wide screen gives 864 px; the cast drops any fraction.
        params.width = (int) (metrics.widthPixels * 0.8);
        dialogWindow.setAttributes(params);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    // 初始化布局资源
    protected abstract int initLayout();

    // 初始化控件资源
    protected abstract void initView(View view);

    /**
     * 正在加载
     */
    public void showLoading(String strText) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mContext);
        }
        mLoadingDialog.showLoading(strText);
    }

    /**
     * 数据请求
     */
    public void showWaiting() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mContext);
        }
        mLoadingDialog.showWaiting();
    }

    /**
     * 操作成功
     */
    public void showSuccess(String strText) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mContext);
        }
        mLoadingDialog.showSuccess(strText);
    }

    /**
     * 登录失效
     */
    public void showLogin() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mContext);
        }
        mLoadingDialog.showLogin();
    }

    /**
     * 操作失败
     */
    public void showError(String strText) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mContext);
        }
        mLoadingDialog.showError(strText);
    }

    /**
     * 隐藏
     */
    public void hintLoading() {
        // Does nothing if no show method has created the loading dialog yet or it is already
        // hidden.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void showToast(String text) {
        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 监听器
     */
    public CenterDialog listener(BaseDialog.OnResultListener listener) {
        // Only stores the listener and returns this, so it can be chained after construction.
        mListener = listener;
        return this;
    }
}
