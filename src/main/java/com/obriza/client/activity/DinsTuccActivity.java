/*
 * Shows a progress timeline of up to three rows for the record whose id comes in the launching
 * intent. initData sends the request only while mDataBean is null, and the success callback stores
 * the DataBean before drawing. Each successful load first hides all rows and resets their icons,
 * then type 1, 2 or 3 reveals that many rows, highlights the last revealed row's icon, and fills
 * their times from the list in reverse order. Pay type, type name and memo go to the summary text
 * views.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.DinsTuccBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * 退款进度
 */

public class DinsTuccActivity extends BaseActivity {

    @BindView(R.id.iv_dins_type)
    ImageView mIvDinsType;
    @BindView(R.id.iv_dins_logo0)
    ImageView mIvDinsLogo0;
    @BindView(R.id.tv_dins_time0)
    TextView mTvDinsTime0;
    @BindView(R.id.iv_dins_logo1)
    ImageView mIvDinsLogo1;
    @BindView(R.id.tv_dins_time1)
    TextView mTvDinsTime1;
    @BindView(R.id.iv_dins_logo2)
    ImageView mIvDinsLogo2;
    @BindView(R.id.tv_dins_time2)
    TextView mTvDinsTime2;
    @BindView(R.id.tv_dins_type)
    TextView mTvDinsType;
    @BindView(R.id.tv_dins_coin)
    TextView mTvDinsCoin;
    @BindView(R.id.tv_dins_time)
    TextView mTvDinsTime;

    /**
     * Holds the last successful response, so a later initData call sends no request and the page
     * keeps its current content.
     */
    private DinsTuccBean.DataBean mDataBean;

    @Override
    protected int initLayout() {
        return R.layout.activity_dins_tucc;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseMain("退款进度");
        setBaseBack(R.color.color_black);
    }

    @Override
    protected void initData() {
        super.initData();

        if (mDataBean == null) {
            initDinsTuccData();
        }
    }

    private void initDinsTuccData() {

        String url = Constant.URL + "app/userset/getInvoice";

        Map<String, String> params = new HashMap<>();
        // The intent's "id" extra is sent as is; if the launcher did not supply it, the map holds
        // null for that key.
        params.put("id", getIntent().getStringExtra("id"));

        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<DinsTuccBean>() {
                    @Override
                    public void onSuccess(int statusCode, DinsTuccBean response) {

                        if (isFinishing()) return;

                        if (response.getCode() == 200 && response.getData() != null) {

                            showSuccessBody();
                            DinsTuccBean.DataBean bean = response.getData();
                            mDataBean = bean;
                            // All rows and icons are reset before the switch, so any type other
                            // than 1, 2 or 3 leaves every row hidden with the default icon.
                            findViewById(R.id.ll_dins_item0).setVisibility(View.GONE);
                            findViewById(R.id.ll_dins_item1).setVisibility(View.GONE);
                            findViewById(R.id.ll_dins_item2).setVisibility(View.GONE);

                            mIvDinsLogo0.setImageResource(R.drawable.ic_dins_look0);
                            mIvDinsLogo1.setImageResource(R.drawable.ic_dins_look0);
                            mIvDinsLogo2.setImageResource(R.drawable.ic_dins_look0);

                            // For type 2, rows 0 and 1 appear, row 1's icon becomes ic_dins_look1,
                            // row 0 shows list[2]'s time and row 1 shows list[1]'s. Every case
                            // reads index 2, so the list must hold at least three entries or get
                            // throws.
                            switch (bean.getType()) {

                                case 1:

                                    mIvDinsType.setImageResource(R.drawable.ic_dins_type0);
                                    findViewById(R.id.ll_dins_item0).setVisibility(View.VISIBLE);

                                    mIvDinsLogo0.setImageResource(R.drawable.ic_dins_look1);
                                    mTvDinsTime0.setText(bean.getList().get(2).getTime());

                                    break;
                                case 2:

                                    mIvDinsType.setImageResource(R.drawable.ic_dins_type1);
                                    findViewById(R.id.ll_dins_item0).setVisibility(View.VISIBLE);
                                    findViewById(R.id.ll_dins_item1).setVisibility(View.VISIBLE);

                                    mIvDinsLogo1.setImageResource(R.drawable.ic_dins_look1);
                                    mTvDinsTime0.setText(bean.getList().get(2).getTime());
                                    mTvDinsTime1.setText(bean.getList().get(1).getTime());

                                    break;
                                case 3:

                                    mIvDinsType.setImageResource(R.drawable.ic_dins_type2);
                                    findViewById(R.id.ll_dins_item0).setVisibility(View.VISIBLE);
                                    findViewById(R.id.ll_dins_item1).setVisibility(View.VISIBLE);
                                    findViewById(R.id.ll_dins_item2).setVisibility(View.VISIBLE);

                                    mIvDinsLogo2.setImageResource(R.drawable.ic_dins_look1);
                                    mTvDinsTime0.setText(bean.getList().get(2).getTime());
                                    mTvDinsTime1.setText(bean.getList().get(1).getTime());
                                    mTvDinsTime2.setText(bean.getList().get(0).getTime());

                                    break;
                            }

                            // The summary fields are filled for every type, including values the
                            // switch does not match.
                            mTvDinsType.setText(bean.getPayType());
                            mTvDinsCoin.setText(bean.getTypeName());
                            mTvDinsTime.setText(bean.getMemo());

                        } else if (response.getCode() == 501 || response.getCode() == 508) {
                            // Codes 501 and 508 show the login body, other codes show the error
                            // body, and a transport failure also shows the error body.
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

}
