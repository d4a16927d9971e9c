/*
 * Fills seven text views from a DataBean that newInstance hands over in a field, with no network
 * request of its own. initData writes the level name, the two income values with a percent sign
 * added, the two other income values and the two counts.
 */
package com.obriza.client.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.bean.InviteInfoBean;

public class InviteFragment extends BaseFragment {

    private String mPosition;
    private InviteInfoBean.DataBean mDataBean;
    @BindView(R.id.tv_invite_leve)
    TextView mTvInviteLeve;
    @BindView(R.id.tv_zhijie_nums)
    TextView mTvZhijieNums;
    @BindView(R.id.tv_quanbu_nums)
    TextView mTvQuanbuNums;
    @BindView(R.id.tv_zhijie_come)
    TextView mTvZhijieCome;
    @BindView(R.id.tv_quanbu_come)
    TextView mTvQuanbuCome;
    @BindView(R.id.tv_zhijie_dhcs)
    TextView mTvZhijieDhcs;
    @BindView(R.id.tv_quanbu_dhcs)
    TextView mTvQuanbuDhcs;

    public static InviteFragment newInstance(int pos, InviteInfoBean.DataBean dataBean) {
        InviteFragment fragment = new InviteFragment();
        fragment.mPosition = String.valueOf(pos);
        // Kept only in a field and not in arguments, so a fragment recreated by the system has a
        // null mDataBean.
        fragment.mDataBean = dataBean;
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessBody();
        setBaseGone();
    }

    @Override
    protected void initData() {
        super.initData();
        // With no data the views keep their layout text.
        if (mDataBean != null){
            mTvInviteLeve.setText(mDataBean.getName());
            // The percent sign is appended to the raw value, e.g. a value of "5" shows "5%".
            mTvZhijieCome.setText(String.format("%s%s",mDataBean.getZhi_income(),"%"));
            mTvQuanbuCome.setText(String.format("%s%s",mDataBean.getQuan_income(),"%"));
            // These four values are shown as returned, with no suffix.
            mTvZhijieDhcs.setText(mDataBean.getZhi_dhc_income());
            mTvQuanbuDhcs.setText(mDataBean.getQuan_dhc_income());
            mTvZhijieNums.setText(mDataBean.getZhi());
            mTvQuanbuNums.setText(mDataBean.getQuan());
        }

    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_invite;
    }
}
