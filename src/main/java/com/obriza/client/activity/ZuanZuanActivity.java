/*
 * Shows a paged list of coupon income and expense records, plus yesterday's and current coupon
 * counts, for one of four coupon kinds chosen by the "type" intent extra ("0" to "3"). initView
 * sets the title, icon and labels for that kind, then wires the refresh and load-more listeners
 * and builds the list. initData sends two POST requests: one fills the count text views, the other
 * appends a page of records to mListBeen, which backs the adapter. mCurrentPage and mDataBean are
 * shared by the listeners and callbacks, and they decide whether a load starts over or continues.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.adapter.ZuanZuanAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.ZuanNumsBean;
import com.obriza.client.bean.ZuanZuanBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.refreshview.interfaces.OnLoadMoreListener;
import com.obriza.client.refreshview.interfaces.OnRefreshListener;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZuanZuanActivity extends BaseActivity {
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;

    /**
     * Changed in place and never reassigned; the adapter is built from this list, and onLoadMore
     * compares its size against the page count.
     */
    private List<ZuanZuanBean.DataBean.RecordsBean> mListBeen = new ArrayList<>();//数据源
    private ZuanZuanAdapter mListAdapter;//数据适配器
    private LRecyclerAdapter mBaseAdapter;//示例适配器

    /**
     * The number of the next page to request; it is raised by one after each successful records
     * response.
     */
    private int mCurrentPage = 1;//标记加载哪一页,初始化为第一页
    /**
     * Sent as pageSize, and also used by onLoadMore to decide whether the last page was full.
     */
    private int mTotleCount = 10;//一页加载数据量
    private StaggeredGridLayoutManager mManager;
    /**
     * Null until a records page succeeds; initData resets and reloads only while it is null.
     */
    private ZuanZuanBean.DataBean mDataBean;//数据

    @Override
    protected int initLayout() {
        return R.layout.activity_zuan_zuan;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseMain("钻石券收支明细");
        setBaseBack(R.drawable.shape_reds_done);

        // Any other value keeps the default title and leaves the icon and labels as the layout
        // defines them. Type "0" shows ll_zuan_num0 and hides ll_zuan_num1; the other types do the
        // reverse.
        switch (getIntent().getStringExtra("type")) {
            case "0":
                setBaseMain("钻石券收支明细");
                findViewById(R.id.ll_zuan_num0).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_zuan_num1).setVisibility(View.GONE);
                ((ImageView) findViewById(R.id.iv_zuan_logo)).setImageResource(R.drawable.ic_zuan_zuan0);
                ((TextView) findViewById(R.id.tv_zuan_name)).setText("钻石券数据");
                ((TextView) findViewById(R.id.tv_zuan_namz)).setText("昨日钻石券(张)");
                ((TextView) findViewById(R.id.tv_zuan_naml)).setText("当前钻石券(张)");
                break;
            case "1":
                setBaseMain("黄钻券收支明细");
                findViewById(R.id.ll_zuan_num0).setVisibility(View.GONE);
                findViewById(R.id.ll_zuan_num1).setVisibility(View.VISIBLE);
                ((ImageView) findViewById(R.id.iv_zuan_logo)).setImageResource(R.drawable.ic_zuan_zuan1);
                ((TextView) findViewById(R.id.tv_zuan_name)).setText("黄钻券数据");
                ((TextView) findViewById(R.id.tv_zuan_namz)).setText("昨日黄钻券(张)");
                ((TextView) findViewById(R.id.tv_zuan_naml)).setText("当前黄钻券(张)");
                break;
            case "2":
                setBaseMain("白钻券收支明细");
                findViewById(R.id.ll_zuan_num0).setVisibility(View.GONE);
                findViewById(R.id.ll_zuan_num1).setVisibility(View.VISIBLE);
                ((ImageView) findViewById(R.id.iv_zuan_logo)).setImageResource(R.drawable.ic_zuan_zuan2);
                ((TextView) findViewById(R.id.tv_zuan_name)).setText("白钻券数据");
                ((TextView) findViewById(R.id.tv_zuan_namz)).setText("昨日白钻券(张)");
                ((TextView) findViewById(R.id.tv_zuan_naml)).setText("当前白钻券(张)");
                break;
            case "3":
                setBaseMain("铂钻券收支明细");
                findViewById(R.id.ll_zuan_num0).setVisibility(View.GONE);
                findViewById(R.id.ll_zuan_num1).setVisibility(View.VISIBLE);
                ((ImageView) findViewById(R.id.iv_zuan_logo)).setImageResource(R.drawable.ic_zuan_zuan3);
                ((TextView) findViewById(R.id.tv_zuan_name)).setText("铂钻券数据");
                ((TextView) findViewById(R.id.tv_zuan_namz)).setText("昨日铂钻券(张)");
                ((TextView) findViewById(R.id.tv_zuan_naml)).setText("当前铂钻券(张)");
                break;
        }

        initListener();
        initRecyclerView();
    }

    //初始化点击监听操作
    private void initListener() {
        //下拉刷新事件
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the cached data makes initData restart from page 1 instead of doing
                // nothing.
                mDataBean = null;
                initData();
            }
        });

        //设置加载更多监听事件
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            // Loads the next page only when every earlier page came back full. For example, page 1
            // returns 10 records and mCurrentPage becomes 2, so 10 == 1*10 and page 2 is
            // requested. If page 1 had returned 7 records, 7 != 10 and the list is locked with
            // setNoMore.
            @Override
            public void onLoadMore() {
                //判断上一页是否加载满
                if (mListBeen.size() == (((mCurrentPage - 1) * mTotleCount))) {
                    //加载下一页数据
                    initZuanZuanData();
                } else {
                    //没有更多数据,锁定加载更多
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    //初始化列表控件
    private void initRecyclerView() {
        //创建适配器
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        // The adapter is built from mListBeen, so later changes to that list show up after
        // notifyDataSetChanged.
        mListAdapter = new ZuanZuanAdapter(mContext, mListBeen);

        //设置列表布局
        mLvListView.setLayoutManager(mManager);

        //创建示例适配器
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        //设置示例适配器
        mLvListView.setAdapter(mBaseAdapter);

        //设置列表间距
        float space = 0f;
        // The dp spacing is converted to pixels; with 0 the decoration adds no visible gap.
        int intSpace = CommonUtils.dip2px(mContext, space);
        SpaceDecoration spaceDecoration = new SpaceDecoration(intSpace);
        spaceDecoration.setPaddingEdgeSide(true);
        spaceDecoration.setPaddingHeaderFooter(false);
        spaceDecoration.setPaddingStart(true);
        mLvListView.addItemDecoration(spaceDecoration);

        //是否可以下拉刷新
        mLvListView.setRefreshEnabled(true);
        //是否可以加载更多
        mLvListView.setLoadMoreEnabled(true);
        //设置列表为空时显示的布局
        mLvListView.setEmptyView(mLlListNone);

        //点击查看
        mListAdapter.setOnLookClickListener(new ZuanZuanAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View caozuo, int position) {
                ZuanZuanBean.DataBean.RecordsBean mUserBean = mListBeen.get(position);
                caozuo.getId();
            }
        });
    }

    //初始化数据
    @Override
    protected void initData() {
        // super.initData runs first, before the reload gate is checked.
        super.initData();

        // Refresh and the first load both pass this gate; once a page has loaded, further initData
        // calls are ignored until onRefresh clears mDataBean.
        if (mDataBean == null) {
            //初始化页数为第一页
            mCurrentPage = 1;
            //重置加载更多状态
            mLvListView.setNoMore(false);

            //加载初始化数据
            initZuanNumsData();
            // Both requests are sent without waiting for each other, and each response can switch
            // the body view, so the one that arrives last decides which body is shown.
            initZuanZuanData();
        }
    }

    //查询券数量
    private void initZuanNumsData() {
        //访问网络,获取服务器数据
        String url = Constant.URL + "app/homePage/userDiamondsCouponData";
        Map<String, String> map = new HashMap<>();
        // The request sends an empty JSON body and is tagged with this activity.
        OkDroid.getInstance().post().url(url).jsonParams(map).tag(this).enqueue(new GsonResHandler<ZuanNumsBean>() {
            @Override
            public void onSuccess(int statusCode, ZuanNumsBean model) {
                //关闭界面则不加载数据
                if (isFinishing()) {
                    return;
                }
                // A 200 code with no data falls through to the error body, the same as any other
                // unknown code.
                if (model.getCode() == 200 && model.getData() != null) {
                    //显示正确界面
                    showSuccessBody();
                    ZuanNumsBean.DataBean bean = model.getData();

                    // Type "0" writes into tv_zuan_num0 and tv_zuan_num1, while the other types
                    // write into tv_zuan_numz and tv_zuan_numl.
                    switch (getIntent().getStringExtra("type")) {
                        case "0":
                            ((TextView) findViewById(R.id.tv_zuan_num0)).setText(bean.getDrillCoupon());
                            ((TextView) findViewById(R.id.tv_zuan_num1)).setText(bean.getDrillCouponNow());
                            break;
                        case "1":
                            ((TextView) findViewById(R.id.tv_zuan_numz)).setText(bean.getYellowCoupon());
                            ((TextView) findViewById(R.id.tv_zuan_numl)).setText(bean.getYellowCouponNow());
                            break;
                        case "2":
                            ((TextView) findViewById(R.id.tv_zuan_numz)).setText(bean.getWhiteCoupon());
                            ((TextView) findViewById(R.id.tv_zuan_numl)).setText(bean.getWhiteCouponNow());
                            break;
                        case "3":
                            ((TextView) findViewById(R.id.tv_zuan_numz)).setText(bean.getPlatinumCoupon());
                            ((TextView) findViewById(R.id.tv_zuan_numl)).setText(bean.getPlatinumCouponNow());
                            break;
                    }
                } else if (model.getCode() == 501 || model.getCode() == 508) {
                    //显示登录过期界面
                    showLoginBody();
                } else {
                    //显示加载失败界面
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int statusCode, String error) {
                //关闭界面则不加载数据
                if (isFinishing()) {
                    return;
                }
                //显示加载失败界面
                showErrorBody();
            }
        });
    }

    //查询钻石券记录
    private void initZuanZuanData() {
        //访问网络,获取服务器数据
        String url = Constant.URL + "app/homePage/userCouponDataList";
        Map<String, String> map = new HashMap<>();
        // Type "0" is sent as diamondsType "4"; types "1" to "3" are passed through unchanged.
        if (StringUtils.isEqual(getIntent().getStringExtra("type"), "0")) {
            map.put("diamondsType", "4");
        } else {
            map.put("diamondsType", getIntent().getStringExtra("type"));
        }
        // For example, the second page sends pageNum "2" and pageSize "10".
        map.put("pageNum", mCurrentPage + "");
        map.put("pageSize", mTotleCount + "");
        OkDroid.getInstance().post().url(url).jsonParams(map).tag(this).enqueue(new GsonResHandler<ZuanZuanBean>() {
            @Override
            public void onSuccess(int statusCode, ZuanZuanBean model) {
                //关闭界面则不加载数据
                if (isFinishing()) {
                    return;
                }
                // Every response that reaches this point ends the refresh or load-more indicator,
                // whatever code it carries.
                mLvListView.refreshComplete(10);
                if (model.getCode() == 200 && model.getData() != null) {
                    //显示正确界面
                    showSuccessBody();
                    ZuanZuanBean.DataBean bean = model.getData();

                    //数据赋值
                    mDataBean = bean;
                    List<ZuanZuanBean.DataBean.RecordsBean> records = bean.getRecords();

                    //如果从第一页开始加载,清空界面
                    if (mCurrentPage == 1) {
                        mListBeen.clear();
                    }

                    //下啦刷新成功,添加当前页,开始为加载做准备
                    mCurrentPage += 1;

                    // Each record is stamped with the current type before it is added to the list.
                    if (records != null) {
                        for (ZuanZuanBean.DataBean.RecordsBean record : records) {
                            record.setSceneType(getIntent().getStringExtra("type"));
                        }

                        //往界面添加请求下来的消息
                        mListBeen.addAll(records);
                    }

                    //从新加载适配器
                    mListAdapter.notifyDataSetChanged();
                    // Both the inner adapter and the LRecyclerAdapter wrapper are notified after
                    // the list changes.
                    mBaseAdapter.notifyDataSetChanged();
                } else if (model.getCode() == 501 || model.getCode() == 508) {
                    //显示登录过期界面
                    showLoginBody();
                } else {
                    //显示加载失败界面
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int statusCode, String error) {
                //关闭界面则不加载数据
                if (isFinishing()) {
                    return;
                }
                // mCurrentPage is left unchanged on failure, so the size check still passes and
                // the next load-more asks for the same page again.
                mLvListView.refreshComplete(10);
                //显示加载失败界面
                showErrorBody();
            }
        });

    }
}
