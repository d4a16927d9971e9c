/*
 * Shows today's and yesterday's milk, cowbaby and registration counts from the home data in a
 * centered dialog. build fills all six TextViews and returns the dialog for chaining. It must run
 * after the views are bound. The back icon is the only action, and it dismisses the dialog.
 */
package com.obriza.client.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.bean.HomeInfoBean;
import com.obriza.client.utils.BigDecimalUtils;

public class HomeYestDialog extends CenterDialog {
    @BindView(R.id.tv_home_milk)
    TextView mTvHomeMilk;
    @BindView(R.id.tv_home_baby)
    TextView mTvHomeBaby;
    @BindView(R.id.tv_home_user)
    TextView mTvHomeUser;
    @BindView(R.id.tv_yest_milk)
    TextView mTvYestMilk;
    @BindView(R.id.tv_yest_baby)
    TextView mTvYestBaby;
    @BindView(R.id.tv_yest_user)
    TextView mTvYestUser;

    private HomeInfoBean.DataBean mDataBean;

    public HomeYestDialog(Context context) {
        super(context);
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_home_yest;
    }

    @Override
    protected void initView(View view) {
    }

    public HomeYestDialog build(HomeInfoBean.DataBean dataBean) {
        mDataBean = dataBean;
        // Each of the six values goes through BigDecimalUtils.round with 0 as the second argument,
        // so the displayed format depends on that helper. Today's values come first, then
        // yesterday's in the same milk, cowbaby and user order.
        mTvHomeMilk.setText(BigDecimalUtils.round(mDataBean.getToday_milk_num(), 0));
        mTvHomeBaby.setText(BigDecimalUtils.round(mDataBean.getToday_cowbaby_num(), 0));
        mTvHomeUser.setText(BigDecimalUtils.round(mDataBean.getToday_register_num(), 0));
        mTvYestMilk.setText(BigDecimalUtils.round(mDataBean.getYesterday_milk_num(), 0));
        mTvYestBaby.setText(BigDecimalUtils.round(mDataBean.getYesterday_cowbaby_num(), 0));
        mTvYestUser.setText(BigDecimalUtils.round(mDataBean.getYesterday_register_num(), 0));
        return this;
    }

    @OnClick(R.id.iv_home_back)
    public void onViewClicked(View view) {
        // There is one case because the binding routes only the back icon here.
        switch (view.getId()) {
            case R.id.iv_home_back:
                dismiss();
                break;
        }
    }
}
