/*
 * Shows one goods item's draw page: it loads the item's details from the newdone/index endpoint
 * and lets the user start a draw through newdone/swing. The detail load fills the name, the
 * remaining count and an HTML description, and stores the data in mDataBean. The draw button reads
 * that field to choose between opening GoodSkusDialog and sending the draw request. A successful
 * draw starts the animations, then after a delay reloads the details and shows the result in
 * GoodNewsDialog. Every network callback and the delayed task return early once the activity is
 * finishing.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.GoodInfoBean;
import com.obriza.client.bean.GoodNewsBean;
import com.obriza.client.dialog.GoodNewsDialog;
import com.obriza.client.dialog.GoodSkusDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.builder.GetBuilder;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.AnimHelper;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.ScreenUtils;
import com.zzhoujay.richtext.RichText;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodNewsActivity extends BaseActivity {

    /**
     * Two rows whose children are all animated when a draw succeeds; both rows are walked using
     * the first row's child count.
     */
    @BindView(R.id.ll_news_dan0)
    LinearLayout mLlNewsDan0;
    @BindView(R.id.ll_news_dan1)
    LinearLayout mLlNewsDan1;
    @BindView(R.id.tv_news_name)
    TextView mTvNewsName;
    @BindView(R.id.tv_news_nums)
    TextView mTvNewsNums;
    @BindView(R.id.tv_news_text)
    TextView mTvNewsText;
    /**
     * Gets one animation once details load and another on a successful draw; its margins are
     * scaled from the screen width in initListener.
     */
    @BindView(R.id.iv_news_play)
    ImageView mIvNewsPlay;

    @Override
    protected int initLayout() {
        return R.layout.activity_good_news;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The loading body stays until the detail request resolves into the success, login or
        // error body.
        showLoadingBody();
        setBaseMain("扭蛋详情");
        initListener();
    }

    private void initListener() {
        // Places the name text and play image at fixed fractions of the screen width over a
        // 750-unit reference; for a 1080 px wide screen the name's top margin is 1080*356/750 =
        // 512, the fraction dropped by integer division. The casts require both views to sit
        // directly in a FrameLayout.
        FrameLayout.LayoutParams nameParams = (FrameLayout.LayoutParams) mTvNewsName.getLayoutParams();
        nameParams.topMargin = ScreenUtils.getScreenWidth(mContext) * 356 / 750;
        mTvNewsName.setLayoutParams(nameParams);

        FrameLayout.LayoutParams playParams = (FrameLayout.LayoutParams) mIvNewsPlay.getLayoutParams();
        // Same scaling: on a 1080 px screen the top margin is 1391 and the right margin 253.
        playParams.topMargin = ScreenUtils.getScreenWidth(mContext) * 966 / 750;
        playParams.rightMargin = ScreenUtils.getScreenWidth(mContext) * 176 / 750;
        mIvNewsPlay.setLayoutParams(playParams);
    }

    @Override
    protected void initData() {
        super.initData();

        initGoodNewsData();
    }

    /**
     * Requests details for the goods id passed in the intent extra "id", sending the saved
     * appToken, or an empty string when none is saved; tag(this) marks the request with this
     * activity.
     */
    private void initGoodNewsData() {
        String url = Constant.URL + "newdone/index";
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("goods_id", getIntent().getStringExtra("id"));
        OkDroid.getInstance().get()//
                .url(url)//
                .params(params)//
                .tag(this)//
                .enqueue(new GsonResHandler<GoodInfoBean>() {
                    @Override
                    public void onSuccess(int code, GoodInfoBean bean) {
                        // The response arrives asynchronously, so UI work is skipped if the
                        // activity is already closing.
                        if (isFinishing()) return;
                        // A 200 code with non-null data is the only case that fills the page; 501
                        // or 508 switches to the login body, and any other code or a failed
                        // request shows the error body.
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            showSuccessBody();
                            final GoodInfoBean.DataBean data = bean.getData();
                            // Stored for the draw button, which checks the remaining count from
                            // it.
                            mDataBean = data;
                            AnimHelper.doNewsPlay0(mIvNewsPlay);
                            mTvNewsName.setText(data.getGoods_name());
                            mTvNewsNums.setText("我的扭蛋次数：" + data.getSwing_time() + "次");
                            // The description arrives as HTML and is rendered into the text view
                            // through RichText.
                            RichText.fromHtml(data.getGoods_desc()).into(mTvNewsText);
                        } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int code, String error) {
                        if (isFinishing()) return;
                        showErrorBody();
                    }
                });
    }

    /**
     * Null until the first successful detail load; while it is null, the draw button sends the
     * draw request directly.
     */
    private GoodInfoBean.DataBean mDataBean;

    @OnClick({R.id.iv_news_rule, R.id.iv_news_mine, R.id.iv_news_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_news_rule://规则
                // Opens the rules image in WebViewActivity, passed through the web_url extra.
                ActivityUtils.launchActivity(mContext, WebViewActivity.class,
                        "web_url", "https://assets.example/general/ndgz.png");
                break;
            case R.id.iv_news_mine://我的
                // Writes 0 to the boxs_tabs preference before opening DinsListActivity with id 2.
                SPUtils.saveInt(mContext, "boxs_tabs", 0);
                ActivityUtils.launchActivity(mContext, DinsListActivity.class, "id", 2);
                break;
            case R.id.iv_news_done://扭蛋
                // A loaded count of exactly zero opens GoodSkusDialog built from the details
                // instead of drawing; any other count, or no details yet, sends the draw request.
                if (mDataBean != null && mDataBean.getSwing_time() == 0) {
                    GoodSkusDialog dialog = new GoodSkusDialog(mContext);
                    dialog.build(mDataBean).show();
                } else {
                    chouGoodNewsData();
                }
                break;
        }
    }

    /**
     * Sends the draw request with the same token and goods id as the detail load. Unlike the
     * detail load, its results go through showLogin and showError rather than swapping the page
     * body, so the loaded details stay on screen.
     */
    private void chouGoodNewsData() {
        String url = Constant.URL + "newdone/swing";
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("goods_id", getIntent().getStringExtra("id"));
        OkDroid.getInstance().get()//
                .url(url)//
                .params(params)//
                .tag(this)//
                .enqueue(new GsonResHandler<GoodNewsBean>() {
                    @Override
                    public void onSuccess(int code, GoodNewsBean bean) {
                        if (isFinishing()) return;
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            hintLoading();
                            final List<GoodNewsBean.DataBean> listBeen = bean.getData();
                            // Starts the play animation and one animation per child in both rows
                            // at the same moment; because the loop uses mLlNewsDan0's child count
                            // for both rows, mLlNewsDan1 needs at least that many children.
                            AnimHelper.doNewsPlay1(mIvNewsPlay);
                            for (int i = 0; i < mLlNewsDan0.getChildCount(); i++) {
                                AnimHelper.doNewsDans(mLlNewsDan0.getChildAt(i));
                                AnimHelper.doNewsDans(mLlNewsDan1.getChildAt(i));
                            }
                            // The result waits 5000 ms so the animations run first. initData then
                            // reloads the details, which refreshes the shown count and mDataBean,
                            // and the first entry of the returned list is shown in GoodNewsDialog.
                            CommonUtils.getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Checked again because the activity may close during the
                                    // five-second delay.
                                    if (isFinishing()) return;
                                    initData();
                                    GoodNewsDialog dialog = new GoodNewsDialog(mContext);
                                    dialog.build(listBeen.get(0)).show();
                                }
                            }, 5000);
                        } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                            showLogin();
                        } else {
                            // The server's msg goes to showError here; a failed request passes the
                            // transport error text instead.
                            showError(bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int code, String error) {
                        if (isFinishing()) return;
                        showError(error);
                    }
                });
    }

}
