/*
 * Shows the details of one order and lets the user copy its codes or delete it. initData starts a
 * POST built from the orderId, supplierId and type Intent extras. The success callback first hides
 * every optional row. It then turns rows back on according to the order state, the coupon type and
 * the goods type. The delete action posts the same three extras to a second endpoint and finishes
 * the activity when the server returns 200. Both callbacks return early if the activity is already
 * finishing.
 */
package com.obriza.client.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.DinsCateBean;
import com.obriza.client.dialog.MessageDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.StringUtils;
import com.zzhoujay.richtext.RichText;

import java.util.HashMap;
import java.util.Map;

//订单详情：优惠券金额 第三方订单号 商品金额 直充账号 兑换码 提货码
public class DinsCateActivity extends BaseActivity {


    /**
     * Holds the recharge-target line for direct-recharge orders. top_tx2 below is made visible
     * only for recharge subtypes 3 and 4, where it carries the card number.
     */
    @BindView(R.id.top_tx)
    TextView mTopTx;
    @BindView(R.id.top_tx2)
    TextView mTopTx2;


    /**
     * Filled from getGoodsPassword in the NUMBER_PASSWORD case. mTvDinsPass gets the same field
     * for PASSWORD goods, but each sits in its own row and has its own copy button.
     */
    @BindView(R.id.tv_dins_mima)
    TextView mTvDinsMima;
    @BindView(R.id.tv_dins_nums)
    TextView mTvDinsNums;
    @BindView(R.id.tv_dins_link)
    TextView mTvDinsLink;
    @BindView(R.id.tv_dins_type)
    TextView mTvDinsType;
    @BindView(R.id.tv_dins_time)
    TextView mTvDinsTime;
    @BindView(R.id.tv_dins_code)
    TextView mTvDinsCode;
    @BindView(R.id.tv_dins_coin)
    TextView mTvDinsCoin;
    /**
     * Gets the typeface from the font_yb.ttf asset in initView.
     */
    @BindView(R.id.useful_title)
    TextView mUsefulTile;
    @BindView(R.id.tv_dins_pass)
    TextView mTvDinsPass;
    @BindView(R.id.tv_dins_yous)
    TextView mTvDinsYous;
    @BindView(R.id.tv_dins_tim1)
    TextView mTvDinsTim1;
    @BindView(R.id.iv_dins_twos)
    ImageView mIvDinsTwos;
    @BindView(R.id.tv_dins_vip)
    TextView mTvDinsVip;
    /**
     * Set only after a successful detail load. initData skips the request while it is non-null, so
     * a repeated initData call after success does not refetch.
     */
    private DinsCateBean.DataBean mDataBean;


