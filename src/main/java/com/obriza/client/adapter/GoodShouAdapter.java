/*
 * Binds home-page goods cards from RecordsBean items: image, name, SKU price, struck-out platform
 * price, minimum purchase, coupon value, tag, memo and an action icon that depends on the
 * supplier. The card root and the action icon both report clicks through one listener, so the
 * receiver tells them apart by the view it gets.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.CateGoodBean;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.StringUtils;

import java.util.List;

/**
 * 分类标签适配器-首页
 */
public class GoodShouAdapter extends BaseRecyclerAdapter<CateGoodBean.DataBean.RecordsBean> {

    private OnLookClickListener mLookClickListener;

    public GoodShouAdapter(Context context, List<CateGoodBean.DataBean.RecordsBean> listBeans) {
        super(listBeans);
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, CateGoodBean.DataBean.RecordsBean model) {
        GlideUtils.loadWithDefult(model.getImgPic(), holder.getImageView(R.id.iv_good_logo));
        holder.getTextView(R.id.tv_good_name).setText(model.getName());
        holder.getTextView(R.id.tv_good_coin).setText(model.getSkuPrice());

        holder.getTextView(R.id.tv_good_yuan).setText(String.format("%s%s", "￥", model.getPlatformPrice()));
        // Strike-through is set on the TextView's own paint, so it stays on for every later bind
        // of this view.
        holder.getTextView(R.id.tv_good_yuan).getPaint().setStrikeThruText(true);

        // A minimum of 1 needs no hint, so the text is cleared; any other value shows a hint, for
        // example 3 shows 3份起购.
        if (model.getLowestBuy() == 1) {
            holder.getTextView(R.id.tv_good_lows).setText("");
        } else {
            holder.getTextView(R.id.tv_good_lows).setText(String.format("%s%s",
                    model.getLowestBuy(), "份起购"));
        }

        // Only coupon items show an amount: discountPrice is used unless it is null, and then
        // discountAmount is used instead; for example, null and 10 give 抵10元. Other items show
        // 不可用券.
        if (model.getIsCoupon() == 1) {
            holder.getTextView(R.id.tv_good_yous).setText(String.format("%s%s%s", "抵",
                    model.getDiscountPrice() == null ? model.getDiscountAmount() :
                            model.getDiscountPrice(), "元"));
        } else {
            holder.getTextView(R.id.tv_good_yous).setText("不可用券");
        }

        // The tag view is hidden in both branches; the null case also clears the text so a
        // recycled view holds no earlier tag.
        if (model.getTag() == null) {
            holder.getTextView(R.id.tv_good_tags).setVisibility(View.GONE);
            holder.getTextView(R.id.tv_good_tags).setText("");
        } else {
            holder.getTextView(R.id.tv_good_tags).setVisibility(View.GONE);
            holder.getTextView(R.id.tv_good_tags).setText(model.getTag());
        }

        // The memo follows the same rule as the tag: it is hidden either way, and its text is
        // cleared when the memo is null.
        if (model.getMemo() == null) {
            holder.getTextView(R.id.tv_good_memo).setVisibility(View.GONE);
            holder.getTextView(R.id.tv_good_memo).setText("");
        } else {
            holder.getTextView(R.id.tv_good_memo).setVisibility(View.GONE);
            holder.getTextView(R.id.tv_good_memo).setText(model.getMemo());
        }

        // Supplier id "2" selects one icon, and any other id selects the other.
        if (StringUtils.isEqual(model.getSupplierId(), "2")) {
            holder.getImageView(R.id.iv_good_done).setImageResource(R.drawable.ic_good_gous);
        } else {
            holder.getImageView(R.id.iv_good_done).setImageResource(R.drawable.ic_good_dona);
        }

        if (mLookClickListener != null) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view), position);
                }
            });

            // This handler passes iv_good_done rather than the root view, so the listener can
            // check the view id to separate a card tap from an icon tap.
            holder.getView(R.id.iv_good_done).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.iv_good_done), position);
                }
            });
        }
    }

    public void setOnLookClickListener(OnLookClickListener lookListener) {
        mLookClickListener = lookListener;
    }

    public interface OnLookClickListener {
        void onLookClick(View view, int layoutPos);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_good_shou;
    }
}
