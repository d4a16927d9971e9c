/*
 * Loads one exclusive-coupon order by id and fills a five-column grid with its participants.
 * initView builds the grid on the shared mWin1Been list. initData sends the detail request. A 200
 * reply with data replaces the list contents and refreshes the adapter; 501 or 508 shows the login
 * body, and anything else shows the error body.
 */
package com.obriza.client.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obriza.client.R;
import com.obriza.client.adapter.DinsWin1Adapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.DinsSangBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单详情（专享券）
 * Exclusive-coupon order named by the intent extra "id" (QianSuccActivity, SangListFragment).
 * It is DinsPintActivity's twin: the same order-detail request and the participant grid, with
 * DinsSangBean/DinsWin1Adapter in place of DinsPintBean/DinsWin0Adapter.
 */
public class DinsSangActivity extends BaseActivity {

    private RecyclerView mLvListWins;
    private DinsWin1Adapter mWin1Adapter;
    /**
     * Given to DinsWin1Adapter at construction, so replies change it in place and the adapter sees
     * them after the notify.
     */
    private List<DinsSangBean.DataBean.ListUserBean> mWin1Been = new ArrayList<>();

    @Override
    protected int initLayout() {
        return R.layout.activity_dins_sang;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseMain("订单详情");
        mLvListWins = findViewById(R.id.lv_list_wins);
        //参与用户，五列
        mWin1Adapter = new DinsWin1Adapter(mContext, mWin1Been);
        // Staggered vertical grid with five columns; each participant takes one cell.
        mLvListWins.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        mLvListWins.setAdapter(mWin1Adapter);
        // The spacing is 10dp, converted to pixels for this device before the decoration gets it.
        SpaceDecoration decoration = new SpaceDecoration(CommonUtils.dip2px(mContext, 10f));
        // These three flags turn off the decoration's extra paddings, leaving the base spacing.
        decoration.setPaddingEdgeSide(false);
        decoration.setPaddingHeaderFooter(false);
        decoration.setPaddingStart(false);
        mLvListWins.addItemDecoration(decoration);
    }

    @Override
    protected void initData() {
        // The order is fetched every time initData runs; nothing is cached between calls.
        super.initData();
        initDinsInfoData();
    }

    private void initDinsInfoData() {
        String url = Constant.URL + "app/userOrder/findOrderLotteryDetail";
        Map<String, Object> map = new HashMap<>();
        // The id from the intent travels in a JSON body.
        map.put("id", getIntent().getStringExtra("id"));
        OkDroid.getInstance().post().url(url).jsonParams(map).tag(this).enqueue(new GsonResHandler<DinsSangBean>() {
            @Override
            public void onSuccess(int statusCode, DinsSangBean bean) {
                if (isFinishing()) {
                    return;
                }
                if (bean.getCode() == 200 && bean.getData() != null) {
                    showSuccessBody();
                    // Cleared before adding, so a reload replaces the participants instead of
                    // doubling them. A null user list leaves the grid empty.
                    mWin1Been.clear();
                    if (bean.getData().getListUser() != null) {
                        mWin1Been.addAll(bean.getData().getListUser());
                    }
                    mWin1Adapter.notifyDataSetChanged();
                } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int statusCode, String message) {
                if (isFinishing()) {
                    return;
                }
                // Only the error body is shown; this code sets no retry of its own.
                showErrorBody();
            }
        });
    }
}
