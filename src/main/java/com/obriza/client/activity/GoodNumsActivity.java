/*
 * Shows a horizontally scrolling list of items from a two-level category, loads the selected
 * item's details and coupon balances, and lets a logged-in user enter the account to recharge,
 * apply discount and cash coupons, and open a payment dialog. The requests run in a chain: the
 * list response selects an item and calls initGoodInfoData, whose success stores mDataBean and
 * then fetches the account data of an earlier order and the coupon data that fills mYousBean. The
 * coupon checkboxes and the cash field update the shared string amounts mGoodZhes, mGoodZuan and
 * mGoodXian. A countdown timer recomputes the displayed payable total from these amounts once a
 * second. Tapping the recharge button validates the account fields, copies the item, account and
 * amounts into mYousBean and hands it to GoodPaysDialog; a successful payment opens the order list
 * and closes this screen.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.adapter.GoodNumsAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.CateGoodBean;
import com.obriza.client.bean.DinsCateBean;
import com.obriza.client.bean.GoodCnfoBean;
import com.obriza.client.dialog.GoodPaysDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.BigDecimalUtils;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.MoneyValueFilter;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Describe 商品列表
 */
public class GoodNumsActivity extends BaseActivity {

    @BindView(R.id.lv_list_nums)
    RecyclerView mLvListNums;
    @BindView(R.id.et_good_nums)
    ClearEditText mEtGoodNums;
    @BindView(R.id.et_good_card)
    ClearEditText mEtGoodCard;
    @BindView(R.id.et_good_name)
    ClearEditText mEtGoodName;
    @BindView(R.id.tv_xiao_coin)
    TextView mTvXiaoCoin;
    @BindView(R.id.tv_good_real)
    TextView mTvGoodReal;
    @BindView(R.id.tv_good_zhes)
    TextView mTvGoodZhes;
    @BindView(R.id.cb_good_zhes)
    CheckBox mCbGoodZhes;
    @BindView(R.id.tv_good_zuan)
    TextView mTvGoodZuan;
    @BindView(R.id.cb_good_zuan)
    CheckBox mCbGoodZuan;
    @BindView(R.id.tv_good_xian)
    TextView mTvGoodXian;
    @BindView(R.id.cb_good_xian)
    CheckBox mCbGoodXian;
    @BindView(R.id.tv_good_text)
    TextView mTvGoodText;
    @BindView(R.id.tv_good_yue0)
    TextView mTvGoodYue0;
    @BindView(R.id.tv_good_yue1)
    TextView mTvGoodYue1;
    @BindView(R.id.tv_good_yue2)
    TextView mTvGoodYue2;
    @BindView(R.id.et_good_xian)
    ClearEditText mEtGoodXian;

    /**
     * The adapter and the layout manager both work on mNumsBeen, so every change to that list must
     * be followed by notifyDataSetChanged on mNumsAdapter to keep the rows in step.
     */
    private GoodNumsAdapter mNumsAdapter;
    private StaggeredGridLayoutManager mNumsManager;
    /**
     * Backing list for the adapter; each entry carries a select flag that the row click handler
     * sets on the tapped entry and clears on all others.
     */
    private List<CateGoodBean.DataBean.RecordsBean> mNumsBeen = new ArrayList<>();

    /**
     * mDataBean holds the selected item's detail and stays null until the first detail response;
     * its platform price may be replaced by the VIP price. mYousBean holds that item's coupon data
     * and later also serves as the order payload handed to the payment dialog.
     */
    private GoodCnfoBean.DataBean mDataBean, mYousBean;
    /**
     * Deduction amounts are kept as two-decimal strings, with "0.00" meaning none; the payable
     * total is the price minus the sum of all three.
     */
    private String mGoodZhes = "0.00";//折扣
    private String mGoodZuan = "0.00";//臻钻
    private String mGoodXian = "0.00";//现金券
    /**
     * Refreshes the payable total; it is replaced on each coupon response and cancelled in
     * onDestroy.
     */
    private CountDownTimer mTimer;

