/*
 * Shows one order's shop and item details and a single-column list of its items, lets the user
 * tick items, totals the ticked amounts, and posts a refund request for them. initData starts two
 * independent POST requests keyed by the intent's "id" extra, one filling the header views and one
 * filling the item list; each response sets the success, login or error body on its own, so they
 * may land in either order. Ticking goes through the adapter's click callback, which flips the
 * item's flag and recomputes the total. The done button submits only when at least one item is
 * ticked, and every network callback returns early once the activity is finishing.
 */
package com.obriza.client.activity;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.adapter.DinsTuisAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.DinsTaosBean;
import com.obriza.client.bean.DinsTuisBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.utils.BigDecimalUtils;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.widget.StarBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DinsTuisActivity extends BaseActivity {

    @BindView(R.id.tv_dins_coin)
    TextView mTvDinsCoin;
    @BindView(R.id.tv_dins_tips)
    TextView mTvDinsTips;
    @BindView(R.id.lv_list_tuis)
    RecyclerView mLvListTuis;

    private StaggeredGridLayoutManager mTuisManager;
    private DinsTuisAdapter mTuisAdapter;
    /**
     * Backing list for the adapter; it is only cleared and refilled, never reassigned, so the
     * reference passed to the adapter is the same one the click handler and submit code index.
     */
    private List<DinsTuisBean.DataBean> mTuisBeen = new ArrayList<>();
    /**
     * Set only after a successful item-list response; while it is null, initData requests both
     * endpoints again, so a failed load is retried on the next initData call and a loaded one is
     * not.
     */
    private List<DinsTuisBean.DataBean> mDataBean;

    @Override
    protected int initLayout() {
        return R.layout.activity_dins_tuis;
    }

    /**
     * Starts in the loading body; the network responses later switch it to success, login or
     * error.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

        //显示加载视图
        showLoadingBody();

        //设置标题
        setBaseMain("申请退款");

        //设置列表
        initRecyclerView();

    }

    private void initRecyclerView() {
        // One span with vertical orientation gives a plain single-column list.
        mTuisManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mTuisAdapter = new DinsTuisAdapter(mContext, mTuisBeen);

        //设置布局
        mLvListTuis.setLayoutManager(mTuisManager);
        mLvListTuis.setAdapter(mTuisAdapter);

        //设置分割线
        int space = CommonUtils.dip2px(mContext, 15);
        // 15 dp is converted to device pixels before being used as the item gap.
        SpaceDecoration itemDecoration = new SpaceDecoration(space);
        itemDecoration.setPaddingEdgeSide(false);
        itemDecoration.setPaddingHeaderFooter(false);
        itemDecoration.setPaddingStart(true);
        mLvListTuis.addItemDecoration(itemDecoration);

        //设置点击
        mTuisAdapter.setOnLookClickListener(new DinsTuisAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                // position is used as an index into mTuisBeen, the list the adapter was created
                // with.
                DinsTuisBean.DataBean dataBean = mTuisBeen.get(position);
                switch (view.getId()) {
                    case R.id.cb_dins_xuan:

                        //更改状态
                        dataBean.setSelect(!dataBean.isSelect());
                        // Redraws every row so the checkbox reflects the flipped flag.
                        mTuisAdapter.notifyDataSetChanged();

                        //计算金额
                        String money = "0";
                        // The total is rebuilt from scratch on every tick rather than adjusted,
                        // starting from the string "0" and adding each ticked item's payAmount
                        // through BigDecimalUtils.add; with items paying 12.5 and 7 both ticked,
                        // money goes from "0" to the sum with 12.5, then to that plus 7, and with
                        // nothing ticked it stays "0".
                        for (DinsTuisBean.DataBean bean : mTuisBeen) {
                            if (bean.isSelect()) money = BigDecimalUtils.add(money, bean.getPayAmount());
                        }
                        // The suffix says the figure is indicative and the actual refund amount
                        // governs.
                        mTvDinsCoin.setText(String.format("%s%s", money, "元(以实际退款金额为准)"));
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Both requests are sent only while mDataBean is null, that is, until the item list has
        // loaded successfully once.
        super.initData();

        //先请求数据
        if (mDataBean == null) {

            //请求网络
            initDinsInfoData();
            initDinsNumsData();

        }
    }

    /**
     * Fetches the order detail and fills the header views by id lookup; it does not touch the item
     * list or mDataBean.
     */
    private void initDinsInfoData() {

        //提交信息
        String url = Constant.URL + "app/userset/detail";
        Map<String, String> params = new HashMap<>();
        // The order id comes from the launching intent's "id" extra; both fetches send the same
        // value.
        params.put("id", getIntent().getStringExtra("id"));
        OkDroid.getInstance().post().url(url).jsonParams(params).tag(this).enqueue(new GsonResHandler<DinsTaosBean>() {
            @Override
            public void onSuccess(int requestCode, DinsTaosBean bean) {
                // Responses can arrive after the user leaves, so callbacks stop here rather than
                // touching views of a finishing activity.
                if (isFinishing()) return;

                //判断请求
                if (bean.getCode() == 200 && bean.getData() != null) {
                    // The success body is shown as soon as this response succeeds, whatever the
                    // item-list request's outcome.
                    showSuccessBody();
                    DinsTaosBean.DataBean dataBean = bean.getData();

                    //店铺Logo
                    GlideUtils.loadWithDefult(dataBean.getShopLogo(), ((ImageView) findViewById(R.id.iv_taos_goto)));
                    //店铺名称
                    ((TextView) findViewById(R.id.tv_taos_goto)).setText(dataBean.getShopName());
                    //钻级评分
                    ((StarBarView) findViewById(R.id.sb_taos_zuan)).setStarRating(dataBean.getLevelNumber());
                    //店铺等级
                    GlideUtils.loadWithDefult(dataBean.getLevelImg(), ((ImageView) findViewById(R.id.iv_taos_leve)));
                    //是否钻级商铺
                    findViewById(R.id.iv_taos_zuan).setVisibility(dataBean.getIsDiamonds() == 1 ? View.VISIBLE : View.GONE);
                    //商品LOGO
                    GlideUtils.loadWithDefult(dataBean.getSetCouponsImg(), ((ImageView) findViewById(R.id.iv_taos_logo)));
                    //商品名称
                    ((TextView) findViewById(R.id.tv_taos_name)).setText(dataBean.getSetCouponsName());
                    //商品数量
                    ((TextView) findViewById(R.id.tv_taos_nums)).setText(String.format("%s%s", "×", dataBean.getBuyCount()));
                    //创建时间
                    ((TextView) findViewById(R.id.tv_taos_pays)).setText(dataBean.getCreateTime());
                    //结束时间
                    ((TextView) findViewById(R.id.tv_taos_kais)).setText(dataBean.getEndTime());
                    //支付金额
                    ((TextView) findViewById(R.id.tv_taos_coin)).setText(String.format("%s%s", "￥", dataBean.getPayAmount()));
                    //商品面值
                    ((TextView) findViewById(R.id.tv_taos_yuan)).setText(String.format("%s%s", "￥", dataBean.getSetDenomination()));
                    ((TextView) findViewById(R.id.tv_taos_yuan)).getPaint().setStrikeThruText(true);
                    //商品提示
                    switch (dataBean.getCouponsStatus()) {
                        // Statuses 0 and 5 share the pending-use label; a status outside 0 to 5
                        // leaves the label as the layout set it.
                        case 0:
                        case 5://待使用
                            ((TextView) findViewById(R.id.tv_taos_tips)).setText("待使用");
                            ((TextView) findViewById(R.id.tv_taos_tips)).setTextColor(Color.parseColor("#FF8F1F"));
                            break;
                        case 1://已使用
                            ((TextView) findViewById(R.id.tv_taos_tips)).setText("已使用");
                            ((TextView) findViewById(R.id.tv_taos_tips)).setTextColor(Color.parseColor("#80FF8F1F"));
                            break;
                        case 2://已过期
                            ((TextView) findViewById(R.id.tv_taos_tips)).setText("已过期");
                            ((TextView) findViewById(R.id.tv_taos_tips)).setTextColor(Color.parseColor("#73000000"));
                            break;
                        case 3://已退款
                            ((TextView) findViewById(R.id.tv_taos_tips)).setText("已退款");
                            ((TextView) findViewById(R.id.tv_taos_tips)).setTextColor(Color.parseColor("#73000000"));
                            break;
                        case 4://已评论
                            ((TextView) findViewById(R.id.tv_taos_tips)).setText("已评论");
                            ((TextView) findViewById(R.id.tv_taos_tips)).setTextColor(Color.parseColor("#80FA5151"));
                            break;
                    }

                } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                    // Codes 501 and 508 switch to the login body instead of the generic error
                    // body.
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int requestCode, String error) {
                if (isFinishing()) return;
                showErrorBody();
            }
        });
    }

    /**
     * Fetches the refundable items for the same order id and refills the list.
     */
    private void initDinsNumsData() {

        //提交信息
        String url = Constant.URL + "app/userset/setCouponDetail";
        Map<String, String> params = new HashMap<>();
        params.put("id", getIntent().getStringExtra("id"));
        OkDroid.getInstance().post().url(url).jsonParams(params).tag(this).enqueue(new GsonResHandler<DinsTuisBean>() {
            @Override
            public void onSuccess(int requestCode, DinsTuisBean bean) {
                if (isFinishing()) return;

                //判断请求
                if (bean.getCode() == 200 && bean.getData() != null) {
                    showSuccessBody();

                    //请求成功
                    List<DinsTuisBean.DataBean> dataBean = bean.getData();
                    // Recording the list here is what stops initData from requesting again.
                    mDataBean = dataBean;
                    // Clearing before adding keeps a repeated load from duplicating rows.
                    mTuisBeen.clear();

                    //刷新列表
                    if (dataBean != null) mTuisBeen.addAll(dataBean);
                    mTuisAdapter.notifyDataSetChanged();

                } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int requestCode, String error) {
                if (isFinishing()) return;
                showErrorBody();
            }
        });
    }

    /**
     * Bound to the done button through the view binding, which debounces clicks.
     */
    @OnClick(R.id.tv_dins_done)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dins_done:

                //判断是否选择
                boolean isChecked = false;
                // This check keeps the submitted itemIds string from ever being empty.
                for (DinsTuisBean.DataBean bean : mTuisBeen) {
                    if (bean.isSelect()) isChecked = true;
                }

                if (!isChecked) {
                    showError("请选择退款商品");
                    return;
                }

                //提交申请
                initDinsTuisData();

                break;
        }
    }

    /**
     * Collects the ids of ticked items into a comma-separated string and posts it as itemIds,
     * showing a loading dialog until the response; on success it closes the screen.
     */
    private void initDinsTuisData() {

        //获取数据
        String url = Constant.URL + "app/userset/applyrefund";
        Map<String, String> params = new HashMap<>();
        String ids = "";
        // A comma follows each ticked id unless it is the list's last element, so a trailing comma
        // remains when the last element is not ticked; with ids a, b, c and only a and b ticked,
        // the loop yields "a,b," and the next line trims it to "a,b".
        for (int i = 0; i < mTuisBeen.size(); i++) {
            if (mTuisBeen.get(i).isSelect()) {
                if (i == mTuisBeen.size() - 1) {
                    ids = String.format("%s%s", ids, mTuisBeen.get(i).getId());
                } else {
                    ids = String.format("%s%s%s", ids, mTuisBeen.get(i).getId(), ",");
                }
            }
        }
        params.put("itemIds", ids.endsWith(",") ? ids.substring(0, ids.length() - 1) : ids);
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance().post().url(url).jsonParams(params).tag(this).enqueue(new GsonResHandler<BaseBean>() {
            @Override
            public void onSuccess(int requestCode, BaseBean bean) {
                if (isFinishing()) return;

                //判断请求
                if (bean.getCode() == 200) {
                    hintLoading();
                    showToast("申请成功");
                    finish();
                } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                    showLogin();
                } else {
                    showError(bean.getMsg());
                }
            }

            @Override
            public void onFailed(int requestCode, String error) {
                if (isFinishing()) return;
                showError(error);
            }
        });
    }

}
