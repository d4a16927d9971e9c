/*
 * Hosts a searchable list of goods split into tabs, and chooses the tab set from the intent's "id"
 * extra. An id of 2 gives a single tab whose fragment gets status "2"; any other value gives two
 * tabs with statuses "0" and "1". Text from the search box goes out as a broadcast whose action is
 * the package name followed by "shou". When a page is selected, and once at start if id is 0, the
 * rules text for the current page is fetched and shown in a dialog if it differs from the copy
 * saved in shared preferences.
 */
package com.obriza.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.AlisInfoBean;
import com.obriza.client.dialog.GoodRuleDialog;
import com.obriza.client.fragment.GoodMiaoFragment;
import com.obriza.client.fragment.GoodTuanFragment;
import com.obriza.client.fragment.GoodVopsFragment;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.KeyboardTool;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * @description 9.9
 */

public class GoodVopsActivity extends BaseActivity {
    @BindView(R.id.ll_good_head)
    LinearLayout mLlGoodHead;
    @BindView(R.id.et_good_shou)
    ClearEditText mEtGoodShou;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Tab titles and fragment statuses are paired by index; initView replaces both before the
     * adapter reads them.
     */
    private String[] mTitles = {"9.9专区", "超值权益"};
    private String[] mStatus = {"0", "1"};

    @Override
    protected int initLayout() {
        return R.layout.activity_good_vops;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessBody();

        setBaseMain("");
        setBaseBack(R.drawable.shape_base_tran);
        setBaseHead(mLlGoodHead);

        // This branch must run before initViewPager, because the adapter's page count and
        // fragments come from mTitles and mStatus.
        if (getIntent().getIntExtra("id", 0) == 2) {
            mTabLayout.setVisibility(View.GONE);
            mTitles = new String[]{"限量秒杀"};
            mStatus = new String[]{"2"};
        } else {
            mTabLayout.setVisibility(View.VISIBLE);
            mTitles = new String[]{"9.9专区", "超值权益"};
            mStatus = new String[]{"0", "1"};
        }

        initListener();
        initViewPager();
    }

    private void initListener() {
        mEtGoodShou.setTextChangedListener(new ClearEditText.OnTextChangeListener() {
            @Override
            public void onChanged(String result) {
                // Only text that StringUtils.isNull accepts sends a broadcast here; any other text
                // waits for the search key.
                if (StringUtils.isNull(result)) {
                    // There is no separator between the package name and "shou", so receivers must
                    // register this exact string.
                    Intent intent = new Intent(mContext.getPackageName() + "shou");
                    intent.putExtra("goodShou", mEtGoodShou.getValue());
                    mContext.sendBroadcast(intent);
                }
            }
        });
        mEtGoodShou.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) { //点击搜索
                    KeyboardTool.getInstance(mContext).hideKeyboard(mEtGoodShou);
                    Intent intent = new Intent(mContext.getPackageName() + "shou");
                    intent.putExtra("goodShou", mEtGoodShou.getValue());
                    mContext.sendBroadcast(intent);
                }
                // Returning true consumes every editor action, not just search, so the keyboard's
                // default handling never runs for this field.
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Only id 0 fetches the rules at start; with any other id they are fetched only when a
        // page change is reported.
        if (getIntent().getIntExtra("id", 0) == 0) {
            initGoodRuleData();
        }
    }

    private void initGoodRuleData() { //9.9专区 超值权益
        String url = Constant.URL + "app/appLogin/getAgree";
        Map<String, Object> params = new HashMap<>();
        // The page is read when the request is built: page 0 asks for SNACK_AREA, and any other
        // page asks for COMMANDER_AREA.
        final int page = mViewPager.getCurrentItem();
        params.put("agreeType", (page == 0 ? "SNACK_AREA" : "COMMANDER_AREA"));
        OkDroid.getInstance().post()
                .url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<AlisInfoBean>() {
                    @Override
                    public void onSuccess(int what, AlisInfoBean result) {
                        if (isFinishing()) return;
                        if (result.getCode() == 200 && result.getData() != null) {
                            showSuccessBody();
                            String alis = result.getData();

                            // The page captured when the request was sent picks the key that
                            // is compared and what the dialog is built with.
                            if (page == 0) {
                                // Each page has its own saved copy, under goodRule0 or goodRule1,
                                // and the dialog appears only when the server text differs from
                                // that copy.
                                if (!StringUtils.isEqual(SPUtils.getString(mContext, "goodRule0", ""), alis)) {
                                    new GoodRuleDialog(mContext).build(page, alis).show();
                                }
                            } else {
                                if (!StringUtils.isEqual(SPUtils.getString(mContext, "goodRule1", ""), alis)) {
                                    new GoodRuleDialog(mContext).build(page, alis).show();
                                }
                            }
                        } else if (result.getCode() == 501 || result.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int what, String error) {
                        if (isFinishing()) return;
                        showErrorBody();
                    }
                });
    }

    private void initViewPager() {
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewPager, mTitles);

        // Every page selection sends a new rules request, including a return to a page already
        // seen.
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                initGoodRuleData();
            }
        });

        // The id extra also serves as the index of the starting page.
        mViewPager.setCurrentItem(getIntent().getIntExtra("id", 0));
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // With id 2, every page gets GoodMiaoFragment. Otherwise page 0 gets GoodVopsFragment
            // and every other page gets GoodTuanFragment, each built with its position and the
            // status at that index.
            if (getIntent().getIntExtra("id", 0) == 2) {
                return GoodMiaoFragment.newInstance(position, mStatus[position]);
            } else {
                if (position == 0) {
                    return GoodVopsFragment.newInstance(position, mStatus[position]);
                } else {
                    return GoodTuanFragment.newInstance(position, mStatus[position]);
                }
            }
        }

        @Override
        public int getCount() {
            // The page count follows mTitles, so mStatus needs at least as many entries or getItem
            // reads past its end; a null mTitles gives no pages.
            return mTitles == null ? 0 : mTitles.length;
        }
    }
}
