/*
 * Shows a five-column grid of entries and a progress message with rules, loaded by two POST
 * requests, and routes taps on five views to other screens or a share dialog. initView wires the
 * grid to an adapter built on mYaosBeen, so later updates only change that list and notify the
 * adapter. initData starts both requests only while mDataBean is still null. Only the progress
 * request sets mDataBean, so if it fails, the next initData call fetches both again. Each response
 * handler switches the shared body state, so whichever response arrives last decides whether
 * success, login or error is shown.
 */
package com.obriza.client.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.activity.MainActivity;
import com.obriza.client.activity.TaskLookActivity;
import com.obriza.client.activity.YaosFensActivity;
import com.obriza.client.activity.YaosInfoActivity;
import com.obriza.client.adapter.YaosListAdapter;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.GoodPaysBean;
import com.obriza.client.bean.YaosListBean;
import com.obriza.client.bean.YaosNumsBean;
import com.obriza.client.dialog.ShareSdkDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareGiftThreeFragment extends BaseFragment {

    @BindView(R.id.lv_list_yaos)
    RecyclerView mLvListYaos;
    @BindView(R.id.tip)
    TextView mTip;
    @BindView(R.id.rule)
    TextView mRule;
    private StaggeredGridLayoutManager mYaosManager;
    /**
     * The same list instance is handed to the adapter, and it is cleared and refilled in place,
     * never reassigned, so the adapter's copy of the reference stays current.
     */
    private List<YaosListBean.DataBean> mYaosBeen = new ArrayList<>();
    private YaosListAdapter mYaosAdapter;
    /**
     * Set only when the progress request succeeds; initData treats null here as meaning loading is
     * still needed.
     */
    private YaosNumsBean.DataBean mDataBean;

    @Override
    protected int initLayout() {
        return R.layout.fragment_share_gift_three;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The success body is shown before any data arrives, so the layout appears empty until the
        // requests fill it.
        showSuccessBody();
        setBaseGone();
        initListener();
    }

    private void initListener() {
        // Five spans in vertical orientation, matching the five-entry padding in initYaosListData.
        mYaosManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        mYaosAdapter = new YaosListAdapter(mContext, mYaosBeen);
        mLvListYaos.setLayoutManager(mYaosManager);
        mLvListYaos.setAdapter(mYaosAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        if (mDataBean == null) {
            initYaosListData();
            initYaosNumsData();
        }
    }

    private void initYaosListData() {
        String url = Constant.URL + "app/consumptionRebate/getRebateUserList";
        Map<String, Object> params = new HashMap<>();
        // The request sends an empty JSON body, and the fragment is attached as its tag.
        OkDroid.getInstance().post().url(url).jsonParams(params).tag(this).enqueue(new GsonResHandler<YaosListBean>() {
            @Override
            public void onSuccess(int what, YaosListBean response) {
                // Code 200 with non-null data is success; 501 or 508 switch to the login body; any
                // other code, and onFailed, show the error body.
                if (response.getCode() == 200 && response.getData() != null) {
                    showSuccessBody();
                    List<YaosListBean.DataBean> data = response.getData();
                    // Cleared before the refill so that repeated loads do not append duplicates.
                    mYaosBeen.clear();
                    if (data != null) {
                        // Example: 3 entries from the server get 2 blank DataBean entries, giving
                        // 5. With 5 or more entries the loop bound is zero or negative, so nothing
                        // is added.
                        mYaosBeen.addAll(data);
                        // Pad with empty entries so the grid always shows five cells
                        for (int i = 0; i < 5 - data.size(); i++) {
                            mYaosBeen.add(new YaosListBean.DataBean());
                        }
                    }
                    mYaosAdapter.notifyDataSetChanged();
                } else if (response.getCode() == 501 || response.getCode() == 508) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int what, String e) {
                showErrorBody();
            }
        });
    }

    private void initYaosNumsData() {
        String url = Constant.URL + "app/consumptionRebate/getProgress";
        Map<String, Object> params = new HashMap<>();
        OkDroid.getInstance().post().url(url).jsonParams(params).tag(this).enqueue(new GsonResHandler<YaosNumsBean>() {
            @Override
            public void onSuccess(int what, YaosNumsBean response) {
                if (response.getCode() == 200 && response.getData() != null) {
                    showSuccessBody();
                    YaosNumsBean.DataBean data = response.getData();
                    mDataBean = data;
                    // %d expects an integral value from getExtensionPeople; String.format throws
                    // if it gets anything else.
                    mTip.setText(String.format("您所在网格人数%d人，快去邀请拿更多奖励~", data.getExtensionPeople()));
                    mRule.setText(data.getRule());
                } else if (response.getCode() == 501 || response.getCode() == 508) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int what, String e) {
                showErrorBody();
            }
        });
    }

    /**
     * home opens MainActivity with extra "id" 0, the task and two tv_yaos ids open their
     * activities, and tv_yaos_yaos opens a share dialog instead of navigating.
     */
    @OnClick({R.id.tv_yaos_yaos, R.id.tv_yaos_none, R.id.tv_yaos_done, R.id.home, R.id.task})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home:
                ActivityUtils.launchActivity(mContext, MainActivity.class, "id", 0);
                break;
            case R.id.task:
                ActivityUtils.launchActivity(mContext, TaskLookActivity.class);
                break;
            case R.id.tv_yaos_none:
                ActivityUtils.launchActivity(mContext, YaosFensActivity.class);
                break;
            case R.id.tv_yaos_done:
                ActivityUtils.launchActivity(mContext, YaosInfoActivity.class);
                break;
            case R.id.tv_yaos_yaos:
                ShareSdkDialog dialog = new ShareSdkDialog(mContext);
                // The share payload is a goods bean with type "5", the code stored under the
                // "mineYaos" preference (empty string if absent), a fixed logo and a fixed title.
                GoodPaysBean.DataBean data = new GoodPaysBean.DataBean();
                data.setGoodType("5");
                data.setGoodCode(SPUtils.getString(mContext, "mineYaos", ""));
                data.setGoodLogo("https://cdn.example/weixin/images/static/fxzc.png");
                data.setGoodName(String.format("%s%s","【抢劵吧】", "邀请有礼"));
                dialog.build(data).show();
                break;
            default:
                break;
        }
    }
}
