/*
 * Shows one tab of coin trades: a pull-to-refresh list whose header holds a summary view and a
 * mobile-number search box, filled page by page from a POST request. initView restores the tab
 * index and trade type from arguments, builds the list with its header, then attaches listeners.
 * initData restarts at page 1, and initCoinListData fetches whatever page mCurrentPage names.
 * mCurrentPage, mListBeen and mDataBean are shared by the network callback, the load-more check
 * and the item click handler, which opens a CoinBuysDialog from the latest mDataBean.
 */
package com.obriza.client.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.adapter.CoinListAdapter;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.CoinListBean;
import com.obriza.client.dialog.CoinBuysDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.decoration.DividerDecoration;
import com.obriza.client.refreshview.interfaces.OnLoadMoreListener;
import com.obriza.client.refreshview.interfaces.OnNetWorkErrorListener;
import com.obriza.client.refreshview.interfaces.OnRefreshListener;
import com.obriza.client.utils.AnimHelper;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.KeyboardTool;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;
import com.obriza.client.widget.CoinHeadView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One page of coin trades, filtered by trade_type (mTradeType) and by a mobile number typed into
 * the list header. Requests are made mTotleCount items at a time.
 */
public class CoinCoinFragment extends BaseFragment {
  @BindView(R.id.ll_list_none)
  LinearLayout mLlListNone;
  @BindView(R.id.lv_list_view)
  LRecyclerView mLvListView;
  private LRecyclerAdapter mBaseAdapter;
  private CoinListAdapter mListAdapter;
  private StaggeredGridLayoutManager mManager;
  /**
   * Backing list handed to CoinListAdapter; it is cleared and appended in place and never
   * replaced, so the adapter always sees the same instance.
   */
  private List<CoinListBean.DataBean.ListBean> mListBeen = new ArrayList<>();
  private int mCurrentPage = 1;
  /**
   * Page size sent as limit; the load-more check multiplies it by the number of pages already
   * loaded.
   */
  private int mTotleCount = 12;
  /**
   * Tab index kept as text; it is parsed back to int when building CoinBuysDialog.
   */
  private String mPosition;
  private String mTradeType;
  /**
   * These two header views come from layout_coin_head in initRecyclerView, not from the fragment
   * layout binding.
   */
  CoinHeadView mCvCoinHead;
  ClearEditText mEtCoinMobi;
  /**
   * Data of the last successful response, null until one arrives; CoinFragment checks it before
   * acting on this page.
   */
  public CoinListBean.DataBean mDataBean;

  /**
   * Sets the fields directly and also stores them in arguments, so initView can restore them when
   * the system recreates the fragment without this factory.
   */
  public static CoinCoinFragment newInstance(int position, String mark) {
    CoinCoinFragment fragment = new CoinCoinFragment();
    fragment.mPosition = String.valueOf(position);
    fragment.mTradeType = mark;
    Bundle args = new Bundle();
    args.putInt("position", position);
    args.putString("mark", mark);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    // When arguments exist they overwrite the fields set in newInstance.
    if (getArguments() != null) {
      mPosition = String.valueOf(getArguments().getInt("position"));
      mTradeType = getArguments().getString("mark");
    }
    showLoadingBody();
    setBaseGone();
    initRecyclerView();
    initListener();
  }

