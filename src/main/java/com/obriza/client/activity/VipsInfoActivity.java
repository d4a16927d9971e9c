/*
 * Shows a membership screen: a scrolling task list with a header that holds the user's avatar and
 * name, a horizontally paged row of membership levels and a row of privileges for the level in
 * view. `initView` builds the lists first and then attaches listeners. `initData` resets paging
 * and calls `initVipsInfoData`, which fetches one page and fills the three backing lists the
 * adapters share. Scrolling the level row swaps the privilege list. Scrolling the main list fades
 * the title bar from transparent to opaque.
 */
package com.obriza.client.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.adapter.VipsInfoAdapter;
import com.obriza.client.adapter.VipsMineAdapter;
import com.obriza.client.adapter.VipsQuanAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.VipsInfoBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.refreshview.interfaces.OnLoadMoreListener;
import com.obriza.client.refreshview.interfaces.OnNetWorkErrorListener;
import com.obriza.client.refreshview.interfaces.OnRefreshListener;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:会员页面
 */

public class VipsInfoActivity extends BaseActivity {
    /**
     * The fields from here to `mLlListNone` are filled by the generated binding class; the header
     * views declared at the bottom of the class are looked up by hand instead.
     */
    @BindView(R.id.fl_main_back)
    FrameLayout mFlMainBack;
    @BindView(R.id.iv_main_back)
    ImageView mIvMainBack;
    @BindView(R.id.tv_main_name)
    TextView mTvMainName;
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;
    /**
     * A single-column vertical staggered grid, so the task list behaves like a plain vertical
     * list.
     */
    private StaggeredGridLayoutManager mManager;
    private LinearLayoutManager mVipsManager;
    private LinearLayoutManager mQuanManager;
    private LRecyclerAdapter mBaseAdapter;
    private VipsMineAdapter mVipsAdapter;
    private VipsQuanAdapter mQuanAdapter;
    private VipsInfoAdapter mListAdapter;
    /**
     * The backing lists are owned here and handed to the adapters. They are cleared and refilled
     * in place, never replaced, so each adapter keeps seeing the same list object.
     */
    private List<VipsInfoBean.DataBean.VipBean> mVipsBeen = new ArrayList<>();
    private List<VipsInfoBean.DataBean.VipBean.PriviBean> mQuanBeen = new ArrayList<>();
    private List<VipsInfoBean.DataBean.TaskBean> mListBeen = new ArrayList<>();
    /**
     * The next page to request. It starts at 1 and is increased only after a page succeeds with
     * code 200 and non-null data.
     */
    private int mCurrentPage = 1;
    /**
     * The assumed page size. It is used to decide whether a full page came back and is passed to
     * `refreshComplete`.
     */
    private int mTotleCount = 10;
    /**
     * Holds the last successful response data. It is public but only written in this class.
     */
    public VipsInfoBean.DataBean mDataBean;

    @Override
    protected int initLayout() {
        return R.layout.activity_vips_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The loading state stays until the first response chooses the success, login or error
        // body.
        showLoadingBody();
        setBaseGone();

        // The list and header must be built before `initListener`, because the listeners act on
        // those views.
        initRecyclerView();
        initListener();
    }

