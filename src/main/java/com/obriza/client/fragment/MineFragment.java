/*
 * Fragment for the personal-center screen. It loads the user's profile and coupon amounts from two
 * server endpoints, fills the header, the counters and the coupon rows, and routes taps to other
 * activities. initView first shows the success body. initData then starts both POST requests,
 * which run independently, so whichever callback finishes last decides whether the success, login
 * or error body is left showing. Each callback checks isAdded before touching views. Most taps
 * read the stored "appToken" at click time and open the login prompt instead of the target screen
 * when that token is empty.
 */
package com.obriza.client.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.activity.AddrListActivity;
import com.obriza.client.activity.DinsDinsActivity;
import com.obriza.client.activity.DinsListActivity;
import com.obriza.client.activity.DongFensActivity;
import com.obriza.client.activity.DongGuanActivity;
import com.obriza.client.activity.DongShopActivity;
import com.obriza.client.activity.EditMineActivity;
import com.obriza.client.activity.FriendShareActivity;
import com.obriza.client.activity.GoodCarsActivity;
import com.obriza.client.activity.HelpListActivity;
import com.obriza.client.activity.NotiListActivity;
import com.obriza.client.activity.PiaoListActivity;
import com.obriza.client.activity.PinsImgsActivity;
import com.obriza.client.activity.QuanListActivity;
import com.obriza.client.activity.SettingActivity;
import com.obriza.client.activity.YaosInfoActivity;
import com.obriza.client.activity.YuesFansActivity;
import com.obriza.client.activity.ZangListActivity;
import com.obriza.client.activity.ZuanLookActivity;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.UserInfoBean;
import com.obriza.client.bean.UserNumsBean;
import com.obriza.client.dialog.NewsQuanDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.wxapi.PayHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的界面
 */

public class MineFragment extends BaseFragment {

    @BindView(R.id.iv_mine_logo)
    ImageView mIvMineLogo;
    @BindView(R.id.tv_mine_name)
    TextView mTvMineName;
    @BindView(R.id.tv_mine_code)
    TextView mTvMineCode;
    /**
     * Badge counters filled from the info response. Badges 0–2 show coupon totals, 3 the box
     * total, 4–6 order counts and 8 the cart sum. Each one is hidden when StringUtils.isZero
     * reports zero and is also hidden in the logged-out branch.
     */
    @BindView(R.id.tv_mine_num0)
    TextView mTvMineNum0;
    @BindView(R.id.tv_mine_num1)
    TextView mTvMineNum1;
    @BindView(R.id.tv_mine_num2)
    TextView mTvMineNum2;
    @BindView(R.id.tv_mine_num3)
    TextView mTvMineNum3;
    @BindView(R.id.tv_mine_num4)
    TextView mTvMineNum4;
    @BindView(R.id.tv_mine_num5)
    TextView mTvMineNum5;
    @BindView(R.id.tv_mine_num6)
    TextView mTvMineNum6;
    @BindView(R.id.tv_mine_num8)
    TextView mTvMineNum8;
    /**
     * Amount and expiring-soon label pairs for the four coupon categories. Only the amounts
     * response writes them, and the logged-out branches never reset them.
     */
    @BindView(R.id.tv_quan_num0)
    TextView mTvQuanNum0;
    @BindView(R.id.tv_quan_guo0)
    TextView mTvQuanGuo0;
    @BindView(R.id.tv_quan_num1)
    TextView mTvQuanNum1;
    @BindView(R.id.tv_quan_guo1)
    TextView mTvQuanGuo1;
    @BindView(R.id.tv_quan_num2)
    TextView mTvQuanNum2;
    @BindView(R.id.tv_quan_guo2)
    TextView mTvQuanGuo2;
    @BindView(R.id.tv_quan_num3)
    TextView mTvQuanNum3;
    @BindView(R.id.tv_quan_guo3)
    TextView mTvQuanGuo3;
    /**
     * Follow, shop, fans and message counters from the info response, each drawn with the
     * font_nums.ttf asset typeface.
     */
    @BindView(R.id.tv_mine_guan)
    TextView mTvMineGuan;
    @BindView(R.id.tv_mine_shop)
    TextView mTvMineShop;
    @BindView(R.id.tv_mine_fans)
    TextView mTvMineFans;
    @BindView(R.id.tv_mine_noti)
    TextView mTvMineNoti;

    /**
     * Holds the last profile data from a 200 response with non-null data. It stays null until
     * then, and a later 501/508 response does not clear it.
     */
    private UserInfoBean.DataBean mDataBean;

