/*
 * Shows a paged, date-filtered list of records for one of several screens chosen by the "type"
 * intent extra, next to an amount passed in the same intent. initView sets both titles and the
 * amount, then wires the listeners and the list. initData, pull-to-refresh, load-more, the date
 * pickers and the phone search all lead into one of two request methods: type 1 posts to the order
 * endpoint with a phone filter, and every other type posts to the list endpoint. Both methods
 * share mCurrentPage, mListBeen and mDataBean. A successful response appends its records and
 * advances the page, and mDataBean marks that the first page has been loaded.
 */
package com.obriza.client.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.adapter.EsopPriceDetailAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.EsopPriceDetailBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.utils.KeyboardTool;
import com.obriza.client.widget.ClearEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The view fields below are filled in by EsopPriceDetailActivity_ViewBinding and set back to null
 * by its unbind.
 */
public class EsopPriceDetailActivity extends BaseActivity {
    @BindView(R.id.head_tx)
    TextView mHeadTx;
    @BindView(R.id.et_phone)
    ClearEditText mEtPhone;
    @BindView(R.id.startTime)
    TextView mStartTime;
    @BindView(R.id.endTime)
    TextView mEndTime;
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;
    private LRecyclerAdapter mBaseAdapter;
    private EsopPriceDetailAdapter mListAdapter;
    private StaggeredGridLayoutManager mManager;
    /**
     * Records shown by the list. The list is cleared when page 1 arrives and appended to by later
     * pages, so its size drives the load-more check.
     */
    private List<EsopPriceDetailBean.DataBean.RecordsBean> mListBeen = new ArrayList<>();
    /**
     * Data from the last successful response. Null means the next initData call reloads from page
     * 1, which is why refresh and date picks set it to null.
     */
    private EsopPriceDetailBean.DataBean mDataBean;
    /**
     * 1-based page number sent with the next request. It is incremented after each successful
     * response, so after page n loads it holds n+1.
     */
    private int mCurrentPage = 1;// 当前页
    /**
     * Sent as pageSize, and also the count the load-more check expects from every full page.
     */
    private int mTotleCount = 20;// 每页数量
    /**
     * Screen mode from the "type" extra. 1 selects the order endpoint and shows the phone filter;
     * any other value uses the list endpoint.
     */
    private int type;

    @Override
    protected int initLayout() {
        return R.layout.activity_esop_price_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing extra falls back to 1.
        type = getIntent().getIntExtra("type", 1);
        showLoadingBody();
        String title;
        // The first switch picks the bar title and the second picks the label above the amount.
        // Any type outside 1–4 takes the default branch in both.
        switch (type) {
            case 1:
                title = "我的团队";
                break;
            case 2:
                title = "直购券(HWJ)总额";
                break;
            case 3:
                title = "已释放直购券(HWJ)";
                break;
            case 4:
                title = "已释放已使用";
                break;
            default:
                title = "已兑换直购券(HWJ)";
                break;
        }
        setBaseMain(title);
        setBaseBack(R.drawable.shape_reds_done);
        switch (type) {
            case 1:
                title = "团队总业绩";
                break;
            case 2:
                title = "直购券(HWJ)总额";
                break;
            case 3:
                title = "已释放直购券(HWJ)总额";
                break;
            case 4:
                title = "已释放已使用总额";
                break;
            default:
                title = "已兑换直购券(HWJ)总额";
                break;
        }
        mHeadTx.setText(title);


        // Only initEsopFansData reads the phone text, so the field is shown only for type 1.
        mEtPhone.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        // The amount is split into a whole part and a fraction text for two views. "12.5" gives 12
        // and ".5", and "30" gives 30 and ".00". A missing or empty extra shows 0 and ".00". The
        // cast truncates toward zero, and a non-numeric value makes parseDouble throw
        // NumberFormatException.
        int price = 0;
        String dot = ".00";
        if (!TextUtils.isEmpty(getIntent().getStringExtra("amount"))) {
            price = (int) Double.parseDouble(getIntent().getStringExtra("amount"));
            if (getIntent().getStringExtra("amount").contains(".")) {
                dot = getIntent().getStringExtra("amount").substring(getIntent().getStringExtra("amount").indexOf("."));
            }
        }
        ((TextView) findViewById(R.id.activity_price)).setText(price + "");
        ((TextView) findViewById(R.id.activity_price_dot)).setText(dot);
        initListener();
        initRecyclerView();
    }

