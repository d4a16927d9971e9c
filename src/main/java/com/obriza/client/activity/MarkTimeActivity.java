/*
 * Shows the market's opening hours and a button that leads into the market. initView shows the
 * loading state, sets the title and renders a bundled HTML asset into the text view. initData then
 * posts the saved appToken to the market-time endpoint unless a response is already cached in
 * mDataBean. A successful response fills in the time range and enables the button only while the
 * market is open. A click on the button opens MainActivity if a stored flag allows it.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.MarkTimeBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.builder.PostBuilder;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.SPUtils;
import com.zzhoujay.richtext.RichText;

import java.util.HashMap;
import java.util.Map;

public class MarkTimeActivity extends BaseActivity {

    @BindView(R.id.tv_mark_time)
    TextView mTvMarkTime;
    @BindView(R.id.tv_mark_text)
    TextView mTvMarkText;
    @BindView(R.id.tv_mark_mark)
    TextView mTvMarkMark;

    /**
     * Holds the last successful response. While it is non-null, initData skips the request.
     */
    private MarkTimeBean.DataBean mDataBean;

    @Override
    protected int initLayout() {
        return R.layout.activity_mark_time;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseMain("集市");
        String assetsText = CommonUtils.getFromAsset(mContext, "mark_zh.html");
        // The asset text is rendered as HTML rather than plain text, so tags in mark_zh.html
        // become formatting.
        RichText.fromHtml(assetsText).into(mTvMarkText);
    }

    @Override
    protected void initData() {
        super.initData();
        // Only a successful load sets mDataBean, so later initData calls do not fetch again. A
        // failed load leaves it null, and the next call retries.
        if (mDataBean == null) {
            initMarkTimeData();
        }
    }

    @OnClick(R.id.tv_mark_mark)
    public void onViewClicked(View view) {
        // The mine_pass preference must also equal 1. Otherwise the click does nothing and gives
        // no feedback.
        if (view.getId() == R.id.tv_mark_mark
                && SPUtils.getInt(mContext, "mine_pass") == 1) {
            // Opens MainActivity with the extra "id" set to 1.
            ActivityUtils.launchActivity(mContext, MainActivity.class, "id", 1);
        }
    }

    protected void initMarkTimeData() {
        String url = Constant.URL + "/Market/getMarketTime";
        Map<String, String> params = new HashMap<>();
        // A missing token is sent as an empty string rather than left out.
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        OkDroid.getInstance().post()
                .url(url)
                .params(params)
                .tag(this)
                .enqueue(new GsonResHandler<MarkTimeBean>() {
                    @Override
                    public void onSuccess(int statusCode, MarkTimeBean bean) {
                        // A response may arrive after the user has left the screen. A finishing
                        // activity ignores it, so no views are touched.
                        if (MarkTimeActivity.this == null
                                || MarkTimeActivity.this.isFinishing()) {
                            return;
                        }
                        // This endpoint reports success with code 1, not the 200 used by the
                        // notification requests. A missing data object is treated as an error.
                        if (bean.getCode() == 1
                                && bean.getData() != null) {
                            showSuccessBody();
                            MarkTimeBean.DataBean dataBean = bean.getData();
                            mDataBean = dataBean;
                            // Joins the two times with a hyphen. For example, an open time of
                            // "09:00" and a close time of "18:00" give "09:00-18:00".
                            String markTime = String.format("%s-%s", dataBean.getMarket_open_time(),
                                    dataBean.getMarket_close_time());
                            mTvMarkTime.setText(markTime);
                            // A disabled view does not deliver clicks, so onViewClicked never runs
                            // for this button while the market is closed.
                            mTvMarkMark.setEnabled(dataBean.isMarket_is_open());
                            mTvMarkMark.setText(dataBean.isMarket_is_open() ? "去集市" : "等待开市");
                        } else {
                            showErrorBody();
                            showError(bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String msg) {
                        if (MarkTimeActivity.this == null
                                || MarkTimeActivity.this.isFinishing()) {
                            return;
                        }
                        // HTTP 401 switches to the login state. Any other failure shows the
                        // generic error state.
                        if (statusCode == 401) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }
                });
    }
}
