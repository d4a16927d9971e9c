/*
 * Shows a one-column city list grouped by first pinyin letter and returns the tapped city to the
 * calling activity. initView fills mListBeen with a fixed set of cities and sorts them by the
 * letter stored in each item's id. It then wires the listeners and builds the RecyclerView, so
 * mManager exists before any scroll or letter callback reads it. initData resets paging to page 1
 * and requests address/list. Each successful page goes into mListBeen, which the adapter shares,
 * and page 1 replaces whatever the list held. The letter index and the floating letter label both
 * convert between list index and adapter position with an offset of one for the refresh header.
 */
package com.obriza.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.adapter.CityListAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.CityListBean;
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
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.FastIndexView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @文件描述: 城市列表activity
 */
public class CityListActivity extends BaseActivity {

  @BindView(R.id.iv_city_view) FastIndexView mIvCityView;
  @BindView(R.id.tv_city_type) TextView mTvCityType;
  @BindView(R.id.tv_city_tips) TextView mTvCityTips;
  @BindView(R.id.lv_list_view) LRecyclerView mLvListView;
  @BindView(R.id.ll_list_none) LinearLayout mLlListNone;
  /**
   * Holds only the most recent page returned by the server; the list shown is mListBeen.
   */
  private List<CityListBean.DataBean> mDataBean;
  private StaggeredGridLayoutManager mManager;
  private CityListAdapter mListAdapter;
  private LRecyclerAdapter mBaseAdapter;
  // 存放接收到数据集合
  private List<CityListBean.DataBean> mListBeen = new ArrayList<>();
  /**
   * Next page to request: 1 before any load, incremented after every successful response, so after
   * pages 1 and 2 arrive it reads 3.
   */
  private int mCurrentPage = 1;
  /**
   * Page size the load-more check assumes for a full page.
   */
  private int mTotleCount = 10;

  @Override
  protected int initLayout() {
    return R.layout.activity_city_list;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    showSuccessBody();
    setBaseMain("城市列表");

    mListBeen.add(new CityListBean.DataBean("", "安徽省"));
    mListBeen.add(new CityListBean.DataBean("", "北京市"));
    mListBeen.add(new CityListBean.DataBean("", "上海市"));
    mListBeen.add(new CityListBean.DataBean("", "广州市"));
    mListBeen.add(new CityListBean.DataBean("", "深圳市"));
    mListBeen.add(new CityListBean.DataBean("", "天津市"));
    mListBeen.add(new CityListBean.DataBean("", "南京市"));
    mListBeen.add(new CityListBean.DataBean("", "杭州市"));
    mListBeen.add(new CityListBean.DataBean("", "重庆市"));
    mListBeen.add(new CityListBean.DataBean("", "成都市"));
    mListBeen.add(new CityListBean.DataBean("", "泸州市"));
    mListBeen.add(new CityListBean.DataBean("", "安徽省"));
    mListBeen.add(new CityListBean.DataBean("", "北京市"));
    mListBeen.add(new CityListBean.DataBean("", "上海市"));
    mListBeen.add(new CityListBean.DataBean("", "广州市"));
    mListBeen.add(new CityListBean.DataBean("", "深圳市"));
    mListBeen.add(new CityListBean.DataBean("", "天津市"));
    mListBeen.add(new CityListBean.DataBean("", "南京市"));
    mListBeen.add(new CityListBean.DataBean("", "杭州市"));
    mListBeen.add(new CityListBean.DataBean("", "重庆市"));
    mListBeen.add(new CityListBean.DataBean("", "成都市"));
    mListBeen.add(new CityListBean.DataBean("", "泸州市"));

    sortCityListData();
    initListener();
    initRecyclerView();
  }

  @Override
  protected void initData() {
    super.initData();
    // Starting again from page 1 makes the next response clear mListBeen instead of appending to
    // it.
    mCurrentPage = 1;
    // Clears any earlier end-of-list state so load more can run again after a refresh.
    mLvListView.setNoMore(false);
    initCityListData();
  }

  /**
   * 城市列表排序
   */
  public void sortCityListData() {
    // Overwrites each item's id with the first character of its city's pinyin; the sort, the index
    // bar and the floating label all read that id.
    for (int i = 0; i < mListBeen.size(); i++) {
      String letter = CommonUtils.getPinyin(mListBeen.get(i).getCity()).substring(0, 1);
      mListBeen.get(i).setId(letter);
    }
    // Collections.sort is stable, so cities with the same letter keep the order they were added
    // in.
    Collections.sort(mListBeen, new Comparator<CityListBean.DataBean>() {
      @Override
      public int compare(CityListBean.DataBean o1, CityListBean.DataBean o2) {
        return o1.getId().compareTo(o2.getId());
      }
    });
  }

