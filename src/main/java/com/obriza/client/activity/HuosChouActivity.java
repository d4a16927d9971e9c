/*
 * Shows a lucky-box group-buy activity page: the user's default delivery address, the activity's
 * product, prices, participants, countdown, rules and detail images, plus buy, join, share and
 * follow actions. The default-address request runs first, and on success it clears the loaded
 * activity data and starts the activity-info request; onResume starts the same info request again.
 * Each info load fills the page and restarts a one-second countdown, which writes the remaining
 * seconds back into the loaded data and redraws the bottom buttons. The address and activity data
 * kept in fields are passed to the payment screen on a buy or join tap. While the activity data is
 * cleared for a reload, the countdown's button redraw, sharing, following and the participant link
 * do nothing.
 */
package com.obriza.client.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.adapter.HuosChouNewAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.AddrListBean;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.GoodPaysBean;
import com.obriza.client.bean.HuosCnfoBean;
import com.obriza.client.dialog.MessageDialog;
import com.obriza.client.dialog.ShareSdkDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.utils.TextviewNoUnderlineSpan;
import com.obriza.client.widget.BannerView;
import com.obriza.client.widget.RoundImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 幸运礼盒活动页面
 */
public class HuosChouActivity extends BaseActivity {
    @BindView(R.id.tv_addr_area)
    TextView mTvAddrArea;
    @BindView(R.id.tv_addr_addr)
    TextView mTvAddrAddr;
    @BindView(R.id.tv_addr_name)
    TextView mTvAddrName;
    @BindView(R.id.tv_addr_mobi)
    TextView mTvAddrMobi;
    @BindView(R.id.tv_addr_goto)
    TextView mTvAddrGoto;
    @BindView(R.id.ll_huos_info)
    LinearLayout mLlHuosInfo;
    @BindView(R.id.recycle_people)
    RecyclerView mRecyclePeople;
    @BindView(R.id.tv_huos_rule)
    TextView mTvHuosRule;
    /**
     * Five-column vertical grid for the participant avatars, set up once in initView.
     */
    private StaggeredGridLayoutManager mWin2Manager;
    /**
     * Participant list shared with mWin2Adapter; each info load clears it and refills it, so the
     * adapter must be notified after every change.
     */
    private List<HuosCnfoBean.DataBean.UserFromBean> mWin2Been = new ArrayList<>();
    private HuosChouNewAdapter mWin2Adapter;
    /**
     * Latest activity info, or null before the first load and while a reload is pending; every use
     * except initBottomBtn checks for null first.
     */
    private HuosCnfoBean.DataBean mDataBean;
    /**
     * Delivery address sent to the payment screen; stays null until a default address loads or one
     * is picked, and buy or join taps are refused while it is null.
     */
    private AddrListBean.DataBean.RecordsBean mAddrBean;
    /**
     * Analytics page name of the last successful load, so the matching page end can be sent on
     * reload or destroy.
     */
    private String mUmengPageName;
    /**
     * The one running countdown; kept so a reload or destroy can cancel it before another starts.
     */
    private CountDownTimer mTimer;


