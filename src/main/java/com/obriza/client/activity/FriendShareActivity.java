/*
 * Loads the signed-in user's profile once, turns its list of poster backgrounds into banner pages
 * that each carry the recommend-code image and invite code, and saves the page in view as a
 * picture. The request result fills mDataBean and mShareBeen, builds mShareAdapter and hands it to
 * the banner. The page listener keeps mPosition current, and the save button reads the adapter and
 * mPosition together to pick the view to draw. Until a load succeeds the adapter is null, so
 * saving only shows a toast.
 */
package com.obriza.client.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.adapter.FriendShareAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.FriendShareBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.ShareUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 好友分享推荐
 * Invite posters: one banner page per poster background (codeImg), each with the recommend-code
 * image and the invite code; 保存图片 saves the page in view. The data is the user's own profile
 * (app/personCenter/myInfo, the request both launchers make), read as FriendShareBean.
 */
public class FriendShareActivity extends BaseActivity {

    private Banner mBanner;
    private FriendShareAdapter mShareAdapter;
    /**
     * Poster background list shared with the adapter. It is cleared and refilled on each success,
     * so a null codeImg leaves zero pages rather than a stale set.
     */
    private List<String> mShareBeen = new ArrayList<>();
    /**
     * Null until the first successful load; initData reads it so that no new request is made once
     * data is in.
     */
    private FriendShareBean.DataBean mDataBean;

    /**
     * 当前海报位置
     */
    private int mPosition = 0;

    @Override
    protected int initLayout() {
        return R.layout.activity_friend_share;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseMain("好友分享");
        mBanner = findViewById(R.id.banner);
        mBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // With looping off, the selected position is the real page index, so it indexes
                // straight into the adapter's recorded views. It stays 0 until the user swipes,
                // which matches the first page.
                mPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        //保存图片
        findViewById(R.id.tv_share_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A page is recorded once it has been laid out; before that there is nothing to save.
                if (mShareAdapter == null || mShareAdapter.getItemViews().size() <= mPosition) {
                    showToast("暂无分享海报");
                    return;
                }
                View view = mShareAdapter.getItemViews().get(mPosition);
                // The bitmap takes the page view's current size in ARGB_8888, and draw renders the
                // whole page into it, so the saved image is what the page shows.
                Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(bitmap));
                ShareUtils.downFile(mContext, bitmap);
                showSuccess("已保存至相册");
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        if (mDataBean == null) {
            initShareData();
        }
    }

    /**
     * 获取分享海报
     */
    private void initShareData() {
        String url = Constant.URL + "app/personCenter/myInfo";
        Map<String, String> params = new HashMap<>();
        OkDroid.getInstance().post().url(url).jsonParams(params).tag(this).enqueue(new GsonResHandler<FriendShareBean>() {
            @Override
            public void onSuccess(int statusCode, FriendShareBean bean) {
                // The response can arrive after the screen has started closing; returning here
                // keeps the callback away from views that are being torn down.
                if (isFinishing()) {
                    return;
                }
                if (bean.getCode() == 200 && bean.getData() != null) {
                    showSuccessBody();
                    mDataBean = bean.getData();
                    mShareBeen.clear();
                    if (mDataBean.getCodeImg() != null) {
                        mShareBeen.addAll(mDataBean.getCodeImg());
                    }
                    mShareAdapter = new FriendShareAdapter(mShareBeen);
                    mShareAdapter.setDataS(mDataBean.getRecommendCodeImg(), mDataBean.getRecommendCode());
                    // No endless loop: the adapter records one view per real page position.
                    mBanner.isAutoLoop(false);
                    mBanner.setAdapter(mShareAdapter, false);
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
                showErrorBody();
            }
        });
    }
}
