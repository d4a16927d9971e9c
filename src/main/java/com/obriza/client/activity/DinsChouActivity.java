/*
 * Shows the detail page of one lucky-box order, loaded by the "id" intent extra: initView puts the
 * page into its loading state, sets the title and builds a five-column grid for the participant
 * list, and initData posts the detail request. The success callback fills every section, stores
 * the response in mDataBean and switches the body to success, login or error. mDataBean is the
 * state shared with the click handler, which ignores every tap until it is set. Confirming receipt
 * posts a second request, then clears mDataBean and calls initData again, so the whole page is
 * rebuilt from fresh data.
 */
package com.obriza.client.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.adapter.DinsWin2Adapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.DinsChouBean;
import com.obriza.client.bean.GoodPaysBean;
import com.obriza.client.dialog.MessageDialog;
import com.obriza.client.dialog.ShareSdkDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.StarBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Order detail screen; the layout comes from initLayout, and the fields marked with BindView and
 * the OnClick methods are wired by ButterKnife.
 */
public class DinsChouActivity extends BaseActivity {

    /**
     * Grid of participants in the group order, filled from the listUser list of the detail
     * response.
     */
    @BindView(R.id.lv_list_wins)
    RecyclerView mLvListWins;

    /**
     * The same list instance is handed to mWin2Adapter, so a refresh must clear and refill this
     * list and then notify the adapter; assigning a new list here would leave the adapter showing
     * the old one.
     */
    private List<DinsChouBean.DataBean.ListUserBean> mWin2Been = new ArrayList<>();

    /**
     * Vertical staggered grid with five spans, so participants are laid out five per row.
     */
    private StaggeredGridLayoutManager mWin2Manager;
    /**
     * Created in initListener; the detail callback calls notifyDataSetChanged on it, so
     * initListener has to run before any response is handled.
     */
    private DinsWin2Adapter mWin2Adapter;

    /**
     * The loading body stays up until the detail callback switches to the success, login or error
     * body.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

        showLoadingBody();

        setBaseMain("订单详情");
        setBaseBack(R.drawable.shape_base_tran);

        // Only sets up the participant grid; the click listeners come from the OnClick annotation
        // on onViewClicked.
        initListener();
    }

    /**
     * Creates the grid layout manager and adapter over mWin2Been, attaches them and adds a 10 dp
     * spacing decoration between items.
     */
    private void initListener() {

        //瀑布流中奖列表
        mWin2Manager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        mWin2Adapter = new DinsWin2Adapter(mContext, mWin2Been);

        mLvListWins.setLayoutManager(mWin2Manager);
        mLvListWins.setAdapter(mWin2Adapter);

        // Converts 10 dp into pixels for the current screen density, so the gap looks the same on
        // every screen.
        int space = CommonUtils.dip2px(mContext, 10);
        SpaceDecoration decoration = new SpaceDecoration(space);
        // The three padding flags are set before addItemDecoration, so the decoration already uses
        // them on the grid's first layout pass.
        decoration.setPaddingEdgeSide(false);
        decoration.setPaddingHeaderFooter(false);
        decoration.setPaddingStart(false);

        mLvListWins.addItemDecoration(decoration);
    }

    /**
     * Runs the base setup and then requests the order detail; initDinsShouData calls it again
     * after receipt is confirmed, and that call rebuilds every view.
     */
    @Override
    protected void initData() {
        super.initData();

        initDinsInfoData();
    }

