/*
 * Shows the invite screen: a five-column grid of invited friends and a progress panel with counts,
 * a code image and either an activation prompt or a countdown. initData fires two independent
 * POSTs, one filling the grid and one the panel. Each handles success (code 200), login-required
 * (501 or 508) and other failures by itself, so the body state is set by whichever response
 * arrives last. The progress response is cached in mDataBean, which decides whether initData
 * fetches and whether the time-label click acts; when the countdown ends it clears that cache and
 * calls initData to reload both.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.adapter.YaosListAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.GoodPaysBean;
import com.obriza.client.bean.YaosListBean;
import com.obriza.client.bean.YaosNumsBean;
import com.obriza.client.dialog.ShareSdkDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 邀请名单
 */
public class YaosListActivity extends BaseActivity {
    @BindView(R.id.pb_yaos_nums)
    ProgressBar mPbYaosNums;
    @BindView(R.id.tv_yaos_nums)
    TextView mTvYaosNums;
    @BindView(R.id.tv_yaos_numz)
    TextView mTvYaosNumz;
    @BindView(R.id.iv_yaos_code)
    ImageView mIvYaosCode;
    @BindView(R.id.tv_yaos_tips)
    TextView mTvYaosTips;
    @BindView(R.id.tv_yaos_time)
    TextView mTvYaosTime;
    @BindView(R.id.lv_list_yaos)
    RecyclerView mLvListYaos;

    private StaggeredGridLayoutManager mYaosManager;
    private YaosListAdapter mYaosAdapter;
    /**
     * Given to the adapter at creation and refilled in place on each successful list response
     * rather than replaced, then the adapter is notified.
     */
    private List<YaosListBean.DataBean> mYaosBeen = new ArrayList<>();

    /**
     * At most one countdown runs: starting a new one cancels the previous, and onDestroy cancels
     * it so onFinish does not reload a destroyed screen.
     */
    private CountDownTimer mDownTimer;
    /**
     * Last progress payload; null means not yet loaded or expired, which lets initData fetch and
     * makes the time-label click do nothing.
     */
    private YaosNumsBean.DataBean mDataBean;

    @Override
    protected int initLayout() {
        return R.layout.activity_yaos_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseMain("分享有礼");
        initListener();
    }

