/*
 * Form for adding or editing a shipping address. A "dataBean" record in the intent means edit
 * mode: the fields are prefilled and the record's id is sent, otherwise the id is empty. The
 * region is chosen in YuesAddrDialog, which returns a nested list plus province, city and area
 * indices, where -1 means no choice at that level. These values are kept in fields for
 * initAddrAddsData. On "done", the inputs are validated in order and then posted to
 * editUserAddress; the screen finishes on code 200.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.AddrListBean;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.YuesAddrBean;
import com.obriza.client.dialog.YuesAddrDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.picker.AddressBean;
import com.obriza.client.picker.OnPickerClickListener;
import com.obriza.client.picker.PickerData;
import com.obriza.client.picker.PickerView;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 地址管理
 * 新增收货地址，编辑收货地址
 */
public class AddrInfoActivity extends BaseActivity {

    @BindView(R.id.et_addr_name)
    ClearEditText mEtAddrName;
    @BindView(R.id.et_addr_mobi)
    ClearEditText mEtAddrMobi;
    @BindView(R.id.tv_addr_area)
    TextView mTvAddrArea;
    @BindView(R.id.et_addr_addr)
    ClearEditText mEtAddrAddr;
    @BindView(R.id.cb_addr_main)
    CheckBox mCbAddrMain;
    /**
     * Null in add mode and the record being edited otherwise; it also supplies the region ids when
     * no new region was picked.
     */
    private AddrListBean.DataBean.RecordsBean mDataBean;
    private PickerView mPickView;
    private PickerData mPickData;


