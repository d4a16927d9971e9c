/*
 * Shows a screen with a bound logo and name view under a fixed title, and opens YuesFantActivity
 * when the done view is tapped.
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
import com.obriza.client.utils.ActivityUtils;

/**
 * 返利详情
 */
public class YuesFanxActivity extends BaseActivity {

    @BindView(R.id.iv_yues_logo)
    ImageView mIvYuesLogo;
    @BindView(R.id.tv_yues_name)
    TextView mTvYuesName;

    @Override
    protected int initLayout() {
        return R.layout.activity_yues_fanx;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Nothing is fetched here, so the base body is switched straight to its success state.
        showSuccessBody();
        setBaseMain("返利详情");
    }

    @OnClick(R.id.tv_yues_done)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_yues_done) {
            ActivityUtils.launchActivity(mContext, YuesFantActivity.class);
        }
    }
}
