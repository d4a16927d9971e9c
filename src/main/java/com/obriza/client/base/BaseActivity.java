/*
 * Gives every page the same frame and helpers: a title bar whose text, colours, back button and
 * right-hand button the page can change, a content area, and a state layer over the content that
 * shows loading, error or login. Pages call the show*Body methods to switch between these, and the
 * error and retry views switch back to loading and run initData again. Toasts and the lazily
 * created LoadingDialog cover short messages, and uploadPicture sends one image and reports its
 * address. onCreate and onDestroy pair up the activity-stack entry, the ButterKnife binding and
 * the dialog.
 */
package com.obriza.client.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obriza.client.R;
import com.obriza.client.activity.LoginActivity;
import com.obriza.client.bean.UploadBean;
import com.obriza.client.dialog.LoadingDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.ActivityHelper;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.GlideUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity基类。
 * 外层布局 activity_base：标题栏 + 内容区 + 状态层（加载中/网络错误/未登录）。The page's layout
 * (initLayout) is inflated into the content area, ButterKnife binds it, then initView runs once.
 * initData runs on every onResume; pages guard their first load themselves.
 * The base views are found with findViewById, never bound, so the pages' _ViewBinding classes
 * stay independent of this class.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set in onCreate before anything else, so dialogs, launches and uploads can use it from
     * initView on.
     */
    protected Activity mContext;//上下文对象（即本Activity）

    protected TextView mTvBaseMain;//标题
    protected TextView mTvBaseMore;//右侧文字按钮

    private RelativeLayout mRlBaseTitle;
    private LinearLayout mLlBaseBack;
    private ImageView mIvBaseBack;
    private TextView mTvBaseBack;
    private FrameLayout mFlBaseMore;
    private ImageView mIvBaseMore;
    private FrameLayout mFlBaseBody;
    private FrameLayout mFlBaseState;
    private View mLlBaseLoading;
    private View mLlBaseError;
    private View mLlBaseLogin;

    private Unbinder mUnbinder;
    private LoadingDialog mLoadingDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        //加入Activity栈
        ActivityHelper.getInstance().addActivity(this);

        // 0 means the page closes at once (e.g. SplashActivity brought to front): no content,
        // no binding, no initView.
        int layoutId = initLayout();
        // With 0, none of the base views are found and mUnbinder stays null, so the title and
        // state helpers must not be called; initData still runs on each resume.
        if (layoutId != 0) {
            // The frame is set first, because initBaseView finds its views in it and the page
            // layout is inflated into its body.
            setContentView(R.layout.activity_base);
            initBaseView();
            // Attached into the body before binding, so ButterKnife finds the page's views by id.
            LayoutInflater.from(this).inflate(layoutId, mFlBaseBody, true);

            //使用ButterKnife
            mUnbinder = ButterKnife.bind(this);

            // Runs after binding, so the page's fields are usable there; initData follows later,
            // in onResume.
            initView(savedInstanceState);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before unbinding and before the window goes away, while the
        // activity is still complete.
        hintLoading();
        if (mUnbinder != null) {
            // Clears the page's bound fields and click listeners; the field is nulled because an
            // unbinder may not run twice.
            mUnbinder.unbind();
            mUnbinder = null;
        }
        //移出Activity栈
        ActivityHelper.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * 子类实现：布局id，返回0时不加载内容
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
        mRlBaseTitle = findViewById(R.id.rl_base_title);
        mLlBaseBack = findViewById(R.id.ll_base_back);
        mIvBaseBack = findViewById(R.id.iv_base_back);
        mTvBaseBack = findViewById(R.id.tv_base_back);
        mTvBaseMain = findViewById(R.id.tv_base_main);
        mFlBaseMore = findViewById(R.id.fl_base_more);
        mTvBaseMore = findViewById(R.id.tv_base_more);
        mIvBaseMore = findViewById(R.id.iv_base_more);
        mFlBaseBody = findViewById(R.id.fl_base_body);
        mFlBaseState = findViewById(R.id.fl_base_state);
        mLlBaseLoading = findViewById(R.id.ll_base_loading);
        mLlBaseError = findViewById(R.id.ll_base_error);
        mLlBaseLogin = findViewById(R.id.ll_base_login);

        //默认返回：关闭页面
        mLlBaseBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //网络错误：点击重试（pages clear their data on failure, so initData fetches again）
        mLlBaseError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error layer and its retry button run the same reload: switch to loading,
                // then call initData as onResume does.
                showLoadingBody();
                initData();
            }
        });
        findViewById(R.id.tv_base_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingBody();
                initData();
            }
        });
        //未登录：去登录
        findViewById(R.id.tv_base_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login opens on top; this page stays and reloads through initData when it
                // resumes.
                ActivityUtils.launchActivity(mContext, LoginActivity.class);
            }
        });
    }

    /*-------------------------------- 标题栏 --------------------------------*/

    /**
     * 设置标题
     */
    public void setBaseMain(String title) {
        mTvBaseMain.setText(title);
    }

    /**
     * 设置标题栏背景（drawable或color资源）。Every caller passes a dark, coloured or transparent
     * background, so the title, texts and back icon switch to white.
     */
    public void setBaseBack(int resId) {
        mRlBaseTitle.setBackgroundResource(resId);
        mTvBaseMain.setTextColor(Color.WHITE);
        mTvBaseMore.setTextColor(Color.WHITE);
        mTvBaseBack.setTextColor(Color.WHITE);
        mIvBaseBack.setImageResource(R.drawable.ic_base_back0);
    }

    /**
     * 隐藏标题栏，内容区铺满（the page has its own header）
     */
    public void setBaseGone() {
        mRlBaseTitle.setVisibility(View.GONE);
        // The content and the state layer both drop their top margin, so they start at the top of
        // the screen once the bar is gone.
        setTopMargin(mFlBaseBody, 0);
        setTopMargin(mFlBaseState, 0);
    }

    /**
     * 页面自带头部：内容区上移到标题栏下面，头部顶部留出标题栏的高度，so the head's background
     * runs on behind the (transparent) bar. The head stays where the page's layout put it.
     */
    public void setBaseHead(LinearLayout head) {
        setTopMargin(mFlBaseBody, 0);
        if (head != null && mRlBaseTitle.getVisibility() == View.VISIBLE) {
            // Uses the height set in the bar's layout params, and only while the bar is visible.
            // Example: a 132px bar and a head with 20px top padding give 152px, so the head's
            // content starts below the bar while its background fills the space behind it.
            int barHeight = mRlBaseTitle.getLayoutParams().height;
            head.setPadding(head.getPaddingLeft(), head.getPaddingTop() + barHeight,
                    head.getPaddingRight(), head.getPaddingBottom());
        }
    }

    /**
     * 右侧文字按钮
     */
    public void setBaseMoreListener(String text, View.OnClickListener listener) {
        mFlBaseMore.setVisibility(View.VISIBLE);
        mTvBaseMore.setVisibility(View.VISIBLE);
        mIvBaseMore.setVisibility(View.GONE);
        mTvBaseMore.setText(text);
        // The whole frame is the click target, not just the text, and a later call replaces the
        // listener.
        mFlBaseMore.setOnClickListener(listener);
    }

    /**
     * 右侧图标按钮
     */
    public void setBaseMoreListener(int iconRes, View.OnClickListener listener) {
        mFlBaseMore.setVisibility(View.VISIBLE);
        mTvBaseMore.setVisibility(View.GONE);
        mIvBaseMore.setVisibility(View.VISIBLE);
        mIvBaseMore.setImageResource(iconRes);
        mFlBaseMore.setOnClickListener(listener);
    }

    /**
     * 替换返回按钮的点击事件，text非空时显示在返回图标旁（the hardware back key is not covered）
     */
    public void setBaseBackListener(String text, View.OnClickListener listener) {
        mTvBaseBack.setText(text);
        // Null or empty text hides the label, so only the icon shows.
        mTvBaseBack.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
        mLlBaseBack.setOnClickListener(listener);
    }

    /**
     * 替换返回图标及点击事件
     */
    public void setBaseBackListener(int iconRes, View.OnClickListener listener) {
        mIvBaseBack.setImageResource(iconRes);
        mLlBaseBack.setOnClickListener(listener);
    }

    private void setTopMargin(View view, int top) {
        // The cast requires margin layout params from the view's parent.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = top;
        view.setLayoutParams(params);
    }

    /*-------------------------------- 内容区状态 --------------------------------*/

    /**
     * 加载中
     */
    public void showLoadingBody() {
        showStateBody(mLlBaseLoading);
    }

    /**
     * 显示内容
     */
    public void showSuccessBody() {
        showStateBody(null);
    }

    /**
     * 网络错误，点击重试
     */
    public void showErrorBody() {
        showStateBody(mLlBaseError);
    }

    /**
     * 未登录，点击去登录
     */
    public void showLoginBody() {
        showStateBody(mLlBaseLogin);
    }

    /**
     * null shows the content; otherwise the state layer with only the given child.
     */
    private void showStateBody(View state) {
        // Example: showErrorBody makes the layer visible with only the error view; showSuccessBody
        // hides the whole layer and all three children, uncovering the content.
        mFlBaseState.setVisibility(state == null ? View.GONE : View.VISIBLE);
        mLlBaseLoading.setVisibility(state == mLlBaseLoading ? View.VISIBLE : View.GONE);
        mLlBaseError.setVisibility(state == mLlBaseError ? View.VISIBLE : View.GONE);
        mLlBaseLogin.setVisibility(state == mLlBaseLogin ? View.VISIBLE : View.GONE);
    }

    /*-------------------------------- 提示框 --------------------------------*/

    /**
     * 显示加载进度框
     */
    public void showLoading(String content) {
        loadingDialog().showLoading(content);
    }

    /**
     * 显示成功提示框
     */
    public void showSuccess(String content) {
        loadingDialog().showSuccess(content);
    }

    /**
     * 登录失效提示框（clears the stored user data, see LoadingDialog.showLogin）
     */
    public void showLogin() {
        loadingDialog().showLogin();
    }

    /**
     * 显示失败提示框
     */
    public void showError(String content) {
        loadingDialog().showError(content);
    }

    private LoadingDialog loadingDialog() {
        // Created on first use and reused for every later message, so a page has one dialog at
        // most.
        if (mLoadingDialog == null)
            mLoadingDialog = new LoadingDialog(mContext);
        return mLoadingDialog;
    }

    /**
     * 隐藏加载框
     */
    public void hintLoading() {
        // Does nothing when no dialog was created or it is not showing, so onDestroy can call it
        // every time.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) mLoadingDialog.dismiss();
    }

    /**
     * 显示Toast提示
     */
    public void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    /*-------------------------------- 上传图片 --------------------------------*/

    /**
     * 上传一张图片（付款截图、收款码），成功后显示在 view 上并把服务端给的地址交给 done
     */
    protected void uploadPicture(String imgPath, final ImageView view, final OnUploaded done) {
        String url = Constant.URL + "api/fileupload/multifileupload";

        List<File> list = new ArrayList<>();
        // Exactly one file is sent, under the multipart part name "files".
        list.add(new File(imgPath));
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance()
                .upload()
                .url(url)
                .files("files", list)
                .enqueue(new GsonResHandler<UploadBean>() {
                    @Override
                    public void onSuccess(int statusCode, UploadBean response) {
                        // A reply that arrives after the page has started finishing is dropped, so
                        // no dialog or image is touched on a closing activity.
                        if (isFinishing()) {
                            return;
                        }
                        // A 200 code with null data falls through to the last branch and shows the
                        // message.
                        if (response.getCode() == 200 && response.getData() != null) {
                            hintLoading();
                            // Only the first entry of the returned list is read; its address goes
                            // to done before the image is loaded into view.
                            String picture = response.getData().get(0).getRelative_url();
                            done.onUploaded(picture);
                            GlideUtils.loadWithDefult(picture, view);
                        } else if (response.getCode() == 501 || response.getCode() == 508) {
                            // These two codes show the login-expired dialog instead of an error.
                            showLogin();
                        } else {
                            showError(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int code, String error) {
                        if (isFinishing()) {
                            return;
                        }
                        // A failed request shows its error text in the dialog.
                        showError(error);
                    }
                });
    }

    /**
     * uploadPicture 的结果：上传后的图片地址
     */
    protected interface OnUploaded {
        /**
         * Receives the address returned by the server, the same string that is loaded into the
         * preview.
         */
        void onUploaded(String url);
    }
}
