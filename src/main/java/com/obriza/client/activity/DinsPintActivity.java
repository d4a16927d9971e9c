/*
 * Shows the detail page of a coupon lottery order. initData posts the intent's "id" extra to the
 * lottery-detail endpoint, and the handler fills the coupon header, status block, participant
 * grid, payment rows and certificate icon. The stored result, mDataBean, is shared with the click
 * handler, which uses its fields to open the certificate, an invoice page or a share dialog.
 * Blocks are chosen in two stages: lotteryStatus and isWin set the status texts, then sourceType
 * sets the participant section.
 */
package com.obriza.client.activity;

import android.content.Intent;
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
import com.obriza.client.adapter.DinsWin0Adapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.DinsPintBean;
import com.obriza.client.bean.GoodPaysBean;
import com.obriza.client.dialog.ShareSdkDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DinsPintActivity extends BaseActivity {
    @BindView(R.id.lv_list_wins)
    RecyclerView mLvListWins;
    /**
     * Data from the last successful response; the click handler reads the certificate, invoice and
     * share fields from it.
     */
    private DinsPintBean.DataBean mDataBean;
    private StaggeredGridLayoutManager mWin0Manager;
    private DinsWin0Adapter mWin0Adapter;
    /**
     * Participant list passed by reference to DinsWin0Adapter; each response clears and refills it
     * in place.
     */
    private List<DinsPintBean.DataBean.ListUserBean> mWin0Been = new ArrayList<>();

    @Override
    protected int initLayout() {
        return R.layout.activity_dins_pint;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseMain("订单详情");
        setBaseBack(R.drawable.shape_base_tran);
        initListener();
    }

    private void initListener() {
        // Five vertical spans give a five-column grid; for example, 12 participants fill two full
        // rows plus two cells of a third row.
        mWin0Manager = new StaggeredGridLayoutManager(5,StaggeredGridLayoutManager.VERTICAL);
        mWin0Adapter = new DinsWin0Adapter(mContext,mWin0Been);
        mLvListWins.setLayoutManager(mWin0Manager);
        mLvListWins.setAdapter(mWin0Adapter);
        // 10 dp of spacing between grid cells, with edge, header/footer and start padding turned
        // off.
        int spaceBottom = CommonUtils.dip2px(mContext, 10f);
        SpaceDecoration spaceBottomDecoration = new SpaceDecoration(spaceBottom);
        spaceBottomDecoration.setPaddingEdgeSide(false);
        spaceBottomDecoration.setPaddingHeaderFooter(false);
        spaceBottomDecoration.setPaddingStart(false);
        mLvListWins.addItemDecoration(spaceBottomDecoration);
    }

    @Override
    protected void initData() {
        super.initData();
        // Unlike a guarded load, this sends the request on every initData call, whatever was
        // loaded before.
        initDinsInfoData();
    }

    private void initDinsInfoData() {
        String url = Constant.URL + "app/userOrder/findOrderLotteryDetail";
        Map<String, Object> map = new HashMap<>();
        map.put("id", getIntent().getStringExtra("id"));
        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(map)
                .tag(this)
                .enqueue(new GsonResHandler<DinsPintBean>() {
                    @Override
                    public void onSuccess(int statusCode, DinsPintBean dinsPintBean) {
                        // Late responses are ignored once the activity has started finishing.
                        if (isFinishing()){
                            return;
                        }
                        // Code 200 with data fills the page, 501 or 508 show the login body, and
                        // any other result shows the error body.
                        if (dinsPintBean.getCode() == 200 && dinsPintBean.getData() != null) {
                            showSuccessBody();
                            DinsPintBean.DataBean dataBean = dinsPintBean.getData();
                            mDataBean = dataBean;
                            ((TextView)findViewById(R.id.tv_dins_logo)).setText(dataBean.getCouponDenomination());
                            ((TextView)findViewById(R.id.tv_dins_name)).setText(dataBean.getCouponsName());
                            ((TextView)findViewById(R.id.tv_dins_rule)).setText(dataBean.getLotteryRule());
                            // These six views are hidden first so that each branch below only
                            // turns on what applies to it; otherwise, blocks shown by an earlier
                            // response would stay visible.
                            findViewById(R.id.tv_dins_zuan).setVisibility(View.GONE);
                            findViewById(R.id.tv_dins_guos).setVisibility(View.GONE);
                            findViewById(R.id.ll_dins_quan).setVisibility(View.GONE);
                            findViewById(R.id.ll_dins_yous).setVisibility(View.GONE);
                            findViewById(R.id.ll_dins_shis).setVisibility(View.GONE);
                            findViewById(R.id.tv_dins_done).setVisibility(View.GONE);
                            // Status 1 shows the share-rate line, the share button and the end
                            // time with the first tip icon. For example, a share rate of 5 shows
                            // the fixed prefix, then 5, then the percent suffix. Every other
                            // status shows the coupon, validity and scope rows, with the start
                            // time as the draw time.
                            if (dataBean.getLotteryStatus() == 1){
                                findViewById(R.id.tv_dins_zuan).setVisibility(View.VISIBLE);
                                ((TextView)findViewById(R.id.tv_dins_zuan)).setText(String.format("%s%s%s","可获得",dataBean.getShareRate(),"%钻石券"));
                                findViewById(R.id.tv_dins_done).setVisibility(View.VISIBLE);
                                ((TextView)findViewById(R.id.tv_dins_time)).setText("结束时间");
                                ((TextView)findViewById(R.id.tv_dins_kais)).setText(dataBean.getEndTime());
                                ((TextView)findViewById(R.id.tv_dins_tips)).setText("待成团");
                                ((ImageView)findViewById(R.id.iv_dins_tips)).setImageResource(R.drawable.ic_dins_tips1);
                            }else {
                                findViewById(R.id.ll_dins_quan).setVisibility(View.VISIBLE);
                                findViewById(R.id.ll_dins_yous).setVisibility(View.VISIBLE);
                                findViewById(R.id.ll_dins_shis).setVisibility(View.VISIBLE);
                                ((TextView)findViewById(R.id.tv_dins_time)).setText("开奖时间");
                                ((TextView)findViewById(R.id.tv_dins_kais)).setText(dataBean.getStartTime());
                                ((TextView)findViewById(R.id.tv_dins_yous)).setText(String.format("%s%s",dataBean.getEndTime(),"到期"));
                                ((TextView)findViewById(R.id.tv_dins_shis)).setText(dataBean.getScope());
                                // isWin 1 shows the win amount together with the discount amount.
                                // Any other value shows the share-rate line again, plus the
                                // discount and diamonds amounts with the third tip icon.
                                if (dataBean.getIsWin() == 1){
                                    ((TextView)findViewById(R.id.tv_dins_tips)).setText("已中奖");
                                    ((TextView)findViewById(R.id.tv_dins_quan)).setText(String.format("直购券 ￥%s + 抵扣券 ￥%s",dataBean.getWinAmount(),dataBean.getDiscountAmount()));
                                    ((ImageView)findViewById(R.id.iv_dins_tips)).setImageResource(R.drawable.ic_dins_tips2);
                                }else {
                                    findViewById(R.id.tv_dins_zuan).setVisibility(View.VISIBLE);
                                    ((TextView)findViewById(R.id.tv_dins_zuan)).setText(String.format("%s%s%s","可获得",dataBean.getShareRate(),"%钻石券"));
                                    ((TextView)findViewById(R.id.tv_dins_tips)).setText("未中奖");
                                    ((TextView)findViewById(R.id.tv_dins_quan)).setText(String.format("抵扣券 ￥%s + 钻石券 ￥%s",dataBean.getDiscountAmount(),dataBean.getDiamondsAmount()));
                                    ((ImageView)findViewById(R.id.iv_dins_tips)).setImageResource(R.drawable.ic_dins_tips3);
                                }
                            }

                            // Source type 1 shows the participant grid and its count, while types
                            // 2 and 3 hide both and only change the source label. Any other value
                            // leaves these views as they already were.
                            int sourceType = dataBean.getSourceType();
                            switch (sourceType){
                                case 1:
                                    // The winners block appears only when lotteryStatus is 2, but
                                    // the participant count row is always visible for type 1.
                                    findViewById(R.id.ll_dins_wins).setVisibility(dataBean.getLotteryStatus() == 2 ? View.VISIBLE : View.GONE);
                                    findViewById(R.id.ll_dins_cann).setVisibility(View.VISIBLE);
                                    List<DinsPintBean.DataBean.ListUserBean> listUser = dataBean.getListUser();
                                    // Cleared before adding, so a repeated response replaces the
                                    // participants; a null or empty list leaves the grid empty and
                                    // the count at 0.
                                    mWin0Been.clear();
                                    if (listUser != null && listUser.size() != 0){
                                        mWin0Been.addAll(listUser);
                                    }
                                    mWin0Adapter.notifyDataSetChanged();
                                    // The more icon shows only above ten participants: 11 users
                                    // show it, 10 do not.
                                    if (mWin0Been.size() > 10){
                                        findViewById(R.id.iv_dins_more).setVisibility(View.VISIBLE);
                                    }else {
                                        findViewById(R.id.iv_dins_more).setVisibility(View.GONE);
                                    }
                                    ((TextView)findViewById(R.id.tv_dins_cans)).setText("分享参与");
                                    ((TextView)findViewById(R.id.tv_dins_cann)).setText(String.format("%s%s",mWin0Been.size(),"人"));
                                    break;
                                case 2:
                                    findViewById(R.id.ll_dins_wins).setVisibility(View.GONE);
                                    findViewById(R.id.ll_dins_cann).setVisibility(View.GONE);
                                    ((TextView)findViewById(R.id.tv_dins_cans)).setText("即买即开");
                                    break;
                                case 3:
                                    findViewById(R.id.ll_dins_wins).setVisibility(View.GONE);
                                    findViewById(R.id.ll_dins_cann).setVisibility(View.GONE);
                                    ((TextView)findViewById(R.id.tv_dins_cans)).setText("分享转即买即开");
                                    break;
                            }

                            ((TextView)findViewById(R.id.tv_pays_code)).setText(dataBean.getOrderNumber());
                            ((TextView)findViewById(R.id.tv_pays_coin)).setText(String.format("%s%s","￥",dataBean.getPayAmount()));
                            ((TextView)findViewById(R.id.tv_pays_type)).setText(dataBean.getPayType());
                            ((TextView)findViewById(R.id.tv_pays_time)).setText(dataBean.getCreateTime());
                            // An empty certificate URL selects the default icon, and in that case
                            // the click handler opens a static image instead of a URL.
                            if (StringUtils.isNull(mDataBean.getCertUrl())){
                                ((ImageView)findViewById(R.id.iv_qian_gzjg)).setImageResource(R.drawable.ic_qian_gzjg);
                            }else {
                                ((ImageView)findViewById(R.id.iv_qian_gzjg)).setImageResource(R.drawable.ic_qian_gzjg1);
                            }
                            if (mDataBean.getLotteryStatus() == 2){
                                findViewById(R.id.tv_piao_done).setVisibility(View.GONE);
                            }else {
                                findViewById(R.id.tv_piao_done).setVisibility(View.GONE);
                            }
                            // invoiceState 0 gives the invoice button its application label and
                            // any other state its progress label, which matches the page the click
                            // handler opens.
                            if (mDataBean.getInvoiceState() == 0){
                                ((TextView)findViewById(R.id.tv_piao_done)).setText("申请开票");
                            }else {
                                ((TextView)findViewById(R.id.tv_piao_done)).setText("开票进度");
                            }

                        } else if (dinsPintBean.getCode() == 501||dinsPintBean.getCode() == 508) {
                            showLoginBody();
                        }else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String error) {
                        // Network or parse failures show the error body, unless the activity is
                        // already finishing.
                        if (isFinishing()){
                            return;
                        }
                        showErrorBody();
                    }
                });
    }

    @OnClick({R.id.iv_qian_gzjg, R.id.tv_piao_done, R.id.tv_dins_done})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_qian_gzjg:
                // Without a certificate URL, a fixed image opens in the image viewer at index 0;
                // with a URL, an ACTION_VIEW intent hands it to whatever app handles it.
                if (StringUtils.isNull(mDataBean.getCertUrl())){
                    Bundle bundle = new Bundle();
                    ArrayList<String> files = new ArrayList<>();
                    files.add("https://cdn.shop.example/weixin/images/static/gzjg.png");
                    bundle.putStringArrayList("imgs_been",files);
                    bundle.putInt("imgs_page",0);
                    ActivityUtils.launchActivity(mContext,PinsImgsActivity.class,bundle);
                }else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mDataBean.getCertUrl()));
                    startActivity(intent);
                }
                break;
            case R.id.tv_piao_done:
                // Both invoice pages receive the order id and type "2"; invoiceState 0 opens the
                // info page, and any other state opens the success page.
                Bundle bundle = new Bundle();
                bundle.putString("id",mDataBean.getId());
                bundle.putString("type","2");
                if (mDataBean.getInvoiceState() == 0){
                    ActivityUtils.launchActivity(mContext,PiaoInfoActivity.class,bundle);
                }else {
                    ActivityUtils.launchActivity(mContext,PiaoSuccActivity.class,bundle);
                }
                break;
            case R.id.tv_dins_done:
                ShareSdkDialog shareSdkDialog = new ShareSdkDialog(mContext);
                // A GoodPaysBean.DataBean is built only to feed the share dialog: good type 1, a
                // fixed logo, and the coupon name behind a fixed prefix. The code appends
                // shareUserId and cardType to the coupon id; for example, coupon C1 and order O1
                // give "C1&shareUserId=O1&cardType=1".
                GoodPaysBean.DataBean dataBean = new GoodPaysBean.DataBean();
                dataBean.setGoodType("1");
                dataBean.setGoodCode(mDataBean.getPlatformCouponsId()+"&shareUserId="+mDataBean.getId()+"&cardType=1");
                dataBean.setGoodLogo("https://cdn.shop.example/weixin/images/static/fxptj.png");
                dataBean.setGoodName(String.format("%s%s","【抢劵吧】",mDataBean.getCouponsName()));
                shareSdkDialog.build(dataBean).show();
                break;
        }
    }
}
