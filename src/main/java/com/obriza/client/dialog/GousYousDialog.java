/*
 * Centered dialog that lists coupons in one column and, on confirm, claims all of them with one
 * GET request to the coupon/getCoupon endpoint. build copies the given coupons into mListBeen and
 * sets up the list, which shows an empty layout when there are none. The request sends the stored
 * token plus one indexed id per coupon. A success result notifies the listener and closes the
 * dialog, a login result asks for login and closes it, and anything else shows the error and keeps
 * it open. Responses that arrive after the dialog is closed are ignored.
 */
package com.obriza.client.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.adapter.GousYousAdapter;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.GousListBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.decoration.DividerDecoration;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GousYousDialog extends CenterDialog {

    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;

    private LRecyclerAdapter mBaseAdapter;
    private GousYousAdapter mListAdapter;
    private StaggeredGridLayoutManager mManager;

    /**
     * The adapter renders this same list, and initGousYousData reads the coupon ids from it.
     */
    private List<GousListBean.DataBean.CouponBean> mListBeen = new ArrayList<>();

    //默认加载第一页
    private int mCurrentPage = 1;
    //获取数据总数量
    private int mTotleCount = 10;

    public GousListBean.DataBean mDataBean;

    public GousYousDialog(Context context) {
        super(context);
    }

    /**
     * 构建Dialog
     */
    public GousYousDialog build(List<GousListBean.DataBean.CouponBean> dataBeen) {
        // Appends rather than replaces, so calling build twice lists and requests both batches; a
        // null list throws from addAll.
        mListBeen.addAll(dataBeen);

        initRecyclerView();
        return this;
    }

    /*
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        //创建管理器
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        //创建适配器
        mListAdapter = new GousYousAdapter(mContext, mListBeen);
        //设置管理器
        mLvListView.setLayoutManager(mManager);
        //封装适配器
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        // The adapter is wrapped in LRecyclerAdapter before it is set, and the wrapper is what
        // LRecyclerView receives.
        mLvListView.setAdapter(mBaseAdapter);

        int transparent = ContextCompat.getColor(mContext, R.color.transparent);
        // The gap between items is 10 dp converted to pixels for the screen, drawn in the
        // transparent color so it shows as plain spacing.
        int distance = CommonUtils.dip2px(mContext, 10);
        DividerDecoration decoration = new DividerDecoration(transparent, distance);
        // Spacing is drawn only between coupons, not after the last one or around a header or
        // footer.
        decoration.setDrawLastItem(false);
        decoration.setDrawHeaderFooter(false);
        mLvListView.addItemDecoration(decoration);

        //禁用刷新和加载更多功能
        mLvListView.setRefreshEnabled(false);
        // Pull-to-refresh and load-more are both off, so the list shows exactly the coupons passed
        // to build.
        mLvListView.setLoadMoreEnabled(false);
        //设置空布局
        mLvListView.setEmptyView(mLlListNone);

        mListAdapter.setOnLookClickListener(new GousYousAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                GousListBean.DataBean.CouponBean dataBean = mListBeen.get(position);
            }
        });
    }

    @OnClick({R.id.iv_main_miss, R.id.tv_gous_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_gous_done:
                initGousYousData();
                break;
            case R.id.iv_main_miss:
                dismiss();
                break;
        }
    }

    /**
     * 领取优惠券
     */
    private void initGousYousData() {
        String url = Constant.URL + "coupon/getCoupon";

        Map<String, String> map = new HashMap<>();
        // Sends an empty token when no "appToken" is stored.
        map.put("token", SPUtils.getString(mContext, "appToken", ""));
        // Ids go in under indexed keys; with two coupons the map holds token, coupon_id[0] and
        // coupon_id[1].
        for (int i = 0; i < mListBeen.size(); i ++) {
            map.put("coupon_id[" + i + "]", mListBeen.get(i).getId());
        }

        // The loading indicator is shown before enqueueing, and each outcome below follows it with
        // a success, error or login prompt.
        showLoading(mContext.getResources().getString(R.string.is_loading));
        //创建Get请求
        OkDroid.getInstance().get().url(url).params(map).tag(this).enqueue(new GsonResHandler<BaseBean>() {
            @Override
            public void onSuccess(int code , BaseBean response) {
                // Skips the result if the dialog was closed while the request was in flight.
                if (!isShowing()) {
                    return;
                }

                // Code 200 means success: the message is shown, the listener (if set) receives the
                // server message, then the dialog closes.
                if (response.getCode() == 200) {
                    showSuccess(response.getMsg());
                    if (mListener != null)
                        mListener.onResult(response.getMsg());
                    dismiss();
                }else if (response.getCode() == 501 || response.getCode() == 508) {
                    showLogin();
                    dismiss();
                } else {
                    // Any other code leaves the dialog open so the user can confirm again.
                    showError(response.getMsg());
                }
            }
            @Override
            public void onFailed(int code , String errMsg) {
                if (!isShowing()) {
                    return;
                }

                // Failed requests show errMsg and also keep the dialog open.
                showError(errMsg);
            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_gous_yous;
    }

    @Override
    protected void initView(View view) {

    }
}