    private void initListener() {
        // Refresh clears mDataBean so that initData passes its null check and reloads page 1
        // instead of doing nothing.
        mLvListView.setOnRefreshListener(() -> {
            mDataBean = null;
            initData();
        });
        mLvListView.setOnLoadMoreListener(() -> {
            // Another page is requested only if every page so far came back full. If page 1
            // returned 20 records, mCurrentPage is 2 and 20 == (2-1)*20, so page 2 is fetched. If
            // it returned 15, then 15 != 20 and the list is marked as having no more.
            if (mListBeen.size() == ((mCurrentPage - 1) * mTotleCount)) {
                if (type != 1) {
                    initEsopHomeData();
                } else {
                    initEsopFansData();
                }
            } else {
                mLvListView.setNoMore(true);
            }
        });
        if (type == 1) {

            mEtPhone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // The field is read rather than the callback arguments. Emptying the text
                    // reloads page 1 with no phone filter; typing non-empty text sends no request.
                    if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
                        mCurrentPage = 1;
                        mLvListView.setNoMore(false);
                        initEsopFansData();
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            // The search action reloads from page 1 with the current phone text. Returning true
            // consumes every editor action, not only search.
            mEtPhone.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardTool.getInstance(mContext).hideKeyboard(mEtPhone);
                    mCurrentPage = 1;
                    mLvListView.setNoMore(false);
                    initEsopFansData();
                }
                return true;
            });
        }
    }

    private void initRecyclerView() {
        // One vertical span gives a single-column list.
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        // The item adapter is given mListBeen, the list that the request callbacks clear and fill.
        mListAdapter = new EsopPriceDetailAdapter(mContext, mListBeen, type);
        mLvListView.setLayoutManager(mManager);
        // LRecyclerAdapter wraps the item adapter, and the callbacks notify both after changing
        // the data.
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        mLvListView.setEmptyView(mLlListNone);
    }

    @Override
    protected void initData() {
        super.initData();
        // A fetch happens only when nothing is loaded yet. Paging and the no-more flag are reset
        // so load-more works again after a full reload.
        if (mDataBean == null) {
            mCurrentPage = 1;
            mLvListView.setNoMore(false);
            if (type != 1) {
                initEsopHomeData();
            } else {
                initEsopFansData();
            }
        }
    }

    //<editor-fold  desc="US Listening Events">
    @OnClick({R.id.startTime, R.id.endTime})
    public void onClicked(View view) {
        // Both pickers open on today's date. Picking a date writes it to the matching TextView and
        // reloads page 1 through initData.
        switch (view.getId()) {
            case R.id.startTime:
                // The keyboard is hidden only for type 1, the only mode that shows the phone
                // field.
                if (type == 1) {
                    KeyboardTool.getInstance(mContext).hideKeyboard(mEtPhone);
                }
                Calendar instance01 = Calendar.getInstance();
                DatePickerDialog dialog01 = new DatePickerDialog(
                        mContext, AlertDialog.THEME_HOLO_LIGHT,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                                // DatePicker months are 0-based, hence month + 1. The parts are
                                // not zero-padded, so month index 2 and day 5 give year-3-5, and
                                // this text is sent as-is as the time parameter.
                                String text = String.format("%s-%s-%s", year, month + 1, dayOfMonth);
                                mStartTime.setText(text);
                                // Clearing mDataBean is what makes initData fetch again.
                                mDataBean = null;
                                initData();
                            }
                        },
                        instance01.get(Calendar.YEAR),
                        instance01.get(Calendar.MONTH),
                        instance01.get(Calendar.DAY_OF_MONTH));
                dialog01.show();
                break;
            case R.id.endTime:
                if (type == 1) {
                    KeyboardTool.getInstance(mContext).hideKeyboard(mEtPhone);
                }
                Calendar instance = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(
                        mContext, AlertDialog.THEME_HOLO_LIGHT,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                                String text = String.format("%s-%s-%s", year, month + 1, dayOfMonth);
                                mEndTime.setText(text);
                                mDataBean = null;
                                initData();
                            }
                        },
                        instance.get(Calendar.YEAR),
                        instance.get(Calendar.MONTH),
                        instance.get(Calendar.DAY_OF_MONTH));
                dialog.show();
                break;
        }
    }
    //</editor-fold>

    /**
     * esop数据列表
     */
    private void initEsopHomeData() {
        String url = Constant.URL + "app/esop/user/list";
        Map<String, Object> params = new HashMap<>();
        // The server's type is one less than the screen's type, so types 2–5 are sent as 1–4.
        params.put("type", type - 1);
        params.put("startTime", mStartTime.getText().toString());
        params.put("endTime", mEndTime.getText().toString());
        params.put("page", mCurrentPage);
        params.put("pageSize", mTotleCount);
        // The request is tagged with this activity, and the response arrives in the GsonResHandler
        // callbacks.
        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonObject(params)
                .tag(this)
                .enqueue(new GsonResHandler<EsopPriceDetailBean>() {
                    @Override
                    public void onSuccess(int statusCode, EsopPriceDetailBean response) {
                        // refreshComplete gets the page size on every outcome, so the refresh or
                        // load indicator ends on errors too.
                        mLvListView.refreshComplete(20);
                        // Code 200 with non-null data counts as success, and 501 or 508 switch to
                        // the login view. Anything else, including 200 with null data, shows the
                        // error view.
                        if (response.getCode() == 200 && response.getData() != null) {
                            showSuccessBody();
                            EsopPriceDetailBean.DataBean dataBean = response.getData();
                            mDataBean = dataBean;
                            List<EsopPriceDetailBean.DataBean.RecordsBean> records = dataBean.getRecords();
                            // Page 1 replaces the list and later pages append to it. The page
                            // advances even when records is null, so the size then falls short and
                            // the next load-more marks no more.
                            if (mCurrentPage == 1) {
                                mListBeen.clear();
                            }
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
                    public void onFailed(int statusCode, String msg) {
                        mLvListView.refreshComplete(20);
                        showErrorBody();
                    }
                });
    }

    /**
     * esop数据列表
     */
    private void initEsopFansData() {
        // Same flow as initEsopHomeData, but with another endpoint, no type parameter and the
        // phone text as a filter. A blank field sends an empty phone string.
        String url = Constant.URL + "app/esop/user/order";
        Map<String, Object> params = new HashMap<>();
        params.put("startTime", mStartTime.getText().toString());
        params.put("endTime", mEndTime.getText().toString());

        params.put("phone", mEtPhone.getText().toString());

        params.put("page", mCurrentPage);
        params.put("pageSize", mTotleCount);
        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonObject(params)
                .tag(this)
                .enqueue(new GsonResHandler<EsopPriceDetailBean>() {
                    @Override
                    public void onSuccess(int statusCode, EsopPriceDetailBean response) {
                        // This handling copies initEsopHomeData's callbacks line for line, so a
                        // change to the paging rules has to be made in both.
                        mLvListView.refreshComplete(20);
                        if (response.getCode() == 200 && response.getData() != null) {
                            showSuccessBody();
                            EsopPriceDetailBean.DataBean dataBean = response.getData();
                            mDataBean = dataBean;
                            List<EsopPriceDetailBean.DataBean.RecordsBean> records = dataBean.getRecords();
                            if (mCurrentPage == 1) {
                                mListBeen.clear();
                            }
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
                    public void onFailed(int statusCode, String msg) {
                        // A failed request still ends the indicator and switches to the error
                        // view, leaving the page number unchanged so a retry asks for the same
                        // page.
                        mLvListView.refreshComplete(20);
                        showErrorBody();
                    }
                });
    }
}
