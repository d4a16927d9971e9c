/*
 * Shows one help entry that the caller passes as the Serializable extra "dataBean", putting its
 * title and content into the two text views under a fixed page heading and back button.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.bean.HelpListBean;

/**
 * 帮助详情
 */
public class HelpInfoActivity extends BaseActivity {

    @BindView(R.id.tv_help_name)
    TextView mTvHelpName;
    @BindView(R.id.tv_help_text)
    TextView mTvHelpText;

    private HelpListBean.DataBean mDataBean;

    @Override
    protected int initLayout() {
        return R.layout.activity_help_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessBody();
        setBaseMain("常见问题");
        setBaseBack(R.drawable.shape_reds_done);

        mDataBean = (HelpListBean.DataBean) getIntent().getSerializableExtra("dataBean");

        // Without the extra, both text views keep whatever the layout gives them.
        if (mDataBean != null) {
            mTvHelpName.setText(mDataBean.getHelpTitle());
            mTvHelpText.setText(mDataBean.getContent());
        }

    }
}
