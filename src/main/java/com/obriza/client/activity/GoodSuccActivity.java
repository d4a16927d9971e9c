/*
 * Shows the result of a payment for the order whose id arrives in the intent extra "orderId". On
 * start it asks the server for the order state and, while the order is not yet paid, asks again
 * after a one-second delay through the shared handler, counting each unpaid answer in mGoodNums.
 * State 2 switches the screen to the success look, and the tenth unpaid answer switches it to the
 * failure look. Any other response ends the polling with a login or error prompt. Both result
 * screens offer two buttons that open another activity and finish this one.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.DinsPaysBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.CommonUtils;

import java.util.HashMap;
import java.util.Map;

public class GoodSuccActivity extends BaseActivity {

    @BindView(R.id.pb_good_load)
    ProgressBar mPbGoodLoad;
    @BindView(R.id.iv_good_logo)
    ImageView mIvGoodLogo;
    @BindView(R.id.tv_good_name)
    TextView mTvGoodName;
    @BindView(R.id.tv_good_done)
    TextView mTvGoodDone;
    @BindView(R.id.home)
    TextView mHome;

    /**
     * Only read in initData; while it is null, the poll is started.
     */
    private DinsPaysBean.DataBean mDataBean;
    /**
     * Counts the answers that came back without the paid state; it never passes 10 because polling
     * stops there.
     */
    private int mGoodNums;

    @Override
    protected int initLayout() {
        return R.layout.activity_good_succ;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessBody();

        setBaseMain("");
        setBaseBack(R.drawable.shape_base_tran);
    }

    @Override
    protected void initData() {
        super.initData();
        // Later requests in the chain are scheduled from the previous response's callback, not
        // from here.
        if (null == mDataBean) {
            initGoodSuccData();
        }
    }

    // Polls the order state once a second; gives up as failed after 10 unpaid answers
    private void initGoodSuccData() {
        String url = Constant.URL + "app/goodspool/order/state";
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", getIntent().getStringExtra("orderId"));
        OkDroid.getInstance().post()
                .url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<DinsPaysBean>() {
                    @Override
                    public void onSuccess(int what, DinsPaysBean result) {
                        // A response can arrive after the activity has begun finishing, so the
                        // views are left alone in that case.
                        if (isFinishing()) return;
                        if (result.getCode() == 200 && result.getData() != null) {
                            hintLoading();
                            // For this screen, order state 2 means paid, and every other state
                            // value counts as not yet paid.
                            if (result.getData().getOrderState() == 2) {
                                mPbGoodLoad.setVisibility(View.GONE);
                                mIvGoodLogo.setVisibility(View.VISIBLE);
                                mIvGoodLogo.setImageResource(R.mipmap.icon_goods_pay_result_succ);
                                mTvGoodName.setText("支付成功！");
                                mTvGoodDone.setVisibility(View.VISIBLE);
                                mHome.setVisibility(View.VISIBLE);
                            } else {
                                mGoodNums++;
                                // Worked example: answers 1 to 9 each schedule a retry about a
                                // second later, and the tenth shows the failure look. A failure is
                                // therefore shown after about nine seconds of waiting plus the
                                // request times.
                                if (mGoodNums == 10) {
                                    mPbGoodLoad.setVisibility(View.GONE);
                                    mIvGoodLogo.setVisibility(View.VISIBLE);
                                    mIvGoodLogo.setImageResource(R.mipmap.icon_goods_pay_result_faild);
                                    mTvGoodName.setText("支付失败!");
                                    mTvGoodDone.setVisibility(View.VISIBLE);
                                    mHome.setVisibility(View.VISIBLE);
                                } else {
                                    CommonUtils.getHandler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            initGoodSuccData();
                                        }
                                    }, 1000);
                                }
                            }
                        } else if (result.getCode() == 501 || result.getCode() == 508) {
                            showLogin();
                        } else {
                            showError(result.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int what, String error) {
                        if (isFinishing()) return;
                        showError(error);
                    }
                });
    }

    @OnClick({R.id.home, R.id.tv_good_done})
    public void onViewClicked(View view) {
        // Each button finishes this screen after launching the next one, so going back does not
        // return to the result.
        switch (view.getId()) {
            case R.id.home:
                ActivityUtils.launchActivity(mContext, MainActivity.class);
                finish();
                break;
            case R.id.tv_good_done:
                ActivityUtils.launchActivity(mContext, DinsListActivity.class);
                finish();
                break;
        }
    }
}
