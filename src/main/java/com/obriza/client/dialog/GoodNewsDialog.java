/*
 * Nothing is drawn from the bean when build runs. The good stays hidden until the open button is
 * pressed, and pressing it before build does nothing. Of the other two buttons, one simply closes
 * the dialog. The other records a tab value and opens DinsListActivity before closing.
 */
package com.obriza.client.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.activity.DinsListActivity;
import com.obriza.client.bean.GoodNewsBean;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.AnimHelper;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.SPUtils;

/**
 * Reveal dialog: pressing open spins the sun image, shows the good's image and name and swaps the
 * open button for the done row.
 */
public class GoodNewsDialog extends CenterDialog {

    @BindView(R.id.iv_news_suns)
    ImageView mIvNewsSuns;
    @BindView(R.id.iv_news_logo)
    ImageView mIvNewsLogo;
    @BindView(R.id.tv_news_name)
    TextView mTvNewsName;
    @BindView(R.id.tv_news_open)
    TextView mTvNewsOpen;
    @BindView(R.id.ll_news_done)
    LinearLayout mLlNewsDone;

    /**
     * Null until build runs. While it is null, the open button has no effect.
     */
    private GoodNewsBean.DataBean mDataBean;

    public GoodNewsDialog(Context context) {
        super(context);
    }

    public GoodNewsDialog build(GoodNewsBean.DataBean databean) {
        this.mDataBean = databean;
        return this;
    }

    @Override
    protected void initView(View view) {

    }

    @OnClick({R.id.tv_news_open, R.id.tv_news_none, R.id.tv_news_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_news_open:
                // Without a bean, the open button stays visible and nothing on screen changes.
                if (mDataBean != null) {
                    //播放旋转动画
                    AnimHelper.doNewsSuns(mIvNewsSuns);
                    GlideUtils.loadWithDefult(mDataBean.getImage(), mIvNewsLogo);
                    mTvNewsName.setText(mDataBean.getSku_name());
                    mTvNewsName.setVisibility(View.VISIBLE);
                    // Hiding the open button means the reveal cannot be started again while this
                    // dialog is showing.
                    mTvNewsOpen.setVisibility(View.GONE);
                    mLlNewsDone.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_news_done:
                dismiss();
                break;
            case R.id.tv_news_none:
                // Writes 0 under "boxs_tabs", where GoodFansDialog writes 1, and then opens
                // DinsListActivity with "id" set to 2.
                SPUtils.saveInt(mContext, "boxs_tabs", 0);
                ActivityUtils.launchActivity(mContext, DinsListActivity.class, "id", 2);
                dismiss();
                break;
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_good_news;
    }

}