    /**
     * Region tree returned by the dialog, null until a pick is confirmed; once set, its ids
     * replace the record's ids in the request.
     */
    private List<YuesAddrBean.DataBean> mAddrBean;
    /**
     * Indices into mAddrBean: item1 indexes the children of item0, and item2 indexes the children
     * of that city; -1 means that level was not chosen.
     */
    private int mYuesAddr0 = -1;
    private int mYuesAddr1 = -1;
    private int mYuesAddr2 = -1;

    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessBody();
        mDataBean = (AddrListBean.DataBean.RecordsBean) getIntent().getSerializableExtra("dataBean");
        //判断新增还是修改
        if (mDataBean == null) {
            setBaseMain("新增地址");
        } else {
            setBaseMain("编辑地址");
            mEtAddrName.setValue(mDataBean.getName());
            mEtAddrMobi.setValue(mDataBean.getPhone());
            // Uses the same "province city area" space-separated format that the dialog listener
            // writes; the spaces are removed again before sending.
            mTvAddrArea.setText(String.format("%s %s %s", mDataBean.getProvinceName(), mDataBean.getCityName(), mDataBean.getAreaName()));
            mEtAddrAddr.setValue(mDataBean.getAddress());
            // A stored isDefault of 1 checks the box, and any other value leaves it unchecked.
            mCbAddrMain.setChecked(mDataBean.getIsDefault() == 1);
        }
        initListener();
    }

    /**
     * 位置选择器
     */
    private void initListener() {
        AddressBean.getData(mContext);
        PickerData pickerData = new PickerData();
        // The three picker levels come from AddressBean's static lists, read just after
        // AddressBean.getData(mContext).
        pickerData.setFirstDatas(AddressBean.mShenBeen);
        pickerData.setSecondDatas(AddressBean.mCityBeen);
        pickerData.setThirdDatas(AddressBean.mAreaBeen);
        mPickView = new PickerView(this, pickerData);
        mPickView.setOnPickerClickListener(new OnPickerClickListener() {
            @Override
            public void OnPickerConfirmClick(PickerData data) {
                mPickData = data;
                // Each level keeps only the text before the first "-", so a label "X-01" is
                // displayed as "X".
                String[] firstText = mPickData.getFirstText().split("-");
                String[] secondText = mPickData.getSecondText().split("-");
                String[] thirdText = mPickData.getThirdText().split("-");
                mTvAddrArea.setText(String.format("%s %s %s", firstText[0], secondText[0], thirdText[0]));
            }

            @Override
            public void OnPickerClick(PickerData data) {

            }
        });
    }


    @OnClick({R.id.tv_addr_area, R.id.tv_addr_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_addr_area:
                new YuesAddrDialog(mContext)
                        .setListener((index, dataBean, item0, item1, item2) -> {
                            mAddrBean = dataBean;
                            mYuesAddr0 = item0;
                            mYuesAddr1 = item1;
                            mYuesAddr2 = item2;
                            // A level whose index is -1 contributes an empty string, so picking
                            // only a province "A" gives the text "A  " with the empty city and
                            // area after it.
                            String province = mYuesAddr0 != -1 ? mAddrBean.get(mYuesAddr0).getLabel() : "";
                            String city = mYuesAddr1 != -1 ? mAddrBean.get(mYuesAddr0).getChildren().get(mYuesAddr1).getLabel() : "";
                            String area = mYuesAddr2 != -1 ? mAddrBean.get(mYuesAddr0).getChildren().get(mYuesAddr1).getChildren().get(mYuesAddr2).getLabel() : "";
                            mTvAddrArea.setText(String.format("%s %s %s", province, city, area));
                        })
                        .show();
                break;
            case R.id.tv_addr_done:
                // Checks run in this order: name, phone present, phone format, region chosen,
                // detail address. The first failure shows a message and stops. Empty fields use
                // their own hint text as the message.
                if (StringUtils.isNull(mEtAddrName.getValue())) {
                    showError(mEtAddrName.getHint().toString());
                    return;
                }
                if (StringUtils.isNull(mEtAddrMobi.getValue())) {
                    showError(mEtAddrMobi.getHint().toString());
                    return;
                }
                if (!StringUtils.isMobile(mEtAddrMobi.getValue())) {
                    showError("请输入正确手机号");
                    return;
                }
                // The region counts as unset only while the text still equals the placeholder; a
                // prefill or a dialog pick replaces it.
                if (StringUtils.isEqual(mTvAddrArea.getText().toString(), "请选择所在地区")) {
                    showError("请选择所在地区");
                    return;
                }
                if (StringUtils.isNull(mEtAddrAddr.getValue())) {
                    showError(mEtAddrAddr.getHint().toString());
                    return;
                }
                initAddrAddsData();
                break;
            default:
                break;
        }
    }

    private void initAddrAddsData() {
        String editUserAddress = Constant.URL + "app/personCenter/editUserAddress";
        Map<String, String> params = new HashMap<>();
        // When adding, the id is an empty string; when editing, it is the record's id.
        params.put("id", mDataBean == null ? "" : mDataBean.getId());
        params.put("name", mEtAddrName.getValue());
        params.put("telPhone", mEtAddrMobi.getValue());
        //判断mAddrBean是否为空
        //若不为空则取所选地区信息，为空则直接使用原地址信息
        if (mAddrBean != null) {
            // Each id is added only when its level was picked, so a province-only pick sends
            // provinceId without cityId or areaId.
            if (mYuesAddr0 != -1) {
                params.put("provinceId", mAddrBean.get(mYuesAddr0).getValue());
            }
            if (mYuesAddr1 != -1) {
                params.put("cityId", mAddrBean.get(mYuesAddr0).getChildren().get(mYuesAddr1).getValue());
            }
            if (mYuesAddr2 != -1) {
                params.put("areaId", mAddrBean.get(mYuesAddr0).getChildren().get(mYuesAddr1).getChildren().get(mYuesAddr2).getValue());
            }
        } else {
            // No dialog result exists, so the ids already stored on the edited record are sent
            // unchanged.
            params.put("provinceId", mDataBean.getProvinceId());
            params.put("cityId", mDataBean.getCityId());
            params.put("areaId", mDataBean.getAreaId());
        }
        // Spaces are stripped from the shown region, e.g. "A B C" is sent as "ABC"; spaces inside
        // a name are removed too.
        params.put("addressMemo", mTvAddrArea.getText().toString().replace(" ", ""));
        params.put("addressDetails", mEtAddrAddr.getValue());
        params.put("isDefault", mCbAddrMain.isChecked() ? "1" : "0");
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance()
                .post()
                .url(editUserAddress)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<BaseBean>() {
                    @Override
                    public void onSuccess(int requestId, BaseBean result) {
                        // The callback can run after the screen has begun finishing, so the views
                        // and dialogs are not touched.
                        if (isFinishing()) {
                            return;
                        }
                        if (result.getCode() == 200) {
                            // The loading indicator is hidden before the toast, and finish then
                            // closes the form.
                            hintLoading();
                            showToast("保存成功");
                            finish();
                        } else if (result.getCode() == 501 || result.getCode() == 508) {
                            // Codes 501 and 508 show the login prompt instead of the server
                            // message.
                            showLogin();
                        } else {
                            showError(result.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int requestId, String error) {
                        if (isFinishing()) {
                            return;
                        }
                        showError(error);
                    }
                });
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_addr_info;
    }
}
