/*
 * Shows a full-screen result dialog for a QianPaysBean.DataBean that the user cannot cancel. build
 * hides every result panel and the close button, then plays a GIF chosen by the good type. Four
 * seconds later it swaps the GIF for one panel, picked from isWin, goodType, averageType and
 * isDiamonds. Until that swap, onViewClicked ignores taps because the GIF view is still visible.
 * After it, the close button dismisses the dialog, and a tap on any panel opens MainActivity or
 * DinsChouActivity, finishes the host activity and dismisses.
 */
package com.obriza.client.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.activity.DinsChouActivity;
import com.obriza.client.activity.MainActivity;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.bean.QianPaysBean;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.GlideUtils;

public class QianSuccDialog extends CenterDialog {
    @BindView(R.id.iv_qian_gifs)
    ImageView mIvQianGifs;
    @BindView(R.id.tv_qian_pin0)
    TextView mTvQianPin0;
    @BindView(R.id.tv_qian_pin1)
    TextView mTvQianPin1;
    @BindView(R.id.tv_qian_yuan)
    TextView mTvQianYuan;
    @BindView(R.id.tv_qian_non0)
    TextView mTvQianNon0;
    @BindView(R.id.tv_qian_non1)
    TextView mTvQianNon1;
    /**
     * Holds the bean so the delayed runnable and onViewClicked read the same data that build
     * received; it stays null until build is called.
     */
    private QianPaysBean.DataBean mDataBean;


    public QianSuccDialog(Context context) {
        super(context);
    }

