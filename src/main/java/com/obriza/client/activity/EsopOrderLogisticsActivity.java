/*
 * Shows the delivery tracking for one order. initData posts the order id to the delivery endpoint
 * and fills the receiver line with the address and a masked mobile number. It then chains a second
 * POST with the returned tracking number to fetch track entries, which fill a single-column list
 * and the company and number header. In both handlers, code 200 with non-null data shows content,
 * codes 501 and 508 switch to the login body, and other codes or transport failures show an error.
 * Every handler returns early if the activity is finishing. A copy button passes the displayed
 * tracking number to CommonUtils.copyText.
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
import com.obriza.client.adapter.DinsLokeAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.DinsLokeBean;
import com.obriza.client.bean.EsopOrderLogisticsBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.builder.PostBuilder;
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

/**
 * Fields marked BindView are assigned by EsopOrderLogisticsActivity_ViewBinding, which looks each
 * id up in the window's decor view and routes the tv_dins_copy click to onViewClicked.
 */
public class EsopOrderLogisticsActivity extends BaseActivity {

    /**
     * Filled with deliveryOrderCompany once the track request returns, with either code 200 or a
     * code outside 501 and 508.
     */
    @BindView(R.id.tv_dins_name)
    TextView mTvDinsName;

    /**
     * Holds the tracking number shown in the header; onViewClicked copies whatever text it holds
     * at the moment of the click.
     */
    @BindView(R.id.tv_dins_code)
    TextView mTvDinsCode;

    /**
     * 收货人地址
     */
    @BindView(R.id.tv_dins_shou)
    TextView mTvDinsShou;

    /**
     * 滚动部分
     */
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;

    /**
     * Registered as the list's empty view in initRecyclerView.
     */
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;

    /**
     * The list instance handed to DinsLokeAdapter; track responses clear and refill it in place
     * and then notify both adapters.
     */
    private List<DinsLokeBean.DataBean> mListBeen = new ArrayList<>();

