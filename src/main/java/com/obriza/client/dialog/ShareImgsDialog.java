/*
 * Shows a centered share dialog in one of two modes and saves its content as an image when the
 * done view is tapped. build(String) shows a single remote picture. build(GoodInfsBean.DataBean)
 * hides that picture and fills a goods card with image, name, prices, minimum purchase, promotion
 * labels and a second image. onViewClicked saves whichever source was set: the picture URL is
 * reloaded as a Bitmap and saved when it arrives, and the goods card is captured from its drawing
 * cache, both through ShareUtils.downFile. Both build methods also set the window width, gravity
 * and cancel behaviour, so one of them should run before the dialog is shown.
 */
package com.obriza.client.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.obriza.client.R;
import com.obriza.client.bean.GoodInfsBean;
import com.obriza.client.utils.BigDecimalUtils;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.ShareUtils;
import com.obriza.client.utils.StringUtils;

public class ShareImgsDialog extends CenterDialog {

    /**
     * These views stay null until they are bound, and build(GoodInfsBean.DataBean) writes to them
     * directly, so binding must come before that call.
     */
    @BindView(R.id.iv_good_logo)
    ImageView mIvGoodLogo;
    @BindView(R.id.tv_good_name)
    TextView mTvGoodName;
    @BindView(R.id.tv_good_coin)
    TextView mTvGoodCoin;
    @BindView(R.id.tv_good_yuan)
    TextView mTvGoodYuan;
    private OnItemListener mListener;

    public ShareImgsDialog(Context context) {
        super(context);
    }

    /**
     * Set only by build(String); a non-null value makes the done tap save the remote picture.
     */
    private String mImgsUrl;