    @Override
    protected int initLayout() {
        return R.layout.activity_huos_chou;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseMain("幸运礼盒");
        setBaseBack(R.drawable.shape_reds_done);
        BannerView bannerView = findViewById(R.id.bv_huos_bans);
        bannerView.closeBottomNum();
        // Five avatars per row; spacing is 10dp between items with no padding at the edges,
        // header, footer or start.
        mWin2Manager = new StaggeredGridLayoutManager(5, RecyclerView.VERTICAL);
        mWin2Adapter = new HuosChouNewAdapter(mWin2Been);
        mRecyclePeople.setLayoutManager(mWin2Manager);
        mRecyclePeople.setAdapter(mWin2Adapter);
        int spaceValue = CommonUtils.dip2px(mContext, 10);
        SpaceDecoration spaceItemDecoration = new SpaceDecoration(spaceValue);
        spaceItemDecoration.setPaddingEdgeSide(false);
        spaceItemDecoration.setPaddingHeaderFooter(false);
        spaceItemDecoration.setPaddingStart(false);
        mRecyclePeople.addItemDecoration(spaceItemDecoration);
        // The same asset font is applied to the three section headings.
        Typeface fontFace = Typeface.createFromAsset(getAssets(), "font_yb.ttf");
        TextView mTvZhong = findViewById(R.id.zhongjiang);
        mTvZhong.setTypeface(fontFace);
        TextView mTvShou = findViewById(R.id.shouhuo);
        mTvShou.setTypeface(fontFace);
        TextView mTvGuiz = findViewById(R.id.guize);
        mTvGuiz.setTypeface(fontFace);
        // Only the address request is started here; the activity info is requested from its
        // success callback and from onResume.
        initAddrListData();
    }