    @Override
    protected int initLayout() {
        return R.layout.activity_dins_cate;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The loading body stays up until the request callback switches it to the success, login
        // or error body.
        showLoadingBody();
        setBaseMain("订单详情");
        setBaseBack(R.drawable.shape_reds_done);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "font_yb.ttf");
        mUsefulTile.setTypeface(typeface);

    }

    @Override
    protected void initData() {
        super.initData();
        // Null until the first successful response, so the detail request runs on each initData
        // call until one succeeds.
        if (mDataBean == null){
            initDinsCateData();
        }
    }

    //订单详情
    private void initDinsCateData() {
        String url = Constant.URL + "app/goodspool/order/details";
        Map<String, Object> params = new HashMap<>();
        // getStringExtra returns null for a missing extra, and that null goes into the JSON params
        // as it is.
        params.put("orderId", getIntent().getStringExtra("orderId"));
        params.put("supplierId", getIntent().getStringExtra("supplierId"));
        params.put("type", getIntent().getStringExtra("type"));
        OkDroid.getInstance().post().url(url).jsonParams(params).tag(this).enqueue(new GsonResHandler<DinsCateBean>() {
            @Override
            public void onSuccess(int statusCode, final DinsCateBean beans) {
                // The response can arrive after the user has left, so view updates are skipped
                // once the activity is finishing.
                if (isFinishing()) {
                    return;
                }
                // Success needs both code 200 and non-null data. A 200 reply with null data fails
                // the first test and is not 501 or 508, so it ends in showErrorBody.
                if (beans.getCode() == 200 && beans.getData() != null) {
                    showSuccessBody();

                    DinsCateBean.DataBean data = beans.getData();
                    mDataBean = data;
                    //商品信息
                    GlideUtils.loadWithDefult(data.getImgPic(), (ImageView) findViewById(R.id.iv_good_logo));
                    ((TextView) findViewById(R.id.tv_good_name)).setText(data.getName());
                    ((TextView) findViewById(R.id.tv_good_coin)).setText(data.getOrderSkuAmount());
                    // Every optional row is hidden first, so each branch below only has to turn on
                    // what applies to it. Rows not turned on stay hidden.
                    findViewById(R.id.top_tx).setVisibility(View.GONE);
                    findViewById(R.id.top_tx2).setVisibility(View.GONE);
                    findViewById(R.id.ll_dins_twos).setVisibility(View.GONE);//二维码
                    findViewById(R.id.ll_dins_link).setVisibility(View.GONE);//兑换码
                    findViewById(R.id.ll_dins_nums).setVisibility(View.GONE);//账号
                    findViewById(R.id.ll_dins_pass).setVisibility(View.GONE);//提货码
                    findViewById(R.id.ll_useful).setVisibility(View.GONE);//核销说明
                    findViewById(R.id.ll_vip).setVisibility(View.GONE);//vip


                    ((TextView) findViewById(R.id.tv_good_nums)).setText("x" + data.getNum());
                    // tv_dins_code is what the tv_dins_copy button reads, so the copied value is
                    // this third-party order number.
                    mTvDinsCode.setText(data.getThirdOrder());
                    mTvDinsCoin.setText(data.getOrderAmount());//共计
                    mTvDinsTime.setText(data.getCreateTime());
                    //已完成 | 已退款
                    if (data.getOrderState() == 4 || data.getOrderState() == 5) {
                        findViewById(R.id.rl_del).setVisibility(View.VISIBLE);//删除按钮
                        // Recharge subtype mapping, repeated the same way in all three branches: 2
                        // shows the QQ label, 3 or 4 shows username plus card on two lines, 5
                        // shows the account-number label, and any other value falls back to the
                        // phone label.
                        if (data.getCouponType() == 1) {//直接充值
                            findViewById(R.id.top_tx).setVisibility(View.VISIBLE);
                            if (data.getSubCouponType() == 2) //qq
                                mTopTx.setText(String.format("充值QQ账号: %s", data.getRechargeNumber()));
                            else if (data.getSubCouponType() == 3 || data.getSubCouponType() == 4) {//用户名 + 卡号
                                findViewById(R.id.top_tx2).setVisibility(View.VISIBLE);
                                mTopTx.setText(String.format("用户名: %s", data.getUsername()));
                                mTopTx2.setText(String.format("卡号: %s", data.getCard()));
                            } else if (data.getSubCouponType() == 5) {//户号
                                mTopTx.setText(String.format("充值户号: %s", data.getRechargeNumber()));
                            } else
                                mTopTx.setText(String.format("充值手机账号: %s", data.getRechargeNumber()));
                        }
                        //优惠券
                        if (StringUtils.isNull(data.getOrderCouponAmount()) || Double.parseDouble(data.getOrderCouponAmount()) == 0.0)
                            findViewById(R.id.ll_you).setVisibility(View.GONE);
                        else {
                            // Reached only when the coupon amount is non-empty and does not parse
                            // to 0.0. For example "0.00" hides the row and "5" shows it. In this
                            // branch the cash and discount amounts are printed without the leading
                            // minus used for other states.
                            findViewById(R.id.ll_you).setVisibility(View.VISIBLE);
                            mTvDinsYous.setText(String.format("%s%s(直购券)\n%s%s(抵扣券)", "￥", data.getOrderCouponCashAmount(), "￥", data.getOrderCouponDiscountAmount()));
                        }
                        //退款信息
                        ((TextView) findViewById(R.id.coin_tx)).setText("退款金额:");
                        ((TextView) findViewById(R.id.yous_tx)).setText("退优惠券:");
                        // For states 4 and 5 the amount and coupon labels are relabelled for
                        // refund, and the payment-method row stays hidden.
                        findViewById(R.id.ll_method).setVisibility(View.GONE);
                        // The refund-time row is shown only when cancelTime is non-empty.
                        // Otherwise it is explicitly hidden.
                        if (TextUtils.isEmpty(data.getCancelTime()))
                            findViewById(R.id.ll_tim1).setVisibility(View.GONE);
                        else {
                            ((TextView) findViewById(R.id.time_tx)).setText("退款时间:");
                            mTvDinsTim1.setText(data.getCancelTime());
                            findViewById(R.id.ll_tim1).setVisibility(View.VISIBLE);
                        }
                    } else if (data.getOrderState() == 3) {
                        // State 3 also offers delete. The recharge display is the same as in the
                        // other branches.
                        findViewById(R.id.rl_del).setVisibility(View.VISIBLE);//删除按钮
                        if (data.getCouponType() == 1) {//直接充值
                            findViewById(R.id.top_tx).setVisibility(View.VISIBLE);
                            if (data.getSubCouponType() == 2) //qq
                                mTopTx.setText(String.format("充值QQ账号: %s", data.getRechargeNumber()));
                            else if (data.getSubCouponType() == 3 || data.getSubCouponType() == 4) {//用户名 + 卡号
                                findViewById(R.id.top_tx2).setVisibility(View.VISIBLE);
                                mTopTx.setText(String.format("用户名: %s", data.getUsername()));
                                mTopTx2.setText(String.format("卡号: %s", data.getCard()));
                            } else if (data.getSubCouponType() == 5) {//户号
                                mTopTx.setText(String.format("充值户号: %s", data.getRechargeNumber()));
                            } else
                                mTopTx.setText(String.format("充值手机账号: %s", data.getRechargeNumber()));
                        }

                        //支付方式
                        findViewById(R.id.ll_you).setVisibility(View.GONE);
                        // State 3 hides the coupon, amount and method rows and relabels the time
                        // row for cancellation. ll_tim1 visibility is not set here, so that row
                        // keeps its layout default.
                        findViewById(R.id.ll_coin).setVisibility(View.GONE);
                        findViewById(R.id.ll_method).setVisibility(View.GONE);
                        ((TextView) findViewById(R.id.time_tx)).setText("取消时间:");
                        mTvDinsTim1.setText(data.getCancelTime());

                    } else {
                        // Delete is hidden here, so only states 3, 4 and 5 expose the del button.
                        findViewById(R.id.rl_del).setVisibility(View.GONE);//删除按钮
                        if (data.getCouponType() == 1) {//直接充值
                            findViewById(R.id.top_tx).setVisibility(View.VISIBLE);
                            if (data.getSubCouponType() == 2) //qq
                                mTopTx.setText(String.format("充值QQ账号: %s", data.getRechargeNumber()));
                            else if (data.getSubCouponType() == 3 || data.getSubCouponType() == 4) {//用户名 + 卡号
                                findViewById(R.id.top_tx2).setVisibility(View.VISIBLE);
                                mTopTx.setText(String.format("用户名: %s", data.getUsername()));
                                mTopTx2.setText(String.format("卡号: %s", data.getCard()));
                            } else if (data.getSubCouponType() == 5) {//户号
                                mTopTx.setText(String.format("充值户号: %s", data.getRechargeNumber()));
                            } else
                                mTopTx.setText(String.format("充值手机账号: %s", data.getRechargeNumber()));
                        } else {
                            // The null or empty check also protects the string switch, which would
                            // throw NullPointerException on null. A goodsType matching none of the
                            // four cases leaves all code rows hidden.
                            if (!StringUtils.isNull(data.getGoodsType())) {
                                String type = data.getGoodsType();
                                switch (type) {//商品类型：PICTURE("直显+图片"), LINK("直显+链接"), NUMBER_PASSWORD("账号+密码"), PASSWORD("密码")
                                    case "PICTURE"://二维码
                                        findViewById(R.id.ll_dins_twos).setVisibility(View.VISIBLE);
                                        // For PICTURE goods, goodsLink is treated as an image URL
                                        // and loaded into the QR image view instead of being shown
                                        // as text.
                                        GlideUtils.loadWithDefult(data.getGoodsLink(), mIvDinsTwos);
                                        break;
                                    case "LINK"://兑换码
                                        findViewById(R.id.ll_dins_link).setVisibility(View.VISIBLE);
                                        mTvDinsLink.setText(data.getGoodsLink());
                                        break;
                                    case "NUMBER_PASSWORD"://账号+密码
                                        findViewById(R.id.ll_dins_nums).setVisibility(View.VISIBLE);
                                        mTvDinsNums.setText(data.getGoodsNumber());
                                        mTvDinsMima.setText(data.getGoodsPassword());
                                        break;
                                    case "PASSWORD"://提货码
                                        findViewById(R.id.ll_dins_pass).setVisibility(View.VISIBLE);
                                        mTvDinsPass.setText(data.getGoodsPassword());
                                        break;
                                }
                            }
                            if (!StringUtils.isNull(data.getDescription())) {
                                // The usage-instructions row appears only when a description
                                // exists. The description is rendered with RichText into
                                // useful_str rather than set as plain text.
                                findViewById(R.id.ll_useful).setVisibility(View.VISIBLE);
                                RichText.from(data.getDescription()).into((TextView) findViewById(R.id.useful_str));
                            }
                        }

                        //优惠券
                        if (StringUtils.isNull(data.getOrderCouponAmount()) || Double.parseDouble(data.getOrderCouponAmount()) == 0.0)
                            findViewById(R.id.ll_you).setVisibility(View.GONE);
                        else {
                            // Same zero or empty test as the refund branch, but here both amounts
                            // carry a minus sign, showing them as deductions from the payment.
                            findViewById(R.id.ll_you).setVisibility(View.VISIBLE);
                            mTvDinsYous.setText(String.format("-%s%s(直购券)\n-%s%s(抵扣券)", "￥", data.getOrderCouponCashAmount(), "￥", data.getOrderCouponDiscountAmount()));
                        }
                        //支付方式
                        ((TextView) findViewById(R.id.coin_tx)).setText("付款金额:");
                        ((TextView) findViewById(R.id.yous_tx)).setText(String.format(getString(R.string.fuhao), "优惠券:"));
                        // Paid or pending states show the payment method row with payName, and
                        // reuse the time row for payTime under the payment label.
                        findViewById(R.id.ll_method).setVisibility(View.VISIBLE);
                        mTvDinsType.setText(data.getPayName());
                        ((TextView) findViewById(R.id.time_tx)).setText("支付时间:");
                        mTvDinsTim1.setText(data.getPayTime());
                        //vip 优惠金额
                        if (!TextUtils.isEmpty(data.getOrderSkuAmount()) && !TextUtils.isEmpty(data.getOrderSkuVipAmount()) && Double.parseDouble(data.getOrderSkuAmount()) - Double.parseDouble(data.getOrderSkuVipAmount()) > 0) {
                            // Shown only when both prices are non-empty and the VIP price is
                            // lower. For example, orderSkuAmount "30" and orderSkuVipAmount "25.5"
                            // give 4.5, shown as "-￥4.50". An equal or higher VIP price leaves the
                            // row hidden from the earlier reset.
                            findViewById(R.id.ll_vip).setVisibility(View.VISIBLE);
                            mTvDinsVip.setText(String.format("-￥%.2f", Double.parseDouble(data.getOrderSkuAmount()) - Double.parseDouble(data.getOrderSkuVipAmount())));
                        }

                    }


                } else if (beans.getCode() == 501 || beans.getCode() == 508) {
                    // Codes 501 and 508 switch to the login body instead of the error body. Any
                    // other code shows the error body.
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int statusCode, String result) {
                if (isFinishing()) {
                    return;
                }
                // Transport failures show the same error body as an unexpected server code.
                showErrorBody();
            }
        });
    }

    /**
     * One handler serves the five copy buttons and the delete button, dispatched by view id.
     */
    @OnClick({R.id.tv_dins_copy, R.id.tv_dins_copy1, R.id.tv_dins_copy2, R.id.tv_dins_copy3, R.id.tv_dins_copy4, R.id.del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.del:
                // The delete request runs only when the dialog listener reports status 1. Any
                // other status closes without action.
                MessageDialog mesg = new MessageDialog(mContext);
                mesg.build("您确定要删除订单？", "", "", false);
                mesg.setListener(status -> {
                    if (status == 1) {
                        initDinsShanData();
                    }
                }).show();
                break;
            case R.id.tv_dins_copy:
                // Each copy case reads the text currently shown in the TextView, not mDataBean.
                // Empty text, as judged by StringUtils.isNull, is not copied.
                String code = mTvDinsCode.getText().toString();
                if (!StringUtils.isNull(code))
                    CommonUtils.copyText(mContext, code);
                break;
            case R.id.tv_dins_copy1:
                // Copies the LINK redemption code, filled only when goodsType is LINK.
                String link = mTvDinsLink.getText().toString();
                if (!StringUtils.isNull(link))
                    CommonUtils.copyText(mContext, link);

                break;
            case R.id.tv_dins_copy2:
                // Copies the account part of a NUMBER_PASSWORD item.
                String nums = mTvDinsNums.getText().toString();
                if (!StringUtils.isNull(nums))
                    CommonUtils.copyText(mContext, nums);

                break;
            case R.id.tv_dins_copy3:
                // Copies the PASSWORD pickup code from mTvDinsPass.
                String pass = mTvDinsPass.getText().toString();
                if (!StringUtils.isNull(pass))
                    CommonUtils.copyText(mContext, pass);

                break;
            case R.id.tv_dins_copy4:
                // Copies the password half of a NUMBER_PASSWORD item, held in mTvDinsMima rather
                // than mTvDinsPass.
                String mima = mTvDinsMima.getText().toString();
                if (!StringUtils.isNull(mima))
                    CommonUtils.copyText(mContext, mima);
                break;
        }
    }

    //删除订单
    private void initDinsShanData() {
        // Deletion identifies the order by the same three Intent extras as the detail request.
        String url = Constant.URL + "app/goodspool/order/del";
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", getIntent().getStringExtra("orderId"));
        params.put("supplierId", getIntent().getStringExtra("supplierId"));
        params.put("type", getIntent().getStringExtra("type"));
        // A loading indicator is shown before the request. Within the shown code, hintLoading is
        // called only on the 200 path.
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance().post().url(url).jsonParams(params).tag(this).enqueue(new GsonResHandler<BaseBean>() {
            @Override
            public void onSuccess(int statusCode, final BaseBean beans) {
                if (isFinishing()) {
                    return;
                }
                // On 200 the activity shows a toast and finishes, returning to the previous
                // screen.
                if (beans.getCode() == 200) {
                    hintLoading();
                    showToast("删除成功");
                    DinsCateActivity.this.finish();
                } else if (beans.getCode() == 501 || beans.getCode() == 508) {
                    // Codes 501 and 508 call showLogin, mirroring the detail request's handling of
                    // those codes.
                    showLogin();
                } else {
                    // Other codes pass the server's msg to showError.
                    showError(beans.getMsg());
                }
            }

            @Override
            public void onFailed(int statusCode, String result) {
                if (isFinishing()) {
                    return;
                }
                // Transport failures pass the raw result string to showError.
                showError(result);
            }
        });
    }
}
