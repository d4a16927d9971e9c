/*
 * Shows a confirm-and-pay screen for one item whose id arrives as the intent extra "id". It loads
 * the item's image, name and price from the server, then collects a recipient name, phone, region
 * and street address. It then opens a payment dialog and, once that dialog yields an order number,
 * posts the purchase. mDataBean holds the loaded item and is read by both requests and the pay
 * button, while mPickData holds the last confirmed region. Server codes steer the flow: 200 shows
 * data or moves on, 422 opens the phone-edit screen, 501 or 508 ask for login, and anything else
 * shows an error.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.GoodPaysBean;
import com.obriza.client.bean.HuosCnfsBean;
import com.obriza.client.bean.QianPaysBean;
import com.obriza.client.dialog.GoodPaysDialog;
import com.obriza.client.dialog.MessageDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.picker.AddressBean;
import com.obriza.client.picker.OnPickerClickListener;
import com.obriza.client.picker.PickerData;
import com.obriza.client.picker.PickerView;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

public class HuosPaycActivity extends BaseActivity {

    @BindView(R.id.iv_qian_logo)
    ImageView mIvQianLogo;

    @BindView(R.id.tv_qian_name)
    TextView mTvQianName;

    @BindView(R.id.tv_qian_coin)
    TextView mTvQianCoin;

    @BindView(R.id.tv_qian_done)
    TextView mTvQianDone;

    @BindView(R.id.et_addr_name)
    ClearEditText mEtAddrName;

    @BindView(R.id.et_addr_mobi)
    ClearEditText mEtAddrMobi;

    @BindView(R.id.tv_addr_area)
    TextView mTvAddrArea;

    @BindView(R.id.et_addr_addr)
    ClearEditText mEtAddrAddr;

    /**
     * Region picker built once in initListener from the province, city and area lists; shown when
     * the area text is tapped.
     */
    private PickerView mPickView;
    /**
     * Item from the confirm request; stays null until a 200 response with data arrives, and the
     * pay flow reads its id, name and price.
     */
    private HuosCnfsBean.DataBean mDataBean;
    /**
     * Last region confirmed in the picker; while it is null, no region ids are sent with the
     * purchase.
     */
    private PickerData mPickData;

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseMain("提交订单");
        initListener();
    }

    private void initListener() {
        // AddressBean.getData runs before its three static lists are read, so the picker is built
        // from loaded data.
        AddressBean.getData(mContext);
        PickerData data = new PickerData();
        data.setFirstDatas(AddressBean.mShenBeen);
        data.setSecondDatas(AddressBean.mCityBeen);
        data.setThirdDatas(AddressBean.mAreaBeen);
        mPickView = new PickerView(HuosPaycActivity.this, data);
        mPickView.setOnPickerClickListener(new OnPickerClickListener() {
            @Override
            public void OnPickerClick(PickerData pickerData) {
            }
            @Override
            public void OnPickerConfirmClick(PickerData pickerData) {
                mPickData = pickerData;
                // Each picker text is split on '-' and only the part before the first dash is
                // shown; a text like "Name-12" shows "Name", while the part after the dash is
                // later sent as the region id.
                String mPro = mPickData.getFirstText().split("-")[0];
                String mCity = mPickData.getSecondText().split("-")[0];
                String mArea = mPickData.getThirdText().split("-")[0];
                mTvAddrArea.setText(String.format("%s %s %s", mPro, mCity, mArea));
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Skips the request once the item is loaded, so a repeated initData call does not fetch
        // again.
        if (mDataBean == null) {
            initHuosInfoData();
        }
    }

    private void initHuosInfoData() {

        String mUrl = Constant.URL + "app/avtivity/luckyBoxConfirmPay";

        Map<String, String> map = new HashMap<>();
        map.put("id", getIntent().getStringExtra("id"));

        OkDroid.getInstance().post().url(mUrl).jsonParams(map).tag(this)
                .enqueue(new GsonResHandler<HuosCnfsBean>() {

                    @Override
                    public void onSuccess(int code, HuosCnfsBean response) {

                        // Responses arriving after the screen began finishing are dropped, so
                        // views of a closing activity are not touched.
                        if (isFinishing()) return;

                        if (response.getCode() == 200 && response.getData() != null) {

                            showSuccessBody();

                            HuosCnfsBean.DataBean data = response.getData();
                            mDataBean = data;

                            GlideUtils.loadWithDefult(data.getActivityImg(), mIvQianLogo);
                            mTvBaseMain.setText(data.getActivityName());
                            mTvQianName.setText(data.getActivityName());
                            mTvQianCoin.setText(data.getActivityPrice());
                            // The pay button reads the yuan sign, the price, then the word 支付; a
                            // price of 9.9 gives "￥9.9支付".
                            mTvQianDone.setText(String.format("%s%s%s", "￥", data.getActivityPrice(), "支付"));

                        } else if (response.getCode() == 422) {

                            // The loading body is left as it is while the phone-edit screen opens.
                            ActivityUtils.launchActivity(mContext, EditMobiActivity.class);

                        } else if (response.getCode() == 501 || response.getCode() == 508) {

                            showLoginBody();

                        } else {
                            showErrorBody();
                        }

                    }

                    @Override
                    public void onFailed(int code, String error) {

                        if (isFinishing()) return;

                        showErrorBody();
                    }
                });
    }

    /**
     * 处理点击事件
     * @param view
     */
    @OnClick({R.id.tv_qian_done, R.id.tv_addr_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_addr_area:
                mPickView.show(view);
                break;
            case R.id.tv_qian_done:
                // Checks run in order and stop at the first problem: empty name, empty phone, area
                // text still equal to the placeholder "请选择", then empty street address; for the
                // text fields, the field's hint is reused as the error message.
                if (StringUtils.isNull(mEtAddrName.getValue())) {
                    showError(mEtAddrName.getHint().toString());
                } else if (StringUtils.isNull(mEtAddrMobi.getValue())) {
                    showError(mEtAddrMobi.getHint().toString());
                } else if (StringUtils.isEqual(mTvAddrArea.getText().toString(),"请选择")) {
                    showError("请选择地址");
                } else if (StringUtils.isNull(mEtAddrAddr.getValue())) {
                    showError(mEtAddrAddr.getHint().toString());
                } else {

                    GoodPaysDialog dialog = new GoodPaysDialog(mContext);

                    // The payment request carries fixed codes "3" and "4", a quantity of "1", and
                    // the loaded item's id, name and price.
                    GoodPaysBean.DataBean dataBean = new GoodPaysBean.DataBean();
                    dataBean.setBuysType("3");
                    dataBean.setGoodType("4");
                    dataBean.setGoodCode(mDataBean.getId());
                    dataBean.setGoodName(mDataBean.getActivityName());
                    dataBean.setGoodNums("1");
                    dataBean.setGoodCoin(mDataBean.getActivityPrice());
                    dialog.build(dataBean);
                    dialog.setListener(new GoodPaysDialog.OnItemListener() {

                        @Override
                        public void onItem(String orderNo) {
                            // A null order number means no order to pay for, so nothing is posted.
                            if (orderNo != null) {
                                initHuosPaysData(orderNo);
                            }
                        }

                    }).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Posts the purchase for the intent's item id with the dialog's order number, the item's price
     * and the recipient details; on 200 it moves to the success screen.
     */
    private void initHuosPaysData(String orderNo) {

        String mUrl = Constant.URL + "app/avtivity/buyLuckyBox";

        Map<String, String> map = new HashMap<>();
        map.put("id", getIntent().getStringExtra("id"));
        map.put("orderNo", orderNo);
        map.put("payAmount", mDataBean.getActivityPrice());
        map.put("name", mEtAddrName.getValue());
        map.put("phone", mEtAddrMobi.getValue());

        // Region ids are the parts after the first dash of each picker text and are left out when
        // no region was confirmed.
        if (mPickData != null) {
            map.put("provinceId", mPickData.getFirstText().split("-")[1]);
            map.put("cityId", mPickData.getSecondText().split("-")[1]);
            map.put("areaId", mPickData.getThirdText().split("-")[1]);
        }

        // The address joins the shown region text with its spaces removed and the street address;
        // "A B C" and "No. 5" give "ABCNo. 5".
        map.put("address", String.format("%s%s",
                mTvAddrArea.getText().toString().replace(" ", ""),
                mEtAddrAddr.getValue()));

        showLoading(getResources().getString(R.string.is_loading));

        OkDroid.getInstance().post().url(mUrl).jsonParams(map).tag(this)
                .enqueue(new GsonResHandler<QianPaysBean>() {

                    @Override
                    public void onSuccess(int code, QianPaysBean response) {

                        if (isFinishing()) return;

                        if (response.getCode() == 200 && response.getData() != null) {

                            hintLoading();

                            QianPaysBean.DataBean data = response.getData();

                            Bundle bundle = new Bundle();

                            // The response is filled with the item's type, id, image, name and
                            // price before it is passed as "dataBean" to the success screen.
                            data.setGoodType("4");
                            data.setGoodCode(mDataBean.getId());
                            data.setGoodLogo(mDataBean.getActivityImg());
                            data.setGoodName(mDataBean.getActivityName());
                            data.setGoodCoin(mDataBean.getActivityPrice());

                            bundle.putSerializable("dataBean", data);

                            ActivityUtils.launchActivity(mContext, QianSuccActivity.class, bundle);

                            // Finishing here keeps the back key on the success screen from
                            // returning to this form.
                            finish();

                        } else if (response.getCode() == 422) {
                            hintLoading();
                            ActivityUtils.launchActivity(mContext, EditMobiActivity.class);
                        } else if (response.getCode() == 501 || response.getCode() == 508) {
                            showLogin();
                        } else {
                            // Any other code shows the server's own message.
                            showError(response.getMsg());
                        }

                    }

                    @Override
                    public void onFailed(int code, String error) {

                        if (isFinishing()) return;

                        showError(error);
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is intercepted: a confirmation dialog opens and the key is consumed; only button 0
        // finishes the screen, any other choice keeps it open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            MessageDialog dialog = new MessageDialog(mContext);
            dialog.build("退出支付您的订单将自动取\n消，确定要退出支付吗？", "残忍取消", "继续支付", false);
            dialog.setListener(new MessageDialog.OnItemListener() {
                @Override
                public void onItem(int buttonID) {
                    if (buttonID == 0) {
                        finish();
                    }
                }
            }).show();

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_huos_payc;
    }

}
