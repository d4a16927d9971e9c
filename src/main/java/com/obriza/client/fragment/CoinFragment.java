/*
 * Hosts two CoinCoinFragment pages in a tabbed ViewPager, with two title-bar actions that act on
 * whichever page is showing. The pager adapter's setPrimaryItem keeps mFragment pointing at the
 * current page, and both actions do nothing until that page's mDataBean has loaded. The left
 * action opens the order screen; the right opens a CoinSellDialog for the current tab, and its
 * label follows the selected page.
 */
package com.obriza.client.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.obriza.client.R;
import com.obriza.client.activity.MainOderActivity;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.dialog.CoinSellDialog;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.SPUtils;

public class CoinFragment extends BaseFragment {
  @BindView(R.id.txt_left)
  TextView mTxtLeft;
  @BindView(R.id.txt_more)
  TextView mTxtMore;
  @BindView(R.id.tab_layout)
  SlidingTabLayout mTabLayout;
  @BindView(R.id.view_pager)
  ViewPager mViewPager;
  /**
   * Titles pair with mStatus by index: tab 0 sends trade_type sell and tab 1 sends buy.
   */
  private String[] mTitles = new String[]{"求购", "出售"};
  private String[] mStatus = new String[]{"sell", "buy"};
  private CoinCoinFragment mFragment;
  private int mSellNums;

  @Override
  protected void initView(Bundle savedInstanceState) {
    showSuccessBody();
    setBaseGone();
    mTxtLeft.setText("订单中心");
    mTxtMore.setText("我要求购");
    initListener();
    initViewPager();
  }

  private void initListener() {
    mTxtLeft.setOnClickListener(new View.OnClickListener() { //订单中心
      @Override
      public void onClick(View view) {
        if (mFragment.mDataBean != null) {
          // Stores tab 2 under coin_tabs, which CoinMainFragment reads to choose its starting tab,
          // then opens the order screen with id 4.
          SPUtils.saveInt(mContext, "coin_tabs", 2);
          ActivityUtils.launchActivity(mContext, MainOderActivity.class, "id", 4);
        }
      }
    });
    mTxtMore.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (mFragment.mDataBean != null) {
          if (mViewPager.getCurrentItem() == 1 && mSellNums < 0) {
            mSellNums++;
            showSuccess("请前往【求购区】，点击【卖给TA】直接出售！");
            return;
          }
          // The dialog gets the current page's data and the pager index, 0 or 1.
          new CoinSellDialog(mContext)
              .build(mFragment.mDataBean, mViewPager.getCurrentItem())
              .show();
        }
      }
    });
  }

  private void initViewPager() {
    CoinPagerAdapter pagerAdapter = new CoinPagerAdapter(getChildFragmentManager());
    mViewPager.setAdapter(pagerAdapter);
    mTabLayout.setViewPager(mViewPager, mTitles);
    // Keeps the right-hand label matched to the selected tab.
    mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        switch (position) {
          case 0: //求购
            mTxtMore.setText("我要求购");
            break;
          case 1: //出售
            mTxtMore.setText("我要出售");
            break;
          default:
            break;
        }
      }
    });
  }

  @Override
  protected int initLayout() {
    return R.layout.fragment_coin;
  }

  private class CoinPagerAdapter extends FragmentPagerAdapter {

    public CoinPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      // FragmentPagerAdapter calls this only when its FragmentManager holds no fragment for the
      // position; the position picks the trade type.
      return CoinCoinFragment.newInstance(position, mStatus[position]);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
      super.setPrimaryItem(container, position, object);
      // mFragment follows the page the pager currently shows.
      mFragment = (CoinCoinFragment) object;
    }

    @Override
    public int getCount() {
      return mTitles == null ? 0 : mTitles.length;
    }
  }
}