    @Override
    protected void initView(Bundle saveInstanceState) {
        // The success body is shown right away, before either request returns. A callback later
        // switches it to the login or error body if needed.
        showSuccessBody();
        setBaseGone();
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initData() {
        // Both requests are started back to back without waiting, so their callbacks may arrive in
        // either order.
        super.initData();
        initUserInfoData();
        initUserNumsData();
    }

    /**
     * 获取信息的接口
     */
    private void initUserInfoData() {
        // The endpoint path is appended to Constant.URL, so the host comes from that constant.
        String userMine = Constant.URL + "app/personCenter/myInfo";
        // No fields are added, so the request is sent with an empty parameter map.
        HashMap<String, String> params = new HashMap<>();
        // The request is tagged with this fragment and handled asynchronously. The response is
        // parsed into UserInfoBean before onSuccess runs.
        OkDroid.getInstance().post().url(userMine).jsonParams(params).tag(this).enqueue(new GsonResHandler<UserInfoBean>() {
            @Override
            public void onSuccess(int requestId, UserInfoBean bean) {
                // The response can arrive after the fragment is detached. Returning here avoids
                // using mContext and views that no longer belong to an attached fragment.
                if (!isAdded()) {
                    return;
                }
                // Only code 200 with a non-null data object counts as success. A 200 with null
                // data falls through to the error branch at the end, because it is neither 501 nor
                // 508.
                if (bean.getCode() == 200 && bean.getData() != null) {
                    showSuccessBody();
                    UserInfoBean.DataBean dataBean = bean.getData();
                    mDataBean = dataBean;
                    // The profile fields are saved in SharedPreferences under these keys, so they
                    // outlive this response. Each successful load overwrites them.
                    SPUtils.saveString(mContext, "mineLogo", dataBean.getHeadImg());
                    SPUtils.saveString(mContext, "mineName", dataBean.getPtNickName());
                    SPUtils.saveString(mContext, "mineMobi", dataBean.getPhone());
                    SPUtils.saveString(mContext, "mineSexs", dataBean.getSex());
                    SPUtils.saveString(mContext, "mineYaos", dataBean.getRecommendCode());
                    SPUtils.saveInt(mContext, "mineVips", dataBean.getIsUserVip());
                    // An empty or null head image URL falls back to the local default drawable
                    // instead of loading a blank URL.
                    if (StringUtils.isNull(dataBean.getHeadImg())) {
                        GlideUtils.loadWithDefult(R.drawable.ic_mine_logo, mIvMineLogo);
                    } else {
                        GlideUtils.loadWithDefult(dataBean.getHeadImg(), mIvMineLogo);
                    }
                    mTvMineName.setText(dataBean.getPtNickName());
                    mTvMineCode.setText(dataBean.getRecommendCode());
                    // The VIP badge is shown only when isUserVip equals exactly 1. Any other value
                    // hides it.
                    mFlRootView.findViewById(R.id.iv_mine_vips).setVisibility(dataBean.getIsUserVip() == 1 ? View.VISIBLE : View.GONE);
                    // The code row and coupon row are made visible again because the logged-out
                    // branch hides them.
                    mFlRootView.findViewById(R.id.ll_mine_code).setVisibility(View.VISIBLE);
                    mFlRootView.findViewById(R.id.ll_mine_quan).setVisibility(View.VISIBLE);
                    mTvMineGuan.setText(StringUtils.setSpanText(dataBean.getAttention()));
                    // Typeface.createFromAsset is called for each label, so every successful load
                    // creates new Typeface objects for the same asset.
                    mTvMineGuan.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font_nums.ttf"));
                    mTvMineShop.setText(StringUtils.setSpanText(dataBean.getShopNum()));
                    mTvMineShop.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font_nums.ttf"));
                    mTvMineFans.setText(StringUtils.setSpanText(dataBean.getFans()));
                    mTvMineFans.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font_nums.ttf"));
                    mTvMineNoti.setText(StringUtils.setSpanText(dataBean.getReadMessage()));
                    mTvMineNoti.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font_nums.ttf"));
                    // Each badge follows the same rule: hidden when the count is zero, otherwise
                    // shown with the raw count text. For example, "0" hides badge 0 and "3" shows
                    // "3".
                    if (StringUtils.isZero(dataBean.getCashCouponTotal())) {
                        mTvMineNum0.setVisibility(View.GONE);
                    } else {
                        mTvMineNum0.setVisibility(View.VISIBLE);
                        mTvMineNum0.setText(dataBean.getCashCouponTotal());
                    }
                    if (StringUtils.isZero(dataBean.getShopCouponTotal())) {
                        mTvMineNum1.setVisibility(View.GONE);
                    } else {
                        mTvMineNum1.setVisibility(View.VISIBLE);
                        mTvMineNum1.setText(dataBean.getShopCouponTotal());
                    }
                    if (StringUtils.isZero(dataBean.getSetCouponTotal())) {
                        mTvMineNum2.setVisibility(View.GONE);
                    } else {
                        mTvMineNum2.setVisibility(View.VISIBLE);
                        mTvMineNum2.setText(dataBean.getSetCouponTotal());
                    }
                    if (StringUtils.isZero(dataBean.getBoxTotal())) {
                        mTvMineNum3.setVisibility(View.GONE);
                    } else {
                        mTvMineNum3.setVisibility(View.VISIBLE);
                        mTvMineNum3.setText(dataBean.getBoxTotal());
                    }
                    if (StringUtils.isZero(dataBean.getNoPayOrderNum())) {
                        mTvMineNum4.setVisibility(View.GONE);
                    } else {
                        mTvMineNum4.setVisibility(View.VISIBLE);
                        mTvMineNum4.setText(dataBean.getNoPayOrderNum());
                    }
                    if (StringUtils.isZero(dataBean.getDeliverOrderNum())) {
                        mTvMineNum5.setVisibility(View.GONE);
                    } else {
                        mTvMineNum5.setVisibility(View.VISIBLE);
                        mTvMineNum5.setText(dataBean.getDeliverOrderNum());
                    }
                    if (StringUtils.isZero(dataBean.getFinishOrderNum())) {
                        mTvMineNum6.setVisibility(View.GONE);
                    } else {
                        mTvMineNum6.setVisibility(View.VISIBLE);
                        mTvMineNum6.setText(dataBean.getFinishOrderNum());
                    }
                    if (StringUtils.isZero(dataBean.getCartSum())) {
                        mTvMineNum8.setVisibility(View.GONE);
                    } else {
                        mTvMineNum8.setVisibility(View.VISIBLE);
                        mTvMineNum8.setText(dataBean.getCartSum());
                    }
                    // The first-login dialog appears whenever a successful response carries
                    // isFistLogin equal to 1, so it shows again on each reload while the server
                    // keeps that flag.
                    if (dataBean.getIsFistLogin() == 1) {
                        NewsQuanDialog newsQuanDialog = new NewsQuanDialog(mContext);
                        newsQuanDialog.show();
                    }
                } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                    // Codes 501 and 508 are both treated as logged out. The header is reset to a
                    // login prompt and the personal rows and badges are hidden.
                    showLoginBody();
                    GlideUtils.loadWithDefult(R.drawable.ic_mine_logo, mIvMineLogo);
                    // The name label becomes the login/register prompt. The code label keeps its
                    // old text, but its row is hidden on the next line.
                    mTvMineName.setText("请登录/注册");
                    mFlRootView.findViewById(R.id.iv_mine_vips).setVisibility(View.GONE);
                    mFlRootView.findViewById(R.id.ll_mine_code).setVisibility(View.GONE);
                    mFlRootView.findViewById(R.id.ll_mine_quan).setVisibility(View.GONE);
                    // All eight badges are hidden so counts from an earlier signed-in load do not
                    // stay on screen.
                    mTvMineNum0.setVisibility(View.GONE);
                    mTvMineNum1.setVisibility(View.GONE);
                    mTvMineNum2.setVisibility(View.GONE);
                    mTvMineNum3.setVisibility(View.GONE);
                    mTvMineNum4.setVisibility(View.GONE);
                    mTvMineNum5.setVisibility(View.GONE);
                    mTvMineNum6.setVisibility(View.GONE);
                    mTvMineNum8.setVisibility(View.GONE);
                } else {
                    // Any other code, including a 200 with null data, shows the error body.
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int requestId, String errorMessage) {
                if (!isAdded()) {
                    return;
                }
                // A network or parsing failure also shows the error body, unless the fragment is
                // already detached.
                showErrorBody();
            }
        });
    }

    /**
     * 获取信息的接口
     */
    private void initUserNumsData() {
        // This second request runs alongside the info request, and its result can override the
        // body state that the info callback set.
        String userNums = Constant.URL + "app/personCenter/myCouponsAmount";
        HashMap<String, String> params = new HashMap<>();
        OkDroid.getInstance().post().url(userNums).jsonParams(params).tag(this).enqueue(new GsonResHandler<UserNumsBean>() {
            @Override
            public void onSuccess(int requestId, UserNumsBean bean) {
                if (!isAdded()) {
                    return;
                }
                // The same success test as the info request applies: code 200 and non-null data.
                if (bean.getCode() == 200 && bean.getData() != null) {
                    // This call can replace an error body set by a failed info request, because
                    // only the last callback to run decides the body.
                    showSuccessBody();
                    UserNumsBean.DataBean dataBean = bean.getData();
                    // A fullwidth currency sign is prefixed to the amount string. For example,
                    // amount "12.50" becomes "￥12.50" before setSpanText formats it.
                    mTvQuanNum0.setText(StringUtils.setSpanText(String.format("%s%s", "\uffe5", dataBean.getCashCouponAmount())));
                    mTvQuanNum0.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font_nums.ttf"));
                    // An expiring amount of zero hides the warning label. Otherwise the amount
                    // gets the "元即将过期" suffix, so "5" becomes "5元即将过期".
                    if (StringUtils.isZero(dataBean.getCashOverdueAmount())) {
                        mTvQuanGuo0.setVisibility(View.GONE);
                    } else {
                        mTvQuanGuo0.setVisibility(View.VISIBLE);
                        mTvQuanGuo0.setText(String.format("%s%s", dataBean.getCashOverdueAmount(), "元即将过期"));
                    }
                    mTvQuanNum1.setText(StringUtils.setSpanText(String.format("%s%s", "\uffe5", dataBean.getDiscountCouponAmount())));
                    mTvQuanNum1.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font_nums.ttf"));
                    if (StringUtils.isZero(dataBean.getDiscountOverdueAmount())) {
                        mTvQuanGuo1.setVisibility(View.GONE);
                    } else {
                        mTvQuanGuo1.setVisibility(View.VISIBLE);
                        mTvQuanGuo1.setText(String.format("%s%s", dataBean.getDiscountOverdueAmount(), "元即将过期"));
                    }
                    mTvQuanNum2.setText(StringUtils.setSpanText(String.format("%s%s", "\uffe5", dataBean.getShopCouponAmount())));
                    mTvQuanNum2.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font_nums.ttf"));
                    if (StringUtils.isZero(dataBean.getShopOverdueAmount())) {
                        mTvQuanGuo2.setVisibility(View.GONE);
                    } else {
                        mTvQuanGuo2.setVisibility(View.VISIBLE);
                        mTvQuanGuo2.setText(String.format("%s%s", dataBean.getShopOverdueAmount(), "元即将过期"));
                    }
                    // The fourth category is a count rather than money, so no currency sign is
                    // added.
                    mTvQuanNum3.setText(StringUtils.setSpanText(dataBean.getUserSetCount()));
                    mTvQuanNum3.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font_nums.ttf"));
                    if (StringUtils.isZero(dataBean.getSetOverdueCount())) {
                        mTvQuanGuo3.setVisibility(View.GONE);
                    } else {
                        mTvQuanGuo3.setVisibility(View.VISIBLE);
                        // The count uses the "张" suffix instead of "元". For example, "2" becomes
                        // "2张即将过期".
                        mTvQuanGuo3.setText(String.format("%s%s", dataBean.getSetOverdueCount(), "张即将过期"));
                    }
                } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                    // In the logged-out case only the body state changes here. The coupon labels
                    // keep whatever text they had.
                    showLoginBody();
                } else {
                    // Other codes, or a 200 with null data, show the error body.
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int requestId, String errorMessage) {
                if (!isAdded()) {
                    return;
                }
                // A failure here shows the error body even if the info request already succeeded.
                showErrorBody();
            }
        });
    }

    /**
     * One handler serves every listed view id. A view whose id is not in this list never reaches
     * the switch below.
     */
    @OnClick({R.id.iv_mine_zuan, R.id.tv_mine_code, R.id.iv_mine_sets, R.id.iv_mine_kefu,
            R.id.ll_mine_quan0, R.id.ll_mine_quan1, R.id.ll_mine_quan2, R.id.ll_mine_quan3,
            R.id.ll_mine_goto, R.id.ll_mine_guan, R.id.ll_mine_shop, R.id.ll_mine_fans, R.id.ll_mine_noti,
            R.id.tv_mine_dins0, R.id.tv_mine_dins1, R.id.tv_mine_dins2, R.id.tv_mine_dins3,
            R.id.tv_mine_good0, R.id.tv_mine_good1, R.id.tv_mine_good2, R.id.tv_mine_good3, R.id.tv_mine_goto0, R.id.tv_mine_goto1, R.id.tv_mine_goto2,
            R.id.tv_mine_more0, R.id.tv_mine_more1, R.id.tv_mine_more3, R.id.tv_mine_more4, R.id.tv_mine_more5, R.id.tv_mine_more6,
            R.id.tv_mine_more7, R.id.tv_mine_more8, R.id.tv_mine_more9
    })
    public void onViewClicked(View view) {
        // The token is read fresh on each click with an empty default. A login or logout elsewhere
        // therefore takes effect on the next tap without reloading this fragment.
        String token = SPUtils.getString(mContext, "appToken", "");
        switch (view.getId()) {
            case R.id.ll_mine_goto:
                // When the token is empty or null, the handler shows the login prompt and returns
                // instead of opening the target screen. Most cases below repeat this gate.
                if (StringUtils.isNull(token)) {
                    showLogin();
                    return;
                }
                ActivityUtils.launchActivity(mContext, EditMineActivity.class);
                break;
            case R.id.ll_mine_guan:
                if (StringUtils.isNull(token)) {
                    showLogin();
                    return;
                }
                ActivityUtils.launchActivity(mContext, DongGuanActivity.class);
                break;
            case R.id.ll_mine_shop:
                if (StringUtils.isNull(token)) {
                    showLogin();
                    return;
                }
                ActivityUtils.launchActivity(mContext, DongShopActivity.class);
                break;
            case R.id.ll_mine_fans:
                if (StringUtils.isNull(token)) {
                    showLogin();
                    return;
                }
                ActivityUtils.launchActivity(mContext, DongFensActivity.class);
                break;
            case R.id.ll_mine_noti:
                if (StringUtils.isNull(token)) {
                    showLogin();
                    return;
                }
                ActivityUtils.launchActivity(mContext, NotiListActivity.class);
                break;
            case R.id.tv_mine_code:
                // Copies whatever the code label currently shows, and skips the copy when it is
                // empty. This case has no token check.
                String mineYaos = mTvMineCode.getText().toString();
                if (!StringUtils.isNull(mineYaos)) {
                    CommonUtils.copyText(mContext, mineYaos);
                }
                break;
            case R.id.iv_mine_kefu:
                // The customer-service, earnings and settings entries below open without checking
                // the token.
                PayHelper.instance().weisKefu(mContext);
                break;
            case R.id.iv_mine_zuan:
                ActivityUtils.launchActivity(mContext, ZuanLookActivity.class);
                break;
            case R.id.iv_mine_sets:
                ActivityUtils.launchActivity(mContext, SettingActivity.class);
                break;
            //优惠券
            case R.id.ll_mine_quan0:
            // The coupon row and its "go to" link share one branch, and both open the coupon list
            // with id 0.
            case R.id.tv_mine_goto0:
                if (StringUtils.isNull(token)) {
                    showLogin();
                    return;
                }
                // The four coupon rows pass 0, 1, 2 or 3 under the "id" extra to the same
                // QuanListActivity.
                ActivityUtils.launchActivity(mContext, QuanListActivity.class, "id", 0);
                break;
            case R.id.ll_mine_quan1:
                if (StringUtils.isNull(token)) {
                    showLogin();
                    return;
                }
                ActivityUtils.launchActivity(mContext, QuanListActivity.class, "id", 1);
                break;
            case R.id.ll_mine_quan2:
                if (StringUtils.isNull(token)) {
                    showLogin();
                    return;
                }
                ActivityUtils.launchActivity(mContext, QuanListActivity.class, "id", 2);
                break;
            case R.id.ll_mine_quan3:
                if (StringUtils.isNull(token)) {
                    showLogin();
                    return;
                }
                ActivityUtils.launchActivity(mContext, QuanListActivity.class, "id", 3);
                break;
            case R.id.tv_mine_dins0:
            // The first order entry and its "go to" link share a branch, and both open
            // DinsDinsActivity with id 0. Entries 1–3 pass ids 1–3.
            case R.id.tv_mine_goto1:
                if (StringUtils.isNull(token)) {
                    showLogin();
                    return;
                }
                ActivityUtils.launchActivity(mContext, DinsDinsActivity.class, "id", 0);
                break;
            case R.id.tv_mine_dins1:
                if (StringUtils.isNull(token)) {
                    showLogin();
                    return;
                }
                ActivityUtils.launchActivity(mContext, DinsDinsActivity.class, "id", 1);
                break;
            case R.id.tv_mine_dins2:
                if (StringUtils.isNull(token)) {
                    showLogin();
                    return;
                }
                ActivityUtils.launchActivity(mContext, DinsDinsActivity.class, "id", 2);
                break;
            case R.id.tv_mine_dins3:
                if (StringUtils.isNull(token)) {
                    showLogin();
                    return;
                }
                ActivityUtils.launchActivity(mContext, DinsDinsActivity.class, "id", 3);
                break;
            case R.id.tv_mine_good0:
                if (StringUtils.isNull(token)) {
                    showLogin();
                    return;
                }
                // The index is shifted by one here: good0 through good3 pass ids 1–4 to
                // DinsListActivity, while goto2 below passes id 0.
                ActivityUtils.launchActivity(mContext, DinsListActivity.class, "id", 1);
                break;
            case R.id.tv_mine_good1:
                if (StringUtils.isNull(token)) {
                    showLogin();
                    return;
                }
                ActivityUtils.launchActivity(mContext, DinsListActivity.class, "id", 2);
                break;
            case R.id.tv_mine_good2:
                if (StringUtils.isNull(token)) {
                    showLogin();
                    return;
                }
                ActivityUtils.launchActivity(mContext, DinsListActivity.class, "id", 3);
                break;
            case R.id.tv_mine_good3:
                if (StringUtils.isNull(token)) {
                    showLogin();
                    return;
                }
                ActivityUtils.launchActivity(mContext, DinsListActivity.class, "id", 4);
                break;
            case R.id.tv_mine_goto2:
                if (StringUtils.isNull(token)) {
                    showLogin();
                    return;
                }
                // goto2 opens the same DinsListActivity with id 0, the one value the good entries
                // never use.
                ActivityUtils.launchActivity(mContext, DinsListActivity.class, "id", 0);
                break;
            //更多
            case R.id.tv_mine_more0:
                // The address, invoice, invite, fans, share, cart and favorites entries below all
                // require a token.
                if (StringUtils.isNull(token)) {
                    showLogin();
                    return;
                }
                ActivityUtils.launchActivity(mContext, AddrListActivity.class);
                break;
            case R.id.tv_mine_more1:
                if (StringUtils.isNull(token)) {
                    showLogin();
                    return;
                }
                ActivityUtils.launchActivity(mContext, PiaoListActivity.class);
                break;
            case R.id.tv_mine_more3:
                if (StringUtils.isNull(token)) {
                    showLogin();
                    return;
                }
                ActivityUtils.launchActivity(mContext, YaosInfoActivity.class);
                break;
            case R.id.tv_mine_more4:
                if (StringUtils.isNull(token)) {
                    showLogin();
                    return;
                }
                ActivityUtils.launchActivity(mContext, YuesFansActivity.class);
                break;
            case R.id.tv_mine_more5:
                // The help list opens without a token check, like the entry after the share and
                // cart cases.
                ActivityUtils.launchActivity(mContext, HelpListActivity.class);
                break;
            case R.id.tv_mine_more6:
                if (StringUtils.isNull(token)) {
                    showLogin();
                    return;
                }
                ActivityUtils.launchActivity(mContext, FriendShareActivity.class);
                break;
            case R.id.tv_mine_more7:
                if (StringUtils.isNull(token)) {
                    showLogin();
                    return;
                }
                ActivityUtils.launchActivity(mContext, GoodCarsActivity.class);
                break;
            case R.id.tv_mine_more8:
                if (StringUtils.isNull(token)) {
                    showLogin();
                    return;
                }
                ActivityUtils.launchActivity(mContext, ZangListActivity.class);
                break;
            case R.id.tv_mine_more9:
                // The image viewer is opened with a bundle holding a list of one fixed image URL,
                // with no login check.
                Bundle bundles = new Bundle();
                ArrayList<String> imgsBeen = new ArrayList<>();
                imgsBeen.add("https://cdn.shop.example/weixin/images/static/swhzImg.png");
                bundles.putStringArrayList("imgs_been", imgsBeen);
                // Start page 0 selects the only image in the list.
                bundles.putInt("imgs_page", 0);
                ActivityUtils.launchActivity(mContext, PinsImgsActivity.class, bundles);
                break;
        }
    }

}
