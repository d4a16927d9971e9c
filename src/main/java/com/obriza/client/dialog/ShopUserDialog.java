/*
 * Shows a bid form for one shop item and posts it to the shop/upAuction endpoint. build stores the
 * item, shows its two milk balances and sets up a two-tab selector. The tab choice decides both
 * which balance the label shows and which milk_type the request sends. The submit button checks
 * the quantity and the payment password, then sends the request asynchronously. On a success code
 * the dialog closes and the superclass listener gets the server message; otherwise an error or
 * login prompt is shown. build must run before any submit, because the request reads the item id
 * that build stores.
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
import com.obriza.client.bean.ShopInfoBean2;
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

public class ShopUserDialog extends BaseDialog {
    @BindView(R.id.et_haha_nums)
    ClearEditText mEtHahaNums;
    @BindView(R.id.et_haha_pass)
    ClearEditText mEtHahaPass;
    @BindView(R.id.tl_mark_tabs)
    SegmentTabLayout mTlMarkTabs;
    @BindView(R.id.tv_haha_nums)
    TextView mTvHahaNums;
    /*页面传递参数*/
    private String mShopCode;
    /**
     * Tab order matters: index 0 is the first title and sends milk_type "1", and index 1 sends
     * "2".
     */
    private String[] mTitles = {"成品奶", "母乳奶"};
    private ShopInfoBean2.DataBean mDataBean;

    public ShopUserDialog(Context mContext) {
        super(mContext);
    }

    @Override
    protected void initView(View view) {
        mEtHahaNums.setClearIconDismiss(true);
        mEtHahaPass.setClearIconDismiss(true);
        /*出价只允许整数*/
        mEtHahaNums.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(0)});
    }

    /**
     * Uses the bound views, so they must exist before this is called. It stores the item id that
     * is later sent as goods_id, and returns this for chaining.
     */
    public ShopUserDialog build(ShopInfoBean2.DataBean dataBean) {
        this.mDataBean = dataBean;
        this.mShopCode = dataBean.getId();
        // Both balances are rounded once here and captured by the tab listener, so the label stays
        // fixed until build is called again with fresh data.
        String haha_coin = BigDecimalUtils.round(dataBean.getFinished_milk(), 0);//成品奶
        String haha_nums = BigDecimalUtils.round(dataBean.getBreast_milk(), 0);//母乳奶

        // The starting label matches what case 0 below shows.
        mTvHahaNums.setText(String.format("%s%s%s", "成品奶余额：", haha_coin, "袋"));
        mTlMarkTabs.setTabData(mTitles);
        // A tab switch only changes the label; the selected index is read again from the layout
        // when the form is submitted.
        mTlMarkTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                /*判断显示*/
                switch (position) {
                    case 0:
                        mTvHahaNums.setText(String.format("%s%s%s", "成品奶余额：", haha_coin, "袋"));
                        break;
                    // Position 1 shows the second balance; any other position leaves the label as
                    // it was.
                    case 1:
                        mTvHahaNums.setText(String.format("%s%s%s", "母乳奶余额：", haha_nums, "袋"));
                        break;
                }
            }

            // Tapping the tab that is already selected does nothing.
            @Override
            public void onTabReselect(int position) {
            }
        });
        return this;
    }

    @OnClick({R.id.tv_haha_syst, R.id.iv_home_back, R.id.root_view})
    public void onViewClicked(View view) {
        // The keyboard is hidden on every bound click. This includes the background root_view,
        // which has no case below and so does nothing else.
        KeyboardTool.getInstance(mContext).hideKeyboard(mEtHahaNums);
        switch (view.getId()) {
            case R.id.iv_home_back:
                dismiss();
                break;
            case R.id.tv_haha_syst:
                // Quantity is checked before the password, so with both empty only the quantity
                // field shakes and shows its toast; submission stops at the first empty field.
                if (StringUtils.isNull(mEtHahaNums.getValue())) {
                    AnimHelper.doMoveHorizontal(mEtHahaNums, 10, 500);
                    showToast("请输入出价数量");
                    return;
                }
                if (StringUtils.isNull(mEtHahaPass.getValue())) {
                    AnimHelper.doMoveHorizontal(mEtHahaPass, 10, 500);
                    showToast("请输入支付密码");
                    return;
                }
                //请求上传
                initShopUserData();
                break;
        }
    }

    /**
     * 接口请求
     */
    private void initShopUserData() {
        /*创建接口*/
        String url = Constant.URL + "/shop/upAuction";
        /*关键参数*/
        Map<String, String> params = new HashMap<>();
        // The token is read from shared preferences under the key appToken.
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("goods_id", mShopCode);
        // Price is sent as the raw typed text, with no conversion here.
        params.put("price", mEtHahaNums.getValue());
        params.put("pay_password", mEtHahaPass.getValue());
        // Reads the tab at submit time: tab 0 sends "1", tab 1 sends "2".
        params.put("milk_type", mTlMarkTabs.getCurrentTab() == 0 ? "1" : "2");
        /*创建窗口*/
        showLoading(mContext.getResources().getString(R.string.is_loading));
        /*申请请求*/
        OkDroid.getInstance().post().url(url).params(params).tag(this).enqueue(new GsonResHandler<BaseBean>() {
            @Override
            public void onSuccess(int statusCode, BaseBean baseBean) {
                if (ShopUserDialog.this != null) {
                    // Results are ignored once the dialog is no longer showing, so a response that
                    // arrives after the user closed it changes nothing on screen.
                    if (isShowing()) {
                        // Only code 1 counts as success. Any other code shows the server's message
                        // as an error and leaves the dialog open for another try.
                        if (baseBean.getCode() == 1) {
                            /*请求成功*/
                            ShopUserDialog.this.dismiss();
                            // Dismiss comes first, then the success toast and the listener
                            // callback, both using the same server message.
                            showSuccess(baseBean.getMsg());
                            /*数据回调*/
                            if (mListener != null) {
                                mListener.onResult(baseBean.getMsg());
                            }
                        } else {
                            showError(baseBean.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailed(int statusCode, String message) {
                if (ShopUserDialog.this != null) {
                    if (isShowing()) {
                        // HTTP 401 sends the user to log in instead of showing the message.
                        if (statusCode == 401) {
                            showLogin();
                        } else {
                            showError(message);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_shop_user;
    }
}