    private void initDinsInfoData() {

        // Detail endpoint for a group or direct order; the response is parsed into DinsChouBean.
        String url = Constant.URL + "app/userOrder/findOrderCooperationDetail";

        Map<String, Object> params = new HashMap<>();
        // The order id comes from the "id" string extra; if the extra is missing, a null value is
        // put into the map and sent as it is.
        params.put("id", getIntent().getStringExtra("id"));

        // The request is tagged with this activity and queued; the handler below runs when the
        // response arrives.
        OkDroid.getInstance().post()
                .url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<DinsChouBean>() {
                    @Override
                    public void onSuccess(int requestId, DinsChouBean result) {
                        // The response can arrive after the user has left the page; a finishing
                        // activity gets no view changes.
                        if (isFinishing()) return;
                        // Only code 200 with a non-null data object fills the page; 501 and 508
                        // switch to the login body and every other code to the error body.
                        if (result.getCode() == 200 && result.getData() != null) {

                            showSuccessBody();

                            DinsChouBean.DataBean data = result.getData();

                            // From here the click handler works; until this assignment every tap
                            // in onViewClicked returns at once.
                            mDataBean = data;

                            //店铺信息
                            GlideUtils.loadWithDefult(data.getShopLogo(), (ImageView) findViewById(R.id.iv_dins_goto));
                            ((TextView) findViewById(R.id.tv_dins_goto)).setText(data.getShopName());
                            ((StarBarView) findViewById(R.id.sb_dins_zuan)).setStarRating(data.getLevelNumber());
                            // Shop section: logo, name, star rating from the level number and
                            // level image, with the diamond icon always hidden.
                            GlideUtils.loadWithDefult(data.getLevelImg(), (ImageView) findViewById(R.id.iv_dins_leve));
                            // Activity section next: image, name, the diamond text shown only when
                            // isDiamonds is 1, and the price, where joinType 1 uses the shop price
                            // and any other type uses the direct price.
                            findViewById(R.id.iv_dins_zuan).setVisibility(View.GONE);

                            //活动信息
                            GlideUtils.loadWithDefult(data.getActivityImg(), (ImageView) findViewById(R.id.iv_dins_logo));
                            ((TextView) findViewById(R.id.tv_dins_name)).setText(data.getActivityName());
                            // INVISIBLE rather than GONE keeps the row's space, so the layout does
                            // not shift when diamonds are off.
                            if (data.getIsDiamonds() == 1) {
                                findViewById(R.id.tv_dins_zuan).setVisibility(View.VISIBLE);
                                ((TextView) findViewById(R.id.tv_dins_zuan)).setText(String.format("%s%s%s", "可获得", data.getShareRate(), "%钻石券"));
                            } else
                                findViewById(R.id.tv_dins_zuan).setVisibility(View.INVISIBLE);
                            ((TextView) findViewById(R.id.tv_dins_coin)).setText(String.format("%s%s", "￥", data.getJoinType() == 1 ? data.getShopPrice() : data.getDirectPrice()));
                            ((TextView) findViewById(R.id.tv_dins_yuan)).setText(String.format("%s%s", "￥", data.getJdPrice()));
                            ((TextView) findViewById(R.id.tv_dins_yuan)).setPaintFlags(((TextView) findViewById(R.id.tv_dins_yuan)).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                            // Group orders (joinType 1) show the rule row and a light style on the
                            // confirm-receipt button; other types hide the rule row and use a red
                            // button with white text.
                            if (data.getJoinType() == 1) {//拼团价格
                                findViewById(R.id.ll_dins_rule).setVisibility(View.VISIBLE);
                                ((TextView) findViewById(R.id.tv_dins_rule)).setText(data.getLotteryRule());
                                ((TextView) findViewById(R.id.tv_dins_shou)).setBackgroundResource(R.drawable.shape_logs_none);
                                ((TextView) findViewById(R.id.tv_dins_shou)).setTextColor(getResources().getColor(R.color.color_coin));
                            } else {
                                findViewById(R.id.ll_dins_rule).setVisibility(View.GONE);
                                ((TextView) findViewById(R.id.tv_dins_shou)).setBackgroundResource(R.drawable.shape_reds_donc);
                                ((TextView) findViewById(R.id.tv_dins_shou)).setTextColor(getResources().getColor(R.color.color_white));
                            }

                            //我的优惠
                            findViewById(R.id.tv_dins_guos).setVisibility(View.GONE);
                            // The coupon row and the pickup tip and time start hidden; later
                            // branches show them only for the states that need them.
                            findViewById(R.id.ll_dins_quan).setVisibility(View.GONE);
                            findViewById(R.id.tv_xian_tips).setVisibility(View.GONE);
                            findViewById(R.id.tv_xian_time).setVisibility(View.GONE);

                            //分享、查看、收货等
                            findViewById(R.id.tv_dins_done).setVisibility(View.GONE);
                            // All action buttons start hidden, and each status branch below makes
                            // visible only the ones that fit its state.
                            findViewById(R.id.tv_dins_look).setVisibility(View.GONE);
                            findViewById(R.id.tv_dins_shou).setVisibility(View.GONE);
                            findViewById(R.id.tv_dins_pins).setVisibility(View.GONE);

                            // Status is normalised before display, and the bean itself is changed,
                            // so mDataBean holds the adjusted value too. With couponsStatus 2,
                            // joinStatus 1 turns it into 1 and joinStatus 4 turns it into 3.
                            if (data.getCouponsStatus() == 2) {//等待开奖
                                //拼团中
                                if (data.getJoinStatus() == 1)
                                    data.setCouponsStatus(1);
                                //未成团
                                if (data.getJoinStatus() == 4)
                                    data.setCouponsStatus(3);
                            }
                            // Any value of 4 or more becomes 2. This runs after the check above,
                            // so 5 with joinStatus 1 ends as 2, not 1; a 2 that was already turned
                            // into 1 or 3 is left alone.
                            if (data.getCouponsStatus() >= 4)
                                data.setCouponsStatus(2);

                            // Group orders are shown by their normalised status: 1 waiting for the
                            // group, 2 drawn, 3 group failed. Any other joinType goes to the
                            // direct-purchase branch further down.
                            if (data.getJoinType() == 1) {//拼团价格
                                //待成团
                                if (data.getCouponsStatus() == 1) {
                                    // While the group is forming, the share button is shown
                                    // together with the end time.
                                    findViewById(R.id.tv_dins_done).setVisibility(View.VISIBLE);
                                    (((TextView) findViewById(R.id.tv_dins_time))).setText("结束时间");
                                    (((TextView) findViewById(R.id.tv_dins_kais))).setText(data.getEndTime());
                                    (((TextView) findViewById(R.id.tv_dins_tips))).setText("待成团");
                                    (((ImageView) findViewById(R.id.iv_dins_tips))).setImageResource(R.drawable.ic_dins_tips1);
                                }
                                //等待开奖
                                else if (data.getCouponsStatus() == 2) {
                                    // After the draw, the coupon row and the draw time are shown,
                                    // and the outcome depends on joinStatus: 2 is a win, anything
                                    // else a loss.
                                    findViewById(R.id.ll_dins_quan).setVisibility(View.VISIBLE);
                                    (((TextView) findViewById(R.id.tv_dins_time))).setText("开奖时间");
                                    (((TextView) findViewById(R.id.tv_dins_kais))).setText(data.getStartTime());
                                    //已中奖
                                    if (data.getJoinStatus() == 2) {
                                        // For winners the status text and buttons follow
                                        // logisticsStatus; 1 waits for shipping, 2 is on the way,
                                        // 3 and 4 are done. Any other value leaves the status text
                                        // and icon as the layout has them.
                                        switch (data.getLogisticsStatus()) {
                                            case 1:
                                                (((TextView) findViewById(R.id.tv_dins_tips))).setText("已中奖-待发货");
                                                (((ImageView) findViewById(R.id.iv_dins_tips))).setImageResource(R.drawable.ic_dins_tips2);
                                                break;
                                            case 2:
                                                (((TextView) findViewById(R.id.tv_dins_tips))).setText("已中奖-待收货");
                                                (((ImageView) findViewById(R.id.iv_dins_tips))).setImageResource(R.drawable.ic_dins_tips2);
                                                // logisticsType 0 shows both tracking and confirm;
                                                // any other type hides tracking and shows the pickup
                                                // tip, and confirm stays visible.
                                                if (data.getLogisticsType() == 0) {
                                                    findViewById(R.id.tv_dins_look).setVisibility(View.VISIBLE);
                                                    findViewById(R.id.tv_dins_shou).setVisibility(View.VISIBLE);
                                                    findViewById(R.id.tv_xian_tips).setVisibility(View.GONE);
                                                } else {
                                                    findViewById(R.id.tv_dins_look).setVisibility(View.GONE);
                                                    findViewById(R.id.tv_dins_shou).setVisibility(View.VISIBLE);
                                                    findViewById(R.id.tv_xian_tips).setVisibility(View.VISIBLE);
                                                }
                                                break;
                                            // Values 3 and 4 share this branch, so both display as
                                            // completed.
                                            case 3://已完成（无需操作）
                                            case 4:
                                                (((TextView) findViewById(R.id.tv_dins_tips))).setText("已中奖-已完成");
                                                (((ImageView) findViewById(R.id.iv_dins_tips))).setImageResource(R.drawable.ic_dins_tips2);
                                                // For completed orders confirm is hidden; type 0
                                                // keeps tracking, other types show the pickup tip
                                                // and time.
                                                if (data.getLogisticsType() == 0) {
                                                    findViewById(R.id.tv_dins_look).setVisibility(View.VISIBLE);
                                                    findViewById(R.id.tv_dins_shou).setVisibility(View.GONE);
                                                    findViewById(R.id.tv_xian_tips).setVisibility(View.GONE);
                                                } else {
                                                    findViewById(R.id.tv_dins_look).setVisibility(View.GONE);
                                                    findViewById(R.id.tv_dins_shou).setVisibility(View.GONE);
                                                    findViewById(R.id.tv_xian_tips).setVisibility(View.VISIBLE);
                                                    // The pickup time line appears only for completed
                                                    // non-zero logistics types; for example a
                                                    // receivingTime of "14:00" gives the pickup-time
                                                    // label followed by 14:00.
                                                    findViewById(R.id.tv_xian_time).setVisibility(View.VISIBLE);
                                                    ((TextView) findViewById(R.id.tv_xian_time)).setText(String.format("%s%s", "取货时间：", data.getReceivingTime()));
                                                }
                                                break;
                                        }
                                        // averageType picks the prize text for winners: type 2
                                        // with diamonds adds the greeting line and the diamond
                                        // coupon amount, and every other case shows just the
                                        // activity name.
                                        if (data.getAverageType() == 1) {
                                            (((TextView) findViewById(R.id.tv_dins_quan))).setText(data.getActivityName());
                                        } else if (data.getAverageType() == 2) {
                                            // With diamonds, the coupon row reads as the activity
                                            // name, then "+", the diamond coupon label and ￥ with
                                            // diamondsAmount.
                                            if (data.getIsDiamonds() == 1) {
                                                findViewById(R.id.tv_dins_guos).setVisibility(View.VISIBLE);
                                                (((TextView) findViewById(R.id.tv_dins_guos))).setText("恭喜抽中幸运礼盒，并为您送上钻石券");
                                                (((TextView) findViewById(R.id.tv_dins_quan))).setText(String.format("%s + 钻石券 ￥%s", data.getActivityName(), data.getDiamondsAmount()));
                                            } else
                                                (((TextView) findViewById(R.id.tv_dins_quan))).setText(data.getActivityName());
                                        } else
                                            (((TextView) findViewById(R.id.tv_dins_quan))).setText(data.getActivityName());
                                    }
                                    //未中奖
                                    else {
                                        (((TextView) findViewById(R.id.tv_dins_tips))).setText("未中奖");
                                        (((ImageView) findViewById(R.id.iv_dins_tips))).setImageResource(R.drawable.ic_dins_tips3);
                                        // For losers, type 1 gives a deduction coupon, plus a
                                        // diamond coupon when isDiamonds is 1; type 2 gives a
                                        // direct-purchase coupon from cashAmount and shows the
                                        // apology line; any other type falls back to the deduction
                                        // coupon.
                                        if (data.getAverageType() == 1) {
                                            if (data.getIsDiamonds() == 1)
                                                (((TextView) findViewById(R.id.tv_dins_quan))).setText(String.format("抵扣券 ￥%s + 钻石券 ￥%s", data.getDiscountAmount(), data.getDiamondsAmount()));
                                            else
                                                (((TextView) findViewById(R.id.tv_dins_quan))).setText(String.format("抵扣券 ￥%s", data.getDiscountAmount()));
                                        } else if (data.getAverageType() == 2) {
                                            // Only type 2 shows the extra explanation line, and
                                            // its amount comes from cashAmount, not
                                            // discountAmount.
                                            findViewById(R.id.tv_dins_guos).setVisibility(View.VISIBLE);
                                            (((TextView) findViewById(R.id.tv_dins_guos))).setText("抱歉，未抽中幸运礼盒，为您送上直购券，另退还实付金额");
                                            (((TextView) findViewById(R.id.tv_dins_quan))).setText(String.format("直购券 ￥%s", data.getCashAmount()));
                                        } else
                                            (((TextView) findViewById(R.id.tv_dins_quan))).setText(String.format("抵扣券 ￥%s", data.getDiscountAmount()));
                                    }
                                }
                                //未成团
                                else if (data.getCouponsStatus() == 3) {
                                    // Failed group: the explanation view is shown, the time row is
                                    // hidden and the end time is set as the status time.
                                    findViewById(R.id.tv_dins_guos).setVisibility(View.VISIBLE);
                                    findViewById(R.id.ll_dins_time).setVisibility(View.GONE);
                                    (((TextView) findViewById(R.id.tv_dins_time))).setText("结束时间");
                                    (((TextView) findViewById(R.id.tv_dins_kais))).setText(data.getEndTime());
                                    (((TextView) findViewById(R.id.tv_dins_tips))).setText("未成团");
                                    (((ImageView) findViewById(R.id.iv_dins_tips))).setImageResource(R.drawable.ic_dins_tips4);
                                }

                                // The participant section shows for drawn orders only (normalised
                                // status 2), while the joined-count row is shown for every group
                                // order.
                                findViewById(R.id.ll_dins_wins).setVisibility(data.getCouponsStatus() == 2 ? View.VISIBLE : View.GONE);
                                findViewById(R.id.ll_dins_cann).setVisibility(View.VISIBLE);

                                // The participant list is replaced in place; a null or empty list
                                // leaves the grid empty rather than keeping the previous load's
                                // items.
                                List<DinsChouBean.DataBean.ListUserBean> wins = data.getListUser();

                                mWin2Been.clear();
                                if (wins != null && wins.size() != 0)
                                    mWin2Been.addAll(wins);
                                mWin2Adapter.notifyDataSetChanged();

                                // The more arrow, which opens the full participant list, appears
                                // only above ten participants; a joinCount of 12 shows it, 10
                                // hides it. The count text is the number followed by a person
                                // counter, as in "12人".
                                if (data.getJoinCount() > 10)
                                    findViewById(R.id.iv_dins_more).setVisibility(View.VISIBLE);
                                else
                                    findViewById(R.id.iv_dins_more).setVisibility(View.GONE);
                                ((TextView) findViewById(R.id.tv_dins_cann)).setText(String.format("%s%s", data.getJoinCount(), "人"));
                            } else {
                                // Direct purchase has no group sections, so the participant grid,
                                // the count, the status icon and the certificate row are all
                                // hidden, and the order time replaces the draw time.
                                findViewById(R.id.ll_dins_wins).setVisibility(View.GONE);
                                findViewById(R.id.ll_dins_cann).setVisibility(View.GONE);
                                findViewById(R.id.iv_dins_tips).setVisibility(View.GONE);
                                findViewById(R.id.iv_qian_gzjg).setVisibility(View.GONE);
                                findViewById(R.id.iv_qian_line).setVisibility(View.GONE);
                                ((TextView) findViewById(R.id.tv_dins_time)).setText("下单时间");
                                ((TextView) findViewById(R.id.tv_dins_kais)).setText(data.getCreateTime());
                                // Same logisticsStatus mapping as for group winners, with
                                // direct-purchase status texts and no icon change.
                                switch (data.getLogisticsStatus()) {
                                    case 1:
                                        (((TextView) findViewById(R.id.tv_dins_tips))).setText("直购-待发货");
                                        break;
                                    case 2:
                                        (((TextView) findViewById(R.id.tv_dins_tips))).setText("直购-待收货");
                                        if (data.getLogisticsType() == 0) {
                                            findViewById(R.id.tv_dins_look).setVisibility(View.VISIBLE);
                                            findViewById(R.id.tv_dins_shou).setVisibility(View.VISIBLE);
                                            findViewById(R.id.tv_xian_tips).setVisibility(View.GONE);
                                        } else {
                                            findViewById(R.id.tv_dins_look).setVisibility(View.GONE);
                                            findViewById(R.id.tv_dins_shou).setVisibility(View.VISIBLE);
                                            findViewById(R.id.tv_xian_tips).setVisibility(View.VISIBLE);
                                        }
                                        break;
                                    case 3://已完成（无需操作）
                                    case 4:
                                        (((TextView) findViewById(R.id.tv_dins_tips))).setText("直购-已完成");
                                        if (data.getLogisticsType() == 0) {
                                            findViewById(R.id.tv_dins_look).setVisibility(View.VISIBLE);
                                            findViewById(R.id.tv_dins_shou).setVisibility(View.GONE);
                                            findViewById(R.id.tv_xian_tips).setVisibility(View.GONE);
                                        } else {
                                            findViewById(R.id.tv_dins_look).setVisibility(View.GONE);
                                            findViewById(R.id.tv_dins_shou).setVisibility(View.GONE);
                                            findViewById(R.id.tv_xian_tips).setVisibility(View.VISIBLE);
                                            findViewById(R.id.tv_xian_time).setVisibility(View.VISIBLE);
                                            ((TextView) findViewById(R.id.tv_xian_time)).setText(String.format("%s%s", "取货时间：", data.getReceivingTime()));
                                        }
                                        break;
                                }
                            }

                            //支付信息
                            ((TextView) findViewById(R.id.tv_pays_code)).setText(data.getOrderNumber());

                            // The payment section shows the group price row for joinType 1 and the
                            // direct price row otherwise; only one of the two is visible at a
                            // time.
                            if (data.getJoinType() == 1) {//拼团价格
                                findViewById(R.id.ll_pays_tuan).setVisibility(View.VISIBLE);
                                findViewById(R.id.ll_pays_sang).setVisibility(View.GONE);
                                (((TextView) findViewById(R.id.tv_pays_tuan))).setText(String.format("%s%s", "￥", data.getActivityPrice()));
                            } else {
                                findViewById(R.id.ll_pays_tuan).setVisibility(View.GONE);
                                findViewById(R.id.ll_pays_sang).setVisibility(View.VISIBLE);
                                (((TextView) findViewById(R.id.tv_pays_sang))).setText(String.format("%s%s", "￥", data.getDirectPrice()));
                            }

                            // Each discount row appears only when StringUtils.isZero does not
                            // report its amount as zero, and shows it as a negative, such as -￥5
                            // for an amount of "5".
                            if (StringUtils.isZero(data.getCashCouponAmount())) {
                                findViewById(R.id.ll_pays_xian).setVisibility(View.GONE);
                            } else {
                                findViewById(R.id.ll_pays_xian).setVisibility(View.VISIBLE);
                                (((TextView) findViewById(R.id.tv_pays_xian))).setText(String.format("-%s%s", "￥", data.getCashCouponAmount()));
                            }

                            if (StringUtils.isZero(data.getDiscountCouponAmount())) {
                                findViewById(R.id.ll_pays_zhes).setVisibility(View.GONE);
                            } else {
                                findViewById(R.id.ll_pays_zhes).setVisibility(View.VISIBLE);
                                (((TextView) findViewById(R.id.tv_pays_zhes))).setText(String.format("-%s%s", "￥", data.getDiscountCouponAmount()));
                            }

                            // The shop coupon amount uses the same rule as the two discount rows
                            // above it.
                            if (StringUtils.isZero(data.getShopCouponAmount())) {
                                findViewById(R.id.ll_pays_zuan).setVisibility(View.GONE);
                            } else {
                                findViewById(R.id.ll_pays_zuan).setVisibility(View.VISIBLE);
                                (((TextView) findViewById(R.id.tv_pays_zuan))).setText(String.format("-%s%s", "￥", data.getShopCouponAmount()));
                            }

                            (((TextView) findViewById(R.id.tv_pays_coin))).setText(String.format("%s%s", "￥", data.getJoinPrice()));
                            (((TextView) findViewById(R.id.tv_pays_type))).setText(data.getPayType());
                            (((TextView) findViewById(R.id.tv_pays_time))).setText(data.getCreateTime());

                            // The certificate icon has one image when certUrl is empty and another
                            // when it is set; the click handler uses the same test to choose its
                            // target.
                            if (StringUtils.isNull(mDataBean.getCertUrl())) {
                                (((ImageView) findViewById(R.id.iv_qian_gzjg))).setImageResource(R.drawable.ic_qian_gzjg);
                            } else {
                                (((ImageView) findViewById(R.id.iv_qian_gzjg))).setImageResource(R.drawable.ic_qian_gzjg1);
                            }

                            if (data.getJoinType() == 2)
                                findViewById(R.id.tv_piao_done).setVisibility(View.GONE);
                            else
                                findViewById(R.id.tv_piao_done).setVisibility(View.GONE);
                            //发票处理
                            if (mDataBean.getInvoiceState() == 0)
                                (((TextView) findViewById(R.id.tv_piao_done))).setText("申请开票");
                            else
                                (((TextView) findViewById(R.id.tv_piao_done))).setText("开票进度");

                        } else if (result.getCode() == 501 || result.getCode() == 508) {
                            // Codes 501 and 508 send the user to the login body instead of showing
                            // the detail.
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int requestId, String error) {
                        if (isFinishing()) return;
                        // Network or parsing failures leave the page on the error body, and
                        // mDataBean keeps any value from an earlier load.
                        showErrorBody();
                    }
                });
    }

    /**
     * One handler for all clickable views; each case reads the loaded order from mDataBean.
     */
    @OnClick({R.id.iv_dins_more, R.id.iv_qian_gzjg, R.id.tv_dins_pins,
            R.id.tv_dins_shou, R.id.tv_piao_done, R.id.tv_dins_look,
            R.id.ll_dins_goto, R.id.tv_dins_done})
    public void onViewClicked(View view) {
        // Taps before the first successful load, or after a confirmed receipt cleared mDataBean,
        // are ignored.
        if (mDataBean == null) return;
        Bundle bundle;
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_dins_goto:
                // Opens the shop page with the shop id under the "id" key.
                ActivityUtils.launchActivity(mContext, ShopShopActivity.class, "id", mDataBean.getShopId());
                break;
            // Opens the full participant list for this group, keyed by the cooperation id with
            // type "3".
            case R.id.iv_dins_more:
                bundle = new Bundle();
                bundle.putString("id", mDataBean.getCooperationId());
                bundle.putString("type", "3");
                ActivityUtils.launchActivity(mContext, DongUserActivity.class, bundle);
                break;
            case R.id.tv_dins_done:
                // Builds a share payload for the group: type "4", the cooperation id as the code,
                // the activity image and the activity name with a lucky-box prefix.
                ShareSdkDialog shareDialog = new ShareSdkDialog(mContext);
                GoodPaysBean.DataBean shareKeys = new GoodPaysBean.DataBean();
                shareKeys.setGoodType("4");
                shareKeys.setGoodCode(mDataBean.getCooperationId());
                shareKeys.setGoodLogo(mDataBean.getActivityImg());
                shareKeys.setGoodName(String.format("%s%s", "【幸运礼盒】", mDataBean.getActivityName()));
                shareDialog.build(shareKeys).show();
                break;
            // Opens the tracking page with the courier name and tracking number under "name" and
            // "code".
            case R.id.tv_dins_look:
                bundle = new Bundle();
                bundle.putString("name", mDataBean.getExpressName());
                bundle.putString("code", mDataBean.getExpressNumber());
                ActivityUtils.launchActivity(mContext, DinsLokeActivity.class, bundle);
                break;
            case R.id.tv_dins_shou:
                // Asks for confirmation first; only the dialog item at position 1 sends the
                // confirm-receipt request for this order id.
                MessageDialog theDialog = new MessageDialog(mContext);
                theDialog.build("是否确认收货？", "", "", false);
                theDialog.setListener(new MessageDialog.OnItemListener() {
                    @Override
                    public void onItem(int position) {
                        if (position == 1) {
                            initDinsShouData(mDataBean.getId());
                        }
                    }
                }).show();
                break;
            // Opens the group info page for this order with type "2".
            case R.id.tv_dins_pins:
                bundle = new Bundle();
                bundle.putString("id", mDataBean.getId());
                bundle.putString("type", "2");
                ActivityUtils.launchActivity(mContext, PinsInfoActivity.class, bundle);
                break;
            case R.id.iv_qian_gzjg:
                // With no certificate URL, a fixed certificate image opens in the image viewer at
                // page 0; otherwise the URL is handed to whatever app handles ACTION_VIEW.
                if (StringUtils.isNull(mDataBean.getCertUrl())) {
                    bundle = new Bundle();
                    ArrayList<String> imgs = new ArrayList<>();
                    imgs.add("https://cdn.shop.example/weixin/images/static/gzjg.png");
                    bundle.putStringArrayList("imgs_been", imgs);
                    bundle.putInt("imgs_page", 0);
                    ActivityUtils.launchActivity(mContext, PinsImgsActivity.class, bundle);
                } else {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mDataBean.getCertUrl()));
                    startActivity(intent);
                }
                break;
            // Both invoice pages get the order id and type "5"; invoiceState 0 opens the apply
            // page and any other state opens the progress page, matching the button text set on
            // load.
            case R.id.tv_piao_done:
                bundle = new Bundle();
                bundle.putString("id", mDataBean.getId());
                bundle.putString("type", "5");
                if (mDataBean.getInvoiceState() == 0) {//未开票
                    ActivityUtils.launchActivity(mContext, PiaoInfoActivity.class, bundle);
                } else {//已开票
                    ActivityUtils.launchActivity(mContext, PiaoSuccActivity.class, bundle);
                }
                break;
        }
    }

    /**
     * Last loaded order detail; it is set in the detail callback, cleared after a confirmed
     * receipt and checked at the top of onViewClicked.
     */
    private DinsChouBean.DataBean mDataBean;

    /**
     * Posts the receipt confirmation for the given order id and reloads the page when the server
     * accepts it.
     */
    private void initDinsShouData(String id) {

        String url = Constant.URL + "app/userOrder/confirmLuckyBox";

        Map<String, Object> params = new HashMap<>();
        params.put("id", id);

        // A loading indicator covers the request; the success or error messages below follow it.
        showLoading(getResources().getString(R.string.is_loading));

        OkDroid.getInstance().post()
                .url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<BaseBean>() {
                    @Override
                    public void onSuccess(int requestId, BaseBean result) {
                        if (isFinishing()) return;
                        // On success mDataBean is cleared first, so taps made during the reload
                        // are ignored, and initData then fetches the detail again and rebuilds
                        // every view.
                        if (result.getCode() == 200) {
                            showSuccess("确认收货成功");
                            mDataBean = null;
                            initData();
                        } else if (result.getCode() == 501 || result.getCode() == 508) {
                            showLogin();
                        } else {
                            // Other codes show the server's message text, while network failures
                            // show the error string from the HTTP layer.
                            showError(result.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int requestId, String error) {
                        if (isFinishing()) return;
                        // The page keeps its current data after a failure, so the user can try
                        // confirming again.
                        showError(error);
                    }
                });
    }

    /**
     * Layout that supplies every view id used above.
     */
    @Override
    protected int initLayout() {
        return R.layout.activity_dins_chou;
    }
}
