/*
 * Shows delivery tracking for an order: a horizontal strip of shipments at the top and a vertical
 * list of tracking entries below it. With an "id" extra, initData first posts the order id to
 * fetch its shipments, then selects the first shipment and loads its track. Without that extra,
 * the track is queried directly with the "code" extra, and the carrier name comes from "name".
 * Tapping a shipment reselects it and reloads the list. Both requests share mCurrentPage,
 * mListBeen and the adapters, and every response handler returns early once the activity is
 * finishing.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.adapter.DinsHeadAdapter;
import com.obriza.client.adapter.DinsLokeAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.DinsHeadBean;
import com.obriza.client.bean.DinsLokeBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DinsLokeActivity extends BaseActivity {

    @BindView(R.id.lv_list_head)
    RecyclerView mLvListHead;
    @BindView(R.id.tv_dins_name)
    TextView mTvDinsName;
    @BindView(R.id.tv_dins_code)
    TextView mTvDinsCode;
    @BindView(R.id.tv_dins_shou)
    TextView mTvDinsShou;
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;

    /**
     * Backing list of the shipment strip. The adapter holds this same list, so it is cleared and
     * refilled in place rather than replaced.
     */
    private List<DinsHeadBean.DataBean.ListItemBean> mHeadBeen = new ArrayList<>();
    private DinsHeadAdapter mHeadAdapter;
    private StaggeredGridLayoutManager mHeadManager;

    /**
     * Tracking entries for the selected parcel. mListAdapter shows them, and mBaseAdapter wraps it
     * for the LRecyclerView.
     */
    private List<DinsLokeBean.DataBean> mListBeen = new ArrayList<>();
    private DinsLokeAdapter mListAdapter;
    private StaggeredGridLayoutManager mManager;
    private LRecyclerAdapter mBaseAdapter;

    // 翻页索引
    private int mCurrentPage = 1;
    // 每页数量(分页数量是固定的)
    private int mTotleCount = 10;
    /**
     * The last tracking list received. While it is non-null, initData skips its requests.
     */
    private List<DinsLokeBean.DataBean> mDataBean;

    @Override
    protected int initLayout() {
        return R.layout.activity_dins_loke;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseMain("查看物流");
        setBaseBack(R.drawable.shape_reds_done);

        // 初始化RecyclerView
        initRecyclerView();
    }

    private void initRecyclerView() {
        // ListView 部分 ↓↓↓─────────────
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new DinsLokeAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);

        // 设置分割线
        int space = CommonUtils.dip2px(mContext, 0);
        // Zero spacing with all padding switched off leaves no gaps between tracking entries.
        SpaceDecoration decoration = new SpaceDecoration(space);
        decoration.setPaddingEdgeSide(false);
        decoration.setPaddingHeaderFooter(false);
        decoration.setPaddingStart(false);
        mLvListView.addItemDecoration(decoration);

        // 关闭下拉刷新
        mLvListView.setRefreshEnabled(false);
        // 关闭加载更多
        mLvListView.setLoadMoreEnabled(false);
        // 设置空布局
        mLvListView.setEmptyView(mLlListNone);

        // HeadView 部分 ↓↓↓─────────────
        mHeadManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        // A one-row grid in horizontal orientation makes the shipment strip scroll sideways.
        mHeadAdapter = new DinsHeadAdapter(mContext, mHeadBeen);
        mLvListHead.setLayoutManager(mHeadManager);
        mLvListHead.setAdapter(mHeadAdapter);

        // 设置分割线
        int headSpace = CommonUtils.dip2px(mContext, 15);
        // The strip uses 15dp spacing, and unlike the list below it, edge padding is switched on.
        SpaceDecoration headDecoration = new SpaceDecoration(headSpace);
        headDecoration.setPaddingEdgeSide(true);
        headDecoration.setPaddingHeaderFooter(false);
        headDecoration.setPaddingStart(false);
        mLvListHead.addItemDecoration(headDecoration);

        // 添加点击事件
        mHeadAdapter.setOnLookClickListener(new DinsHeadAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                DinsHeadBean.DataBean.ListItemBean bean = mHeadBeen.get(position);

                // Only a tap on a card's root view reacts; any other view id reported through this
                // listener is ignored.
                if (view.getId() == R.id.ll_root_view) {
                    // 是否选中设置
                    for (int i = 0; i < mHeadBeen.size(); i++) {
                        // Exactly one shipment ends up selected: the tapped one is set to true and
                        // every other one to false.
                        DinsHeadBean.DataBean.ListItemBean item = mHeadBeen.get(i);
                        item.setSelect(i == position);
                    }

                    mHeadAdapter.notifyDataSetChanged();

                    // Resetting the page to 1 makes the response clear the old entries before
                    // adding the new shipment's track; otherwise two shipments' entries would be
                    // mixed.
                    mCurrentPage = 1;
                    mLvListView.setNoMore(false);
                    initDinsLookData(bean);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Requests run only while no tracking data has arrived, so a later call to initData does
        // not reload.
        if (mDataBean == null) {
            // Without an order id, the single parcel named by the "code" extra is tracked
            // directly, and null is passed because there is no shipment item.
            if (StringUtils.isNull(getIntent().getStringExtra("id"))) {
                mCurrentPage = 1;
                mLvListView.setNoMore(false);
                initDinsLookData(null);
            } else {
                // With an order id, the shipment list is fetched first, and its success handler
                // then loads the first shipment's track.
                initDinsHeadData();
            }
        }
    }

    private void initDinsHeadData() {
        // 请求网络
        String url = Constant.URL + "app/goodspool/order/delivery";
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", getIntent().getStringExtra("id"));

        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<DinsHeadBean>() {
                    @Override
                    public void onSuccess(int statusCode, DinsHeadBean bean) {
                        // Once the activity is finishing, the response is dropped without touching
                        // any views.
                        if (isFinishing()) {
                            return;
                        }
                        // Success needs code 200 and a data object. Codes 501 or 508 switch to the
                        // login body, and anything else shows the error body.
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            showSuccessBody();
                            DinsHeadBean.DataBean dataBean = bean.getData();
                            List<DinsHeadBean.DataBean.ListItemBean> listBeen = dataBean.getListItem();
                            // 清除之前的数据
                            mHeadBeen.clear();
                            if (listBeen != null) {
                                mHeadBeen.addAll(listBeen);
                            }

                            // 刷新数据
                            mHeadAdapter.notifyDataSetChanged();

                            // 地址显示
                            if (dataBean.getAddress() != null) {
                                // Each run of eleven digits in the mobile number keeps its first
                                // three and last four digits, so 13812345678 becomes 138****5678.
                                mTvDinsShou.setText(String.format("[收货地址]%s %s", dataBean.getAddress().getAddress(), dataBean.getAddress().getMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2")));
                            }

                            // 第一条是否选中
                            if (mHeadBeen.size() != 0) {
                                // The first shipment is marked selected and its track is loaded;
                                // mCurrentPage is still 1 here, so the list starts empty.
                                mHeadBeen.get(0).setSelect(true);

                                // 初始化第一条数据
                                initDinsLookData(mHeadBeen.get(0));
                            }

                            // The strip and the address line are shown only when there are two or
                            // more shipments; with one or none, both are hidden.
                            if (mHeadBeen.size() >= 2) {
                                // 显示头部
                                findViewById(R.id.ll_dins_head).setVisibility(View.VISIBLE);
                                findViewById(R.id.tv_dins_shou).setVisibility(View.VISIBLE);
                            } else {
                                // 隐藏头部
                                findViewById(R.id.ll_dins_head).setVisibility(View.GONE);
                                findViewById(R.id.tv_dins_shou).setVisibility(View.GONE);
                            }
                        } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String message) {
                        if (isFinishing()) {
                            return;
                        }
                        // A transport failure replaces the whole page with the error body.
                        showErrorBody();
                    }
                });
    }

    /**
     * Loads the tracking entries of one parcel. listBean is the selected shipment, or null in
     * direct mode.
     */
    private void initDinsLookData(DinsHeadBean.DataBean.ListItemBean listBean) {
        // 请求网络
        String url = Constant.URL + "api/logistics/queryTrackDetail";
        Map<String, Object> params = new HashMap<>();
        // In direct mode the tracking number comes from the "code" extra; otherwise it comes from
        // listBean, which must then be non-null.
        if (StringUtils.isNull(getIntent().getStringExtra("id"))) {
            params.put("number", getIntent().getStringExtra("code"));
        } else {
            params.put("number", listBean.getDeliveryOrderId());
        }

        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<DinsLokeBean>() {
                    @Override
                    public void onSuccess(int statusCode, DinsLokeBean bean) {
                        if (isFinishing()) {
                            return;
                        }
                        // 停止刷新
                        mLvListView.refreshComplete(mTotleCount);

                        if (bean.getCode() == 200 && bean.getData() != null) {
                            showSuccessBody();
                            List<DinsLokeBean.DataBean> listBeen = bean.getData();
                            // Stored so that initData can tell that data has arrived.
                            mDataBean = listBeen;

                            // 刷新第一页数据删除之前的数据
                            if (mCurrentPage == 1) {
                                // Page 1 clears the previous entries, so a newly selected
                                // shipment's track replaces the old one; higher pages would append
                                // instead.
                                mListBeen.clear();
                            }

                            // 页数+1,为下次加载做准备
                            mCurrentPage++;
                            if (listBeen != null) {
                                mListBeen.addAll(listBeen);
                            }

                            // Both the inner adapter and its LRecyclerAdapter wrapper are
                            // notified, because the list view is attached to the wrapper.
                            mListAdapter.notifyDataSetChanged();
                            mBaseAdapter.notifyDataSetChanged();

                            // The carrier name and number come from the intent extras in direct
                            // mode, or from the selected shipment otherwise.
                            if (StringUtils.isNull(getIntent().getStringExtra("id"))) {
                                mTvDinsName.setText(getIntent().getStringExtra("name"));
                                mTvDinsCode.setText(getIntent().getStringExtra("code"));
                            } else {
                                mTvDinsName.setText(listBean.getDeliveryOrderCompany());
                                mTvDinsCode.setText(listBean.getDeliveryOrderId());
                            }
                        } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                            showLoginBody();
                        } else {
                            // Other codes keep the page visible and only show the server's
                            // message, still filling in the carrier name and number as on success.
                            showSuccessBody();

                            showError(bean.getMsg());

                            if (StringUtils.isNull(getIntent().getStringExtra("id"))) {
                                mTvDinsName.setText(getIntent().getStringExtra("name"));
                                mTvDinsCode.setText(getIntent().getStringExtra("code"));
                            } else {
                                mTvDinsName.setText(listBean.getDeliveryOrderCompany());
                                mTvDinsCode.setText(listBean.getDeliveryOrderId());
                            }
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String message) {
                        if (isFinishing()) {
                            return;
                        }
                        // 停止刷新
                        mLvListView.refreshComplete(mTotleCount);

                        // Unlike a server error code above, a transport failure hides the page
                        // behind the error body.
                        showErrorBody();
                    }
                });
    }

    @OnClick(R.id.tv_dins_copy)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dins_copy:
                String text = mTvDinsCode.getText().toString();
                // Copies only when the number field has text, so an empty field leaves the
                // clipboard unchanged.
                if (!StringUtils.isNull(text)) {
                    CommonUtils.copyText(mContext, text);
                }
                break;
            default:
                break;
        }
    }
}
