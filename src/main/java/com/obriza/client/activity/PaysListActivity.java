/*
 * Shows the user's payment codes in a pull-to-refresh list, opens PaysInfoActivity from the
 * title-bar action or with a tapped code, and on long press offers to make a code the default or
 * delete it. initView sets up the title, listeners and list. initData resets paging and calls
 * initPaysListData, which posts the stored token and fills mListBeen. Default and delete each post
 * the chosen code's id, then patch mListBeen in place by the position captured at long press
 * rather than reloading. Every network callback returns early once the activity is finishing, and
 * a 401 status leads to a login screen or prompt.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.adapter.PaysListAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.PaysListBean;
import com.obriza.client.dialog.BottomDialog;
import com.obriza.client.http.OkDroid;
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
import com.obriza.client.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaysListActivity extends BaseActivity {

    /**
     * Backing rows for the list, handed to PaysListAdapter at construction and changed by the
     * response handlers, each change being followed by notifying both adapters.
     */
    private List<PaysListBean.DataBean.ListBean> mListBeen = new ArrayList<>();
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;

    private PaysListAdapter mListAdapter;
    /**
     * Next page to request: reset to 1 by initData and incremented after each successful list
     * load, so it is 2 after the first load.
     */
    private int mCurrentPage = 1;
    /**
     * Page size, read only by the load-more check in initListener.
     */
    private int mTotleCount = 12;
    private StaggeredGridLayoutManager mManager;

    /**
     * Wrapper around mListAdapter that LRecyclerView is given as its adapter, so it has to be
     * notified alongside mListAdapter.
     */
    private LRecyclerAdapter mBaseAdapter;

    @Override
    protected int initLayout() {
        return R.layout.activity_pays_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The loading state stays until the first list response switches it to success, error or
        // login.
        showLoadingBody();
        setBaseMain("收款码");
        initListener();
        initRecyclerView();
    }

    private void initListener() {
        // The title-bar action opens PaysInfoActivity with no bundle, unlike an item tap, which
        // passes the tapped code.
        setBaseMoreListener("添加", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.launchActivity(mContext, PaysInfoActivity.class);
            }
        });

        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1 through initData.
                initData();
            }
        });

        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // More is requested only while every loaded page was full: with 12 per page and
                // mCurrentPage 3, a size of 24 triggers a fetch, while 19 means the last page was
                // short, so the list is marked as having no more.
                if (mListBeen.size() == ((mCurrentPage - 1) * mTotleCount)) {
                    initPaysListData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });

    }

    private void initRecyclerView() {
        // A one-span vertical staggered grid lays rows out as a plain vertical list.
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new PaysListAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        //设置divider
        int color = ContextCompat.getColor(mContext, R.color.transparent);
        // The transparent 10dp decoration only adds spacing between rows; it is also drawn after
        // the last item and around the header and footer.
        int drawable_height = CommonUtils.dip2px(mContext, 10);
        DividerDecoration divider = new DividerDecoration(color, drawable_height);
        divider.setDrawLastItem(true);
        divider.setDrawHeaderFooter(true);
        mLvListView.addItemDecoration(divider);
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(false);

        mLvListView.setEmptyView(mLlListNone);

        mListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Returns early so get(position) is never called on an empty list.
                if (mListBeen == null || mListBeen.size() == 0) {
                    return;
                }

                Bundle bundle = new Bundle();
                // The whole row bean is passed under the key "pays_bean", which putSerializable
                // requires to be Serializable.
                bundle.putSerializable("pays_bean", mListBeen.get(position));
                ActivityUtils.launchActivity(mContext, PaysInfoActivity.class, bundle);
            }
        });

        mListAdapter.setOnLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public void onLongClick(View v, int position) {
                if (mListBeen == null || mListBeen.size() == 0) {
                    return;
                }

                // The dialog captures both the position and the id: the id goes to the server,
                // while the position is later used to patch mListBeen locally.
                showBottomDialog(position, mListBeen.get(position).getId());

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Resetting to 1 makes the next successful response replace the rows rather than append,
        // and setNoMore(false) re-allows loading more after an earlier short page.
        mCurrentPage = 1;
        mLvListView.setNoMore(false);
        initPaysListData();
    }

    /**
     * 获取列表
     */
    protected void initPaysListData() {
        String url = Constant.URL + "/user/getPaymentCodeList";
        final Map<String, String> params = new HashMap<String, String>();
        // The saved app token, or an empty string if none is stored, is the only parameter sent.
        params.put("token", SPUtils.getString(mContext, "appToken", ""));

        OkDroid.getInstance()
                .post()
                .url(url)
                .params(params)
                .tag(this)
                .enqueue(new GsonResHandler<PaysListBean>() {
                    @Override
                    public void onSuccess(int statusCode, PaysListBean response) {
                        // Responses that arrive after the activity began finishing are dropped, so
                        // no views of a closing screen are touched.
                        if (PaysListActivity.this == null || PaysListActivity.this.isFinishing()) {
                            return;
                        }

                        // The refresh indicator is completed before branching, so it stops on
                        // success and error alike.
                        mLvListView.refreshComplete(10);

                        // Only code 1 with a non-null data section counts as success; anything
                        // else shows the error body and the server's message.
                        if (response.getCode() == 1 && response.getData() != null) {
                            showSuccessBody();
                            List<PaysListBean.DataBean.ListBean> been = response.getData().getList();
                            // Page 1 replaces the rows and later pages append. The page counter
                            // advances even when the returned list is null, so page 1 with a null
                            // list leaves mListBeen empty and mCurrentPage at 2.
                            if (mCurrentPage == 1) {
                                mListBeen.clear();
                            }
                            mCurrentPage++;
                            if (been != null) {
                                mListBeen.addAll(been);
                            }
                            mListAdapter.notifyDataSetChanged();
                            mBaseAdapter.notifyDataSetChanged();
                        } else {
                            showErrorBody();
                            showError(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String error_msg) {
                        if (PaysListActivity.this == null || PaysListActivity.this.isFinishing()) {
                            return;
                        }

                        // HTTP 401 switches to the login body; any other failure shows the error
                        // body.
                        if (statusCode == 401) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }

                        mLvListView.refreshComplete(10);
                        // The reload hook goes through initData, so retrying after a network error
                        // starts again from page 1.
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
     * 弹出底部框
     */
    private void showBottomDialog(final int pos, final String payss_id) {
        List<String> items = new ArrayList<>();
        items.add("设为默认");
        items.add("删除");

        new BottomDialog(mContext)
                .build(items, -1)
                .setOnChooseListener(new BottomDialog.OnChooseListener() {
                    @Override
                    public void onChooseResult(int which, String value) {
                        // Index 0 is the first item (set default) and index 1 the second (delete);
                        // any other value does nothing.
                        switch (which) {
                            case 0:
                                setPaysInfoData(pos, payss_id);
                                break;

                            case 1:
                                delPaysInfoData(pos, payss_id);
                                break;
                        }
                    }
                })
                .show();
    }

    /**
     * 设为默认数据
     */
    private void setPaysInfoData(final int position, String pays_pid) {
        String url = Constant.URL + "/user/setDefaultPayment";
        final Map<String, String> params = new HashMap<String, String>();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("id", pays_pid);

        showLoading(this.getResources().getString(R.string.is_loading));

        OkDroid.getInstance()
                .post()
                .url(url)
                .params(params)
                .tag(this)
                .enqueue(new GsonResHandler<BaseBean>() {
                    @Override
                    public void onSuccess(int statusCode, BaseBean response) {
                        if (PaysListActivity.this == null || PaysListActivity.this.isFinishing()) {
                            return;
                        }

                        // Server code 1 confirms the change, and the rows are then updated locally
                        // without reloading.
                        if (response.getCode() == 1) {
                            showSuccess(response.getMsg());

                            // Marks the code at position as default ("1") and every other code "-1", so
                            // at most one is default locally. This relies on position still being the
                            // index the code had when the dialog opened.
                            for (int y = 0; y < mListBeen.size(); y++) {
                                if (y == position) {
                                    mListBeen.get(y).setStatus("1");
                                } else {
                                    mListBeen.get(y).setStatus("-1");
                                }
                            }
                            mListAdapter.notifyDataSetChanged();
                            mBaseAdapter.notifyDataSetChanged();

                        } else {
                            showError(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String error_msg) {
                        if (PaysListActivity.this == null || PaysListActivity.this.isFinishing()) {
                            return;
                        }

                        // A 401 shows the login prompt; other failures show the error text passed
                        // to onFailed.
                        if (statusCode == 401) {
                            showLogin();
                        } else {
                            showError(error_msg);
                        }
                    }
                });
    }

    /**
     * 删除数据
     */
    private void delPaysInfoData(final int position, String pays_pid) {
        String url = Constant.URL + "/user/deletePayment";
        final Map<String, String> params = new HashMap<String, String>();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("id", pays_pid);

        showLoading(this.getResources().getString(R.string.is_loading));

        OkDroid.getInstance()
                .post()
                .url(url)
                .params(params)
                .tag(this)
                .enqueue(new GsonResHandler<BaseBean>() {
                    @Override
                    public void onSuccess(int statusCode, BaseBean response) {
                        if (PaysListActivity.this == null || PaysListActivity.this.isFinishing()) {
                            return;
                        }

                        // On code 1 the row is dropped locally instead of reloading the list.
                        if (response.getCode() == 1) {
                            showSuccess(response.getMsg());

                            // Removes by index (the int overload), so position must still point at the
                            // deleted code.
                            mListBeen.remove(position);
                            mListAdapter.notifyDataSetChanged();
                            mBaseAdapter.notifyDataSetChanged();

                        } else {
                            showError(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String error_msg) {
                        if (PaysListActivity.this == null || PaysListActivity.this.isFinishing()) {
                            return;
                        }

                        // Same failure handling as setPaysInfoData: login prompt for 401,
                        // otherwise the error text.
                        if (statusCode == 401) {
                            showLogin();
                        } else {
                            showError(error_msg);
                        }
                    }
                });
    }
}
