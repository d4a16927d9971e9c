/*
 * Shows the invite-reward summary: pending and credited amounts, the credited people count, the
 * rule text and a ranking list, all filled from one request made the first time initData runs. The
 * response is cached in mDataBean. That cache stops later initData calls from refetching and
 * supplies the membership flag the share button reads. Clicks on the tips, share and look views
 * all go through onViewClicked, which opens an info dialog, a share dialog or the detail activity.
 */
package com.obriza.client.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.activity.ShareGiftDetailActivity;
import com.obriza.client.adapter.ShareGiftOneAdapter;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.GoodPaysBean;
import com.obriza.client.bean.ShareGiftOneBean;
import com.obriza.client.dialog.MessageDialog;
import com.obriza.client.dialog.ShareSdkDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.BigDecimalUtils;
import com.obriza.client.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分享有赏内部的fragment
 */
public class ShareGiftOneFragment extends BaseFragment {

    @BindView(R.id.recycle)
    RecyclerView mRecycle;
    @BindView(R.id.money_ing)
    TextView mMoneyIng;
    @BindView(R.id.money_ed)
    TextView mMoneyEd;
    @BindView(R.id.people)
    TextView mPeople;
    @BindView(R.id.rules)
    TextView mRules;

    private ShareGiftOneAdapter shareGiftOneAdapter;
    /**
     * Backing list handed to the adapter once; it is refilled in place so the adapter keeps the
     * same reference.
     */
    private List<ShareGiftOneBean.DataBean.BonusRankingListBean> mListBean = new ArrayList<>();
    private ShareGiftOneBean.DataBean mDataBean;

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseGone();
        shareGiftOneAdapter = new ShareGiftOneAdapter(mListBean);
        mRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycle.setAdapter(shareGiftOneAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Fetches only once per fragment instance, since nothing here clears mDataBean.
        if (mDataBean == null) {
            initDetailData();
        }
    }

    private void initDetailData() {
        String url = Constant.URL + "app/inviteMembers/inviteMembersDetail";
        // The request carries an empty parameter map.
        Map<String, String> map = new HashMap<>();
        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(map)
                .tag(this)
                .enqueue(new GsonResHandler<ShareGiftOneBean>() {
                    @Override
                    public void onSuccess(int statusCode, ShareGiftOneBean response) {
                        if (response.getCode() == 200 && response.getData() != null) {
                            showSuccessBody();
                            ShareGiftOneBean.DataBean data = response.getData();
                            mDataBean = data;
                            // Both amounts go through BigDecimalUtils.round with 0 as the second
                            // argument before display; getFalseCashCoupon fills mMoneyIng and
                            // getTrueCashCoupon fills mMoneyEd.
                            mMoneyIng.setText(BigDecimalUtils.round(data.getFalseCashCoupon(), 0));
                            mMoneyEd.setText(BigDecimalUtils.round(data.getTrueCashCoupon(), 0));
                            mPeople.setText(data.getTruePeople() + "");
                            mRules.setText(data.getRule());
                            // A null ranking list leaves the previous entries on screen rather
                            // than clearing them.
                            if (data.getBonusRankingList() != null) {
                                mListBean.clear();
                                mListBean.addAll(data.getBonusRankingList());
                                shareGiftOneAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // Same status handling as the detail list: 501 or 508 shows the login
                            // body, and other failures show the error body.
                            if (response.getCode() == 501 || response.getCode() == 508) {
                                showLoginBody();
                            } else {
                                showErrorBody();
                            }
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String error_msg) {
                        showErrorBody();

                    }
                });
    }

    @OnClick({R.id.tips, R.id.share, R.id.look})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tips:
                MessageDialog dialog = new MessageDialog(mContext);
                // The tips dialog's listener does nothing with any item index.
                dialog.build("邀请关系绑定成功，被邀请人完成新人任务，即可获得奖励到账", "", "我知道了", true);
                dialog.setListener(new MessageDialog.OnItemListener() {
                    @Override
                    public void onItem(int i) {
                    }
                }).show();
                break;
            case R.id.share:
                // Until the first successful response mDataBean is null, and a share click does
                // nothing.
                if (mDataBean != null) {
                    // An isMember value of 0 first shows a warning that only members and above
                    // earn invite rewards; the share dialog opens only when the listener receives
                    // index 1.
                    if (mDataBean.getIsMember() == 0) {
                        MessageDialog dialog1 = new MessageDialog(mContext);
                        dialog1.build("仅限会员及以上身份邀新才可得奖励~", "取消", "继续分享", false);
                        dialog1.setListener(new MessageDialog.OnItemListener() {
                            @Override
                            public void onItem(int i) {
                                if (i == 1) {
                                    ShareSdkDialog dialog = new ShareSdkDialog(mContext);
                                    // The share payload is built the same way in both branches:
                                    // type "5", the invite code and user name read from SPUtils
                                    // with empty-string defaults, a fixed image, and a title that
                                    // wraps the user name.
                                    GoodPaysBean.DataBean dataBean = new GoodPaysBean.DataBean();
                                    dataBean.setGoodType("5");
                                    dataBean.setGoodCode(SPUtils.getString(mContext, "mineYaos", "")); //yao口令
                                    dataBean.setGoodLogo("https://cdn.assets.example/weixin/images/static/xrzxflShareImg.png");
                                    dataBean.setGoodName(String.format("%s%s%s", "【抢劵吧】", SPUtils.getString(mContext, "mineName", ""), "邀你一起赚奖金！"));
                                    dialog.build(dataBean).show();
                                }
                            }
                        }).show();
                    } else {
                        // Members skip the warning and get the same share dialog directly.
                        ShareSdkDialog shareDialog = new ShareSdkDialog(mContext);
                        GoodPaysBean.DataBean dataBean = new GoodPaysBean.DataBean();
                        dataBean.setGoodType("5");
                        dataBean.setGoodCode(SPUtils.getString(mContext, "mineYaos", "")); //yao口令
                        dataBean.setGoodLogo("https://cdn.assets.example/weixin/images/static/xrzxflShareImg.png");
                        dataBean.setGoodName(String.format("%s%s%s", "【抢劵吧】", SPUtils.getString(mContext, "mineName", ""), "邀你一起赚奖金！"));
                        shareDialog.build(dataBean).show();
                    }
                }
                break;
            case R.id.look:
                // Opens ShareGiftDetailActivity without passing any data.
                ActivityUtils.launchActivity(mContext, ShareGiftDetailActivity.class);
                break;
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_share_gift_one;
    }

}
