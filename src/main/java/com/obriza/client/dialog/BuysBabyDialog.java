/*
 * Shows a dialog where the user enters how many cow babies to buy through /user/buyCowBaby. A
 * read-only cost field follows the quantity as it changes, and the quantity is then posted to the
 * server. build fills the price and balance texts from a HomeInfoBean.DataBean and attaches the
 * quantity listener. onViewClicked checks the quantity and starts initBuysBabyData, whose
 * callbacks report through the BaseDialog helpers and mListener. The bound views must exist before
 * build runs.
 */
package com.obriza.client.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.HomeBaseBean;
import com.obriza.client.bean.HomeInfoBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.AnimHelper;
import com.obriza.client.utils.BigDecimalUtils;
import com.obriza.client.utils.KeyboardTool;
import com.obriza.client.utils.MoneyValueFilter;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * 描 述： 购买牛宝宝弹框
 */
public class BuysBabyDialog extends BaseDialog {
    @BindView(R.id.tv_buys_coin)
    TextView mTvBuysCoin;
    @BindView(R.id.tv_buys_nums)
    TextView mTvBuysNums;
    @BindView(R.id.et_buys_coin)
    ClearEditText mEtBuysCoin;
    @BindView(R.id.et_buys_nums)
    ClearEditText mEtBuysNums;
    /**
     * Set by build and read only inside build.
     */
    private HomeInfoBean.DataBean mDataBean;

    public BuysBabyDialog(Context context) {
        super(context);
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_buys_baby;
    }

    @Override
    protected void initView(View view) {
        mEtBuysCoin.setClearIconDismiss(true);
        mEtBuysNums.setClearIconDismiss(true);
        // setFilters replaces the whole filter array, so any filters declared in the layout no
        // longer apply to either field.
        mEtBuysCoin.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(0)});
        mEtBuysNums.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(0)});
    }

    /**
     * dataBean must not be null, since its getters are called at once; returns this so further
     * calls can be chained.
     */
    public BuysBabyDialog build(HomeInfoBean.DataBean dataBean) {
        mDataBean = dataBean;
        String buys_coin = mDataBean.getCowbaby_money();
        String breast_milk_num = mDataBean.getBreast_milk_num();
        String user_money = mDataBean.getUser_money();
        // The price, a fixed phrase, breast_milk_num and a closing phrase are joined in that
        // order, and a null value prints as the text null.
        mTvBuysCoin.setText(String.format("%s%s%s%s", buys_coin, "个哈哈积分领养1头牛宝宝，记得要喝", breast_milk_num, "袋牛奶，才能长大产奶噢！"));
        mTvBuysNums.setText(String.format("%s%s%s", "哈哈积分余额：", user_money, "枚"));
        // Each quantity change recomputes the cost as BigDecimalUtils.mul(quantity, buys_coin, 0)
        // unless StringUtils.isZero holds for either value. In that case the cost field is
        // emptied, so no stale total remains.
        mEtBuysNums.setTextChangedListener(new ClearEditText.OnTextChangeListener() {
            @Override
            public void onChanged(String text) {
                if (!StringUtils.isZero(text) && !StringUtils.isZero(buys_coin)) {
                    mEtBuysCoin.setValue(BigDecimalUtils.mul(text, buys_coin, 0));
                } else {
                    mEtBuysCoin.setValue("");
                }
            }
        });
        // Set after the listener is attached, so if setValue reports the change, the cost of one
        // unit shows as soon as the dialog opens.
        mEtBuysNums.setValue("1");
        return this;
    }

    /**
     * root_view has no case in the switch, so tapping it only hides the keyboard.
     */
    @OnClick({R.id.root_view, R.id.iv_home_back, R.id.tv_buys_baby})
    public void onViewClicked(View view) {
        KeyboardTool.getInstance(mContext).hideKeyboard(mEtBuysNums);
        switch (view.getId()) {
            case R.id.iv_home_back:
                dismiss();
                break;
            case R.id.tv_buys_baby:
                // An empty quantity animates the field and shows a toast, and no request is sent.
                if (StringUtils.isNull(mEtBuysNums.getValue())) {
                    AnimHelper.doMoveHorizontal(mEtBuysNums, 10, 500);
                    showToast("请输入牛宝宝数量");
                    return;
                }
                initBuysBabyData();
                break;
        }
    }

    /*
     * 确定领养牛宝宝
     * */
    private void initBuysBabyData() {
        String url = Constant.URL + "/user/buyCowBaby";
        Map<String, String> paras = new HashMap<>();
        // An empty token is sent when appToken is not stored.
        paras.put("token", SPUtils.getString(mContext, "appToken", ""));
        paras.put("num", mEtBuysNums.getValue());
        showLoading(mContext.getResources().getString(R.string.is_loading));
        OkDroid.getInstance()
                .post()
                .url(url)
                .params(paras)
                .tag(this)
                .enqueue(new GsonResHandler<HomeBaseBean>() {
                    @Override
                    public void onSuccess(int statusCode, HomeBaseBean homeBaseBean) {
                        // A reply that arrives after the dialog has closed is dropped.
                        if (BuysBabyDialog.this == null || !BuysBabyDialog.this.isShowing()) {
                            return;
                        }
                        // Code 1 closes the dialog. With null data, the message is shown as
                        // success and mListener receives the typed quantity, while non-null data
                        // leads to hintLoading instead. Any other code shows the server message as
                        // an error.
                        if (homeBaseBean.getCode() == 1) {
                            dismiss();
                            if (homeBaseBean.getData() == null) {
                                showSuccess(homeBaseBean.getMsg());
                                if (mListener != null) {
                                    mListener.onResult(mEtBuysNums.getValue());
                                }
                            } else {
                                hintLoading();
                                homeBaseBean.getData().getError_code();
                            }
                        } else {
                            showError(homeBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String failInfo) {
                        if (BuysBabyDialog.this == null || !BuysBabyDialog.this.isShowing()) {
                            return;
                        }
                        // Status 401 (unauthorized) calls showLogin, and every other failure shows
                        // failInfo.
                        if (statusCode == 401) {
                            showLogin();
                        } else {
                            showError(failInfo);
                        }
                    }
                });
    }
}
