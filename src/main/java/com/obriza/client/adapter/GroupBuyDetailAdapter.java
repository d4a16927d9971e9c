/*
 * Shows a group-buy detail's list of image URLs through BaseQuickAdapter, where a non-empty string
 * loads that image and an empty one (or null) stands for a more marker. For ["a", "", "b", ""],
 * position 1 shows the more icon and position 3 is hidden.
 */
package com.obriza.client.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obriza.client.R;
import com.obriza.client.utils.GlideUtils;

import java.util.List;

public class GroupBuyDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public GroupBuyDetailAdapter(@Nullable List<String> data) {
        super(R.layout.item_group_buy_detail, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        if (!TextUtils.isEmpty(item)) {
            // The image is shown again here because the same view may have been hidden while bound
            // to a trailing empty entry.
            helper.setGone(R.id.img, false);
            GlideUtils.loadWithDefult(item, (ImageView) helper.getView(R.id.img));
        }else{
            // empty entry shows the "more" image, hidden when it is the last one
            helper.setGone(R.id.img,helper.getLayoutPosition() == getData().size() - 1)
                    .setImageResource(R.id.img,R.mipmap.icon_group_detail_more);
        }
    }
}
