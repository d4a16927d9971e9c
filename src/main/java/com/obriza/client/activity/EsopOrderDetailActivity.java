/*
 * Shows the details of one ESOP order. initData posts the order id from the launching intent to
 * the details endpoint. The success callback fills the bound fields, looks up the other views by
 * id, and then sets status text, action buttons and payment labels by order state. The fetched
 * data is kept in mDataBean, which the logistics button reads. Confirm-receipt and delete each
 * show a confirmation dialog before their own POST; a successful confirm clears mDataBean and
 * refetches through initData, and a successful delete closes the screen. Every network callback
 * returns early once the activity is finishing.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.EsopOrderDetailBean;
import com.obriza.client.dialog.MessageDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.builder.PostBuilder;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.BigDecimalUtils;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.RoundImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单详情
 * 通过orderId获取订单详情
 */
public class EsopOrderDetailActivity extends BaseActivity {

    /**
     * Fields annotated with BindView are assigned by EsopOrderDetailActivity_ViewBinding, which
     * throws if an id is missing from the layout; every other view here is looked up with
     * findViewById inside the response callback.
     */
    @BindView(R.id.tv_addr_area)
    TextView mTvAddrArea;//地址
    @BindView(R.id.tv_addr_addr)
    TextView mTvAddrAddr;//小地址
    @BindView(R.id.tv_addr_name)
    TextView mTvAddrName;//联系联系人名称
    @BindView(R.id.tv_addr_mobi)
    TextView mTvAddrMobi;
    @BindView(R.id.goods_img)
    RoundImageView mGoodsImg;
    @BindView(R.id.goods_name)
    TextView mGoodsName;
    @BindView(R.id.activity_price)
    TextView mActivityPrice;
    @BindView(R.id.activity_price_dot)
    TextView mActivityPriceDot;
    @BindView(R.id.number)
    TextView mNumber;
    /**
     * Null until the details request succeeds, and set back to null while the refresh after
     * confirming receipt is pending, so any reader must check it first.
     */
    private EsopOrderDetailBean.DataBean mDataBean;//订单详情数据

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The loading body stays up until the details callback replaces it with the success, login
        // or error body.
        showLoadingBody();
        setBaseMain("订单详情");
        setBaseBack(R.drawable.shape_base_tran);
    }

    @Override
    protected void initData() {
        // Runs at startup and again after a successful confirm-receipt, so each call sends a fresh
        // details request.
        super.initData();
        initDinsInfoData();
    }

    private void initDinsInfoData() {
        final String url = Constant.URL + "app/esop/order/details";
        Map<String, Object> paramsMap = new HashMap<>();
        // When the intent has no orderId extra, 1 is sent here, while the confirm and delete
        // requests fall back to 0.
        paramsMap.put("orderId", getIntent().getIntExtra("orderId", 1));
        OkDroid.getInstance().post().url(url).jsonObject(paramsMap).tag(this).enqueue(new GsonResHandler<EsopOrderDetailBean>() {

            @Override
            public void onSuccess(int statusCode, EsopOrderDetailBean response) {
                if (isFinishing()) return;
                // Needs both a 200 code and a non-null data object; a 200 without data falls
                // through to the error body.
                if (response.getCode() == 200 && response.getData() != null) {
                    showSuccessBody();
                    mDataBean = response.getData();
                    GlideUtils.loadWithDefult(mDataBean.getOrder().getImagePaths(), mGoodsImg);
                    mGoodsName.setText(mDataBean.getOrder().getNames());
                    mNumber.setText("x" + mDataBean.getOrder().getNumSum());
                    int count = 0;
                    String dot = ".00";
                    // The price string is split for display into an integer part and the text from
                    // its first dot onward. "12.5" gives 12 and ".5", "12" gives 12 and ".00", and
                    // an empty string gives 0 and ".00". A non-empty value must parse as a double.
                    if (!TextUtils.isEmpty(mDataBean.getOrder().getPrices())) {
                        count = (int) Double.parseDouble(mDataBean.getOrder().getPrices());
                        if (mDataBean.getOrder().getPrices().contains(".")) {
                            dot = mDataBean.getOrder().getPrices().substring(mDataBean.getOrder().getPrices().indexOf("."));
                        }
                    }
                    mActivityPrice.setText("" + count);
                    mActivityPriceDot.setText(dot);
                    //收货信息
                    EsopOrderDetailBean.DataBean.DeliveryBean bean = mDataBean.getDelivery();
                    if (bean != null) {
                        mTvAddrArea.setText(bean.getAddress1());
                        mTvAddrAddr.setText(bean.getAddress2());
                        mTvAddrName.setText(bean.getName());
                        // Masks the middle four of eleven digits, so 13812345678 becomes
                        // 138****5678; a number that doesn't fit the three-four-four digit pattern
                        // is shown unchanged.
                        mTvAddrMobi.setText(bean.getMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                    }
                    //个人订单信息
                    TextView tvCode = findViewById(R.id.tv_dins_code);
                    tvCode.setText(mDataBean.getOrder().getThirdOrder());

                    TextView tvTime = findViewById(R.id.tv_dins_time);
                    tvTime.setText(mDataBean.getOrder().getCreateTime());

                    //个人支付信息
                    //总额
                    TextView tvPayZong = findViewById(R.id.tv_pays_zong);
                    // The total is computed here as SKU amount plus freight through
                    // BigDecimalUtils.add, rather than read from the order amount that the paid
                    // row shows below.
                    String zong = BigDecimalUtils.add(mDataBean.getOrder().getOrderSkuAmount(), mDataBean.getOrder().getFreight(), 2);
                    tvPayZong.setText(String.format("%s%s", "\uffe5", zong));
                    //直购券(HWJ)
                    if (StringUtils.isZero(mDataBean.getOrder().getOrderCouponHwjAmount())) {
                        findViewById(R.id.ll_pays_vips).setVisibility(View.GONE);
                    } else {
                        findViewById(R.id.ll_pays_vips).setVisibility(View.VISIBLE);
                        TextView tvPayVip = findViewById(R.id.tv_pays_vips);
                        tvPayVip.setText(String.format("%s%s", "-\uffe5", mDataBean.getOrder().getOrderCouponHwjAmount()));
                    }
                    //直购券
                    if (StringUtils.isZero(mDataBean.getOrder().getOrderCouponCashAmount())) {
                        findViewById(R.id.ll_pays_yous).setVisibility(View.GONE);
                    } else {
                        findViewById(R.id.ll_pays_yous).setVisibility(View.VISIBLE);
                        TextView tvPayYou = findViewById(R.id.tv_pays_yous);
                        tvPayYou.setText(String.format("%s%s", "-\uffe5", mDataBean.getOrder().getOrderCouponCashAmount()));
                    }
                    //实付
                    TextView tvPayCoin = findViewById(R.id.tv_pays_coin);
                    tvPayCoin.setText(String.format("%s%s", "\uffe5", mDataBean.getOrder().getOrderAmount()));
                    //支付方式
                    TextView tvPayType = findViewById(R.id.tv_pays_type);
                    tvPayType.setText(mDataBean.getOrder().getPayName());
                    //支付时间
                    TextView tvPayTime = findViewById(R.id.tv_pays_time);
                    tvPayTime.setText(mDataBean.getOrder().getPayTime());

                    //个人Button信息
                    findViewById(R.id.tv_dins_look).setVisibility(View.GONE);
                    findViewById(R.id.tv_dins_shou).setVisibility(View.GONE);
                    findViewById(R.id.tv_dins_shan).setVisibility(View.GONE);
                    //待发货时隐藏按钮栏
                    findViewById(R.id.ll_btn).setVisibility(mDataBean.getOrder().getOrderState() == 2 ? View.GONE : View.VISIBLE);
                    switch (mDataBean.getOrder().getOrderState()) {
                        case 2:
                            //待发货
                            TextView tvTips = findViewById(R.id.tv_dins_tips);
                            tvTips.setText("待发货");
                            break;
                        // Refunded orders reuse the payment rows as refund rows. Their labels are
                        // rewritten, the first coupon row and the payment-type row are hidden, and
                        // the time row shows the cancel time, or is hidden when there is none.
                        case 5:
                            //已退款
                            TextView tvTipss = findViewById(R.id.tv_dins_tips);
                            tvTipss.setText("已退款");
                            findViewById(R.id.tv_dins_shan).setVisibility(View.VISIBLE);

                            findViewById(R.id.ll_pays_vips).setVisibility(View.GONE);
                            findViewById(R.id.ll_pays_type).setVisibility(View.GONE);

                            TextView txPays = findViewById(R.id.tx_pays_vips);
                            txPays.setText("退直购券(HWJ)");

                            TextView txPay = findViewById(R.id.tx_pays_yous);
                            txPay.setText("退直购券");

                            TextView coin = findViewById(R.id.tv_pays_coia);
                            coin.setText("退款金额");

                            TextView time = findViewById(R.id.tv_pays_tima);
                            time.setText("退款时间");
                            if (StringUtils.isNull(mDataBean.getOrder().getCancelTime())) {
                                findViewById(R.id.ll_pays_time).setVisibility(View.GONE);
                            } else {
                                findViewById(R.id.ll_pays_time).setVisibility(View.VISIBLE);
                                TextView tvPayTimes = findViewById(R.id.tv_pays_time);
                                tvPayTimes.setText(mDataBean.getOrder().getCancelTime());
                            }
                            break;
                        // Completed orders offer logistics and deletion, and the delete button
                        // gets white text and the shape_reds_donc background.
                        case 6:
                            //已完成
                            TextView tim = findViewById(R.id.tv_dins_tips);
                            tim.setText("已完成");

                            findViewById(R.id.tv_dins_look).setVisibility(View.VISIBLE);
                            findViewById(R.id.tv_dins_shan).setVisibility(View.VISIBLE);

                            TextView txt_shan = findViewById(R.id.tv_dins_shan);
                            txt_shan.setTextColor(getResources().getColor(R.color.white));
                            findViewById(R.id.tv_dins_shan).setBackgroundResource(R.drawable.shape_reds_donc);
                            break;
                        // Orders awaiting receipt offer logistics and confirm receipt, but not
                        // deletion.
                        case 7:
                            //待收货
                            TextView tims = findViewById(R.id.tv_dins_tips);
                            tims.setText("待收货");
                            findViewById(R.id.tv_dins_look).setVisibility(View.VISIBLE);
                            findViewById(R.id.tv_dins_shou).setVisibility(View.VISIBLE);
                            break;
                        default:
                            break;
                    }
                } else if (response.getCode() == 501 || response.getCode() == 508) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int statusCode, String exceptionMsg) {
                // Skips view updates once the activity is finishing, as every other callback here
                // does.
                if (isFinishing()) return;
                showErrorBody();
            }
        });
    }

    /**
     * The binding class attaches these handlers with debouncing, so fast repeated taps on these
     * views are suppressed.
     */
    @OnClick({R.id.tv_dins_copy, R.id.tv_dins_look, R.id.tv_dins_shan, R.id.tv_dins_shou})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dins_copy:
                // Copies whatever the order-number view currently displays, so nothing is copied
                // while that text is empty as judged by StringUtils.isNull, for example before the
                // details load.
                TextView tv = findViewById(R.id.tv_dins_code);
                String code = tv.getText().toString();
                if (!StringUtils.isNull(code)) {
                    CommonUtils.copyText(mContext, code);
                }
                break;
            case R.id.tv_dins_look:
                // The logistics screen gets its id from the loaded order rather than the intent,
                // so clicks before the load, or during the refresh after confirming receipt, are
                // ignored.
                if (mDataBean == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("orderId", mDataBean.getOrder().getId());
                ActivityUtils.launchActivity(mContext, EsopOrderLogisticsActivity.class, bundle);
                //查看物流
                break;
            case R.id.tv_dins_shou:
                //确认收货
                MessageDialog mDialog = new MessageDialog(mContext);
                mDialog.build("您确定要确认收货？", "", "", false);
                mDialog.setListener(new MessageDialog.OnItemListener() {
                    @Override
                    public void onItem(int which) {
                        // Only a dialog result of 1 sends the request; any other value closes the
                        // dialog without action.
                        if (which == 1) {
                            initDinsShouData();
                        }
                    }
                }).show();
                break;
            case R.id.tv_dins_shan:
                //删除订单
                MessageDialog deleteDialog = new MessageDialog(mContext);
                deleteDialog.build("您确定要删除订单？", "", "", false);
                deleteDialog.setListener(new MessageDialog.OnItemListener() {
                    @Override
                    public void onItem(int which) {
                        if (which == 1) {
                            initDinsShanData();
                        }
                    }
                }).show();
                break;
        }
    }

    /**
     * 确认收货
     */
    private void initDinsShouData() {
        final String url = Constant.URL + "app/esop/order/confirmreceived";
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("orderId", getIntent().getIntExtra("orderId", 0));
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance().post().url(url).jsonObject(paramsMap).tag(this).enqueue(new GsonResHandler<BaseBean>() {

            @Override
            public void onSuccess(int statusCode, BaseBean response) {
                if (isFinishing()) return;
                if (response.getCode() == 200) {
                    hintLoading();
                    showSuccess("收货成功");
                    // Clearing mDataBean before refetching keeps the logistics button from using
                    // stale data until the new response arrives and repaints state and buttons.
                    mDataBean = null;
                    initData();
                } else if (response.getCode() == 501 || response.getCode() == 508) {
                    // Codes 501 and 508 prompt login; any other code shows the server's message.
                    showLogin();
                } else {
                    showError(response.getMsg());
                }
            }

            @Override
            public void onFailed(int statusCode, String exceptionMsg) {
                if (isFinishing()) return;
                showError(exceptionMsg);
            }
        });
    }

    /**
     * Deletes the order named by the intent extra, or order 0 when it is absent. On success it
     * shows a toast and finishes the activity instead of refetching.
     */
    private void initDinsShanData() {
        final String url = Constant.URL + "app/esop/order/del";
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("orderId", getIntent().getIntExtra("orderId", 0));
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance().post().url(url).jsonObject(paramsMap).tag(this).enqueue(new GsonResHandler<BaseBean>() {
            @Override
            public void onSuccess(int statusCode, BaseBean response) {
                if (isFinishing()) return;
                if (response.getCode() == 200) {
                    hintLoading();
                    showToast("删除订单成功");
                    finish();
                } else if (response.getCode() == 501 || response.getCode() == 508) {
                    // As with confirm-receipt, codes 501 and 508 prompt login and other codes show
                    // the server's message.
                    showLogin();
                } else {
                    showError(response.getMsg());
                }
            }

            @Override
            public void onFailed(int statusCode, String exceptionMsg) {
                if (isFinishing()) return;
                showError(exceptionMsg);
            }
        });
    }

    /**
     * The layout returned here must contain every id that this class binds or looks up by
     * findViewById.
     */
    @Override
    protected int initLayout() {
        return R.layout.activity_esop_order_detail;
    }
}
