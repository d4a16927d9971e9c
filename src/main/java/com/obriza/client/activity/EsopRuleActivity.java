/*
 * Shows a rules image loaded from a fixed remote address and scaled to the available width.
 * initView starts a Glide bitmap load into mImg. When the bitmap arrives, its height and width are
 * posted to mHandler. The handler then sets mImg's height to keep the aspect ratio and loads the
 * same address again through GlideUtils.
 */
package com.obriza.client.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.ScreenUtils;

public class EsopRuleActivity extends BaseActivity {
    @BindView(R.id.img)
    ImageView mImg;

    @Override
    protected int initLayout() {
        return R.layout.activity_esop_rule;
    }

    // Sizes the image to the available width, keeping the bitmap's aspect ratio
    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 0) {
                // The cast requires mImg's parent to be a LinearLayout.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mImg.getLayoutParams();
                // Height is bitmap height × (screen width − 98dp) ÷ bitmap width, multiplying
                // before dividing to keep integer rounding small. A 750×1500 bitmap on a 1080px
                // screen where 98dp is 294px gives 1500 × 786 / 750 = 1572px.
                params.height = message.arg1 * (ScreenUtils.getScreenWidth(mContext) - CommonUtils.dp2px(mContext, 98.0F)) / message.arg2;
                mImg.setLayoutParams(params);
                GlideUtils.loadWithDefult("https://cdn.sample-shop.example/weixin/images/static/esopRule.png", (ImageView) findViewById(R.id.img));
            }
            // Returning false lets the Handler go on to its own handleMessage, which does nothing
            // here.
            return false;
        }
    });

    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessBody();
        setBaseMain("规则");
        setBaseBack(R.drawable.shape_base_tran);
        Glide.with(this)
                .load("https://cdn.sample-shop.example/weixin/images/static/esopRule.png")
                .asBitmap()
                .listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String s, Target<Bitmap> target, boolean b) {
                        // Returning false leaves failures to Glide's normal handling, and no
                        // resize message is sent.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap bitmap, String s, Target<Bitmap> target, boolean b, boolean b1) {
                        Message message = new Message();
                        message.what = 0;

                        // Height goes in arg1 and width in arg2, the order in which the handler
                        // reads them.
                        message.arg1 = bitmap.getHeight();
                        message.arg2 = bitmap.getWidth();
                        mHandler.sendMessage(message);
                        // Returning false lets Glide still put the bitmap into mImg.
                        return false;
                    }
                }).into(mImg);
    }
}