    private DinsLokeAdapter mListAdapter;
    private StaggeredGridLayoutManager mManager;
    private LRecyclerAdapter mBaseAdapter;
    /**
     * Only read to decide whether a track response replaces or appends: it starts at 1, so the
     * first successful response clears the list and moves it to 2, and any later success would
     * append.
     */
    private int mCurrentPage = 1;
    private int mTotleCount = 10;
    /**
     * Set from the last track response with code 200 and non-null data; once set, initData no
     * longer starts the requests.
     */
    private List<DinsLokeBean.DataBean> mDataBean;

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The loading body stays until a response handler switches to the success, login or error
        // body.
        showLoadingBody();
        setBaseMain("查看物流");
        setBaseBack(R.drawable.shape_reds_done);
        initRecyclerView();
    }

    private void initRecyclerView() {
        // One span in vertical orientation, so the staggered grid lays items out as a
        // single-column list.
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new DinsLokeAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        // DinsLokeAdapter is wrapped by LRecyclerAdapter, and the view uses the wrapper, which is
        // why responses notify both.
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        // dip2px of 0 gives 0 pixels, so the decoration adds no gaps; the three setters also turn
        // off its edge, header/footer and start padding.
        int spacing = CommonUtils.dip2px(mContext, 0);
        SpaceDecoration decoration = new SpaceDecoration(spacing);
        decoration.setPaddingEdgeSide(false);
        decoration.setPaddingHeaderFooter(false);
        decoration.setPaddingStart(false);
        mLvListView.addItemDecoration(decoration);
        // Pull-to-refresh and load-more are off, so the list is filled only by initDinsLookData.
        mLvListView.setRefreshEnabled(false);
        mLvListView.setLoadMoreEnabled(false);
        mLvListView.setEmptyView(mLlListNone);
    }

    @Override
    protected void initData() {
        super.initData();
        // After a successful track response mDataBean is non-null and both requests are skipped;
        // after a failure it is still null and the whole chain runs again.
        if (mDataBean == null) {
            initDinsHeadData();
        }
    }

    private void initDinsHeadData() {
        String url = Constant.URL + "app/esop/order/delivery";
        Map<String, Object> params = new HashMap<>();
        // Reads the order id as an int extra, falling back to 1 when the intent has none.
        params.put("orderId", getIntent().getIntExtra("orderId", 1));
        PostBuilder postBuilder = OkDroid.getInstance().post().url(url);
        postBuilder.jsonObject(params).tag(this).enqueue(new GsonResHandler<EsopOrderLogisticsBean>() {

            @Override
            public void onSuccess(int requestCode, EsopOrderLogisticsBean result) {
                // Skips all view updates once the activity is finishing, since the response can
                // arrive after the user has left.
                if (isFinishing()) {
                    return;
                }
                if (result.getCode() == 200 && result.getData() != null) {
                    showSuccessBody();
                    EsopOrderLogisticsBean.DataBean data = result.getData();
                    // The regex keeps the first three and last four digits of an eleven-digit run
                    // and masks the middle four, e.g. 13812345678 becomes 138****5678; text
                    // without such a run is left as it is.
                    mTvDinsShou.setText(String.format("[收货地址]%s %s", data.getAddress(),
                            data.getMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2")));
                    // The tracking request starts only here, after a successful delivery response,
                    // and its handler fills in the header name and number.
                    initDinsLookData(data.getDeliveryOrderCompany(), data.getDeliveryOrderId());
                } else if (result.getCode() == 501 || result.getCode() == 508) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int requestCode, String error) {
                if (isFinishing()) {
                    return;
                }
                showErrorBody();
            }
        });
    }

    private void initDinsLookData(String deliveryOrderCompany, String deliveryOrderId) {
        String url = Constant.URL + "api/logistics/queryTrackDetail";
        Map<String, Object> map = new HashMap<>();
        // Only the tracking number is posted; the company is kept just to label the header.
        map.put("number", deliveryOrderId);
        PostBuilder builder = OkDroid.getInstance().post().url(url);
        builder.jsonParams(map).tag(this).enqueue(new GsonResHandler<DinsLokeBean>() {

            @Override
            public void onSuccess(int requestCode, DinsLokeBean result) {
                if (isFinishing()) {
                    return;
                }
                // Ends the list's refresh state on every response that reaches this point, before
                // the result code is checked.
                mLvListView.refreshComplete(10);
                if (result.getCode() == 200 && result.getData() != null) {
                    showSuccessBody();
                    List<DinsLokeBean.DataBean> dataBean = result.getData();
                    mDataBean = dataBean;
                    // Page 1 means this is the first load, so any earlier entries are dropped
                    // before the new ones are added.
                    if (mCurrentPage == 1) {
                        mListBeen.clear();
                    }
                    mCurrentPage++;
                    if (dataBean != null) {
                        mListBeen.addAll(dataBean);
                    }
                    mListAdapter.notifyDataSetChanged();
                    mBaseAdapter.notifyDataSetChanged();
                    mTvDinsName.setText(deliveryOrderCompany);
                    mTvDinsCode.setText(deliveryOrderId);
                } else if (result.getCode() == 501 || result.getCode() == 508) {
                    showLoginBody();
                } else {
                    // For other codes the page still shows the success body with the header filled
                    // and the list unchanged, and the server message is passed to showError.
                    showSuccessBody();
                    showError(result.getMsg());
                    mTvDinsName.setText(deliveryOrderCompany);
                    mTvDinsCode.setText(deliveryOrderId);
                }
            }

            @Override
            public void onFailed(int requestCode, String error) {
                if (isFinishing()) {
                    return;
                }
                // A transport failure here replaces the whole page with the error body, even
                // though the address line was already filled.
                mLvListView.refreshComplete(10);
                showErrorBody();
            }
        });
    }

    @OnClick(R.id.tv_dins_copy)
    public void onViewClicked(View view) {
        // Only tv_dins_copy is bound to this handler, so the switch has just that case.
        switch (view.getId()) {
            case R.id.tv_dins_copy://复制
                String copyText = mTvDinsCode.getText().toString();
                // Returns without copying when StringUtils.isNull(copyText) is true.
                if (StringUtils.isNull(copyText)) {
                    return;
                }
                CommonUtils.copyText(mContext,copyText);
                break;
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_esop_order_logistics;
    }
}
