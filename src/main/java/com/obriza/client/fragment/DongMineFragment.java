/*
 * Shows a paged, pull-to-refresh list of community posts in one of two modes picked by the
 * position argument: the user's own posts or the collected list. Each page is fetched with the
 * saved token. initData restarts at page 1 only when mDataBean is null, so refresh clears it
 * first. Load-more calls the same fetch method with the page counter that each success advanced.
 * Both fetch methods write into mListBeen, which the inner DongListAdapter and the wrapping
 * LRecyclerAdapter share, so every change notifies both. Row taps open a detail screen chosen by
 * post type, open the author's screen, or delete the post.
 */
package com.obriza.client.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.activity.DongImgsActivity;
import com.obriza.client.activity.DongMineActivity;
import com.obriza.client.activity.DongPlayActivity;
import com.obriza.client.activity.DongWenzActivity;
import com.obriza.client.adapter.DongListAdapter;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.DongListBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.decoration.DividerDecoration;
import com.obriza.client.refreshview.interfaces.OnLoadMoreListener;
import com.obriza.client.refreshview.interfaces.OnNetWorkErrorListener;
import com.obriza.client.refreshview.interfaces.OnRefreshListener;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：朋友圈动态
 */

public class DongMineFragment extends BaseFragment {
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;
    private StaggeredGridLayoutManager mManager;
    /**
     * Backing list shared by reference with DongListAdapter; it is cleared on page 1 and appended
     * on later pages, never replaced, so the adapter keeps seeing the same object.
     */
    private List<DongListBean.DataBean.ListBean> mListBeen = new ArrayList<>();
    private DongListAdapter mListAdapter;
    /**
     * Last page payload; null means nothing is loaded or the last request failed, and initData
     * only starts a fresh page-1 load in that state.
     */
    public DongListBean.DataBean mDataBean;
    /**
     * Next page to request, starting at 1; it is incremented after each successful page, so after
     * page 1 loads it holds 2.
     */
    private int mCurrentPage = 1;
    /**
     * Expected full page size; a page whose item count differs from it ends paging.
     */
    private int mTotleCount = 10;
    private String mPosition;
    private LRecyclerAdapter mBaseAdapter;
    private String mDongType;
    /**
     * Starts true so the first load-more is allowed; each successful page sets it to whether
     * exactly mTotleCount items came back.
     */
    private boolean mLastPageFull = true;

