/*
 * Works out what the user pays for one lucky box and hands the order to the payment dialog. The
 * price and the usable coupon are fixed once in initView as two-decimal strings. After that only
 * mGoodXian changes, through the coupon check box, the amount field or the one-tap button, and
 * each change ends in initRealMoney, which redraws the deduction and the amount due. Submitting
 * reads the same state, so the amount shown is the amount sent, and a returned order number
 * carries that amount on to the success page.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.bean.AddrListBean;
import com.obriza.client.bean.GoodPaysBean;
import com.obriza.client.bean.HuosCnfoBean;
import com.obriza.client.bean.QianPaysBean;
import com.obriza.client.dialog.GoodPaysDialog;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.BigDecimalUtils;
import com.obriza.client.utils.MoneyValueFilter;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;

/**
 * 幸运礼盒-确认订单
 * Opened from HuosChouActivity with "mDataBean" (HuosCnfoBean.DataBean), "mAddrBean" (the chosen
 * address) and "type": 1 直接购买 at the direct price, where the box's 直购券 (cashCoupon) may be
 * used, or 2 参与 at the activity price. Payment goes through GoodPaysDialog (goodType "4",
 * buysType = type); its order number opens HuosSuccActivity, which books the box.
 * Either bean may be missing from the intent; the page then shows its error state.
 */
public class HuosChouPaysActivity extends BaseActivity {

    @BindView(R.id.fl_good_xian)
    FrameLayout mFlGoodXian;
    @BindView(R.id.ll_good_coin)
    LinearLayout mLlGoodCoin;
    @BindView(R.id.ll_good_di)
    LinearLayout mLlGoodDi;
    @BindView(R.id.ll_good_zuan)
    LinearLayout mLlGoodZuan;
    @BindView(R.id.tv_addr_area)
    TextView mTvAddrArea;
    @BindView(R.id.tv_addr_addr)
    TextView mTvAddrAddr;
    @BindView(R.id.tv_addr_name)
    TextView mTvAddrName;
    @BindView(R.id.tv_addr_mobi)
    TextView mTvAddrMobi;
    @BindView(R.id.cb_good_zhes)
    CheckBox mCbGoodZhes;
    @BindView(R.id.tv_good_yue0)
    TextView mTvGoodYue0;
    @BindView(R.id.tv_good_zhes)
    TextView mTvGoodZhes;
    @BindView(R.id.cb_good_zuan)
    CheckBox mCbGoodZuan;
    @BindView(R.id.tv_good_yue1)
    TextView mTvGoodYue1;
    @BindView(R.id.tv_good_zuan)
    TextView mTvGoodZuan;
    @BindView(R.id.cb_good_xian)
    CheckBox mCbGoodXian;
    @BindView(R.id.tv_good_yue2)
    TextView mTvGoodYue2;
    @BindView(R.id.tv_good_xian)
    TextView mTvGoodXian;
    @BindView(R.id.et_good_xian)
    ClearEditText mEtGoodXian;
    @BindView(R.id.tv_good_coin)
    TextView mTvGoodCoin;

    /**
     * Both beans are read once from the intent; when either is null the page stays in its error
     * state and onViewClicked ignores every click.
     */
    private HuosCnfoBean.DataBean mDataBean;
    private AddrListBean.DataBean.RecordsBean mAddrBean;
    /**
     * 1 直接购买，2 参与
     */
    private int mType;
    /**
     * 商品价格、可用直购券、使用的直购券（两位小数）
     */
    private String mGoodCoin = "0.00", mGoodQuan = "0.00", mGoodXian = "0.00";

    @Override
    protected int initLayout() {
        return R.layout.activity_huos_chou_pays;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setBaseMain("确认订单");
        mDataBean = (HuosCnfoBean.DataBean) getIntent().getSerializableExtra("mDataBean");
        mAddrBean = (AddrListBean.DataBean.RecordsBean) getIntent().getSerializableExtra("mAddrBean");
        // A missing "type" gives 0, which takes the participation branch below just as 2 does.
        mType = getIntent().getIntExtra("type", 0);
        if (mDataBean == null || mAddrBean == null) {
            showErrorBody();
            return;
        }
        showSuccessBody();

        //收货地址
        mTvAddrArea.setText(String.format("%s%s%s", mAddrBean.getProvinceName(), mAddrBean.getCityName(), mAddrBean.getAreaName()));
        mTvAddrAddr.setText(mAddrBean.getAddress());
        mTvAddrName.setText(mAddrBean.getName());
        mTvAddrMobi.setText(mAddrBean.getPhone());

        // Lucky boxes take no discount or diamond coupons, only the 直购券 on a direct purchase.
        mCbGoodZhes.setVisibility(View.GONE);
        mTvGoodYue0.setVisibility(View.GONE);
        mTvGoodZhes.setVisibility(View.GONE);
        mLlGoodZuan.setVisibility(View.GONE);
        mTvGoodYue1.setVisibility(View.GONE);
        mLlGoodDi.setVisibility(View.GONE);

        if (mType == 1) {
            mGoodCoin = BigDecimalUtils.round(mDataBean.getDirectPrice(), 2);
            // No more coupon than the price can be used.
            mGoodQuan = BigDecimalUtils.round(mDataBean.getCashCoupon(), 2);
            // Example: direct price 12.5 and coupon 20 give "12.50" and "20.00"; the coupon is cut
            // to "12.50", so using it in full brings the amount due to 0.00.
            if (BigDecimalUtils.compare(mGoodQuan, mGoodCoin)) {
                mGoodQuan = mGoodCoin;
            }
            mTvGoodYue2.setText(String.format("%s%s", "可用直购券￥", mGoodQuan));
        } else {
            // Participation never uses a coupon, so the coupon row, its hint and the one-tap
            // button are hidden, mGoodXian stays "0.00" and the amount due is the activity price.
            mGoodCoin = BigDecimalUtils.round(mDataBean.getActivityPrice(), 2);
            mFlGoodXian.setVisibility(View.GONE);
            mTvGoodYue2.setVisibility(View.GONE);
            findViewById(R.id.tv_good_soha).setVisibility(View.GONE);
        }
        // The listeners are set up only after mGoodQuan is final, because both of them copy it
        // into the field.
        initListener();
        initRealMoney();
    }

