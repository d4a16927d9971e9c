/*
 * Shows the user's group orders, page by page, in a single-column list from
 * findUserCooperationList, filtered by the search text, a status code and a time range. The search
 * key, pull-to-refresh, the status popup and a confirmed receipt each null mDataBean and call
 * initData, which resets to page 1 and fetches. Load-more fetches the next page only while earlier
 * pages came back full. Row buttons open tracking, detail, shop or pins screens, open a share
 * dialog, or confirm receipt via confirmLuckyBox after a prompt. mListBeen is shared with
 * ChouListAdapter and changed in place.
 */
package com.obriza.client.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.activity.DinsChouActivity;
import com.obriza.client.activity.DinsLokeActivity;
import com.obriza.client.activity.PinsInfoActivity;
import com.obriza.client.activity.ShopShopActivity;
import com.obriza.client.adapter.ChouListAdapter;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.CateFensBean;
import com.obriza.client.bean.ChouListBean;
import com.obriza.client.bean.GoodPaysBean;
import com.obriza.client.dialog.BaseQuanWindow;
import com.obriza.client.dialog.MessageDialog;
import com.obriza.client.dialog.ShareSdkDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.refreshview.interfaces.OnLoadMoreListener;
import com.obriza.client.refreshview.interfaces.OnRefreshListener;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.KeyboardTool;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChouListFragment extends BaseFragment {
    private String                                                            mPosition;
    /**
     * Last successful response; null means the next initData call reloads from page 1.
     */
    private ChouListBean.DataBean                                            mDataBean;
    private LRecyclerAdapter                                                  mBaseAdapter;
    private ChouListAdapter mListAdapter;
    /**
     * Shared by reference with ChouListAdapter, so it is only cleared and appended.
     */
    private List<ChouListBean.DataBean.PageBean.RecordsBean> mListBeen = new ArrayList<>();
    private int                                                               mCurrentPage   = 1;
    private int                                                               mTotleCount    = 10;
    @BindView(R.id.lv_list_view)
    LRecyclerView         mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout          mLlListNone;
    @BindView(R.id.et_dins_shou)
    ClearEditText mEtDinsShou;
    /**
     * Status code sent as couponStatus; "-1" is the first entry of mStatus, shown as "全部".
     */
    private String mDinsType  = "-1";
    /**
     * Start and end of the time range chosen in the popup; both stay empty until a choice is made.
     */
    private String mDinsTime0 = "";
    private String mDinsTime1 = "";
    /**
     * Parallel to mStatus: the popup position indexes both arrays, so they must keep the same
     * length and order.
     */
    private String[] mTitles      = new String[]{"全部", "待成团", "已中奖", "未中奖","未成团","直购"};
    private String[] mStatus      = new String[]{"-1", "1", "2", "3", "4", "5"};
    private StaggeredGridLayoutManager mManager;

    public static ChouListFragment newInstance(int position, String type) {
        ChouListFragment fragment = new ChouListFragment();
        fragment.mPosition = String.valueOf(position);
        return fragment;
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_pint_list;
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseGone();
        initListener();
        initRecyclerView();
    }

    private void initListener() {
        mEtDinsShou.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action reloads, but returning true consumes every editor action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardTool.getInstance(mContext).hideKeyboard(mEtDinsShou);
                    //搜索处理
                    mDataBean = null;
                    initData();
                }
                return true;
            }
        });
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mDataBean = null;
                initData();
            }
        });
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example with a page size of 10: after one full page mCurrentPage is 2 and the
                // size is 10 = (2-1)*10, so page 2 loads; a first page of 6 items stops further
                // loading.
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                    initDinsListData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    //===================================================RecyclerView
    private void initRecyclerView() {
        // A single column, unlike the category grid.
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new ChouListAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);

        int space = CommonUtils.dip2px(mContext, 15);
        SpaceDecoration decoration = new SpaceDecoration(space);
        decoration.setPaddingEdgeSide(true);
        decoration.setPaddingHeaderFooter(false);
        decoration.setPaddingStart(false);
        mLvListView.addItemDecoration(decoration);
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        mLvListView.setEmptyView(mLlListNone);

        mListAdapter.setOnLookClickListener(new ChouListAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                // Captured by the confirm dialog's listener, so it must stay the row the user
                // tapped.
                ChouListBean.DataBean.PageBean.RecordsBean listBean = mListBeen.get(position);
                switch (view.getId()) {
                    case R.id.tv_chou_look:
                        Bundle bundle = new Bundle();
                        bundle.putString("name", listBean.getExpressName());
                        bundle.putString("code", listBean.getExpressNumber());
                        ActivityUtils.launchActivity(mContext, DinsLokeActivity.class, bundle);
                        break;
                    case R.id.tv_chou_shou:
                        MessageDialog dialog = new MessageDialog(mContext);
                        // Asks the user to confirm receipt.
                        dialog.build("是否确认收货？", "", "", false);
                        dialog.setListener(new MessageDialog.OnItemListener() {
                            @Override
                            public void onItem(int position) {
                                // This position is the dialog's item index, not the row; only
                                // index 1 sends the confirmation, and any other index does
                                // nothing.
                                if (position == 1) {
                                    initDinsShouData(listBean.getId());
                                }
                            }
                        }).show();
                        break;
                    case R.id.tv_chou_done:
                        ShareSdkDialog dialog1 = new ShareSdkDialog(mContext);
                        // The share payload is built from the row: type "4", the cooperation id as
                        // its code, the activity image, and the activity name after a bracketed
                        // prefix.
                        GoodPaysBean.DataBean goodPay = new GoodPaysBean.DataBean();
                        goodPay.setGoodType("4");
                        goodPay.setGoodCode(listBean.getCooperationId());
                        goodPay.setGoodLogo(listBean.getActivityImg());
                        goodPay.setGoodName(String.format("%s%s", "【幸运礼盒】", listBean.getActivityName()));
                        dialog1.build(goodPay).show();
                        break;
                    case R.id.ll_root_view://拼单详情
                        ActivityUtils.launchActivity(mContext, DinsChouActivity.class, "id",listBean.getId());
                        break;
                    case R.id.ll_chou_goto://店铺
                        ActivityUtils.launchActivity(mContext, ShopShopActivity.class, "id",listBean.getShopId());
                        break;
                    case R.id.tv_chou_pins:
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("id", listBean.getId());
                        bundle1.putString("type", "2");
                        ActivityUtils.launchActivity(mContext, PinsInfoActivity.class, bundle1);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The guard skips fetching while a response is cached; callers null mDataBean first to
        // force a reload.
        if (mDataBean == null) {
            mCurrentPage = 1;
            mLvListView.setNoMore(false);
            initDinsListData();
        }
    }

    private void initDinsListData() {
        String url = Constant.URL + "app/userOrder/findUserCooperationList";
        Map map = new HashMap();
        // The field is read on every request, so text typed without pressing search is applied on
        // the next load-more page.
        map.put("shopName", mEtDinsShou.getValue());
        map.put("couponStatus", mDinsType);
        map.put("startTime", mDinsTime0);
        map.put("endTime", mDinsTime1);
        map.put("pageNum", "" + mCurrentPage);
        map.put("pageSize", "" + mTotleCount);
        OkDroid.getInstance().post().url(url).jsonParams(map).tag(this).enqueue(new GsonResHandler<ChouListBean>() {
            @Override
            public void onSuccess(int i, ChouListBean bean) {
                if (!isAdded()) {
                    return;
                }
                mLvListView.refreshComplete(10);
                if (bean.getCode() == 200 && bean.getData() != null) {
                    showSuccessBody();
                    ChouListBean.DataBean dataBean = bean.getData();
                    mDataBean = dataBean;
                    // getPage() is used without a null check, while a null records list is
                    // tolerated.
                    List<ChouListBean.DataBean.PageBean.RecordsBean> listBeen = dataBean.getPage().getRecords();
                    // Page 1 replaces the list, and later pages append to it.
                    if (mCurrentPage == 1) {
                        mListBeen.clear();
                    }
                    mCurrentPage++;
                    if (listBeen != null) {
                        mListBeen.addAll(listBeen);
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
            public void onFailed(int i, String s) {
                if (!isAdded()) {
                    return;
                }
                mLvListView.refreshComplete(10);
                showErrorBody();
            }
        });
    }

    @OnClick(R.id.tv_dins_goto)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dins_goto:
                // The popup is rebuilt on each click from the two parallel arrays.
                BaseQuanWindow window = new BaseQuanWindow(mContext);
                List<CateFensBean.DataBeanX.DataBean> beans = new ArrayList<>();
                for (int i = 0; i < mTitles.length; i++) {
                    CateFensBean.DataBeanX.DataBean dataBean = new CateFensBean.DataBeanX.DataBean();
                    dataBean.setName(mTitles[i]);
                    // Marks the entry whose code equals the current filter; for example, mDinsType
                    // "2" selects index 2.
                    dataBean.setSelect(StringUtils.isEqual(mDinsType, mStatus[i]));
                    beans.add(dataBean);
                }
                window.initData(beans);
                // Anchors the popup to the same button whose label is later updated.
                window.showView(mFlRootView.findViewById(R.id.tv_dins_goto), 0, 0, CommonUtils.dp2px(mContext, 0));
                window.setListener(new BaseQuanWindow.OnItemListener() {
                    @Override
                    public void onItem(int position, String time0, String time1) {
                        // Applies the picked status and time range, relabels the button, and
                        // reloads from page 1.
                        mDinsType = mStatus[position];
                        mDinsTime0 = time0;
                        mDinsTime1 = time1;
                        ((TextView) mFlRootView.findViewById(R.id.tv_dins_goto)).setText(mTitles[position]);
                        mDataBean = null;
                        initData();
                    }
                });
                break;
        }
    }

    private void initDinsShouData(String id) {
        String url = Constant.URL + "app/userOrder/confirmLuckyBox";
        Map map = new HashMap();
        map.put("id", id);
        // A loading indicator is shown here, and each callback path then calls a showSuccess,
        // showLogin or showError variant.
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance().post().url(url).jsonParams(map).tag(this).enqueue(new GsonResHandler<BaseBean>() {
            @Override
            public void onSuccess(int i, BaseBean bean) {
                if (!isAdded()) {
                    return;
                }
                if (bean.getCode() == 200) {
                    showSuccess("收货成功");
                    // After a confirmed receipt the list reloads from page 1, so the row reflects
                    // its new state.
                    mDataBean = null;
                    initData();
                } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                    showLogin();
                } else {
                    showError(bean.getMsg());
                }
            }

            @Override
            public void onFailed(int i, String s) {
                if (!isAdded()) {
                    return;
                }
                // A failed request shows the message passed to the handler.
                showError(s);
            }
        });
    }

}