    private void initListener() {
        // Five columns match the padding in the list response, which fills short lists out to five
        // cells so the first row is complete.
        mYaosManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        mYaosAdapter = new YaosListAdapter(mContext, mYaosBeen);
        mLvListYaos.setLayoutManager(mYaosManager);
        mLvListYaos.setAdapter(mYaosAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Skips both requests while a progress payload is held; the countdown's onFinish clears it
        // first so that this call reloads both.
        if (mDataBean == null) {
            initYaosListData();
            initYaosNumsData();
        }
    }

    /**
     * 好友列表
     */
    private void initYaosListData() {
        String url = Constant.URL + "app/consumptionRebate/getRebateUserList";
        Map<String, String> params = new HashMap<>();

        OkDroid.getInstance().post().url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<YaosListBean>() {
                    @Override
                    public void onSuccess(int index, YaosListBean bean) {
                        // A response can arrive after the user has left; returning here keeps a
                        // finishing activity's views untouched.
                        if (isFinishing()) return;
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            showSuccessBody();
                            List<YaosListBean.DataBean> data = bean.getData();
                            mYaosBeen.clear();
                            if (data != null) {
                                mYaosBeen.addAll(data);
                                // Pads with empty beans up to five cells: for 3 friends, 5 - 3 = 2
                                // blanks are added; for 5 or more the bound is zero or negative
                                // and nothing is added.
                                for (int i = 0; i < (5 - data.size()); i++) {
                                    mYaosBeen.add(new YaosListBean.DataBean());
                                }
                            }
                            mYaosAdapter.notifyDataSetChanged();
                        } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int state, String error) {
                        if (isFinishing()) return;
                        showErrorBody();
                    }
                });
    }

    /**
     * 分享有礼数据
     */
    private void initYaosNumsData() {
        String url = Constant.URL + "app/consumptionRebate/getProgress";
        Map<String, String> params = new HashMap<>();

        OkDroid.getInstance().post().url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<YaosNumsBean>() {
                    @Override
                    public void onSuccess(int index, YaosNumsBean bean) {
                        if (isFinishing()) return;
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            showSuccessBody();
                            YaosNumsBean.DataBean data = bean.getData();
                            mDataBean = data;
                            // The bar's maximum is fansPeople and its progress extensionPeople, so
                            // 3 of 10 shows the bar 30% filled; the same two numbers go to the
                            // text labels.
                            mPbYaosNums.setMax(data.getFansPeople());
                            mPbYaosNums.setProgress(data.getExtensionPeople());
                            mTvYaosNums.setText(String.format("%s", data.getExtensionPeople()));
                            mTvYaosNumz.setText(String.format("%s", data.getFansPeople()));
                            // isCode 0 shows the inactive code image and an activate prompt in the
                            // time label, which the click handler then opens; any other value
                            // shows the active image and starts a countdown from codeTimes.
                            if (data.getIsCode() == 0) {
                                mIvYaosCode.setImageResource(R.drawable.ic_yaos_code0);
                                mTvYaosTips.setText("消费后即可显示正常");
                                mTvYaosTime.setText("去激活>>");
                            } else {
                                mIvYaosCode.setImageResource(R.drawable.ic_yaos_code1);
                                mTvYaosTips.setText("距离下次消费还剩");
                                initDownTimeData(data.getCodeTimes());
                            }
                            // Page tracking starts on every successful progress load and is ended
                            // in onDestroy.
                            MobclickAgent.onPageStart("邀请有礼");
                        } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int state, String error) {
                        if (isFinishing()) return;
                        showErrorBody();
                    }
                });
    }

    private void initDownTimeData(long codeTimes) {
        if (mDownTimer != null) mDownTimer.cancel();
        // codeTimes is in seconds: 90 gives a 90000 ms timer that ticks every 1000 ms, each tick
        // overwriting the time label.
        mDownTimer = new CountDownTimer(codeTimes * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Expects formatDuring to return four dash-separated parts, used in order as days,
                // hours, minutes and seconds; fewer parts would throw here.
                String[] downs = StringUtils.formatDuring(millisUntilFinished).split("-");
                mTvYaosTime.setText(String.format("%s天%s时%s分%s秒", downs[0], downs[1], downs[2], downs[3]));
            }

            @Override
            public void onFinish() {
                // Clearing the cache before calling initData is what lets initData pass its null
                // check and refetch both lists.
                mDataBean = null;
                initData();
            }
        }.start();
    }

    @OnClick({R.id.tv_yaos_none, R.id.tv_yaos_done, R.id.tv_yaos_time, R.id.tv_yaos_yaos})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_yaos_none:
                ActivityUtils.launchActivity(mContext, YaosFensActivity.class);
                break;
            case R.id.tv_yaos_done:
                ActivityUtils.launchActivity(mContext, YaosInfoActivity.class);
                break;
            case R.id.tv_yaos_time:
                // Acts only in the inactive state (isCode 0), where the label reads as an
                // activation link; during a countdown the click is ignored, and before the
                // progress loads mDataBean is null.
                if (mDataBean != null && mDataBean.getIsCode() == 0) {
                    ActivityUtils.launchActivity(mContext, GoodVopsActivity.class);
                }
                break;
            case R.id.tv_yaos_yaos:
                ShareSdkDialog shareSdkDialog = new ShareSdkDialog(mContext);
                // The share dialog takes a goods bean, so the invitation is packed into one: type
                // 5, the stored mineYaos value (empty if unset) as the code, a fixed logo and a
                // fixed title.
                GoodPaysBean.DataBean goodsBean = new GoodPaysBean.DataBean();
                goodsBean.setGoodType("5");
                goodsBean.setGoodCode(SPUtils.getString(mContext, "mineYaos", ""));
                goodsBean.setGoodLogo("https://cdn.shop.example/weixin/images/static/fxzc.png");
                goodsBean.setGoodName(String.format("%s%s", "【抢劵吧】", "全民福利消费券"));
                shareSdkDialog.build(goodsBean).show();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MobclickAgent.onPageEnd("邀请有礼");
        if (mDownTimer != null) mDownTimer.cancel();
    }
}
