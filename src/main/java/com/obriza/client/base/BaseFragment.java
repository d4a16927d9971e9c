/*
 * Builds each fragment's view inside the shared activity_base shell. onCreateView inflates the
 * shell, looks up the title bar, body and state layers, and hides the back button. It then
 * inflates the subclass layout into the body, binds ButterKnife against the shell root and calls
 * initView. initData runs on every onResume, and again when the error layer's retry is tapped
 * after the loading layer is shown. The showXxxBody methods switch the in-page state layer, while
 * the dialog prompts are forwarded to the host activity, which must be a BaseActivity or the cast
 * throws ClassCastException.
 */
package com.obriza.client.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obriza.client.R;
import com.obriza.client.activity.LoginActivity;
import com.obriza.client.utils.ActivityUtils;

/**
 * Fragment基类。
 * Same outer layout as BaseActivity (activity_base: 标题栏 + 内容区 + 状态层); the fragment's layout
 * goes into the content area, ButterKnife binds it against the root, then initView runs.
 * initData runs on every onResume.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set from getActivity() in onCreateView and null before it, so the prompt and toast methods
     * need the view to have been created.
     */
    protected Activity mContext;//上下文对象（宿主Activity）
    /**
     * Root of the activity_base shell, returned from onCreateView; every lookup in initBaseView
     * and the ButterKnife bind search from here.
     */
    protected View mFlRootView;//根布局

    private RelativeLayout mRlBaseTitle;
    private FrameLayout mFlBaseBody;
    private FrameLayout mFlBaseState;
    private View mLlBaseLoading;
    private View mLlBaseError;
    private View mLlBaseLogin;

    /**
     * Stays null when initLayout returns 0 (nothing is bound) and is cleared again in onDestroy.
     */
    private Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mFlRootView = inflater.inflate(R.layout.activity_base, container, false);
        // Must run before the page layout is inflated, since it is what sets mFlBaseBody.
        initBaseView();
        int layoutId = initLayout();
        // A layout id of 0 means the page has no content: no binding happens, initView is skipped,
        // and the shell is returned with an empty body.
        if (layoutId != 0) {
            // attachToRoot true places the page layout inside the body frame; binding only after
            // this lets ButterKnife find the page's views from the shell root.
            inflater.inflate(layoutId, mFlBaseBody, true);
            //使用ButterKnife
            mUnbinder = ButterKnife.bind(this, mFlRootView);
            initView(savedInstanceState);
        }
        return mFlRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, for example on return from another screen, so subclasses reload
        // their data each time rather than once.
        initData();
    }

    @Override
    public void onDestroyView() {
        // Closes the host's loading dialog as the view goes away, so a prompt opened by this page
        // does not stay on screen after it.
        hintLoading();
        super.onDestroyView();
    }

    /**
     * 解绑放在 onDestroy：ViewPager 里离开的页只销毁视图，页面仍在（isAdded），
     * 之后到达的回调和广播还会用到绑定的控件。
     */
    @Override
    public void onDestroy() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }

    /**
     * 子类实现：布局id
     */
    protected abstract int initLayout();

    /**
     * 子类实现：初始化控件（ButterKnife已绑定）
     */
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * 加载数据，每次onResume时调用
     */
    protected void initData() {

    }

    private void initBaseView() {
        // These are activity_base ids; if one is missing, the lookup gives null and the later
        // setVisibility and listener calls throw.
        mRlBaseTitle = mFlRootView.findViewById(R.id.rl_base_title);
        mFlBaseBody = mFlRootView.findViewById(R.id.fl_base_body);
        mFlBaseState = mFlRootView.findViewById(R.id.fl_base_state);
        mLlBaseLoading = mFlRootView.findViewById(R.id.ll_base_loading);
        mLlBaseError = mFlRootView.findViewById(R.id.ll_base_error);
        mLlBaseLogin = mFlRootView.findViewById(R.id.ll_base_login);
        //页面内没有返回
        mFlRootView.findViewById(R.id.ll_base_back).setVisibility(View.GONE);

        //网络错误：点击重试
        View.OnClickListener retry = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingBody();
                initData();
            }
        };
        // The whole error layer and its retry text share one listener, so a tap on either shows
        // the loading layer and reloads.
        mLlBaseError.setOnClickListener(retry);
        mFlRootView.findViewById(R.id.tv_base_retry).setOnClickListener(retry);
        //未登录：去登录
        mFlRootView.findViewById(R.id.tv_base_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is not handled here; the page reloads through initData in onResume
                // when it comes back after the login screen.
                ActivityUtils.launchActivity(mContext, LoginActivity.class);
            }
        });
    }

    /*-------------------------------- 标题栏 --------------------------------*/

    /**
     * 隐藏标题栏，内容区铺满
     */
    public void setBaseGone() {
        // Hiding the bar alone would leave an empty strip, so the body and state layers also lose
        // their top margin.
        mRlBaseTitle.setVisibility(View.GONE);
        setTopMargin(mFlBaseBody, 0);
        setTopMargin(mFlBaseState, 0);
    }

    /**
     * 页面自带头部，see BaseActivity.setBaseHead
     */
    public void setBaseHead(LinearLayout head) {
        // The body moves up under the title bar, and the head is padded by the bar's height so its
        // content stays below the bar. For example, a 120px bar and a top padding of 10 give 130.
        // No padding is added when the bar is hidden, as after setBaseGone.
        setTopMargin(mFlBaseBody, 0);
        if (head != null && mRlBaseTitle.getVisibility() == View.VISIBLE) {
            int barHeight = mRlBaseTitle.getLayoutParams().height;
            head.setPadding(head.getPaddingLeft(), head.getPaddingTop() + barHeight,
                    head.getPaddingRight(), head.getPaddingBottom());
        }
    }

    private void setTopMargin(View view, int top) {
        // The cast expects the parent to give MarginLayoutParams, and setLayoutParams is called
        // again so the new margin takes effect.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = top;
        view.setLayoutParams(params);
    }

    /*-------------------------------- 内容区状态 --------------------------------*/

    public void showLoadingBody() {
        showStateBody(mLlBaseLoading);
    }

    public void showSuccessBody() {
        showStateBody(null);
    }

    public void showErrorBody() {
        showStateBody(mLlBaseError);
    }

    public void showLoginBody() {
        showStateBody(mLlBaseLogin);
    }

    private void showStateBody(View state) {
        // null means the content is shown and the whole state layer is hidden. Otherwise the layer
        // is shown, and exactly one of the three children is made visible by reference comparison.
        mFlBaseState.setVisibility(state == null ? View.GONE : View.VISIBLE);
        mLlBaseLoading.setVisibility(state == mLlBaseLoading ? View.VISIBLE : View.GONE);
        mLlBaseError.setVisibility(state == mLlBaseError ? View.VISIBLE : View.GONE);
        mLlBaseLogin.setVisibility(state == mLlBaseLogin ? View.VISIBLE : View.GONE);
    }

    /*-------------------------------- 提示框 --------------------------------*/

    /*
     * The prompts are the host's (every host is a BaseActivity): one LoadingDialog a screen.
     */

    public void showLoading(String content) {
        ((BaseActivity) mContext).showLoading(content);
    }

    public void showSuccess(String content) {
        ((BaseActivity) mContext).showSuccess(content);
    }

    public void showLogin() {
        ((BaseActivity) mContext).showLogin();
    }

    public void showError(String content) {
        ((BaseActivity) mContext).showError(content);
    }

    public void hintLoading() {
        ((BaseActivity) mContext).hintLoading();
    }

    /**
     * Uses mContext, so it needs onCreateView to have run.
     */
    public void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