    @Override
    protected int initLayout() {
        return R.layout.activity_good_nums;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The loading body stays until a response arrives; the list, detail and coupon handlers
        // then switch to the success, error or login body or hide the loading view.
        showLoadingBody();
        setBaseMain("商品列表");
        setBaseBack(R.drawable.shape_reds_done);
        // The listener callbacks read mDataBean and mYousBean. The coupon checkboxes are enabled
        // only by a coupon response, and the cash field is shown only after the cash box is
        // ticked.
        initListener();
        initRecyclerView();
    }

    private void initListener() {
        //现金券
        mEtGoodXian.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});
        mEtGoodXian.setTextChangedListener(new ClearEditText.OnTextChangeListener() {

            @Override
            public void onChanged(String content) {
                // Cash may cover only what remains of the price after the discount and diamond
                // amounts. When compare does not hold for the price against that sum, no cash is
                // applied and the amount falls back to "0.00".
                if (BigDecimalUtils.compare(mDataBean.getPlatformPrice(),
                        BigDecimalUtils.add(mGoodZhes, mGoodZuan))) {
                    String cashLimit = BigDecimalUtils.sub(mDataBean.getPlatformPrice(),
                            BigDecimalUtils.add(mGoodZhes, mGoodZuan));
                    // The cap is further lowered to the user's total cash coupon balance from
                    // mYousBean.
                    if (BigDecimalUtils.compare(cashLimit, mYousBean.getOrderCouponCashAmountAll()))
                        cashLimit = mYousBean.getOrderCouponCashAmountAll();
                    // Input above the cap is replaced by the cap and written back into the field
                    // so the shown text matches mGoodXian; otherwise the typed value is kept, and
                    // a zero entry becomes "0.00".
                    if (BigDecimalUtils.compare(content, cashLimit)) {
                        mGoodXian = cashLimit;
                        mEtGoodXian.setValue(mGoodXian);
                    } else {
                        mGoodXian = StringUtils.isZero(content) ? "0.00" : content;
                    }
                } else {
                    mGoodXian = "0.00";
                }
                mTvGoodXian.setText(String.format("%s%s", "-￥", mGoodXian));
            }
        });

        //折扣券
        mCbGoodZhes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Toggling the discount first clears the other two options. If the cash box was
                // ticked, its own listener then resets mGoodXian, so a cash amount sized against
                // the old discount is not kept; CompoundButton fires its listener only when the
                // checked state actually changes.
                mCbGoodZuan.setChecked(false);
                mCbGoodXian.setChecked(false);
                if (isChecked) {
                    // The discount applied is the per-order discount amount, replaced by the total
                    // discount balance when compare holds between the two.
                    if (BigDecimalUtils.compare(mYousBean.getOrderCouponDiscountAmount(),
                            mYousBean.getOrderCouponDiscountAmountAll())) {
                        mGoodZhes = mYousBean.getOrderCouponDiscountAmountAll();
                    } else {
                        mGoodZhes = mYousBean.getOrderCouponDiscountAmount();
                    }
                    mTvGoodZhes.setText(String.format("%s%s", "-￥", mGoodZhes));
                } else {
                    // Unticking removes the discount from the sum and clears its label.
                    mGoodZhes = "0.00";
                    mTvGoodZhes.setText("");
                }
            }
        });

        //现金券
        mCbGoodXian.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking shows the cash input and at once fills it with the largest allowed cash
                // amount through initGoodSohaData; unticking hides it and zeroes the cash
                // deduction.
                if (isChecked) {
                    findViewById(R.id.fl_good_xian).setVisibility(View.VISIBLE);
                    initGoodSohaData();
                } else {
                    findViewById(R.id.fl_good_xian).setVisibility(View.GONE);
                    mGoodXian = "0.00";
                    mEtGoodXian.setValue("");
                    mTvGoodXian.setText("");
                }
            }
        });
    }

    private void initRecyclerView() {
        // A single span with horizontal orientation lays the items out in one row that scrolls
        // sideways.
        mNumsManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        mNumsAdapter = new GoodNumsAdapter(mContext, mNumsBeen);
        mLvListNums.setLayoutManager(mNumsManager);
        mLvListNums.setAdapter(mNumsAdapter);
        // Spacing of 8 dp is converted to pixels; edge padding is on, while header/footer and
        // start padding are off.
        int dsize = CommonUtils.dip2px(mContext, 8);
        SpaceDecoration sdDecor = new SpaceDecoration(dsize);
        sdDecor.setPaddingEdgeSide(true);
        sdDecor.setPaddingHeaderFooter(false);
        sdDecor.setPaddingStart(false);
        mLvListNums.addItemDecoration(sdDecor);

        mNumsAdapter.setOnLookClickListener(new GoodNumsAdapter.OnLookClickListener() {

            @Override
            public void onLookClick(View v, int position) {
                final CateGoodBean.DataBean.RecordsBean bean = mNumsBeen.get(position);
                int id = v.getId();
                if (id == R.id.ll_root_view) {
                    // Selecting an item requires a stored app token; without one the login prompt
                    // is shown and the selection is left unchanged.
                    if (StringUtils.isNull(SPUtils.getString(mContext, "appToken", ""))) {
                        showLogin();
                        return;
                    }
                    // Clears every other entry's flag so the tapped row is the only one selected,
                    // redraws all rows and then requests that item's detail.
                    for (int i = 0; i < mNumsBeen.size(); i++) {
                        if (i == position)
                            mNumsBeen.get(i).setSelect(true);
                        else
                            mNumsBeen.get(i).setSelect(false);
                    }
                    mNumsAdapter.notifyDataSetChanged();
                    //获取商品信息
                    initGoodInfoData(mNumsBeen.get(position).getId());
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Loads the list only while no item detail has arrived, so a repeat call after a detail
        // has loaded does not reload the list and reset the selection.
        if (mDataBean == null)
            initGoodNumsData();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its ticks no longer write to views of a destroyed screen.
        if (mTimer != null) mTimer.cancel();
        super.onDestroy();
    }

    /**
     * 商品列表
     */
    private void initGoodNumsData() {
        // Category ids come from the intent extras "id1" and "id2"; only the first page of up to
        // 100 items is requested.
        String mUrl = Constant.URL + "app/thirdPartyItem/itemList";
        Map<String, String> mParams = new HashMap<>();
        mParams.put("category1Id", getIntent().getStringExtra("id1"));
        mParams.put("category2Id", getIntent().getStringExtra("id2"));
        mParams.put("page", "1");
        mParams.put("pageSize", "100");
        OkDroid.getInstance().post()
                .url(mUrl)
                .jsonParams(mParams)
                .tag(this)
                .enqueue(new GsonResHandler<CateGoodBean>() {

                    @Override
                    public void onSuccess(int requestCode, CateGoodBean cateGoodBean) {
                        // A response that arrives after the screen has started finishing is
                        // ignored; every handler in this class checks this first.
                        if (isFinishing()) return;
                        if (cateGoodBean.getCode() == 200 && cateGoodBean.getData() != null) {
                            showSuccessBody();
                            List<CateGoodBean.DataBean.RecordsBean> mBean = cateGoodBean.getData().getRecords();
                            // The list is replaced as a whole; a null record list leaves it empty,
                            // which then shows the empty view.
                            mNumsBeen.clear();
                            if (mBean != null)
                                mNumsBeen.addAll(mBean);
                            mNumsAdapter.notifyDataSetChanged();
                            if (mNumsBeen.size() != 0) {
                                // The detail and coupon sections stay hidden until the selected
                                // item's own responses show them again.
                                findViewById(R.id.ll_root_view).setVisibility(View.VISIBLE);
                                findViewById(R.id.ll_list_none).setVisibility(View.GONE);
                                findViewById(R.id.ll_good_info).setVisibility(View.GONE);
                                findViewById(R.id.ll_good_yous).setVisibility(View.GONE);

                                // Without an "id" extra the first item is selected. Otherwise each
                                // entry whose id equals the extra is selected and scrolled to, and
                                // its detail is requested. When nothing matches, no detail loads
                                // and the recharge sections stay hidden.
                                if (StringUtils.isNull(getIntent().getStringExtra("id"))) {
                                    mNumsBeen.get(0).setSelect(true);
                                    //获取商品信息
                                    initGoodInfoData(mNumsBeen.get(0).getId());
                                } else {
                                    for (int i = 0; i < mNumsBeen.size(); i++) {
                                        if (StringUtils.isEqual(mNumsBeen.get(i).getId(), getIntent().getStringExtra("id"))) {
                                            mNumsBeen.get(i).setSelect(true);
                                            mNumsManager.scrollToPosition(i);
                                            //获取商品信息
                                            initGoodInfoData(mNumsBeen.get(i).getId());
                                        }
                                    }
                                }
                            } else {
                                findViewById(R.id.ll_root_view).setVisibility(View.GONE);
                                findViewById(R.id.ll_list_none).setVisibility(View.VISIBLE);
                            }
                        } else if (cateGoodBean.getCode() == 501 || cateGoodBean.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, String error) {
                        if (isFinishing()) return;
                        showErrorBody();
                    }
                });
    }

    /**
     * 商品信息
     */
    private void initGoodInfoData(String id) {
        String mUrl = Constant.URL + "app/thirdPartyItem/itemDetail";
        Map<String, String> mParams = new HashMap<>();
        mParams.put("id", id);
        OkDroid.getInstance().post()
                .url(mUrl)
                .jsonParams(mParams)
                .tag(this)
                .enqueue(new GsonResHandler<GoodCnfoBean>() {

                    @Override
                    public void onSuccess(int requestCode, GoodCnfoBean goodCnfoBean) {
                        if (isFinishing()) return;
                        if (goodCnfoBean.getCode() == 200 && goodCnfoBean.getData() != null) {
                            hintLoading();
                            GoodCnfoBean.DataBean mBean = goodCnfoBean.getData();
                            // Stored first because the chained requests, the listeners and the
                            // timer all read mDataBean.
                            mDataBean = mBean;
                            setBaseMain(mBean.getName());
                            findViewById(R.id.tv_good_done).setEnabled(true);
                            // Coupon type 2 needs no account input, so the whole input block is
                            // hidden. Other types choose fields by sub type: 0 and 1 take a phone
                            // number, 2 and 5 a QQ number, and 3 and 4 a name and card. The hint
                            // of the shown field doubles as the error message in onViewClicked.
                            if (mBean.getCouponType() == 2) {
                                findViewById(R.id.ll_good_info).setVisibility(View.GONE);
                            } else {
                                findViewById(R.id.ll_good_info).setVisibility(View.VISIBLE);
                                switch (mBean.getSubCouponType()) {
                                    case 0:
                                    case 1:
                                        findViewById(R.id.ll_good_nums).setVisibility(View.VISIBLE);
                                        findViewById(R.id.ll_good_card).setVisibility(View.GONE);
                                        mEtGoodNums.setHint("请输入手机号");
                                        break;
                                    case 2:
                                        findViewById(R.id.ll_good_nums).setVisibility(View.VISIBLE);
                                        findViewById(R.id.ll_good_card).setVisibility(View.GONE);
                                        mEtGoodNums.setHint("请输入QQ号");
                                        break;
                                    case 3:
                                    case 4:
                                        findViewById(R.id.ll_good_nums).setVisibility(View.GONE);
                                        findViewById(R.id.ll_good_card).setVisibility(View.VISIBLE);
                                        break;
                                    case 5:
                                        findViewById(R.id.ll_good_nums).setVisibility(View.VISIBLE);
                                        findViewById(R.id.ll_good_card).setVisibility(View.GONE);
                                        mEtGoodNums.setHint("请输入QQ号");
                                        break;
                                }
                            }
                            // When the item has a nonzero VIP price and the user is a VIP, that
                            // price overwrites the platform price in mDataBean. The coupon
                            // request, the cash cap and the pay amount all use it from then on.
                            // Non-VIP users see the membership button instead.
                            if (mBean.getIsVip() == 1 && !StringUtils.isZero(mBean.getSkuVipPrice())) {
                                if (mBean.getIsUserVip() == 1) {
                                    findViewById(R.id.iv_good_open).setVisibility(View.GONE);
                                    mDataBean.setPlatformPrice(mBean.getSkuVipPrice());
                                } else {
                                    findViewById(R.id.iv_good_open).setVisibility(View.VISIBLE);
                                }
                            } else {
                                findViewById(R.id.iv_good_open).setVisibility(View.GONE);
                            }
                            if (!StringUtils.isNull(mBean.getDescription())) {
                                RichText.from(mBean.getDescription()).into(mTvGoodText);
                            }
                            //获取历史充值账号
                            initDinsCateData();
                            //获取可用优惠券信息
                            initScanXiaoData(id);
                        } else if (goodCnfoBean.getCode() == 501 || goodCnfoBean.getCode() == 508) {
                            // On a lost session or a failed detail request the recharge button is
                            // disabled, so no payment can start without a loaded detail.
                            showLogin();
                            findViewById(R.id.tv_good_done).setEnabled(false);
                        } else {
                            showError(goodCnfoBean.getMsg());
                            findViewById(R.id.tv_good_done).setEnabled(false);
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, String error) {
                        if (isFinishing()) return;
                        showError(error);
                        findViewById(R.id.tv_good_done).setEnabled(false);
                    }
                });
    }

    /**
     * 获取历史账号
     */
    private void initDinsCateData() {
        String mUrl = Constant.URL + "app/goodspool/order/details";
        Map<String, String> mParams = new HashMap<>();
        // The earlier-order lookup runs only when the screen was opened with an "orderId" extra;
        // otherwise the user fills the account fields.
        if (StringUtils.isNull(getIntent().getStringExtra("orderId")))
            return;
        mParams.put("orderId", getIntent().getStringExtra("orderId"));
        mParams.put("supplierId", getIntent().getStringExtra("supplierId"));
        mParams.put("type", "1");
        OkDroid.getInstance().post()
                .url(mUrl)
                .jsonParams(mParams)
                .tag(this)
                .enqueue(new GsonResHandler<DinsCateBean>() {

                    @Override
                    public void onSuccess(int requestCode, DinsCateBean dinsCateBean) {
                        if (isFinishing()) return;
                        if (dinsCateBean.getCode() == 200 && dinsCateBean.getData() != null) {
                            showSuccessBody();
                            DinsCateBean.DataBean mBean = dinsCateBean.getData();
                            // Account values from the earlier order are copied into the fields
                            // that match the sub type, and only for coupon type 1, the only type
                            // whose fields onViewClicked validates.
                            if (mDataBean.getCouponType() == 1) {
                                switch (mDataBean.getSubCouponType()) {
                                    case 0:
                                    case 1:
                                    case 2:
                                        mEtGoodNums.setValue(mBean.getRechargeNumber());
                                        break;
                                    case 3:
                                    case 4:
                                        mEtGoodName.setValue(mBean.getUsername());
                                        mEtGoodCard.setValue(mBean.getCard());
                                        break;
                                    case 5:
                                        mEtGoodNums.setValue(mBean.getRechargeNumber());
                                        break;
                                }
                            }
                        } else if (dinsCateBean.getCode() == 501 || dinsCateBean.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, String error) {
                        if (isFinishing()) return;
                        showErrorBody();
                    }
                });
    }

    /**
     * 获取优惠券
     */
    private void initScanXiaoData(String id) {
        String mUrl = Constant.URL + "app/byn/couponsDetail";
        Map<String, String> mParams = new HashMap<>();
        mParams.put("id", id);
        // The price sent here is mDataBean's platform price, already swapped for the VIP price
        // where that applies, so the returned coupon amounts match that price and a count of one.
        mParams.put("money", mDataBean.getPlatformPrice());
        mParams.put("count", "1");
        OkDroid.getInstance().post()
                .url(mUrl)
                .jsonParams(mParams)
                .tag(this)
                .enqueue(new GsonResHandler<GoodCnfoBean>() {

                    @Override
                    public void onSuccess(int requestCode, GoodCnfoBean goodYousBean) {
                        if (isFinishing()) return;
                        if (goodYousBean.getCode() == 200 && goodYousBean.getData() != null) {
                            showSuccessBody();
                            GoodCnfoBean.DataBean mBean = goodYousBean.getData();
                            // Kept for the checkbox listeners, the cash cap and the payment
                            // payload.
                            mYousBean = mBean;

                            findViewById(R.id.ll_good_yous).setVisibility(View.VISIBLE);
                            // The diamond and coin rows are always hidden on this screen.
                            findViewById(R.id.ll_good_zuan).setVisibility(View.GONE);
                            findViewById(R.id.ll_good_coin).setVisibility(View.GONE);

                            // Resetting both boxes fires their listeners only if they were ticked;
                            // that clears discount and cash amounts computed against the previous
                            // item.
                            mCbGoodZhes.setChecked(false);
                            mCbGoodXian.setChecked(false);

                            // Each box is enabled only when its per-order amount is nonzero, so a
                            // coupon kind the order cannot use cannot be ticked.
                            if (StringUtils.isZero(mBean.getOrderCouponDiscountAmount())) {
                                mCbGoodZhes.setEnabled(false);
                            } else {
                                mCbGoodZhes.setEnabled(true);
                            }

                            if (StringUtils.isZero(mBean.getOrderCouponCashAmount())) {
                                mCbGoodXian.setEnabled(false);
                            } else {
                                mCbGoodXian.setEnabled(true);
                            }

                            //折扣券
                            mTvGoodYue0.setText(String.format("%s%s%s", "(余额￥", mBean.getOrderCouponDiscountAmountAll(), ")"));
                            //现金券
                            mTvGoodYue2.setText(String.format("%s%s%s", "(余额￥", mBean.getOrderCouponCashAmountAll(), ")"));
                            // Passes 300000, which initDownTimeDate multiplies by 1000 into
                            // 300,000,000 ms, ticking every 1000 ms; each tick refreshes the
                            // total.
                            initDownTimeDate(300000);
                        } else if (goodYousBean.getCode() == 501 || goodYousBean.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, String error) {
                        if (isFinishing()) return;
                        showErrorBody();
                    }
                });
    }

    /**
     * 倒计时
     *
     * @param mTotal 秒
     */
    private void initDownTimeDate(long mTotal) {
        // Any earlier timer is cancelled so only one timer refreshes the totals.
        if (mTimer != null) mTimer.cancel();
        mTimer = new CountDownTimer(mTotal * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks before any detail has loaded skip the update; otherwise the same total
                // goes into both labels.
                if (mDataBean == null) return;
                String payCoin = BigDecimalUtils.sub(mDataBean.getPlatformPrice(),
                        BigDecimalUtils.add(BigDecimalUtils.add(mGoodZhes, mGoodZuan), mGoodXian), 2);
                mTvXiaoCoin.setText(String.format("%s%s", "￥", payCoin));
                mTvGoodReal.setText(String.format("%s", payCoin));
            }

            @Override
            public void onFinish() {

            }
        };
        mTimer.start();
    }

    @OnClick({R.id.iv_good_open, R.id.tv_good_done, R.id.tv_good_soha})
    public void onViewClicked(View view) {
        // All three buttons require a stored app token; without one the login prompt is shown and
        // nothing else happens.
        if (StringUtils.isNull(SPUtils.getString(mContext, "appToken", ""))) {
            showLogin();
            return;
        }
        int id = view.getId();
        switch (id) {
            case R.id.iv_good_open://会员中心
                ActivityUtils.launchActivity(mContext, VipsLookActivity.class);
                break;
            case R.id.tv_good_done://立即充值
                // Only coupon type 1 checks the account input. Sub types 0 and 1 also need a valid
                // mobile number, and 3 and 4 need both a name and a card. The first failing check
                // shows its message and stops the payment.
                if (mDataBean.getCouponType() == 1) {
                    switch (mDataBean.getSubCouponType()) {
                        case 0:
                        case 1:
                            if (StringUtils.isNull(mEtGoodNums.getValue())) {
                                showError(mEtGoodNums.getHint().toString());
                                return;
                            }
                            if (!StringUtils.isMobile(mEtGoodNums.getValue())) {
                                showError("请输入正确手机号");
                                return;
                            }
                            break;
                        case 2:
                            if (StringUtils.isNull(mEtGoodNums.getValue())) {
                                showError(mEtGoodNums.getHint().toString());
                                return;
                            }
                            break;
                        case 3:
                        case 4:
                            if (StringUtils.isNull(mEtGoodName.getValue())) {
                                showError(mEtGoodName.getHint().toString());
                                return;
                            }
                            if (StringUtils.isNull(mEtGoodCard.getValue())) {
                                showError(mEtGoodCard.getHint().toString());
                                return;
                            }
                            break;
                        case 5:
                            if (StringUtils.isNull(mEtGoodNums.getValue())) {
                                showError(mEtGoodNums.getHint().toString());
                                return;
                            }
                            break;
                    }
                }
                //支付
                if (mYousBean == null) return;
                GoodPaysDialog dialog = new GoodPaysDialog(mContext);
                mYousBean.setGoodsId(mDataBean.getBynGoodsId());
                mYousBean.setSpecId(mDataBean.getSpecsId());
                // A missing "orderId" extra is sent as an empty string.
                mYousBean.setOrderId(getIntent().getStringExtra("orderId") != null ?
                        getIntent().getStringExtra("orderId") : "");
                mYousBean.setGoodName(mDataBean.getName());
                mYousBean.setCount("1");
                // All three account fields are copied whatever the sub type, so the payload
                // carries whatever the hidden fields hold.
                mYousBean.setUsername(mEtGoodName.getValue());
                mYousBean.setCard(mEtGoodCard.getValue());
                mYousBean.setRechargeNumber(mEtGoodNums.getValue());
                GoodCnfoBean.DataBean.PayInfoParam payinfo = new GoodCnfoBean.DataBean.PayInfoParam();
                // The pay amount is recomputed here from the same sum the timer shows, so it
                // reflects the current deductions even between ticks; for example, price 30.00,
                // discount 5.00 and cash 10.00 give 30.00 − 15.00 = 15.00.
                payinfo.setDiscountCoupons(mGoodZhes);
                payinfo.setDeductionCoupons(mGoodXian);
                payinfo.setPayAmount(BigDecimalUtils.sub(mDataBean.getPlatformPrice(),
                        BigDecimalUtils.add(BigDecimalUtils.add(mGoodZhes, mGoodZuan), mGoodXian), 2));
                payinfo.setPaySource("1");
                mYousBean.setPayInfoParam(payinfo);
                dialog.build(mYousBean);
                dialog.setListener(new GoodPaysDialog.OnItemListener() {

                    @Override
                    public void onItem(String code) {
                        // A non-null code from the dialog opens the order list with "id" 0 and
                        // closes this screen; a null code leaves the user here.
                        if (code != null) {
                            ActivityUtils.launchActivity(mContext, DinsListActivity.class, "id", 0);
                            finish();
                        }
                    }
                }).show();
                break;
            case R.id.tv_good_soha://使用最大现金券
                initGoodSohaData();
                break;
        }
    }

    /**
     * Sets the cash deduction to the largest allowed amount: the price left after the discount and
     * diamond amounts, lowered to the cash balance, or "0.00" when compare does not hold for the
     * price against those deductions. It reads both mDataBean and mYousBean, so it relies on the
     * detail and coupon responses having arrived.
     */
    private void initGoodSohaData() {
        if (BigDecimalUtils.compare(mDataBean.getPlatformPrice(),
                BigDecimalUtils.add(mGoodZhes, mGoodZuan))) {
            String cashLimit = BigDecimalUtils.sub(mDataBean.getPlatformPrice(),
                    BigDecimalUtils.add(mGoodZhes, mGoodZuan));
            if (BigDecimalUtils.compare(cashLimit, mYousBean.getOrderCouponCashAmountAll()))
                cashLimit = mYousBean.getOrderCouponCashAmountAll();
            mGoodXian = cashLimit;
        } else {
            mGoodXian = "0.00";
        }
        // The field and the label are both updated so they show the same value as mGoodXian.
        mEtGoodXian.setValue(mGoodXian);
        mTvGoodXian.setText(String.format("%s%s", "-￥", mGoodXian));
    }
}
