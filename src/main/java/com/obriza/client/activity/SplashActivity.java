/*
 * Splash screen that waits two seconds after each start and then routes the user. While no
 * agreement flag is stored it shows a consent dialog, and while no guide flag is stored it opens
 * the guide screen. Otherwise it requests extension ads, and the result picks the guide screen or
 * the main screen. The delayed routine is posted in onStart and removed in onStop, so leaving the
 * screen before the delay ends cancels routing until the next start. Every path that navigates
 * fades in the next screen and finishes this one.
 */
package com.obriza.client.activity;

import android.content.Intent;
import android.os.Bundle;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.GuideBean;
import com.obriza.client.dialog.MainYhxyDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity {

    /**
     * Runs on the shared handler after the delay. An empty or missing 'isAgree' value is checked
     * before the guide flag, so a user who has not agreed only sees the dialog and this activity
     * is not finished here.
     */
    private Runnable mRunnable = new Runnable() {
        public void run() {
            String isAgree = SPUtils.getString(mContext, "isAgree", "");
            if (StringUtils.isNull(isAgree)) {
                new MainYhxyDialog(mContext).show();
            } else {
                // Only reached once agreement is stored; an empty 'isGuide' value sends the user
                // to the guide screen directly, without a request.
                String isGuide = SPUtils.getString(mContext, "isGuide", "");
                if (StringUtils.isNull(isGuide)) {
                    //引导页
                    ActivityUtils.launchActivity(mContext, GuideActivity.class);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    finish();
                } else {
                    //先刷新引导页图片
                    initGuideListData();
                }
            }
        }
    };

    @Override
    protected int initLayout() {
        // When the intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, this instance finishes at once
        // and returns 0 instead of a layout id, so the splash is not shown again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            //如果本Activity在棧頂,直接退出
            finish();
            return 0;
        } else {
            return R.layout.activity_splash;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Nothing is loaded before the delay, so the success body is shown at once rather than a
        // loading state.
        showSuccessBody();
        setBaseGone();
    }

    /**
     * 启动APP，加载启动页
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Posting in onStart restarts the full two-second wait each time the screen becomes
        // visible again.
        CommonUtils.getHandler().postDelayed(mRunnable, 2000);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removing the callback keeps the routine from opening a dialog or screen while this
        // activity is not visible.
        CommonUtils.getHandler().removeCallbacks(mRunnable);
    }


    /**
     * 获取扩展广告（根据广告类型分）
     */
    private void initGuideListData() {
        String url = Constant.URL + "app/homePage/getExtensionAdList";
        Map<String, String> params = new HashMap<>();
        // adPort is sent with the fixed value "4" in the JSON body.
        params.put("adPort", "4");
        OkDroid.getInstance().post().url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<GuideBean>() {
                    @Override
                    public void onSuccess(int statusCode, GuideBean response) {
                        // The response can arrive after the user has left, and a finishing
                        // activity must not launch another screen.
                        if (isFinishing()) {
                            return;
                        }
                        // Only code 200 with non-null data is used; a non-empty list opens the
                        // guide screen, while an empty list, e.g. data [], opens the main screen.
                        if (response.getCode() == 200 && response.getData() != null) {
                            showSuccessBody();
                            List<GuideBean.DataBean> dataBeans = response.getData();
                            if (dataBeans == null || dataBeans.size() == 0) {
                                ActivityUtils.launchActivity(mContext, MainActivity.class);
                                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                finish();
                            } else {
                                ActivityUtils.launchActivity(mContext, GuideActivity.class);
                                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                finish();
                            }
                        } else {
                            // Any other code falls back to the main screen, so a failed ad lookup
                            // does not stop startup.
                            ActivityUtils.launchActivity(mContext, MainActivity.class);
                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            finish();
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String err) {
                        if (isFinishing()) {
                            return;
                        }
                        // A network failure also falls back to the main screen.
                        ActivityUtils.launchActivity(mContext, MainActivity.class);
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        finish();
                    }
                });
    }
}
