/*
 * Shows a paged goods list for one category and fetches it again from page one whenever the search
 * text, the chosen sub-category tag or the sort changes. Each such change clears mDataBean and
 * calls initData, which resets the page, bumps the mListGen generation and requests page one.
 * Pull-up requests the next page under the same generation, and responses carrying an older
 * generation are dropped. The tag list is kept until a load fills it, feeds both the horizontal
 * row and the BaseSansWindow popup, and its selected entry replaces the category id in the search.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.adapter.GoodFen0Adapter;
import com.obriza.client.adapter.GoodSansAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.CateFensBean;
import com.obriza.client.bean.GoodFensBean;
import com.obriza.client.bean.GoodSansBean;
import com.obriza.client.dialog.BaseSansWindow;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.interfaces.OnLoadMoreListener;
import com.obriza.client.refreshview.interfaces.OnNetWorkErrorListener;
import com.obriza.client.refreshview.interfaces.OnRefreshListener;
import com.obriza.client.widget.ClearEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分类商品-三方
 * Goods of a uiType-4 category, opened from the 分类 tab with "id", "logo" and "name". The tag row
 * lists the category's sub-categories (app/thirdPartyItem/classificationList), cb_good_zans opens
 * them all in BaseSansWindow, and the goods come from the category search
 * (app/thirdPartyItem/search with the category id and uiType 4), filtered by the search text and
 * sorted by sales (ll_good_pai0) or price (ll_good_pai1).
 */
public class GoodSansActivity extends BaseActivity {

    @BindView(R.id.ll_good_head)
    LinearLayout mLlGoodHead;
    @BindView(R.id.et_good_shou)
    ClearEditText mEtGoodShou;
    @BindView(R.id.lv_list_fen0)
    RecyclerView mLvListFen0;
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;
    @BindView(R.id.tv_good_pai0)
    TextView mTvGoodPai0;
    @BindView(R.id.iv_good_pai0)
    ImageView mIvGoodPai0;
    @BindView(R.id.tv_good_pai1)
    TextView mTvGoodPai1;
    @BindView(R.id.iv_good_pai1)
    ImageView mIvGoodPai1;

    private LinearLayoutManager mFen0Manager;
    private GoodFen0Adapter mFen0Adapter;
    private List<GoodFensBean.DataBean> mFen0Been = new ArrayList<>();
    private GoodSansAdapter mListAdapter;
    private LRecyclerAdapter mBaseAdapter;
    private List<GoodSansBean.DataBean> mListBeen = new ArrayList<>();
    /**
     * Holds the latest page's data. Null is the signal initData reads to restart from page one, so
     * every reset path sets it to null before calling initData.
     */
    private List<GoodSansBean.DataBean> mDataBean;

    /**
     * Next page to request: 1 before the first page, then one higher after each successful page.
     */
    private int mCurrentPage = 1;
    /**
     * Page size, sent as pageSize and also used to decide whether another page can exist.
     */
    private int mTotleCount = 10;
    /**
     * Request generation: each restart increments it, and every callback compares its captured
     * copy, so a slow answer to an old search cannot overwrite or extend the new list.
     */
    private int mListGen;
    /**
     * 排序：""、"asc"、"desc"，同时只有一个非空
     */
    private String mGoodPai0 = "", mGoodPai1 = "";

    @Override
    protected int initLayout() {
        return R.layout.activity_good_sans;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseMain(getIntent().getStringExtra("name"));
        initListener();
        initRecyclerView();
    }

