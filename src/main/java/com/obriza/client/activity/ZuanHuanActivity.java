/*
 * Lets the user convert a balance into a coupon amount: it first loads the convertible total, then
 * submits an entered amount. Both requests post to the same endpoint and differ only by the flag
 * value, "1" to query and "2" to convert. The loaded DataBean is kept in mDataBean and read by the
 * text listener and the convert-all button, so both depend on the query having succeeded. Code 200
 * is success, 501 and 508 lead to the login state, and any other code shows an error.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.ZuanHuanBean;
import com.obriza.client.dialog.ZuanTipsDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.BigDecimalUtils;
import com.obriza.client.utils.MoneyValueFilter;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

public class ZuanHuanActivity extends BaseActivity {

    @BindView(R.id.et_zuan_coin)
    ClearEditText mEtZuanCoin;
    @BindView(R.id.tv_zuan_maxs)
    TextView mTvZuanMaxs;

    /**
     * Null until the query succeeds; initData treats null as the signal to fetch.
     */
    private ZuanHuanBean.DataBean mDataBean;

    @Override
    protected int initLayout() {
        return R.layout.activity_zuan_huan;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseMain("兑换");
        setBaseBack(R.drawable.shape_reds_done);
        initListener();
    }

    private void initListener() {
        // Every keystroke passes through a MoneyValueFilter set to two digits before it reaches
        // the field.
        mEtZuanCoin.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});
        mEtZuanCoin.setTextChangedListener(new ClearEditText.OnTextChangeListener() {
            @Override
            public void onChanged(String s) {
                // On each text change, when BigDecimalUtils.compare returns true for the typed
                // text against the full convertible amount, the field is overwritten with that
                // full amount.
                if (BigDecimalUtils.compare(s, mDataBean.getCashCouponAll())) {
                    mEtZuanCoin.setValue(mDataBean.getCashCouponAll());
                }
            }
        });
    }

    //---------------------------------------初始数据
    @Override
    protected void initData() {
        super.initData();
        // Skips the query once data is held, so later initData calls do not refetch.
        if (mDataBean == null) {
            initZuanInfoData();
        }
    }

    private void initZuanInfoData() {
        String url = Constant.URL + "app/homePage/getCashCoupon";
        Map<String, Object> map = new HashMap<>();
        map.put("flag", "1");
        OkDroid.getInstance().post().url(url)
                .jsonParams(map)
                .tag(this).enqueue(new GsonResHandler<ZuanHuanBean>() {
            @Override
            public void onSuccess(int statusCode, ZuanHuanBean bean) {
                // Responses that arrive after the activity starts finishing are dropped, so no
                // views are touched.
                if (isFinishing()) return;

                if (bean.getCode() == 200 && bean.getData() != null) {
                    showSuccessBody();
                    ZuanHuanBean.DataBean data = bean.getData();
                    mDataBean = data;
                    // The total is placed between the two fixed strings; for a total of 12.50 the
                    // label reads the prefix, then 12.50, then the unit.
                    mTvZuanMaxs.setText(String.format("%s%s%s", "最多可兑换直购券", data.getCashCouponAll(), "元"));
                    return;
                }

                if (bean.getCode() == 501 || bean.getCode() == 508) {
                    showLoginBody();
                    return;
                }
                showErrorBody();
            }

            @Override
            public void onFailed(int statusCode, String msg) {
                if (isFinishing()) return;
                showErrorBody();
            }
        });
    }

    private void initZuanHuanData() {
        String url = Constant.URL + "app/homePage/getCashCoupon";
        Map<String, Object> map = new HashMap<>();
        map.put("flag", "2");
        // Sends the field's current text as the amount; onViewClicked has already turned away a
        // value StringUtils.isZero flags.
        map.put("cashCoupon", mEtZuanCoin.getValue());
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance().post().url(url)
                .jsonParams(map)
                .tag(this).enqueue(new GsonResHandler<BaseBean>() {
            @Override
            public void onSuccess(int statusCode, BaseBean bean) {
                if (isFinishing()) return;

                if (bean.getCode() == 200) {
                    // The loading dialog is hidden here only on code 200, just before the screen
                    // closes.
                    hintLoading();
                    showToast("兑换成功");
                    finish();
                    return;
                }

                if (bean.getCode() == 501 || bean.getCode() == 508) {
                    showLogin();
                    return;
                }
                // Any other code shows the message text from the server response.
                showError(bean.getMsg());
            }

            @Override
            public void onFailed(int statusCode, String msg) {
                if (isFinishing()) return;
                showError(msg);
            }
        });
    }

    //---------------------------------------按钮点击
    @OnClick({R.id.tv_zuan_done, R.id.tv_zuan_help, R.id.tv_zuan_soha})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_zuan_done://兑换
                // A zero amount is rejected with the field's hint text as the error message, and
                // no request is sent.
                if (StringUtils.isZero(mEtZuanCoin.getValue())) {
                    showError(mEtZuanCoin.getHint().toString());
                    return;
                }
                initZuanHuanData();
                break;
            case R.id.tv_zuan_help://规则
                ZuanTipsDialog dialog = new ZuanTipsDialog(mContext);
                dialog.build("兑换规则", "公式=个人累计钻石券(张)×昨日钻石券价值(元)", 0);
                dialog.show();
                break;
            case R.id.tv_zuan_soha://全部兑换
                // Fills the field with the full convertible amount from the loaded data.
                mEtZuanCoin.setValue(mDataBean.getCashCouponAll());
                break;
        }
    }
}
