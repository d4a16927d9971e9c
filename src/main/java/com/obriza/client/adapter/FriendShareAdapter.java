package com.obriza.client.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obriza.client.R;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.widget.RoundImageView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner pages for sharing: each data URL becomes a page background, with the shared code image
 * and invite code on every page.
 */
public class FriendShareAdapter extends BannerAdapter<String, FriendShareAdapter.BannerViewHolder> {
    private String codeImgUrl;
    private String inviteCode;
    private final List<View> itemViews = new ArrayList<>();

    public FriendShareAdapter(List<String> mDatas) {
        super(mDatas);
    }

    /**
     * Set before pages bind; pages already bound keep the old values until rebound.
     */
    public void setDataS(String codeImgUrl, String inviteCode) {
        this.codeImgUrl = codeImgUrl;
        this.inviteCode = inviteCode;
    }

    /**
     * Returns the live list, which fills in as pages finish layout; a page not yet laid out is null.
     */
    public List<View> getItemViews() {
        return itemViews;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, final int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_friend_share, null);
        // Inflating with a null parent drops the XML root's layout params, so they are set here
        // to make each page fill the banner.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, final String data, final int position, final int size) {
        holder.code.setText(String.format("邀请码：%s", inviteCode));
        GlideUtils.loadWithDefult(data, holder.bg);
        GlideUtils.loadWithDefult(codeImgUrl, holder.img);
        // The root view is recorded only after its first layout, so it has been measured. The
        // listener removes itself, so each bind records at most once.
        holder.bg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The list grows with null slots as needed so each index matches its page, and a
                // rebind replaces the entry at that index.
                while (itemViews.size() <= position) {
                    itemViews.add(null);
                }
                itemViews.set(position, holder.rootView);
                holder.bg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }


    static class BannerViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rootView;

        ImageView bg;

        TextView code;

        RoundImageView img;

        public BannerViewHolder(View view) {
            super(view);
            rootView = view.findViewById(R.id.rootView);
            bg = view.findViewById(R.id.bg);
            code = view.findViewById(R.id.code);
            img = view.findViewById(R.id.img);
        }
    }

}
