/*
 * Shows the comment list for one item whose id is given to build, and lets the user like a comment
 * or post a new one. build sets up the list, pull-to-refresh and load-more, then fetches page one.
 * Each page reply appends to mListBeen, which the row adapter reads directly, and advances
 * mCurrentPage. mDataBean gates a first-page load: refresh and a successful post clear it, then
 * call initData. Likes change the matching rows locally once the server accepts them, without
 * reloading the list.
 */
package com.obriza.client.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.activity.DongMineActivity;
import com.obriza.client.adapter.DongPinsAdapter;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.DongPinsBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.builder.GetBuilder;
import com.obriza.client.http.builder.PostBuilder;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.decoration.DividerDecoration;
import com.obriza.client.refreshview.interfaces.OnLoadMoreListener;
import com.obriza.client.refreshview.interfaces.OnNetWorkErrorListener;
import com.obriza.client.refreshview.interfaces.OnRefreshListener;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.KeyboardTool;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评论
 */

public class DongPinsDialog extends BaseDialog {

    @BindView(R.id.tv_quan_main)
    TextView mTvQuanMain;
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;
    @BindView(R.id.et_quan_memo)
    ClearEditText mEtQuanMemo;
    /**
     * Data of the last successful page reply. initData loads only while this is null, so callers
     * clear it first to force page one.
     */
    public DongPinsBean.DataBean mDataBean;
    private LRecyclerAdapter mBaseAdapter;
    private DongPinsAdapter mListAdapter;
    private StaggeredGridLayoutManager mManager;
    /**
     * Handed to DongPinsAdapter at construction; changes here show once both adapters are
     * notified.
     */
    private List<DongPinsBean.DataBean.ListBean> mListBeen = new ArrayList<>();
    /**
     * Next page to request; starts at 1 and moves forward only on a reply with code 200 and data.
     */
    private int mCurrentPage = 1;
    /**
     * Page size used by the load-more check to judge whether another page may exist.
     */
    private int mTotleCount = 10;
    /**
     * Item id sent with the list and post requests.
     */
    private String mDongIdid;

    public DongPinsDialog(Context context) {
        super(context);
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_dong_pins;
    }

    @Override
    protected void initView(View view) {

    }

    /**
     * 接口调用
     */
    public DongPinsDialog build(String mDongIdid) {
        // The id is stored before initData so the first list request carries it.
        this.mDongIdid = mDongIdid;
        initRecyclerView();
        initListener();
        initData();
        return this;
    }