    private void initListener() {
        // The field starts disabled and is editable only while the coupon check box is ticked.
        mEtGoodXian.setEnabled(false);
        //小数点后最多两位
        mEtGoodXian.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});
        mEtGoodXian.setTextChangedListener(new ClearEditText.OnTextChangeListener() {
            @Override
            public void onChanged(String value) {
                // At most the usable coupon; a larger entry is replaced by it.
                if (BigDecimalUtils.compare(value, mGoodQuan)) {
                    mGoodXian = mGoodQuan;
                    mEtGoodXian.setValue(mGoodXian);
                } else {
                    // A value that StringUtils.isZero treats as zero is stored as "0.00". Example:
                    // price 30.00 and coupon 8.00; typing 10 puts 8.00 back in the field, while
                    // typing 5 keeps 5 and the amount due becomes 25.00.
                    mGoodXian = StringUtils.isZero(value) ? "0.00" : value;
                }
                initRealMoney();
            }
        });
        mCbGoodXian.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mEtGoodXian.setEnabled(isChecked);
                if (isChecked) {
                    // Checking prefills the whole usable coupon.
                    mEtGoodXian.setValue(mGoodQuan);
                } else {
                    // Unticking clears the field and resets the deduction directly rather than
                    // relying on the text listener, so the amount due returns to the full price.
                    mEtGoodXian.setValue("");
                    mGoodXian = "0.00";
                    initRealMoney();
                }
            }
        });
    }

    /**
     * 实付金额 = 价格 - 直购券
     */
    private void initRealMoney() {
        // The deduction line stays blank while no coupon is used; otherwise a typed 5 shows as
        // "-￥5" next to "实付：￥25.00".
        mTvGoodXian.setText(StringUtils.isZero(mGoodXian) ? "" : String.format("%s%s", "-￥", mGoodXian));
        mTvGoodCoin.setText(String.format("%s%s", "实付：￥", getRealMoney()));
    }

    private String getRealMoney() {
        // Subtracts the coupon in use from the price, kept to two decimals; mGoodXian is held to
        // at most mGoodQuan, which is held to at most mGoodCoin.
        return BigDecimalUtils.sub(mGoodCoin, mGoodXian, 2);
    }

    @OnClick({R.id.tv_good_soha, R.id.tv_good_done})
    public void onViewClicked(View view) {
        // Clicks are ignored when the intent lacked a bean, since every branch below reads both.
        if (mDataBean == null || mAddrBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_good_soha://一键使用
                mCbGoodXian.setChecked(true);
                // The value is set again because ticking a box that is already ticked fires no
                // change, so the listener would not prefill the field a second time.
                mEtGoodXian.setValue(mGoodQuan);
                break;
            case R.id.tv_good_done://提交订单
                // The amount due is fixed here and captured by the dialog callback, so the success
                // page gets the amount that was submitted.
                final String realMoney = getRealMoney();
                GoodPaysBean.DataBean dataBean = new GoodPaysBean.DataBean();
                dataBean.setGoodType("4");
                // The 1/2 choice is passed on as text; the same goodType "4" is written into the
                // success bean below.
                dataBean.setBuysType(String.valueOf(mType));
                dataBean.setGoodCode(mDataBean.getId());
                dataBean.setGoodLogo(mDataBean.getImg());
                dataBean.setGoodName(mDataBean.getActivityName());
                dataBean.setGoodNums("1");
                dataBean.setGoodCoin(realMoney);
                dataBean.setAddrId(mAddrBean.getId());
                // Two different setters: the first takes the coupon amount, the second a flag that
                // is true only when the box is ticked and the amount is not zero, so a ticked box
                // with a zero field sends no coupon.
                dataBean.setGoodXian(mGoodXian);
                dataBean.setGoodXian(mCbGoodXian.isChecked() && !StringUtils.isZero(mGoodXian));
                GoodPaysDialog dialog = new GoodPaysDialog(mContext);
                dialog.build(dataBean);
                dialog.setListener(new GoodPaysDialog.OnItemListener() {
                    @Override
                    public void onItem(String orderNo) {
                        // A null order number books nothing.
                        if (orderNo != null) {
                            QianPaysBean.DataBean succBean = new QianPaysBean.DataBean();
                            succBean.setGoodType("4");
                            succBean.setGoodCode(mDataBean.getId());
                            succBean.setGoodLogo(mDataBean.getImg());
                            succBean.setGoodName(mDataBean.getActivityName());
                            succBean.setGoodCoin(realMoney);
                            succBean.setOrderId(orderNo);
                            succBean.setGoodAddr(mAddrBean.getId());
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("dataBean", succBean);
                            ActivityUtils.launchActivity(mContext, HuosSuccActivity.class, bundle);
                            // The confirm page closes once the success page is opened, so going
                            // back does not return to an order already placed.
                            finish();
                        }
                    }
                }).show();
                break;
        }
    }
}