  private void initListener() {
    mEtCoinMobi.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action runs a query, but true is returned for every action, so each is
        // consumed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          // Empty or malformed input shakes the box and shows a hint instead of searching.
          if (StringUtils.isNull(mEtCoinMobi.getValue())){
            AnimHelper.doMoveHorizontal(mEtCoinMobi,10,500);
            showToast(getResources().getString(R.string.login_username));
            return true;
          }
          if (!StringUtils.isMobile(mEtCoinMobi.getValue())){
            AnimHelper.doMoveHorizontal(mEtCoinMobi, 10, 500);
            showToast(getResources().getString(R.string.login_error));
            return true;
          }
          KeyboardTool.getInstance(mContext).hideKeyboard(mEtCoinMobi);
          initData();
        }
        return true;
      }
    });

    mLvListView.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh() {
        initData();
      }
    });
    mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore() {
        // A full last page means more may exist: after pages 1 and 2 with limit 12, mCurrentPage
        // is 3, so 24 items request page 3 while 20 items mean the last page was short and loading
        // stops.
        if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
          initCoinListData();
        } else {
          mLvListView.setNoMore(true);
        }
      }
    });
  }

  private void initRecyclerView() {
    mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
    mListAdapter = new CoinListAdapter(mContext, mListBeen);
    mLvListView.setLayoutManager(mManager);
    mBaseAdapter = new LRecyclerAdapter(mListAdapter);
    mLvListView.setAdapter(mBaseAdapter);
    int divider = ContextCompat.getColor(mContext, R.color.transparent);
    int height = CommonUtils.dip2px(mContext, 10);
    DividerDecoration decoration = new DividerDecoration(divider, height);
    decoration.setDrawLastItem(true);
    decoration.setDrawHeaderFooter(true);
    mLvListView.addItemDecoration(decoration);

    // Inflated with no parent and added to the wrapper adapter, so the header scrolls with the
    // list.
    View view = LayoutInflater.from(mContext).inflate(R.layout.layout_coin_head, null);
    mCvCoinHead = (CoinHeadView) view.findViewById(R.id.cv_coin_head);
    mEtCoinMobi = (ClearEditText) view.findViewById(R.id.et_coin_mobi);
    mBaseAdapter.addHeaderView(view);

    mLvListView.setRefreshEnabled(true);
    mLvListView.setLoadMoreEnabled(true);
    mLvListView.setEmptyView(mLlListNone);
    mListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        // The position is used as given as an index into mListBeen.
        if (mListBeen == null || mListBeen.size() == 0) return;
        CoinListBean.DataBean.ListBean bean = mListBeen.get(position);
        new CoinBuysDialog(mContext)
            .build(mDataBean, bean, Integer.parseInt(mPosition)).show();
      }
    });
  }

  @Override
  protected void initData() {
    super.initData();
    // Resetting the page and the no-more flag lets a refresh or a new search load from the top
    // again.
    mCurrentPage = 1;
    mLvListView.setNoMore(false);
    initCoinListData();
  }

  protected void initCoinListData() {
    String url = Constant.URL + "/DHCTrade/index";
    Map<String, String> param = new HashMap<>();
    param.put("token", SPUtils.getString(mContext, "appToken", ""));
    param.put("page", "" + (mCurrentPage));
    param.put("limit", "" + (mTotleCount));
    // The mobile filter is read from the box on every page, so load-more uses whatever text is
    // there at that moment.
    param.put("mobile", mEtCoinMobi.getValue());
    param.put("trade_type", mTradeType);
    OkDroid.getInstance()
        .post()
        .url(url)
        .params(param)
        .tag(this)
        .enqueue(new GsonResHandler<CoinListBean>() {
          @Override
          public void onSuccess(int statusCode, CoinListBean bean) {
            // The response can arrive after the fragment has left its activity; isAdded stops it
            // from touching views then.
            if (CoinCoinFragment.this == null || !CoinCoinFragment.this.isAdded()) return;
            // Ends the refresh or load-more indicator before the result is examined.
            mLvListView.refreshComplete(10);
            if (bean.getCode() == 1 && bean.getData() != null) {
              showSuccessBody();
              CoinListBean.DataBean data = bean.getData();
              mDataBean = data;
              mCvCoinHead.initData(data);
              List<CoinListBean.DataBean.ListBean> lists = data.getList();
              // Page 1 replaces the list and later pages append; mCurrentPage advances even when
              // lists is null or short, which the load-more size check then catches.
              if (mCurrentPage == 1) mListBeen.clear();
              mCurrentPage++;
              if (lists != null) mListBeen.addAll(lists);
              // Both the inner adapter and the header-wrapping adapter are notified.
              mListAdapter.notifyDataSetChanged();
              mBaseAdapter.notifyDataSetChanged();
            } else {
              showErrorBody();
              showError(bean.getMsg());
            }
          }

          @Override
          public void onFailed(int errorCode, String message) {
            if (CoinCoinFragment.this == null || !CoinCoinFragment.this.isAdded()) return;
            // 401 switches to the login state; every other failure shows the error state.
            if (errorCode == 401) {
              showLoginBody();
            } else {
              showErrorBody();
            }
            mLvListView.refreshComplete(10);
            // After a failure, the list's reload action restarts from page 1.
            mLvListView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
              @Override
              public void reload() {
                initData();
              }
            });
          }
        });
  }

  @Override
  protected int initLayout() {
    return R.layout.fragment_coin_coin;
  }
}
