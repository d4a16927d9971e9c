/*
 * Collects bank card details and saves them. When the card-number field loses focus with text in
 * it, the number is looked up. A found card is stored in mDataBean and shown as a bank row with
 * logo, name and card type; a rejected one clears both. A region picked in a dialog is stored in
 * mCityBean, and the submit click checks the fields in a fixed order, posts the typed values plus
 * the lookup and region results, and closes the screen on success.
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
import com.obriza.client.bean.YuesBankBean;
import com.obriza.client.bean.YuesCityBean;
import com.obriza.client.dialog.YuesCityDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.KeyboardTool;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加银行卡
 */
public class YuesBankActivity extends BaseActivity {
    @BindView(R.id.et_yues_name)
    ClearEditText mEtYuesName;
    @BindView(R.id.et_yues_nums)
    ClearEditText mEtYuesNums;
    @BindView(R.id.ll_yues_bank)
    LinearLayout mLlYuesBank;
    @BindView(R.id.iv_yues_bank)
    ImageView mIvYuesBank;
    @BindView(R.id.tv_yues_bank)
    TextView mTvYuesBank;
    @BindView(R.id.et_yues_zhis)
    ClearEditText mEtYuesZhis;
    @BindView(R.id.tv_yues_city)
    TextView mTvYuesCity;

    /**
     * Result of the last accepted card lookup; submitting requires it, and its fields are copied
     * into the save request.
     */
    private YuesBankBean.DataBean mDataBean;
    /**
     * Region picked in the dialog; null until chosen, which blocks submitting.
     */
    private YuesCityBean.DataBean mCityBean;

    @Override
    protected int initLayout() {
        return R.layout.activity_yues_bank;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // There is no initial fetch, so the form is shown at once.
        showSuccessBody();
        setBaseMain("添加银行卡");
        initListener();
    }

    private void initListener() {
        mEtYuesNums.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs only on focus loss with a non-empty number; gaining focus or leaving the
                // field empty sends nothing.
                if (hasFocus || StringUtils.isNull(mEtYuesNums.getValue())) return;
                initYuesNumsData();
            }
        });
    }

    private void initYuesNumsData() {
        String url = Constant.URL + "api/BankCard/checkBankCard";
        Map<String, String> params = new HashMap<>();
        // Only the card number is sent, so the stored result matches the number as typed when
        // focus last left the field.
        params.put("cardNumber", mEtYuesNums.getValue());

        OkDroid.getInstance().post().url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<YuesBankBean>() {
                    @Override
                    public void onSuccess(int index, YuesBankBean bean) {
                        if (isFinishing()) return;
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            hintLoading();
                            YuesBankBean.DataBean data = bean.getData();
                            mDataBean = data;
                            mLlYuesBank.setVisibility(View.VISIBLE);
                            GlideUtils.loadWithDefult(data.getBankLogo(), mIvYuesBank);
                            // Bank name and card type are joined with no separator between them.
                            mTvYuesBank.setText(String.format("%s%s", data.getBankName(), data.getCardType()));
                        } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                            showLogin();
                        } else {
                            showError(bean.getMsg());
                            // The bank row is hidden whenever the lookup is rejected, and any
                            // result stored by an earlier successful lookup is cleared.
                            mDataBean = null;
                            mLlYuesBank.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailed(int state, String error) {
                        // A transport failure only shows the error; mDataBean and the bank row
                        // stay as they were.
                        if (isFinishing()) return;
                        showError(error);
                    }
                });
    }

    // 2131232689: a further view whose click only hides the keyboard
    @OnClick({2131232689, R.id.tv_yues_done, R.id.tv_yues_city})
    public void onViewClicked(View view) {
        KeyboardTool.getInstance(mContext).hideKeyboard(mEtYuesNums);
        switch (view.getId()) {
            case R.id.tv_yues_done:
                // Checks run in screen order and stop at the first gap; an empty field's own hint
                // text serves as the error message.
                if (StringUtils.isNull(mEtYuesName.getValue())) {
                    showError(mEtYuesName.getHint().toString());
                    return;
                }

                if (StringUtils.isNull(mEtYuesNums.getValue())) {
                    showError(mEtYuesNums.getHint().toString());
                    return;
                }

                // A typed number is not enough: submitting also needs a lookup that succeeded, and
                // that lookup runs when the number field loses focus.
                if (mDataBean == null) {
                    showError("请输入正确的银行卡号");
                    return;
                }

                if (StringUtils.isNull(mEtYuesZhis.getValue())) {
                    showError(mEtYuesZhis.getHint().toString());
                    return;
                }

                if (mCityBean == null) {
                    showError("请选择地区");
                    return;
                }

                initYuesBankData();
                break;
            case R.id.tv_yues_city:
                YuesCityDialog cityDialog = new YuesCityDialog(mContext);
                // Each pick replaces mCityBean; its area name fills the label and is later sent as
                // area, with its code as cityNo.
                cityDialog.setListener(new YuesCityDialog.OnItemListener() {
                    @Override
                    public void onItem(int position, YuesCityBean.DataBean itemBean) {
                        mCityBean = itemBean;
                        mTvYuesCity.setText(mCityBean.getAreaName());
                    }
                });
                cityDialog.show();
                break;
        }
    }

    /**
     * 新增银行卡接口
     */
    private void initYuesBankData() {

        // This is reached only after every check in onViewClicked has passed, so mCityBean and
        // mDataBean are non-null here.
        final Map<String, String> params = new HashMap<>();
        params.put("name", mEtYuesName.getValue());
        params.put("cardNumber", mEtYuesNums.getValue());
        params.put("branchNm", mEtYuesZhis.getValue());
        params.put("area", mCityBean.getAreaName());
        params.put("cityNo", mCityBean.getAreaCode());
        params.put("abbr", mDataBean.getAbbr());
        params.put("bankCode", mDataBean.getBankCode());
        params.put("bankId", mDataBean.getBankId());
        params.put("bankLogo", mDataBean.getBankLogo());
        params.put("bankName", mDataBean.getBankName());
        params.put("bankPhone", mDataBean.getBankPhone());
        params.put("bankUrl", mDataBean.getBankUrl());
        params.put("binLen", mDataBean.getBinLen());
        params.put("cardBin", mDataBean.getCardBin());
        params.put("cardName", mDataBean.getCardName());
        params.put("cardType", mDataBean.getCardType());
        params.put("createTime", mDataBean.getCreateTime());
        params.put("id", mDataBean.getId());
        params.put("isValid", mDataBean.getIsValid());
        params.put("phone", mDataBean.getPhone());
        params.put("userType", "1");

        String url = Constant.URL + "app/personCenter/saveBankCard";

        // The loading indicator stays until a response; on success it is hidden, a toast is shown
        // and the screen finishes.
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance().post().url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<BaseBean>() {
                    @Override
                    public void onSuccess(int index, BaseBean bean) {
                        if (isFinishing()) return;
                        // Only code 200 counts as saved; 501 and 508 lead to login, and any other
                        // code shows the server message while the form stays open.
                        if (bean.getCode() == 200) {
                            hintLoading();
                            showToast("添加银行卡成功");
                            finish();
                        } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                            showLogin();
                        } else {
                            showError(bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int state, String error) {
                        if (isFinishing()) return;
                        showError(error);
                    }
                });
    }
}
