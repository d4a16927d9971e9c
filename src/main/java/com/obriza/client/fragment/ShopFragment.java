/*
 * Hosts the shop screen: a search box plus a two-tab pager. The first tab shows a
 * ShopNum1Fragment, and the second tab works as a launcher for a web page. Search text goes out as
 * a broadcast whose action is the package name plus "shop". initData fetches the web page URL once
 * into mDataBean. Selecting tab 1 opens that URL in WebViewActivity if it has arrived, then
 * returns to tab 0.
 */
package com.obriza.client.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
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
import com.obriza.client.activity.WebViewActivity;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.AlisInfoBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.KeyboardTool;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

public class ShopFragment extends BaseFragment {
    @BindView(R.id.ll_shop_head)
    LinearLayout mLlShopHead;
    @BindView(R.id.et_shop_shou)
    ClearEditText mEtShopShou;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * The tab titles; their count also sets the number of pager pages.
     */
    private String[] mTitles = {"精选商户", "套餐券"};
    /**
     * The second argument given to each page fragment; both pages receive "shop".
     */
    private String[] mStatus = {"shop", "shop"};
    /**
     * The URL from getBynH5; it stays null until the request succeeds, and while it is null
     * initData requests it again.
     */
    private String mDataBean;

    @Override
    protected int initLayout() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessBody();
        setBaseGone();
        setBaseHead(mLlShopHead);
        initListener();
        initViewPager();
    }

    private void initListener() {
        mEtShopShou.setTextChangedListener(new ClearEditText.OnTextChangeListener() {
            @Override
            public void onChanged(String text) {
                // A broadcast goes out only when the text becomes empty, so clearing the box
                // resets listeners to an unfiltered search; typing alone sends nothing.
                if (StringUtils.isNull(text)) {
                    Intent intent = new Intent(mContext.getPackageName() + "shop");
                    intent.putExtra("shopShou", mEtShopShou.getValue());
                    mContext.sendBroadcast(intent);
                }
            }
        });
        mEtShopShou.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // Only the search action hides the keyboard and broadcasts the text. true is
                // returned for every action, so the editor never handles one itself.
                switch (id) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        KeyboardTool.getInstance(mContext).hideKeyboard(mEtShopShou);
                        Intent intent = new Intent(mContext.getPackageName() + "shop");
                        intent.putExtra("shopShou", mEtShopShou.getValue());
                        mContext.sendBroadcast(intent);
                        break;
                }
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        if (mDataBean == null) {
            initShopNum0Data();
        }
    }


    private void initShopNum0Data() {
        // Sends an empty parameter map; the response data is the URL string.
        String url = Constant.URL + "app/byn/getBynH5";
        Map<String, String> params = new HashMap<>();
        OkDroid.getInstance().post().url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<AlisInfoBean>() {
                    @Override
                    public void onSuccess(int i, AlisInfoBean info) {
                        if (!isAdded()) return;
                        // A 200 code with data stores the URL; 501 or 508 show the login body, and
                        // other codes show the error body.
                        if (info.getCode() == 200 && info.getData() != null) {
                            showSuccessBody();
                            String dataBean = info.getData();
                            mDataBean = dataBean;
                        } else if (info.getCode() == 501 || info.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int i, String msg) {
                        if (!isAdded()) return;
                        showErrorBody();
                    }
                });
    }

    private void initViewPager() {
        // Uses the child fragment manager because the pages are nested inside this fragment.
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewPager, mTitles);
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                updateTabSelection(position);
                // Opens the web page once its URL has arrived. After
                // 1000 ms it flips back to page 0 so the user returns to the shop list.
                if (position == 1) {
                    if (mDataBean != null) {
                        ActivityUtils.launchActivity(mContext, WebViewActivity.class, "url", mDataBean);
                    }
                    // The flip back to page 0 runs even when the URL has not arrived yet.
                    CommonUtils.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mViewPager.setCurrentItem(0);
                        }
                    }, 1000);
                }
            }
        });
    }

    /**
     * The selected tab title gets size 18 and fake bold, and the others get 16 and regular weight;
     * titles that are not yet created (null) are skipped.
     */
    private void updateTabSelection(int position) {
        for (int i = 0; i < mTitles.length; i++) {
            boolean isSelect = i == position;
            TextView tabTitleView = mTabLayout.getTitleView(i);
            if (tabTitleView != null) {
                tabTitleView.setTextSize(isSelect ? 18 : 16);
                tabTitleView.getPaint().setFakeBoldText(isSelect);
            }
        }
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Page 0 is a ShopNum1Fragment and every other position a ShopNum0Fragment, each given
            // its position and its mStatus entry.
            if (position == 0) {
                return ShopNum1Fragment.newInstance(position, mStatus[position]);
            } else {
                return ShopNum0Fragment.newInstance(position, mStatus[position]);
            }
        }

        @Override
        public int getCount() {
            // Null titles give zero pages.
            return mTitles == null ? 0 : mTitles.length;
        }
    }


}
