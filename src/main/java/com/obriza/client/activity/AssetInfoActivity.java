/*
 * Shows wallet balances and opens per-asset history screens and transfer or exchange dialogs.
 * initData calls initAssetInfoData, which posts the stored appToken as a form parameter. On result
 * code 1 with data, it keeps the response in mDataBean and fills the balance views. The click
 * handlers read mDataBean, so they depend on a load having succeeded first. Every dialog opened
 * here shares mListener, which reloads the balances when the dialog reports a result.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.AssetInfoBean;
import com.obriza.client.dialog.BaseDialog;
import com.obriza.client.dialog.HahaCoinDialog;
import com.obriza.client.dialog.HahaExchDialog;
import com.obriza.client.dialog.HahaMilkDialog;
import com.obriza.client.dialog.HahaSystDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.BigDecimalUtils;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class AssetInfoActivity extends BaseActivity {
    @BindView(R.id.tv_hahas_nums)
    TextView mTvHahasNums;
    /**
     * Row for the sys_money balance; it is made visible only when sys_money is not null per
     * StringUtils.isNull, and no branch hides it again.
     */
    @BindView(R.id.ll_daili_view)
    LinearLayout mLlDailiView;
    @BindView(R.id.tv_daili_nums)
    TextView mTvDailiNums;
    @BindView(R.id.tv_naiss_nums)
    TextView mTvNaissNums;
    @BindView(R.id.tv_naicc_nums)
    TextView mTvNaiccNums;
    @BindView(R.id.tv_naimm_nums)
    TextView mTvNaimmNums;
    @BindView(R.id.tv_dhcss_nums)
    TextView mTvDhcssNums;
    /**
     * Transfer button for breast milk; each successful load shows or hides it.
     */
    @BindView(R.id.tv_naimm_zhuan)
    TextView mTvNaimmZuan;
    /**
     * Last successful response, which the click handlers use to pass on current balances; null
     * until the first load succeeds.
     */
    private AssetInfoBean.DataBean mDataBean;
    /**
     * Shared by all dialogs; any result reloads the balances.
     */
    private BaseDialog.OnResultListener mListener = new BaseDialog.OnResultListener() {
        @Override
        public void onResult(String result) {
            initData();
        }
    };

    @Override
    protected int initLayout() {
        return R.layout.activity_asset_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The loading body stays until the first response replaces it with the success, error or
        // login state.
        showLoadingBody();
        setBaseMain("钱包");
    }

    @Override
    protected void initData() {
        super.initData();
        initAssetInfoData();
    }

    protected void initAssetInfoData() {
        // The token comes from shared preferences under appToken, with an empty default, and is
        // sent as a form parameter rather than JSON.
        String url = Constant.URL.concat("/user/qianbao");
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        OkDroid.getInstance().post().url(url).params(params).tag(this).enqueue(new GsonResHandler<AssetInfoBean>() {
            @Override
            public void onSuccess(int statusCode, AssetInfoBean result) {
                if (AssetInfoActivity.this!=null && !AssetInfoActivity.this.isFinishing()) {
                    // Success here means code 1 with non-null data; any other response shows the
                    // error body plus the server message.
                    if (result.getCode() == 1 && result.getData() != null){
                        showSuccessBody();
                        mDataBean = result.getData();
                        // Money is rounded to 2 decimal places and the milk and DHC balances to 8,
                        // through BigDecimalUtils.round on the string values.
                        mTvHahasNums.setText(BigDecimalUtils.round(mDataBean.getMoney(), 2));
                        mTvNaissNums.setText(BigDecimalUtils.round(mDataBean.getMilk(), 8));
                        mTvNaiccNums.setText(BigDecimalUtils.round(mDataBean.getFinished_milk(), 8));
                        mTvNaimmNums.setText(BigDecimalUtils.round(mDataBean.getBreast_milk(), 8));
                        mTvDhcssNums.setText(BigDecimalUtils.round(mDataBean.getDhc(), 8));
                        if (!StringUtils.isNull(mDataBean.getSys_money())){
                            mLlDailiView.setVisibility(View.VISIBLE);
                            mTvDailiNums.setText(BigDecimalUtils.round(mDataBean.getSys_money(), 2));
                        }
                        // The transfer button follows can_transfer_milk on every load, so it can
                        // disappear again.
                        if (mDataBean.isCan_transfer_milk()) {
                            mTvNaimmZuan.setVisibility(View.VISIBLE);
                        } else {
                            mTvNaimmZuan.setVisibility(View.GONE);
                        }
                    } else {
                        showErrorBody();
                        showError(result.getMsg());
                    }
                }

            }

            @Override
            public void onFailed(int errCode, String msg) {
                if (AssetInfoActivity.this!=null && !AssetInfoActivity.this.isFinishing()) {
                    // A 401 error code switches to the login body; other failures show the error
                    // body.
                    if (errCode == 401){
                        showLoginBody();
                    } else {
                        showErrorBody();
                    }
                }
            }
        });

    }

    @OnClick({R.id.tv_hahas_chong, R.id.tv_daili_zhuan, R.id.tv_hahas_zhuan, R.id.tv_naiss_name,
            R.id.tv_naicc_name, R.id.tv_naimm_zhuan, R.id.tv_naimm_name, R.id.tv_naicc_excha,
            R.id.tv_naimm_excha, R.id.tv_daili_name, R.id.tv_hahas_name, R.id.tv_dhcss_name})
    public void onViewClicked(View view) {
        // Each history case passes AssetListActivity the display name, the asset_type key and the
        // current balance string.
        Bundle bundle;
        switch (view.getId()) {
            case R.id.tv_hahas_name:
                bundle = new Bundle();
                bundle.putString("asset_name", "哈哈积分");
                bundle.putString("asset_type", "money");
                bundle.putString("asset_nums", mDataBean.getMoney());
                ActivityUtils.launchActivity(mContext, AssetListActivity.class, bundle);
                break;
            case R.id.tv_daili_name:
                bundle = new Bundle();
                bundle.putString("asset_name", "代理积分");
                bundle.putString("asset_type", "sys_money");
                bundle.putString("asset_nums", mDataBean.getSys_money());
                ActivityUtils.launchActivity(mContext, AssetListActivity.class, bundle);
                break;
            case R.id.tv_naiss_name:
                bundle = new Bundle();
                bundle.putString("asset_name", "原奶");
                bundle.putString("asset_type", "milk");
                bundle.putString("asset_nums", mDataBean.getMilk());
                ActivityUtils.launchActivity(mContext, AssetListActivity.class, bundle);
                break;
            case R.id.tv_naicc_name:
                bundle = new Bundle();
                bundle.putString("asset_name", "成品奶");
                bundle.putString("asset_type", "finished_milk");
                bundle.putString("asset_nums", mDataBean.getFinished_milk());
                ActivityUtils.launchActivity(mContext, AssetListActivity.class, bundle);
                break;
            case R.id.tv_naimm_name:
                bundle = new Bundle();
                bundle.putString("asset_name", "母乳奶");
                bundle.putString("asset_type", "breast_milk");
                bundle.putString("asset_nums", mDataBean.getBreast_milk());
                ActivityUtils.launchActivity(mContext, AssetListActivity.class, bundle);
                break;
            case R.id.tv_dhcss_name:
                bundle = new Bundle();
                bundle.putString("asset_name", "DHC");
                bundle.putString("asset_type", "dhc");
                bundle.putString("asset_nums", mDataBean.getDhc());
                ActivityUtils.launchActivity(mContext, AssetListActivity.class, bundle);
                break;
            case R.id.tv_hahas_chong:
                ActivityUtils.launchActivity(mContext, CtocInfoActivity.class);
                break;
            case R.id.tv_daili_zhuan:
                // Transfer and exchange dialogs get the current balance as their second argument;
                // only the exchange dialog gets a non-empty first argument, "1" for finished milk
                // and "2" for breast milk.
                HahaSystDialog systDialog = new HahaSystDialog(mContext);
                systDialog.build("", mDataBean.getSys_money());
                systDialog.listener(mListener).show();
                break;
            case R.id.tv_hahas_zhuan:
                HahaCoinDialog coinDialog = new HahaCoinDialog(mContext);
                coinDialog.build("", mDataBean.getMoney());
                coinDialog.listener(mListener).show();
                break;
            case R.id.tv_naicc_excha:
                HahaExchDialog exchDialog = new HahaExchDialog(mContext);
                exchDialog.build("1", mDataBean.getFinished_milk());
                exchDialog.listener(mListener).show();
                break;
            case R.id.tv_naimm_excha:
                HahaExchDialog exchDialogs = new HahaExchDialog(mContext);
                exchDialogs.build("2", mDataBean.getBreast_milk());
                exchDialogs.listener(mListener).show();
                break;
            // The breast milk transfer uses its own dialog, given the same balance as the breast
            // milk exchange case.
            case R.id.tv_naimm_zhuan:
                HahaMilkDialog milkDialog = new HahaMilkDialog(mContext);
                milkDialog.build("", mDataBean.getBreast_milk());
                milkDialog.listener(mListener).show();
                break;
        }
    }
}
