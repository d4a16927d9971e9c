/*
 * Shows one type of box list as a three-column staggered grid with pull-to-refresh and paging.
 * initData resets paging and calls initBoxsListData, which fetches the current page from box/list
 * and puts it into mListBeen, the list the adapter renders. Tapping an item's select control adds
 * or removes the item in the static BoxsMainFragment.mXuanBeen, which every page shares, and
 * updates the parent's counter. Tapping the item itself opens a chain of dialogs that ends by
 * reloading the list.
 */
package com.obriza.client.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.adapter.BoxsListAdapter;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.BoxsListBean;
import com.obriza.client.dialog.BaseDialog;
import com.obriza.client.dialog.GoodBoxsDialog;
import com.obriza.client.dialog.GoodHuisDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.refreshview.interfaces.OnLoadMoreListener;
import com.obriza.client.refreshview.interfaces.OnNetWorkErrorListener;
import com.obriza.client.refreshview.interfaces.OnRefreshListener;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BoxsListFragment extends BaseFragment {

    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;

    private LRecyclerAdapter mBaseAdapter;
    private StaggeredGridLayoutManager mManager;
    private BoxsListAdapter mListAdapter;
    /**
     * This is the same list object BoxsListAdapter renders. Page 1 clears it and later pages
     * append to it, so both adapters must be notified after each change.
     */
    private List<BoxsListBean.DataBean.ListBean> mListBeen = new ArrayList<>();

    private String mPosition;//位置
    private String mBoxsType;//类型
    /**
     * The next page to request. It starts at 1 and advances only after a successful reply.
     */
    private int mCurrentPage = 1;
    /**
     * The page size the load-more check assumes. A page shorter than this marks the end of the
     * list.
     */
    private int mTotleCount = 12;
    private BoxsListBean.DataBean mDataBean;

    /**
     * The type given here becomes the type parameter of every box/list request this page makes.
     */
    public static BoxsListFragment newInstance(int position, String boxsType) {
        BoxsListFragment fragment = new BoxsListFragment();
        fragment.mPosition = String.valueOf(position);
        fragment.mBoxsType = boxsType;
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseGone();

        initListener();
        initRecyclerView();
    }

    private void initListener() {
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });

        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Loads more only if every earlier page came back full. For example, after page 1
                // returns 12 items mCurrentPage is 2, and 12 == (2-1)*12, so page 2 is fetched. If
                // page 1 had returned 9 items, no request is made and the list is marked as having
                // no more.
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                    initBoxsListData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // Three staggered columns that scroll vertically.
        mManager = new StaggeredGridLayoutManager(3 , StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new BoxsListAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        // mListAdapter is wrapped in the LRecyclerAdapter that the list view actually holds, which
        // is why later changes notify both.
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);

        // 10dp of spacing, converted to pixels, is applied between items and on the edges but not
        // around the header and footer.
        int dividerHeight = CommonUtils.dip2px(mContext, 10);
        SpaceDecoration spaceDecoration = new SpaceDecoration(dividerHeight);
        spaceDecoration.setPaddingEdgeSide(true);
        spaceDecoration.setPaddingHeaderFooter(false);
        spaceDecoration.setPaddingStart(true);
        mLvListView.addItemDecoration(spaceDecoration);

        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        mLvListView.setEmptyView(mLlListNone);

        mListAdapter.setOnLookClickListener(new BoxsListAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                // position indexes mListBeen directly, so it must match the item positions in the
                // adapter.
                final BoxsListBean.DataBean.ListBean listBean = mListBeen.get(position);
                switch (view.getId()) {
                    case R.id.iv_boxs_more://选择
                        // Deselecting removes the first shared entry with the same id. Selecting
                        // appends this bean object itself, so the object shown here is also the
                        // one held in the selection.
                        if (listBean.isSelect()) {
                            listBean.setSelect(false);
                            for (int i = 0; i < BoxsMainFragment.mXuanBeen.size(); i++) {
                                String id = BoxsMainFragment.mXuanBeen.get(i).getId();
                                if (id.equals(listBean.getId())) {
                                    BoxsMainFragment.mXuanBeen.remove(i);
                                    break;
                                }
                            }
                        } else {
                            listBean.setSelect(true);
                            BoxsMainFragment.mXuanBeen.add(listBean);
                        }
                        // The counter is in the parent fragment's view, so this fragment must sit
                        // inside a parent whose layout has tv_boxs_nums.
                        TextView nums = getParentFragment().getView().findViewById(R.id.tv_boxs_nums);
                        nums.setText("已选择" + BoxsMainFragment.mXuanBeen.size() + "件");
                        mListAdapter.notifyDataSetChanged();
                        mBaseAdapter.notifyDataSetChanged();
                        break;
                    case R.id.ll_root_view://取货
                        // The dialog is shown before its listener is attached. A result from it
                        // opens GoodHuisDialog for this item's id, and that dialog's result
                        // reloads the list from page 1.
                        GoodBoxsDialog boxsDialog = new GoodBoxsDialog(mContext);
                        boxsDialog.build(listBean).show();
                        boxsDialog.listener(new BaseDialog.OnResultListener() {
                            @Override
                            public void onResult(String result) {
                                //进入回收
                                GoodHuisDialog goodHuisDialog = new GoodHuisDialog(mContext);
                                goodHuisDialog.build(listBean.getId()).show();
                                goodHuisDialog.listener(new BaseDialog.OnResultListener() {
                                    @Override
                                    public void onResult(String result) {
                                        initData();
                                    }
                                });
                            }
                        });
                        break;
                }
            }
        });
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        super.initData();
        // Going back to page 1 makes the next reply replace mListBeen. Clearing the no-more flag
        // turns paging back on after an earlier end was reached.
        mCurrentPage = 1;
        mLvListView.setNoMore(false);
        initBoxsListData();
    }

    /**
     * 获取列表信息
     */
    private void initBoxsListData() {
        String url = Constant.URL + "box/list";
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("page", mCurrentPage + "");
        params.put("type", mBoxsType);
        OkDroid.getInstance().get().url(url).params(params).tag(this).enqueue(new GsonResHandler<BoxsListBean>() {
            @Override
            public void onSuccess(int statusCode, BoxsListBean bean) {
                // Replies that arrive after the fragment is detached are dropped, so its views are
                // not touched.
                if (!isAdded()) return;
                mLvListView.refreshComplete(10);

                if (bean.getCode() == 200 && bean.getData() != null) {
                    showSuccessBody();
                    BoxsListBean.DataBean data = bean.getData();

                    mDataBean = data;
                    List<BoxsListBean.DataBean.ListBean> list = data.getList();
                    // The list is cleared only for page 1, before the counter advances, so a
                    // refresh replaces the list while later pages append. A null list still moves
                    // the page forward.
                    if (mCurrentPage == 1) mListBeen.clear();
                    mCurrentPage++;

                    if (list != null) mListBeen.addAll(list);
                    mListAdapter.notifyDataSetChanged();
                    mBaseAdapter.notifyDataSetChanged();
                } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int statusCode, String message) {
                if (!isAdded()) return;
                showErrorBody();
                mLvListView.refreshComplete(10);
                // When the user retries after a network failure, the reload starts again from page
                // 1.
                mLvListView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                    @Override
                    public void reload() {
                        initData();
                    }
                });
            }
        });
    }

    /**
     * 发送盒子
     */
    private void sendBoxsListData(String boxsID) {
        // Confirms the box with the given id through order/confirm, then reloads the list from
        // page 1 on a 200 reply.
        String url = Constant.URL + "order/confirm";
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("id", boxsID);
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance().get().url(url).params(params).tag(this).enqueue(new GsonResHandler<BaseBean>() {
            @Override
            public void onSuccess(int statusCode, BaseBean bean) {
                if (!isAdded()) return;
                if (bean.getCode() == 200) {
                    showSuccess(bean.getMsg());
                    initData();
                } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                    showLogin();
                } else {
                    showError(bean.getMsg());
                }
            }

            @Override
            public void onFailed(int statusCode, String message) {
                if (!isAdded()) return;
                showError(message);
            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_boxs_list;
    }
}
