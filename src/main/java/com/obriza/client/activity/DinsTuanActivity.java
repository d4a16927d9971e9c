/*
 * Shows one order's detail screen. initData posts to the equityOrder endpoint with an empty
 * parameter map, and the success callback fills the address, shipping, goods and order views from
 * the response while storing its DataBean in mDataBean. onViewClicked reads mDataBean to open the
 * shipment or invoice screens, and copies the tracking or order number from the text views already
 * filled. Base-class helpers switch the page between loading, content, login and error states.
 * initDinsShouData posts a confirm-received request, and on success clears mDataBean and calls
 * initData to reload the page.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.DinsTuanBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单详情
 */
public class DinsTuanActivity extends BaseActivity {


    @BindView(R.id.tv_look_name)
    TextView mTvLookName;
    @BindView(R.id.tv_look_code)
    TextView mTvLookCode;
    @BindView(R.id.tv_addr_area)
    TextView mTvAddrArea;
    @BindView(R.id.tv_addr_addr)
    TextView mTvAddrAddr;
    @BindView(R.id.tv_addr_name)
    TextView mTvAddrName;
    @BindView(R.id.tv_addr_mobi)
    TextView mTvAddrMobi;
    @BindView(R.id.tv_dins_code)
    TextView mTvDinsCode;
    @BindView(R.id.tv_dins_time)
    TextView mTvDinsTime;
    @BindView(R.id.tv_dins_coin)
    TextView mTvDinsCoin;
    @BindView(R.id.tv_dins_type)
    TextView mTvDinsType;
    @BindView(R.id.tv_dins_tim1)
    TextView mTvDinsTim1;

    /**
     * Set by the equityOrder success callback and read by the tracking-row and invoice click
     * branches, so those branches expect a load with code 200 and non-null data to have finished
     * first.
     */
    private DinsTuanBean.DataBean mDataBean;

    @Override
    protected int initLayout() {
        return R.layout.activity_dins_tuan;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The loading state goes up before initData sends the request, so the body stays covered
        // until a callback chooses content, login or error.
        showLoadingBody();
        setBaseMain("订单详情");
    }

    @Override
    protected void initData() {
        super.initData();

        initDinsTuanData();
    }

    /**
     * Posts an empty JSON parameter map tagged with this activity. A response with code 200 and
     * non-null data renders the order, code 501 or 508 shows the login body, and any other code or
     * a transport failure shows the error body.
     */
    private void initDinsTuanData() {

        String url = Constant.URL + "app/homePage/equityOrder";
        Map<String, String> params = new HashMap<>();

        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<DinsTuanBean>() {
                    @Override
                    public void onSuccess(int statusCode, DinsTuanBean response) {

                        // Callbacks can arrive after the user has left the screen; returning here
                        // keeps a finishing activity's views from being touched.
                        if (isFinishing()) return;

                        if (response.getCode() == 200 && response.getData() != null) {

                            showSuccessBody();
                            DinsTuanBean.DataBean bean = response.getData();
                            mDataBean = bean;
                            // Address, express, amount, time and order-number fields come from
                            // this nested object, while region names, image, goods name, pay type
                            // and invoice state come from the outer bean.
                            DinsTuanBean.DataBean.AddrBean addrBean = bean.getData();

                            if (addrBean != null) {
                                // Province, city and area are joined with no separator, so "A",
                                // "B" and "C" show as "ABC".
                                mTvAddrArea.setText(String.format("%s%s%s", bean.getProvinceName(), bean.getCityName(), bean.getAreaName()));
                                mTvAddrAddr.setText(addrBean.getAddress());
                                mTvAddrName.setText(addrBean.getName());
                                mTvAddrMobi.setText(addrBean.getPhone());
                            }

                            // The tracking row is hidden when the nested object is missing or its
                            // express number is empty, which keeps the tracking click, since it
                            // reads getData(), away from orders without shipment data.
                            if (addrBean == null || StringUtils.isNull(addrBean.getExpressNumber())) {
                                findViewById(R.id.ll_dins_look).setVisibility(View.GONE);
                            } else {
                                findViewById(R.id.ll_dins_look).setVisibility(View.VISIBLE);
                                mTvLookName.setText(addrBean.getExpressName());
                                mTvLookCode.setText(addrBean.getExpressNumber());
                            }

                            GlideUtils.loadWithDefult(bean.getImg(), (ImageView) findViewById(R.id.iv_good_logo));
                            ((TextView) findViewById(R.id.tv_good_name)).setText(bean.getGoodsName());
                            if (addrBean != null) {
                                ((TextView) findViewById(R.id.tv_good_coin)).setText(addrBean.getOrderAmount());

                                mTvDinsCode.setText(addrBean.getOrderNo());
                                mTvDinsTime.setText(addrBean.getCreateTime());
                                // The amount gets a currency sign in front, so "12.50" shows as
                                // "￥12.50", while tv_good_coin above shows the same raw amount
                                // without it.
                                mTvDinsCoin.setText(String.format("%s%s", "￥", addrBean.getOrderAmount()));
                                mTvDinsTim1.setText(addrBean.getCreateTime());
                            }
                            mTvDinsType.setText(bean.getPayType());

                            // The invoice button is hidden on every successful load. Its label is
                            // still set below from invoice state 0 versus any other value, the
                            // same split onViewClicked uses to pick a screen.
                            findViewById(R.id.tv_piao_done).setVisibility(View.GONE);

                            if (mDataBean.getInvoiceState() == 0) {
                                ((TextView) findViewById(R.id.tv_piao_done)).setText("申请开票");
                            } else {
                                ((TextView) findViewById(R.id.tv_piao_done)).setText("开票进度");
                            }

                        } else if (response.getCode() == 501 || response.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String msg) {

                        if (isFinishing()) return;

                        showErrorBody();
                    }
                });
    }

