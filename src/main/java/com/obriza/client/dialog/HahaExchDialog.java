/*
 * Dialog that exchanges a whole-number quantity, posting the type given to build together with the
 * quantity to Constant.URL + "/user/milkToMoney". build stores the type, sets the fee tip and
 * available label, sets up two tabs, and adds a text listener that fills the second field with
 * twice the entered quantity. While the second tab is selected the submit button is disabled, so
 * the request cannot be sent. mHahaType links build to the request, so build must run before a
 * submit.
 */
package com.obriza.client.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.obriza.client.R;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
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

public class HahaExchDialog extends BaseDialog {

    @BindView(R.id.tl_mark_tabs)
    SegmentTabLayout mTlMarkTabs;
    @BindView(R.id.tv_haha_tips)
    TextView mTvHahaTips;
    @BindView(R.id.tv_haha_nums)
    TextView mTvHahaNums;
    @BindView(R.id.et_haha_nums)
    ClearEditText mEtHahaNums;
    @BindView(R.id.et_haha_coin)
    ClearEditText mEtHahaCoin;
    @BindView(R.id.tv_haha_exch)
    TextView mTvHahaExch;

    /**
     * Tab labels in display order; positions 0 and 1 match the two cases in onTabSelect.
     */
    private String[] mTitles = {"兑换哈哈积分", "兑换购物积分"};
    /**
     * Set by build and sent unchanged as the type parameter; null until build runs.
     */
    private String mHahaType;

    public HahaExchDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView(View view) {
        mEtHahaCoin.setClearIconDismiss(true);
        mEtHahaNums.setClearIconDismiss(true);
        // The computed field's filter allows 2 digits and the quantity field's allows 0, matching
        // the scale passed to the multiplication below.
        mEtHahaCoin.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});
        mEtHahaNums.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(0)});
    }

    public HahaExchDialog build(String haha_type, String nums) {
        this.mHahaType = haha_type;
        // Only "1" and "2" set a tip; any other type leaves the tip as the layout has it. A null
        // type throws here, because a switch on a String calls hashCode.
        switch (this.mHahaType) {
            case "1":
                mTvHahaTips.setText("成品奶兑换积分会收取5%手续费。");
                break;
            case "2":
                mTvHahaTips.setText("母乳奶兑换积分会收取1%手续费。");
                break;
        }
        // For example nums "5" gives "可兑换：5袋".
        mTvHahaNums.setText(String.format("%s%s%s", "可兑换：", nums, "袋"));
        mTlMarkTabs.setTabData(mTitles);
        mTlMarkTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Position 0 enables the button with the exchange label; position 1 disables it,
                // so a disabled tv_haha_exch delivers no click to onViewClicked.
                switch (position) {
                    case 0:
                        mTvHahaExch.setText("立即兑换");
                        mTvHahaExch.setEnabled(true);
                        break;
                    case 1:
                        mTvHahaExch.setText("敬请期待");
                        mTvHahaExch.setEnabled(false);
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mEtHahaNums.setTextChangedListener(new ClearEditText.OnTextChangeListener() {
            @Override
            public void onChanged(String charSequence) {
                // Every edit recomputes the second field: a quantity that isZero does not flag is
                // multiplied by 2 through BigDecimalUtils.mul with 2 as its last argument, so
                // entering 4 gives the product 8; otherwise the field is cleared.
                if (!StringUtils.isZero(charSequence) && !StringUtils.isZero("2")) {
                    String nums = BigDecimalUtils.mul(charSequence, "2", 2);
                    mEtHahaCoin.setValue(nums);
                } else {
                    mEtHahaCoin.setValue("");
                }
            }
        });
        return this;
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_haha_exch;
    }

    @OnClick({R.id.iv_home_back, R.id.tv_haha_exch, R.id.root_view})
    public void onViewClicked(View view) {
        // Every bound click hides the keyboard first, and a root_view tap does nothing more.
        KeyboardTool.getInstance(mContext).hideKeyboard(mEtHahaNums);
        switch (view.getId()) {
            case R.id.iv_home_back:
                dismiss();
                break;
            case R.id.tv_haha_exch:
                // Only the quantity is checked; the computed field is for display and is never
                // sent.
                if (StringUtils.isNull(mEtHahaNums.getValue())) {
                    AnimHelper.doMoveHorizontal(mEtHahaNums, 10, 500);
                    showToast("请输入兑换数量");
                    return;
                }
                initHahaExchData();
                break;
        }
    }

    private void initHahaExchData() {
        String url = Constant.URL + "/user/milkToMoney";
        Map params = new HashMap();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        // type is exactly what build received, and num is the raw quantity text.
        params.put("type", mHahaType);
        params.put("num", mEtHahaNums.getValue());
        showLoading(mContext.getResources().getString(R.string.is_loading));
        OkDroid.getInstance().post().url(url).params(params).tag(this).enqueue(new GsonResHandler<BaseBean>() {
            @Override
            public void onSuccess(int status, BaseBean response) {
                // A late reply on a dismissed dialog is dropped; code 1 closes the dialog and
                // informs mListener, and any other code shows the server message.
                if (null != HahaExchDialog.this && HahaExchDialog.this.isShowing()) {
                    if (response.getCode() == 1) {
                        HahaExchDialog.this.dismiss();
                        HahaExchDialog.this.showSuccess(response.getMsg());
                        if (null != mListener) {
                            mListener.onResult(response.getMsg());
                        }
                    } else {
                        HahaExchDialog.this.showError(response.getMsg());
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (null != HahaExchDialog.this && HahaExchDialog.this.isShowing()) {
                    // HTTP 401 sends the user to login; other failures show msg.
                    if (code == 401) {
                        HahaExchDialog.this.showLogin();
                    } else {
                        HahaExchDialog.this.showError(msg);
                    }
                }
            }
        });
    }

}
