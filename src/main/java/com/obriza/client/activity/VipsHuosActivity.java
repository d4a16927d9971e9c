/*
 * Lets the signed-in user activate a membership card with a code. initData loads the profile,
 * caches its logo, nickname, phone and sex in SPUtils and shows them. It then uses the launching
 * intent to decide whether the code field and button are editable or show an existing code
 * read-only. Pressing the button posts the typed code, and the screen closes when the server
 * replies with code 200. Replies are ignored once the activity is finishing, and codes 501 or 508
 * lead to the login view or the login prompt.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.UserInfoBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.builder.PostBuilder;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * VIP激活.
 */
public class VipsHuosActivity extends BaseActivity {
    @BindView(R.id.iv_mine_logo)
    ImageView mIvMineLogo;
    @BindView(R.id.tv_mine_name)
    TextView mTvMineName;
    @BindView(R.id.tv_mine_mobi)
    TextView mTvMineMobi;
    @BindView(R.id.et_mine_code)
    ClearEditText mEtMineCode;
    @BindView(R.id.tv_vips_done)
    TextView mTvVipsDone;
    //数据
    private UserInfoBean.DataBean mDataBean;

    @Override
    protected int initLayout() {
        return R.layout.activity_vips_huos;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();

        setBaseMain("激活会员卡");

        //设置监听
        initListener();
    }

    /**
     * 设置监听
     */
    private void initListener() {
        mEtMineCode.setClearIconDismiss(true);
    }

    @Override
    protected void initData() {
        super.initData();
        initUserInfoData();
    }

    /**
     * 获取个人信息
     */
    private void initUserInfoData() {
        String url = Constant.URL + "app/personCenter/myInfo";
        // The profile request sends no parameters.
        Map<String, String> paras = new HashMap<>();

        PostBuilder baseBuilder = OkDroid.getInstance().post().url(url);
        baseBuilder.jsonParams(paras).tag(this).enqueue(new GsonResHandler<UserInfoBean>() {

            @Override
            public void onSuccess(int requestCode, UserInfoBean infoBean) {
                if (isFinishing()) {
                    return;
                }
                if (infoBean.getCode() == 200 && infoBean.getData() != null) {
                    showSuccessBody();

                    mDataBean = infoBean.getData();

                    // Saved on every successful load, before the views are filled; other screens
                    // read these keys, for example VipsCardActivity uses "mineName" in its share
                    // title.
                    SPUtils.saveString(mContext, "mineLogo", mDataBean.getHeadImg());       //logo
                    SPUtils.saveString(mContext, "mineName", mDataBean.getPtNickName());    //昵称
                    SPUtils.saveString(mContext, "mineMobi", mDataBean.getPhone());         //手机号
                    SPUtils.saveString(mContext, "mineSexs", mDataBean.getSex());           //性别

                    // An empty head image URL falls back to the bundled default logo drawable.
                    if (StringUtils.isNull(mDataBean.getHeadImg())) {
                        GlideUtils.loadWithDefult(R.drawable.ic_mine_logo, mIvMineLogo);
                    } else {
                        GlideUtils.loadWithDefult(mDataBean.getHeadImg(), mIvMineLogo);
                    }
                    // An empty nickname or phone shows a prompt in light gray instead; a value
                    // that is present shows in black.
                    if (StringUtils.isNull(mDataBean.getPtNickName())) {
                        mTvMineName.setText("请设置");
                        mTvMineName.setTextColor(getResources().getColor(R.color.light_gray));
                    } else {
                        mTvMineName.setText(mDataBean.getPtNickName());
                        mTvMineName.setTextColor(getResources().getColor(R.color.color_black));
                    }
                    if (StringUtils.isNull(mDataBean.getPhone())) {
                        mTvMineMobi.setText("请绑定");
                        mTvMineMobi.setTextColor(getResources().getColor(R.color.light_gray));
                    } else {
                        mTvMineMobi.setText(mDataBean.getPhone());
                        mTvMineMobi.setTextColor(getResources().getColor(R.color.color_black));
                    }
                    // The intent extra isHuos defaults to 0. With 0, the code field and button
                    // stay enabled for a new activation. Any other value disables both and fills
                    // the field from the huosCode extra, so the screen only displays that code.
                    if (getIntent().getIntExtra("isHuos", 0) == 0) {
                        mEtMineCode.setEnabled(true);
                        mTvVipsDone.setEnabled(true);
                    } else {
                        mEtMineCode.setEnabled(false);
                        mTvVipsDone.setEnabled(false);
                        mEtMineCode.setValue(getIntent().getStringExtra("huosCode"));
                    }
                } else if (infoBean.getCode() == 501 || infoBean.getCode() == 508) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int requestCode, String errorMsg) {
                if (isFinishing()) {
                    return;
                }
                showErrorBody();
            }
        });
    }

    @OnClick({R.id.tv_vips_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_vips_done:
                //激活会员卡
                if (StringUtils.isNull(mEtMineCode.getValue())) {
                    // An empty code shows the field's hint as the error message, which relies on
                    // the layout setting a hint on et_mine_code.
                    showError(mEtMineCode.getHint().toString());
                } else {
                    initVipsHuosData(mEtMineCode.getValue());
                }
                break;
        }
    }

    /**
     * 激活会员卡
     */
    private void initVipsHuosData(String huosCode) {
        // Posts the typed code as activationCode together with a fixed type value; the loading
        // overlay shown below stays until a reply arrives.
        String url = Constant.URL + "app/card/user/activation";
        Map<String, String> params = new HashMap<>();
        params.put("activationCode", huosCode);
        params.put("type", "2");

        showLoading(getResources().getString(R.string.is_loading));
        PostBuilder baseBuilder = OkDroid.getInstance().post().url(url);
        baseBuilder.jsonParams(params).tag(this).enqueue(new GsonResHandler<BaseBean>() {

            @Override
            public void onSuccess(int requestCode, BaseBean baseBean) {
                if (isFinishing()) {
                    return;
                }
                // Only code 200 hides the overlay, shows a toast and finishes the activity,
                // returning to whichever screen started it; other codes show the server's message,
                // and 501 and 508 call showLogin.
                if (baseBean.getCode() == 200) {
                    hintLoading();
                    showToast("激活成功");
                    VipsHuosActivity.this.finish();
                } else if (baseBean.getCode() == 501 || baseBean.getCode() == 508) {
                    showLogin();
                } else {
                    showError(baseBean.getMsg());
                }
            }

            @Override
            public void onFailed(int requestCode, String errorMsg) {
                if (isFinishing()) {
                    return;
                }
                // A network failure shows errorMsg and leaves the entered code in place for
                // another try.
                showError(errorMsg);
            }
        });
    }
}
