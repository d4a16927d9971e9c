/*
 * A C2C buy form with a quantity field, a coin field filled from the quantity, and a
 * payment-method radio group. The submit click checks the quantity first and the payment method
 * second. It then posts the order with the stored token. On success it opens CtocPaysActivity with
 * the returned order id.
 */
package com.obriza.client.fragment;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.activity.CtocPaysActivity;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.CtocBuysBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.builder.PostBuilder;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.AnimHelper;
import com.obriza.client.utils.BigDecimalUtils;
import com.obriza.client.utils.MoneyValueFilter;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 * C2C 购买
 */
public class CtocFragment extends BaseFragment {
    @BindView(R.id.et_ctoc_coin)
    ClearEditText mEtCtocCoin;
    @BindView(R.id.et_ctoc_nums)
    ClearEditText mEtCtocNums;
    @BindView(R.id.radio_group)
    RadioGroup    mRadioGroup;
    /**
     * Payment method sent as "pay_method". It stays null until a radio button is checked, which
     * makes submit stop at the payment check.
     */
    private String   mCtocCode;

    @Override
    protected int initLayout() {
        return R.layout.fragment_ctoc;
    }

    @Override
    protected void initView(Bundle outState) {
        showSuccessBody();
        initListener();
    }

    private void initListener() {
        mEtCtocCoin.setClearIconDismiss(true);
        mEtCtocNums.setClearIconDismiss(true);
        // The coin field takes two decimal places. The quantity field takes none.
        mEtCtocCoin.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});
        mEtCtocNums.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(0)});

        mEtCtocNums.setTextChangedListener(new ClearEditText.OnTextChangeListener() {
            @Override
            public void onChanged(String content) {
                // When the quantity counts as zero the coin field is cleared. Otherwise the coin
                // field is set to the quantity multiplied by "1" with scale 2.
                if (StringUtils.isZero(content) || StringUtils.isZero("1")) {
                    mEtCtocCoin.setValue("");
                } else {
                    mEtCtocCoin.setValue(BigDecimalUtils.mul(content, "1", 2));
                }
            }
        });
        /**
         *  支付方式
         */
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                View rb = group.findViewById(checkedId);
                // The method is chosen by the checked button's position among the group's
                // children. Indexes 0, 1 and 2 map to "alipay", "wechat" and "card"; any other
                // index leaves mCtocCode unchanged.
                int index = group.indexOfChild(rb);
                switch (index) {
                    case 0:
                        mCtocCode="alipay";
                        break;
                    case 1:
                        mCtocCode="wechat";
                        break;
                    case 2:
                        mCtocCode="card";
                        break;
                }
            }
        });
    }

    @OnClick({R.id.tv_ctoc_sure})
    public void onViewClicked() {
        // Each failed check shakes the offending view, shows a toast and returns before any
        // request is made.
        if (StringUtils.isNull(mEtCtocNums.getValue())) {
            AnimHelper.doMoveHorizontal(mEtCtocNums, 10, 500);
            showToast("请输入购买数量");
            return;
        }
        if (StringUtils.isNull(mCtocCode)) {
            AnimHelper.doMoveHorizontal(mRadioGroup, 10, 500);
            showToast("请选择付款方式");
            return;
        }
        initCtocBuysData();
    }

    /**
     * c2c购买
     */
    private void initCtocBuysData() {
        String url = Constant.URL + "/c2c/setC2cOrder";
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString(mContext, "appToken", ""));
        // The quantity is sent as typed. The coin field is not sent.
        map.put("num", mEtCtocNums.getValue());
        map.put("pay_method", mCtocCode);
        // A loading message shows while the request runs. Both handlers end with a success or
        // error message.
        showLoading(getResources().getString(R.string.is_loading));
        PostBuilder builder = OkDroid.getInstance().post().url(url);
        builder.params(map).tag(this).enqueue(new GsonResHandler<CtocBuysBean>() {
            @Override
            public void onSuccess(int i, CtocBuysBean bean) {
                // isAdded() keeps a late response from acting after the fragment is detached.
                if (CtocFragment.this != null && CtocFragment.this.isAdded()) {
                    // The payment screen opens only when the code is 1 and data is present.
                    // Otherwise the server message is shown.
                    if (bean.getCode() == 1 && bean.getData() != null) {
                        showSuccess(bean.getMsg());
                        String orderId = bean.getData().getOrder_id();

                        ActivityUtils.launchActivity(mContext,CtocPaysActivity.class,"order_id",orderId);
                    } else {
                        showError(bean.getMsg());
                    }
                }
            }

            @Override
            public void onFailed(int statusCode, String msg) {
                if (CtocFragment.this != null && CtocFragment.this.isAdded()) {
                    // HTTP 401 asks the user to log in. Any other failure shows the failure
                    // message.
                    if (statusCode == 401) {
                        showLogin();
                    } else {
                        showError(msg);
                    }
                }
            }
        });
    }
}
