/*
 * Shows a bulletin fetched from the server as rich text and keeps refreshing it while the screen
 * is open. initData fetches only while no bulletin is stored. Each successful response stores the
 * data, renders it and posts mRefreshRunnable on the shared handler, which calls the fetch again
 * 60 seconds later. A non-200 code or missing data opens MainActivity and closes this screen, and
 * onDestroy removes any pending refresh.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.NotiShenBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.CommonUtils;
import com.zzhoujay.richtext.RichText;

import java.util.HashMap;
import java.util.Map;

public class NotiShenActivity extends BaseActivity {

    @BindView(R.id.tv_noti_text)
    TextView mTvNotiText;

    /**
     * Last bulletin received. It stays null until the first successful response, and initData
     * checks it to decide whether to fetch.
     */
    private NotiShenBean.DataBean mDataBean;

    /**
     * Kept as one field instance so that onDestroy can remove exactly the refresh that onSuccess
     * posted on the shared handler.
     */
    private final Runnable mRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            initNotiShenData();
        }
    };

    @Override
    protected int initLayout() {
        return R.layout.activity_noti_shen;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The screen starts in the loading state, and the request callbacks later switch it to the
        // success or error body.
        showLoadingBody();
        setBaseGone();
        setBaseBackListener(R.drawable.ic_base_back0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        // Fetches only when nothing has loaded yet; repeat fetches come from mRefreshRunnable
        // instead.
        if (mDataBean == null) {
            initNotiShenData();
        }
    }

    //通告信息
    private void initNotiShenData() {
        String url = Constant.URL + "api/systembulletin/data";
        Map<String, String> map = new HashMap<>();
        // Both parameters are fixed strings sent in the JSON body of every request, including the
        // periodic refreshes.
        map.put("type", "1");
        map.put("phoneType", "1");

        OkDroid.getInstance().post()
                .url(url)
                .jsonParams(map)
                .tag(this)
                .enqueue(new GsonResHandler<NotiShenBean>() {
                    @Override
                    public void onSuccess(int code, NotiShenBean notiShenBean) {
                        // The response can arrive after the activity started finishing, so all UI
                        // work is skipped in that case.
                        if (isFinishing()) return;

                        // Success needs both code 200 and a non-null data object.
                        if (notiShenBean.getCode() == 200 && notiShenBean.getData() != null) {
                            showSuccessBody();
                            NotiShenBean.DataBean dataBean = notiShenBean.getData();
                            mDataBean = dataBean;

                            // After rendering, exactly one refresh is scheduled 60,000 ms later,
                            // so polling continues only while responses keep succeeding.
                            RichText.from(dataBean.getContent()).into(mTvNotiText);

                            //隔段时间,再次刷新通告数据
                            CommonUtils.getHandler().postDelayed(mRefreshRunnable, 60 * 1000);
                        } else {
                            // A rejected or empty bulletin leaves this screen for MainActivity and
                            // schedules no refresh.
                            showErrorBody();
                            ActivityUtils.launchActivity(mContext,MainActivity.class);
                            finish();
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String error_msg) {
                        if (isFinishing()) return;
                        // A network failure shows the error body and posts no refresh, which ends
                        // the polling cycle.
                        showErrorBody();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Without this removal, a pending post would run initNotiShenData again after the activity
        // is gone.
        CommonUtils.getHandler().removeCallbacks(mRefreshRunnable);
        super.onDestroy();
    }

    //屏蔽back键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and does nothing; all other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
