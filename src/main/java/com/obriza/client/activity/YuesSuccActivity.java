/*
 * Shows a result screen whose amount text and icon come from the "yuesNums" and "yuesType" intent
 * extras, with the type choosing one of two drawables.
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

public class YuesSuccActivity extends BaseActivity {

    @BindView(R.id.tv_yues_nums)
    TextView mTvYuesNums;
    @BindView(R.id.iv_yues_type)
    ImageView mIvYuesType;
    private String mYuesType;

    @Override
    protected int initLayout() {
        return R.layout.activity_yues_succ;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessBody();
        setBaseMain("");
        setBaseBack(R.color.color_green);

        // Only "yuesWxin" and "yuesAlis" set an icon; any other type leaves the image the layout
        // defines.
        mYuesType = getIntent().getStringExtra("yuesType");
        String yuesNums = getIntent().getStringExtra("yuesNums");

        // The amount string is shown exactly as passed in the intent, with no formatting.
        mTvYuesNums.setText(yuesNums);

        switch (mYuesType) {
            case "yuesWxin":
                mIvYuesType.setImageResource(R.drawable.ic_yues_wxin);
                break;
            case "yuesAlis":
                mIvYuesType.setImageResource(R.drawable.ic_yues_alis);
                break;
        }
    }

    @OnClick(R.id.iv_yues_type)
    public void onViewClicked(View view) {
        view.getId();
    }
}