    /**
     * One handler serves the four views wired in DinsTuanActivity_ViewBinding and branches on the
     * clicked view's id.
     */
    @OnClick({R.id.ll_dins_look, R.id.tv_look_copy, R.id.tv_dins_copy, R.id.tv_piao_done})
    public void onViewClicked(View view) {

        Bundle bundle;

        switch (view.getId()) {

            case R.id.ll_dins_look:

                bundle = new Bundle();
                // The express name and number go to DinsLokeActivity under the keys "name" and
                // "code".
                bundle.putString("name", mDataBean.getData().getExpressName());
                bundle.putString("code", mDataBean.getData().getExpressNumber());
                ActivityUtils.launchActivity(mContext, DinsLokeActivity.class, bundle);

                break;
            case R.id.tv_look_copy:

                // A label prefix is stripped so only the number is copied; an empty result copies
                // nothing.
                String expressNumber = mTvLookCode.getText().toString().replace("单号：", "");
                if (!StringUtils.isNull(expressNumber)) {
                    CommonUtils.copyText(mContext, expressNumber);
                }

                break;
            case R.id.tv_dins_copy:

                // The order number is read back from the text view, so nothing is copied until a
                // load has filled it.
                String orderNo = mTvDinsCode.getText().toString();
                if (!StringUtils.isNull(orderNo)) {
                    CommonUtils.copyText(mContext, orderNo);
                }

                break;
            case R.id.tv_piao_done:

                bundle = new Bundle();
                // Sends the nested order id with type "6". Invoice state 0 opens PiaoInfoActivity,
                // and any other state opens PiaoSuccActivity.
                bundle.putString("id", mDataBean.getData().getId());
                bundle.putString("type", "6");

                if (mDataBean.getInvoiceState() == 0) {
                    ActivityUtils.launchActivity(mContext, PiaoInfoActivity.class, bundle);
                } else {
                    ActivityUtils.launchActivity(mContext, PiaoSuccActivity.class, bundle);
                }

                break;
        }
    }

    /**
     * Posts orderItemId to the confirm-received endpoint behind a loading dialog. On code 200 it
     * hides the dialog, shows a success message, clears mDataBean and calls initData, which
     * reloads the order. Codes 501 and 508 bring up the login prompt, and other codes or failures
     * show the message.
     */
    private void initDinsShouData(String orderItemId) {

        String url = Constant.URL + "app/jdvop/order/confirmreceived";
        Map<String, String> params = new HashMap<>();
        params.put("orderItemId", orderItemId);
        showLoading(getResources().getString(R.string.is_loading));

        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<BaseBean>() {
                    @Override
                    public void onSuccess(int statusCode, BaseBean response) {

                        if (isFinishing()) return;

                        if (response.getCode() == 200) {

                            hintLoading();
                            showSuccess("确认成功");
                            mDataBean = null;
                            initData();
                        } else if (response.getCode() == 501 || response.getCode() == 508) {
                            showLogin();
                        } else {
                            showError(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String msg) {

                        if (isFinishing()) return;

                        showError(msg);
                    }
                });
    }

}
