/*
 * Shows a list of image URL strings as thumbnails in adapter_pins_imgs rows; PinsListAdapter uses
 * it for each review's picture grid. Clicks on a thumbnail's root view are forwarded to an
 * OnLookClickListener with that thumbnail's position.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.ScreenUtils;

import java.util.List;

public class PinsImgsAdapter extends BaseRecyclerAdapter<String> {
    public PinsImgsAdapter(Context context, List<String> mListBeen) {
        super(mListBeen);
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.adapter_pins_imgs;
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, String dataBean) {
        // Each string is handed to Glide unchanged, with no base URL prefixed.
        GlideUtils.loadWithDefult(dataBean, holder.getImageView(R.id.iv_pins_logo));
        ViewGroup.LayoutParams imgsParams = holder.getImageView(R.id.iv_pins_logo).getLayoutParams();
        // The height is the screen width minus 80dp, divided by three. On a 1080px screen at
        // density 3, 80dp is 240px, so the height is (1080 - 240) / 3 = 280px.
        imgsParams.height = (ScreenUtils.getScreenWidth(mContext) - CommonUtils.dp2px(mContext, 80)) / 3;
        // The changed params are set back on the view so the new height takes effect.
        holder.getImageView(R.id.iv_pins_logo).setLayoutParams(imgsParams);
        // The listener is only attached if it was set before this bind.
        if (mLookClickListener != null) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view), position);
                }
            });
        }
    }

    private OnLookClickListener mLookClickListener;

    public interface OnLookClickListener {
        void onLookClick(View view, int position);
    }

    public void setOnLookClickListener(OnLookClickListener listener) {
        this.mLookClickListener = listener;
    }
}
