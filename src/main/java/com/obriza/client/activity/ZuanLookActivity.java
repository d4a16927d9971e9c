/*
 * Displays the user's diamond coupon dashboard. A single request to the homePage
 * getDrillCouponCode endpoint fills three of the ten numeric text views, shows or hides two rows
 * depending on the current diamond amount, and loads a coupon code image. The response data is
 * kept in mDataBean. A long press on that image uses it to offer, through a confirmation dialog,
 * to fetch the same image URL as a bitmap with Glide and pass it to ShareUtils.downFile.
 */
package com.obriza.client.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.ZuanLookBean;
import com.obriza.client.dialog.MessageDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.ShareUtils;

import java.util.HashMap;

public class ZuanLookActivity extends BaseActivity {
    @BindView(R.id.ll_dang)
    LinearLayout mLlDang;
    @BindView(R.id.ll_quan)
    LinearLayout mLlQuan;
    @BindView(R.id.content1)
    TextView mContent1;
    @BindView(R.id.content2)
    TextView mContent2;
    @BindView(R.id.content3)
    TextView mContent3;
    @BindView(R.id.content4)
    TextView mContent4;
    @BindView(R.id.content5)
    TextView mContent5;
    @BindView(R.id.content6)
    TextView mContent6;
    @BindView(R.id.content7)
    TextView mContent7;
    @BindView(R.id.content8)
    TextView mContent8;
    @BindView(R.id.content9)
    TextView mContent9;
    @BindView(R.id.content10)
    TextView mContent10;

    /**
     * Set from the last successful response; the long-press save reads the image URL from it.
     */
    private ZuanLookBean.DataBean mDataBean;

    @Override
    protected int initLayout() {
        return R.layout.activity_zuan_look;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //添加到Loading至内容区域
        showLoadingBody();
        setBaseMain("钻石券数值看板");
        setBaseBack(R.drawable.shape_base_tran);
        // Calls the private no-argument overload below, not this override, so there is no
        // recursion.
        initView();
        initListener();
    }

    private void initView() {
        // Loads font_yb.ttf from assets once and applies the same Typeface to all ten numeric
        // fields.
        Typeface font = Typeface.createFromAsset(getAssets(), "font_yb.ttf");
        mContent1.setTypeface(font);
        mContent2.setTypeface(font);
        mContent3.setTypeface(font);
        mContent4.setTypeface(font);
        mContent5.setTypeface(font);
        mContent6.setTypeface(font);
        mContent7.setTypeface(font);
        mContent8.setTypeface(font);
        mContent9.setTypeface(font);
        mContent10.setTypeface(font);
    }

    private void initListener() {
        findViewById(R.id.img).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                MessageDialog dialog = new MessageDialog(mContext);
                dialog.build("是否保存到相册？", "", "", false);
                dialog.setListener(new MessageDialog.OnItemListener() {
                    @Override
                    public void onItem(int position) {
                        // Only dialog choice 1 starts the save; any other position does nothing
                        // here.
                        if (position == 1) {
                            showLoading(mContext.getResources().getString(R.string.is_loading));
                            // Loads the URL as a Bitmap rather than a drawable because downFile
                            // takes a Bitmap.
                            Glide.with((Context) mContext).load(mDataBean.getDrillCouponCodeUrl()).asBitmap()
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                            // Success is reported as soon as the bitmap is ready,
                                            // before it is handed to downFile.
                                            showSuccess("保存成功");
                                            ShareUtils.downFile(mContext, resource);
                                        }
                                    });
                        }
                    }
                }).show();
                // Returning false leaves the long press unconsumed by this listener.
                return false;
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        initZuanTwosData();
    }

    private void initZuanTwosData() {
        String url = Constant.URL + "app/homePage/getDrillCouponCode";
        // Empty map, so the request body carries no parameters; the server decides whose data to
        // return.
        HashMap<String, String> map = new HashMap<>();
        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(map)
                .tag(this)
                .enqueue(new GsonResHandler<ZuanLookBean>() {
                    @Override
                    public void onSuccess(int requestId, ZuanLookBean responseBean) {
                        // A response arriving after the activity began finishing is ignored, so no
                        // views are touched.
                        if (isFinishing()) {
                            return;
                        }
                        if (responseBean.getCode() == 200 && responseBean.getData() != null) {
                            showSuccessBody();
                            ZuanLookBean.DataBean dataBean = responseBean.getData();
                            mDataBean = dataBean;
                            // Two decimals with a currency sign; a value of 12.5 shows as ¥ 12.50.
                            mContent3.setText(String.format("¥ %.2f", dataBean.getDiamondsValue()));
                            // With zero current diamonds both rows are hidden and their texts are
                            // left unchanged. Otherwise a value of 3 shows as 3.00张, and the cash
                            // coupon shows as ¥ with two decimals.
                            if (dataBean.getCurrentDiamondsAmount() == 0) {
                                mLlDang.setVisibility(View.GONE);
                                mLlQuan.setVisibility(View.GONE);
                            } else {
                                mLlDang.setVisibility(View.VISIBLE);
                                mLlQuan.setVisibility(View.VISIBLE);
                                mContent6.setText(String.format("%.2f张", dataBean.getCurrentDiamondsAmount()));
                                mContent9.setText(String.format("¥%.2f", dataBean.getMaxCashCoupon()));
                            }
                            // The image is loaded on every success, so the long-press target
                            // always matches the URL stored in mDataBean.
                            GlideUtils.loadWithDefult(dataBean.getDrillCouponCodeUrl(), (ImageView) findViewById(R.id.img));
                        } else if (responseBean.getCode() == 501 || responseBean.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int requestId, String error) {
                        if (isFinishing()) {
                            return;
                        }
                        showErrorBody();
                    }
                });
    }

}
