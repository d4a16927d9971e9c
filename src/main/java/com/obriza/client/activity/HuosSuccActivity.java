/*
 * Shows the result screen after a purchase. It reads the order bean from the launching intent,
 * then posts a purchase-result request. If the server has no result yet, it polls again once a
 * second. When a result arrives, it switches the layout to one of three outcome screens. For draw
 * results it plays an SVGA reveal animation whose layers are filled with images or styled voucher
 * text. The views are bound by HuosSuccActivity_ViewBinding. They share mDataBean, which the
 * request builds from, which a success response updates, and which the click handlers read.
 */
package com.obriza.client.activity;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.GoodPaysBean;
import com.obriza.client.bean.QianPaysBean;
import com.obriza.client.dialog.ShareSdkDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.CustomTypefaceSpan;
import com.obriza.client.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class HuosSuccActivity extends BaseActivity
{
    @BindView(R.id.ll_root_view)
    LinearLayout      mLlRootView;
    @BindView(R.id.ll_huos_load)
    LinearLayout      mLlHuosLoad;
    @BindView(R.id.iv_huos_logo)
    ImageView         mIvHuosLogo;
    @BindView(R.id.tv_huos_tips)
    TextView          mTvHuosTips;
    @BindView(R.id.tv_huos_done)
    TextView          mTvHuosDone;
    @BindView(R.id.tv_huos_none)
    TextView          mTvHuosNone;
    @BindView(R.id.rl_open)
    RelativeLayout    mRlOpen;
    @BindView(R.id.svga_view)
    SVGAImageView     mSvgaView;

    /**
     * Order and goods details passed in under the intent extra "dataBean". A successful response
     * overwrites its orderId, so the open button later passes the server's order id rather than
     * the one received.
     */
    private QianPaysBean.DataBean mDataBean;
    /**
     * Shared SVGA parser that decodes the reveal animations from the assets folder.
     */
    private SVGAParser            parser;

    /**
     * Poll counter, sent to the server as pollingNum. It starts at 1 and grows by one for each
     * response that has no data yet.
     */
    private int mGoodNums = 1;

    @Override
    protected int initLayout()
    {
        return R.layout.activity_huos_succ;
    }

    /**
     * Runs the setup steps in order: base chrome first, then the bean, then the parser, then the
     * request.
     */
    @Override
    protected void initView(Bundle savedInstanceState)
    {
        showSuccessBody();
        setBaseMain("");
        setBaseBack(R.drawable.shape_base_tran);

        // Must be read before initHuosSuccData runs, because every request parameter comes from
        // this bean.
        mDataBean = (QianPaysBean.DataBean) getIntent().getSerializableExtra("dataBean");
        parser = SVGAParser.Companion.shareParser();
        // The shared parser is initialised with this context before any decodeFromAssets call made
        // from the response handler.
        SVGAParser.Companion.shareParser().init(this);
        initHuosSuccData();
    }

    /**
     * Posts the purchase-result request and reacts to the response code. Code 200 with data shows
     * the success screen and, for draws, the reveal animation. Code 200 without data schedules a
     * retry. Codes 501 and 508 ask for login. Codes 621 and 622 show fixed outcome screens. Any
     * other code, and any transport failure, shows an error.
     */
    private void initHuosSuccData()
    {
        String          url    = Constant.URL + "app/avtivity/buyLuckyBox";
        Map<String, Object> params = new HashMap<>();
        params.put("id", mDataBean.getGoodCode());
        params.put("orderNo", mDataBean.getOrderId());
        params.put("addressId", mDataBean.getGoodAddr());
        // buyType is always sent as "1". payAmount carries the goods coin value from the bean.
        params.put("buyType", "1");
        params.put("payAmount", mDataBean.getGoodCoin());
        params.put("pollingNum", mGoodNums + "");

        OkDroid.getInstance().post().url(url).jsonParams(params).tag(this).enqueue(new GsonResHandler<QianPaysBean>()
        {
            @Override
            public void onSuccess(int code, QianPaysBean info)
            {
                // Both callbacks return early if the activity is finishing, so the bound views are
                // not touched after the user has left.
                if (HuosSuccActivity.this.isFinishing()) return;
                if (info.getCode() == 200)
                {
                    QianPaysBean.DataBean dataBean = info.getData();
                    if (info.getData() != null)
                    {
                        hintLoading();
                        // Adopts the server's order id. open_btn launches DinsChouActivity with
                        // this value.
                        mDataBean.setOrderId(dataBean.getOrderId());
                        mLlRootView.setBackgroundResource(R.drawable.ic_huos_back0);
                        mLlHuosLoad.setVisibility(View.GONE);
                        mIvHuosLogo.setVisibility(View.VISIBLE);
                        mIvHuosLogo.setImageResource(R.drawable.ic_huos_logo0);
                        mTvHuosTips.setVisibility(View.INVISIBLE);
                        mTvHuosDone.setText("分享活动");
                        mTvHuosNone.setVisibility(View.VISIBLE);

                        // Copies goods type "4" and the goods details from the request bean onto
                        // the response bean.
                        dataBean.setGoodType("4");
                        dataBean.setGoodCode(mDataBean.getGoodCode());
                        dataBean.setGoodLogo(mDataBean.getGoodLogo());
                        dataBean.setGoodName(mDataBean.getGoodName());
                        dataBean.setGoodCoin(mDataBean.getGoodCoin());
                        // Only an isLottery value of 2 shows the reveal overlay and plays an
                        // animation. Any other value leaves just the success screen.
                        if (dataBean.getIsLottery() == 2)
                        {
                            mRlOpen.setVisibility(View.VISIBLE);

                            String strRecordName;
                            // Chooses the animation asset. A win (isWin 1) gets one file. A loss
                            // with averageType 1 gets a second file. Any other loss gets the
                            // third.
                            if (dataBean.getIsWin() == 1)
                            {
                                strRecordName = "zj_jp.svga";
                            }
                            else
                            {
                                if (dataBean.getAverageType() == 1)
                                {
                                    strRecordName = "wzj_dkq_zsq.svga";
                                }
                                else
                                {
                                    strRecordName = "wzj_dkq.svga";
                                }
                            }
                            // Decoding completes asynchronously. Layer contents are attached in
                            // onComplete, after which the animation starts.
                            parser.decodeFromAssets(strRecordName, new SVGAParser.ParseCompletion()
                            {
                                @Override
                                public void onComplete(SVGAVideoEntity videoEntity)
                                {
                                    // Replaces layers in the animation, found by the key strings
                                    // given, with bitmaps or laid-out text.
                                    SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                                    if (dataBean.getIsWin() == 1)
                                    {
                                        dynamicEntity.setDynamicImage(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_svga_word3), "gxnzjl");
                                        // averageType 2 selects icon_svga_word4. Any other value
                                        // selects icon_svga_word5.
                                        dynamicEntity.setDynamicImage(BitmapFactory.decodeResource(getResources(), dataBean.getAverageType() != 2 ? R.mipmap.icon_svga_word5 : R.mipmap.icon_svga_word4), "nkhdxylhjp");
                                    }
                                    else
                                    {
                                        dynamicEntity.setDynamicImage(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_svga_word1), "hyhnwzj");
                                        dynamicEntity.setDynamicImage(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_svga_word2), "nkhdwzjl");
                                        // Three loss variants. Types 0 and 1 render the discount
                                        // amount as a deduction voucher ("抵扣券"). Type 0 draws into
                                        // "qcard" and hides "zfjejylfh". Type 1 draws into
                                        // "cardleft". Any other type renders the cash amount as a
                                        // direct-purchase voucher ("直购券") into "qcard".
                                        if (dataBean.getAverageType() == 0)
                                        {
                                            // The text is "¥", then the amount of length n, a
                                            // newline, 3 voucher characters, a newline, and a
                                            // 10-character note, for a total length of n+16. Every
                                            // span offset below is derived from n.
                                            SpannableStringBuilder spanString = new SpannableStringBuilder(String.format("¥%s\n抵扣券\n（适用于全平台商品）", dataBean.getDiscountAmount()));
                                            Typeface               typeface   = Typeface.createFromAsset(getAssets(), "open_bold.ttf");
                                            // Trace for amount "20" (n=2): "¥" covers [0,1) at
                                            // size 26, and the amount covers [1,3) at size 46. The
                                            // voucher word covers [4,7) at size 30 and the note
                                            // covers [8,18) at size 24. The newlines at 3 and 7
                                            // keep the paint size.
                                            spanString.setSpan(new AbsoluteSizeSpan(26), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                            spanString.setSpan(new AbsoluteSizeSpan(46), 1, dataBean.getDiscountAmount().length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                            spanString.setSpan(new CustomTypefaceSpan(String.format("¥%s", dataBean.getDiscountAmount()), typeface), 0, dataBean.getDiscountAmount().length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                            spanString.setSpan(new AbsoluteSizeSpan(30), dataBean.getDiscountAmount().length() + 2, dataBean.getDiscountAmount().length() + 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                            spanString.setSpan(new CustomTypefaceSpan("抵扣券", typeface), dataBean.getDiscountAmount().length() + 2, dataBean.getDiscountAmount().length() + 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                            spanString.setSpan(new AbsoluteSizeSpan(24), dataBean.getDiscountAmount().length() + 6, dataBean.getDiscountAmount().length() + 16, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                            spanString.setSpan(new CustomTypefaceSpan("（适用于全平台商品）", typeface), dataBean.getDiscountAmount().length() + 6, dataBean.getDiscountAmount().length() + 16, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                            TextPaint textPaint = new TextPaint();
                                            textPaint.setColor(Color.parseColor("#f11649"));
                                            // Base paint for the layout. The spans override the
                                            // size for every character except the two newlines.
                                            // The colour applies to all of the text.
                                            textPaint.setTextSize(16);
                                            dynamicEntity.setDynamicText(new StaticLayout(spanString, 0, spanString.length(), textPaint, 0, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false), "qcard");
                                            dynamicEntity.setHidden(true, "zfjejylfh");
                                        }
                                        else if (dataBean.getAverageType() == 1)
                                        {
                                            SpannableStringBuilder spanString = new SpannableStringBuilder(String.format("¥%s\n抵扣券\n（适用于全平台商品）", dataBean.getDiscountAmount()));
                                            Typeface               typeface   = Typeface.createFromAsset(getAssets(), "open_bold.ttf");
                                            spanString.setSpan(new AbsoluteSizeSpan(26), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                            spanString.setSpan(new AbsoluteSizeSpan(46), 1, dataBean.getDiscountAmount().length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                            spanString.setSpan(new CustomTypefaceSpan(String.format("¥%s", dataBean.getDiscountAmount()), typeface), 0, dataBean.getDiscountAmount().length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                            spanString.setSpan(new AbsoluteSizeSpan(30), dataBean.getDiscountAmount().length() + 2, dataBean.getDiscountAmount().length() + 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                            spanString.setSpan(new CustomTypefaceSpan("抵扣券", typeface), dataBean.getDiscountAmount().length() + 2, dataBean.getDiscountAmount().length() + 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                            spanString.setSpan(new AbsoluteSizeSpan(24), dataBean.getDiscountAmount().length() + 6, dataBean.getDiscountAmount().length() + 16, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                            spanString.setSpan(new CustomTypefaceSpan("（适用于全平台商品）", typeface), dataBean.getDiscountAmount().length() + 6, dataBean.getDiscountAmount().length() + 16, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                            TextPaint textPaint = new TextPaint();
                                            textPaint.setColor(Color.parseColor("#f11649"));
                                            textPaint.setTextSize(16);
                                            dynamicEntity.setDynamicText(new StaticLayout(spanString, 0, spanString.length(), textPaint, 0, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false), "cardleft");
                                        }
                                        else
                                        {
                                            // Same layout as the deduction branches, but the
                                            // offsets are computed from the length of the cash
                                            // amount.
                                            SpannableStringBuilder spanString = new SpannableStringBuilder(String.format("¥%s\n直购券\n（适用于全平台商品）", dataBean.getCashAmount()));
                                            Typeface               typeface   = Typeface.createFromAsset(getAssets(), "open_bold.ttf");
                                            spanString.setSpan(new AbsoluteSizeSpan(26), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                            spanString.setSpan(new AbsoluteSizeSpan(46), 1, dataBean.getCashAmount().length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                            spanString.setSpan(new CustomTypefaceSpan(String.format("¥%s", dataBean.getCashAmount()), typeface), 0, dataBean.getCashAmount().length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                            spanString.setSpan(new AbsoluteSizeSpan(30), dataBean.getCashAmount().length() + 2, dataBean.getCashAmount().length() + 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                            spanString.setSpan(new CustomTypefaceSpan("直购券", typeface), dataBean.getCashAmount().length() + 2, dataBean.getCashAmount().length() + 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                            spanString.setSpan(new AbsoluteSizeSpan(24), dataBean.getCashAmount().length() + 6, dataBean.getCashAmount().length() + 16, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                            spanString.setSpan(new CustomTypefaceSpan("（适用于全平台商品）", typeface), dataBean.getCashAmount().length() + 6, dataBean.getCashAmount().length() + 16, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                            TextPaint textPaint = new TextPaint();
                                            textPaint.setColor(Color.parseColor("#f11649"));
                                            textPaint.setTextSize(16);
                                            dynamicEntity.setDynamicText(new StaticLayout(spanString, 0, spanString.length(), textPaint, 0, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false), "qcard");
                                        }
                                    }

                                    // Binds the decoded animation together with the replaced
                                    // layers, then starts playback in the overlay view.
                                    SVGADrawable drawable = new SVGADrawable(videoEntity, dynamicEntity);
                                    mSvgaView.setImageDrawable(drawable);
                                    mSvgaView.startAnimation();
                                }

                                // A decode failure does nothing, so the overlay made visible above
                                // stays up with no animation.
                                @Override
                                public void onError()
                                {
                                }
                            }, null);
                        }
                    }
                    else
                    {
                        // Result not ready yet: poll once per second, give up after 15 attempts
                        mGoodNums++;
                        // Requests go out with pollingNum 1 through 15. When the response to the
                        // request with 15 has no data, the counter reaches 16 and the error is
                        // shown instead of another retry.
                        if (mGoodNums == 16)
                            showError("参与失败");
                        else
                            CommonUtils.getHandler().postDelayed(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    initHuosSuccData();
                                }
                            }, 1000);
                    }
                }
                else if (info.getCode() == 501 || info.getCode() == 508)
                {
                    showLogin();
                }
                else if (info.getCode() == 621)
                {
                    hintLoading();
                    mLlRootView.setBackgroundResource(R.drawable.ic_huos_back0);
                    mLlHuosLoad.setVisibility(View.GONE);
                    mIvHuosLogo.setVisibility(View.VISIBLE);
                    mIvHuosLogo.setImageResource(R.drawable.ic_huos_logo1);
                    mTvHuosTips.setVisibility(View.INVISIBLE);
                    mTvHuosDone.setText("分享活动");
                    mTvHuosNone.setVisibility(View.VISIBLE);
                }
                else if (info.getCode() == 622)
                {
                    hintLoading();
                    mLlRootView.setBackgroundResource(R.drawable.ic_huos_back1);
                    mLlHuosLoad.setVisibility(View.GONE);
                    mIvHuosLogo.setVisibility(View.VISIBLE);
                    mIvHuosLogo.setImageResource(R.drawable.ic_huos_logo2);
                    mTvHuosTips.setVisibility(View.VISIBLE);
                    mTvHuosDone.setText("返回");
                    mTvHuosNone.setVisibility(View.INVISIBLE);
                }
                else
                {
                    showError(info.getMsg());
                }
            }

            @Override
            public void onFailed(int code, String msg)
            {
                if (HuosSuccActivity.this.isFinishing()) return;
                showError(msg);
            }
        });
    }

    /**
     * Handles clicks for the four views wired in HuosSuccActivity_ViewBinding.
     */
    @OnClick({R.id.tv_huos_done, R.id.tv_huos_none, R.id.open_close, R.id.open_btn})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.tv_huos_done:
                // The button's role is decided by its current label. The label is "返回" only after
                // a 622 response; any other label opens the share dialog.
                if (StringUtils.isEqual(mTvHuosDone.getText().toString(), "返回"))
                {
                    finish();
                }
                else
                {
                    ShareSdkDialog dialog = new ShareSdkDialog(mContext);
                    // Builds the share payload from the request bean, with goods type "4" and the
                    // name prefixed by "【幸运礼盒】".
                    GoodPaysBean.DataBean bean = new GoodPaysBean.DataBean();
                    bean.setGoodType("4");
                    bean.setGoodCode(mDataBean.getGoodCode());
                    bean.setGoodLogo(mDataBean.getGoodLogo());
                    bean.setGoodName(String.format("%s%s", "【幸运礼盒】", mDataBean.getGoodName()));
                    dialog.build(bean).show();
                }
                break;
            case R.id.tv_huos_none:
                // Opens DinsDinsActivity with id 3, then closes this screen.
                ActivityUtils.launchActivity(mContext, DinsDinsActivity.class, "id", 3);
                finish();
                break;
            case R.id.open_close:
                // Hiding the overlay also clears the animation view so that playback stops.
                mRlOpen.setVisibility(View.GONE);
                mSvgaView.clear();
                break;
            case R.id.open_btn:
                // Passes the order id, which carries the server's value once a successful response
                // has arrived.
                ActivityUtils.launchActivity(mContext, DinsChouActivity.class, "id", mDataBean.getOrderId());
                break;
        }
    }
}