    /**
     * Asks for the default address (isDefault 1) and shows either its details or an add-address
     * hint before loading the activity info.
     */
    private void initAddrListData() {
        String url = Constant.URL + "app/personCenter/userAddress";
        Map<String, String> params = new HashMap<>();
        params.put("isDefault", "1");
        OkDroid.getInstance().post().url(url).jsonParams(params).tag(this).enqueue(new GsonResHandler<AddrListBean>() {
            @Override
            public void onSuccess(int statusCode, AddrListBean bean) {
                // A reply that arrives after the page is closing is ignored, so no views are
                // touched.
                if (isFinishing()) {
                    return;
                }
                if (bean.getCode() == 200 && bean.getData() != null) {
                    List<AddrListBean.DataBean.RecordsBean> mAddrBeen = bean.getData().getRecords();
                    // Only the first record is used; an empty or missing list counts as having no
                    // default address.
                    if (mAddrBeen != null && mAddrBeen.size() != 0) {
                        TextView mTvShou = findViewById(R.id.shouhuo);
                        mTvShou.setText("收货地址");
                        findViewById(R.id.address_tip).setVisibility(View.GONE);
                        findViewById(R.id.ll_addr_addr).setVisibility(View.VISIBLE);
                        mAddrBean = mAddrBeen.get(0);
                        mTvAddrArea.setText(String.format("%s%s%s", mAddrBean.getProvinceName(), mAddrBean.getCityName(),
                                mAddrBean.getAreaName()));
                        mTvAddrAddr.setText(mAddrBean.getAddress());
                        mTvAddrName.setText(mAddrBean.getName());
                        // Masks the middle four digits of an 11-digit number, e.g. 12345678901
                        // becomes 123****8901; a phone string that does not match is shown as is.
                        mTvAddrMobi.setText(mAddrBean.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                        mTvAddrGoto.setText("修改地址");
                    } else {
                        TextView mTvShou = findViewById(R.id.shouhuo);
                        mTvShou.setText("温馨提示");
                        findViewById(R.id.address_tip).setVisibility(View.VISIBLE);
                        findViewById(R.id.ll_addr_addr).setVisibility(View.GONE);
                        // With no default address, mAddrBean stays null, so buy and join taps show
                        // the select-address toast.
                        mTvAddrArea.setText("暂无默认地址");
                        mTvAddrGoto.setText("添加地址");
                    }
                    // Clearing the data before the reload stops the countdown and click handlers
                    // from acting on stale activity info until the new reply arrives.
                    mDataBean = null;
                    initHuosInfoData();
                } else {
                    // Codes 501 and 508 switch to the login view; any other non-200 code, or a 200
                    // with no data, shows the error view.
                    if (bean.getCode() == 501 || bean.getCode() == 508) {
                        showLoginBody();
                    } else {
                        showErrorBody();
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isFinishing()) {
                    return;
                }
                showErrorBody();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the activity on every return to the page, so stock, join state and countdown
        // reflect changes made in other screens.
        initHuosInfoData();
    }

    /**
     * Loads the activity given by the "id" intent extra and rebuilds the whole page from the
     * reply.
     */
    private void initHuosInfoData() {
        String url = Constant.URL + "app/avtivity/luckyBoxInfoThree";
        Map<String, String> params = new HashMap<>();
        params.put("id", getIntent().getStringExtra("id"));
        OkDroid.getInstance().post().url(url).jsonParams(params).tag(this).enqueue(new GsonResHandler<HuosCnfoBean>() {
            @Override
            public void onSuccess(int statusCode, HuosCnfoBean bean) {
                if (isFinishing()) {
                    return;
                }
                if (bean.getCode() == 200 && bean.getData() != null) {
                    showSuccessBody();
                    HuosCnfoBean.DataBean dataBean = bean.getData();
                    // Stored before the views are filled because the countdown, clicks and
                    // initBottomBtn read this field rather than the local copy.
                    mDataBean = dataBean;
                    ((BannerView) findViewById(R.id.bv_huos_bans)).initData(dataBean.getActivityImg(), 0, 0);
                    ((BannerView) findViewById(R.id.bv_huos_bans)).listener((BannerView.OnResultListener) (int position) -> {
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("imgs_been", (ArrayList<String>) dataBean.getActivityImg());
                        bundle.putInt("imgs_page", position);
                        // Opens the image viewer with the full banner list and the tapped position
                        // as the starting page.
                        ActivityUtils.launchActivity(mContext, PinsImgsActivity.class, bundle);
                    });
                    GlideUtils.loadWithDefult(dataBean.getShopLogo(), findViewById(R.id.shop_img));
                    ((TextView) findViewById(R.id.shop_name)).setText(dataBean.getShopName());
                    GlideUtils.loadWithDefult(dataBean.getLevelImg(), findViewById(R.id.shop_level));
                    ImageView mImgCollection = findViewById(R.id.shop_collection);
                    mImgCollection.setImageResource(dataBean.getIsCollect() == 1 ?
                            R.drawable.icon_shop_lucky_collection : R.drawable.icon_shop_lucky_collection_not);
                    TextView mTvTime = findViewById(R.id.shop_time_tip);
                    Typeface fontFace = Typeface.createFromAsset(getAssets(), "font_yb.ttf");
                    // The tag label and its spacer are shown only when the label is non-empty.
                    if (TextUtils.isEmpty(dataBean.getLuckTagLable())) {
                        findViewById(R.id.shop_time_tip).setVisibility(View.GONE);
                        findViewById(R.id.shop_time_tip_zhan).setVisibility(View.GONE);
                    } else {
                        findViewById(R.id.shop_time_tip).setVisibility(View.VISIBLE);
                        findViewById(R.id.shop_time_tip_zhan).setVisibility(View.VISIBLE);
                        mTvTime.setTypeface(fontFace);
                        mTvTime.setText(dataBean.getLuckTagLable());
                    }
                    // The diamond-rate badge is hidden for average type 0; otherwise it shows the
                    // rate with a percent sign, e.g. 15 becomes "15%".
                    if (dataBean.getAverageType() == 0) {
                        findViewById(R.id.zuan_rang).setVisibility(View.GONE);
                    } else {
                        findViewById(R.id.zuan_rang).setVisibility(View.VISIBLE);
                        TextView mTvRang = findViewById(R.id.zuan_rang);
                        mTvRang.setText(dataBean.getDiamondsRate() + "%");
                    }
                    TextView mHuoName = findViewById(R.id.tv_huos_name);
                    mHuoName.setText(dataBean.getActivityName());
                    TextView mShopPrice = findViewById(R.id.shop_price);
                    // An empty market price shows as 0.00; otherwise the string is parsed, e.g.
                    // "99" gives "市场价¥99.00", then drawn struck through.
                    mShopPrice.setText(String.format("市场价¥%.2f", TextUtils.isEmpty(dataBean.getJdPrice()) ? 0 : Double.parseDouble(dataBean.getJdPrice())));
                    ((TextView) findViewById(R.id.shop_price)).setPaintFlags(((TextView) findViewById(R.id.shop_price)).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    TextView mSystemPrice = findViewById(R.id.system_price);
                    mSystemPrice.setText(String.format("平台价¥%.2f", !TextUtils.isEmpty(dataBean.getShopPrice()) ? Double.parseDouble(dataBean.getShopPrice()) : 0));
                    int itegel = 0;
                    String priceDot = ".00";
                    // Splits the activity price into whole part and decimal tail, e.g. "19.9"
                    // gives 19 and ".9", "20" gives 20 and ".00"; an empty price shows 0 and
                    // ".00".
                    if (!TextUtils.isEmpty(dataBean.getActivityPrice())) {
                        itegel = (int) Double.parseDouble(dataBean.getActivityPrice());
                        if (dataBean.getActivityPrice().contains(".")) {
                            priceDot = dataBean.getActivityPrice().substring(dataBean.getActivityPrice().indexOf("."));
                        }
                    }
                    TextView mTvItegel = findViewById(R.id.activity_price);
                    mTvItegel.setText(itegel + "");
                    TextView mTvPosts = findViewById(R.id.activity_price_dot);
                    mTvPosts.setText(priceDot);
                    // Types 0 and 1 both get the average-price tag; any other value gets the
                    // full-price tag and its background.
                    if (dataBean.getAverageType() == 0) {
                        findViewById(R.id.shop_tip).setVisibility(View.VISIBLE);
                        TextView mTvTip = findViewById(R.id.shop_tip);
                        mTvTip.setText("均价拼");
                        findViewById(R.id.shop_tip).setBackgroundResource(R.drawable.bg_huos_chou_jun);
                    } else if (dataBean.getAverageType() == 1) {
                        findViewById(R.id.shop_tip).setVisibility(View.VISIBLE);
                        TextView mTvTip = findViewById(R.id.shop_tip);
                        mTvTip.setText("均价拼");
                        findViewById(R.id.shop_tip).setBackgroundResource(R.drawable.bg_huos_chou_jun);
                    } else {
                        findViewById(R.id.shop_tip).setVisibility(View.VISIBLE);
                        TextView mTvTip = findViewById(R.id.shop_tip);
                        mTvTip.setText("全价拼");
                        findViewById(R.id.shop_tip).setBackgroundResource(R.drawable.bg_huos_chou_quan);
                    }
                    TextView mTvCount = findViewById(R.id.pin_count);
                    mTvCount.setText(String.format("%d人拼", dataBean.getParticipationCount()));
                    // With participants, the avatars and a clickable join line replace the
                    // activity tip; the line's wording depends on whether this user has already
                    // joined.
                    if (dataBean.getJoinCount() > 0) {
                        findViewById(R.id.activity_tip).setVisibility(View.GONE);
                        findViewById(R.id.join_tip).setVisibility(View.VISIBLE);
                        mRecyclePeople.setVisibility(View.VISIBLE);
                        mWin2Been.clear();
                        mWin2Been.addAll(dataBean.getUserFrom());
                        mWin2Adapter.notifyDataSetChanged();
                        initCanTuan(dataBean.getIsJoin() == 0 ? String.format("%d人正在参团，可直接参与，点击查看>",
                                dataBean.getJoinCount()) : "您已参与，等待开奖吧，点击查看>");
                    } else {
                        findViewById(R.id.activity_tip).setVisibility(View.VISIBLE);
                        findViewById(R.id.join_tip).setVisibility(View.GONE);
                        mRecyclePeople.setVisibility(View.GONE);
                    }
                    // Restarts the countdown from the server's remaining seconds; initBottomBtn is
                    // called after the views below are filled.
                    initDownTimeData(dataBean.getOverTime());
                    // Reward texts for winning and not winning follow the same three-way average
                    // type split as the price tag.
                    if (dataBean.getAverageType() == 0) {
                        TextView mTvZhong = findViewById(R.id.zhongjiang_tx);
                        mTvZhong.setText("可得所拼商品");
                        TextView mTvZhong2 = findViewById(R.id.zhongjiang_not_tx);
                        mTvZhong2.setText("可得双倍抵扣券");
                    } else if (dataBean.getAverageType() == 1) {
                        TextView mTvZhong = findViewById(R.id.zhongjiang_tx);
                        mTvZhong.setText("可得所拼商品");
                        TextView mTvZhong2 = findViewById(R.id.zhongjiang_not_tx);
                        mTvZhong2.setText("可得双倍抵扣券和一定数量钻石券");
                    } else {
                        TextView mTvZhong = findViewById(R.id.zhongjiang_tx);
                        mTvZhong.setText("可得所拼商品和一定数量钻石券");
                        TextView mTvZhong2 = findViewById(R.id.zhongjiang_not_tx);
                        mTvZhong2.setText("全额退款，并可得直购券");
                    }
                    mTvHuosRule.setText(dataBean.getLotteryRule());
                    List<String> mHuosInfo = dataBean.getGoodsDetailsList();
                    // The detail image list is rebuilt only when the reply has images; otherwise
                    // the images of an earlier load stay.
                    if (mHuosInfo != null && mHuosInfo.size() != 0) {
                        initGoodInfoView(mHuosInfo);
                    }
                    initBottomBtn();
                    String mUmengPage = String.format("%s%s", "幸运礼盒-", dataBean.getActivityName());
                    // Paired with onPageEnd in onDestroy, which ends the page name recorded here.
                    if (mUmengPageName != null) {
                        MobclickAgent.onPageEnd(mUmengPageName);
                    }
                    mUmengPageName = mUmengPage;
                    MobclickAgent.onPageStart(mUmengPage);
                } else {
                    if (bean.getCode() == 501 || bean.getCode() == 508) {
                        showLoginBody();
                    } else if (bean.getCode() == 427) {
                        showErrorBody();
                        MessageDialog dialog = new MessageDialog(mContext);
                        dialog.build("活动结束了", "", "", true);
                        dialog.setListener(index -> {
                            if (index == 1) {
                                finish();
                            }
                        }).show();
                    } else {
                        showErrorBody();
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isFinishing()) {
                    return;
                }
                showErrorBody();
            }
        });
    }

    /**
     * Cancels any earlier countdown, then counts down time seconds in one-second ticks; a reload
     * therefore never leaves two timers writing to the same views.
     */
    private void initDownTimeData(long time) {
        if (mTimer != null) {
            mTimer.cancel();
        }
        CountDownTimer timer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The formatted duration is split on "-" into days, hours, minutes and seconds;
                // single-digit hours, minutes and seconds get a leading zero, e.g. "5" becomes
                // "05".
                String[] times = StringUtils.formatDuring(millisUntilFinished).split("-");
                TextView mTvHuosDays = findViewById(R.id.tv_huos_days);
                mTvHuosDays.setText(times[0] + "天");
                TextView mHuoTvHour = findViewById(R.id.tv_huos_hour);
                mHuoTvHour.setText((times[1].length() > 1 ? times[1] : "0" + times[1]));
                TextView mHuoTvMins = findViewById(R.id.tv_huos_mins);
                mHuoTvMins.setText((times[2].length() > 1 ? times[2] : "0" + times[2]));
                TextView mHuoTvSecs = findViewById(R.id.tv_huos_secs);
                mHuoTvSecs.setText((times[3].length() > 1 ? times[3] : "0" + times[3]));
                // Writing the remaining seconds back lets initBottomBtn switch the buttons to the
                // ended state once fewer than one second is left.
                if (mDataBean != null) {
                    mDataBean.setOverTime(millisUntilFinished / 1000);
                    initBottomBtn();
                }
            }

            @Override
            public void onFinish() {

            }
        };
        mTimer = timer;
        timer.start();
    }

    /**
     * Builds one rounded image per detail URL in order; removing the old views first keeps the
     * repeated reloads from onResume from stacking duplicates.
     */
    private void initGoodInfoView(List<String> list) {
        mLlHuosInfo.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            RoundImageView imageView = new RoundImageView(mContext);
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            GlideUtils.loadWithDefult(list.get(i), imageView);
            mLlHuosInfo.addView(imageView);
        }
    }

    @OnClick({R.id.ll_btn_buy, R.id.btn_act, R.id.shop_share, R.id.shop_collection, R.id.tv_addr_goto, R.id.head_btn})
    public void onViewClicked(View view) {
        // With no stored app token every listed button only shows the login prompt.
        if (StringUtils.isNull(SPUtils.getString(mContext, "appToken", ""))) {
            showLogin();
        } else {
            Intent intent = new Intent(mContext, HuosChouPaysActivity.class);
            // The same intent carries the activity and address data; only the buy and join cases
            // start it, with type 1 for a direct purchase and type 2 for joining.
            intent.putExtra("mDataBean", mDataBean);
            intent.putExtra("mAddrBean", mAddrBean);
            switch (view.getId()) {
                case R.id.ll_btn_buy:
                    // A disabled buy button receives no clicks, so this path runs only while
                    // initBottomBtn has left it enabled.
                    if (mAddrBean == null) {
                        showToast("请选择收货地址！");
                        return;
                    }
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    break;
                // The header button and the main act button both start the join flow.
                case R.id.btn_act:
                case R.id.head_btn:
                    if (mAddrBean == null) {
                        showToast("请选择收货地址！");
                        return;
                    }
                    intent.putExtra("type", 2);
                    startActivity(intent);
                    break;
                case R.id.shop_collection:
                    if (mDataBean != null) {
                        // Follow taps before the activity has loaded, or during a reload, are
                        // ignored.
                        initHuosGuanData(mDataBean);
                    }
                    break;
                case R.id.shop_share:
                    if (mDataBean == null) {
                        break;
                    }
                    ShareSdkDialog sdkDialog = new ShareSdkDialog(mContext);
                    GoodPaysBean.DataBean bean = new GoodPaysBean.DataBean();
                    bean.setGoodType("4");
                    // Needs the activity info to be loaded; taps while mDataBean is cleared do
                    // nothing.
                    bean.setGoodCode(mDataBean.getId());
                    bean.setGoodLogo(mDataBean.getImg());
                    bean.setGoodName(String.format("%s%s", "【幸运礼盒】", mDataBean.getActivityName()));
                    sdkDialog.build(bean).show();
                    break;
                case R.id.tv_addr_goto:
                    // Opens the address list for a result with request code 0, handled in
                    // onActivityResult.
                    Intent mIntent = new Intent(mContext, AddrListActivity.class);
                    mIntent.putExtra("goodCars", true);
                    startActivityForResult(mIntent, 0);
                    break;
            }
        }
    }

    /**
     * Sends a follow or unfollow for the activity's id, then flips the local flag and icon when
     * the server replies 200.
     */
    private void initHuosGuanData(HuosCnfoBean.DataBean dataBean) {
        String url = Constant.URL + "app/shopInfo/attentionShop";
        Map<String, String> params = new HashMap<>();
        params.put("attentionId", dataBean.getId());
        params.put("attentionType", "2");
        // Sends type "1" when not yet followed and "0" when followed, e.g. isCollect 0 sends "1"
        // and becomes 1 on success.
        params.put("type", dataBean.getIsCollect() == 0 ? "1" : "0");
        OkDroid.getInstance().post().url(url).jsonParams(params).tag(this).enqueue(new GsonResHandler<BaseBean>() {
            @Override
            public void onSuccess(int statusCode, BaseBean bean) {
                if (isFinishing()) {
                    return;
                }
                if (bean.getCode() == 200) {
                    hintLoading();
                    // The flag is changed on the same object held in mDataBean, so a later tap
                    // sends the opposite request; a reload replaces it with the server's value.
                    dataBean.setIsCollect(dataBean.getIsCollect() == 0 ? 1 : 0);
                    ImageView mImgCollection = findViewById(R.id.shop_collection);
                    mImgCollection.setImageResource(dataBean.getIsCollect() == 0 ?
                            R.drawable.icon_shop_lucky_collection_not : R.drawable.icon_shop_lucky_collection);
                } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                    showLogin();
                } else {
                    showError(bean.getMsg());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isFinishing()) {
                    return;
                }
                showError(msg);
            }
        });
    }

    /**
     * Shows the given text in the join line with its trailing "点击查看>" made clickable, coloured and
     * not underlined.
     */
    private void initCanTuan(String can) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(can);
        // The link text is 5 characters long, e.g. in "3人正在参团，可直接参与，点击查看>" it starts at 13 and the
        // span covers 13 to 18, the end of the text; every caller passes text that contains it.
        int ends = can.indexOf("点击查看>") + 5;
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The participants page opens only while activity info is loaded.
                if (mDataBean != null) {
                    Intent intent = new Intent(mContext, HuosChouCanActivity.class);
                    intent.putExtra("id", mDataBean.getId());
                    startActivity(intent);
                }
            }
        };
        builder.setSpan(clickableSpan, can.indexOf("点击查看>"), ends, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);//“点击查看>”可点击
        TextviewNoUnderlineSpan mUnderLine = new TextviewNoUnderlineSpan();
        builder.setSpan(mUnderLine, can.indexOf("点击查看>"), ends, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//去除“点击查看>”的下划线
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#fa5d31"));
        builder.setSpan(colorSpan, can.indexOf("点击查看>"), ends, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);//“点击查看>”的文字颜色
        TextView mTvCan = findViewById(R.id.join_tip);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        mTvCan.setMovementMethod(LinkMovementMethod.getInstance());
        mTvCan.setText(builder);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only request code 0 with result code 0 and a non-null data intent; the picked
        // address replaces mAddrBean and is shown the same way as a loaded default.
        if (requestCode == 0 && resultCode == 0 && data != null) {
            mAddrBean = (AddrListBean.DataBean.RecordsBean) data.getSerializableExtra("dataBean");
            TextView mTvShou = findViewById(R.id.shouhuo);
            mTvShou.setText("收货地址");
            findViewById(R.id.address_tip).setVisibility(View.GONE);
            findViewById(R.id.ll_addr_addr).setVisibility(View.VISIBLE);
            mTvAddrArea.setText(String.format("%s%s%s", mAddrBean.getProvinceName(), mAddrBean.getCityName(),
                    mAddrBean.getAreaName()));
            mTvAddrAddr.setText(mAddrBean.getAddress());
            mTvAddrName.setText(mAddrBean.getName());
            mTvAddrMobi.setText(mAddrBean.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            mTvAddrGoto.setText("修改地址");

            // Clears the activity data so nothing acts on it until the next info load, which
            // onResume starts when the page returns.
            mDataBean = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no more ticks update this page's views after it is destroyed.
        if (mTimer != null) {
            mTimer.cancel();
        }
        // onPageEnd is sent only when a page was started, matching the last onPageStart sent after
        // a successful load.
        if (mUmengPageName != null) {
            MobclickAgent.onPageEnd(mUmengPageName);
        }
    }

    /**
     * Sets the bottom buttons and tips from mDataBean, which must be non-null; it is called after
     * each info load and on each countdown tick.
     */
    private void initBottomBtn() {
        // Once under one second remains, both buttons are disabled, the buy button reads sold out
        // and the activity tip replaces the participants.
        if (mDataBean.getOverTime() < 1) {// 时间到了
            findViewById(R.id.ll_btn_buy).setEnabled(false);
            findViewById(R.id.btn_buy_price).setVisibility(View.GONE);
            TextView mTvBuy = findViewById(R.id.btn_buy);
            mTvBuy.setText("已告罄");
            findViewById(R.id.btn_act).setEnabled(false);
            TextView mTvAct = findViewById(R.id.btn_act);
            mTvAct.setText(mDataBean.getIsJoin() == 0 ? "活动结束" : "您已参与");
            findViewById(R.id.activity_tip).setVisibility(View.VISIBLE);
            findViewById(R.id.join_tip).setVisibility(View.GONE);
            mRecyclePeople.setVisibility(View.GONE);
            TextView mTvTip = findViewById(R.id.activity_tip);
            mTvTip.setText("活动已结束，欢迎下次参与！");
        } else {
            if (mDataBean.getGoodsStock() > 0) {// 有库存
                // With stock but no join count left, the act button is disabled and reads ended or
                // already joined.
                if (mDataBean.getOverCount() < 1) {// 次数已用完
                    findViewById(R.id.btn_act).setEnabled(false);
                    TextView mTvAct = findViewById(R.id.btn_act);
                    mTvAct.setText(mDataBean.getIsJoin() == 0 ? "活动结束" : "您已参与");
                } else {//次数没用完
                    // Join stays possible only for a user who has not joined, e.g. stock 3, count
                    // 2, isJoin 0 gives an enabled "参加活动".
                    findViewById(R.id.btn_act).setEnabled(mDataBean.getIsJoin() == 0);
                    TextView mTvAct = findViewById(R.id.btn_act);
                    mTvAct.setText(mDataBean.getIsJoin() == 0 ? "参加活动" : "您已参与");
                }
            } else {// 无库存
                // With no stock, a user who has not joined can still tap join; the tip text then
                // depends on whether anyone else has joined.
                findViewById(R.id.btn_act).setEnabled(mDataBean.getIsJoin() == 0);
                TextView mTvAct = findViewById(R.id.btn_act);
                mTvAct.setText(mDataBean.getIsJoin() == 0 ? "参加活动" : "您已参与");
                if (mDataBean.getIsJoin() == 0) {// 未参与
                    if (mDataBean.getJoinCount() == 0) {// 没有参团
                        TextView mTvTip = findViewById(R.id.activity_tip);
                        mTvTip.setText("活动已结束，欢迎下次参与！");
                    } else {// 有参团
                        initCanTuan(String.format("%d人正在参团，点击查看>", mDataBean.getJoinCount()));
                    }
                }
            }
            // With fewer than 2 in stock the direct-buy button is hidden and the act button takes
            // the single-button background, e.g. stock 1 shows only the act button.
            if (mDataBean.getGoodsStock() < 2) {// 库存少于2件
                findViewById(R.id.ll_btn_buy).setVisibility(View.GONE);
                findViewById(R.id.btn_act).setBackgroundResource(R.drawable.bg_shop_lucky_act_only);
            } else {// 库存不少于2件
                findViewById(R.id.ll_btn_buy).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_btn_buy).setEnabled(true);
                findViewById(R.id.btn_buy_price).setVisibility(View.VISIBLE);
                TextView mTvBuy = findViewById(R.id.btn_buy);
                mTvBuy.setText("直接购买");
                TextView mTvBuyPrice = findViewById(R.id.btn_buy_price);
                // Shows the after-coupon price to two decimals, e.g. 12.5 gives "券后12.50元".
                mTvBuyPrice.setText(String.format("券后%.2f元", mDataBean.getDirectAfterPrice()));
                findViewById(R.id.btn_act).setBackgroundResource(R.drawable.bg_shop_lucky_act);
            }
        }
    }
}
