/*
 * Shows the user's team summary: one request fills ten text views from the reply, and taps on
 * three views open the level page or the member list. initData fetches only while mDataBean is
 * null, so the screen loads once per activity instance. A top-bar action opens InviteCodeActivity.
 * Clicks arrive through onViewClicked, which the binding class wires to the three view ids.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.InviteTeamBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.builder.PostBuilder;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

public class InviteTeamActivity extends BaseActivity {

    @BindView(R.id.tv_invite_leve)
    TextView mTvInviteLeve;
    @BindView(R.id.tv_invite_next)
    TextView mTvInviteNext;
    @BindView(R.id.tv_zhijie_come)
    TextView mTvZhijieCome;
    @BindView(R.id.tv_quanbu_come)
    TextView mTvQuanbuCome;
    @BindView(R.id.tv_zhijie_dhcs)
    TextView mTvZhijieDhcs;
    @BindView(R.id.tv_quanbu_dhcs)
    TextView mTvQuanbuDhcs;
    @BindView(R.id.tv_zhijie_nums)
    TextView mTvZhijieNums;
    @BindView(R.id.tv_quanbu_nums)
    TextView mTvQuanbuNums;
    @BindView(R.id.tv_qwbigs_nums)
    TextView mTvQwBigsNums;
    @BindView(R.id.tv_qwbaby_nums)
    TextView mTvQwBabyNums;

    /**
     * Set from the first successful reply; once it is non-null, later initData calls skip the
     * request.
     */
    private InviteTeamBean.DataBean mDataBean;

    @Override
    protected int initLayout() {
        return R.layout.activity_invite_team;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseMain("团队权益");
        initListener();
    }

    private void initListener() {
        setBaseMoreListener("邀请好友", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.launchActivity(mContext, InviteCodeActivity.class);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        if (mDataBean == null) initInviteTeamData();
    }

    /**
     * 团队邀请信息数据请求
     */
    protected void initInviteTeamData() {
        String url = Constant.URL + "/user/getTeamInfo";
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        PostBuilder postEnqueue = OkDroid.getInstance().post().url(url).params(params).tag(this);
        postEnqueue.enqueue(new GsonResHandler<InviteTeamBean>() {

            @Override
            public void onSuccess(int statusCode, InviteTeamBean response) {
                // Ignores replies that arrive after the activity started finishing, so a closing
                // screen's views are not updated.
                if (InviteTeamActivity.this == null || InviteTeamActivity.this.isFinishing())
                    return;
                // Code 1 with data counts as success. Anything else shows the error body with the
                // server message and leaves mDataBean null, so a later initData retries.
                if (response.getCode() == 1 && response.getData() != null) {
                    showSuccessBody();
                    InviteTeamBean.DataBean data = response.getData();
                    mDataBean = data;
                    // The %s%s format only joins label and value; a null name would print as the
                    // text "null".
                    mTvInviteLeve.setText(String.format("%s%s", "我的等级：", data.getName()));
                    mTvInviteNext.setText(String.format("%s%s", "下一级：", data.getNext_name()));
                    // Each value goes to setText exactly as the bean returns it, with no
                    // formatting.
                    mTvZhijieCome.setText(data.getZhi_income());
                    mTvQuanbuCome.setText(data.getQuan_income());
                    mTvZhijieDhcs.setText(data.getZhi_dhc_income());
                    mTvQuanbuDhcs.setText(data.getQuan_dhc_income());
                    mTvZhijieNums.setText(data.getZhi_num());
                    mTvQuanbuNums.setText(data.getQuan_num());
                    mTvQwBigsNums.setText(data.getAll_cow_num());
                    mTvQwBabyNums.setText(data.getAll_cowbaby_num());
                } else {
                    showErrorBody();
                    showError(response.getMsg());
                }
            }

            @Override
            public void onFailed(int statusCode, String message) {
                if (InviteTeamActivity.this == null || InviteTeamActivity.this.isFinishing())
                    return;
                // A 401 status switches to the login body; other failures show the error body.
                if (statusCode == 401) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }
        });
    }

    @OnClick({R.id.tv_invite_look, R.id.tv_invite_team, R.id.ll_zhijie_nums})
    public void onViewClicked(View view) {
        // Each case matches an id listed in @OnClick, so ids not listed never reach this switch.
        switch (view.getId()) {
            case R.id.tv_invite_look://等级说明
                ActivityUtils.launchActivity(mContext, InviteInfoActivity.class);
                break;
            // ll_zhijie_nums falls through to the member-list case, so tapping that count opens
            // the same list as tv_invite_team.
            case R.id.ll_zhijie_nums:
            case R.id.tv_invite_team://邀请列表
                ActivityUtils.launchActivity(mContext, InviteListActivity.class);
                break;
        }
    }
}
