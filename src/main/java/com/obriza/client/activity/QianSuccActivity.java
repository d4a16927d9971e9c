/*
 * Shows a success screen whose two buttons depend on a data bean passed in the intent. initView
 * reads the bean, then picks one of four cases by good type and lottery flag to set the button
 * labels. For isLottery 2 it also pops up a dialog. onViewClicked walks the same cases in the same
 * order, so each label matches its action. The dialog and the buttons both reach order detail
 * screens through launchActivity, and mDataBean must be set in initView before any click arrives.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.bean.GoodPaysBean;
import com.obriza.client.bean.QianPaysBean;
import com.obriza.client.dialog.QianSuccDialog;
import com.obriza.client.dialog.ShareSdkDialog;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.StringUtils;

public class QianSuccActivity extends BaseActivity {

    @BindView(R.id.tv_qian_done)
    TextView mTvQianDone;
    @BindView(R.id.tv_qian_none)
    TextView mTvQianNone;

    /**
     * Set once in initView from the intent; every click branch and launchActivity read it.
     */
    private QianPaysBean.DataBean mDataBean;//数据

    @Override
    protected int initLayout() {
        return R.layout.activity_qian_succ;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessBody();
        setBaseMain("");
        setBaseBack(R.color.color_green);
        // The bean arrives as a Serializable extra under "dataBean" and is read right away in the
        // branches below, so the launching screen has to supply it.
        mDataBean = (QianPaysBean.DataBean) getIntent().getSerializableExtra("dataBean");
        // Branch order matters: good type "0" is tested before the lottery flag, so a "0" bean
        // with isLottery 2 gets no dialog and only one visible button. Types other than "0", "3"
        // and "5" without the flag fall through to the share case.
        if (StringUtils.isEqual(mDataBean.getGoodType(), "0")) {
            mTvQianDone.setText("返回首页");
            mTvQianNone.setVisibility(View.GONE);
        } else if (mDataBean.getIsLottery() == 2) {
            mTvQianDone.setText("查看订单");
            mTvQianNone.setText("返回首页");
            // The dialog reports a chosen item. Only item 1 acts, and it opens the same order
            // screen as the done button.
            QianSuccDialog qianSuccDialog = new QianSuccDialog(mContext);
            qianSuccDialog.build(mDataBean);
            qianSuccDialog.setListener(new QianSuccDialog.OnItemListener() {
                @Override
                public void onItem(final int item) {
                    if (item == 1) launchActivity();
                }
            }).show();
        } else if (StringUtils.isEqual(mDataBean.getGoodType(), "3") || StringUtils.isEqual(mDataBean.getGoodType(), "5")) {
            mTvQianDone.setText("查看订单");
            mTvQianNone.setText("返回首页");
        } else {
            mTvQianDone.setText("分享活动抢券");
            mTvQianNone.setText("查看订单");
        }
    }

    @OnClick({R.id.tv_qian_done, R.id.tv_qian_none})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_qian_done:
                if (StringUtils.isEqual(mDataBean.getGoodType(), "0")) {
                    ActivityUtils.launchActivity(mContext, MainActivity.class);
                } else if (mDataBean.getIsLottery() == 2) {
                    launchActivity();
                } else if (StringUtils.isEqual(mDataBean.getGoodType(), "3") || StringUtils.isEqual(mDataBean.getGoodType(), "5")) {
                    launchActivity();
                } else {
                    ShareSdkDialog shareSdkDialog = new ShareSdkDialog(mContext);
                    GoodPaysBean.DataBean dataBean = new GoodPaysBean.DataBean();
                    dataBean.setGoodType(mDataBean.getGoodType());
                    // Builds a share payload per good type. Types "1" and "2" append a shareUserId
                    // parameter, taken from different ids, and use a fixed logo. Type "4" keeps
                    // the bean's own code and logo. Any other type leaves code, logo and name
                    // unset, with only the type copied.
                    switch (mDataBean.getGoodType()) {
                        case "1":
                            dataBean.setGoodCode(mDataBean.getGoodCode() + "&shareUserId=" + mDataBean.getUserLotteryId());
                            dataBean.setGoodLogo("https://cdn.coupon.example/weixin/images/static/fxptj.png");
                            // The format call only concatenates the prefix and the name, so a name
                            // X becomes the bracketed prefix followed directly by X.
                            dataBean.setGoodName(String.format("%s%s", "【抢劵吧】", mDataBean.getGoodName()));
                            break;
                        case "2":
                            dataBean.setGoodCode(mDataBean.getGoodCode() + "&shareUserId=" + mDataBean.getUserShopCouponsId());
                            dataBean.setGoodLogo("https://cdn.coupon.example/weixin/images/static/fxzxj.png");
                            dataBean.setGoodName(String.format("%s%s", "【抢劵吧】", mDataBean.getGoodName()));
                            break;
                        case "4":
                            dataBean.setGoodCode(mDataBean.getGoodCode());
                            dataBean.setGoodLogo(mDataBean.getGoodLogo());
                            dataBean.setGoodName(String.format("%s%s","【幸运礼盒】", mDataBean.getGoodName()));
                            break;
                        default:
                            break;
                    }
                    shareSdkDialog.build(dataBean).show();
                }
                break;
            case R.id.tv_qian_none:
                // Good type "0" needs no case here because initView hides this button for it.
                if (mDataBean.getIsLottery() == 2) {
                    ActivityUtils.launchActivity(mContext, MainActivity.class);
                } else if (StringUtils.isEqual(mDataBean.getGoodType(), "3") || StringUtils.isEqual(mDataBean.getGoodType(), "5")) {
                    ActivityUtils.launchActivity(mContext, MainActivity.class);
                } else {
                    launchActivity();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Maps the good type to an order detail screen, passing the order id under the "id" extra.
     * Types "4" and "5" share one screen, and "0" or unknown types open nothing.
     */
    private void launchActivity() {
        if (mDataBean == null) return;
        switch (mDataBean.getGoodType()) {
            case "1":
                ActivityUtils.launchActivity(mContext, DinsPintActivity.class, "id", mDataBean.getOrderId());
                break;
            case "2":
                ActivityUtils.launchActivity(mContext, DinsSangActivity.class, "id", mDataBean.getOrderId());
                break;
            case "4":
            case "5":
                ActivityUtils.launchActivity(mContext, DinsChouActivity.class, "id", mDataBean.getOrderId());
                break;
            case "3":
                ActivityUtils.launchActivity(mContext, DinsTaosActivity.class, "id", mDataBean.getOrderId());
                break;
            default:
                break;
        }
    }
}
