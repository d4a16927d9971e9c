/*
 * Lets the user submit a real name and ID number for identity verification, with the screen's
 * title and icon chosen by the integer "type" extra. initView uses the stored "mine_card" flag to
 * decide whether the entry form is shown. The done button validates both fields in order and only
 * then calls initEditCardInfoData, which posts them with the saved token. A successful reply sets
 * "mine_card" to 1, so the next visit opens in the verified state, and the screen closes after a
 * delay.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.AnimHelper;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.KeyboardTool;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

public class EditCardActivity extends BaseActivity {


    @BindView(R.id.tv_mine_tips)
    TextView mTvMineTips;
    @BindView(R.id.ll_mine_code)
    LinearLayout mLlMineCode;
    @BindView(R.id.et_mine_name)
    ClearEditText mEtMineName;
    @BindView(R.id.et_mine_code)
    ClearEditText mEtMineCode;
    @BindView(R.id.tv_mine_done)
    TextView mTvMineDone;

    @Override
    protected int initLayout() {
        return R.layout.activity_edit_card;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessBody();
        setBaseMain("实名认证");
        // A missing extra reads as 0 and takes the first branch. Any value outside 0 to 3 matches
        // no case, leaving the title set just above and the layout's own icon.
        switch (getIntent().getIntExtra("type", 0)) {
            case 0:
                setBaseMain("美业商家");
                ((ImageView) findViewById(R.id.iv_home_type)).setImageResource(R.drawable.ic_home_type0);
                break;
            case 1:
                setBaseMain("汽车商家");
                ((ImageView) findViewById(R.id.iv_home_type)).setImageResource(R.drawable.ic_home_type1);
                break;
            case 2:
                setBaseMain("旅游商家");
                ((ImageView) findViewById(R.id.iv_home_type)).setImageResource(R.drawable.ic_home_type2);
                break;
            case 3:
                setBaseMain("健康商家");
                ((ImageView) findViewById(R.id.iv_home_type)).setImageResource(R.drawable.ic_home_type3);
                break;
        }
        // Any stored value other than 1, including the absent default, counts as unverified and
        // shows the ID row and the done button. A value of 1 hides both, so the screen only
        // displays the status.
        if (SPUtils.getInt(mContext, "mine_card") != 1) {
            mTvMineTips.setText("身份信息");
            mLlMineCode.setVisibility(View.VISIBLE);
            mTvMineDone.setVisibility(View.VISIBLE);
        } else {
            mTvMineTips.setText("身份信息（已实名）");
            mLlMineCode.setVisibility(View.GONE);
            mTvMineDone.setVisibility(View.GONE);
        }

    }


    @OnClick({R.id.tv_mine_done, R.id.root_view})
    public void onViewClicked(View view) {
        // The keyboard is hidden before the id switch, so a tap on root_view, whose case does
        // nothing, still dismisses it.
        KeyboardTool.getInstance(mContext).hideKeyboard(mEtMineName);
        switch (view.getId()) {
            case R.id.tv_mine_done:
                // The name is checked before the ID number, so with both empty only the name field
                // shakes and only its toast appears. The request goes out only when neither value
                // is empty according to StringUtils.isNull.
                if (StringUtils.isNull(mEtMineName.getValue())) {
                    AnimHelper.doMoveHorizontal(mEtMineName, 10, 500);
                    showToast("请输入姓名");
                } else if (StringUtils.isNull(mEtMineCode.getValue())) {
                    AnimHelper.doMoveHorizontal(mEtMineCode, 10, 500);
                    showToast("请输入身份证号码");
                } else {
                    initEditCardInfoData();
                }
                break;
            case R.id.root_view:
                break;
        }
    }

    private void initEditCardInfoData() {
        String url = Constant.URL + "/user/setCertification";
        Map<String, String> params = new HashMap<String, String>();
        // An empty token is sent when none is stored, and the server's reply then decides the
        // outcome.
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("realname", mEtMineName.getValue());
        params.put("idnumber", mEtMineCode.getValue());

        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance()
                .post()
                .url(url)
                .params(params)
                .tag(this)
                .enqueue(new GsonResHandler<BaseBean>() {
                    @Override
                    public void onSuccess(int statusCode, BaseBean response) {
                        if (EditCardActivity.this != null && !EditCardActivity.this.isFinishing()) {
                            // Only code 1 counts as success. Any other code shows the server
                            // message and leaves the form open for another attempt.
                            if (response.getCode() == 1) {
                                showSuccess(response.getMsg());
                                // The flag is saved before the delayed finish, so the verified
                                // state is recorded even if the screen is left during the wait.
                                SPUtils.saveInt(mContext, "mine_card", 1);
                                // finish() runs 3000 ms later, giving the success message time to
                                // be seen.
                                CommonUtils.getHandler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                }, 3000);
                            } else {
                                showError(response.getMsg());
                            }
                        }

                    }

                    @Override
                    public void onFailed(int statusCode, String err) {
                        if (EditCardActivity.this != null && !EditCardActivity.this.isFinishing()) {
                            // A 401 Unauthorized status opens the login prompt instead of showing
                            // the error text.
                            if (statusCode == 401) {
                                showLogin();
                            } else {
                                showError(err);
                            }
                        }

                    }
                });

    }
}
