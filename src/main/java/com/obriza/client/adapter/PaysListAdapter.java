/*
 * Shows payment accounts in adapter_pays_list rows: a logo, the Alipay account text, the real name
 * and a tips label that the status toggles.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.PaysListBean;
import com.obriza.client.utils.StringUtils;

import java.util.List;

public class PaysListAdapter extends BaseRecyclerAdapter<PaysListBean.DataBean.ListBean> {
    public PaysListAdapter(Context context, List<PaysListBean.DataBean.ListBean> mListBeen) {
        super(mListBeen);
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.adapter_pays_list;
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, PaysListBean.DataBean.ListBean dataBean) {
        // When StringUtils.isNull reports no Alipay account, the row is treated as WeChat and gets
        // the WeChat logo; otherwise it gets the Alipay logo.
        if (StringUtils.isNull(dataBean.getAlipay_account())) {
            holder.getImageView(R.id.iv_payss_logo).setImageResource(R.drawable.ic_payss_weixin);
        } else {
            holder.getImageView(R.id.iv_payss_logo).setImageResource(R.drawable.ic_payss_alipay);
        }
        // The account text is set in both cases, so a WeChat row shows whatever getAlipay_account
        // holds.
        holder.getTextView(R.id.tv_payss_code).setText(dataBean.getAlipay_account());
        holder.getTextView(R.id.tv_payss_name).setText(dataBean.getRealname());
        // Status "1" shows the tips label and "-1" hides it; any other value leaves its visibility
        // unchanged.
        switch (dataBean.getStatus()) {
            case "1":
                holder.getTextView(R.id.tv_pasyss_tips).setVisibility(View.VISIBLE);
                break;
            case "-1":
                holder.getTextView(R.id.tv_pasyss_tips).setVisibility(View.GONE);
                break;
        }
    }
}
