/*
 * Shows the detail screen for one order, identified by the "id" intent extra. initView puts the
 * body into its loading state and builds a single-column list over mTaosBeen. initData posts the
 * id to the detail endpoint, and its success callback fills the shop, item, payment and status
 * views and keeps the returned DataBean in mDataBean. onViewClicked reads that bean to launch
 * other activities, toggle the item list, or confirm a delete, which posts to a second endpoint
 * and finishes the activity on success.
 */
package com.obriza.client.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.adapter.DinsTaosAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.DinsTaosBean;
import com.obriza.client.dialog.MessageDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.builder.PostBuilder;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.widget.StarBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DinsTaosActivity extends BaseActivity {

    @BindView(R.id.tv_pays_nums)
    TextView mTvPaysNums;
    @BindView(R.id.iv_dins_twos)
    ImageView mIvDinsTwos;
    @BindView(R.id.tv_dins_taos)
    TextView mTvDinsTaos;
    @BindView(R.id.cb_dins_zans)
    CheckBox mCbDinsZans;
    @BindView(R.id.lv_list_taos)
    RecyclerView mLvListTaos;

    @BindView(R.id.tv_pays_code)
    TextView mTvPaysCode;
    @BindView(R.id.tv_pays_time)
    TextView mTvPaysTime;
    @BindView(R.id.tv_pays_coin)
    TextView mTvPaysCoin;
    @BindView(R.id.tv_pays_yous)
    TextView mTvPaysYous;
    @BindView(R.id.tv_pays_real)
    TextView mTvPaysReal;

    private StaggeredGridLayoutManager mTaosManager;
    private DinsTaosAdapter mTaosAdapter;
    /**
     * Handed to the adapter when it is built; the response handler refills this same list with
     * clear and addAll and then calls notifyDataSetChanged, and the row click indexes into it by
     * position.
     */
    private List<DinsTaosBean.DataBean.ListItemBean> mTaosBeen = new ArrayList<>();
    /**
     * Null until the detail request succeeds; every click branch except the checkbox reads it, and
     * the delete, invoice and other launches take the order id from it.
     */
    private DinsTaosBean.DataBean mDataBean;

    @Override
    protected int initLayout() {
        return R.layout.activity_dins_taos;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The body stays in the loading state until the detail response switches it to success,
        // login or error.
        showLoadingBody();
        setBaseMain("订单详情");
        setBaseBack(R.drawable.shape_base_tran);
        initRecyclerView();
    }

    private void initRecyclerView() {
        // A staggered grid with one span and vertical orientation lays the items out as a plain
        // vertical list.
        mTaosManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mTaosAdapter = new DinsTaosAdapter(mContext, mTaosBeen);
        mLvListTaos.setLayoutManager(mTaosManager);
        mLvListTaos.setAdapter(mTaosAdapter);
        // 15dp is converted to pixels for the screen density, e.g. about 45 px at a density factor
        // of 3.
        int spaceV = CommonUtils.dip2px(mContext, 15);
        SpaceDecoration decoration = new SpaceDecoration(spaceV);
        decoration.setPaddingEdgeSide(false);
        decoration.setPaddingHeaderFooter(false);
        decoration.setPaddingStart(false);
        mLvListTaos.addItemDecoration(decoration);
        // The position is used directly as an index into mTaosBeen, so it must match the adapter's
        // order; only a click on tv_dins_done reacts, opening DinsTuccActivity with that item's
        // id.
        mTaosAdapter.setOnLookClickListener(new DinsTaosAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View v, int position) {
                DinsTaosBean.DataBean.ListItemBean been = mTaosBeen.get(position);
                if (v.getId() == R.id.tv_dins_done) {
                    ActivityUtils.launchActivity(mContext, DinsTuccActivity.class, "id", been.getId());
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        initDinsInfoData();
    }

    private void initDinsInfoData() {
        String url = Constant.URL + "app/userset/detail";
        Map<String, Object> params = new HashMap<>();
        // Without an "id" extra, getStringExtra returns null and null is what goes into the
        // parameter map.
        params.put("id", getIntent().getStringExtra("id"));
        PostBuilder builder = OkDroid.getInstance().post().url(url);
        builder.jsonParams(params).tag(this).enqueue(new GsonResHandler<DinsTaosBean>() {
            @Override
            public void onSuccess(int statusCode, DinsTaosBean result) {
                // The callback can arrive after the user has left the screen; returning early
                // avoids updating the views of an activity that is finishing.
                if (isFinishing()) return;
                // The screen is filled only for code 200 with a non-null data block; 501 and 508
                // switch to the login body and any other code to the error body.
                if (result.getCode() == 200 && result.getData() != null) {
                    showSuccessBody();
                    DinsTaosBean.DataBean data = result.getData();
                    mDataBean = data;
                    GlideUtils.loadWithDefult(data.getShopLogo(),
                            (ImageView) findViewById(R.id.iv_dins_goto));
                    ((TextView) findViewById(R.id.tv_dins_goto)).setText(data.getShopName());
                    ((StarBarView) findViewById(R.id.sb_dins_zuan)).setStarRating(data.getLevelNumber());
                    GlideUtils.loadWithDefult(data.getLevelImg(),
                            (ImageView) findViewById(R.id.iv_dins_leve));
                    // The iv_dins_zuan badge shows only when isDiamonds is exactly 1; any other
                    // value hides it.
                    findViewById(R.id.iv_dins_zuan).setVisibility(
                            data.getIsDiamonds() == 1 ? View.VISIBLE : View.GONE);
                    // The quantity is prefixed with ×, so a buyCount of 2 shows "×2", and the
                    // amounts with ￥; the setDenomination amount is drawn struck through.
                    GlideUtils.loadWithDefult(data.getSetCouponsImg(),
                            (ImageView) findViewById(R.id.iv_dins_logo));
                    ((TextView) findViewById(R.id.tv_dins_name)).setText(data.getSetCouponsName());
                    ((TextView) findViewById(R.id.tv_dins_nums))
                            .setText(String.format("%s%s", "×", data.getBuyCount()));
                    ((TextView) findViewById(R.id.tv_dins_coin))
                            .setText(String.format("%s%s", "￥", data.getPayAmount()));
                    ((TextView) findViewById(R.id.tv_dins_yuan))
                            .setText(String.format("%s%s", "￥", data.getSetDenomination()));
                    ((TextView) findViewById(R.id.tv_dins_yuan)).getPaint()
                            .setStrikeThruText(true);
                    GlideUtils.loadWithDefult(data.getSetCode(), mIvDinsTwos);
                    mTvDinsTaos.setText(data.getSetContent());
                    // Clearing first means a repeated load does not append duplicates; a null
                    // listItem leaves the list empty.
                    mTaosBeen.clear();
                    List<DinsTaosBean.DataBean.ListItemBean> list = data.getListItem();
                    if (list != null) {
                        mTaosBeen.addAll(list);
                    }
                    // The expand checkbox is shown only for more than three items: 4 items show
                    // it, 3 items hide it.
                    if (mTaosBeen.size() > 3) {
                        mCbDinsZans.setVisibility(View.VISIBLE);
                    } else {
                        mCbDinsZans.setVisibility(View.GONE);
                    }
                    mTaosAdapter.notifyDataSetChanged();
                    // Formatting with %s produces a string, so setText never gets a bare number
                    // that it could take as a resource id.
                    mTvPaysNums.setText(String.format("%s", data.getBuyCount()));
                    mTvPaysCode.setText(data.getOrderNo());
                    mTvPaysTime.setText(data.getPayTime());
                    mTvPaysCoin.setText(String.format("%s%s", "￥", data.getDeductibleAmount()));
                    mTvPaysYous.setText(String.format("%s%s", "￥", data.getDiscountPrice()));
                    mTvPaysReal.setText(String.format("%s%s", "￥", data.getPayAmount()));
                    if (mDataBean.getCouponsStatus() == 1
                            || mDataBean.getCouponsStatus() == 2 || mDataBean.getCouponsStatus() == 4) {
                        findViewById(R.id.tv_piao_done).setVisibility(View.GONE);
                    } else {
                        findViewById(R.id.tv_piao_done).setVisibility(View.GONE);
                    }
                    // An invoiceState of 0 gives the button the first label, and the click handler
                    // then opens PiaoInfoActivity; any other value gives the second label and
                    // PiaoSuccActivity.
                    if (mDataBean.getInvoiceState() == 0) {
                        ((TextView) findViewById(R.id.tv_piao_done)).setText("申请开票");
                    } else {
                        ((TextView) findViewById(R.id.tv_piao_done)).setText("开票进度");
                    }
                    // These are the defaults for the switch: tv_dins_shan shown, tv_dins_tuis and
                    // tv_dins_pins hidden. Each case changes only what differs, and a status
                    // outside 0 to 5 keeps the defaults and leaves iv_dins_tips unchanged.
                    findViewById(R.id.tv_dins_tuis).setVisibility(View.GONE);
                    findViewById(R.id.tv_dins_shan).setVisibility(View.VISIBLE);
                    findViewById(R.id.tv_dins_pins).setVisibility(View.GONE);
                    switch (data.getCouponsStatus()) {
                        // Statuses 0 and 5 share one branch: it shows tv_dins_tuis in place of
                        // tv_dins_shan and sets the tip0 image.
                        case 0:
                        case 5:
                            findViewById(R.id.tv_dins_tuis).setVisibility(View.VISIBLE);
                            findViewById(R.id.tv_dins_shan).setVisibility(View.GONE);
                            ((ImageView) findViewById(R.id.iv_dins_tips))
                                    .setImageResource(R.drawable.ic_dins_tip0);
                            break;
                        case 1:
                            findViewById(R.id.tv_dins_pins).setVisibility(View.GONE);
                            ((ImageView) findViewById(R.id.iv_dins_tips))
                                    .setImageResource(R.drawable.ic_dins_tip1);
                            break;
                        case 2:
                            ((ImageView) findViewById(R.id.iv_dins_tips))
                                    .setImageResource(R.drawable.ic_dins_tip2);
                            break;
                        case 3:
                            ((ImageView) findViewById(R.id.iv_dins_tips))
                                    .setImageResource(R.drawable.ic_dins_tip3);
                            break;
                        case 4:
                            ((ImageView) findViewById(R.id.iv_dins_tips))
                                    .setImageResource(R.drawable.ic_dins_tip4);
                            break;
                    }
                } else if (result.getCode() == 501 || result.getCode() == 508) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int statusCode, String errorMessage) {
                if (isFinishing()) return;
                // A transport failure shows the error body without looking at the status code.
                showErrorBody();
            }
        });
    }

    /**
     * A single handler serves six views and branches on the clicked view's id.
     */
    @OnClick({R.id.ll_dins_goto, R.id.cb_dins_zans,
            R.id.tv_piao_done, R.id.tv_dins_tuis,
            R.id.tv_dins_shan, R.id.tv_dins_pins})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_dins_goto:
                ActivityUtils.launchActivity(mContext, ShopShopActivity.class, "id", mDataBean.getShopId());
                break;
            case R.id.cb_dins_zans:
                // The checkbox has already toggled when the click reaches this handler, so
                // isChecked gives the new state for both the label and the adapter flag.
                mCbDinsZans.setText(mCbDinsZans.isChecked() ? "点击收起" : "点击展开");
                mTaosAdapter.setDinsZans(mCbDinsZans.isChecked());
                // A full refresh makes rows that were bound before the change pick up the new
                // flag.
                mTaosAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_piao_done:
                // Both invoice screens receive the order id together with type "4".
                Bundle piaob = new Bundle();
                piaob.putString("id", mDataBean.getId());
                piaob.putString("type", "4");
                if (mDataBean.getInvoiceState() == 0) {
                    ActivityUtils.launchActivity(mContext, PiaoInfoActivity.class, piaob);
                } else {
                    ActivityUtils.launchActivity(mContext, PiaoSuccActivity.class, piaob);
                }
                break;
            case R.id.tv_dins_tuis:
                ActivityUtils.launchActivity(mContext, DinsTuisActivity.class, "id", mDataBean.getId());
                break;
            case R.id.tv_dins_shan:
                // Deleting needs confirmation; only dialog position 1 sends the request, and any
                // other position does nothing here.
                MessageDialog dialog = new MessageDialog(mContext);
                dialog.build("您确定要删除订单？", "", "", false);
                dialog.setListener(new MessageDialog.OnItemListener() {
                    @Override
                    public void onItem(int position) {
                        if (position == 1) {
                            initDinsShanData(mDataBean.getId());
                        }
                    }
                }).show();
                break;
            case R.id.tv_dins_pins:
                Bundle bundle = new Bundle();
                bundle.putString("id", mDataBean.getId());
                // PinsInfoActivity receives the order id together with type "1".
                bundle.putString("type", "1");
                ActivityUtils.launchActivity(mContext, PinsInfoActivity.class, bundle);
                break;
        }
    }

    /**
     * Posts the order id for deletion; on code 200 it hides the loading indicator, shows a toast
     * and finishes this activity.
     */
    private void initDinsShanData(String id) {
        String url = Constant.URL + "app/userCouponBag/deleteUserSetCoupons";
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        // The 200 branch hides this indicator explicitly, while the other branches call showLogin
        // or showError instead.
        showLoading(getResources().getString(R.string.is_loading));
        PostBuilder builder = OkDroid.getInstance().post().url(url);
        builder.jsonParams(params).tag(this).enqueue(new GsonResHandler<BaseBean>() {
            @Override
            public void onSuccess(int statusCode, BaseBean result) {
                if (isFinishing()) return;
                if (result.getCode() == 200) {
                    hintLoading();
                    showToast("删除成功");
                    finish();
                } else if (result.getCode() == 501 || result.getCode() == 508) {
                    showLogin();
                } else {
                    showError(result.getMsg());
                }
            }

            @Override
            public void onFailed(int statusCode, String errorMessage) {
                // The transport's error message is passed straight to showError.
                if (isFinishing()) return;
                showError(errorMessage);
            }
        });
    }
}
