/*
 * Shows a paged, pull-to-refresh list of rebate records fetched from the server, filtered by a
 * keyword box and optional start and end dates, with a total amount shown above the list. A
 * keyboard search, a pull to refresh or a valid end date each resets to page one through initData.
 * Scrolling to the end calls initWindNumsData directly for the next page. Each successful response
 * advances mCurrentPage, and the shared mListBeen list is cleared only for a page-one response, so
 * the adapter shows the pages loaded so far in order. The date fields are plain query parameters
 * read when each request is built.
 */
package com.obriza.client.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.adapter.WindNumsAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.WindNumsBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.refreshview.interfaces.OnLoadMoreListener;
import com.obriza.client.refreshview.interfaces.OnRefreshListener;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.KeyboardTool;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WindNumsActivity extends BaseActivity {

    @BindView(R.id.et_wind_shou)
    ClearEditText mEtWindShou;
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;

    private WindNumsAdapter mListAdapter;
    private LRecyclerAdapter mBaseAdapter;
    /**
     * Backing list shared with WindNumsAdapter; it is changed in place and the adapters are
     * notified, so it must not be reassigned.
     */
    private List<WindNumsBean.DataBean.FromBean.RecordsBean> mListBeen = new ArrayList<>();
    private StaggeredGridLayoutManager mManager;
    /**
     * Page number of the next request: it starts at 1, initData resets it to 1, and each
     * successful response adds one.
     */
    private int mCurrentPage = 1;
    /**
     * Page size sent to the server; the load-more check also uses it to judge whether every page
     * so far came back full.
     */
    private int mTotleCount = 10;
    /**
     * Latest response data; it is set to null before each full reload and replaced on success.
     */
    private WindNumsBean.DataBean mDataBean;

    private String mZuanType = "";
    /**
     * Start and end dates sent as startTime and endTime; an empty string means that picker has not
     * produced a value.
     */
    private String mZuanTime0 = "";
    private String mZuanTime1 = "";

    @Override
    protected int initLayout() {
        return R.layout.activity_wind_nums;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The loading body stays until a response switches to the success, login or error body.
        showLoadingBody();
        setBaseMain("商品收益");
        setBaseBack(R.drawable.shape_reds_done);
        
        initListener();
        initRecyclerView();
    }

    private void initListener() {
        mEtWindShou.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action triggers a reload, yet returning true consumes every
                // editor action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardTool.getInstance(mContext).hideKeyboard(mEtWindShou);
                    mDataBean = null;
                    initData();
                }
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
                // A further page is requested only while every page so far came back full. After
                // page one returns 10 records, mCurrentPage is 2 and 10 == (2-1)*10, so page two
                // is fetched. If page two returns 7, the size is 17, which is not 20, and the list
                // is marked as having no more.
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                    initWindNumsData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        // A single-column vertical staggered grid, so it behaves as a plain list.
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new WindNumsAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        // The item adapter is wrapped by LRecyclerAdapter, so both adapters are notified when the
        // data changes.
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);

        int spacingInPixels = CommonUtils.dip2px(mContext, 15);
        SpaceDecoration itemDecoration = new SpaceDecoration(spacingInPixels);
        itemDecoration.setPaddingEdgeSide(true);
        itemDecoration.setPaddingHeaderFooter(false);
        itemDecoration.setPaddingStart(false);
        mLvListView.addItemDecoration(itemDecoration);

        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        // Placeholder layout the list uses when it has no items.
        mLvListView.setEmptyView(mLlListNone);

        mListAdapter.setOnLookClickListener(new WindNumsAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View v, int position) {
                final WindNumsBean.DataBean.FromBean.RecordsBean recordsBean = mListBeen.get(position);

                v.getId();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        
        // Resetting to page one and clearing the no-more flag makes the next response replace the
        // list instead of appending to it.
        mCurrentPage = 1;
        mLvListView.setNoMore(false);
        initWindNumsData();
    }

    private void initWindNumsData() {
        String url = Constant.URL + "app/openShop/userShop/rebate/search";
        Map<String, String> map = new HashMap<>();
        // The keyword and dates are read on every request, so load-more pages use whatever filters
        // are current at that moment.
        map.put("keyword", mEtWindShou.getValue());
        map.put("startTime", mZuanTime0);
        map.put("endTime", mZuanTime1);
        map.put("pageNum", mCurrentPage + "");
        map.put("pageSize", mTotleCount + "");

        OkDroid.getInstance().post().url(url).jsonParams(map).tag(this).enqueue(new GsonResHandler<WindNumsBean>() {
            @Override
            public void onSuccess(int id, WindNumsBean bean) {
                // A response can arrive after the activity has started finishing; return before
                // touching any views.
                if (isFinishing()) return;
                // Called before the result code is checked, so the list's refresh state is closed
                // on every response.
                mLvListView.refreshComplete(10);

                if (bean.getCode() == 200 && bean.getData() != null) {
                    showSuccessBody();
                    WindNumsBean.DataBean dataBean = bean.getData();
                    mDataBean = dataBean;

                    List<WindNumsBean.DataBean.FromBean.RecordsBean> list = dataBean.getFrom().getRecords();

                    // Only a page-one response clears the old rows; later pages append.
                    if (mCurrentPage == 1) {
                        mListBeen.clear();
                    }

                    // The page advances even when records is null, so the next load-more asks for
                    // the following page.
                    mCurrentPage += 1;
                    if (list != null) {
                        mListBeen.addAll(list);
                    }
                    mListAdapter.notifyDataSetChanged();
                    mBaseAdapter.notifyDataSetChanged();

                    TextView tvWindNums = findViewById(R.id.tv_wind_nums);
                    // The total is shown with a ￥ prefix and is rewritten from every successful
                    // page's data.
                    tvWindNums.setText(String.format("%s%s", "￥", dataBean.getRebateAmountSum()));

                } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                    // Codes 501 and 508 switch to the login body; any other code, or 200 with no
                    // data, shows the error body.
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int id, String message) {
                // On a network or parsing failure, mListBeen and mCurrentPage stay unchanged, so a
                // retry requests the same page.
                if (isFinishing()) return;
                mLvListView.refreshComplete(10);
                showErrorBody();
            }
        });
    }

    @OnClick({R.id.tv_wind_time0, R.id.tv_wind_time1})
    public void onViewClicked(View view) {
        // Both pickers open on the current date.
        final Calendar calendar = Calendar.getInstance();

        switch (view.getId()) {
            case R.id.tv_wind_time0:
                final DatePickerDialog datePickerDialog0 = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based, hence month + 1; for example, a month
                        // value of 2 is written as 3.
                        String startDate = StringUtils.formatDate(year + "-" + (month + 1) + "-" + dayOfMonth);
                        // Choosing a start date only stores and displays it; the list reloads when
                        // an end date is accepted.
                        mZuanTime0 = startDate;

                        final TextView tvWindTime0 = findViewById(R.id.tv_wind_time0);
                        tvWindTime0.setText(startDate);
                    }
                },
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog0.show();
                break;

            case R.id.tv_wind_time1:
                final DatePickerDialog datePickerDialog1 = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        String endDate = StringUtils.formatDate(year + "-" + (month + 1) + "-" + dayOfMonth);
                        // The new end date and the stored start date are parsed with the
                        // yyyy-MM-dd pattern and compared as milliseconds.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            long endMillis = sdf.parse(endDate).getTime();
                            // With no start date, the end date is compared with itself, so any end
                            // date is accepted.
                            long startMillis = mZuanTime0.isEmpty() ? endMillis : sdf.parse(mZuanTime0).getTime();
                            // Equal start and end dates pass; an earlier end date shows a toast
                            // and does not reload.
                            if (endMillis >= startMillis) {
                                mZuanTime1 = endDate;
                                TextView tvWindTime1 = findViewById(R.id.tv_wind_time1);
                                tvWindTime1.setText(endDate);
                                // An accepted end date triggers a full reload from page one.
                                mDataBean = null;
                                initData();
                            } else {
                                Toast.makeText(mContext, "终止时间必须大于起始时间", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception ex) {
                            // A parse failure is only logged; the end date is neither stored nor
                            // shown.
                            ex.printStackTrace();
                        }
                    }
                },
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog1.show();
                break;
        }
    }
}