    private void initListener() {
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load First Page Data
                mDataBean = null;
                initData();
            }
        });

        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load Next Page Data
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                    initDongListData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        // One column in a vertical staggered grid, so rows stack like a plain list.
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new DongPinsAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        // LRecyclerAdapter wraps the row adapter, which is why both are notified after every data
        // change.
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        // 分隔线
        int color = ContextCompat.getColor(mContext, R.color.color_line);
        int height = CommonUtils.dip2px(mContext, 0.5f);
        final DividerDecoration dividerDecoration = new DividerDecoration(color, height);
        // Dividers are drawn only between rows, not after the last row or around the header and
        // footer.
        dividerDecoration.setDrawLastItem(false);
        dividerDecoration.setDrawHeaderFooter(false);
        mLvListView.addItemDecoration(dividerDecoration);
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        mLvListView.setEmptyView(mLlListNone);
        // 点击
        mListAdapter.setOnLookClickListener(new DongPinsAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                // position indexes mListBeen directly, so it must match the row's place in that
                // list.
                DongPinsBean.DataBean.ListBean bean = mListBeen.get(position);
                switch (view.getId()) {
                    case R.id.iv_pins_head:
                    case R.id.tv_pins_name:
                        // Tapping the head or name opens the author's page with the comment user's
                        // id; tapping the like icon or count sends a like request for the
                        // comment's own id.
                        ActivityUtils.launchActivity(mContext, DongMineActivity.class,
                                "id", bean.getUser().getId());
                        break;
                    case R.id.iv_pins_zans:
                    case R.id.tv_pins_zans:
                        initDongLikeDate(bean.getId());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 第一页
     */
    private void initData() {
        // Does nothing while a page reply is held. Resetting the page and clearing the no-more
        // flag make the next request fetch page one.
        if (mDataBean == null) {
            mCurrentPage = 1;
            mLvListView.setNoMore(false);
            initDongListData();
        }
    }

    /**
     * 动态评论列表，查询列表分页
     */
    private void initDongListData() {
        String url = Constant.URL + "community/commentList";
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        // Sends the current mCurrentPage as a string; the counter is raised only after a
        // successful reply.
        params.put("page", mCurrentPage + "");
        params.put("id", mDongIdid);

        OkDroid.getInstance().get()
                .url(url)
                .params(params)
                .tag(this)
                .enqueue(new GsonResHandler<DongPinsBean>() {

                    @Override
                    public void onSuccess(int statusCode, DongPinsBean bean) {
                        if (DongPinsDialog.this == null || !isShowing()) {
                            return;
                        }
                        // Refresh state is closed before the code is checked, so the spinner stops
                        // on every reply that arrives while the dialog is showing.
                        mLvListView.refreshComplete(10);
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            hintLoading();
                            DongPinsBean.DataBean dataBean = bean.getData();
                            mDataBean = dataBean;
                            List<DongPinsBean.DataBean.ListBean> beanList = dataBean.getList();
                            // Page one replaces the list and later pages append to it. The title
                            // counts the rows held, for example 10 after page one plus 4 from page
                            // two gives 14.
                            if (mCurrentPage == 1) {
                                mListBeen.clear();
                            }
                            // The page advances whenever code 200 comes with data, whether or not
                            // the list in it is present.
                            mCurrentPage++;
                            if (beanList != null) {
                                mListBeen.addAll(beanList);
                                mTvQuanMain.setText("评论 " + mListBeen.size());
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
                    public void onFailed(int statusCode, String msg) {
                        if (DongPinsDialog.this == null || !isShowing()) {
                            return;
                        }
                        showError(msg);
                        mLvListView.refreshComplete(10);
                        // A failure leaves mCurrentPage unchanged, so the reload hook set here
                        // asks for the same page again.
                        mLvListView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                            @Override
                            public void reload() {
                                initDongListData();
                            }
                        });
                    }
                });
    }

    @OnClick({R.id.iv_quan_back, R.id.tv_quan_done})
    public void onViewClicked(View view) {
        // Hide KeyBoard
        KeyboardTool.getInstance(mContext).hideKeyboard(mEtQuanMemo);
        switch (view.getId()) {
            case R.id.iv_quan_back:
                dismiss();
                break;
            case R.id.tv_quan_done:
                // 确定
                if (StringUtils.isNull(mEtQuanMemo.getValue())) {
                    // An empty comment only toasts the hint; no request is sent.
                    showToast(mEtQuanMemo.getHint().toString());
                } else {
                    initDongPinsDate();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 点赞/取消点赞
     */
    private void initDongLikeDate(final String id) {
        String url = Constant.URL + "community/like";
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("id", id);
        // action is always like; the loop in the reply decides from is_like whether the count goes
        // up or down.
        params.put("action", "like");
        params.put("type", "comment");

        OkDroid.getInstance().get()
                .url(url)
                .params(params)
                .tag(this)
                .enqueue(new GsonResHandler<BaseBean>() {

                    @Override
                    public void onSuccess(int statusCode, BaseBean bean) {
                        if (DongPinsDialog.this == null || !isShowing()) {
                            return;
                        }
                        if (bean.getCode() == 200) {
                            hintLoading();
                            // Every row with a matching id is flipped. A null is_like becomes a
                            // placeholder object and the count rises by one; otherwise is_like is
                            // cleared and the count drops by one. For example, 3 becomes 4, and
                            // the next accepted tap brings it back to 3.
                            for (DongPinsBean.DataBean.ListBean be : mListBeen) {
                                if (StringUtils.isEqual(be.getId(), id)) {
                                    if (be.getIs_like() == null) {
                                        be.setIs_like(new Object());
                                        int likeCount = Integer.valueOf(be.getLike());
                                        be.setLike(String.valueOf(likeCount + 1));
                                    } else {
                                        be.setIs_like(null);
                                        int likeCount = Integer.valueOf(be.getLike());
                                        be.setLike(String.valueOf(likeCount - 1));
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
                    public void onFailed(int statusCode, String msg) {
                        if (DongPinsDialog.this == null || !isShowing()) {
                            return;
                        }
                        showError(msg);
                    }
                });
    }

    /**
     * 评论
     */
    private void initDongPinsDate() {
        String url = Constant.URL + "community/addComment";
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("id", mDongIdid);
        params.put("content", mEtQuanMemo.getValue());
        params.put("type", "moment");

        OkDroid.getInstance().post()
                .url(url)
                .params(params)
                .tag(this)
                .enqueue(new GsonResHandler<BaseBean>() {

                    @Override
                    public void onSuccess(int statusCode, BaseBean bean) {
                        if (DongPinsDialog.this == null || !isShowing()) {
                            return;
                        }
                        if (bean.getCode() == 200) {
                            hintLoading();
                            // After a successful post the input is emptied and mDataBean is
                            // cleared, so initData fetches the list again from page one.
                            mEtQuanMemo.setValue("");
                            mDataBean = null;
                            initData();
                        } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                            showLogin();
                        } else {
                            showError(bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String msg) {
                        if (DongPinsDialog.this == null || !isShowing()) {
                            return;
                        }
                        showError(msg);
                    }
                });
    }
}
