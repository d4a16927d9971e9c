/*
 * Centered dialog for one stored item from a box list. build loads the item's image, name and
 * storage time into the bound views. The three buttons then either just close, report "200" to
 * mListener and close, or open GoodPaysActivity for that single item. build must run before the
 * done view is clicked, because that path wraps mDataBean.
 */
package com.obriza.client.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.activity.GoodPaysActivity;
import com.obriza.client.bean.BoxsListBean;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodBoxsDialog extends CenterDialog {

    @BindView(R.id.iv_boxs_logo)
    ImageView mIvBoxsLogo;
    @BindView(R.id.tv_boxs_name)
    TextView mTvBoxsName;
    @BindView(R.id.tv_boxs_time)
    TextView mTvBoxsTime;

    /**
     * The single item shown. The done view sends it on as the whole payment list.
     */
    private BoxsListBean.DataBean.ListBean mDataBean;

    public GoodBoxsDialog(Context context) {
        super(context);
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_good_boxs;
    }

    @Override
    protected void initView(View view) {
    }

    public GoodBoxsDialog build(BoxsListBean.DataBean.ListBean dataBean) {
        this.mDataBean = dataBean;
        GlideUtils.loadWithDefult(mDataBean.getImage(), mIvBoxsLogo);
        mTvBoxsName.setText(mDataBean.getName());
        // Storage-time label prefixed to the item's updated_at value.
        mTvBoxsTime.setText("存放时间：" + mDataBean.getUpdated_at());
        return this;
    }

    @OnClick({R.id.tv_boxs_none, R.id.tv_boxs_done, R.id.iv_main_miss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_main_miss:
                dismiss();
                break;
            case R.id.tv_boxs_none:
                // "200" is the only result this dialog sends to its listener, and the caller
                // decides what it means.
                if (mListener != null) {
                    mListener.onResult("200");
                }
                dismiss();
                break;
            case R.id.tv_boxs_done:
                // GoodPaysActivity takes a whole BoxsListBean.DataBean, so the single item is
                // wrapped in a one-element list. As a result good_nums is always "1".
                Bundle bundle = new Bundle();
                BoxsListBean.DataBean boxsInfo = new BoxsListBean.DataBean();
                List<BoxsListBean.DataBean.ListBean> list = new ArrayList<>();
                list.add(mDataBean);
                boxsInfo.setList(list);
                bundle.putSerializable("boxs_info", boxsInfo);
                bundle.putString("good_nums", list.size() + "");
                ActivityUtils.launchActivity(mContext, GoodPaysActivity.class, bundle);
                // The dialog closes right after starting the activity and does not wait for any
                // result.
                dismiss();
                break;
        }
    }
}
