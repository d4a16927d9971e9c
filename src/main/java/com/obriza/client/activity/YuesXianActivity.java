/*
 * Lets the user pick a bank card, enter an amount and a memo, and post a cash-out request to
 * app/mqPay/cardCashApplet. On start the screen shows a loading body, and initData fetches the
 * available balance from app/personCenter/amountBalance into mDataBean. That balance caps the
 * amount field and fills it when tv_yues_soha is tapped. A card chosen in YuesBankDialog is stored
 * in mBankBean and its details are shown. The submit button checks for a card and a non-zero
 * amount before initYuesXianData posts them, and a successful reply closes the activity.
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
import com.obriza.client.bean.YuesBansBean;
import com.obriza.client.bean.YuesInfoBean;
import com.obriza.client.dialog.YuesBankDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.BigDecimalUtils;
import com.obriza.client.utils.MoneyValueFilter;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

public class YuesXianActivity extends BaseActivity {

    @BindView(R.id.tv_yues_name)
    TextView mTvYuesName;
    @BindView(R.id.tv_yues_nums)
    TextView mTvYuesNums;
    @BindView(R.id.tv_yues_bank)
    TextView mTvYuesBank;
    @BindView(R.id.tv_yues_zhis)
    TextView mTvYuesZhis;
    @BindView(R.id.tv_yues_addr)
    TextView mTvYuesAddr;
    @BindView(R.id.tv_yues_coin)
    TextView mTvYuesCoin;
    @BindView(R.id.et_yues_coin)
    ClearEditText mEtYuesCoin;
    @BindView(R.id.et_yues_memo)
    ClearEditText mEtYuesMemo;

    /**
     * Card chosen in YuesBankDialog, null until the user picks one. Submit is refused while it is
     * null because initYuesXianData reads every card field from it.
     */
    private YuesBansBean.DataBean mBankBean;
    /**
     * Balance from the last successful amountBalance reply. While it is set, initData does not
     * fetch again.
     */
    private YuesInfoBean.DataBean mDataBean;

    /**
     * One handler serves three ButterKnife-bound views, and the view id selects the branch.
     */
    @OnClick({R.id.tv_yues_goto, R.id.tv_yues_done, R.id.tv_yues_soha})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_yues_goto:
                // Each pick replaces mBankBean and rewrites all five card labels, so a later pick
                // fully overrides an earlier one.
                new YuesBankDialog(mContext).setListener(new YuesBankDialog.OnItemListener() {
                    @Override
                    public void onItem(int index, YuesBansBean.DataBean dataBean) {
                        mBankBean = dataBean;

                        mTvYuesName.setText(dataBean.getName());
                        mTvYuesNums.setText(dataBean.getCardNumber());
                        mTvYuesBank.setText(dataBean.getBankName());

                        mTvYuesZhis.setText(dataBean.getBranchNm());
                        mTvYuesAddr.setText(dataBean.getArea());
                    }
                }).show();
                break;
            case R.id.tv_yues_done:
                if (mBankBean == null) {
                    showError("请先选择银行卡");
                    return;
                }
                // An amount that StringUtils.isZero treats as zero is rejected, and the field's
                // own hint text is reused as the error message.
                if (StringUtils.isZero(mEtYuesCoin.getValue())) {
                    showError(mEtYuesCoin.getHint().toString());
                    return;
                }
                initYuesXianData();
                break;
            case R.id.tv_yues_soha:
                // Fills the amount field with the whole withdrawable balance from the last balance
                // reply.
                mEtYuesCoin.setValue(mDataBean.getCurrentAmount());
                break;
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_yues_xian;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseMain("提现申请");

        initListener();
    }

    private void initListener() {
        // MoneyValueFilter with setDigits(2) limits the typed amount to two decimal places.
        mEtYuesCoin.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});
        mEtYuesCoin.setTextChangedListener(new ClearEditText.OnTextChangeListener() {
            @Override
            public void onChanged(String value) {
                // When BigDecimalUtils.compare returns true for the typed value against the
                // balance, the field is overwritten with the balance itself.
                if (BigDecimalUtils.compare(value, mDataBean.getCurrentAmount())) {
                    mEtYuesCoin.setValue(mDataBean.getCurrentAmount());
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Fetches only while no balance is held, so repeat initData calls keep the balance already
        // shown.
        if (mDataBean == null) {
            initYuesInfoData();
        }
    }

    private void initYuesInfoData() {
        // The request carries an empty JSON parameter map.
        String url = Constant.URL + "app/personCenter/amountBalance";
        Map<String, String> params = new HashMap<>();
        OkDroid.getInstance().post().url(url)
                .jsonParams(params)
                .tag(this).enqueue(new GsonResHandler<YuesInfoBean>() {
            @Override
            public void onSuccess(int statusCode, YuesInfoBean infoBean) {
                // Drops the reply if the activity is already finishing, so views of a closing
                // screen are not touched.
                if (isFinishing()) return;
                // Only code 200 with data counts as loaded. Codes 501 and 508 switch to the login
                // body, and anything else to the error body.
                if (infoBean.getCode() == 200 && infoBean.getData() != null) {
                    showSuccessBody();
                    YuesInfoBean.DataBean dataBean = infoBean.getData();
                    mDataBean = dataBean;

                    // The label is the text 可提现, then the balance, then 元, joined with no
                    // separators.
                    mTvYuesCoin.setText(String.format("%s%s%s", "可提现", dataBean.getCurrentAmount(), "元"));

                } else if (infoBean.getCode() == 501 || infoBean.getCode() == 508) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int statusCode, String errorMsg) {
                if (isFinishing()) return;
                showErrorBody();
            }
        });
    }

    private void initYuesXianData() {
        String url = Constant.URL + "app/mqPay/cardCashApplet";
        Map<String, String> params = new HashMap<>();
        // The mobile number comes from the preference key mineMobi, with an empty string passed as
        // the default.
        params.put("mobile", SPUtils.getString(mContext, "mineMobi", ""));
        params.put("amt", mEtYuesCoin.getValue());
        params.put("memo", mEtYuesMemo.getValue());

        // The remaining fields all come from the selected card, so mBankBean must be set before
        // this runs; the submit branch of onViewClicked ensures that.
        params.put("accntNm", mBankBean.getName());
        params.put("accntNo", mBankBean.getCardNumber());
        params.put("bankNo", mBankBean.getBankId());
        params.put("branchNm", mBankBean.getBranchNm());
        params.put("cityNo", mBankBean.getCityNo());
        params.put("userType", mBankBean.getUserType());
        params.put("bankLogo", mBankBean.getBankLogo());
        params.put("totalBank", mBankBean.getBankName());
        params.put("cardType", mBankBean.getCardType());
        // The loading indicator is hidden by hintLoading only on code 200; the other branches
        // report through showLogin or showError instead.
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance().post().url(url)
                .jsonParams(params)
                .tag(this).enqueue(new GsonResHandler<BaseBean>() {
            @Override
            public void onSuccess(int statusCode, BaseBean infoBean) {
                if (isFinishing()) return;
                // On code 200 the indicator is hidden, a toast confirms the request and the
                // activity finishes, returning to the previous screen.
                if (infoBean.getCode() == 200) {
                    hintLoading();
                    showToast("提现申请成功");
                    finish();
                } else if (infoBean.getCode() == 501 || infoBean.getCode() == 508) {
                    showLogin();
                } else {
                    showError(infoBean.getMsg());
                }
            }

            @Override
            public void onFailed(int statusCode, String errorMsg) {
                if (isFinishing()) return;
                showError(errorMsg);
            }
        });
    }
}
