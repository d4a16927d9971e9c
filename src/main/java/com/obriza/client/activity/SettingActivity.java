/*
 * Builds the settings screen. The cache size and app version are shown at once, and the push row
 * is hidden when no token is stored. Each initData call checks for a newer version, and with a
 * token it also fetches the push state until one fetch succeeds. Clicks on the seven rows go
 * through onViewClicked: open feedback or AboutUsActivity with type 0, 1 or 2, clear the cache,
 * start an update check, or toggle push. Both push requests draw the row's right-hand icon from
 * the isPush flag in the reply, and codes 501 and 508 are handled as needing a new login.
 */
package com.obriza.client.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.SetsPushBean;
import com.obriza.client.bean.VersionBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.FileManager;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.utils.SystemUtils;
import com.obriza.client.utils.UpdateUtils;

import java.util.HashMap;
import java.util.Map;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.tv_mine_huan)
    TextView mTvMineHuan;
    @BindView(R.id.tv_mine_bans)
    TextView mTvMineBans;

    /**
     * Push state from the last successful isPush reply, null until then; initData only tests
     * whether it is null.
     */
    private SetsPushBean.DataBean mDataBean;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Local values such as cache size and version are ready now, so the page skips the loading
        // state that the other screens start in.
        showSuccessBody();
        setBaseMain("系统设置");
        mTvMineHuan.setText(FileManager.getTotalCache(mContext));
        mTvMineBans.setText("V" + SystemUtils.getVersionName(mContext));
        // Without a token the push row is hidden, and initData also skips the push fetch.
        if (StringUtils.isNull(SPUtils.getString(mContext, "appToken", ""))) {
            findViewById(R.id.tv_mine_mor9).setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // mDataBean is set only by a successful isPush reply, so with a stored token the push
        // state is fetched until one succeeds. The version check runs on every call.
        if (mDataBean == null && !StringUtils.isNull(SPUtils.getString(mContext, "appToken", ""))) {
            initSetsInfoData();
        }
        initVersion();
    }

    private void initSetsInfoData() {
        // Nothing is put into the map, so the JSON body sent is empty.
        String url = Constant.URL + "app/personCenter/isPush";
        HashMap<String, String> params = new HashMap<>();
        OkDroid.getInstance().post().url(url).jsonParams(params).tag(this).enqueue(new GsonResHandler<SetsPushBean>() {
            @Override
            public void onSuccess(int statusCode, final SetsPushBean mSetsPushBean) {
                if (isFinishing()) {
                    return;
                }
                if (mSetsPushBean.getCode() == 200 && mSetsPushBean.getData() != null) {
                    showSuccessBody();
                    SetsPushBean.DataBean mDataBean = mSetsPushBean.getData();
                    // The local variable shadows the field, so the qualified name is needed to
                    // store the result.
                    SettingActivity.this.mDataBean = mDataBean;
                    // isPush equal to 1 picks the selected icon; any other value picks the normal
                    // one.
                    Drawable drawable = getResources().getDrawable(mDataBean.getIsPush() == 1 ? R.drawable.ic_addr_select : R.drawable.ic_addr_normal);
                    // setCompoundDrawables draws a drawable only at its bounds, so they are set to
                    // its minimum size first.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    ((TextView) SettingActivity.this.findViewById(R.id.tv_mine_mor9)).setCompoundDrawables(null, null, drawable, null);
                } else if (mSetsPushBean.getCode() == 501 || mSetsPushBean.getCode() == 508) {
                    // Here 501 and 508 replace the whole page with the login body, while the
                    // toggle request only prompts a login.
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int statusCode, final String errMsg) {
                if (isFinishing()) {
                    return;
                }
                // Every transport failure, 401 included, shows the error body; this screen has no
                // login branch for HTTP status.
                showErrorBody();
            }
        });
    }

    private void initVersion() {
        String url = Constant.URL + "app/appVersions/getVersionMsg";
        Map<String, String> params = new HashMap<>();
        params.put("appType", "1");
        params.put("phoneType", "1");
        // versionCode carries the version name string, the same text shown after the "V" in
        // mTvMineHuan's neighbour mTvMineBans.
        params.put("versionCode", SystemUtils.getVersionName(mContext));
        OkDroid.getInstance().post().url(url).jsonParams(params).tag(this).enqueue(new GsonResHandler<VersionBean>() {
            @Override
            public void onSuccess(int statusCode, final VersionBean versionBean) {
                // The version_news marker shows only for code 200 with data; any other reply or a
                // failure hides it, so a marker left from an earlier call is cleared.
                if (versionBean.getCode() == 200 && versionBean.getData() != null) {
                    findViewById(R.id.version_news).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.version_news).setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(int statusCode, final String errMsg) {
                findViewById(R.id.version_news).setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_setting;
    }

    @OnClick({R.id.tv_mine_mor1, R.id.tv_mine_mor2, R.id.tv_mine_mor3, R.id.tv_mine_mor4, R.id.tv_mine_mor5, R.id.tv_mine_mor6, R.id.tv_mine_mor9})
    public void onViewClicked(View view) {
        // Read on each click, so a login or logout since initView is taken into account.
        String token = SPUtils.getString(mContext, "appToken", "");
        String phoneE = SPUtils.getString(mContext, "mineMobi", "");
        switch (view.getId()) {
            case R.id.tv_mine_mor1:
                ActivityUtils.launchActivity(mContext, EditFeekActivity.class);
                break;
            case R.id.tv_mine_mor2:
                // The cache label is read again after clearing, so it shows what is left rather
                // than the old total.
                showSuccess("已清除全部缓存");
                FileManager.clearCache(mContext);
                mTvMineHuan.setText(FileManager.getTotalCache(mContext));
                break;
            case R.id.tv_mine_mor3:
                // 检查更新
                UpdateUtils.instance().checkUpdate(mContext);
                break;
            case R.id.tv_mine_mor4:
                // The "type" extra, 0, 1 or 2, is the only thing that tells apart the three rows
                // that open AboutUsActivity.
                ActivityUtils.launchActivity(mContext, AboutUsActivity.class, "type", "0");
                break;
            case R.id.tv_mine_mor5:
                ActivityUtils.launchActivity(mContext, AboutUsActivity.class, "type", "1");
                break;
            case R.id.tv_mine_mor6:
                ActivityUtils.launchActivity(mContext, AboutUsActivity.class, "type", "2");
                break;
            case R.id.tv_mine_mor9:// 推送开关
                // The row may still be visible if the token was removed after initView, so the
                // token is checked again here.
                if (StringUtils.isNull(token)) {
                    showLogin();
                    return;
                }
                initSetsPushData();
                break;
        }
    }

    private void initSetsPushData() {
        String url = Constant.URL + "app/personCenter/updateIsPush";
        // The request carries no desired state, so the icon is drawn from the isPush value in the
        // reply rather than flipped locally.
        HashMap<String, String> params = new HashMap<>();
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance().post().url(url).jsonParams(params).tag(this).enqueue(new GsonResHandler<SetsPushBean>() {
            @Override
            public void onSuccess(int statusCode, final SetsPushBean mSetsPushBean) {
                if (isFinishing()) {
                    return;
                }
                if (mSetsPushBean.getCode() == 200 && mSetsPushBean.getData() != null) {
                    hintLoading();
                    // Kept local; the mDataBean field still holds the state from the first isPush
                    // fetch.
                    SetsPushBean.DataBean mDataBean = mSetsPushBean.getData();
                    Drawable drawable = getResources().getDrawable(mDataBean.getIsPush() == 1 ? R.drawable.ic_addr_select : R.drawable.ic_addr_normal);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    ((TextView) SettingActivity.this.findViewById(R.id.tv_mine_mor9)).setCompoundDrawables(null, null, drawable, null);
                } else if (mSetsPushBean.getCode() == 501 || mSetsPushBean.getCode() == 508) {
                    // Unlike the first fetch, this only asks for a login and leaves the page as it
                    // is.
                    showLogin();
                } else {
                    showError(mSetsPushBean.getMsg());
                }
            }

            @Override
            public void onFailed(int statusCode, final String errMsg) {
                if (isFinishing()) {
                    return;
                }
                // On a transport failure the handler's message is shown as it is.
                showError(errMsg);
            }
        });
    }
}
