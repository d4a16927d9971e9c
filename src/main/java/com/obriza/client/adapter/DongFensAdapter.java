/*
 * Lists user records with avatar, phone number and a time line. Clicks on a row go, with the row's
 * bound position, to one listener that must be set through setOnLookClickListener before binding.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.DongFensBean;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.StringUtils;

import java.util.List;

public class DongFensAdapter extends BaseRecyclerAdapter<DongFensBean.DataBean.RecordsBean> {

    private OnLookClickListener mLookClickListener;

    public void setOnLookClickListener(OnLookClickListener lookClickListener) {
        mLookClickListener = lookClickListener;
    }

    public interface OnLookClickListener {
        void onLookClick(View v, int position);
    }

    public DongFensAdapter(Context context, List<DongFensBean.DataBean.RecordsBean> list) {
        super(list);
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, DongFensBean.DataBean.RecordsBean item) {
        // StringUtils.isNull decides between the default logo drawable and the record's head image
        // URL.
        if (StringUtils.isNull(item.getHeadImg())) {
            GlideUtils.loadWithDefult(R.drawable.ic_mine_logo, holder.getImageView(R.id.iv_fens_logo));
        } else {
            GlideUtils.loadWithDefult(item.getHeadImg(), holder.getImageView(R.id.iv_fens_logo));
        }

        holder.getTextView(R.id.tv_fens_name).setText(item.getUserPhone());

        // Records whose isValid is anything other than 1 show the fixed notice 该用户已注销 (this user
        // has been deregistered) instead of the creation time.
        if (item.getIsValid() == 1) {
            holder.getTextView(R.id.tv_fens_time).setText(item.getCreateTime());
        } else {
            holder.getTextView(R.id.tv_fens_time).setText("该用户已注销");
        }

        // Rows bound while the listener is null get no click handler.
        if (mLookClickListener != null) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view), position);
                }
            });
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_dong_fens;
    }
}