    public ShareImgsDialog build(String imgsUrl) {
        this.mImgsUrl = imgsUrl;
        // Picture mode shows the single image and hides the goods card, the reverse of
        // build(GoodInfsBean.DataBean).
        findViewById(R.id.iv_good_imgs).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_good_info).setVisibility(View.GONE);
        GlideUtils.loadWithDefult(imgsUrl, ((ImageView) findViewById(R.id.iv_good_imgs)));
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog takes 90% of the screen width, truncated to int; on a 1080-pixel-wide screen
        // this gives 972 pixels.
        params.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.9);
        window.setAttributes(params);
        // Both the back key and a tap outside the dialog close it.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        return this;
    }

    @OnClick(R.id.tv_good_done)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_good_done:
                // In picture mode Glide loads the URL again as a Bitmap, and the success hint and
                // the save run only in onResourceReady, so they happen after the dismiss() below
                // has already run.
                if (mImgsUrl != null) {
                    showLoading(mContext.getResources().getString(R.string.is_loading));
                    Glide.with(mContext).load(mImgsUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            showSuccess("保存成功");
                            ShareUtils.downFile(mContext, resource);
                        }
                    });
                }
                // In goods mode the card is captured synchronously here, before dismiss(), so the
                // capture comes from the card as it is currently shown.
                if (mGoodBean != null) {
                    shotGoodView(findViewById(R.id.ll_good_info));
                }
                // If both build methods were called, both branches above run; if neither was
                // called, the tap only closes the dialog.
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 保存图片
     */
    private void shotGoodView(View view) {
        // The drawing cache must be enabled and built before getDrawingCache returns the rendered
        // card.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        showSuccess("保存成功");
        ShareUtils.downFile(mContext, bitmap);
        // Destroying the cache recycles its bitmap, so this call has to stay after the downFile
        // call that uses it.
        view.destroyDrawingCache();
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_share_imgs;
    }

    @Override
    protected void initView(View view) {
    }

    /**
     * Set only by build(GoodInfsBean.DataBean); a non-null value makes the done tap capture the
     * goods card.
     */
    private GoodInfsBean.DataBean mGoodBean;

    public ShareImgsDialog build(GoodInfsBean.DataBean mGoodBean) {
        this.mGoodBean = mGoodBean;
        findViewById(R.id.iv_good_imgs).setVisibility(View.GONE);
        findViewById(R.id.ll_good_info).setVisibility(View.VISIBLE);
        // Supplier type 2 is handled as supplier id "4", and the id is written back into the
        // caller's bean, so later readers of that bean also see "4".
        if (mGoodBean.getSupplierType() == 2) {
            mGoodBean.setSupplierId("4");
        }
        // 按供应商取图片、名称和价格
        String nPrice = "0";
        // Each supplier group keeps its image, name, sale price and original price in different
        // bean fields. An id outside the listed cases leaves these views untouched and nPrice at
        // "0". getSupplierId must not be null, because a switch on a null String throws
        // NullPointerException.
        switch (mGoodBean.getSupplierId()) {
            case "1":
            case "4":
                GlideUtils.loadWithDefult(mGoodBean.getImagePath(), mIvGoodLogo);
                StringUtils.setSpanText(mTvGoodName, mGoodBean.getName(), R.drawable.ic_good_name0);
                nPrice = mGoodBean.getSkuPrice();
                mTvGoodYuan.setText(String.format("%s%s", "￥", mGoodBean.getJdPrice()));
                // The strike-through flag on the view's Paint draws the original price crossed
                // out.
                mTvGoodYuan.getPaint().setStrikeThruText(true);
                break;
            case "3":
                GlideUtils.loadWithDefult(mGoodBean.getPictures(), mIvGoodLogo);
                StringUtils.setSpanText(mTvGoodName, mGoodBean.getName(), R.drawable.ic_good_name0);
                nPrice = mGoodBean.getPlatformPrice();
                mTvGoodYuan.setText(String.format("%s%s", "￥", mGoodBean.getSalePrice()));
                mTvGoodYuan.getPaint().setStrikeThruText(true);
                break;
            case "5":
            case "250":
                GlideUtils.loadWithDefult(mGoodBean.getGoodsMainImage(), mIvGoodLogo);
                StringUtils.setSpanText(mTvGoodName, mGoodBean.getGoodsName(), R.drawable.ic_good_name0);
                nPrice = mGoodBean.getPrice();
                mTvGoodYuan.setText(String.format("%s%s", "￥", mGoodBean.getMarketPrice()));
                mTvGoodYuan.getPaint().setStrikeThruText(true);
                break;
        }
        // The sale price chosen above goes into the coin view, and the number font is loaded from
        // the app's assets on every build.
        mTvGoodCoin.setText(StringUtils.setSpanText(nPrice));
        Typeface typefaceYl = Typeface.createFromAsset(mContext.getAssets(), "font_nums.ttf");//自定义的字体
        mTvGoodCoin.setTypeface(typefaceYl);

        // A minimum purchase of 0 or 1 needs no label. Any other value is shown, so 3 becomes
        // "3份起购".
        if (mGoodBean.getLowestBuy() == 0 || mGoodBean.getLowestBuy() == 1) {
            findViewById(R.id.tv_good_lows).setVisibility(View.GONE);
        } else {
            findViewById(R.id.tv_good_lows).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_good_lows)).
                    setText(String.format("%s%s", mGoodBean.getLowestBuy(), "份起购"));
        }

        // One promotion group is shown. VIP goods get the VIP price. Otherwise diamond goods, or
        // goods with a user shop id, get the diamond-coupon views. Otherwise a coupon price is
        // shown if there is one, and if not, nothing.
        if (mGoodBean.getIsVip() == 1) {   // 是vip
            findViewById(R.id.tv_good_vips).setVisibility(View.VISIBLE);
            findViewById(R.id.iv_good_zuan).setVisibility(View.GONE);
            findViewById(R.id.tv_good_vipz).setVisibility(View.GONE);
            findViewById(R.id.tv_good_zuan).setVisibility(View.GONE);
            findViewById(R.id.tv_good_quan).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.tv_good_vips)).setText(mGoodBean.getSkuVipPrice());
        } else {
            findViewById(R.id.tv_good_vips).setVisibility(View.GONE);
            if (mGoodBean.getIsDiamonds() == 1 || !StringUtils.isNull(mGoodBean.getUserShopGoodsId())) {
                findViewById(R.id.iv_good_zuan).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_good_quan).setVisibility(View.GONE);
                // In the diamond case a VIP user sees diamondsRate as a multiple, while other
                // users see diamondRebateRatio as a percentage.
                if (mGoodBean.getIsUserVip() == 1) {
                    findViewById(R.id.tv_good_vipz).setVisibility(View.VISIBLE);
                    findViewById(R.id.tv_good_zuan).setVisibility(View.GONE);
                    ((TextView) findViewById(R.id.tv_good_vipz)).
                            setText(String.format("%s%s%s", "可得", mGoodBean.getDiamondsRate(), "倍钻石券"));
                } else {
                    findViewById(R.id.tv_good_vipz).setVisibility(View.GONE);
                    findViewById(R.id.tv_good_zuan).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tv_good_zuan)).
                            setText(String.format("%s%s%s", "可得", mGoodBean.getDiamondRebateRatio(), "%钻石券"));
                }
            } else {
                findViewById(R.id.iv_good_zuan).setVisibility(View.GONE);
                findViewById(R.id.tv_good_vipz).setVisibility(View.GONE);
                findViewById(R.id.tv_good_zuan).setVisibility(View.GONE);
                if (mGoodBean.getIsCoupon() == 1) {   // 优惠券
                    findViewById(R.id.tv_good_quan).setVisibility(View.VISIBLE);
                    // The discount falls back to deductionPrice when couponDiscountAmount is null.
                    // The after-coupon label is built from BigDecimalUtils.sub called with the
                    // sale price, that discount and 2.
                    String discount = mGoodBean.getCouponDiscountAmount() == null ? mGoodBean.getDeductionPrice()
                            : mGoodBean.getCouponDiscountAmount();
                    ((TextView) findViewById(R.id.tv_good_quan)).
                            setText(String.format("%s%s", "券后价￥", BigDecimalUtils.sub(nPrice, discount, 2)));
                } else {   // 无
                    findViewById(R.id.tv_good_quan).setVisibility(View.GONE);
                }
            }
        }
        // This deduction note is set for every goods item, whatever the VIP or diamond choice
        // above was, using the same fallback for the discount amount.
        String discount;
        if (mGoodBean.getIsCoupon() == 1) {
            discount = mGoodBean.getCouponDiscountAmount() == null ? mGoodBean.getDeductionPrice()
                    : mGoodBean.getCouponDiscountAmount();
            ((TextView) findViewById(R.id.tv_good_yous)).setText(
                    String.format("%s%s%s", "抵扣券可抵", discount, "元"));
        } else {   // 无
            ((TextView) findViewById(R.id.tv_good_yous)).setText("不可使用抵扣券");
        }
        // The card's secondary image is loaded whichever supplier matched.
        GlideUtils.loadWithDefult(mGoodBean.getGoodTwos(), ((ImageView) findViewById(R.id.iv_good_twos)));
        // The window setup is the same as in picture mode: centered, 90% of the screen width, and
        // cancelable.
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.9);
        window.setAttributes(params);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        return this;
    }

    /**
     * Returns this so the call can be chained after build.
     */
    public ShareImgsDialog setListener(OnItemListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Callback type accepted by setListener, carrying an int status.
     */
    public interface OnItemListener {
        void onItem(int status);
    }
}