    /**
     * Returns this so callers can chain setListener and show on the same instance; the bean must
     * not be null, since its good type is read at once.
     */
    public QianSuccDialog build(QianPaysBean.DataBean dataBean) {
        Window window = getWindow();   // 此处可以获取dialog的Window
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();  // 获取屏幕尺寸
        // Multiplying by 1.0 keeps the full size, so a 1080 x 2340 screen gives a 1080 x 2340
        // window and the dialog covers the whole display.
        attributes.width = (int) (metrics.widthPixels * 1.0);       // 设置dialog宽度
        attributes.height = (int) (metrics.heightPixels * 1.0);     // 设置dialog高度
        window.setAttributes(attributes);                     // 设置生效
        // With back and outside taps disabled, the close button and the panels are the only ways
        // out, and both stay blocked until the delayed swap.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        mDataBean = dataBean;
        // All panels start hidden so that only the one chosen after the delay becomes visible;
        // hiding the close button too keeps the user from leaving during the animation.
        findViewById(R.id.ll_qian_pint).setVisibility(View.GONE);
        findViewById(R.id.ll_qian_juns).setVisibility(View.GONE);
        findViewById(R.id.ll_qian_yuan).setVisibility(View.GONE);
        findViewById(R.id.ll_qian_none).setVisibility(View.GONE);
        findViewById(R.id.iv_base_miss).setVisibility(View.GONE);
        // Only types "1" and "4" get a GIF; any other type leaves the image view as the layout
        // defines it, and the dialog still waits out the delay.
        switch (mDataBean.getGoodType()) {
            case "1":
                GlideUtils.loadWithDefult(R.drawable.gif_qian_type1, mIvQianGifs);
                break;
            case "4":
                GlideUtils.loadWithDefult(R.drawable.gif_qian_type4, mIvQianGifs);
                break;
        }
        // after the animation has played, show the result panel for the good type
        CommonUtils.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Hiding the GIF here is what unlocks onViewClicked, because its guard checks this
                // view's visibility.
                mIvQianGifs.setVisibility(View.GONE);
                findViewById(R.id.iv_base_miss).setVisibility(View.VISIBLE);
                // A win with type "1" fills the pint panel with amount and discount. Type "4"
                // shows the yuan panel only when averageType is 2 and isDiamonds is 1, and
                // otherwise shows the juns panel. Any other type shows no panel, which leaves only
                // the close button.
                if (dataBean.getIsWin() == 1) {
                    switch (mDataBean.getGoodType()) {
                        case "1":
                            findViewById(R.id.ll_qian_pint).startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.qian_dialog_in));
                            findViewById(R.id.ll_qian_pint).setVisibility(View.VISIBLE);
                            mTvQianPin0.setText(dataBean.getAmount());
                            mTvQianPin1.setText(dataBean.getDiscountAmount());
                            break;
                        case "4":
                            if (dataBean.getAverageType() == 1) {
                                findViewById(R.id.ll_qian_juns).startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.qian_dialog_in));
                                findViewById(R.id.ll_qian_juns).setVisibility(View.VISIBLE);
                            } else if (dataBean.getAverageType() == 2) {
                                if (dataBean.getIsDiamonds() == 1) {
                                    findViewById(R.id.ll_qian_yuan).startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.qian_dialog_in));
                                    findViewById(R.id.ll_qian_yuan).setVisibility(View.VISIBLE);
                                    mTvQianYuan.setText(dataBean.getDiamondsAmount());
                                } else {
                                    findViewById(R.id.ll_qian_juns).startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.qian_dialog_in));
                                    findViewById(R.id.ll_qian_juns).setVisibility(View.VISIBLE);
                                }
                            } else {
                                findViewById(R.id.ll_qian_juns).startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.qian_dialog_in));
                                findViewById(R.id.ll_qian_juns).setVisibility(View.VISIBLE);
                            }
                            break;
                    }
                } else {
                    // A loss always shows the none panel and only changes its background and texts
                    // per type. For example, type "4" with averageType 1 and isDiamonds 0 picks
                    // ic_qian_juns3, puts the discount amount in mTvQianNon0 and hides
                    // mTvQianNon1. Any other type keeps the layout's background and texts.
                    findViewById(R.id.ll_qian_none).startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.qian_dialog_in));
                    findViewById(R.id.ll_qian_none).setVisibility(View.VISIBLE);
                    switch (mDataBean.getGoodType()) {
                        case "1":
                            findViewById(R.id.ll_qian_none).setBackgroundResource(R.drawable.ic_qian_pint2);
                            mTvQianNon0.setText(dataBean.getDiscountAmount());
                            mTvQianNon1.setText(dataBean.getDiamondsAmount());
                            break;
                        case "4":
                            if (dataBean.getAverageType() == 1) {
                                if (dataBean.getIsDiamonds() == 1) {
                                    findViewById(R.id.ll_qian_none).setBackgroundResource(R.drawable.ic_qian_juns2);
                                    mTvQianNon0.setText(dataBean.getDiscountAmount());
                                    mTvQianNon1.setText(dataBean.getDiamondsAmount());
                                } else {
                                    findViewById(R.id.ll_qian_none).setBackgroundResource(R.drawable.ic_qian_juns3);
                                    mTvQianNon0.setText(dataBean.getDiscountAmount());
                                    mTvQianNon1.setVisibility(View.GONE);
                                }
                            } else if (dataBean.getAverageType() == 2) {
                                findViewById(R.id.ll_qian_none).setBackgroundResource(R.drawable.ic_qian_yuan2);
                                mTvQianNon0.setText(dataBean.getCashAmount());
                                mTvQianNon1.setVisibility(View.GONE);
                            } else {
                                findViewById(R.id.ll_qian_none).setBackgroundResource(R.drawable.ic_qian_juns3);
                                mTvQianNon0.setText(dataBean.getDiscountAmount());
                                mTvQianNon1.setVisibility(View.GONE);
                            }
                            break;
                    }

                }
            }
        }, 4000L);
        return this;
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_qian_succ;
    }

    @Override
    protected void initView(View view) {

    }

    @OnClick({R.id.iv_base_miss, R.id.ll_qian_pint, R.id.ll_qian_juns, R.id.ll_qian_yuan, R.id.ll_qian_none})
    public void onViewClicked(View view) {
        // Taps during the animation are dropped; only the delayed runnable hides the GIF.
        if (mIvQianGifs.getVisibility() == View.VISIBLE) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_base_miss:
                dismiss();
                break;
            case R.id.ll_qian_pint:
            case R.id.ll_qian_juns:
            case R.id.ll_qian_yuan:
            case R.id.ll_qian_none:
                // Type "1" and a lost type "4" go to MainActivity with id 1, while a won type "4"
                // goes to DinsChouActivity with the order id. Other types launch nothing but still
                // finish and dismiss.
                switch (mDataBean.getGoodType()) {
                    case "1":
                        ActivityUtils.launchActivity(mContext, MainActivity.class, "id", 1);
                        break;
                    case "4":
                        if (mDataBean.getIsWin() == 1) {
                            ActivityUtils.launchActivity(mContext, DinsChouActivity.class,
                                    "id", mDataBean.getOrderId());
                        } else {
                            ActivityUtils.launchActivity(mContext, MainActivity.class, "id", 1);
                        }
                        break;
                }
                ((BaseActivity) mContext).finish();
                dismiss();
                break;
        }
    }

    /**
     * Stores the listener and returns this so the call can be chained after build.
     */
    public QianSuccDialog setListener(OnItemListener mListener) {
        this.mListener = mListener;
        return this;
    }

    private OnItemListener mListener;

    public interface OnItemListener {
        void onItem(int position);
    }
}
