/*
 * Dialog that sends a feed request for a count of calves paid in milk bags. build reads the
 * per-calf milk price and the balance from a HomeInfoBean.DataBean, shows them, and links the
 * count field to the cost field. A click on the feed button checks the count and posts it to the
 * feedCowBaby endpoint. The server reply decides the outcome: success closes the dialog and
 * notifies mListener, an error is shown, an error_code of 1 opens MainActivity, and HTTP 401
 * brings up the login prompt.
 */
package com.obriza.client.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.activity.MainActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.HomeBaseBean;
import com.obriza.client.bean.HomeInfoBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.AnimHelper;
import com.obriza.client.utils.BigDecimalUtils;
import com.obriza.client.utils.KeyboardTool;
import com.obriza.client.utils.MoneyValueFilter;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * 喂养牛宝宝
 */
public class FeedBabyDialog extends BaseDialog {

    @BindView(R.id.tv_feed_coin)
    TextView mTvFeedCoin;
    @BindView(R.id.tv_feed_nums)
    TextView mTvFeedNums;
    @BindView(R.id.et_feed_coin)
    ClearEditText mEtFeedCoin;
    @BindView(R.id.et_feed_nums)
    ClearEditText mEtFeedNums;

    /**
     * Data passed to build; only its milk price and its balance are read.
     */
    private HomeInfoBean.DataBean mDataBean;

    public FeedBabyDialog(Context context) {
        super(context);
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_feed_baby;
    }

    @Override
    protected void initView(View view) {
        mEtFeedCoin.setClearIconDismiss(true);
        mEtFeedNums.setClearIconDismiss(true);
        // Both inputs get the same MoneyValueFilter set with 0 digits, so the typed count and the
        // computed cost follow one rule.
        mEtFeedCoin.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(0)});
        mEtFeedNums.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(0)});
    }

    public FeedBabyDialog build(HomeInfoBean.DataBean dataBean) {
        this.mDataBean = dataBean;
        // feed_coin is the milk per calf and buy_num is the current balance; both stay strings
        // exactly as the server sent them.
        String feed_coin = mDataBean.getBreast_milk_num();
        String buy_num = mDataBean.getBuy_num();
        mTvFeedCoin.setText(String.format("%s%s", feed_coin, "袋母乳奶喂养1头牛宝宝。"));
        mTvFeedNums.setText(String.format("%s%s%s", "母乳奶余额：", buy_num, "袋"));
        // 动态设置文本改变事件监听器
        mEtFeedNums.setTextChangedListener(new ClearEditText.OnTextChangeListener() {
            @Override
            public void onChanged(String value) {
                if (StringUtils.isZero(value) || StringUtils.isZero(feed_coin)) {
                    mEtFeedCoin.setValue("");
                } else {
                    mEtFeedCoin.setValue(BigDecimalUtils.mul(value, feed_coin, 0));
                }
            }
        });
        // The default count of 1 is set after the listener is attached, so any change notification
        // it fires already reaches the cost calculation.
        mEtFeedNums.setValue("1");
        return this;
    }


    @OnClick({R.id.tv_feed_baby, R.id.iv_home_back, R.id.root_view})
    public void onViewClicked(View view) {
        // 隐藏键盘操作
        KeyboardTool.getInstance(mContext).hideKeyboard(mEtFeedNums);
        switch (view.getId()) {
            case R.id.iv_home_back: // 关闭弹窗
                dismiss();
                break;
            case R.id.tv_feed_baby: // 喂养牛宝宝
                // A missing count shakes the field and shows a prompt, and no request is sent.
                if (StringUtils.isNull(mEtFeedNums.getValue())) {
                    AnimHelper.doMoveHorizontal(mEtFeedNums, 10, 500);
                    showToast("请输入牛宝宝数量");
                    return;
                }
                initFeedBabyData();
                break;
            case R.id.root_view: // 点击空白区域
                // The root view does nothing beyond the keyboard hiding above, so a tap on it
                // consumes the touch without closing the dialog.
                break;
        }
    }

    /**
     * 喂养牛宝宝
     */
    private void initFeedBabyData() {
        // Posts the token saved under "appToken" and the typed count. The request is tagged with
        // this dialog, and the loading indicator shows until a handler reacts.
        String url = Constant.URL + "/user/feedCowBaby";
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString(mContext, "appToken", ""));
        map.put("num", mEtFeedNums.getValue());
        showLoading(mContext.getResources().getString(R.string.is_loading));
        OkDroid.getInstance()
                .post()
                .url(url)
                .params(map)
                .tag(this)
                .enqueue(new GsonResHandler<HomeBaseBean>() {
                    @Override
                    public void onSuccess(int code, HomeBaseBean response) {
                        // A reply is ignored once the dialog is no longer showing, so a late
                        // answer after the user closed it changes nothing.
                        if (FeedBabyDialog.this != null && FeedBabyDialog.this.isShowing()) {
                            // Code 1 means the call was handled. Inside that case, a null data
                            // field is the success path, while a data object carries an error. An
                            // error_code of 1 additionally opens MainActivity with id 1.
                            if (response.getCode() == 1) {
                                dismiss();
                                if (response.getData() == null) {
                                    showSuccess(response.getMsg());
                                    if (mListener != null) {
                                        mListener.onResult(response.getMsg());
                                    }
                                } else {
                                    showError(response.getMsg());
                                    if (response.getData().getError_code() == 1) {
                                        ActivityUtils.launchActivity(mContext, MainActivity.class, "id", 1);
                                    }
                                }
                            } else {
                                showError(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailed(int code, String errorMsg) {
                        if (FeedBabyDialog.this != null && FeedBabyDialog.this.isShowing()) {
                            // HTTP 401 is treated as an expired login; every other failure just
                            // shows its message.
                            if (code == 401) {
                                showLogin();
                            } else {
                                showError(errorMsg);
                            }
                        }
                    }
                });
    }
}
