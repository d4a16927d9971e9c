/*
 * Renders membership levels, each with an image, the score against the next threshold, and info
 * text. Only the row flagged as current shows its numbers and progress bar. The other rows hide
 * them with INVISIBLE, so every row keeps the same height. Text colors come from a fixed array
 * indexed by the row's position.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.VipsInfoBean;
import com.obriza.client.utils.GlideUtils;

import java.util.List;

public class VipsMineAdapter extends BaseRecyclerAdapter<VipsInfoBean.DataBean.VipBean> {

    /**
     * Hex color strings parsed by Color.parseColor each time a row is bound; positions 0 and 2
     * share the same value.
     */
    private String[] mColorBeen = new String[]{
            "#C56A17",
            "#676767",
            "#C56A17",
            "#6E5ACB",
            "#73749B",
            "#FF6060"
    };

    public VipsMineAdapter(Context context, List<VipsInfoBean.DataBean.VipBean> vipBeans) {
        super(vipBeans);
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, VipsInfoBean.DataBean.VipBean info) {
        GlideUtils.loadWithDefult(info.getImage(), holder.getImageView(R.id.iv_vips_logo));
        // Joining the score to an empty string makes it text; an int passed straight to setText
        // would be taken as a string resource id.
        holder.getTextView(R.id.tv_vips_nums).setText("" + info.getScore());
        // With a score of 120 and a next_score of 300, the views read "120" and "/300" followed by
        // a fixed suffix, and the bar shows 120 out of 300.
        holder.getTextView(R.id.tv_vips_next).setText("/" + info.getNext_score() + "成长值");
        ((ProgressBar) holder.getView(R.id.pb_vips_nums)).setMax(info.getNext_score());
        ((ProgressBar) holder.getView(R.id.pb_vips_nums)).setProgress(info.getScore());
        holder.getTextView(R.id.tv_vips_info).setText(info.getInfo());
        // Only an is_current value of 1 shows the progress views; INVISIBLE keeps their space so
        // rows line up whether or not they are current.
        if (info.getIs_current() == 1) {
            holder.getView(R.id.ll_vips_nums).setVisibility(View.VISIBLE);
            holder.getView(R.id.pb_vips_nums).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.ll_vips_nums).setVisibility(View.INVISIBLE);
            holder.getView(R.id.pb_vips_nums).setVisibility(View.INVISIBLE);
        }
        // The row's position picks the color for all three texts, so position 3 uses #6E5ACB.
        holder.getTextView(R.id.tv_vips_nums).setTextColor(Color.parseColor(mColorBeen[position]));
        holder.getTextView(R.id.tv_vips_next).setTextColor(Color.parseColor(mColorBeen[position]));
        holder.getTextView(R.id.tv_vips_info).setTextColor(Color.parseColor(mColorBeen[position]));
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_vips_mine;
    }

}
