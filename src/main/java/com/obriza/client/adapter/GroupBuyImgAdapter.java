/*
 * Binds a list of image address strings to rows of the item_group_buy_img layout, loading each
 * non-empty string through GlideUtils.
 */
package com.obriza.client.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obriza.client.R;
import com.obriza.client.utils.GlideUtils;

import java.util.List;

public class GroupBuyImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GroupBuyImgAdapter(List<String> data) {
        super(R.layout.item_group_buy_img, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // Rows past layout position 3 and rows with a null or empty string are hidden, so at most
        // four images show; for example, position 4 is gone even with a valid address.
        holder.setGone(R.id.img, holder.getLayoutPosition()>3 || TextUtils.isEmpty(item));
        if(!TextUtils.isEmpty(item)){
            GlideUtils.loadWithDefult(item, (ImageView) holder.getView(R.id.img));
        }
    }
}
