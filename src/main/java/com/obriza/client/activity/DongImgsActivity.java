/*
 * Shows one community post full screen: a swipeable pager of its images, plus the author, topic,
 * time, text and the comment, like and collect counts. initData fetches the post by the intent's
 * "id" extra. A successful response fills the header views and, only while the image list is still
 * empty, the pager. Like and collect taps send an action request and, on success, clear mDataBean
 * and call initData again, so counts and icons come back from the server. mDataBean is the shared
 * state: null means a fetch is needed, and the avatar and name taps need it set before they can
 * open the author's page.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.DongInfoBean;
import com.obriza.client.dialog.DongPinsDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.widget.ClearEditText;
import com.obriza.client.widget.DongGuanView;
import com.obriza.client.widget.MyTextView;
import com.obriza.client.widget.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DongImgsActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_quan_main)
    TextView mTvQuanMain;
    @BindView(R.id.iv_mine_head)
    RoundImageView mIvMineHead;//头像
    @BindView(R.id.tv_mine_name)
    TextView mTvMineName;//昵称
    @BindView(R.id.tv_guan_done)
    DongGuanView mTvGuanDone;//关注
    @BindView(R.id.tv_quan_type)
    TextView mTvQuanType;//话题
    @BindView(R.id.tv_quan_time)
    TextView mTvQuanTime;//时间
    @BindView(R.id.tv_quan_memo)
    MyTextView mTvQuanMemo;//内容
    @BindView(R.id.et_quan_memo)
    ClearEditText mEtQuanMemo;//留言
    @BindView(R.id.iv_quan_ping)
    ImageView mIvQuanPing;//评论
    @BindView(R.id.tv_quan_ping)
    TextView mTvQuanPing;//评论
    @BindView(R.id.iv_quan_zans)
    ImageView mIvQuanZans;//赞
    @BindView(R.id.tv_quan_zans)
    TextView mTvQuanZans;//赞
    @BindView(R.id.iv_quan_shou)
    ImageView mIvQuanShou;//收藏
    @BindView(R.id.tv_quan_shou)
    TextView mTvQuanShou;//收藏
    /**
     * Image URLs shown by the pager. They are filled once, from the first successful response with
     * media, so later refreshes leave the pages as they are.
     */
    private List<String> mImgsBeen = new ArrayList<>();
    /**
     * Last loaded post. It is null until the first success and is reset to null before each
     * refresh, which is what lets initData fetch again.
     */
    private DongInfoBean.DataBean mDataBean;

    @Override
    protected int initLayout() {
        return R.layout.activity_dong_imgs;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The success body is shown before any data arrives; the fetch may later swap it for the
        // login or error body.
        showSuccessBody();
        setBaseGone();
    }

    @Override
    protected void initData() {
        super.initData();
        // A post already held skips the request, so only a null mDataBean triggers a fetch; the
        // like handler nulls it to force one.
        if (mDataBean == null) {
            initDongInfoData();
        }
    }

    private void initDongInfoData() {
        String url = Constant.URL + "community/index";
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        // The post id comes only from the launching intent's "id" extra, and every request in this
        // class reuses it.
        params.put("id", getIntent().getStringExtra("id"));
        OkDroid.getInstance().get().url(url).params(params).tag(this).enqueue(new GsonResHandler<DongInfoBean>() {
            @Override
            public void onSuccess(int statusCode, DongInfoBean dataBean) {
                // Responses can arrive after the user has left, and returning here keeps the views
                // of a finishing activity from being updated.
                if (isFinishing()) {
                    return;
                }
                if (dataBean.getCode() == 200 && dataBean.getData() != null) {
                    showSuccessBody();
                    DongInfoBean.DataBean data = dataBean.getData();
                    // 图片只在首次加载时填充
                    List<String> media = data.getMedia();
                    // Only the first load with images builds the pager. After a like refresh
                    // mImgsBeen is already non-empty, so the adapter is not rebuilt. A null or
                    // empty media list leaves the pager without an adapter and the counter
                    // untouched.
                    if (mImgsBeen.isEmpty() && media != null && media.size() != 0) {
                        mImgsBeen.clear();
                        mImgsBeen.addAll(media);
                        initDongImgsData();
                    }
                    mDataBean = data;
                    DongInfoBean.DataBean.UserBean user = data.getUser();
                    if (user != null) {
                        GlideUtils.loadWithDefult(user.getAvatar_fm(), mIvMineHead);
                        mTvMineName.setText(user.getNickname_fm());
                        // The follow view gets the author id together with the is_self and
                        // is_follow flags from the response.
                        mTvGuanDone.initData(user.getId(), user.getIs_self(), user.getIs_follow(), 0);
                    }
                    DongInfoBean.DataBean.CateBean cate = data.getCate();
                    // With no topic, the label is hidden rather than left as an empty gap.
                    if (cate == null) {
                        mTvQuanType.setText("");
                        mTvQuanType.setVisibility(View.GONE);
                    } else {
                        mTvQuanType.setText(cate.getName());
                        mTvQuanType.setVisibility(View.VISIBLE);
                    }
                    mTvQuanTime.setText(data.getTime_len());
                    mTvQuanMemo.setContent(data.getContent());
                    mTvQuanPing.setText(data.getComment());
                    mTvQuanZans.setText(data.getLike());
                    mTvQuanShou.setText(data.getCollect());
                    // Any non-null is_like value selects the zan2 icon, and only null shows zan0;
                    // the collect icon below follows the same null test.
                    if (data.getIs_like() == null) {
                        GlideUtils.loadWithDefult(R.drawable.ic_dong_zan0, mIvQuanZans);
                    } else {
                        GlideUtils.loadWithDefult(R.drawable.ic_dong_zan2, mIvQuanZans);
                    }
                    if (data.getIs_collect() == null) {
                        GlideUtils.loadWithDefult(R.drawable.ic_dong_sou0, mIvQuanShou);
                    } else {
                        GlideUtils.loadWithDefult(R.drawable.ic_dong_sou2, mIvQuanShou);
                    }
                } else if (dataBean.getCode() == 501 || dataBean.getCode() == 508) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int statusCode, String error_msg) {
                if (isFinishing()) {
                    return;
                }
                showErrorBody();
            }
        });
    }

    private void initDongImgsData() {
        mViewPager.setAdapter(new PhotoViewAdapter());
        // Converts 15 dp to pixels and truncates the result: at a density of 2.75 this gives
        // 41.25, so the gap between pages is 41 px.
        int margin = (int) (15 * mContext.getResources().getDisplayMetrics().density);
        mViewPager.setPageMargin(margin);
        // The counter starts at page one. onPageSelected gets a zero-based position, so position 2
        // of 5 images reads "3/5".
        mTvQuanMain.setText("1/" + mImgsBeen.size());
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mTvQuanMain.setText((position + 1) + "/" + mImgsBeen.size());
            }
        });
    }

    /**
     * Pager adapter whose page key is the page view itself. Views removed in destroyItem are
     * pooled and reused by the next instantiateItem instead of inflating the layout again.
     */
    public class PhotoViewAdapter extends PagerAdapter {
        List<View> mConvertView = new ArrayList<>();

        @Override
        public int getCount() {
            return mImgsBeen == null ? 0 : mImgsBeen.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view;
            if (mConvertView.size() == 0) {
                // Inflated without a parent, so the container can take the view through addView
                // below.
                view = LayoutInflater.from(mContext).inflate(R.layout.layout_dong_imgs, null);
            } else {
                // A pooled view is taken from the front of the list and rebound to this position's
                // URL.
                view = mConvertView.remove(0);
            }
            ImageView logoView = view.findViewById(R.id.iv_dong_logo);
            GlideUtils.loadWithDefult(mImgsBeen.get(position), logoView);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
            mConvertView.add(view);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * tv_quan_done is also bound, but it has no case below, so its click does nothing here.
     */
    @OnClick({R.id.iv_mine_head, R.id.tv_mine_name, R.id.iv_quan_back, R.id.et_quan_memo,
            R.id.iv_quan_zans, R.id.iv_quan_ping, R.id.iv_quan_shou, R.id.tv_quan_done})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_quan_back:
                finish();
                break;
            case R.id.iv_quan_shou:
                initDongLikeDate("collect");
                break;
            case R.id.iv_quan_zans:
                initDongLikeDate("like");
                break;
            case R.id.iv_quan_ping:
            case R.id.et_quan_memo:
                // Both the comment icon and the message box open the comment dialog for the same
                // post id; no typed text is read here.
                new DongPinsDialog(mContext).build(getIntent().getStringExtra("id")).show();
                break;
            case R.id.iv_mine_head:
            case R.id.tv_mine_name:
                // Before the first load returns there is no author id, so the tap is ignored.
                if (mDataBean == null || mDataBean.getUser() == null) {
                    return;
                }
                ActivityUtils.launchActivity(mContext, DongMineActivity.class, "id", mDataBean.getUser().getId());
                break;
        }
    }

    /**
     * Sends a like or collect action for this post as a GET with type "moment". Success clears
     * mDataBean and reruns initData, so counts and icons are reloaded from the server rather than
     * edited locally.
     */
    private void initDongLikeDate(String action) {
        String url = Constant.URL + "community/like";
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("id", getIntent().getStringExtra("id"));
        params.put("action", action);
        params.put("type", "moment");
        OkDroid.getInstance().get().url(url).params(params).tag(this).enqueue(new GsonResHandler<BaseBean>() {
            @Override
            public void onSuccess(int statusCode, BaseBean dataBean) {
                if (isFinishing()) {
                    return;
                }
                if (dataBean.getCode() == 200) {
                    hintLoading();
                    mDataBean = null;
                    initData();
                } else if (dataBean.getCode() == 501 || dataBean.getCode() == 508) {
                    // Unlike the page load, failures here show messages through showLogin and
                    // showError instead of replacing the body, so the loaded post stays on screen.
                    showLogin();
                } else {
                    showError(dataBean.getMsg());
                }
            }

            @Override
            public void onFailed(int statusCode, String error_msg) {
                if (isFinishing()) {
                    return;
                }
                showError(error_msg);
            }
        });
    }

    /**
     * Posts a report reason for this post with type "moment". On success only the server message
     * is shown, and the post is not reloaded.
     */
    private void initDongTipsDate(String reason) {
        String url = Constant.URL + "community/addTip";
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("id", getIntent().getStringExtra("id"));
        params.put("reason", reason);
        params.put("type", "moment");
        OkDroid.getInstance().post().url(url).params(params).tag(this).enqueue(new GsonResHandler<BaseBean>() {
            @Override
            public void onSuccess(int statusCode, BaseBean dataBean) {
                if (isFinishing()) {
                    return;
                }
                if (dataBean.getCode() == 200) {
                    showSuccess(dataBean.getMsg());
                } else if (dataBean.getCode() == 501 || dataBean.getCode() == 508) {
                    showLogin();
                } else {
                    showError(dataBean.getMsg());
                }
            }

            @Override
            public void onFailed(int statusCode, String error_msg) {
                if (isFinishing()) {
                    return;
                }
                showError(error_msg);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the slide-in-from-bottom animation as the pending transition each time the activity
        // resumes.
        overridePendingTransition(R.anim.slide_bottom_in, 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sets the slide-out-to-bottom animation on every pause, not only when the activity
        // finishes.
        overridePendingTransition(0, R.anim.slide_bottom_out);
    }
}
