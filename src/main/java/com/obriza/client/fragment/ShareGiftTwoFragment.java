/*
 * Shows progress toward a task goal. One POST fills a scrolling member notice, a day count, a
 * current/total counter, a percent bar and the rules text, and keeps the result in mDataBean.
 * Marker and image placement needs measured view sizes, so it runs in a one-time global layout
 * callback registered the first time the fragment becomes visible; that callback also builds the
 * clickable note in mFuli1. The note's link and the home and task buttons check mDataBean's
 * current task count: zero shows a notice dialog, otherwise they open another screen.
 */
package com.obriza.client.fragment;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.activity.MainActivity;
import com.obriza.client.activity.QuanListActivity;
import com.obriza.client.activity.TaskLookActivity;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.ShareGiftTwoBean;
import com.obriza.client.dialog.ZuanTipsDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.TextviewNoUnderlineSpan;
import com.obriza.client.widget.NoticeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareGiftTwoFragment extends BaseFragment {

    @BindView(R.id.fuli1)
    TextView mFuli1;
    @BindView(R.id.notice)
    NoticeView mNotice;
    @BindView(R.id.task)
    TextView mTask;
    @BindView(R.id.num)
    TextView mNum;
    @BindView(R.id.qiu1)
    View mQiu1;
    @BindView(R.id.qiu2)
    View mQiu2;
    @BindView(R.id.progress)
    ProgressBar mProgress;
    @BindView(R.id.fuli3)
    TextView mFuli3;
    @BindView(R.id.rules)
    TextView mRules;
    @BindView(R.id.img_fei)
    ImageView mImgFei;
    @BindView(R.id.ll_task)
    LinearLayout mLlTask;
    /**
     * Set true the first time the fragment is shown, so the layout callback is registered only
     * once.
     */
    private boolean isFirstLoad = false;
    /**
     * Null until the detail request succeeds. initData fetches only while it is null, and the
     * click handlers read it.
     */
    private ShareGiftTwoBean.DataBean mDataBean;

    @Override
    protected int initLayout() {
        return R.layout.fragment_share_gift_two;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The loading body stays until initDetailData's response switches it.
        showLoadingBody();
        setBaseGone();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the first change to visible registers the callback; later show/hide cycles keep the
        // positions already set.
        if (!hidden && !isFirstLoad) {
            isFirstLoad = true;
            // Position the markers once the views have been measured
            mProgress.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    initFuli1();
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mQiu1.getLayoutParams();
                    // Centres the markers at one third and two thirds of the bar by subtracting a
                    // 6dp offset. Example: with a 300px bar and dip2px(6) returning 12, the
                    // margins are 88px and 188px. The second position divides before multiplying,
                    // so a 302px bar gives 200 rather than 201.
                    params.setMarginStart(mProgress.getWidth() / 3 - CommonUtils.dip2px(mContext, 6));
                    mQiu1.setLayoutParams(params);
                    RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) mQiu2.getLayoutParams();
                    params2.setMarginStart(mProgress.getWidth() / 3 * 2 - CommonUtils.dip2px(mContext, 6));
                    mQiu2.setLayoutParams(params2);
                    RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) mImgFei.getLayoutParams();
                    // The left margin is mLlTask's left plus a third of its width, minus 20dp; the
                    // top margin is mLlTask's height minus 8dp.
                    params3.setMargins(mLlTask.getLeft() + mLlTask.getWidth() / 3 - CommonUtils.dip2px(mContext, 20), mLlTask.getHeight() - CommonUtils.dip2px(mContext, 8), 0, 0);
                    mImgFei.setLayoutParams(params3);
                    int[] colors = new int[2];
                    colors[0] = Color.parseColor("#fa8b53");
                    colors[1] = Color.parseColor("#fa3128");
                    float[] positions = new float[]{0, 1};
                    // The gradient runs vertically over mFuli3's height, from the first colour at
                    // the top to the second at the bottom, and CLAMP extends the edge colours
                    // beyond that range. It needs the measured height, which is why it is built in
                    // this callback.
                    LinearGradient mLinearGradient = new LinearGradient(0, 0, 0, mFuli3.getHeight(), colors, positions, Shader.TileMode.CLAMP);
                    mFuli3.getPaint().setShader(mLinearGradient);
                    mFuli3.invalidate();
                    // Removed after the first pass, so later layouts neither reposition the views
                    // nor rebuild the note.
                    mProgress.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    private void initFuli1() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("*完成以上3项任务，即可获得直购券¥10，可前往我的券包查看*");
        // Tapping the linked text reads mDataBean, so it expects the detail request to have
        // succeeded first.
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (mDataBean.getCurrentTask() == 0) {
                    ZuanTipsDialog dialog = new ZuanTipsDialog(mContext);
                    dialog.build("温馨提示", "暂不符合奖励条件~", 0);
                    dialog.show();
                } else {
                    ActivityUtils.launchActivity(mContext, QuanListActivity.class, "id", 0);
                }
            }
        };
        // Offsets 21 to 31 are character indices into the fixed text above. The clickable,
        // no-underline and colour spans all use this range, so editing the text means updating all
        // three.
        builder.setSpan(span, 21, 31, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        TextviewNoUnderlineSpan noUnderLine = new TextviewNoUnderlineSpan();
        builder.setSpan(noUnderLine, 21, 31, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#fa5151"));
        builder.setSpan(colorSpan, 21, 31, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // LinkMovementMethod is what lets the ClickableSpan receive taps; without it the link
        // would be drawn but not react.
        mFuli1.setMovementMethod(LinkMovementMethod.getInstance());
        mFuli1.setText(builder);
    }

    @Override
    protected void initData() {
        super.initData();
        // Skips refetching once data has loaded.
        if (mDataBean == null) {
            initDetailData();
        }
    }

    private void initDetailData() {
        String url = Constant.URL + "app/inviteMembers/exclusiveForNewcomers";
        Map<String, Object> params = new HashMap<>();
        OkDroid.getInstance().post().url(url).jsonParams(params).tag(this).enqueue(new GsonResHandler<ShareGiftTwoBean>() {
            @Override
            public void onSuccess(int what, ShareGiftTwoBean response) {
                if (response.getCode() == 200 && response.getData() != null) {
                    showSuccessBody();
                    mDataBean = response.getData();
                    // One notice row is inflated per member, showing avatar, phone and amount.
                    // With no members the notice is made INVISIBLE, which keeps its space in the
                    // layout.
                    if (response.getData().getMembersUserVoList() != null && response.getData().getMembersUserVoList().size() > 0) {
                        List<View> noticeViews = new ArrayList<>();
                        for (ShareGiftTwoBean.DataBean.MembersUserVoListBean bean : response.getData().getMembersUserVoList()) {
                            View view = View.inflate(mContext, R.layout.layout_share_gift_notice, null);
                            ImageView img = view.findViewById(R.id.img);
                            TextView name = view.findViewById(R.id.name);
                            TextView content = view.findViewById(R.id.content);
                            GlideUtils.loadWithDefult(bean.getHeadImg(), img);
                            name.setText(bean.getPhone());
                            content.setText(String.format("%s%s%s", "已获得", bean.getCashCoupon(), "元直购券"));
                            noticeViews.add(view);
                        }
                        mNotice.setViews(noticeViews);
                    } else {
                        mNotice.setVisibility(View.INVISIBLE);
                    }
                    mTask.setText(String.format("累计做满%d天任务", response.getData().getDayCount()));
                    mNum.setText(String.format("%d/%d", response.getData().getCurrentTask(), response.getData().getTaskAll()));
                    // Multiplying before dividing keeps integer precision: 1 of 3 tasks gives
                    // 100/3 = 33, whereas dividing first would give 0.
                    int percent = 100 * response.getData().getCurrentTask() / response.getData().getTaskAll();
                    mProgress.setProgress(percent);
                    mRules.setText(response.getData().getRule());
                    // Right after loading, shows the same notice dialog that the clicks show when
                    // no task is done.
                    if (mDataBean.getCurrentTask() == 0) {
                        ZuanTipsDialog dialog = new ZuanTipsDialog(mContext);
                        dialog.build("温馨提示", "暂不符合奖励条件~", 0);
                        dialog.show();
                    }
                } else if (response.getCode() == 501 || response.getCode() == 508) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int what, String e) {
                showErrorBody();
            }
        });
    }

    /**
     * home and task repeat the zero-task check before navigating; home passes extra "id" 0 to
     * MainActivity.
     */
    @OnClick({R.id.home, R.id.task, R.id.ll_task})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home:
                if (mDataBean.getCurrentTask() == 0) {
                    ZuanTipsDialog dialog = new ZuanTipsDialog(mContext);
                    dialog.build("温馨提示", "暂不符合奖励条件~", 0);
                    dialog.show();
                } else {
                    ActivityUtils.launchActivity(mContext, MainActivity.class, "id", 0);
                }
                break;
            case R.id.task:
                if (mDataBean.getCurrentTask() == 0) {
                    ZuanTipsDialog dialog = new ZuanTipsDialog(mContext);
                    dialog.build("温馨提示", "暂不符合奖励条件~", 0);
                    dialog.show();
                } else {
                    ActivityUtils.launchActivity(mContext, TaskLookActivity.class);
                }
                break;
            default:
                break;
        }
    }
}
