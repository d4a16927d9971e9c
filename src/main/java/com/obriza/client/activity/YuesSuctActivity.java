/*
 * Shows a fixed-title screen whose base body is set straight to success, leaving the bound type
 * image as the layout defines it.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;

/**
 * 返利申请
 */
public class YuesSuctActivity extends BaseActivity {

    @BindView(R.id.iv_yues_type)
    ImageView mIvYuesType;

    @Override
    protected int initLayout() {
        return R.layout.activity_yues_suct;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessBody();
        setBaseMain("返利申请");
    }
}
