/*
 * Fetches the status of one request from app/UserInvoice/invoiceApplyStatus, identified by the
 * "id" and "type" intent extras, and fills the progress and detail views. initData posts the
 * request only while mDataBean is null. A 200 response stores the data, shows up to three progress
 * rows according to invoiceState, and fills the detail rows, hiding those whose value is empty.
 * Codes 501 or 508 switch to the login body; other codes and transport failures switch to the
 * error body. The tv_piao_look button opens the stored upload URL.
 */
package com.obriza.client.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.PiaoSuccBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class PiaoSuccActivity extends BaseActivity {
    @BindView(R.id.iv_piao_type)
    ImageView mIvPiaoType;
    @BindView(R.id.iv_piao_logo0)
    ImageView mIvPiaoLogo0;
    @BindView(R.id.tv_piao_time0)
    TextView mTvPiaoTime0;
    @BindView(R.id.iv_piao_logo1)
    ImageView mIvPiaoLogo1;
    @BindView(R.id.tv_piao_time1)
    TextView mTvPiaoTime1;
    @BindView(R.id.iv_piao_logo2)
    ImageView mIvPiaoLogo2;
    @BindView(R.id.tv_piao_time2)
    TextView mTvPiaoTime2;
    @BindView(R.id.tv_piao_type)
    TextView mTvPiaoType;
    @BindView(R.id.tv_piao_coin)
    TextView mTvPiaoCoin;
    @BindView(R.id.tv_piao_cate)
    TextView mTvPiaoCate;
    @BindView(R.id.tv_piao_name)
    TextView mTvPiaoName;
    @BindView(R.id.tv_piao_code)
    TextView mTvPiaoCode;
    @BindView(R.id.tv_piao_shen)
    TextView mTvPiaoShen;
    @BindView(R.id.tv_piao_kais)
    TextView mTvPiaoKais;

    /**
     * Data from the last 200 reply. It is null until then, and onViewClicked reads the upload URL
     * from it.
     */
    private PiaoSuccBean.DataBean mDataBean;

    @Override
    protected int initLayout() {
        return R.layout.activity_piao_succ;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseMain("开票进度");
        setBaseBack(R.color.color_black);
    }

    @Override
    protected void initData() {
        super.initData();

        // The request is made only while no data has been stored, so calling initData again after
        // a success does nothing.
        if (null == mDataBean) {
            initPiaoSuccData();
        }
    }

    /**
     * 发票开信息
     */
    private void initPiaoSuccData() {
        String url = Constant.URL + "app/UserInvoice/invoiceApplyStatus";
        Map<String, String> params = new HashMap<>();
        // The extras are passed through as they are; the "type" extra is sent as sourceType.
        params.put("id", getIntent().getStringExtra("id"));
        params.put("sourceType", getIntent().getStringExtra("type"));
        OkDroid.getInstance().post().url(url).jsonParams(params).tag(this).enqueue(new GsonResHandler<PiaoSuccBean>() {
            @Override
            public void onSuccess(int statusCode, PiaoSuccBean bean) {
                // Skips UI work when the reply arrives after the activity has started finishing.
                if (isFinishing()) {
                    return;
                }

                if (bean.getCode() == 200 && bean.getData() != null) {

                    PiaoSuccActivity.this.showSuccessBody();

                    PiaoSuccBean.DataBean dataBean = bean.getData();
                    mDataBean = dataBean;

                    // All three progress rows start hidden with the ic_dins_look0 icon, so the
                    // switch only has to turn on the rows for the current state.
                    findViewById(R.id.ll_piao_item0).setVisibility(View.GONE);
                    findViewById(R.id.ll_piao_item1).setVisibility(View.GONE);
                    findViewById(R.id.ll_piao_item2).setVisibility(View.GONE);
                    mIvPiaoLogo0.setImageResource(R.drawable.ic_dins_look0);
                    mIvPiaoLogo1.setImageResource(R.drawable.ic_dins_look0);
                    mIvPiaoLogo2.setImageResource(R.drawable.ic_dins_look0);

                    mTvPiaoTime0.setText(dataBean.getCreateTime());
                    mTvPiaoTime1.setText(dataBean.getAuditTime());
                    mTvPiaoTime2.setText(dataBean.getSuccessTime());

                    // Each state shows every row up to its own and marks only the newest with
                    // ic_dins_look1. State 2 shows rows 0 and 1, marks row 1 and leaves row 0 at
                    // ic_dins_look0. Any other state leaves all rows hidden and mIvPiaoType
                    // unchanged.
                    switch (dataBean.getInvoiceState()) {
                        case 1:
                            mIvPiaoType.setImageResource(R.drawable.ic_piao_type0);
                            findViewById(R.id.ll_piao_item0).setVisibility(View.VISIBLE);
                            mIvPiaoLogo0.setImageResource(R.drawable.ic_dins_look1);
                            break;
                        case 2:
                            mIvPiaoType.setImageResource(R.drawable.ic_piao_type1);
                            findViewById(R.id.ll_piao_item0).setVisibility(View.VISIBLE);
                            findViewById(R.id.ll_piao_item1).setVisibility(View.VISIBLE);
                            mIvPiaoLogo1.setImageResource(R.drawable.ic_dins_look1);
                            break;
                        case 3:
                            mIvPiaoType.setImageResource(R.drawable.ic_piao_type2);
                            findViewById(R.id.ll_piao_item0).setVisibility(View.VISIBLE);
                            findViewById(R.id.ll_piao_item1).setVisibility(View.VISIBLE);
                            findViewById(R.id.ll_piao_item2).setVisibility(View.VISIBLE);
                            mIvPiaoLogo2.setImageResource(R.drawable.ic_dins_look1);
                            break;
                    }

                    // Only an invoiceType of 2 gives "个人"; every other value, including 1 and 0,
                    // gives "企业".
                    mTvPiaoType.setText(dataBean.getInvoiceType() == 2 ? "个人" : "企业");
                    // Appends 元 to the amount, so "12.50" becomes "12.50元".
                    mTvPiaoCoin.setText(String.format("%s%s", dataBean.getJshj(), "元"));   //金额
                    // qdbz values 0 and 1 have their own labels; any other value, 2 or -1 alike,
                    // is shown as "商品类别".
                    mTvPiaoCate.setText(dataBean.getQdbz() == 0 ? "无清单" : (dataBean.getQdbz() == 1 ? "商品明细" : "商品类别"));
                    mTvPiaoName.setText(dataBean.getGmfMc());   //发票抬头

                    // The tax-number row is hidden, rather than shown blank, when
                    // StringUtils.isNull reports the value as empty.
                    if (StringUtils.isNull(dataBean.getGmfNsrsbh())) {
                        findViewById(R.id.ll_piao_code).setVisibility(View.GONE);
                    } else {
                        findViewById(R.id.ll_piao_code).setVisibility(View.VISIBLE);
                        mTvPiaoCode.setText(dataBean.getGmfNsrsbh());   //税号
                    }

                    // Shows the same createTime as the first progress row.
                    mTvPiaoShen.setText(dataBean.getCreateTime());  //申请时间
                    // The issue-time row appears only once successTime is set.
                    if (StringUtils.isNull(dataBean.getSuccessTime())) {
                        findViewById(R.id.ll_piao_kais).setVisibility(View.GONE);
                    } else {
                        findViewById(R.id.ll_piao_kais).setVisibility(View.VISIBLE);
                        mTvPiaoKais.setText(dataBean.getSuccessTime()); //开票时间
                    }

                } else if (bean.getCode() == 501 || bean.getCode() == 508) {

                    PiaoSuccActivity.this.showLoginBody();

                } else {
                    PiaoSuccActivity.this.showErrorBody();
                }
            }

            @Override
            public void onFailed(int statusCode, String message) {
                if (isFinishing()) {
                    return;
                }

                PiaoSuccActivity.this.showErrorBody();
            }
        });
    }

    @OnClick({R.id.tv_piao_look})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_piao_look:  //查看发票
                // With no upload URL the click does nothing. Otherwise the URL goes out in an
                // ACTION_VIEW intent, and the system picks the app that opens it.
                if (!StringUtils.isNull(mDataBean.getUploadUrl())) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mDataBean.getUploadUrl())));
                }
                break;
        }
    }

}
