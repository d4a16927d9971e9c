/*
 * Shows a rule screen: a background image view sized to its drawable's aspect ratio once layout
 * gives it a width, plus a rule image loaded from a fixed remote address.
 */
package com.obriza.client.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.utils.GlideUtils;

public class GroupBuyRuleActivity extends BaseActivity {

    @BindView(R.id.bg)
    ImageView mBg;
    @BindView(R.id.img)
    ImageView mImg;

    @Override
    protected int initLayout() {
        return R.layout.activity_group_buy_rule;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessBody();
        setBaseMain("活动规则");
        setBaseBack(R.drawable.shape_base_tran);
        // Height is derived after layout from the view width and the drawable's intrinsic size, so
        // the background keeps its proportions at any screen width.
        mBg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_group_buy_rule_bg);
                int bwidth = drawable.getIntrinsicWidth();
                int bheight = drawable.getIntrinsicHeight();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBg.getLayoutParams();
                params.height = mBg.getWidth() * bheight / bwidth;
                mBg.setLayoutParams(params);
                mBg.setBackgroundResource(R.mipmap.icon_group_buy_rule_bg);
                // Removed so the resize runs once instead of on every layout pass it triggers.
                mBg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // Loaded through GlideUtils.loadWithDefult into mImg.
        GlideUtils.loadWithDefult("https://cdn.appstatic.example/weixin/images/static/groupbuy_rule.png", mImg);
    }
}
