/*
 * Search screen with a search box, a panel of past searches and price-range shortcuts, and result
 * pages below. A search, a history tap or a range tap hides the panel and sends a broadcast whose
 * action is the package name plus "shou", carrying either "shouShou" text or a "shouType" index.
 * History is stored through SPUtils under "shouHist" as a ShopShouBean.DataBean and mirrored into
 * mHistBeen for display. The "id" extra picks the pages: 2 gives a single goods page, and any
 * other value gives two coupon pages. initListener must set mTitles and mStatus before
 * initViewPager builds the pager.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.obriza.client.R;
import com.obriza.client.adapter.ShouHistAdapter;
import com.obriza.client.adapter.ShouTypeAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.bean.ShopShouBean;
import com.obriza.client.bean.TabEntity;
import com.obriza.client.dialog.MessageDialog;
import com.obriza.client.fragment.HuosZuanFragment;
import com.obriza.client.fragment.QianListFragment;
import com.obriza.client.fragment.ShouGoodFragment;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.KeyboardTool;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class ShouListActivity extends BaseActivity {

    @BindView(R.id.ll_shou_head)
    LinearLayout mLlShouHead;
    @BindView(R.id.et_shou_shou)
    ClearEditText mEtShouShou;
    @BindView(R.id.ll_shou_view)
    LinearLayout mLlShouView;

    @BindView(R.id.ll_shou_hist)
    LinearLayout mLlShouHist;
    @BindView(R.id.lv_list_hist)
    RecyclerView mLvListHist;
    @BindView(R.id.ll_shou_type)
    LinearLayout mLlShouType;
    @BindView(R.id.lv_list_type)
    RecyclerView mLvListType;
    @BindView(R.id.tl_main_tabs)
    CommonTabLayout mTlMainTabs;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private ShouHistAdapter mHistAdapter;
    private ShouTypeAdapter mTypeAdapter;
    private StaggeredGridLayoutManager mHistManager;
    private StaggeredGridLayoutManager mTypeManager;
    /**
     * These backing lists belong to the adapters; they are only cleared and refilled in place,
     * never replaced, so the adapters keep seeing them.
     */
    private List<String> mHistBeen = new ArrayList<>();
    private List<String> mTypeBeen = new ArrayList<>();
    /**
     * Placeholders: both branches of initListener replace these arrays before the pager reads
     * them.
     */
    private String[] mTitles = {"平台券", "专享券", "商品"};
    private String[] mStatus = {"shou", "shou", "shou"};

    @Override
    protected int initLayout() {
        return R.layout.activity_shou_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        showSuccessBody();  // 显示成功内容布局

        setBaseMain("");
        setBaseBack(R.color.transparent);
        setBaseHead(mLlShouHead);

        initListener();
        initRecyclerView();

        initViewPager();
    }

    private void initListener() {
        // With id 2 the screen searches goods and hides the tab strip; otherwise the strip shows
        // two coupon pages. mStatus[i] is handed to the fragment for page i.
        if (getIntent().getIntExtra("id", 0) == 2) {
            mTabLayout.setVisibility(View.GONE);
            mTitles = new String[]{"商品"};
            mStatus = new String[]{"shou"};
        } else {
            mTabLayout.setVisibility(View.VISIBLE);
            mTitles = new String[]{"平台券", "专享券"};
            mStatus = new String[]{"", "shou"};
        }

        // A separate one-tab bar hosts a QianListFragment with "isHot" in fl_main_main. size is 1,
        // so only mTitles[0] labels it, and both branches provide that entry.
        ArrayList<Fragment> fragments = new ArrayList<>();
        String pathIsHot = "isHot";
        QianListFragment fragmentOne = QianListFragment
                .newInstance(-1, pathIsHot);
        fragments.add(fragmentOne);



        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        int size = 1;
        for (int i = 0; i < size; i++) {
            TabEntity tabEntity = new TabEntity(mTitles[i], 0, 0); // 默认没有图标
            tabEntities.add(tabEntity);
        }
        mTlMainTabs.setTabData(tabEntities, this, R.id.fl_main_main, fragments);

        mEtShouShou.setTextChangedListener(new ClearEditText.OnTextChangeListener() {
            @Override
            public void onChanged(String value) {
                // Clearing the box brings the suggestion panel back; typing does not hide it, only
                // a search or a tap does.
                if (StringUtils.isNull(value)) {
                    mLlShouView.setVisibility(View.VISIBLE);
                }
            }
        });
        mEtShouShou.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On the search key, hide the panel and keyboard, broadcast the text, then record
                // it. Every editor action is consumed because true is returned.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mLlShouView.setVisibility(View.GONE);
                    KeyboardTool.getInstance(mContext).hideKeyboard(mEtShouShou);

                    Intent intent = new Intent(mContext.getPackageName() + "shou");
                    intent.putExtra("shouShou", mEtShouShou.getValue());
                    mContext.sendBroadcast(intent);

                    String value = mEtShouShou.getValue();
                    // Blank text is still broadcast but is not stored in the history.
                    if (!StringUtils.isNull(value)) {
                        ShopShouBean.DataBean dataBean = SPUtils.getBean(mContext,
                                "shouHist", ShopShouBean.DataBean.class);
                        if (dataBean != null) {
                            List<String> histBeen = dataBean.getShouHist();
                            // remove(Object) drops an earlier copy, then the value goes to the
                            // front, so the history stays most-recent-first without duplicates:
                            // ["a","b"] plus a search for "b" becomes ["b","a"].
                            histBeen.remove(mEtShouShou.getValue());
                            histBeen.add(0, mEtShouShou.getValue());
                            dataBean.setShouHist(histBeen);

                            // Saved back at once, so the reordered history persists beyond this
                            // screen.
                            SPUtils.saveBean(mContext, "shouHist", dataBean);
                        } else {
                            // On the first stored search, start a new history holding just this
                            // value.
                            dataBean = new ShopShouBean.DataBean();
                            List<String> histBeen = new ArrayList<>();
                            histBeen.add(0, mEtShouShou.getValue());
                            dataBean.setShouHist(histBeen);

                            SPUtils.saveBean(mContext, "shouHist", dataBean);
                        }

                        // Copies the stored list into the adapter's list; an empty list hides the
                        // history section.
                        if (dataBean != null) {
                            List<String> histBeen = dataBean.getShouHist();
                            mHistBeen.clear();
                            if (histBeen == null || histBeen.size() == 0) {
                                mLlShouHist.setVisibility(View.GONE);
                            } else {
                                mLlShouHist.setVisibility(View.VISIBLE);
                                mHistBeen.addAll(histBeen);
                            }

                            mHistAdapter.notifyDataSetChanged();
                        }
                    }
                }
                return true;
            }
        });
    }

    private void initRecyclerView() {
        // Shows four history chips per row here and three price ranges per row below, each with 15
        // dp gaps at the edges and start.
        mHistManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        mHistAdapter = new ShouHistAdapter(mContext, mHistBeen);
        mLvListHist.setLayoutManager(mHistManager);
        mLvListHist.setAdapter(mHistAdapter);

        int space = CommonUtils.dip2px(mContext, 15);
        SpaceDecoration spaceDecoration = new SpaceDecoration(space);
        spaceDecoration.setPaddingEdgeSide(true);
        spaceDecoration.setPaddingHeaderFooter(false);
        spaceDecoration.setPaddingStart(true);
        mLvListHist.addItemDecoration(spaceDecoration);

        mTypeManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mTypeAdapter = new ShouTypeAdapter(mContext, mTypeBeen);
        mLvListType.setLayoutManager(mTypeManager);
        mLvListType.setAdapter(mTypeAdapter);

        int edgeSpace = CommonUtils.dip2px(mContext, 15);
        SpaceDecoration edgeDecoration = new SpaceDecoration(edgeSpace);
        edgeDecoration.setPaddingEdgeSide(true);
        edgeDecoration.setPaddingHeaderFooter(false);
        edgeDecoration.setPaddingStart(true);
        mLvListType.addItemDecoration(edgeDecoration);

        // The history section starts hidden and is shown only when the stored history has entries.
        ShopShouBean.DataBean shouHist = SPUtils.getBean(mContext, "shouHist", ShopShouBean.DataBean.class);
        mLlShouHist.setVisibility(View.GONE);
        if (shouHist != null) {
            List<String> histBeen = shouHist.getShouHist();
            mHistBeen.clear();
            if (histBeen == null || histBeen.size() == 0) {
                mLlShouHist.setVisibility(View.GONE);
            } else {
                mLlShouHist.setVisibility(View.VISIBLE);
                mHistBeen.addAll(histBeen);
            }

            mHistAdapter.notifyDataSetChanged();
        }

        // Fixed price ranges; a tap sends position + 1, so "10元-100元" sends "1" and "600元-1000元"
        // sends "4".
        List<String> typeBeen = new ArrayList<>();
        typeBeen.add("10元-100元");
        typeBeen.add("100元-300元");
        typeBeen.add("300元-600元");
        typeBeen.add("600元-1000元");

        mTypeBeen.addAll(typeBeen);
        mTypeAdapter.notifyDataSetChanged();

        mHistAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View item, int position) {
                mLlShouView.setVisibility(View.GONE);
                // Fills the box first so the broadcast reads the chosen history text back from it.
                mEtShouShou.setValue(mHistBeen.get(position));
                Intent intent = new Intent(mContext.getPackageName() + "shou");
                intent.putExtra("shouShou", mEtShouShou.getValue());
                mContext.sendBroadcast(intent);
            }
        });
        mTypeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View item, int position) {
                mLlShouView.setVisibility(View.GONE);

                Intent intent = new Intent(mContext.getPackageName() + "shou");
                // A range search sends only the 1-based index, not the box text.
                intent.putExtra("shouType", String.valueOf(position + 1));
                mContext.sendBroadcast(intent);
            }
        });
        mHistAdapter.setOnLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public void onLongClick(View item, final int position) {
                String histBean = mHistBeen.get(position);

                MessageDialog dialog = new MessageDialog(mContext);
                dialog.build("删除此条搜索？", "", "", false);
                dialog.setListener(new MessageDialog.OnItemListener() {
                    @Override
                    public void onItem(int item) {
                        // Only choice 1 deletes. The stored history is reread, and remove(int)
                        // drops the entry at the tapped index; this lines up because mHistBeen was
                        // copied from that stored list in the same order. The result is then saved
                        // and mirrored back into mHistBeen.
                        if (item == 1) {
                            ShopShouBean.DataBean shouHist = SPUtils.getBean(mContext, "shouHist", ShopShouBean.DataBean.class);
                            if (shouHist != null) {
                                List<String> histBeen = shouHist.getShouHist();
                                histBeen.remove(position);

                                SPUtils.saveBean(mContext, "shouHist", shouHist);

                                mHistBeen.clear();
                                if (histBeen == null || histBeen.size() == 0) {
                                    mLlShouHist.setVisibility(View.GONE);
                                } else {
                                    mLlShouHist.setVisibility(View.VISIBLE);
                                    mHistBeen.addAll(histBeen);
                                }

                                mHistAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }).show();
            }
        });
    }

    /**
     * Page count and labels come from mTitles, already replaced by initListener; the "id" extra
     * also selects the starting page.
     */
    private void initViewPager() {
        MyPagerAdapter mMainTabAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mMainTabAdapter);
        mTabLayout.setViewPager(mViewPager, mTitles);

        mViewPager.setCurrentItem(getIntent().getIntExtra("id", 0));
    }

    @OnClick({R.id.tv_shou_hist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_shou_hist:
                MessageDialog dialog = new MessageDialog(mContext);
                dialog.build("清空历史记录？", "", "", false);
                dialog.setListener(new MessageDialog.OnItemListener() {
                    @Override
                    public void onItem(int item) {
                        if (item == 1) {
                            // Saving null as the bean clears the stored history; the in-memory
                            // list and the section are reset to match.
                            SPUtils.saveBean(mContext, "shouHist", null);

                            mHistBeen.clear();
                            mLlShouHist.setVisibility(View.GONE);
                            mHistAdapter.notifyDataSetChanged();
                        }
                    }
                }).show();
                break;
        }
    }


    /**
     * Creates pages from the "id" extra: goods pages for id 2; otherwise page 0 is a
     * QianListFragment and any later page is a HuosZuanFragment. Each page gets its index and its
     * mStatus entry.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // A null title array gives zero pages rather than failing.
            return mTitles == null ? 0 : mTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            if (getIntent().getIntExtra("id", 0) == 2) {
                return ShouGoodFragment.newInstance(position, mStatus[position]);
            } else {
                if (position == 0) {
                    return QianListFragment.newInstance(position, mStatus[position]);
                } else {
                    return HuosZuanFragment.newInstance(position, mStatus[position]);
                }
            }
        }
    }
}
