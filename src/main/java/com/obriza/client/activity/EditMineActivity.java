/*
 * Shows and edits the signed-in user's profile. Loading starts in initData, which posts to the
 * myInfo endpoint. The response fills the avatar, nickname, phone, sex and referral-code views,
 * and the first four values are also cached in SPUtils. Clicks on the nine row views arrive
 * through onViewClicked, which either opens another activity or posts an update,
 * account-cancellation or sign-out request. A successful profile update calls initData again, so
 * the screen and the cache are reloaded from the server. Every network callback returns early once
 * the activity is finishing.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.UserInfoBean;
import com.obriza.client.dialog.BottomDialog;
import com.obriza.client.dialog.MessageDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.ActivityHelper;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.KeyboardTool;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 个人资料
 */
public class EditMineActivity extends BaseActivity {

    /**
     * Avatar view; it shows headImg, or the drawable ic_mine_logo when headImg is empty.
     */
    @BindView(R.id.iv_mine_logo)
    ImageView mIvMineLogo;
    @BindView(R.id.tv_mine_name)
    TextView mTvMineName;
    @BindView(R.id.tv_mine_mobi)
    TextView mTvMineMobi;
    @BindView(R.id.tv_mine_sexs)
    TextView mTvMineSexs;
    /**
     * Referral-code input. It is enabled only when the server has no recommend code, and both of
     * its listeners submit its value through initEditSexsData.
     */
    @BindView(R.id.et_mine_yaos)
    ClearEditText mEtMineYaos;

    /**
     * Last profile returned by myInfo; set on each successful load and reset to null after a
     * successful update, just before the reload.
     */
    private UserInfoBean.DataBean mDataBean;

    @Override
    protected int initLayout() {
        return R.layout.activity_edit_mine;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The loading page stays up until initUserInfoData's response replaces it with the
        // content, login or error page.
        showLoadingBody();// 加载页
        setBaseMain("个人资料");
        initListener();
    }

