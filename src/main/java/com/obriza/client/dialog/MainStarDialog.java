/*
 * Shows the counterpart of a market order and submits two star ratings for it. build fills the
 * header views from an order bean and remembers its id. The confirm click posts the id, the stored
 * token and both StarBarView ratings to the setTradescore endpoint. On a response code of 1 the
 * dialog closes and hands the server message to the result listener; any other outcome shows an
 * error, and an HTTP 401 asks for login. build reads the bound views, so they must be bound before
 * it is called.
 */
package com.obriza.client.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.MarkOderInfo;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.BigDecimalUtils;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.RoundImageView;
import com.obriza.client.widget.StarBarView;

import java.util.HashMap;
import java.util.Map;

public class MainStarDialog extends BaseDialog {
    @BindView(R.id.iv_main_head)
    RoundImageView mIvMainHead;
    @BindView(R.id.tv_main_name)
    TextView mTvMainName;
    @BindView(R.id.tv_main_star)
    TextView mTvMainStar;
    @BindView(R.id.tv_main_coin)
    TextView mTvMainCoin;
    @BindView(R.id.sb_main_star0)
    StarBarView mSbMainStar0;
    @BindView(R.id.sb_main_star1)
    StarBarView mSbMainStar1;

    /**
     * Set only by build and read only for the role check there, while mMarkCode carries the order
     * id into the request.
     */
    private MarkOderInfo.DataBean mDataBean;
    private String mMarkCode;

    public MainStarDialog(Context context) {
        super(context);
    }

    /**
     * dataBean must be non-null; its id becomes the order_id sent when the ratings are submitted.
     */
    public MainStarDialog build(MarkOderInfo.DataBean dataBean) {
        mDataBean = dataBean;
        mMarkCode = dataBean.getId();
        // The avatar always comes from getAvatar, whichever role applies, and is resolved against
        // Constant.URL.
        GlideUtils.loadWithDefult(Constant.URL + dataBean.getAvatar(), mIvMainHead);
        // When the role is "buyer" the peer's nickname is shown; any other role, including null,
        // shows the bean's own nickname.
        if (StringUtils.isEqual(mDataBean.getRole(), "buyer")) {
            mTvMainName.setText(dataBean.getPeer_nickname());
        } else {
            mTvMainName.setText(dataBean.getNickname());
        }
        mTvMainStar.setText(String.format("%s%s", "好评率 ", dataBean.getUser_score()));
        // The amount is formatted through BigDecimalUtils.round with scale 2 before display.
        mTvMainCoin.setText(BigDecimalUtils.round(dataBean.getMum(), 2));
        return this;
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_main_star;
    }

    @Override
    protected void initView(View view) {

    }

    @OnClick({R.id.iv_home_back, R.id.tv_main_main})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_home_back:
                dismiss();
                break;
            case R.id.tv_main_main:
                // This path does not dismiss; the dialog closes only in the success branch of the
                // request callback.
                initMainStarData();
                break;
        }
    }

    private void initMainStarData() {
        String absUrl = Constant.URL + "/market/setTradescore";
        Map<String, String> params = new HashMap<>();
        // An empty token is sent when no appToken is saved.
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("order_id", mMarkCode);
        params.put("speed_score", String.valueOf(mSbMainStar0.getStarRating()));
        params.put("attitude_score", String.valueOf(mSbMainStar1.getStarRating()));
        // The loading indicator is shown before the request is queued. The callbacks below replace
        // it with success or error feedback.
        showLoading(mContext.getResources().getString(R.string.is_loading));
        OkDroid.getInstance()
                .post()
                .url(absUrl)
                .params(params)
                .tag(this)
                .enqueue(new GsonResHandler<BaseBean>() {
                    @Override
                    public void onSuccess(int statusCode, BaseBean response) {
                        // The callback does nothing once the dialog is no longer showing, so a
                        // late reply cannot act on a closed dialog.
                        if (MainStarDialog.this == null || !MainStarDialog.this.isShowing()) {
                            return;
                        }
                        // Dismisses before showing success and calling the listener, so the
                        // listener sees the dialog already closed.
                        if (response.getCode() == 1) {
                            dismiss();
                            showSuccess(response.getMsg());
                            if (mListener != null) {
                                mListener.onResult(response.getMsg());
                            }
                        } else {
                            showError(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String error) {
                        if (MainStarDialog.this == null || !MainStarDialog.this.isShowing()) {
                            return;
                        }
                        // A 401 status routes to the login prompt instead of showing the raw error
                        // text.
                        if (statusCode == 401) {
                            showLogin();
                        } else {
                            showError(error);
                        }
                    }
                });
    }
}
