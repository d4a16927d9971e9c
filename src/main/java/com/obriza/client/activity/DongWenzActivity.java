/*
 * Shows one post's detail: author, title, HTML body, category, time and the comment, like and
 * collect counts. The data is loaded by GET from community/index using the stored app token and
 * the id intent extra. The response is kept in mDataBean, which gates reloading and navigation to
 * the author page. Like and collect taps call community/like; on success they clear mDataBean and
 * rerun initData, so counts and icons come from a fresh load. Comment taps open DongPinsDialog for
 * the same id, and initDongTipsDate posts a report reason to community/addTip.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.obriza.client.widget.RoundImageView;
import com.zzhoujay.richtext.RichText;

import java.util.HashMap;
import java.util.Map;

public class DongWenzActivity extends BaseActivity {


    //基本信息
    @BindView(R.id.iv_mine_head)
    RoundImageView mIvMineHead;
    @BindView(R.id.tv_mine_name)
    TextView mTvMineName;

    //话题
    @BindView(R.id.tv_quan_main)
    TextView mTvQuanMain;
    @BindView(R.id.tv_quan_text)
    TextView mTvQuanText;

    //标签
    @BindView(R.id.tv_quan_type)
    TextView mTvQuanType;
    @BindView(R.id.tv_quan_time)
    TextView mTvQuanTime;

    //评论
    @BindView(R.id.tv_quan_ping)
    TextView mTvQuanPing;
    //点赞
    @BindView(R.id.iv_quan_zans)
    ImageView mIvQuanZans;
    @BindView(R.id.tv_quan_zans)
    TextView mTvQuanZans;
    //收藏
    @BindView(R.id.iv_quan_shou)
    ImageView mIvQuanShou;
    @BindView(R.id.tv_quan_shou)
    TextView mTvQuanShou;

    /**
     * Loaded post; null until the first 200 response and reset after a like or collect succeeds.
     */
    private DongInfoBean.DataBean mDataBean;

    @Override
    protected void initView(Bundle savedInstanceState) {
        //展示加载页面
        showLoadingBody();

        //设置标题
        setBaseMain("文章详情");

        //初始化点击监听
        initListener();
    }

    private void initListener() {
        //右侧设置
        setBaseMoreListener(R.drawable.ic_dong_more1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Fetches only when nothing is cached, so the like and collect handlers must clear
        // mDataBean to force a reload.
        if (mDataBean == null) {
            initDongInfoData();
        }
    }

    private void initDongInfoData() {
        String url = Constant.URL + "community/index";
        Map<String, String> params = new HashMap<>();
        // A missing stored token is sent as an empty string rather than being left out.
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("id", getIntent().getStringExtra("id"));
        OkDroid.getInstance().get()
                .url(url)
                .params(params)
                .tag(this)
                .enqueue(new GsonResHandler<DongInfoBean>() {
                    @Override
                    public void onSuccess(int statusCode, DongInfoBean bean) {
                        if (isFinishing()) {
                            return;
                        }
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            showSuccessBody();
                            DongInfoBean.DataBean dataBean = bean.getData();
                            mDataBean = dataBean;
                            mTvQuanMain.setText(dataBean.getTitle());
                            // The content field is treated as HTML and rendered into the text view
                            // by RichText.
                            RichText.fromHtml(dataBean.getContent()).into(mTvQuanText);
                            GlideUtils.loadWithDefult(dataBean.getUser().getAvatar_fm(), mIvMineHead);
                            mTvMineName.setText(dataBean.getUser().getNickname_fm());
                            DongInfoBean.DataBean.CateBean cateBean = dataBean.getCate();
                            // A post without a category hides the tag view instead of showing an
                            // empty label.
                            if (cateBean == null) {
                                mTvQuanType.setText("");
                                mTvQuanType.setVisibility(View.GONE);
                            } else {
                                mTvQuanType.setText(cateBean.getName());
                                mTvQuanType.setVisibility(View.VISIBLE);
                            }
                            mTvQuanTime.setText(dataBean.getTime_len());
                            mTvQuanPing.setText(dataBean.getComment());
                            mTvQuanZans.setText(dataBean.getLike());
                            mTvQuanShou.setText(dataBean.getCollect());
                            // A null is_like selects ic_dong_zan1 and any non-null value selects
                            // ic_dong_zan2, whatever that value is; is_collect picks the collect
                            // icon by the same null test.
                            if (dataBean.getIs_like() == null) {
                                GlideUtils.loadWithDefult(R.drawable.ic_dong_zan1, mIvQuanZans);
                            } else {
                                GlideUtils.loadWithDefult(R.drawable.ic_dong_zan2, mIvQuanZans);
                            }
                            if (dataBean.getIs_collect() == null) {
                                GlideUtils.loadWithDefult(R.drawable.ic_dong_sou1, mIvQuanShou);
                            } else {
                                GlideUtils.loadWithDefult(R.drawable.ic_dong_sou2, mIvQuanShou);
                            }
                        } else if (bean.getCode() == 501 || bean.getCode() == 508) {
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


    /**
     * Six views share this handler: head and name open the author page, the comment icon and field
     * open the comment dialog, and the like and collect icons send their action.
     */
    @OnClick({R.id.iv_mine_head, R.id.tv_mine_name, R.id.iv_quan_ping, R.id.et_quan_memo, R.id.iv_quan_zans, R.id.iv_quan_shou})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_mine_head:
            case R.id.tv_mine_name:
                // Before the first load there is no author id, so taps on the header are ignored.
                if (mDataBean == null) {
                    return;
                } else {
                    ActivityUtils.launchActivity(mContext, DongMineActivity.class,
                            "id", mDataBean.getUser().getId());
                }
                break;
            case R.id.iv_quan_ping:
            case R.id.et_quan_memo:
                //评论
                DongPinsDialog dongPinsDialog = new DongPinsDialog(mContext);
                // The dialog uses the intent's id, not mDataBean, so it can open before the detail
                // has loaded.
                dongPinsDialog.build(getIntent().getStringExtra("id")).show();
                break;
            case R.id.iv_quan_zans:
                //点赞
                initDongLikeDate("like");
                break;
            case R.id.iv_quan_shou:
                //收藏
                initDongLikeDate("collect");
                break;
        }
    }

    /**
     * 收藏点赞主接口
     */
    private void initDongLikeDate(String action) {
        String url = Constant.URL + "community/like";
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("id", getIntent().getStringExtra("id"));
        params.put("action", action);
        params.put("type", "moment");
        OkDroid.getInstance().get()
                .url(url)
                .params(params)
                .tag(this)
                .enqueue(new GsonResHandler<BaseBean>() {
                    @Override
                    public void onSuccess(int statusCode, BaseBean bean) {
                        if (isFinishing()) {
                            return;
                        }
                        if (bean.getCode() == 200) {
                            hintLoading();
                            // Clearing the cache is required here; otherwise initData would skip
                            // the reload and the counts would stay stale.
                            mDataBean = null;
                            initData();
                        } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                            // These outcomes call showLogin and showError rather than the body
                            // states used by the detail load.
                            showLogin();
                        } else {
                            showError(bean.getMsg());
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
     * 举报接口
     */
    private void initDongTipsDate(String reason) {
        String url = Constant.URL + "community/addTip";
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("id", getIntent().getStringExtra("id"));
        params.put("reason", reason);
        params.put("type", "moment");
        // Unlike the like call, this uses POST, with the same token and id parameters.
        OkDroid.getInstance().post()
                .url(url)
                .params(params)
                .tag(this)
                .enqueue(new GsonResHandler<BaseBean>() {
                    @Override
                    public void onSuccess(int statusCode, BaseBean bean) {
                        if (isFinishing()) {
                            return;
                        }
                        if (bean.getCode() == 200) {
                            showSuccess(bean.getMsg());
                        } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                            showLogin();
                        } else {
                            showError(bean.getMsg());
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
    protected int initLayout() {
        return R.layout.activity_dong_wenz;
    }
}
