/*
 * Lets the user edit their signature. initView pre-fills the field from the stored "mine_sign"
 * value and installs a "完成" action that rejects an empty field and otherwise sends the token and
 * new text as GET query parameters. A reply code of 200 shows the message and closes the screen,
 * 501 or 508 leads to login, and other codes or failures show an error.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.builder.GetBuilder;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.AnimHelper;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

/**
 *      修改签名
 */
public class EditSignActivity extends BaseActivity {

    @BindView(R.id.et_mine_sign)
    ClearEditText mEtMineSign;

    @Override
    protected int initLayout() {
        return R.layout.activity_edit_sign;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessBody();
        setBaseMain("修改签名");
        // Pre-fills only when a non-empty signature is stored; otherwise the field keeps its hint.
        String sign = SPUtils.getString(mContext, "mine_sign", "");
        if (!StringUtils.isNull(sign)) {
            mEtMineSign.setValue(sign);
        }
        initListener();
    }

    private void initListener() {
        setBaseMoreListener("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isNull(mEtMineSign.getValue())) {
                    // An empty field is shaken and its own hint text is shown as the prompt, so
                    // the message comes from the layout.
                    AnimHelper.doMoveHorizontal(mEtMineSign, 10, 500);
                    showToast(mEtMineSign.getHint().toString());
                    return;
                }
                initEditSignData();
            }
        });
    }

    private void initEditSignData() {
        // Sent with GET, so the signature travels in the URL query.
        String url = Constant.URL + "user/changeSign";

        Map<String, String> maps = new HashMap<>();
        maps.put("token", SPUtils.getString(mContext, "appToken", ""));
        maps.put("sign", mEtMineSign.getValue());

        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance()
                .get()
                .url(url)
                .params(maps)
                .tag(this)
                .enqueue(new GsonResHandler<BaseBean>() {

                    @Override
                    public void onSuccess(int statusCode, BaseBean result) {
                        // Skips all UI work if the user has already left.
                        if (isFinishing()) {
                            return;
                        }
                        // Success here is code 200, and 501 or 508 leads to login, the same rule
                        // the send-code reply uses.
                        if (result.getCode() == 200){
                            showSuccess(result.getMsg());
                            finish();
                        } else if (result.getCode() == 501 || result.getCode() == 508) {
                            showLogin();
                        } else {
                            showError(result.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String message) {
                        if (isFinishing()) {
                            return;
                        }
                        showError(message);
                    }
                });
    }


}
