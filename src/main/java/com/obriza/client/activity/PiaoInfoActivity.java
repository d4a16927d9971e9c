/*
 * Shows an invoice-title form in two modes, picked by whether the launching intent carries an "id"
 * extra. Without an id, the form adds a new title through the save endpoint. With an id, it first
 * loads invoice info for that id and then submits an invoice application. The two tabs set
 * mPiaoType ("2" for tab 0, "1" for tab 1) and show or hide the company-only rows; in apply mode
 * each tab switch reloads the info for the new type. Both submit paths read mPiaoType, mPiaoCate
 * and the field values. Replies that arrive while the activity is finishing are dropped, and codes
 * 501 or 508 lead to login.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.PiaoInfoBean;
import com.obriza.client.bean.TabEntity;
import com.obriza.client.dialog.MessageDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the bound views plus three pieces of state: the selected type, the selected content choice
 * and the last loaded info.
 */
public class PiaoInfoActivity extends BaseActivity {
    @BindView(R.id.tv_piao_coin)
    TextView mTvPiaoCoin;
    @BindView(R.id.tv_piao_ming)
    TextView mTvPiaoMing;
    @BindView(R.id.tv_piao_cate)
    TextView mTvPiaoCate;
    @BindView(R.id.et_piao_name)
    ClearEditText mEtPiaoName;
    @BindView(R.id.et_piao_code)
    ClearEditText mEtPiaoCode;
    @BindView(R.id.cb_piao_main)
    CheckBox mCbPiaoMain;
    @BindView(R.id.et_piao_dans)
    ClearEditText mEtPiaoDans;
    @BindView(R.id.et_piao_bank)
    ClearEditText mEtPiaoBank;
    @BindView(R.id.et_piao_nums)
    ClearEditText mEtPiaoNums;
    @BindView(R.id.et_piao_memo)
    ClearEditText mEtPiaoMemo;
    @BindView(R.id.et_piao_mobi)
    ClearEditText mEtPiaoMobi;
    @BindView(R.id.et_piao_mail)
    ClearEditText mEtPiaoMail;
    @BindView(R.id.tl_main_tabs)
    CommonTabLayout mTlMainTabs;
    /*Tablayout标题*/
    private String[] mTitles = {"个人", "企业"};
    /**
     * Invoice type sent to every endpoint: "2" while tab 0 is selected and "1" for tab 1. Its
     * start value matches the tab-0 layout that initListener sets up.
     */
    private String mPiaoType = "2";
    /**
     * Content choice, sent as invoiceContent when saving and as qdbz when applying. It is "1" when
     * tv_piao_ming is highlighted and "0" when tv_piao_cate is, and a loaded invoiceContent of 0
     * or 1 overwrites it.
     */
    private String mPiaoCate = "1";
    /**
     * Set only after an info reply with code 200 and non-null data; initPiaoShenData reads its
     * amount, so apply mode depends on a successful load first.
     */
    private PiaoInfoBean.DataBean mDataBean;

    @Override
    protected int initLayout() {
        return R.layout.activity_piao_info;
    }

    @Override
    protected void initView(Bundle mBundle) {
        // Starts in the loading state. Add mode switches to the content at once because nothing is
        // fetched. Apply mode stays loading until initPiaoInfoData gets a reply.
        showLoadingBody();
        if (getIntent().getStringExtra("id") == null) {
            showSuccessBody();
            setBaseMain("添加抬头");
            // The amount row only has something to show once info is loaded, so it is visible in
            // apply mode alone.
            findViewById(R.id.ll_piao_coin).setVisibility(View.GONE);
        } else {
            setBaseMain("申请发票");
            findViewById(R.id.ll_piao_coin).setVisibility(View.VISIBLE);
        }
        initListener();
    }

