/*
 * Edits the user's display name. initView prefills the field from the stored "mineName" and
 * enables the done button only while the field is non-empty. A done click validates the name and
 * posts it to the profile update endpoint with the userId stored under "mineCode". Code 200 closes
 * the screen, 501 or 508 sends the user to log in, and any other result shows an error.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

public class EditNameActivity extends BaseActivity {
    @BindView(R.id.et_mine_name)
    ClearEditText mEtMineName;

    @Override
    protected int initLayout() {
        return R.layout.activity_edit_name;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessBody();
        setBaseMain("个人资料");
        String mineName = SPUtils.getString(mContext, "mineName", "");
        mEtMineName.setTextChangedListener(new ClearEditText.OnTextChangeListener() {
            @Override
            public void onChanged(String value) {
                // The done button is enabled only while the field holds text.
                findViewById(R.id.tv_mine_done).setEnabled(!TextUtils.isEmpty(value));
            }
        });
        // Prefills the stored "mineName" when present.
        if (!StringUtils.isNull(mineName)) {
            mEtMineName.setValue(mineName);
        }
    }

    @OnClick(R.id.tv_mine_done)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_mine_done:
                // An empty name shows the field's hint as the error text and sends no request.
                if (StringUtils.isNull(mEtMineName.getValue())) {
                    showError(mEtMineName.getHint().toString());
                    return;
                }
                initEditNameData();
                break;
        }
    }

    private void initEditNameData() {
        String url = Constant.URL + "app/personCenter/update";
        Map<String, String> map = new HashMap<>();
        // The userId comes from "mineCode", which EditMobiActivity saves after a successful bind
        // or change. handImg and sex are sent as empty strings because only the name is edited
        // here.
        map.put("userId", SPUtils.getString(mContext, "mineCode", ""));
        map.put("handImg", "");
        map.put("ptName", mEtMineName.getValue());
        map.put("sex", "");
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(map)
                .tag(this)
                .enqueue(new GsonResHandler<BaseBean>() {
                    @Override
                    public void onSuccess(int id, BaseBean response) {
                        // Returns early when the response arrives after the activity has started
                        // finishing.
                        if (isFinishing()) {
                            return;
                        }
                        // Code 200 shows a toast and closes the screen. Codes 501 and 508 route to
                        // login, and other codes show the server message.
                        if (response.getCode() == 200) {
                            hintLoading();
                            showToast("修改成功");
                            finish();
                        } else if (response.getCode() == 501
                                || response.getCode() == 508) {
                            showLogin();//登录账号
                        } else {
                            showError(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int id, String error) {
                        if (isFinishing()) {
                            return;
                        }
                        showError(error);
                    }
                });
    }
}
