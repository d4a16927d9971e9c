/*
 * Follow/unfollow button for a user in a feed item. initData stores the user id, follow state and
 * page flag, then sets the button's visibility, text and background. A click sends the follow
 * request; on a 200 reply the stored state flips and the button is redrawn. The constructor
 * inflates the layout and binds mTvDongGuan and the click handler, so initData must run before any
 * click, since the request uses the mUserId it sets. The request callbacks cast the view's Context
 * to Activity.
 */
package com.obriza.client.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

public class DongGuanView extends FrameLayout {

    /**
     * Used to read colours and SharedPreferences, and cast to Activity in the request callbacks,
     * so this view must be created with an Activity context.
     */
    private Context mContext;
    @BindView(R.id.tv_dong_guan)
    TextView mTvDongGuan;

    /**
     * 关注状态
     *
     */
    private int mIsFollow = 0;
    /**
     * Target of the follow request; stays null until initData runs.
     */
    private String mUserId;
    /**
     * With 0, the button is hidden once the user is followed; any other value keeps it visible as
     * '已关注'.
     */
    private int mIsCenter = 0;
    public OnResultListener mListener;

    public DongGuanView(Context context) {
        this(context, null);
    }

    public DongGuanView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.mContext = context;
        // Inflates the layout into this FrameLayout and binds the annotated field and click method
        // against it, so mTvDongGuan is ready before initData.
        ButterKnife.bind(this, View.inflate(context, R.layout.layout_dong_guan, this));
    }

    public void initView() {

    }

    /**
     * 初始化UI和数据
     *
     * @param userId   用户id
     * @param isSelf   是否是自己的动态，0，非自己的动态，1，自己的动态
     * @param isFollow 是否关注，0，未关注，1，已关注
     * @param isCenter 是否是个人中心页面
     */
    public DongGuanView initData(String userId, int isSelf, int isFollow, int isCenter) {
        this.mUserId = userId;
        this.mIsFollow = isFollow;
        this.mIsCenter = isCenter;
        // Example: isFollow 0 with isSelf 0 shows green '关注' on shape_dong_guan0. isFollow 1 with
        // isSelf 0 and isCenter 1 shows '已关注' on shape_dong_guan2. The user's own posts hide the
        // button in both cases. Values other than 0 and 1 leave the button as it was.
        switch (isFollow) {
            case 0:
                if (isSelf == 1) {
                    mTvDongGuan.setVisibility(GONE);
                } else {
                    mTvDongGuan.setVisibility(VISIBLE);
                    mTvDongGuan.setText("关注");
                    mTvDongGuan.setTextColor(mContext.getResources().getColor(R.color.color_green));
                    mTvDongGuan.setBackgroundResource(R.drawable.shape_dong_guan0);
                }
                break;
            case 1:
                if (isSelf != 1 && isCenter != 0) {
                    mTvDongGuan.setVisibility(VISIBLE);
                    mTvDongGuan.setText("已关注");
                    mTvDongGuan.setTextColor(mContext.getResources().getColor(R.color.color_green));
                    mTvDongGuan.setBackgroundResource(R.drawable.shape_dong_guan2);
                } else {
                    mTvDongGuan.setVisibility(GONE);
                }
                break;
        }
        // Returns this so calls can chain with listener().
        return this;
    }

    @OnClick(R.id.tv_guan_done)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_guan_done:
                // Uses the id saved by initData, not anything taken from the clicked view.
                initDongGuanDate(mUserId);
                break;
        }
    }

    /**
     * 操作动态中的关注数据
     *
     * @param id 用户id
     */
    private void initDongGuanDate(String id) {
        // The same endpoint is called to follow and to unfollow; the reply only signals success,
        // and the new UI state is chosen locally from mIsFollow.
        String url = Constant.URL + "community/follow";
        Map<String, String> params = new HashMap<String, String>();
        // Token read from the SharedPreferences key appToken, or an empty string if absent.
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("id", id);
        OkDroid.getInstance().get()
                .url(url)
                .params(params)
                .tag(this)
                .enqueue(new GsonResHandler<BaseBean>() {
                    @Override
                    public void onSuccess(int statusCode, BaseBean bean) {
                        // Skips UI work when the host Activity is closing, since the reply can
                        // arrive after the screen is gone.
                        if (((Activity) mContext).isFinishing()) {
                            return;
                        }
                        // Example: with mIsFollow 0 and mIsCenter 0, the state becomes 1 and the
                        // button hides; with mIsCenter 1 it shows '已关注' instead. From state 1 it
                        // goes back to 0 and '关注' shows.
                        if (bean.getCode() == 200) {
                            switch (mIsFollow) {
                                case 0:
                                    mIsFollow = 1;
                                    if (mIsCenter == 0) {
                                        mTvDongGuan.setVisibility(GONE);
                                    } else {
                                        mTvDongGuan.setVisibility(VISIBLE);
                                        mTvDongGuan.setText("已关注");
                                        mTvDongGuan.setTextColor(mContext.getResources().getColor(R.color.color_green));
                                        mTvDongGuan.setBackgroundResource(R.drawable.shape_dong_guan2);
                                    }
                                    break;
                                case 1:
                                    mIsFollow = 0;
                                    mTvDongGuan.setVisibility(VISIBLE);
                                    mTvDongGuan.setText("关注");
                                    mTvDongGuan.setTextColor(mContext.getResources().getColor(R.color.color_green));
                                    mTvDongGuan.setBackgroundResource(R.drawable.shape_dong_guan0);
                                    break;
                            }
                        } else {
                            // Any other code leaves mIsFollow unchanged and only shows the
                            // server's message.
                            Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String msg) {
                        if (((Activity) mContext).isFinishing()) {
                            return;
                        }
                    }
                });
    }

    public DongGuanView listener(OnResultListener listener) {
        this.mListener = listener;
        return this;
    }

    /**
     * 列表中取消或关注事件改变UI的回调
     */
    public interface OnResultListener {
        void onResult(int position);
    }

}