    private void initListener() {
        //搜索
        mEtGoodShou.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action restarts the list with the current text, not only the search
                // key, since actionId is not checked.
                mDataBean = null;
                initData();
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
                // Only a full last page can have a next one.
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                    // After page 1 returns 10 items, mCurrentPage is 2 and 10 == 1 × 10, so page 2
                    // is requested. Had page 1 returned 7 items, 7 ≠ 10 and the list would be
                    // marked as having no more.
                    initGoodListData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        //分类标签，横向
        mFen0Manager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        mFen0Adapter = new GoodFen0Adapter(mContext, mFen0Been);
        mLvListFen0.setLayoutManager(mFen0Manager);
        mLvListFen0.setAdapter(mFen0Adapter);
        mFen0Adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                initFen0Select(position);
            }
        });

        //商品列表
        mListAdapter = new GoodSansAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(new LinearLayoutManager(mContext));
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        mLvListView.setEmptyView(mLlListNone);
        mLlListNone.setVisibility(View.GONE);
    }

    /**
     * 选中标签（再次点击取消），从第一页重新加载
     */
    private void initFen0Select(int position) {
        // The new state is computed before every tag is cleared, so tapping the selected tag
        // deselects it and tapping another moves the selection; at most one tag stays selected.
        boolean select = !mFen0Been.get(position).isSelect();
        for (GoodFensBean.DataBean bean : mFen0Been) {
            bean.setSelect(false);
        }
        mFen0Been.get(position).setSelect(select);
        mFen0Adapter.notifyDataSetChanged();
        // Scrolling to the tag keeps it visible when the pick comes from the popup.
        mFen0Manager.scrollToPosition(position);
        mDataBean = null;
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        if (mDataBean == null) {
            mCurrentPage = 1;
            // Bumping the generation makes any in-flight request for the old list stale, and
            // setNoMore(false) lets the new list load more again.
            mListGen++;
            mLvListView.setNoMore(false);
            initGoodListData();
        }
        // Tags are requested until one load fills them, so an empty answer means they are asked
        // for again on the next initData.
        if (mFen0Been.size() == 0) {
            initGoodFensData();
        }
    }

    /**
     * 获取分类标签
     */
    private void initGoodFensData() {
        String url = Constant.URL + "app/thirdPartyItem/classificationList";
        Map<String, Object> map = new HashMap<>();
        map.put("id", getIntent().getStringExtra("id"));
        map.put("page", "1");
        // One request of up to 100 tags from page 1; tags beyond that are not loaded.
        map.put("pageSize", "100");
        OkDroid.getInstance().post().url(url).jsonParams(map).tag(this).enqueue(new GsonResHandler<CateFensBean>() {
            @Override
            public void onSuccess(int statusCode, CateFensBean bean) {
                if (isFinishing()) {
                    return;
                }
                // The tags are optional: any other answer leaves the row empty.
                if (bean.getCode() == 200 && bean.getData() != null && bean.getData().getData() != null) {
                    mFen0Been.clear();
                    for (CateFensBean.DataBeanX.DataBean data : bean.getData().getData()) {
                        // Each tag is copied into a GoodFensBean entry with only id and name, and
                        // the adapter and popup both read this one list.
                        GoodFensBean.DataBean fens = new GoodFensBean.DataBean();
                        fens.setId(data.getId());
                        fens.setName(data.getName());
                        mFen0Been.add(fens);
                    }
                    mFen0Adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(int statusCode, String message) {
            }
        });
    }

    /**
     * 获取商品列表
     */
    private void initGoodListData() {
        String url = Constant.URL + "app/thirdPartyItem/search";
        // Captured before the request so that the callbacks can tell whether a restart happened in
        // the meantime.
        final int gen = mListGen;
        Map<String, Object> map = new HashMap<>();
        map.put("keyWord", mEtGoodShou.getValue());
        // The picked tag narrows the category; without one the page's own category is used.
        map.put("id", getIntent().getStringExtra("id"));
        for (GoodFensBean.DataBean bean : mFen0Been) {
            if (bean.isSelect()) {
                map.put("id", bean.getId());
            }
        }
        map.put("uiType", "4");
        // Only one sort field is non-empty at a time; after one tap on 销量, salesVolumeSort is asc
        // and priceSort is empty.
        map.put("salesVolumeSort", mGoodPai0);
        map.put("priceSort", mGoodPai1);
        map.put("pageNum", mCurrentPage + "");
        map.put("pageSize", mTotleCount + "");
        OkDroid.getInstance().post().url(url).jsonParams(map).tag(this).enqueue(new GsonResHandler<GoodSansBean>() {
            @Override
            public void onSuccess(int statusCode, GoodSansBean bean) {
                if (isFinishing() || gen != mListGen) {
                    return;
                }
                hintLoading();
                // refreshComplete runs for every accepted answer, success or not, so the pull
                // header and the load-more footer stop spinning.
                mLvListView.refreshComplete(mTotleCount);
                if (bean.getCode() == 200 && bean.getData() != null) {
                    showSuccessBody();
                    mDataBean = bean.getData();
                    // 第一页替换，之后追加
                    if (mCurrentPage == 1) {
                        mListBeen.clear();
                    }
                    // The page advances before the items are appended, so a page of any size moves
                    // it on; the size check in onLoadMore then decides whether to ask for the next
                    // page.
                    mCurrentPage++;
                    mListBeen.addAll(bean.getData());
                    mListAdapter.notifyDataSetChanged();
                    // Both the inner adapter and the LRecyclerAdapter wrapper are notified, since
                    // the list view shows the wrapper.
                    mBaseAdapter.notifyDataSetChanged();
                } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int statusCode, String message) {
                if (isFinishing() || gen != mListGen) {
                    return;
                }
                hintLoading();
                showErrorBody();
                mLvListView.refreshComplete(mTotleCount);
                // Retries from the network-error footer go back through initData.
                mLvListView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                    @Override
                    public void reload() {
                        initData();
                    }
                });
            }
        });
    }

    @OnClick({R.id.cb_good_zans, R.id.ll_good_pai0, R.id.ll_good_pai1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_good_zans://全部分类
                // With no tags loaded the popup would be empty, so the click is ignored.
                if (mFen0Been.size() == 0) {
                    return;
                }
                new BaseSansWindow(mContext)
                        .initData(mFen0Been)
                        .setListener(new BaseSansWindow.OnItemListener() {
                            @Override
                            public void onItem(int position, String id) {
                                // The popup reports a position in mFen0Been, so a pick there goes
                                // through the same toggle as a tap on the row.
                                initFen0Select(position);
                            }
                        })
                        .showView(mLvListFen0, 0, 0, 0);
                break;
            case R.id.ll_good_pai0://销量
                // The other sort is reset first so that sales and price ordering never combine.
                mGoodPai1 = "";
                setPaiView(mTvGoodPai1, mIvGoodPai1, mGoodPai1);
                // Repeated taps cycle the order, for example from asc to desc and then off.
                mGoodPai0 = nextPai(mGoodPai0);
                setPaiView(mTvGoodPai0, mIvGoodPai0, mGoodPai0);
                showLoading(getResources().getString(R.string.is_loading));
                mDataBean = null;
                initData();
                break;
            case R.id.ll_good_pai1://价格
                mGoodPai0 = "";
                setPaiView(mTvGoodPai0, mIvGoodPai0, mGoodPai0);
                mGoodPai1 = nextPai(mGoodPai1);
                setPaiView(mTvGoodPai1, mIvGoodPai1, mGoodPai1);
                showLoading(getResources().getString(R.string.is_loading));
                mDataBean = null;
                initData();
                break;
        }
    }

    /**
     * 排序依次为 "" → "asc" → "desc" → ""
     */
    private String nextPai(String pai) {
        switch (pai) {
            case "":
                return "asc";
            case "asc":
                return "desc";
            default:
                return "";
        }
    }

    /**
     * asc and desc both show red text with their own arrow, and the empty value shows black text
     * with the neutral icon.
     */
    private void setPaiView(TextView textView, ImageView imageView, String pai) {
        switch (pai) {
            case "asc":
                textView.setTextColor(getResources().getColor(R.color.color_red));
                imageView.setImageResource(R.drawable.ic_good_pai1);
                break;
            case "desc":
                textView.setTextColor(getResources().getColor(R.color.color_red));
                imageView.setImageResource(R.drawable.ic_good_pai2);
                break;
            default:
                textView.setTextColor(getResources().getColor(R.color.color_black));
                imageView.setImageResource(R.drawable.ic_good_pai0);
                break;
        }
    }
}
