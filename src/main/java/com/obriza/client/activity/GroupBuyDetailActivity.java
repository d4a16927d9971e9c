/*
 * Shows one group-buy item and lets the user join it by placing an order. initData starts two
 * independent POST requests, one for the item details and one for the notice list. A successful
 * detail response fills the price, avatar row, buy button and description, starts a countdown and
 * then fetches the default address. The countdown and the buy-button click handler share
 * mDataBean: each tick writes the remaining seconds into it and redraws the button, and the click
 * handler reads the same fields to decide whether a click does anything. The address comes from
 * the address request or from AddrListActivity's result, and the order request needs it before
 * GoodPaysActivity is opened with the new order id.
 */
package com.obriza.client.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obriza.client.R;
import com.obriza.client.adapter.GroupBuyDetailAdapter;
import com.obriza.client.adapter.GroupBuyDetailTopLineAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.AddrListBean;
import com.obriza.client.bean.GoodInfsBean;
import com.obriza.client.bean.GoodPaysBean;
import com.obriza.client.bean.GroupBuyDetailNoticeBean;
import com.obriza.client.dialog.ShareSdkDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.BigDecimalUtils;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.RoundImageView;
import com.youth.banner.Banner;
import com.youth.banner.transformer.ZoomOutPageTransformer;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.ImageFixCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupBuyDetailActivity extends BaseActivity {
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.common)
    TextView mCommon;
    @BindView(R.id.recycle)
    RecyclerView mRecycle;

    @BindView(R.id.iv_good_logo)
    ImageView mIvGoodLogo;
    @BindView(R.id.tv_good_name)
    TextView mTvGoodName;
    @BindView(R.id.coin_tip)
    TextView mCoinTip;
    @BindView(R.id.tv_good_coin)
    TextView mTvGoodCoin;
    @BindView(R.id.count)
    TextView mCount;
    @BindView(R.id.dikou)
    TextView mDikou;
    @BindView(R.id.buy)
    TextView mBuy;

    @BindView(R.id.tv_good_text)
    TextView mTvGoodText;

    @BindView(R.id.tv_addr_goto)
    TextView mTvAddrGoto;
    @BindView(R.id.tv_addr_area)
    TextView mTvAddrArea;
    @BindView(R.id.tv_addr_addr)
    TextView mTvAddrAddr;
    @BindView(R.id.tv_addr_name)
    TextView mTvAddrName;
    @BindView(R.id.tv_addr_mobi)
    TextView mTvAddrMobi;

    @BindView(R.id.ll_good_text)
    LinearLayout mLlGoodText;

    /**
     * Set only when the notice request returns at least one entry, so an empty list leaves it null
     * and a later initData call requests the notices again.
     */
    private GroupBuyDetailNoticeBean mNoticeBean;
    private GroupBuyDetailAdapter groupBuyDetailAdapter;

    /**
     * Item state from the detail request; read by the click guard, the countdown, initBottomBtn
     * and the order request, and its overTime is rewritten every countdown tick.
     */
    private GoodInfsBean.DataBean mDataBean;
    /**
     * Null means no delivery address; the buy click refuses to order while it is null. Set by the
     * default-address request or by the address picker result.
     */
    private AddrListBean.DataBean.RecordsBean mAddrBean;
    /**
     * Kept so onDestroy can cancel the running countdown.
     */
    private CountDownTimer mDownTimer;

    /**
     * Filled by the supplier switch in the detail response; if the supplier id matches no case,
     * name stays "" and goodCoin stays "0", which is then the value the discount is subtracted
     * from.
     */
    private String goodLogo = "", goodName = "", goodCoin = "0";

    @Override
    protected int initLayout() {
        return R.layout.activity_group_buy_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The loading body stays up until one of the requests reaches showSuccessBody,
        // showErrorBody or showLoginBody.
        showLoadingBody();

        setBaseMain("");
        setBaseBack(R.color.trans_black);
        // The share payload is built from Intent extras rather than the loaded item, so sharing
        // works before the detail request finishes; missing int extras become the string "0".
        setBaseMoreListener(R.mipmap.icon_group_detail_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareSdkDialog shareSdkDialog = new ShareSdkDialog(mContext);

                GoodPaysBean.DataBean data = new GoodPaysBean.DataBean();
                data.setGoodType("10");
                data.setGoodCode(getIntent().getIntExtra("groupId", 0) + "");
                data.setOrderId(getIntent().getIntExtra("id", 0) + "");
                data.setGoodLogo(getIntent().getStringExtra("img"));
                data.setGoodName(getIntent().getStringExtra("groupName"));

                shareSdkDialog.build(data).show();
            }
        });

        groupBuyDetailAdapter = new GroupBuyDetailAdapter(new ArrayList<>());
        // Both scroll directions are disabled, so the horizontal avatar row never scrolls and
        // shows only what fits.
        mRecycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }

        });
        // The adapter starts empty and receives its list in the detail response handler.
        mRecycle.setAdapter(groupBuyDetailAdapter);

        // vertical scrolling notice banner
        mBanner.setAdapter(new GroupBuyDetailTopLineAdapter(new ArrayList<>()))
                .setOrientation(Banner.VERTICAL)
                .setPageTransformer(new ZoomOutPageTransformer())
                .setUserInputEnabled(false)
                .addBannerLifecycleObserver(this);

    }

    /**
     * Clicks on either button are ignored unless the item is loaded, sold is below the total and
     * at least 1 second remains. initBottomBtn uses the same tests to draw the active button.
     * Example: sold 100 of 100 makes both the buy button and the address link do nothing.
     */
    @OnClick({R.id.buy, R.id.tv_addr_goto})
    public void onClicked(View v) {

        if (mDataBean != null && mDataBean.getGroupSoldCount() < mDataBean.getGroupSumCount() && mDataBean.getOverTime() >= 1) {
            switch (v.getId()) {
                case R.id.buy:
                    // initGoodDansData dereferences mAddrBean, so a missing address must stop here
                    // with a message.
                    if (mAddrBean == null) {
                        showError("请先添加收货地址");
                        return;
                    }

                    initGoodDansData();
                    break;
                case R.id.tv_addr_goto:
                    //地址管理
                    Intent intent = new Intent(mContext, AddrListActivity.class);
                    // Request code 0 is what onActivityResult matches to read the chosen address
                    // back.
                    intent.putExtra("goodCars", true);
                    startActivityForResult(intent, 0);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();

        // Each request runs only while its result is still missing, so calling initData again
        // re-fetches only what has not loaded.
        if (mDataBean == null) {
            initGoodInfoData();
        }

        if (mNoticeBean == null) {
            initNoticeListData();
        }
    }

    private void initGoodInfoData() {
        String url = Constant.URL + "app/thirdPartyItem/itemDetail";
        final Map<String, Object> params = new HashMap<>();
        // Missing extras are sent as 0. The notice and order requests read the same two extras.
        params.put("id", getIntent().getIntExtra("id", 0));
        params.put("groupId", getIntent().getIntExtra("groupId", 0));

        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonObject(params)
                .tag(this)
                .enqueue(new GsonResHandler<GoodInfsBean>() {

                    @Override
                    public void onSuccess(int tag, GoodInfsBean data) {
                        // Every response handler returns early once the activity is finishing, so
                        // no view is touched after the user leaves.
                        if (isFinishing()) return;
                        if (data.getCode() == 200 && data.getData() != null) {
                            showSuccessBody();

                            GoodInfsBean.DataBean bean = data.getData();
                            mDataBean = bean;
                            // bean is the same object as mDataBean, so this rewrite persists:
                            // supplier type 2 then takes the "4" mapping below, and the order
                            // request later sends "4" as supplierId.
                            if (bean.getSupplierType() == 2) {
                                bean.setSupplierId("4");
                            }

                            // The supplier id picks which fields hold image, name, price and daily
                            // price. Ids "1" and "4" share one mapping, "5" and "250" share
                            // another, and "3" has its own. Any other id loads no logo and leaves
                            // mCommon unchanged.
                            switch (bean.getSupplierId()) {
                                case "1":
                                    goodLogo = bean.getImagePath();
                                    goodName = bean.getName();
                                    goodCoin = bean.getSkuPrice();

                                    GlideUtils.loadWithDefult(bean.getImagePath(), mIvGoodLogo);
                                    mCommon.setText(String.format("日常价: ¥%s", bean.getJdPrice()));
                                    break;
                                case "4":
                                    goodLogo = bean.getImagePath();
                                    goodName = bean.getName();
                                    goodCoin = bean.getSkuPrice();

                                    GlideUtils.loadWithDefult(bean.getImagePath(), mIvGoodLogo);
                                    mCommon.setText(String.format("日常价: ¥%s", bean.getJdPrice()));
                                    break;
                                case "3":
                                    goodLogo = bean.getPictures();
                                    goodName = bean.getName();
                                    goodCoin = bean.getPlatformPrice();

                                    GlideUtils.loadWithDefult(bean.getPictures(), mIvGoodLogo);
                                    mCommon.setText(String.format("日常价: ¥%s", bean.getSalePrice()));
                                    break;
                                case "5":
                                    goodLogo = bean.getGoodsMainImage();
                                    goodName = bean.getGoodsName();
                                    goodCoin = bean.getPrice();

                                    GlideUtils.loadWithDefult(bean.getGoodsMainImage(), mIvGoodLogo);
                                    mCommon.setText(String.format("日常价: ¥%s", bean.getMarketPrice()));
                                    break;
                                case "250":
                                    goodLogo = bean.getGoodsMainImage();
                                    goodName = bean.getGoodsName();
                                    goodCoin = bean.getPrice();

                                    GlideUtils.loadWithDefult(bean.getGoodsMainImage(), mIvGoodLogo);
                                    mCommon.setText(String.format("日常价: ¥%s", bean.getMarketPrice()));
                                    break;
                                default:
                                    break;
                            }

                            mTvGoodName.setText(goodName);
                            // Suppliers "1" and "4" take their discount from couponDiscountAmount,
                            // all others from deductionPrice. A non-empty, positive discount gives
                            // the label "券后 ¥ ", anything else gives "秒杀价 ¥ ". Example: supplier
                            // "3" with deductionPrice "5" shows "券后 ¥ ".
                            mCoinTip.setText(!TextUtils.isEmpty(!bean.getSupplierId().equals("1") && !bean.getSupplierId().equals("4") ? bean.getDeductionPrice()
                                    : bean.getCouponDiscountAmount())
                                    && Double.parseDouble(!bean.getSupplierId().equals("1") && !bean.getSupplierId().equals("4") ? bean.getDeductionPrice()
                                    : bean.getCouponDiscountAmount()) > 0 ? "券后 ¥ " : "秒杀价 ¥ ");
                            // The shown price is BigDecimalUtils.sub(goodCoin, discount, 2), using
                            // the same discount field as the label. Example: goodCoin "59.9" with
                            // discount "10" subtracts 10 from 59.9.
                            mTvGoodCoin.setText(StringUtils
                                    .setSpanText(BigDecimalUtils.sub(goodCoin, !bean.getSupplierId().equals("1") && !bean.getSupplierId().equals("4") ? bean.getDeductionPrice()
                                            : bean.getCouponDiscountAmount(), 2)));
                            //数字字体
                            mTvGoodCoin.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font_nums.ttf"));

                            // This repeats the label's discount test. A positive discount shows
                            // the deduction with two decimals, e.g. "5" becomes "可抵扣5.00元";
                            // otherwise the line is removed from the layout.
                            if (!TextUtils.isEmpty(!bean.getSupplierId().equals("1") && !bean.getSupplierId().equals("4") ? bean.getDeductionPrice()
                                    : bean.getCouponDiscountAmount()) && Double.parseDouble(!bean.getSupplierId().equals("1") && !bean.getSupplierId().equals("4") ? bean.getDeductionPrice()
                                    : bean.getCouponDiscountAmount()) > 0) {
                                mDikou.setVisibility(View.VISIBLE);
                                mDikou.setText(String.format("可抵扣%.2f元", Double.parseDouble(!bean.getSupplierId().equals("1") && !bean.getSupplierId().equals("4") ? bean.getDeductionPrice()
                                        : bean.getCouponDiscountAmount())));
                                //数字字体
                                mDikou.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font_nums.ttf"));
                            } else {
                                mDikou.setVisibility(View.GONE);
                            }

                            mCount.setText(String.format("已拼%d件", bean.getGroupSoldCount()));
                            // Sold-out is checked before expiry, so an item that is both sold out
                            // and ended shows "已抢光". initBottomBtn repeats this logic.
                            if (bean.getGroupSoldCount() >= bean.getGroupSumCount()) {
                                mBuy.setBackgroundColor(Color.parseColor("#b3b3b3"));
                                mBuy.setText("已抢光");
                            } else if (bean.getOverTime() < 1) {
                                mBuy.setBackgroundColor(Color.parseColor("#b3b3b3"));
                                mBuy.setText("活动已结束");
                            } else {
                                mBuy.setBackgroundColor(Color.parseColor("#fa3429"));
                                mBuy.setText("立即参与万人拼团");
                            }

                            // At most four avatars are copied. A list longer than four gets an
                            // extra "" after them, and every list gets a trailing "". Example: 6
                            // heads give 4 + "" + "" = 6 entries; 3 heads give 3 + "" = 4 entries.
                            List<String> list = new ArrayList<>();
                            if (bean.getListHeadImg().size() > 4) {
                                for (int i = 0; i < 4; i++) {
                                    list.add(bean.getListHeadImg().get(i));
                                }
                                list.add("");
                            } else {
                                list.addAll(bean.getListHeadImg());
                            }
                            list.add("");
                            groupBuyDetailAdapter.setList(list);

                            // overTime is treated as a count of seconds.
                            initDownTimeData(bean.getOverTime());

                            if (!StringUtils.isNull(bean.getSkuDetails())) {
                                // skuDetails that starts with "[" takes the JSON path. It is
                                // then parsed as a list of image URLs and shown as image views in
                                // mLlGoodText instead of as text.
                                if (bean.getSkuDetails().startsWith("[")) {
                                    //是数组格式
                                    Gson gson = new Gson();
                                    // The JSON array is read as plain strings, and each string is
                                    // used as an image path in initGoodInfoView.
                                    List<String> imageUrls = gson.fromJson(bean.getSkuDetails(), new TypeToken<List<String>>() {
                                    }.getType());
                                    initGoodInfoView(imageUrls);
                                } else {
                                    // Any other non-empty skuDetails is rendered as rich text into
                                    // the description TextView.
                                    RichText
                                            .from(bean.getSkuDetails())
                                            .into(mTvGoodText);
                                }
                            }
                            // skuDetails, content and goodsPcDesc all render into the same
                            // mTvGoodText, in that order, and each one is applied only when it is
                            // non-empty.
                            if (!StringUtils.isNull(bean.getContent())) {
                                RichText
                                        .from(bean.getContent())
                                        .autoFix(false)
                                        .fix(new ImageFixCallback() {
                                                 @Override
                                                 public void onFix
                                                         (ImageHolder holder, boolean
                                                                 imageSizeReady) {
                                                     // With autoFix(false) on the builder, this callback
                                                     // sets the size of each image in content, giving
                                                     // every image 750 by 750 before re-enabling auto-fix
                                                     // on that holder.
                                                     holder.setWidth(750);
                                                     holder.setHeight(750);
                                                     holder.setAutoFix(true);
                                                 }
                                             }
                                        )
                                        .into(mTvGoodText);
                            }

                            if (!StringUtils.isNull(bean.getGoodsPcDesc())) {

                                RichText
                                        .from(bean.getGoodsPcDesc())
                                        .into(mTvGoodText);
                            }

                            // The address is requested only after a successful detail response, so
                            // a failed detail load never shows an address.
                            initAddrListData();

                            // mDataBean was assigned above, which initBottomBtn requires.
                            initBottomBtn();
                        } else {
                            // Codes 501 and 508 switch the page to the login body and any other
                            // code to the error body. The address and notice handlers follow the
                            // same rule.
                            if (data.getCode() == 501 || data.getCode() == 508) {
                                showLoginBody();
                            } else {
                                showErrorBody();
                            }
                        }
                    }

                    @Override
                    public void onFailed(int tag, String msg) {
                        if (isFinishing()) return;
                        showErrorBody();
                    }

                });
    }

    /**
     * Builds one image view per path. The first view gets the 8, 8, 0, 0 corner radii; the others
     * get none. removeAllViews runs first so a second load does not append duplicates.
     */
    private void initGoodInfoView(List<String> list) {
        mLlGoodText.removeAllViews();
        RoundImageView imageview;
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                imageview = new RoundImageView(mContext);
                imageview.setCornerRadiiDP(8, 8, 0, 0);
                imageview.setAdjustViewBounds(true);
                imageview.setScaleType(ImageView.ScaleType.FIT_XY);
            } else {
                imageview = new RoundImageView(mContext);
                imageview.setAdjustViewBounds(true);
                imageview.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            GlideUtils.loadWithDefult(String.format("%s%s", "https:", list.get(i)), imageview);
            mLlGoodText.addView(imageview);
        }
    }

    /**
     * Asks for the default address (isDefault "1") and uses only the first record returned.
     */
    private void initAddrListData() {
        String url = Constant.URL + "app/personCenter/userAddress";
        Map<String, String> param = new HashMap<>();
        param.put("isDefault", "1");

        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(param)
                .tag(this)
                .enqueue(new GsonResHandler<AddrListBean>() {

                    @Override
                    public void onSuccess(int tag, AddrListBean data) {
                        if (isFinishing()) return;
                        if (data.getCode() == 200 && data.getData() != null) {
                            showSuccessBody();

                            List<AddrListBean.DataBean.RecordsBean> list = data.getData().getRecords();

                            // With no address, the buy click is blocked and the user is offered
                            // "添加地址" to open the picker.
                            if (list == null || list.size() == 0) {
                                mAddrBean = null;

                                findViewById(R.id.ll_addr_item).setBackgroundResource(R.drawable.shape_logs_back);
                                findViewById(R.id.ll_addr_addr).setVisibility(View.GONE);
                                findViewById(R.id.tv_addr_tips).setVisibility(View.VISIBLE);
                                mTvAddrArea.setText("暂无默认地址");
                                mTvAddrGoto.setText("添加地址");
                            } else {
                                AddrListBean.DataBean.RecordsBean bean = list.get(0);

                                mAddrBean = bean;

                                findViewById(R.id.ll_addr_item).setBackgroundResource(R.drawable.shape_logs_back);
                                findViewById(R.id.ll_addr_addr).setVisibility(View.VISIBLE);
                                findViewById(R.id.tv_addr_tips).setVisibility(View.GONE);
                                mTvAddrArea.setText(String.format("%s%s%s", bean.getProvinceName(), bean.getCityName(), bean.getAreaName()));
                                mTvAddrAddr.setText(bean.getAddress());
                                mTvAddrName.setText(bean.getName());
                                // The first 11-digit run keeps its first 3 and last 4 digits, e.g.
                                // "13812345678" becomes "138****5678". A phone with no such run is
                                // shown unchanged.
                                mTvAddrMobi.setText(bean.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                                mTvAddrGoto.setText("换个地址");
                            }
                        } else {
                            if (data.getCode() == 501 || data.getCode() == 508) {
                                showLoginBody();
                            } else {
                                showErrorBody();
                            }
                        }
                    }

                    @Override
                    public void onFailed(int tag, String msg) {
                        if (isFinishing()) return;
                        showErrorBody();
                    }

                });
    }

    private void initNoticeListData() {
        // The item id extra is sent here under the name goodsPoolId.
        String url = Constant.URL + "app/goodsgroup/record";
        final Map<String, Object> params = new HashMap<>();
        params.put("goodsPoolId", getIntent().getIntExtra("id", 0));
        params.put("groupId", getIntent().getIntExtra("groupId", 0));

        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonObject(params)
                .tag(this)
                .enqueue(new GsonResHandler<GroupBuyDetailNoticeBean>() {

                    @Override
                    public void onSuccess(int tag, GroupBuyDetailNoticeBean data) {
                        if (isFinishing()) return;
                        if (data.getCode() == 200 && data.getData() != null) {
                            showSuccessBody();
                            Log.e("result", "onSuccess: " + new Gson().toJson(data.getData()));

                            // INVISIBLE keeps the banner's space in the layout, and mNoticeBean
                            // stays null so the notices are requested again on the next initData.
                            if (data.getData().size() > 0) {
                                mNoticeBean = data;

                                // This cast requires the banner's parent to be a RelativeLayout.
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBanner.getLayoutParams();
                                // Three or more notices make the banner 84dp, three times the 28dp
                                // single-row height, with the gallery effect. One or two notices
                                // use a single 28dp row.
                                if (data.getData().size() >= 3) {
                                    layoutParams.height = CommonUtils.dp2px(mContext, 84);
                                    mBanner.setLayoutParams(layoutParams);

                                    mBanner.setBannerGalleryMZ(28, .8f);
                                } else {
                                    layoutParams.height = CommonUtils.dp2px(mContext, 28);
                                    mBanner.setLayoutParams(layoutParams);
                                }

                                mBanner.setDatas(data.getData());
                                mBanner.setVisibility(View.VISIBLE);
                            } else {
                                mBanner.setVisibility(View.INVISIBLE);
                            }

                        } else {
                            if (data.getCode() == 501 || data.getCode() == 508) {
                                showLoginBody();
                            } else {
                                showErrorBody();
                            }
                        }
                    }

                    @Override
                    public void onFailed(int tag, String msg) {
                        if (isFinishing()) return;
                        showErrorBody();
                    }

                });
    }

    private void initDownTimeData(long time) {
        // Example: overTime 3661 gives a 3,661,000 ms timer ticking once a second.
        mDownTimer = new CountDownTimer(time * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                String duration = StringUtils.formatDuring(millisUntilFinished, false);

                // The formatted duration is split on "-", and its first three fields are used as
                // hours, minutes and seconds. A single digit gets a leading "0", e.g. "1-5-9"
                // shows 01, 05, 09.
                String[] times = duration.split("-");

                TextView hour = findViewById(R.id.tv_huos_hour);
                hour.setText(times[0].length() > 1 ? times[0] : "0" + times[0]);
                TextView mins = findViewById(R.id.tv_huos_mins);
                mins.setText(times[1].length() > 1 ? times[1] : "0" + times[1]);
                TextView secs = findViewById(R.id.tv_huos_secs);
                secs.setText(times[2].length() > 1 ? times[2] : "0" + times[2]);

                if (mDataBean != null) {
                    // The remaining whole seconds are written back so the click guard and the
                    // button stay current. Example: 59,400 ms left stores 59.
                    mDataBean.setOverTime(millisUntilFinished / 1000);
                    initBottomBtn();
                }
            }

            // Nothing runs on finish, so the button keeps whatever state the last tick drew.
            public void onFinish() {
            }
        }.start();
    }

    /**
     * Posts one order for quantity "1" built from the selected address and the item ids. It
     * requires mAddrBean and mDataBean to be non-null, which onClicked ensures before calling it.
     */
    private void initGoodDansData() {
        String url = Constant.URL + "app/goodspool/order/add";
        Map<String, Object> param = new HashMap<>();

        param.put("addressId", mAddrBean.getId());
        param.put("province", mAddrBean.getProvince());
        param.put("city", mAddrBean.getCity());
        param.put("county", mAddrBean.getCounty());
        param.put("town", mAddrBean.getTown());
        param.put("address", String.format("%s%s%s%s", mAddrBean.getProvinceName(), mAddrBean.getCityName(), mAddrBean.getAreaName(), mAddrBean.getAddress()));        //完整地址
        param.put("address1", String.format("%s%s%s", mAddrBean.getProvinceName(), mAddrBean.getCityName(), mAddrBean.getAreaName()));         //省市区地址
        param.put("address2", String.format("%s", mAddrBean.getAddress()));        //详细地址
        param.put("name", mAddrBean.getName());
        param.put("mobile", mAddrBean.getPhone());

        param.put("goodsPoolId", getIntent().getIntExtra("id", 0));
        param.put("groupId", getIntent().getIntExtra("groupId", 0));
        // This may be the "4" rewritten from supplier type 2 in the detail handler.
        param.put("supplierId", mDataBean.getSupplierId());
        param.put("skuNum", "1");

        showLoading(getResources().getString(R.string.is_loading));

        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonObject(param)
                .tag(this)
                .enqueue(new GsonResHandler<GoodPaysBean>() {

                    @Override
                    public void onSuccess(int tag, GoodPaysBean data) {
                        if (isFinishing()) return;
                        if (data.getCode() == 200 && data.getData() != null) {
                            hintLoading();

                            GoodPaysBean.DataBean bean = data.getData();

                            // Only the order id is passed to the payment screen.
                            ActivityUtils.launchActivity(mContext, GoodPaysActivity.class, "orderId", bean.getOrderId());
                        } else {
                            if (data.getCode() == 501 || data.getCode() == 508) {
                                // Unlike the load handlers, order errors use a login prompt or an
                                // error message instead of replacing the page body, so the detail
                                // page stays visible.
                                showLogin();
                            } else {
                                showError(data.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailed(int tag, String msg) {
                        if (isFinishing()) return;
                        showError(msg);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 0 carries the chosen address in the "dataBean" extra, and the same views as
        // in initAddrListData are filled from it. 0 is also Activity.RESULT_CANCELED, so a plain
        // back press lands here too and is skipped only because its data is null.
        if (requestCode == 0 && resultCode == 0) {
            if (data != null) {
                AddrListBean.DataBean.RecordsBean bean = (AddrListBean.DataBean.RecordsBean) data.getSerializableExtra("dataBean");

                mAddrBean = bean;

                findViewById(R.id.ll_addr_item).setBackgroundResource(R.drawable.shape_logs_back);
                findViewById(R.id.ll_addr_addr).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_addr_tips).setVisibility(View.GONE);
                mTvAddrArea.setText(String.format("%s%s%s", bean.getProvinceName(), bean.getCityName(), bean.getAreaName()));
                mTvAddrAddr.setText(bean.getAddress());
                mTvAddrName.setText(bean.getName());
                mTvAddrMobi.setText(bean.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                mTvAddrGoto.setText("换个地址");
            }
        }

        // Result code 1 re-requests the default address, but only when an Intent came back.
        if (requestCode == 0 && resultCode == 1) {
            if (data != null) {
                initAddrListData();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the ticks, which call findViewById and initBottomBtn, from running
        // after the activity is destroyed.
        if (mDownTimer != null) {
            mDownTimer.cancel();
            mDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * Runs after the detail load and on every tick, and requires mDataBean to be non-null.
     * Sold-out is tested before expiry, matching the detail handler.
     */
    private void initBottomBtn() {
        if (mDataBean.getGroupSoldCount() >= mDataBean.getGroupSumCount()) {
            mBuy.setBackgroundColor(Color.parseColor("#b3b3b3"));
            mBuy.setText("已抢光");
        } else if (mDataBean.getOverTime() < 1) {
            mBuy.setBackgroundColor(Color.parseColor("#b3b3b3"));
            mBuy.setText("活动已结束");
        } else {
            mBuy.setBackgroundColor(Color.parseColor("#fa3429"));
            mBuy.setText("立即参与万人拼团");
        }
    }
}
