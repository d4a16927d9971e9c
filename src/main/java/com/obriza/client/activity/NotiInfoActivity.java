/*
 * Displays one notification that the caller passes under the extra key "dataBean", filling in its
 * title, creation time and content. No network request is made.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.bean.NotiListBean;

public class NotiInfoActivity extends BaseActivity {

    @BindView(R.id.tv_noti_name)
    TextView mTvNotiName;
    @BindView(R.id.tv_noti_time)
    TextView mTvNotiTime;
    @BindView(R.id.tv_noti_text)
    TextView mTvNotiText;

    private NotiListBean.DataBean.RecordsBean mDataBean;

    @Override
    protected int initLayout() {
        return R.layout.activity_noti_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Shown as loaded at once, because there is nothing to fetch.
        showSuccessBody();
        setBaseMain("消息详情");
        mDataBean = (NotiListBean.DataBean.RecordsBean) getIntent().getSerializableExtra("dataBean");
        // Without the extra, the screen stays up with empty views rather than failing.
        if (mDataBean != null) {
            mTvNotiName.setText(mDataBean.getTitle());
            mTvNotiTime.setText(mDataBean.getCreateTime());
            mTvNotiText.setText(mDataBean.getContent());
        }
    }
}
