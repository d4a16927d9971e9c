/*
 * Shows a paged group-buy list in a pull-to-refresh LRecyclerView, under a header with a
 * participant count split into digits, a row of avatar images and an hours/minutes/seconds
 * countdown. initView sizes the header to its background image's aspect ratio and wires the
 * listeners and adapters. initData restarts the list at page 1 and fetches the header only while
 * mHeadBean is null. Each successful list response fills mListBeen, the list GroupBuyAdapter
 * reads, and advances mCurrentPage, which load-more uses to decide whether another page exists.
 * The header response fills the two small adapters and starts a CountDownTimer whose finish clears
 * mHeadBean and calls initData, so header and list reload together.
 */
package com.obriza.client.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.adapter.GroupBuyAdapter;
import com.obriza.client.adapter.GroupBuyImgAdapter;
import com.obriza.client.adapter.GroupBuyPeopleAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.GroupBuyBean;
import com.obriza.client.bean.GroupBuyHeadBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.interfaces.OnLoadMoreListener;
import com.obriza.client.refreshview.interfaces.OnRefreshListener;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupBuyActivity extends BaseActivity {

    @BindView(R.id.head)
    LinearLayout mHead;
    @BindView(R.id.recycle_num)
    RecyclerView mRecycleNum;
    @BindView(R.id.recycle_img)
    RecyclerView mRecycleImg;

    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;
    /**
     * The same instance is handed to GroupBuyAdapter, so it must be changed in place
     * (clear/addAll) and never reassigned, or the adapter would keep showing the old list.
     */
    private List<GroupBuyBean.DataBean.RecordsBean> mListBeen = new ArrayList<>();
    private LRecyclerAdapter mBaseAdapter;
    private GroupBuyAdapter mListAdapter;
    /**
     * Next page to request: reset to 1 by initData and raised by one after each successful list
     * response, so after the first page arrives it holds 2.
     */
    private int mCurrentPage = 1;
    /**
     * Sent as pageSize and reused by the load-more check to know what a full page looks like.
     */
    private int mTotleCount = 20;
    private StaggeredGridLayoutManager mManager;

    /**
     * Non-null means the header has loaded, so initData skips refetching it; ticks keep its
     * overTime current and onFinish clears it to force a reload.
     */
    private GroupBuyHeadBean.DataBean mHeadBean;
    private GroupBuyPeopleAdapter groupBuyPeopleAdapter;
    private GroupBuyImgAdapter groupBuyImgAdapter;
    /**
     * Kept so onDestroy can cancel the running countdown.
     */
    private CountDownTimer mDownTimer;

    @Override
    protected int initLayout() {
        return R.layout.activity_group_buy;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Stays in the loading state until the first list response picks success, login or error.
        showLoadingBody();
        setBaseMain("万人团购");
        setBaseBack(R.drawable.shape_base_tran);

        // The width is known only after layout, so the height is set here to keep the background's
        // aspect ratio; e.g. a 750x300 image on a 1080-wide head gives 1080*300/750 = 432 px.
        mHead.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_group_head_bg);
                int bwidth = drawable.getIntrinsicWidth();
                int bheight = drawable.getIntrinsicHeight();
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mHead.getLayoutParams();
                params.height = mHead.getWidth() * bheight / bwidth;
                mHead.setLayoutParams(params);
                mHead.setBackgroundResource(R.mipmap.icon_group_head_bg);
                // Removing the listener makes this run once; setLayoutParams triggers another
                // layout pass that would otherwise call it again.
                mHead.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        initListener();
        initRecycle();
    }

    @OnClick({R.id.rule})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.rule:
                ActivityUtils.launchActivity(mContext, GroupBuyRuleActivity.class);
                break;
        }
    }

    private void initListener() {
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh drops the last page data and lets initData restart from page 1; the
                // header is refetched only if mHeadBean is already null.
                mDataBean = null;
                initData();
            }
        });
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Only a full previous page means more pages may follow
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                    // Example: after two full pages mCurrentPage is 3 and the list holds 40 =
                    // (3-1)*20, so page 3 is requested; if page 2 brought only 15 rows, 35 != 40
                    // and the list is marked as having no more.
                    initDinsListData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecycle() {
        groupBuyPeopleAdapter = new GroupBuyPeopleAdapter(new ArrayList<String>());
        // Both small rows are horizontal and refuse scrolling in either direction, so they show
        // only what fits.
        mRecycleNum.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecycleNum.setAdapter(groupBuyPeopleAdapter);

        groupBuyImgAdapter = new GroupBuyImgAdapter(new ArrayList<String>());
        mRecycleImg.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecycleImg.setAdapter(groupBuyImgAdapter);

        // A one-span vertical staggered grid lays the rows out as a plain vertical list.
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new GroupBuyAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        // The LRecyclerAdapter wraps GroupBuyAdapter, which is why a data change notifies both
        // adapters.
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        // Shown in place of the list when it has no rows.
        mLvListView.setEmptyView(mLlListNone);
        mListAdapter.setOnLookClickListener(new GroupBuyAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                // The clicked position indexes mListBeen; the detail screen gets the pool id,
                // group id, image and name as extras.
                GroupBuyBean.DataBean.RecordsBean recordsBean = mListBeen.get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("id", recordsBean.getGoodsPoolId());
                bundle.putInt("groupId", recordsBean.getGroupId());
                bundle.putString("img", recordsBean.getImgPic());
                bundle.putString("groupName", recordsBean.getName());
                ActivityUtils.launchActivity(mContext, GroupBuyDetailActivity.class, bundle);
            }
        });
    }

    /**
     * Data object of the most recent list response, replaced on each success and cleared on
     * refresh.
     */
    private GroupBuyBean.DataBean mDataBean;

    @Override
    protected void initData() {
        super.initData();
        mCurrentPage = 1;
        // Re-enables load-more in case an earlier short page had switched it off.
        mLvListView.setNoMore(false);
        initDinsListData();
        if (mHeadBean == null) {
            initHeadData();
        }
    }

    private void initDinsListData() {
        String url = Constant.URL + "app/goodsgroup/list";
        Map<String, String> jsonparmas = new HashMap<>();
        // Paging values go into the JSON body as strings.
        jsonparmas.put("pageNum", "" + mCurrentPage);
        jsonparmas.put("pageSize", "" + mTotleCount);
        OkDroid.getInstance().post().url(url).jsonParams(jsonparmas).tag(this).enqueue(new GsonResHandler<GroupBuyBean>() {
            @Override
            public void onSuccess(int statusCode, GroupBuyBean response) {
                // Called on both success and failure so the refresh or load-more indicator stops
                // whatever the outcome.
                mLvListView.refreshComplete(20);
                if (response.getCode() == 200 && response.getData() != null) {
                    showSuccessBody();
                    GroupBuyBean.DataBean data = response.getData();
                    mDataBean = data;
                    List<GroupBuyBean.DataBean.RecordsBean> records = data.getRecords();
                    // Page 1 replaces the rows and later pages append; the check runs before the
                    // increment so it sees the page just requested.
                    if (mCurrentPage == 1) {
                        mListBeen.clear();
                    }
                    // Advances even when records is null, so the next load-more check counts this
                    // page as short.
                    mCurrentPage++;
                    if (records != null) {
                        mListBeen.addAll(records);
                    }
                    mListAdapter.notifyDataSetChanged();
                    mBaseAdapter.notifyDataSetChanged();
                } else if (response.getCode() == 501 || response.getCode() == 508) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int statusCode, String errorMessage) {
                mLvListView.refreshComplete(20);
                showErrorBody();
            }
        });

    }

    private void initHeadData() {
        String url = Constant.URL + "app/goodsgroup/home";
        Map<String, String> jsonparmas = new HashMap<>();
        OkDroid.getInstance().post().url(url).jsonParams(jsonparmas).tag(this).enqueue(new GsonResHandler<GroupBuyHeadBean>() {

            @Override
            public void onSuccess(int statusCode, GroupBuyHeadBean response) {
                if (response.getCode() == 200 && response.getData() != null) {
                    GroupBuyHeadBean.DataBean data = response.getData();
                    mHeadBean = data;
                    // The count becomes a string and then one entry per character, e.g. 1234 gives
                    // "1","2","3","4".
                    groupBuyPeopleAdapter.setList(stringToArray("" + data.getPartakeNumber()));
                    // At most four avatars, followed by placeholder entries
                    List<String> list = new ArrayList<>();
                    // Example: 6 images give the first 4, an empty string, then the trailing empty
                    // string, 6 entries; 3 images give those 3 plus one empty string.
                    if(data.getListHeadImg().size() > 4){
                        for(int i = 0; i < 4; i++){
                            list.add( data.getListHeadImg().get(i));
                        }
                        list.add("");
                    }else{
                        list.addAll(data.getListHeadImg());
                    }
                    list.add("");
                    groupBuyImgAdapter.setList(list);
                    // overTime is taken as seconds remaining; it is turned into milliseconds when
                    // the timer is built.
                    initDownTimeData(data.getOverTime());
                } else if (response.getCode() == 501 || response.getCode() == 508) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int statusCode, String errorMessage) {
                showErrorBody();
            }
        });
    }

    private void initDownTimeData(long overTime) {
        // Zero or negative time starts no timer, so the countdown views keep whatever they show.
        if (overTime <= 0) {
            return;
        }
        // Counts down overTime seconds in 1000 ms ticks; e.g. 3600 gives a 3,600,000 ms timer.
        mDownTimer = new CountDownTimer(overTime * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                String format = StringUtils.formatDuring(millisUntilFinished, false);
                // The formatted text is split on "-" and its first three parts fill hours, minutes
                // and seconds, each padded to two digits, e.g. "5" becomes "05".
                String[] split = format.split("-");
                TextView hour = findViewById(R.id.tv_huos_hour);
                hour.setText(split[0].length() > 1 ? split[0] : "0" + split[0]);
                TextView mins = findViewById(R.id.tv_huos_mins);
                mins.setText(split[1].length() > 1 ? split[1] : "0" + split[1]);
                TextView secs = findViewById(R.id.tv_huos_secs);
                secs.setText(split[2].length() > 1 ? split[2] : "0" + split[2]);
                if (mHeadBean != null) {
                    // Keeps the cached header's remaining seconds in step with the display.
                    mHeadBean.setOverTime(millisUntilFinished / 1000);
                }
            }

            @Override
            public void onFinish() {
                // Clearing the header makes initData fetch it again along with page 1, which
                // starts a new timer if the new overTime is positive.
                mHeadBean = null;
                initData();
            }

        }.start();
    }

    @Override
    protected void onDestroy() {
        // Stops further ticks, which would otherwise keep looking up and updating views of a
        // destroyed activity.
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
        super.onDestroy();
    }

    // Splits the number into single digits; more than five digits shows as 99999+
    private List<String> stringToArray(String before) {
        List<String> strChar = new ArrayList<>();
        for (char ch : before.toCharArray()) {
            strChar.add(String.valueOf(ch));
        }
        // Example: 123456 has 6 digits and becomes "9","9","9","9","9","+"; 12345 stays as its 5
        // digits.
        if (strChar.size() > 5) {
            strChar.clear();
            strChar.add("9");
            strChar.add("9");
            strChar.add("9");
            strChar.add("9");
            strChar.add("9");
            strChar.add("+");
        }
        return strChar;
    }

}
