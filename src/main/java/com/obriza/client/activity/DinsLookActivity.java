/*
 * Shows shipment tracking for one order. initData posts the launching intent's "id" extra to the
 * order-track endpoint. The response handler fills a one-column list with the returned track
 * entries and, when the first waybill has a delivery order id, shows the carrier and tracking
 * number in a header row. The inner adapter and the LRecyclerAdapter wrapping it share mListBeen,
 * so the handler refills that list in place and notifies both. The copy button reads the tracking
 * number back from the header text. Refresh and load-more are disabled, so only initData sends a
 * request, and only while no result is stored.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.adapter.DinsLookAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.DinsLookBean;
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

public class DinsLookActivity extends BaseActivity {
    @BindView(R.id.tv_look_name)
    TextView mTvLookName;
    @BindView(R.id.tv_look_code)
    TextView mTvLookCode;
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;
    private StaggeredGridLayoutManager mManager;
    private DinsLookAdapter mListAdapter;
    private LRecyclerAdapter mBaseAdapter;
    /**
     * Backing list passed by reference to DinsLookAdapter. It is cleared and refilled rather than
     * replaced, so the adapter keeps seeing the same list object.
     */
    private List<DinsLookBean.DataBean.ListOrderTrackBean> mListBeen = new ArrayList<>();
    /**
     * Set to 1 by initData before each request, which makes onSuccess clear the list before adding
     * the new entries; onSuccess then increments it.
     */
    private int mCurrentPage = 1;
    private int mTotleCount = 10;
    /**
     * Data from the last successful response; while it is non-null, initData sends no new request.
     */
    private DinsLookBean.DataBean mDataBean;
    @Override
    protected int initLayout() {
        return R.layout.activity_dins_look;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Starts in the loading state; the response handler later switches to the success, login
        // or error body.
        showLoadingBody();
        setBaseMain("查看物流");
        initRecyclerView();
    }

    private void initRecyclerView() {
        // A staggered grid with a single vertical span lays the entries out as a plain vertical
        // list.
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new DinsLookAdapter(mContext,mListBeen);
        mLvListView.setLayoutManager(mManager);
        // The list view holds the wrapping adapter, so both this wrapper and the inner adapter
        // must be notified whenever mListBeen changes.
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        // Zero-dp spacing, with edge, header/footer and start padding all turned off, so the track
        // entries sit flush against each other.
        int spaceBottom = CommonUtils.dip2px(mContext, 0.0f);
        SpaceDecoration spaceBottomDecoration = new SpaceDecoration(spaceBottom);
        spaceBottomDecoration.setPaddingEdgeSide(false);
        spaceBottomDecoration.setPaddingHeaderFooter(false);
        spaceBottomDecoration.setPaddingStart(false);
        mLvListView.addItemDecoration(spaceBottomDecoration);
        // With refresh and load-more off, the page counter never leads to a second request;
        // mLlListNone is shown when the list is empty.
        mLvListView.setRefreshEnabled(false);
        mLvListView.setLoadMoreEnabled(false);
        mLvListView.setEmptyView(mLlListNone);

    }

    @Override
    protected void initData() {
        super.initData();
        // If initData runs again after a successful load, no request is sent and the shown data
        // stays as it is.
        if (mDataBean == null) {
            mCurrentPage = 1;
            mLvListView.setNoMore(false);
            initDinsLookData();
        }
    }

    private void initDinsLookData() {
        String url = Constant.URL + "app/goodspool/order/jdordertrack";
        Map<String, Object> map = new HashMap<>();
        // The order id comes from the launching intent; if the extra is absent, the map holds null
        // under orderId.
        map.put("orderId", getIntent().getStringExtra("id"));
        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(map)
                .tag(this)
                .enqueue(new GsonResHandler<DinsLookBean>() {
                    @Override
                    public void onSuccess(int statusCode, DinsLookBean dinsLookBean) {
                        // Responses that arrive after the activity has started finishing are
                        // dropped, so the views of a closing screen are not touched.
                        if (isFinishing()) {
                            return;
                        }
                        mLvListView.refreshComplete(10);
                        // Code 200 with data shows the content, 501 or 508 show the login body,
                        // and any other code, including 200 with null data, shows the error body.
                        if (dinsLookBean.getCode() == 200 && dinsLookBean.getData() != null) {
                            showSuccessBody();
                            DinsLookBean.DataBean dataBean = dinsLookBean.getData();
                            mDataBean = dataBean;
                            List<DinsLookBean.DataBean.ListOrderTrackBean> listOrderTrack = dataBean.getListOrderTrack();
                            // On the first page the old entries are removed, so a response
                            // replaces the list rather than extending it; a null track list leaves
                            // it empty.
                            if (mCurrentPage == 1) {
                                mListBeen.clear();
                            }
                            mCurrentPage++;
                            if (listOrderTrack != null) {
                                mListBeen.addAll(listOrderTrack);
                            }
                            mListAdapter.notifyDataSetChanged();
                            mBaseAdapter.notifyDataSetChanged();
                            List<DinsLookBean.DataBean.ListWaybillCodeBean> listWaybillCode = dataBean.getListWaybillCode();
                            // With no waybill entries, the method returns here and the header row
                            // keeps the visibility it already had.
                            if (listWaybillCode == null || listWaybillCode.size() == 0){
                                return;
                            }

                            // Only the first waybill is used. For example, carrier X with delivery
                            // id 123 sets the name view to its fixed label followed by X, and the
                            // code view to its label followed by 123.
                            if (!StringUtils.isNull(listWaybillCode.get(0).getDeliveryOrderId())){
                                findViewById(R.id.ll_dins_look).setVisibility(View.VISIBLE);
                                mTvLookName.setText(String.format("%s%s","物流：",listWaybillCode.get(0).getCarrier()));
                                mTvLookCode.setText(String.format("%s%s","单号：",listWaybillCode.get(0).getDeliveryOrderId()));
                            }else {
                                findViewById(R.id.ll_dins_look).setVisibility(View.GONE);
                            }

                        } else if (dinsLookBean.getCode() == 501 || dinsLookBean.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String error) {
                        if (isFinishing()) {
                            return;
                        }
                        mLvListView.refreshComplete(10);
                        showErrorBody();
                    }
                });
    }

    @OnClick(R.id.tv_look_copy)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_look_copy:
                // The tracking number is recovered by stripping the code label prefix that
                // onSuccess put before it; nothing is copied when StringUtils.isNull rejects the
                // remainder.
                String copy = mTvLookCode.getText().toString().replace("单号：", "");
                if (!StringUtils.isNull(copy)) {
                    CommonUtils.copyText(mContext, copy);
                }
                break;
        }
    }
}