    private void initListener() {
        // One tab entry per title, with 0 for both icon resources, so the tab count follows
        // mTitles.
        ArrayList<CustomTabEntity> mTab = new ArrayList<>();
        for (int mLoop = 0; mLoop < mTitles.length; mLoop++) {
            mTab.add(new TabEntity(mTitles[mLoop], 0, 0));
        }
        mTlMainTabs.setTabData(mTab);
        // These five views start hidden to match tab 0 and mPiaoType "2"; only tab 1 shows them.
        findViewById(R.id.ll_piao_code).setVisibility(View.GONE);
        findViewById(R.id.ll_piao_dans).setVisibility(View.GONE);
        findViewById(R.id.ll_piao_bank).setVisibility(View.GONE);
        findViewById(R.id.ll_piao_nums).setVisibility(View.GONE);
        findViewById(R.id.tv_piao_zeng).setVisibility(View.GONE);
        mTlMainTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Position 0 hides the company rows and sets type "2"; any other position (here
                // only 1) shows them and sets type "1".
                if (position == 0) {
                    mPiaoType = "2";
                    findViewById(R.id.ll_piao_code).setVisibility(View.GONE);
                    findViewById(R.id.ll_piao_dans).setVisibility(View.GONE);
                    findViewById(R.id.ll_piao_bank).setVisibility(View.GONE);
                    findViewById(R.id.ll_piao_nums).setVisibility(View.GONE);
                    findViewById(R.id.tv_piao_zeng).setVisibility(View.GONE);
                } else {
                    mPiaoType = "1";
                    findViewById(R.id.ll_piao_code).setVisibility(View.VISIBLE);
                    findViewById(R.id.ll_piao_dans).setVisibility(View.VISIBLE);
                    findViewById(R.id.ll_piao_bank).setVisibility(View.VISIBLE);
                    findViewById(R.id.ll_piao_nums).setVisibility(View.VISIBLE);
                    findViewById(R.id.tv_piao_zeng).setVisibility(View.VISIBLE);
                }
                // The info request includes invoiceType, so in apply mode a tab switch fetches
                // again and the fields refill for the new type. In add mode the typed values are
                // kept.
                if (getIntent().getStringExtra("id") != null) {
                    initPiaoInfoData();
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Only apply mode has a record to load; add mode starts from an empty form.
        if (getIntent().getStringExtra("id") != null) {
            initPiaoInfoData();
        }
    }

    /**
     * Posts the id extra, the "type" extra as sourceType and the current mPiaoType. On success it
     * fills the amount, the content toggle, every text field and the default checkbox.
     */
    private void initPiaoInfoData() {
        String mUrl = Constant.URL + "app/UserInvoice/info";
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("id", getIntent().getStringExtra("id"));
        mParams.put("sourceType", getIntent().getStringExtra("type"));
        mParams.put("invoiceType", mPiaoType);
        OkDroid.getInstance().post().url(mUrl)
                .jsonParams(mParams).tag(PiaoInfoActivity.this)
                .enqueue(new GsonResHandler<PiaoInfoBean>() {
                    @Override
                    public void onSuccess(int i, PiaoInfoBean mPiaoInfoBean) {
                        // A finishing activity gets no view updates from a late reply.
                        if (PiaoInfoActivity.this.isFinishing()) {
                            return;
                        }
                        // Both a 200 code and non-null data are needed; a 200 reply without data
                        // falls through to the error body.
                        if (mPiaoInfoBean.getCode() == 200 && mPiaoInfoBean.getData() != null) {
                            showSuccessBody();
                            PiaoInfoBean.DataBean mDataBean = mPiaoInfoBean.getData();
                            PiaoInfoActivity.this.mDataBean = mDataBean;
                            // Appends the yuan suffix to the amount, e.g. a getXmje of 100 shows
                            // as "100元".
                            mTvPiaoCoin.setText(String.format("%s%s", mDataBean.getXmje(), "元"));
                            // Uses the same styling as the two toggle clicks: 0 highlights
                            // tv_piao_cate, 1 highlights tv_piao_ming. Any other value leaves
                            // mPiaoCate and the styling as they were.
                            switch (mDataBean.getInvoiceContent()) {
                                case 0:
                                    mPiaoCate = "0";
                                    mTvPiaoMing.setBackgroundResource(R.drawable.shape_logs_mobi);
                                    mTvPiaoCate.setBackgroundResource(R.drawable.shape_logs_send);
                                    mTvPiaoMing.setTextColor(mContext.getResources().getColor(R.color.color_black));
                                    mTvPiaoCate.setTextColor(mContext.getResources().getColor(R.color.color_green));
                                    break;
                                case 1:
                                    mPiaoCate = "1";
                                    mTvPiaoMing.setBackgroundResource(R.drawable.shape_logs_send);
                                    mTvPiaoCate.setBackgroundResource(R.drawable.shape_logs_mobi);
                                    mTvPiaoMing.setTextColor(mContext.getResources().getColor(R.color.color_green));
                                    mTvPiaoCate.setTextColor(mContext.getResources().getColor(R.color.color_black));
                                    break;
                            }
                            // Every field is filled, including the company rows that stay hidden
                            // on tab 0, so switching tabs afterwards shows values that are already
                            // loaded.
                            mEtPiaoName.setValue(mDataBean.getInvoiceLook());
                            mEtPiaoCode.setValue(mDataBean.getDutyParagraph());
                            mEtPiaoDans.setValue(mDataBean.getInvoiceAddress());
                            mEtPiaoBank.setValue(mDataBean.getInvoiceBank());
                            mEtPiaoNums.setValue(mDataBean.getInvoiceBankAccount());
                            mEtPiaoMemo.setValue(mDataBean.getMemo());
                            mEtPiaoMobi.setValue(mDataBean.getInvoicePhone());
                            mEtPiaoMail.setValue(mDataBean.getInvoiceEmail());
                            /*1:默认，0：非默认*/
                            mCbPiaoMain.setChecked(mDataBean.getIsDefault() == 1);
                        } else if (mPiaoInfoBean.getCode() == 501 || mPiaoInfoBean.getCode() == 508) {
                            // Codes 501 and 508 switch to the login body instead of the error
                            // body.
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int i, String s) {
                        if (PiaoInfoActivity.this.isFinishing()) {
                            return;
                        }
                        // A transport failure shows the error body, the same as an unexpected
                        // code.
                        showErrorBody();
                    }
                });
    }

    /**
     * Handles the two content toggles, the info label for the special invoice, and the submit
     * button.
     */
    @OnClick({R.id.tv_piao_ming, R.id.tv_piao_cate, R.id.tv_piao_zeng, R.id.tv_piao_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Highlights tv_piao_ming (green text) and resets tv_piao_cate (black text); mPiaoCate
            // becomes "1".
            case R.id.tv_piao_ming:
                mPiaoCate = "1";
                mTvPiaoMing.setBackgroundResource(R.drawable.shape_logs_send);
                mTvPiaoCate.setBackgroundResource(R.drawable.shape_logs_mobi);
                mTvPiaoMing.setTextColor(mContext.getResources().getColor(R.color.color_green));
                mTvPiaoCate.setTextColor(mContext.getResources().getColor(R.color.color_black));
                break;
            case R.id.tv_piao_cate:
                // The mirror of the case above: tv_piao_cate is highlighted and mPiaoCate becomes
                // "0".
                mPiaoCate = "0";
                mTvPiaoMing.setBackgroundResource(R.drawable.shape_logs_mobi);
                mTvPiaoCate.setBackgroundResource(R.drawable.shape_logs_send);
                mTvPiaoMing.setTextColor(mContext.getResources().getColor(R.color.color_black));
                mTvPiaoCate.setTextColor(mContext.getResources().getColor(R.color.color_green));
                break;
            case R.id.tv_piao_zeng:
                // Shows the message with empty second and third arguments and true as the fourth.
                // The item listener is left empty.
                final MessageDialog mMessageDialog = new MessageDialog(mContext);
                mMessageDialog.build("增值税专用发票，如需开据专票，请联系平台客服！",
                        "", "", true);
                mMessageDialog.setListener(new MessageDialog.OnItemListener() {
                            @Override
                            public void onItem(int position) {

                            }
                        }).show();
                break;
            case R.id.tv_piao_done:
                // Checks run in this order: name, tax code (tab 1 only), phone, email. The first
                // empty field shows its own hint as the error and stops the submit.
                if (StringUtils.isNull(mEtPiaoName.getValue())) {
                    showError(mEtPiaoName.getHint().toString());
                    return;
                }
                // Checks the tab directly. Tab 1 is also the state in which mPiaoType is "1" and
                // the code row is visible.
                if (mTlMainTabs.getCurrentTab() == 1 && StringUtils.isNull(mEtPiaoCode.getValue())) {
                    showError(mEtPiaoCode.getHint().toString());
                    return;
                }
                if (StringUtils.isNull(mEtPiaoMobi.getValue())) {
                    showError(mEtPiaoMobi.getHint().toString());
                    return;
                }
                if (StringUtils.isNull(mEtPiaoMail.getValue())) {
                    showError(mEtPiaoMail.getHint().toString());
                    return;
                }
                // The same id test as in initView picks the endpoint: save a new title, or apply
                // for an invoice.
                if (getIntent().getStringExtra("id") == null) {
                    initPiaoAddsData();
                } else {
                    initPiaoShenData();
                }
                break;
        }
    }

    /**
     * Sends every field, including the company rows hidden on tab 0. The checkbox is sent as the
     * string "1" or "0".
     */
    private void initPiaoAddsData() {
        String mUrl = Constant.URL + "app/UserInvoice/save";
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("invoiceType", mPiaoType);
        mParams.put("invoiceContent", mPiaoCate);
        mParams.put("invoiceLook", mEtPiaoName.getValue());
        mParams.put("dutyParagraph", mEtPiaoCode.getValue());
        mParams.put("invoiceAddress", mEtPiaoDans.getValue());
        mParams.put("invoiceBank", mEtPiaoBank.getValue());
        mParams.put("invoiceBankAccount", mEtPiaoNums.getValue());
        mParams.put("memo", mEtPiaoMemo.getValue());
        mParams.put("invoicePhone", mEtPiaoMobi.getValue());
        mParams.put("invoiceEmail", mEtPiaoMail.getValue());
        mParams.put("isDefault", mCbPiaoMain.isChecked() ? "1" : "0");
        // The loading indicator is dismissed by hintLoading on the 200 path before the activity
        // finishes.
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance().post().url(mUrl)
                .jsonParams(mParams).tag(PiaoInfoActivity.this)
                .enqueue(new GsonResHandler<BaseBean>() {
                    @Override
                    public void onSuccess(int i, BaseBean mBaseBean) {
                        if (PiaoInfoActivity.this.isFinishing()) {
                            return;
                        }
                        // On a 200 reply the activity shows a toast and closes itself. Codes 501
                        // and 508 go to login; any other code shows the server message.
                        if (mBaseBean.getCode() == 200) {
                            hintLoading();
                            showToast("添加抬头成功");
                            finish();
                        } else if (mBaseBean.getCode() == 501 || mBaseBean.getCode() == 508) {
                            showLogin();
                        } else {
                            showError(mBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int i, String msg) {
                        if (PiaoInfoActivity.this.isFinishing()) {
                            return;
                        }
                        showError(msg);
                    }
                });
    }

    /**
     * Maps the form onto the application keys. The intent id becomes sourceDataId, the amount
     * comes from mDataBean, and fplxdm is always "026".
     */
    private void initPiaoShenData() {
        String mUrl = Constant.URL + "app/UserInvoice/invoiceApply";
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("sourceDataId", getIntent().getStringExtra("id"));
        mParams.put("sourceType", getIntent().getStringExtra("type"));
        mParams.put("invoiceType", mPiaoType);
        mParams.put("qdbz", mPiaoCate);
        mParams.put("fplxdm", "026");
        // mDataBean must already hold a loaded record here; an apply submit before a successful
        // info load has no amount to send.
        mParams.put("jshj", mDataBean.getXmje());
        mParams.put("gmfMc", mEtPiaoName.getValue());
        mParams.put("gmfNsrsbh", mEtPiaoCode.getValue());
        mParams.put("gmfDzdh", mEtPiaoDans.getValue());
        mParams.put("gmfYhzh", mEtPiaoNums.getValue());
        mParams.put("bz", mEtPiaoMemo.getValue());
        mParams.put("gmfSjh", mEtPiaoMobi.getValue());
        mParams.put("gmfDzyx", mEtPiaoMail.getValue());
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance().post().url(mUrl)
                .jsonParams(mParams).tag(PiaoInfoActivity.this)
                .enqueue(new GsonResHandler<BaseBean>() {
                    @Override
                    public void onSuccess(int i, BaseBean mBaseBean) {
                        if (PiaoInfoActivity.this.isFinishing()) {
                            return;
                        }
                        // The same outcome handling as the save call, with a different success
                        // toast.
                        if (mBaseBean.getCode() == 200) {
                            hintLoading();
                            showToast("申请发票成功");
                            finish();
                        } else if (mBaseBean.getCode() == 501 || mBaseBean.getCode() == 508) {
                            showLogin();
                        } else {
                            showError(mBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int i, String msg) {
                        if (PiaoInfoActivity.this.isFinishing()) {
                            return;
                        }
                        showError(msg);
                    }
                });
    }
}
