/*
 * Shows a banner image above a two-column grid of records loaded 20 per page by a JSON POST, with
 * pull-to-refresh and load-more. Refresh clears mDataBean and calls initData, which restarts at
 * page 1. Load-more requests the next page only while every page so far came back full. Rows open
 * a buy screen or a detail screen by record id, and the rule link opens the rules screen.
 */
package com.obriza.client.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.activity.EsopDetailActivity;
import com.obriza.client.activity.EsopPayActivity;
import com.obriza.client.activity.EsopRuleActivity;
import com.obriza.client.adapter.EsopHomeAdapter;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.EsopHomeBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EsopHomeFragment extends BaseFragment {
    @BindView(R.id.head_img)
    ImageView mHeadImg;
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;
    private List<EsopHomeBean.DataBean.RecordsBean> mListBeen = new ArrayList<>();
    private EsopHomeAdapter mListAdapter;
    private LRecyclerAdapter mBaseAdapter;
    private EsopHomeBean.DataBean mDataBean;
    private int mCurrentPage = 1;
    /**
     * Page size sent as pageSize and used to decide whether more pages exist.
     */
    private final int mTotleCount = 20;

    @Override
    protected int initLayout() {
        return R.layout.fragment_esop_home;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseGone();
        // The view's width is only known after layout, so the banner height is set in a layout
        // callback.
        mHeadImg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.ic_esop_bans);
                int w = drawable.getIntrinsicWidth();
                int h = drawable.getIntrinsicHeight();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mHeadImg.getLayoutParams();
                // The height keeps the drawable's aspect ratio: for a 750x300 drawable in a
                // 1080-wide view, 300*1080/750 gives 432. Multiplying before dividing avoids
                // losing precision to integer division.
                params.height = h * mHeadImg.getWidth() / w;
                mHeadImg.setLayoutParams(params);
                mHeadImg.setImageResource(R.drawable.ic_esop_bans);
                // Removing the listener makes the resize run once; otherwise each layout pass
                // would set the params again and trigger another pass.
                mHeadImg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        initListener();
        initRecyclerView();
    }

    private void initListener() {
        mLvListView.setOnRefreshListener(() -> {
            mDataBean = null;
            initData();
        });
        mLvListView.setOnLoadMoreListener(() -> {
            // After n full pages mCurrentPage is n+1 and the list holds n*20 items. For example,
            // page 1 with 20 items gives 20 == 20 and loads page 2, while a page 2 of 15 gives 35
            // != 40 and ends paging.
            if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                initEsopHomeData();
            } else {
                mLvListView.setNoMore(true);
            }
        });
    }

    private void initRecyclerView() {
        mListAdapter = new EsopHomeAdapter(mContext, mListBeen);
        // A two-column grid. The decoration below adds 16dp gaps, including on the outer edges but
        // not around the header and footer.
        mLvListView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        int spaceHeight = CommonUtils.dip2px(mContext, 16);
        SpaceDecoration divider = new SpaceDecoration(spaceHeight);
        divider.setPaddingEdgeSide(true);
        divider.setPaddingHeaderFooter(false);
        divider.setPaddingStart(false);
        mLvListView.addItemDecoration(divider);
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        mLvListView.setEmptyView(mLlListNone);

        // position indexes mListBeen because the adapter was built on it. The buy button and the
        // row itself open different screens with the same record id.
        mListAdapter.setOnLookClickListener((v, position) -> {
            EsopHomeBean.DataBean.RecordsBean recordsBean = mListBeen.get(position);
            switch (v.getId()) {
                case R.id.buy:
                    ActivityUtils.launchActivity(mContext, EsopPayActivity.class, "id", recordsBean.getId());
                    break;

                case R.id.ll_root_view:
                    ActivityUtils.launchActivity(mContext, EsopDetailActivity.class, "id", recordsBean.getId());
                    break;
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Repeated initData calls do nothing while a payload is held; refresh clears it to force a
        // reload from page 1.
        if (mDataBean == null) {
            mCurrentPage = 1;
            mLvListView.setNoMore(false);
            initEsopHomeData();
        }
    }

    /**
     * 获取数据
     */
    private void initEsopHomeData() {
        String url = Constant.URL + "app/esop/sku/list";
        Map<String, String> parames = new HashMap<>();
        parames.put("page", "" + mCurrentPage);
        parames.put("pageSize", "" + mTotleCount);
        // The parameters are sent as a JSON body of a POST, with page and pageSize as strings.
        OkDroid.getInstance().post().url(url).jsonParams(parames).tag(this).enqueue(new GsonResHandler<EsopHomeBean>() {
            @Override
            public void onSuccess(int statusCode, EsopHomeBean bean) {
                if (!isAdded()) {
                    return;
                }
                // Stops the refresh or load-more indicator before the reply is checked, so it ends
                // even for error codes.
                mLvListView.refreshComplete(mTotleCount);
                if (bean.getCode() == 200 && bean.getData() != null) {
                    showSuccessBody();
                    EsopHomeBean.DataBean dataBean = bean.getData();
                    mDataBean = dataBean;
                    List<EsopHomeBean.DataBean.RecordsBean> recordsBeen = dataBean.getRecords();
                    // Page 1 replaces the list and later pages append, which keeps the size equal
                    // to pages-so-far times 20 while pages are full.
                    if (mCurrentPage == 1) {
                        mListBeen.clear();
                    }
                    // The counter advances only on success, so a load-more after an error code
                    // requests the same page again.
                    mCurrentPage++;
                    if (recordsBeen != null) {
                        mListBeen.addAll(recordsBeen);
                    }
                    mListAdapter.notifyDataSetChanged();
                    mBaseAdapter.notifyDataSetChanged();
                } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int statusCode, String error_msg) {
                if (!isAdded()) {
                    return;
                }
                // A failure leaves mDataBean and the page counter as they were; only the indicator
                // stops and the error view is shown.
                mLvListView.refreshComplete(mTotleCount);
                showErrorBody();
            }
        });
    }

    @OnClick(R.id.tv_esop_rule)
    public void onViewClicked(View view) {
        // Only tv_esop_rule is bound to this handler, so the default branch is never reached
        // through the binding.
        switch (view.getId()) {
            case R.id.tv_esop_rule:
                ActivityUtils.launchActivity(mContext, EsopRuleActivity.class);
                break;
            default:
                break;
        }
    }
}