    /**
     * The position becomes the list mode: "0" loads the user's own posts from community/show, and
     * any other value loads community/collectList. The fields are also kept in the arguments so
     * they survive recreation.
     */
    public static DongMineFragment newInstance(int position, String dongType) {
        DongMineFragment fragment = new DongMineFragment();
        Bundle args = new Bundle();
        args.putString("position", String.valueOf(position));
        args.putString("dongType", dongType);
        fragment.setArguments(args);
        // The fields are also set directly, so the instance works even before onCreate reads the
        // arguments back.
        fragment.mPosition = String.valueOf(position);
        fragment.mDongType = dongType;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Values are read back from the arguments before super.onCreate, which matters when the
        // fragment is recreated as a fresh instance whose fields are unset.
        if (getArguments() != null) {
            mPosition = getArguments().getString("position");
            mDongType = getArguments().getString("dongType");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_dong_mine;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The content body is shown at once rather than a loading state.
        showSuccessBody();
        setBaseGone();
        initRecyclerView();
        initListener();
    }

    private void initListener() {
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the cached payload is what makes initData restart from page 1 instead
                // of doing nothing.
                mDataBean = null;
                initData();
            }
        });

        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A full page is assumed to hold 10 items. If the last page came back short,
                // paging stops.
                if (mLastPageFull) {
                    if (mPosition.equals("0")) {
                        initDongMineData();
                    } else {
                        initDongShouData();
                    }
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        // A staggered grid with one column lays items out as a single vertical list.
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new DongListAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        // The list view holds the wrapper adapter, and the inner adapter only supplies rows, so
        // both must be notified after data changes.
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        int dividerLine = ContextCompat.getColor(mContext, R.color.color_bg);
        int dividerHeight = CommonUtils.dip2px(mContext, 10);
        DividerDecoration divider = new DividerDecoration(dividerLine, dividerHeight);
        // 10dp gaps in the background color go only between posts, not after the last item or
        // around the header and footer.
        divider.setDrawLastItem(false);
        divider.setDrawHeaderFooter(false);
        mLvListView.addItemDecoration(divider);
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        // The list view shows this view when no items are present.
        mLvListView.setEmptyView(mLlListNone);

        mListAdapter.setOnLookClickListener(new DongListAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View v, int position) {
                // position indexes mListBeen directly, which holds because the inner adapter is
                // built on this same list.
                DongListBean.DataBean.ListBean  listBean = mListBeen.get(position);
                switch (v.getId()) {
                    case R.id.ll_root_view: // 具体信息
                        // Types 1, 2 and 3 each open their own detail screen with the post id; any
                        // other type does nothing.
                        switch (listBean.getType()) {
                            case 1:
                                ActivityUtils.launchActivity(mContext, DongWenzActivity.class, "id", listBean.getId());
                                break;
                            case 2:
                                ActivityUtils.launchActivity(mContext, DongImgsActivity.class, "id", listBean.getId());
                                break;
                            case 3:
                                ActivityUtils.launchActivity(mContext, DongPlayActivity.class, "id", listBean.getId());
                                break;
                        }
                        break;

                    case R.id.iv_home_more: // 自己的动态：删除
                        // The deletion goes to the server first, and the row is removed only after
                        // the server confirms it.
                        initDongShanDate(listBean.getId(), position);
                        break;
                    case R.id.iv_home_head:
                    case R.id.tv_home_name: // 查看用户的信息
                        // Opens the author's screen keyed by the user id, not the post id.
                        ActivityUtils.launchActivity(mContext, DongMineActivity.class, "id", listBean.getUser().getId());
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // This guard keeps repeated initData calls from reloading a list that is already filled.
        // After a failure mDataBean is null again, so the next call retries from page 1.
        if (mDataBean == null) {
            mCurrentPage = 1;
            // Clears any earlier end-of-list state so load-more works again after a refresh.
            mLvListView.setNoMore(false);
            if (mPosition.equals("0")) {
                initDongMineData();
            } else {
                initDongShouData();
            }
        }
    }

    /**
     * 获取自己的动态
     */
    private void initDongMineData() {
        String url = Constant.URL + "community/show";
        Map<String, String> parames = new HashMap<>();
        parames.put("token", SPUtils.getString(mContext, "appToken", ""));
        parames.put("page", "" + mCurrentPage);
        // uid comes from a static field of DongMineActivity and is sent only when
        // StringUtils.isNull rejects it, so the same request can target another user's posts.
        if (!StringUtils.isNull(DongMineActivity.mUserIdid)) {
            parames.put("uid", DongMineActivity.mUserIdid);
        }
        OkDroid.getInstance().get().url(url).params(parames).tag(this).enqueue(new GsonResHandler<DongListBean>() {
            @Override
            public void onSuccess(int statusCode, DongListBean bean) {
                // The reply can arrive after the fragment is detached, when touching its views or
                // context would fail, so the reply is dropped.
                if (!isAdded()) {
                    return;
                }
                // Called before the code check so the refresh or load-more indicator stops on
                // every reply, including error codes.
                mLvListView.refreshComplete(10);
                if (bean.getCode() == 200 && bean.getData() != null) {
                    showSuccessBody();
                    DongListBean.DataBean dataBean = bean.getData();
                    mDataBean = dataBean;
                    List<DongListBean.DataBean.ListBean> listBean = dataBean.getList();
                    // Page 1 replaces the list while later pages append. Clearing here rather than
                    // at request time keeps the old rows visible until the new page arrives.
                    if (mCurrentPage == 1) {
                        mListBeen.clear();
                    }
                    mCurrentPage++;
                    // Example: page 1 returns 10 items, so paging continues with page 2; if page 2
                    // returns 4, the next load-more only marks the list as ended.
                    mLastPageFull = listBean != null && listBean.size() == mTotleCount;
                    if (listBean != null) {
                        mListBeen.addAll(listBean);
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
                // Resetting the payload makes the next initData or refresh start again from page
                // 1, while the retry below requests the same page because mCurrentPage was not
                // advanced.
                mDataBean = null;
                showErrorBody();
                mLvListView.refreshComplete(10);
                // The error view's reload retries the page that failed.
                mLvListView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                    @Override
                    public void reload() {
                        initDongMineData();
                    }
                });
            }
        });
    }

    /**
     * 获取关注动态
     */
    private void initDongShouData() {
        // Same flow as initDongMineData but against collectList; the two differ only in endpoint,
        // so changes to paging or error handling must be made in both.
        String url = Constant.URL + "community/collectList";
        Map<String, String> parames = new HashMap<>();
        parames.put("token", SPUtils.getString(mContext, "appToken", ""));
        parames.put("page", "" + mCurrentPage);
        if (!StringUtils.isNull(DongMineActivity.mUserIdid)) {
            parames.put("uid", DongMineActivity.mUserIdid);
        }
        OkDroid.getInstance().get().url(url).params(parames).tag(this).enqueue(new GsonResHandler<DongListBean>() {
            @Override
            public void onSuccess(int statusCode, DongListBean bean) {
                if (!isAdded()) {
                    return;
                }
                mLvListView.refreshComplete(10);
                if (bean.getCode() == 200 && bean.getData() != null) {
                    showSuccessBody();
                    DongListBean.DataBean dataBean = bean.getData();
                    mDataBean = dataBean;
                    List<DongListBean.DataBean.ListBean> listBean = dataBean.getList();
                    if (mCurrentPage == 1) {
                        mListBeen.clear();
                    }
                    mCurrentPage++;
                    mLastPageFull = listBean != null && listBean.size() == mTotleCount;
                    if (listBean != null) {
                        mListBeen.addAll(listBean);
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
                mDataBean = null;
                showErrorBody();
                mLvListView.refreshComplete(10);
                // The error listener is replaced on each failure, so reload always retries
                // whichever endpoint failed last.
                mLvListView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                    @Override
                    public void reload() {
                        initDongShouData();
                    }
                });
            }
        });
    }

    /**
     * 删除动态
     */
    private void initDongShanDate(final String id, final int position) {
        String url = Constant.URL + "community/destroy";
        Map<String, String> parames = new HashMap<>();
        parames.put("token", SPUtils.getString(mContext, "appToken", ""));
        // The post id and the fixed type "moment" tell the destroy endpoint what to remove.
        parames.put("id", id);
        parames.put("type", "moment");
        OkDroid.getInstance().get().url(url).params(parames).tag(this).enqueue(new GsonResHandler<BaseBean>() {
            @Override
            public void onSuccess(int statusCode, BaseBean bean) {
                if (!isAdded()) {
                    return;
                }
                if (bean.getCode() == 200) {
                    hintLoading();
                    if (mListBeen != null && mListBeen.size() != 0) {
                        // Matches by id rather than the tapped position, so the right row goes
                        // even if the list changed while the request ran. The loop stops at the
                        // first match and removes nothing if the id is no longer present.
                        for (int i = 0; i < mListBeen.size(); i++) {
                            if (id.equals(mListBeen.get(i).getId())) {
                                mListBeen.remove(i);
                                break;
                            }
                        }
                    }
                    mListAdapter.notifyDataSetChanged();
                    mBaseAdapter.notifyDataSetChanged();
                } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                    showLogin();
                } else {
                    showError(bean.getMsg());
                }
            }

            @Override
            public void onFailed(int statusCode, String error_msg) {
                if (!isAdded()) {
                    return;
                }
                showError(error_msg);
            }
        });
    }
}