    private void initListener() {

        mEtMineYaos.setClearIconDismiss(true);
        mEtMineYaos.setTextChangedListener(new ClearEditText.OnTextChangeListener() {
            @Override
            public void onChanged(String value) {
                // Typing an eighth character submits the code at once, with sex left empty; for
                // example "ABCD1234" is posted as soon as its last character is entered.
                if (!StringUtils.isNull(value) && value.length() == 8) {
                    // A disabled field holds the code already stored on the server, so a change
                    // there must not post it again.
                    if (!mEtMineYaos.isEnabled()) {
                        return;
                    }
                    KeyboardTool.getInstance(mContext).hideKeyboard(mEtMineYaos);
                    initEditSexsData("", mEtMineYaos.getValue());
                }
            }
        });
        mEtMineYaos.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The Done key submits whatever has been typed, whatever its length; an empty
                // field shows its hint as the error instead of posting.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (StringUtils.isNull(mEtMineYaos.getValue())) {
                        showError(mEtMineYaos.getHint().toString());
                        return true;
                    }
                    KeyboardTool.getInstance(mContext).hideKeyboard(mEtMineYaos);
                    initEditSexsData("", mEtMineYaos.getValue());
                }
                // Returning true for every action consumes it, so the keyboard's default handling
                // of the action does not run.
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        // Also called after a successful update, which reloads the whole profile.
        initUserInfoData();
    }

    /**
     * 个人信息
     */
    private void initUserInfoData() {

        String url = Constant.URL + "app/personCenter/myInfo";
        // The request carries an empty JSON map.
        HashMap<String, String> map = new HashMap<>();

        OkDroid.getInstance().post().url(url).jsonParams(map).tag(this).enqueue(new GsonResHandler<UserInfoBean>() {
            @Override
            public void onSuccess(int i, UserInfoBean bean) {

                if (isFinishing()) return;
                // Content is shown only for code 200 with data present; a 200 with null data falls
                // through to the error page.
                if (bean.getCode() == 200 && bean.getData() != null) {
                    showSuccessBody();
                    UserInfoBean.DataBean dataBean = bean.getData();
                    mDataBean = dataBean;

                    // These cached values outlive the screen; onViewClicked reads mineMobi back to
                    // choose the cancellation path.
                    SPUtils.saveString(mContext, "mineLogo", dataBean.getHeadImg());
                    SPUtils.saveString(mContext, "mineName", dataBean.getPtNickName());
                    SPUtils.saveString(mContext, "mineMobi", dataBean.getPhone());
                    SPUtils.saveString(mContext, "mineSexs", dataBean.getSex());

                    if (StringUtils.isNull(dataBean.getHeadImg())) {
                        GlideUtils.loadWithDefult(R.drawable.ic_mine_logo, mIvMineLogo);
                    } else {
                        GlideUtils.loadWithDefult(dataBean.getHeadImg(), mIvMineLogo);
                    }
                    if (StringUtils.isNull(dataBean.getPtNickName())) {
                        mTvMineName.setText("请设置");
                        mTvMineName.setTextColor(getResources().getColor(R.color.light_gray));
                    } else {
                        mTvMineName.setText(dataBean.getPtNickName());
                        mTvMineName.setTextColor(getResources().getColor(R.color.color_black));
                    }
                    if (StringUtils.isNull(dataBean.getPhone())) {
                        mTvMineMobi.setText("请绑定");
                        mTvMineMobi.setTextColor(getResources().getColor(R.color.light_gray));
                    } else {
                        mTvMineMobi.setText(dataBean.getPhone());
                        mTvMineMobi.setTextColor(getResources().getColor(R.color.color_black));
                    }
                    // Sex is a string code; "1", "2" and "3" match the picker's order in
                    // onViewClicked. Any other non-zero value keeps the earlier text but still
                    // turns it black.
                    if (StringUtils.isZero(dataBean.getSex())) {
                        mTvMineSexs.setText("请选择");
                        mTvMineSexs.setTextColor(getResources().getColor(R.color.light_gray));
                    } else {
                        switch (dataBean.getSex()) {
                            case "1":
                                mTvMineSexs.setText("男");
                                break;
                            case "2":
                                mTvMineSexs.setText("女");
                                break;
                            case "3":
                                mTvMineSexs.setText("保密");
                                break;
                        }
                        mTvMineSexs.setTextColor(getResources().getColor(R.color.color_black));
                    }
                    if (StringUtils.isNull(dataBean.getRecommendUserCode())) {
                        mEtMineYaos.setEnabled(true);
                    } else {
                        // The field is disabled before setValue, so if setting the value fires the
                        // change listener, its isEnabled check skips the auto-submit.
                        mEtMineYaos.setEnabled(false);
                        mEtMineYaos.setValue(dataBean.getRecommendUserCode());
                    }
                } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                    // Codes 501 and 508 lead to the login page rather than the error page.
                    showLoginBody();// 登陆页
                } else {
                    showErrorBody();// 错误页
                }
            }

            @Override
            public void onFailed(int i, String s) {

                if (isFinishing()) return;
                // A network or parse failure shows the error page.
                showErrorBody();// 错误页
            }
        });
    }

    @OnClick({R.id.tv_mine_mor0, R.id.tv_mine_mor1, R.id.tv_mine_mor2, R.id.tv_mine_mor3, R.id.tv_mine_mor4,
              R.id.tv_mine_mor5, R.id.tv_mine_mor6, R.id.tv_mine_mor7, R.id.tv_mine_mor8})
    public void onViewClicked(View view) {

        // Reads the phone cached by the last successful myInfo load; the cancellation dialog's
        // callback captures this value.
        String mineMobi = SPUtils.getString(mContext, "mineMobi", "");
        switch (view.getId()) {
            case R.id.tv_mine_mor0:
                // iv_mine_logo
                ActivityUtils.launchActivity(mContext, EditLogoActivity.class);
                break;
            case R.id.tv_mine_mor1:
                // tv_mine_name
                ActivityUtils.launchActivity(mContext, EditNameActivity.class);
                break;
            case R.id.tv_mine_mor2:
                // tv_mine_mobi
                ActivityUtils.launchActivity(mContext, EditMobiActivity.class);
                break;
            case R.id.tv_mine_mor3:
                // tv_mine_sexs
                List<String> mLists = new ArrayList<>();
                mLists.add("男");
                mLists.add("女");
                mLists.add("保密");
                BottomDialog bottomDialog = new BottomDialog(mContext);
                bottomDialog.build(mLists, -1);
                bottomDialog.setOnChooseListener(new BottomDialog.OnChooseListener() {
                    @Override
                    public void onChooseResult(int position, String chooseItem) {
                        // Position plus one gives the sex code: choosing 女 at position 1 sends
                        // "2", which initUserInfoData shows as 女 after the reload. The referral
                        // code is sent empty.
                        initEditSexsData((position + 1) + "", "");
                    }
                }).show();
                break;
            case R.id.tv_mine_mor4:
                // 好友分享推荐
                ActivityUtils.launchActivity(mContext, FriendShareActivity.class);
                break;
            case R.id.tv_mine_mor5:
                ActivityUtils.launchActivity(mContext, EditCodeActivity.class, "type", "5");
                break;
            case R.id.tv_mine_mor6:
                // 修改密码
                ActivityUtils.launchActivity(mContext, EditMimaActivity.class);
                break;
            case R.id.tv_mine_mor7:
                // 注销账号
                MessageDialog cancDialog = new MessageDialog(mContext);
                cancDialog.build("您确定要注销账号？", "", "", false);
                cancDialog.setListener(new MessageDialog.OnItemListener() {
                    @Override
                    public void onItem(int index) {
                        // Only index 1 acts; any other index does nothing here.
                        if (index == 1) {
                            // With no cached phone, the cancellation request is posted directly;
                            // otherwise EditMobiActivity opens with type 1.
                            if (StringUtils.isNull(mineMobi)) {
                                initEditMobiData();
                            } else {
                                ActivityUtils.launchActivity(mContext, EditMobiActivity.class, "type", 1);
                            }
                        }
                    }
                }).show();
                break;
            case R.id.tv_mine_mor8:
                // 退出登录
                List<String> lists = new ArrayList<>();
                lists.add("退出登录");
                lists.add("关闭程序");
                BottomDialog bottomDia = new BottomDialog(mContext);
                bottomDia.build(lists, -1);
                bottomDia.setOnChooseListener(new BottomDialog.OnChooseListener() {
                    @Override
                    public void onChooseResult(int position, String chooseItem) {
                        // Positions follow the list order: 0 signs out through the server, and 1
                        // exits the app without any request.
                        switch (position) {
                            case 0:
                                // 退出登录
                                initLogoutData();
                                break;
                            case 1:
                                // 关闭程序
                                ActivityHelper.getInstance().exitApp(mContext);
                                break;
                        }
                    }
                }).show();
                break;
        }
    }

    /**
     * 修改个人资料
     */
    private void initEditSexsData(String sex, String code) {

        // Every update sends handImg and ptName empty, so callers fill either sex or code and
        // leave the other empty.
        String url = Constant.URL + "app/personCenter/update";
        HashMap<String, String> map = new HashMap<>();
        map.put("handImg", "");
        map.put("ptName", "");
        map.put("sex", sex);
        map.put("recommendCode", code);

        showLoading(getResources().getString(R.string.is_loading));

        OkDroid.getInstance().post().url(url).jsonParams(map).tag(this).enqueue(new GsonResHandler<BaseBean>() {

            @Override
            public void onSuccess(int i, BaseBean bean) {

                if (isFinishing()) return;
                if (bean.getCode() == 200) {
                    showSuccess("修改成功");
                    // The profile is cleared and reloaded, so every view and the SPUtils cache
                    // show the saved change.
                    mDataBean = null;
                    initData();
                } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                    // Unlike initUserInfoData, codes 501 and 508 here call showLogin instead of
                    // replacing the page body.
                    showLogin();// 登陆拦截
                } else {
                    showError(bean.getMsg());
                }
            }

            @Override
            public void onFailed(int i, String error) {

                if (isFinishing()) return;
                showError(error);
            }
        });
    }

    /**
     * 注销账号操作
     */
    private void initEditMobiData() {

        String url = Constant.URL + "app/wxLogin/accountCancellation";
        HashMap<String, String> map = new HashMap<>();
        // Phone and code are sent empty; this request is made only when no phone is cached.
        map.put("phone", "");
        map.put("code", "");
        map.put("type", "10");
        map.put("deviceType", "3");

        showLoading(getResources().getString(R.string.is_loading));

        OkDroid.getInstance().post().url(url).jsonParams(map).tag(this).enqueue(new GsonResHandler<BaseBean>() {

            @Override
            public void onSuccess(int i, BaseBean bean) {

                if (isFinishing()) return;
                if (bean.getCode() == 200) {
                    // On success the loading indicator is hidden, the cached user data is deleted
                    // and LoginActivity opens before this activity finishes.
                    hintLoading();// 加载完成
                    showToast("注销成功");
                    SPUtils.delUserInfoData(mContext);// 删除用户信息
                    ActivityUtils.launchActivity(mContext, LoginActivity.class);
                    finish();
                } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                    showLogin();// 登陆拦截
                } else {
                    showError(bean.getMsg());
                }
            }

            @Override
            public void onFailed(int i, String error) {

                if (isFinishing()) return;
                showError(error);
            }
        });
    }

    /**
     * 退出登录
     */
    private void initLogoutData() {

        String url = Constant.URL + "auth/signout";
        HashMap<String, String> map = new HashMap<>();
        // The user id comes from the mineCode cache entry, which this class never writes; a
        // missing entry sends an empty string.
        map.put("userId", SPUtils.getString(mContext, "mineCode", ""));

        showLoading(getResources().getString(R.string.is_loading));

        OkDroid.getInstance().post().url(url).jsonParams(map).tag(this).enqueue(new GsonResHandler<BaseBean>() {

            @Override
            public void onSuccess(int i, BaseBean bean) {

                if (isFinishing()) return;
                if (bean.getCode() == 200) {
                    hintLoading();// 加载完成
                    showToast("退出成功");
                    // Same teardown as account cancellation: delete the cached user data, open
                    // LoginActivity, then finish.
                    SPUtils.delUserInfoData(mContext);// 删除用户信息
                    ActivityUtils.launchActivity(mContext, LoginActivity.class);
                    finish();
                } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                    showLogin();// 登陆拦截
                } else {
                    showError(bean.getMsg());
                }
            }

            @Override
            public void onFailed(int i, String error) {

                if (isFinishing()) return;
                // On failure nothing is deleted locally; only the error is shown.
                showError(error);
            }
        });
    }
}
