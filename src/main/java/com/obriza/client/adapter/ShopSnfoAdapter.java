/*
 * Shows a list of image URL strings as rows of adapter_shop_snfo, loading each URL into the logo
 * image through GlideUtils. If a look listener has been set, a tap on a row's root view is passed
 * to it with that row's position.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.utils.GlideUtils;

import java.util.List;

public class ShopSnfoAdapter extends BaseRecyclerAdapter<String> {

    /**
     * Checked only while a row is being bound, so rows bound before the listener is set get no
     * click handler until they are bound again.
     */
    private OnLookClickListener mLookClickListener;


    public ShopSnfoAdapter(Context context, List<String> mItems) {
        super(mItems);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_shop_snfo;
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, String imageUrl) {

        GlideUtils.loadWithDefult(imageUrl, holder.getImageView(R.id.iv_shop_logo));

        //查看大图
        if(mLookClickListener != null){
            // The click handler reads the listener field when the tap happens and passes the
            // position captured when the row was bound.
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view),position);
                }
            });
        }
    }


    public void setOnLookClickListener(OnLookClickListener onLookClickListener){
        this.mLookClickListener = onLookClickListener;
    }


    public interface OnLookClickListener{
        /**
         * 查看大图
         */
        void onLookClick(View view, int position);
    }

}