  private void initListener() {
    mIvCityView.setListener(new FastIndexView.OnLetterChangeListener() {
      @Override
      public void onLetterChange(String text) {
        mTvCityTips.setVisibility(View.VISIBLE);
        mTvCityTips.setText(text);
        // Scrolls to the first item whose letter equals the touched one; if no city has that
        // letter, the list does not move.
        for (int i = 0; i < mListBeen.size(); i++) {
          String letter = mListBeen.get(i).getId();
          if (StringUtils.isEqual(letter, text)) {
            // 列表首位是刷新头，数据位置需加一
            mManager.scrollToPositionWithOffset(i + 1, 0);
            return;
          }
        }
      }

      @Override
      public void onLetterCancel() {
        mTvCityTips.setVisibility(View.GONE);
      }
    });

    mLvListView.setLScrollListener(new LRecyclerView.LScrollListener() {
      @Override
      public void onScrollUp() {

      }

      @Override
      public void onScrollDown() {

      }

      @Override
      public void onScrolled(int distanceX, int distanceY) {
        // With a single span, the returned array has exactly one entry.
        int firstPosition = mManager.findFirstVisibleItemPositions(null)[0];
        // Position 0 is the refresh header, which has no matching city.
        if (firstPosition < 1) {
          return;
        }
        // Subtracting one turns the adapter position back into an index into mListBeen.
        mTvCityType.setText(mListBeen.get(firstPosition - 1).getId());
      }

      @Override
      public void onScrollStateChanged(int state) {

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
        // Asks for another page only when every page so far was full. Example: after page 1
        // returns 10 cities, mCurrentPage is 2 and 10 == (2 - 1) * 10, so page 2 is requested; if
        // page 2 returns 7, the size is 17, not 20, and the list is marked as having no more.
        if (mListBeen.size() == ((mCurrentPage - 1) * mTotleCount)) {
          initCityListData();
        } else {
          mLvListView.setNoMore(true);
        }
      }
    });
  }

  private void initRecyclerView() {
    // One vertical span makes the staggered grid lay items out as a plain list.
    mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
    mListAdapter = new CityListAdapter(mContext, mListBeen);
    mLvListView.setLayoutManager(mManager);
    // The LRecyclerAdapter wraps CityListAdapter, which adds the header that shifts every position
    // by one.
    mBaseAdapter = new LRecyclerAdapter(mListAdapter);
    mLvListView.setAdapter(mBaseAdapter);

    // A 0.5 dp gap, converted to pixels, separates rows without padding the header or footer.
    int space = CommonUtils.dip2px(mContext, 0.5f);
    SpaceDecoration mItemDecoration = new SpaceDecoration(space);
    mItemDecoration.setPaddingEdgeSide(true);
    mItemDecoration.setPaddingHeaderFooter(false);
    mItemDecoration.setPaddingStart(true);
    mLvListView.addItemDecoration(mItemDecoration);

    // Pull-to-refresh and load-more gestures are switched off on this list, and mLlListNone is
    // registered as its empty view.
    mLvListView.setRefreshEnabled(false);
    mLvListView.setLoadMoreEnabled(false);
    mLvListView.setEmptyView(mLlListNone);

    mListAdapter.setOnLookClickListener(new CityListAdapter.OnLookClickListener() {
      @Override
      public void onLookClick(View view, int position) {
        // position is used directly as an index into mListBeen, the same list the adapter was
        // built on.
        CityListBean.DataBean dataBean = mListBeen.get(position);
        if (view.getId() == R.id.ll_root_view) {
          Intent intent = new Intent();
          // The chosen DataBean goes back to the caller under the key "city_info" with result code
          // 0.
          intent.putExtra("city_info", dataBean);
          setResult(0, intent);
          finish();
        }
      }
    });
  }

  /**
   * 获取城市列表数据
   */
  private void initCityListData() {
    String url = Constant.URL + "address/list";
    Map<String, String> mapTag = new HashMap<>();
    // The request carries the token from SPUtils key "appToken" (empty string if unset) and the
    // current page number.
    mapTag.put("token", SPUtils.getString(mContext, "appToken", ""));
    mapTag.put("page", mCurrentPage + "");
    OkDroid.getInstance()
        .get()
        .url(url)
        .params(mapTag)
        .tag(this)
        .enqueue(new GsonResHandler<CityListBean>() {
          @Override
          public void onSuccess(int state, CityListBean entity) {
            // A response that arrives after the activity has started finishing is dropped so no
            // views are touched.
            if (isFinishing()) {
              return;
            }
            mLvListView.refreshComplete(10);
            // Code 200 with data fills the list, codes 501 and 508 show the login body, and
            // anything else shows the error body.
            if (entity.getCode() == 200 && entity.getData() != null) {
              showSuccessBody();
              List<CityListBean.DataBean> data = entity.getData();
              mDataBean = data;

              // Page 1 clears the seeded or previously loaded cities, so a refresh replaces the
              // list instead of growing it.
              if (mCurrentPage == 1) {
                mListBeen.clear();
              }

              mCurrentPage++;
              if (data != null) {
                mListBeen.addAll(data);
              }

              // Both the inner adapter and the header-wrapping adapter are notified so their
              // positions stay in step.
              mListAdapter.notifyDataSetChanged();
              mBaseAdapter.notifyDataSetChanged();
            } else if (entity.getCode() == 501 || entity.getCode() == 508) {
              showLoginBody();
            } else {
              showErrorBody();
            }
          }

          @Override
          public void onFailed(int state, String msg) {
            if (isFinishing()) {
              return;
            }
            showErrorBody();
            mLvListView.refreshComplete(10);
            // The retry action reruns initData, which restarts from page 1.
            mLvListView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
              @Override
              public void reload() {
                initData();
              }
            });
          }
        });
  }
}
