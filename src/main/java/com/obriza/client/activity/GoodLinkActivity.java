/*
 * Shows one item's logo, name and price from the starting intent's extras, then requests the
 * item's link data from the server and keeps it in mDataBean. initView fills the views and shows
 * the loading state. initData starts the request, and the response code decides whether the
 * success, login or error state is shown. A tap on tv_good_done opens the stored URLs with
 * ACTION_VIEW intents.
 */
package com.obriza.client.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.GoodLinkBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class GoodLinkActivity extends BaseActivity {

    @BindView(R.id.iv_good_logo)
    ImageView      mIvGoodLogo;
    @BindView(R.id.tv_good_name)
    TextView       mTvGoodName;
    @BindView(R.id.tv_good_yous)
    TextView       mTvGoodYous;

    private GoodLinkBean.DataBean mDataBean;

    @Override
    protected int initLayout() {
        return R.layout.activity_good_link;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The loading state stays until the request callback switches to the success, login or
        // error state.
        showLoadingBody();
        setBaseMain("");
        /* 初始化数据 */
        GlideUtils.loadWithDefult(getIntent().getStringExtra("logo"), mIvGoodLogo);
        mTvGoodName.setText(getIntent().getStringExtra("name"));
        // Prefixes the yous extra with the yuan sign; for example "12.5" becomes "￥12.5", and a
        // missing extra becomes "￥null".
        mTvGoodYous.setText(String.format("%s%s", "￥", getIntent().getStringExtra("yous")));
    }

    /**
     * The request runs only while no link data is held, so calling initData again after a success
     * does not fetch again.
     */
    @Override
    protected void initData() {
        super.initData();
        /* 获取链接 */
        if (mDataBean == null) initGoodLinkData();
    }

    /* 获取链接 */
    private void initGoodLinkData() {
        String url = Constant.URL + "app/byn/itemPromote";

        // Both values come from the intent extras id and type and are sent as a JSON body.
        Map<String, String> params = new HashMap<>();
        params.put("itemId", getIntent().getStringExtra("id"));
        params.put("itemType", getIntent().getStringExtra("type"));

        OkDroid.getInstance().post().url(url).jsonParams(params).tag(this).enqueue(new GsonResHandler<GoodLinkBean>() {
            @Override
            public void onSuccess(int statusCode, GoodLinkBean bean) {
                // The callback can arrive after the activity has started finishing; returning
                // early leaves its views untouched.
                if (isFinishing()) return;

                // Success needs both code 200 and a data object; codes 501 and 508 show the login
                // state, and any other code, or 200 with no data, shows the error state.
                if (bean.getCode() == 200 && bean.getData() != null) {
                    showSuccessBody();
                    GoodLinkBean.DataBean dataBean = bean.getData();
                    mDataBean = dataBean;
                } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int statusCode, String message) {
                if (isFinishing()) return;

                showErrorBody();
            }
        });
    }

    @OnClick({R.id.tv_good_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_good_done:
                // Each non-empty URL starts its own ACTION_VIEW intent, in the order clickURL,
                // item_url, url, so one tap can start up to three activities.
                if (!StringUtils.isNull(mDataBean.getClickURL())) startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mDataBean.getClickURL())));
                if (!StringUtils.isNull(mDataBean.getItem_url())) startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mDataBean.getItem_url())));
                if (!StringUtils.isNull(mDataBean.getUrl())) startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mDataBean.getUrl())));
                break;
        }
    }
}