    /**
     * Sets the starting look of the title bar, then registers the scroll, refresh and load-more
     * callbacks.
     */
    private void initListener() {
        //透明度处理
        mFlMainBack.setBackgroundColor(Color.argb(0, 255, 255, 255));
        mIvMainBack.setImageResource(R.drawable.ic_base_back0);
        mTvMainName.setTextColor(Color.argb(255, 255, 255, 255));
        mLvListView.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onScrolled(int dx, int dy) {
                // Three bands of `dy`: zero or less keeps the bar fully transparent; up to 50dp
                // fades the white background in proportionally; beyond 50dp the bar is opaque
                // white, with the dark back icon and black title.
                if (dy <= 0) {
                    mFlMainBack.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    mIvMainBack.setImageResource(R.drawable.ic_base_back0);
                    mTvMainName.setTextColor(Color.argb(255, 255, 255, 255));
                } else if (dy > 0 && dy <= CommonUtils.dip2px(mContext, 50)) {
                    // For example, if 50dp is 150px and `dy` is 75, alpha is 75/150*255 = 127.5,
                    // which the cast truncates to 127.
                    float alpha = ((float) dy / CommonUtils.dip2px(mContext, 50)) * 255;
                    mFlMainBack.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    mIvMainBack.setImageResource(R.drawable.ic_base_back0);
                    mTvMainName.setTextColor(Color.argb(255, 255, 255, 255));
                } else {
                    mFlMainBack.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    mIvMainBack.setImageResource(R.drawable.ic_base_back1);
                    mTvMainName.setTextColor(Color.argb(255, 0, 0, 0));
                }
            }

            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onScrollStateChanged(int state) {

            }
        });
        //下拉刷新
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh restarts from page 1 through `initData`.
                initData();
            }
        });
        //加载更多
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for more only if every page loaded so far was full. After one page,
                // `mCurrentPage` is 2, so exactly 10 tasks are needed; 7 tasks means the last page
                // was short and no more are requested.
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                    initVipsInfoData();
                } else {
                    //不足分页直接完成
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new VipsInfoAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        // Zero spacing; the decoration only applies its edge and header/footer padding flags.
        int spaceSize = CommonUtils.dip2px(mContext, 0);
        SpaceDecoration spaceDecoration = new SpaceDecoration(spaceSize);
        spaceDecoration.setPaddingEdgeSide(true);
        spaceDecoration.setPaddingHeaderFooter(false);
        spaceDecoration.setPaddingStart(false);
        mLvListView.addItemDecoration(spaceDecoration);
        //添加header
        View headView = LayoutInflater.from(mContext).inflate(R.layout.layout_vips_head, null);
        mIvMineLogo = headView.findViewById(R.id.iv_mine_logo);
        mTvMineName = headView.findViewById(R.id.tv_mine_name);
        mTvMineVips = headView.findViewById(R.id.tv_mine_vips);
        mLvListVips = headView.findViewById(R.id.lv_list_vips);
        mTvMineQuan = headView.findViewById(R.id.tv_mine_quan);
        mLvListQuan = headView.findViewById(R.id.lv_list_quan);
        mBaseAdapter.addHeaderView(headView);
        //初始化配置
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        mLvListView.setEmptyView(mLlListNone);
        //Vips列表
        mVipsManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        mVipsAdapter = new VipsMineAdapter(mContext, mVipsBeen);
        mLvListVips.setLayoutManager(mVipsManager);
        mLvListVips.setAdapter(mVipsAdapter);
        // Snapping makes the level row settle one item at a time, which the idle-state listener
        // below relies on to pick the item in view.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mLvListVips);
        mLvListVips.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only once scrolling stops does the fully visible first item decide the privilege
                // title and list. The bounds check skips the case where no item is fully visible
                // (-1).
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int firstPosition = mVipsManager.findFirstCompletelyVisibleItemPosition();
                    if (firstPosition >= 0 && firstPosition < mVipsBeen.size()) {
                        mTvMineQuan.setText(mVipsBeen.get(firstPosition).getTitle() + "特权");
                        List<VipsInfoBean.DataBean.VipBean.PriviBean> privi = mVipsBeen.get(firstPosition).getPrivi();
                        mQuanBeen.clear();
                        // A level with no privileges leaves the privilege list empty instead of
                        // keeping the previous level's entries.
                        if (privi != null)
                            mQuanBeen.addAll(privi);
                        // `mQuanAdapter` is assigned a few lines later, but this callback only
                        // runs after setup has finished.
                        mQuanAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        //权益列表
        mQuanManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        mQuanAdapter = new VipsQuanAdapter(mContext, mQuanBeen);
        mLvListQuan.setLayoutManager(mQuanManager);
        mLvListQuan.setAdapter(mQuanAdapter);
        //item事件监听
        mListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The task's type string picks the destination: two types open the goods list with
                // a type filter, "signup" opens the sign-in screen, and any other type does
                // nothing.
                String taskType = mListBeen.get(position).getType();
                switch (taskType) {
                    case "blindbox":
                        ActivityUtils.launchActivity(mContext, GoodListActivity.class, "menu_id", "type=blindbox");
                        break;
                    case "capsule":
                        ActivityUtils.launchActivity(mContext, GoodListActivity.class, "menu_id", "type=capsule");
                        break;
                    case "signup":
                        ActivityUtils.launchActivity(mContext, SignInfoActivity.class);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Resets paging and re-arms load-more before fetching the first page again.
        mCurrentPage = 1;
        mLvListView.setNoMore(false);
        initVipsInfoData();
    }

    private void initVipsInfoData() {
        String url = Constant.URL + "vip/list";
        Map<String, String> params = new HashMap<>();
        // The saved app token is sent as a query parameter; an empty string is sent when none is
        // stored.
        String token = SPUtils.getString(mContext, "appToken", "");
        params.put("token", token);
        params.put("page", mCurrentPage + "");
        // Tagging the request with this activity groups it under this screen. The callbacks also
        // check `isFinishing` before touching views.
        OkDroid.getInstance().get().url(url).params(params).tag(this).enqueue(new GsonResHandler<VipsInfoBean>() {
            @Override
            public void onSuccess(int i, VipsInfoBean baseInfoBean) {
                if (!isFinishing()) {
                    mLvListView.refreshComplete(mTotleCount);
                    if (baseInfoBean.getCode() == 200 && baseInfoBean.getData() != null) {
                        showSuccessBody();
                        VipsInfoBean.DataBean dataBean = baseInfoBean.getData();
                        mDataBean = dataBean;
                        //任务列表
                        List<VipsInfoBean.DataBean.TaskBean> task = dataBean.getTask();
                        // Page 1 replaces the task list and later pages append to it. The page
                        // counter advances even when `task` is null.
                        if (mCurrentPage == 1) {
                            mListBeen.clear();
                        }
                        mCurrentPage++;
                        if (task != null)
                            mListBeen.addAll(task);
                        mListAdapter.notifyDataSetChanged();
                        // Both the inner adapter and the wrapping header/footer adapter are
                        // notified so the wrapper recomputes its positions.
                        mBaseAdapter.notifyDataSetChanged();
                        //Vips列表
                        List<VipsInfoBean.DataBean.VipBean> vip = dataBean.getVip();
                        // The level list is replaced on every page, not appended, so loading more
                        // pages does not duplicate levels.
                        mVipsBeen.clear();
                        if (vip != null)
                            mVipsBeen.addAll(vip);
                        mVipsAdapter.notifyDataSetChanged();
                        //滚动到指定位置
                        for (int j = 0; j < mVipsBeen.size(); j++) {
                            if (mVipsBeen.get(j).getIs_current() == 1) {
                                mLvListVips.scrollToPosition(j);
                                mTvMineVips.setText("Lv" + mVipsBeen.get(j).getId());
                                mTvMineQuan.setText(mVipsBeen.get(j).getTitle() + "特权");
                                List<VipsInfoBean.DataBean.VipBean.PriviBean> privi = baseInfoBean.getData().getVip().get(j).getPrivi();
                                mQuanBeen.clear();
                                if (privi != null)
                                    mQuanBeen.addAll(privi);
                                mQuanAdapter.notifyDataSetChanged();
                            }
                        }
                        //用户信息
                        String mineLogo = SPUtils.getString(mContext, "mineLogo", "");
                        if (!StringUtils.isNull(mineLogo)) {
                            GlideUtils.loadWithDefult(mineLogo, mIvMineLogo);
                        }
                        String mineName = SPUtils.getString(mContext, "mineName", "");
                        if (!StringUtils.isNull(mineName)) {
                            mTvMineName.setText(mineName);
                        }
                    } else if (baseInfoBean.getCode() == 501 || baseInfoBean.getCode() == 508) {
                        showLoginBody();
                    } else {
                        showErrorBody();
                    }
                }
            }

            @Override
            public void onFailed(int i, String s) {
                if (!isFinishing()) {
                    showErrorBody();
                    mLvListView.refreshComplete(mTotleCount);
                    // The reload hook re-runs `initData`, so a retry always starts again from page
                    // 1.
                    mLvListView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                        @Override
                        public void reload() {
                            initData();
                        }
                    });
                }
            }
        });
    }

    @OnClick({R.id.iv_main_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_main_back:
                //返回键
                finish();
                break;
        }
    }

    /**
     * Assigned from the inflated header in `initRecyclerView`; they stay null until that method
     * runs.
     */
    ImageView mIvMineLogo;
    TextView mTvMineName;
    TextView mTvMineVips;
    RecyclerView mLvListVips;
    TextView mTvMineQuan;
    RecyclerView mLvListQuan;
}
