/*
 * Screen for placing a C2C buy order. The user types a whole-number quantity, and the amount field
 * is recomputed from it at a unit price of "1" with two decimals. A radio group sets the payment
 * method code. Tapping the submit view checks the quantity first and the payment method second,
 * and only then posts the token, quantity and method. A reply with code 1 and data opens the
 * payment screen with the returned order id, and a 401 failure prompts login.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.CtocBuysBean;
import com.obriza.client.http.OkDroid;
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

public class CtocInfoActivity extends BaseActivity {
    @BindView(R.id.et_ctoc_nums)
    ClearEditText mEtCtocNums;
    @BindView(R.id.et_ctoc_coin)
    ClearEditText mEtCtocCoin;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;

    /**
     * Payment method code sent as pay_method; it stays null until a radio button is picked, and
     * submission is refused while it is null.
     */
    private String mCtocCode;

    @Override
    protected int initLayout() {
        return R.layout.fragment_ctoc;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessBody();
        setBaseMain(getResources().getString(R.string.main_ctoc));
        initListener();
    }

    private void initListener() {
        // The back action opens the order list screen with extra "id" set to 3.
        setBaseBackListener("订单中心", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.launchActivity(mContext, MainOderActivity.class, "id", 3);
            }
        });
        setBaseMoreListener("交易须知", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mEtCtocCoin.setClearIconDismiss(true);
        mEtCtocNums.setClearIconDismiss(true);
        // The filters keep the amount to two decimals and the quantity to zero decimals, so the
        // quantity is always a whole number.
        mEtCtocCoin.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});
        mEtCtocNums.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(0)});
        mEtCtocNums.setTextChangedListener(new ClearEditText.OnTextChangeListener() {
            @Override
            public void onChanged(String content) {
                // amount = quantity * unit price "1", two decimals
                if (StringUtils.isZero(content) || StringUtils.isZero("1")) {
                    mEtCtocCoin.setValue("");
                } else {
                    mEtCtocCoin.setValue(BigDecimalUtils.mul(content, "1", 2));
                }

            }
        });
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // The button's position among the group's children decides the code: 0 gives
                // alipay, 1 wechat and 2 card. Reordering the layout therefore changes the codes,
                // and any other index keeps the previous code.
                View radioButton = radioGroup.findViewById(checkedId);
                int index = radioGroup.indexOfChild(radioButton);
                switch (index) {
                    case 0:
                        mCtocCode = "alipay";
                        break;
                    case 1:
                        mCtocCode = "wechat";
                        break;
                    case 2:
                        mCtocCode = "card";
                        break;
                }

            }
        });
    }

    @OnClick(R.id.tv_ctoc_ctoc)
    public void onViewClicked() {
        // Each failed check shakes the view at fault, shows a toast and returns before any request
        // is sent.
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

    private void initCtocBuysData() {
        String url = Constant.URL + "/c2c/setC2cOrder";
        // The token comes from shared preferences, with an empty string when none is stored.
        Map params = new HashMap<>();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("num", mEtCtocNums.getValue());
        params.put("pay_method", mCtocCode);
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance()
                .post()
                .url(url)
                .params(params)
                .tag(this)
                .enqueue(new GsonResHandler<CtocBuysBean>() {
                    @Override
                    public void onSuccess(int statusCode, CtocBuysBean bean) {
                        // The reply can arrive after the screen has started closing, so it is
                        // dropped instead of updating a finishing activity.
                        if (CtocInfoActivity.this.isFinishing())
                            return;
                        // Data must be non-null as well as code 1, because the order id is read
                        // from it on the next lines.
                        if (bean.getCode() == 1 && bean.getData() != null) {
                            showSuccess(bean.getMsg());
                            String order_id = bean.getData().getOrder_id();
                            ActivityUtils.launchActivity(mContext, CtocPaysActivity.class, "order_id", order_id);

                        } else {
                            showError(bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String error_msg) {
                        if (CtocInfoActivity.this.isFinishing())
                            return;
                        // Status 401 leads to the login prompt, and any other failure shows the
                        // error message passed in.
                        if (statusCode == 401) {
                            showLogin();
                        } else {
                            showError(error_msg);
                        }
                    }
                });

    }
}
