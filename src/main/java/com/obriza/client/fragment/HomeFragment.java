/*
 * Builds the app's home screen. initView sets up the app-bar drag, runs the location-permission
 * flow that starts a one-shot AMap location, and links a three-page ViewPager to a sliding tab
 * bar. initData sends two POST requests: one fills the notice tickers and up to two group-buy
 * slots and two diamond-coupon slots, the other fills the banner carousel, whose clicks act on the
 * banner type. Location results, from the AMap listener or from the address-picker activity, go
 * into static fields of MyApplication, appear in the address label and are announced by a
 * broadcast named after the package plus "home". The static locationClient is shared by
 * initLocation, startLocation, the polling runnable and onDestroy.
 */
package com.obriza.client.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.obriza.client.R;
import com.obriza.client.activity.CodeInfoActivity;
import com.obriza.client.activity.DongAddrActivity;
import com.obriza.client.activity.EditCardActivity;
import com.obriza.client.activity.EsopMainActivity;
import com.obriza.client.activity.GoodCateActivity;
import com.obriza.client.activity.GoodInfoActivity;
import com.obriza.client.activity.GoodVopsActivity;
import com.obriza.client.activity.GroupBuyActivity;
import com.obriza.client.activity.GroupBuyDetailActivity;
import com.obriza.client.activity.MainActivity;
import com.obriza.client.activity.QianListActivity;
import com.obriza.client.activity.QuanListActivity;
import com.obriza.client.activity.ScanInfoActivity;
import com.obriza.client.activity.ShareGiftActivity;
import com.obriza.client.activity.ShouListActivity;
import com.obriza.client.activity.TaskLookActivity;
import com.obriza.client.activity.WebViewActivity;
import com.obriza.client.activity.WindZuanActivity;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.base.Constant;
import com.obriza.client.base.MyApplication;
import com.obriza.client.bean.HomeBansBean;
import com.obriza.client.bean.HomeNewsBean;
import com.obriza.client.dialog.MessageDialog;
import com.obriza.client.dialog.NewsRegsDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.interfaces.AppBarStateListener;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.PermissionHelper;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.BannerView;
import com.obriza.client.widget.NoticeView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Inherits mContext, mFlRootView, the showLoadingBody/showSuccessBody/showLoginBody/showErrorBody
 * state switches, showLogin, showError and the initLayout/initView/initData hooks used here;
 * header views are bound by ButterKnife before initView runs.
 */
public class HomeFragment extends BaseFragment {
    //公共
    @BindView(R.id.ll_home_head)
    LinearLayout mLlHomeHead;
    //ActionBar
    @BindView(R.id.tv_home_dins)
    TextView mTvHomeDins;
    /**
     * App bar whose CoordinatorLayout behavior gets a drag callback each time it reports the
     * EXPANDED state.
     */
    @BindView(R.id.al_home_bars)
    AppBarLayout mAlHomeBars;
    //Banner
    @BindView(R.id.bv_home_bans)
    BannerView mBvHomeBans;
    //ScanLabel
    @BindView(R.id.nv_home_user)
    NoticeView mNvHomeUser;
    /**
     * Ticker for the large-amount notice list; any item click opens GoodVopsActivity with id 2.
     */
    @BindView(R.id.nv_home_good)
    NoticeView mNvHomeGood;
    /**
     * Ticker for the shop list; any item click opens MainActivity with id 2.
     */
    @BindView(R.id.nv_home_shop)
    NoticeView mNvHomeShop;
    //ViewPager
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    /**
     * Pager holding the three page fragments built by MyPagerAdapter; its selection drives
     * updateTabSelection.
     */
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Row whose child at index i is cast to TextView and recolored for tab i, so its children must
     * be TextViews in tab order.
     */
    @BindView(R.id.ll_home_tabs)
    LinearLayout mLlHomeTabs;
    /**
     * Banner image whose height is recomputed from the loaded bitmap's aspect ratio in initView; a
     * click opens EsopMainActivity only for a logged-in user.
     */
    @BindView(R.id.bv_home_chao)
    ImageView mBvHomeChao;
    /**
     * Ticker filled with three fixed strings rather than server data; any click opens
     * ShouListActivity with id 0.
     */
    @BindView(R.id.nv_home_noti)
    NoticeView mNvHomeNoti;

    /**
     * Payload of the last successful homemiddle response. initData refetches only while it is
     * null, and the slot click handlers read their ids from it.
     */
    private HomeNewsBean.DataBean mDataBean;

    /**
     * Most recent permission request. Every request replaces it, and onRequestPermissionsResult
     * forwards the system result to whichever helper was created last.
     */
    private PermissionHelper mHelper;
    /**
     * Static so the static startLocation can reach it; initLocation replaces it and onDestroy
     * releases it and sets it back to null.
     */
    private static AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Tab titles; their count sets the adapter's page count and the range of the
     * updateTabSelection loop.
     */
    private final String[] mTitles = {"幸运礼盒", "专享券", "套餐券"};
    /**
     * Per-page argument passed to each page fragment; it is indexed by the same position as
     * mTitles.
     */
    private final String[] mStatus = {"home","home","home"};
    /**
     * Handles each location result. On success it copies longitude, latitude, city and street into
     * MyApplication. On failure it stores "定位失败" as the address and picks the message by checking
     * network first, then the location service, then the fine-location permission, falling back to
     * the SDK's own error text.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A null result is ignored entirely: the client is not stopped and the label is not
            // touched.
            if (null != aMapLocation) {
                // An AMap error code of 0 means a valid fix; any other code takes the diagnostic
                // branch.
                if (aMapLocation.getErrorCode() == 0) {
                    MyApplication.lng = aMapLocation.getLongitude();
                    MyApplication.lat = aMapLocation.getLatitude();
                    MyApplication.city = aMapLocation.getCity();
                    MyApplication.addr = aMapLocation.getStreet();
                } else {
                    // Storing the failure text means the label below shows "定位失败" instead of
                    // keeping a stale street.
                    MyApplication.addr = "定位失败";
                    if (!CommonUtils.isNetworkEnable(mContext)) {
                        showError("定位失败：请检查网络连接");
                    } else {
                        if (!CommonUtils.isLocationEnable(mContext)) {
                            showError("定位失败：请打开定位服务");
                        } else {
                            int per = ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION);
                            if (per != PackageManager.PERMISSION_GRANTED) {
                                showError("定位失败：请设置定位权限");
                            } else {
                                showError(aMapLocation.getErrorInfo());
                            }
                        }
                    }
                }
                // Stops after every result, success or failure, so the client stays idle until
                // startLocation or initLocation starts it again.
                locationClient.stopLocation();
                // A street that comes back empty leaves the label and listeners untouched.
                // Otherwise the label is updated and receivers registered for package name plus
                // "home" are told the address changed.
                if (!StringUtils.isNull(MyApplication.addr)) {
                    mTvHomeDins.setText(MyApplication.addr);
                    mContext.sendBroadcast(new Intent(mContext.getPackageName() + "home"));
                }
            }
        }
    };

    /**
     * Layout inflated by the base class before the views are bound.
     */
    @Override
    protected int initLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(Bundle bundle) {
        // The loading body stays up until one of the two requests in initData switches it to
        // success, login or error.
        showLoadingBody();
        setBaseGone();
        setBaseHead(mLlHomeHead);

        // Order: the app-bar drag, then the permission/location flow, then the pager with its
        // initial tab styling.
        initActionBar();
        initListener();
        initViewPager();

        // Loads the image as a raw Bitmap so its pixel size is known before the view's height is
        // set.
        Glide.with(getContext())
             .load("https://cdn.coupon-shop.example/weixin/images/static/esopPrefectureImg.png")
             .asBitmap()
             .listener(new RequestListener<String, Bitmap>() {
                 @Override
                 public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                     // Returning false lets Glide run its normal failure handling; the height
                     // stays as the layout defines it.
                     return false;
                 }

                 @Override
                 public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target,
                                                boolean isFirstResource, boolean isFromMemoryCache) {
                     // The view's width is 0 until layout has run, so the height calculation waits
                     // for the next global layout pass.
                     mBvHomeChao.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                         @Override
                         public void onGlobalLayout() {
                             LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBvHomeChao.getLayoutParams();
                             // Height equals bitmap height times view width divided by bitmap
                             // width, using integer math with the product first. For example, a
                             // 750×300 bitmap in a 1080-wide view gives 300*1080/750 = 432.
                             params.height = resource.getHeight() * mBvHomeChao.getWidth() / resource.getWidth();
                             mBvHomeChao.setLayoutParams(params);
                             // After the resize, the same URL is loaded again through GlideUtils
                             // into the view.
                             GlideUtils.loadWithDefult("https://cdn.coupon-shop.example/weixin/images/static/esopPrefectureImg.png", mBvHomeChao);
                             // Removing the listener keeps the resize and reload to a single run
                             // instead of one per layout pass.
                             mBvHomeChao.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                         }
                     });
                     // Returning false also lets Glide deliver the bitmap to mBvHomeChao through
                     // into().
                     return false;
                 }
             })
             .into(mBvHomeChao);

        // An empty stored "appToken" counts as logged out, and the tap leads to the login prompt
        // instead.
        mBvHomeChao.setOnClickListener(v->{
            if (StringUtils.isNull(SPUtils.getString(mContext, "appToken", ""))) {
                showLogin();
                return;
            }
            ActivityUtils.launchActivity(mContext, EsopMainActivity.class);
        });
    }

    /**
     * Decides whether location can start at once or needs the permission dialog first.
     */
    private void initListener() {
        // Below API 23 the permission is granted at install, so location starts directly on those
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This check is reached only on API 23 and above, where fine location is a runtime
            // permission.
            int per = getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
            if (per != PackageManager.PERMISSION_GRANTED) {
                // The flag becomes 1 when an earlier request was denied. After that, this method
                // returns without a dialog and without starting location.
                if (SPUtils.getInt(mContext, "isFailure") == 1) {
                    return;
                }
                // Explains why location is needed before the system permission prompt appears.
                MessageDialog dialog = new MessageDialog(mContext);
                dialog.build("<b>位置权限使用说明</b><br/>用于向你推荐附近店铺的产品，如幸运礼盒、专享券、套餐券。", "", "去授权", false);
                dialog.setListener(new MessageDialog.OnItemListener() {
                    @Override
                    public void onItem(int choice) {
                        // Only choice 1 ("去授权") requests the permission; any other choice leaves
                        // location unstarted for this launch.
                        if (choice == 1) {
                            mHelper = new PermissionHelper(HomeFragment.this, new PermissionHelper.OnItemListener() {
                                @Override
                                public String[] getPermissions() {
                                    return new String[]{
                                            Manifest.permission.ACCESS_FINE_LOCATION
                                    };
                                }

                                @Override
                                public void onSuccess() {
                                    initLocation();
                                }

                                @Override
                                public void onFailure() {
                                    // The denial is recorded so later launches skip the dialog.
                                    // Location still starts, and its failure branch then reports
                                    // the missing permission.
                                    SPUtils.saveInt(mContext, "isFailure", 1);
                                    initLocation();
                                }
                            });
                            // The result comes back through onRequestPermissionsResult, which
                            // needs mHelper to be this helper.
                            mHelper.requestFragment();
                        }
                    }
                }).show();
            } else {
                initLocation();
            }
        } else {
            initLocation();
        }
    }

    /**
     * Each time the bar reports EXPANDED, a drag callback that always allows dragging is
     * installed. All other states are ignored, and the callback stays until it is replaced.
     */
    private void initActionBar() {
        mAlHomeBars.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                switch (state) {
                    case EXPANDED:
                        // 展开时允许拖动 AppBarLayout
                        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) mAlHomeBars.getLayoutParams()).getBehavior();
                        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                            @Override
                            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                                return true;
                            }
                        });
                        break;
                }
            }
        });
    }

    /**
     * Both requests are sent together while no homemiddle payload is stored. Each response can
     * switch the body state, so whichever arrives last decides what is shown.
     */
    @Override
    protected void initData() {
        super.initData();
        if (mDataBean == null) {
            initHomeNewsData();
            initHomeBansData();
        }
    }

    /**
     * Posts an empty JSON object; the response fills the tickers, the group-buy slots and the
     * diamond slots, and sets mDataBean.
     */
    private void initHomeNewsData() {
        final String url = Constant.URL + "app/homePage/homemiddle";
        Map<String, Object> map = new HashMap<>();
        // The request is tagged with this fragment and answered asynchronously in the handler
        // below.
        OkDroid.getInstance().post().url(url).jsonParams(map).tag(this).enqueue(new GsonResHandler<HomeNewsBean>() {
            @Override
            public void onSuccess(int i, HomeNewsBean data) {
                // A response that arrives after the fragment is detached is dropped, because its
                // views and context are no longer usable.
                if (!isAdded()) {
                    return;
                }
                // Code 200 with data fills the page; 501 or 508 shows the login body; any other
                // code, or 200 without data, shows the error body.
                if (data.getCode() == 200 && data.getData() != null) {
                    showSuccessBody();

                    HomeNewsBean.DataBean dataBean = data.getData();
                    // Stored before the views are filled so the slot click handlers can read the
                    // ids that match what is shown.
                    mDataBean = dataBean;
                    List<HomeNewsBean.DataBean.ListUserWinDataBean> listUserWinData = dataBean.getListUserWinData();//最新获奖
                    // A null or empty list leaves the ticker as it was instead of clearing it.
                    if (listUserWinData != null && listUserWinData.size() != 0) {
                        mNvHomeUser.setUserData(listUserWinData);
                    }
                    List<HomeNewsBean.DataBean.ListBigGoodsDataBean> listBigGoodsData = dataBean.getListBigGoodsData();//大额公告
                    if (listBigGoodsData != null && listBigGoodsData.size() != 0) {
                        mNvHomeGood.setGoodData(listBigGoodsData);
                        mNvHomeGood.setListener(new NoticeView.OnItemListener() {
                            @Override
                            public void onItem(int position, String title) {
                                // The item position and title are not used; every item opens the
                                // same screen.
                                ActivityUtils.launchActivity(mContext, GoodVopsActivity.class, "id", 2);
                            }
                        });
                    }
                    List<HomeNewsBean.DataBean.ListHomeShopDataBean> listHomeShopData = dataBean.getListHomeShopData();//超市商品
                    if (listHomeShopData != null && listHomeShopData.size() != 0) {
                        mNvHomeShop.setShopData(listHomeShopData);
                        mNvHomeShop.setListener(new NoticeView.OnItemListener() {
                            @Override
                            public void onItem(int position, String title) {
                                HomeNewsBean.DataBean.ListHomeShopDataBean item = listHomeShopData.get(position);
                                ActivityUtils.launchActivity(mContext, MainActivity.class, "id", 2);
                            }
                        });
                    }
                    List<HomeNewsBean.DataBean.ListGroupGoodsDataBean> listGroupGoodsData = dataBean.getListGroupGoodsData();//拼好券
                    // Slot 0 needs at least one entry and slot 1 needs at least two. A missing
                    // slot becomes INVISIBLE, so it keeps its space in the layout.
                    if (listGroupGoodsData != null && listGroupGoodsData.size() >= 1) {
                        mFlRootView.findViewById(R.id.ll_vips_logo0).setVisibility(View.VISIBLE);
                        // The label reads "券后 ¥ " when the discount amount is positive and "秒杀价 ¥
                        // " otherwise; the price uses the font_nums.ttf asset.
                        GlideUtils.loadWithDefult(listGroupGoodsData.get(0).getImgPic(), (ImageView) mFlRootView.findViewById(R.id.iv_vips_logo0));
                        ((TextView) mFlRootView.findViewById(R.id.tv_vips_tip0)).setText(listGroupGoodsData.get(0).getDiscountAmount() > 0 ? "券后 ¥ " : "秒杀价 ¥ ");
                        ((TextView) mFlRootView.findViewById(R.id.tv_vips_coin0)).setText(StringUtils.setSpanText(listGroupGoodsData.get(0).getSkuPrice()));
                        ((TextView) mFlRootView.findViewById(R.id.tv_vips_coin0)).setTypeface(Typeface.createFromAsset(mContext.getAssets(),"font_nums.ttf"));
                    } else {
                        mFlRootView.findViewById(R.id.ll_vips_logo0).setVisibility(View.INVISIBLE);
                    }
                    // Same filling as slot 0, applied to the second entry and the views suffixed
                    // 1.
                    if (listGroupGoodsData != null && listGroupGoodsData.size() >= 2) {
                        mFlRootView.findViewById(R.id.ll_vips_logo1).setVisibility(View.VISIBLE);
                        GlideUtils.loadWithDefult(listGroupGoodsData.get(1).getImgPic(), (ImageView) mFlRootView.findViewById(R.id.iv_vips_logo1));
                        ((TextView) mFlRootView.findViewById(R.id.tv_vips_tip1)).setText(listGroupGoodsData.get(1).getDiscountAmount() > 0 ? "券后 ¥ " : "秒杀价 ¥ ");
                        ((TextView) mFlRootView.findViewById(R.id.tv_vips_coin1)).setText(StringUtils.setSpanText(listGroupGoodsData.get(1).getSkuPrice()));
                        ((TextView) mFlRootView.findViewById(R.id.tv_vips_coin1)).setTypeface(Typeface.createFromAsset(mContext.getAssets(),"font_nums.ttf"));
                    } else {
                        mFlRootView.findViewById(R.id.ll_vips_logo1).setVisibility(View.INVISIBLE);
                    }
                    List<HomeNewsBean.DataBean.ListUserDiamondsGoodsDataBean> listUserDiamondsGoodsData = dataBean.getListUserDiamondsGoodsData();//钻石券
                    // The label is the rebate ratio followed by "倍钻石券", so a ratio of 3 reads
                    // "3倍钻石券".
                    if (listUserDiamondsGoodsData != null && listUserDiamondsGoodsData.size() >= 1) {
                        mFlRootView.findViewById(R.id.ll_zuan_logo0).setVisibility(View.VISIBLE);
                        GlideUtils.loadWithDefult(listUserDiamondsGoodsData.get(0).getImgPic(), (ImageView) mFlRootView.findViewById(R.id.iv_zuan_logo0));
                        ((TextView) mFlRootView.findViewById(R.id.tv_zuan_coin0)).setText(String.format("%s%s", listUserDiamondsGoodsData.get(0).getDiamondRebateRatio(), "倍钻石券"));
                    } else {
                        mFlRootView.findViewById(R.id.ll_zuan_logo0).setVisibility(View.INVISIBLE);
                    }
                    // Needs a second diamond entry; otherwise slot 1 is hidden and keeps its
                    // space.
                    if (listUserDiamondsGoodsData != null && listUserDiamondsGoodsData.size() >= 2) {
                        mFlRootView.findViewById(R.id.ll_zuan_logo1).setVisibility(View.VISIBLE);
                        GlideUtils.loadWithDefult(listUserDiamondsGoodsData.get(1).getImgPic(), (ImageView) mFlRootView.findViewById(R.id.iv_zuan_logo1));
                        ((TextView) mFlRootView.findViewById(R.id.tv_zuan_coin1)).setText(String.format("%s%s", listUserDiamondsGoodsData.get(1).getDiamondRebateRatio(), "倍钻石券"));
                    } else {
                        mFlRootView.findViewById(R.id.ll_zuan_logo1).setVisibility(View.INVISIBLE);
                    }
                    // These three entries are fixed and do not depend on the response.
                    List<String> mList = new ArrayList<>();
                    mList.add("满3人抢￥100");
                    mList.add("满5人抢￥300");
                    mList.add("满10人抢￥800");
                    mNvHomeNoti.setData(mList);
                    mNvHomeNoti.setListener(new NoticeView.OnItemListener() {
                        @Override
                        public void onItem(int position, String title) {
                            ActivityUtils.launchActivity(mContext, ShouListActivity.class, "id", 0);
                        }
                    });
                    // Shown after every successful load while no token is stored, so each refetch
                    // while logged out shows it again.
                    if (StringUtils.isNull(SPUtils.getString(mContext, "appToken", ""))) {
                        new NewsRegsDialog(mContext).show();
                    }
                } else if (data.getCode() == 501 || data.getCode() == 508) {
                    // Codes 501 and 508 are treated as needing login and replace the body with the
                    // login state.
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int i, String s) {
                if (!isAdded()) {
                    return;
                }
                showErrorBody();
            }
        });
    }

    /**
     * Requests banners with appType "4" and location "1"; each banner click is handled according
     * to its type.
     */
    private void initHomeBansData() {
        final String url = Constant.URL + "app/homePage/bannerByType";
        Map<String, Object> map = new HashMap<>();
        map.put("appType", "4");
        map.put("location", "1");
        OkDroid.getInstance().post().url(url).jsonParams(map).tag(this).enqueue(new GsonResHandler<HomeBansBean>() {
            @Override
            public void onSuccess(int i, HomeBansBean data) {
                if (!isAdded()) {
                    return;
                }
                // Uses the same code handling as initHomeNewsData: 200 with data succeeds, 501 or
                // 508 needs login, anything else is an error.
                if (data.getCode() == 200 && data.getData() != null) {
                    showSuccessBody();
                    List<HomeBansBean.DataBean> dataBeans = data.getData();
                    // An empty list leaves the banner view as it was.
                    if (dataBeans != null && dataBeans.size() != 0) {
                        List<String> list = new ArrayList<>();
                        // URLs keep the server's order, so a click position in the banner indexes
                        // the same entry in dataBeans.
                        for (int s = 0; s < dataBeans.size(); s++) {
                            list.add(dataBeans.get(s).getBannerImg());
                        }
                        mBvHomeBans.initData(list, 0, 300).isAutoPlay();
                        mBvHomeBans.listener(new BannerView.OnResultListener() {
                            @Override
                            public void onResult(int position) {
                                // Type 1 does nothing. Types 2 and 3 open httpUrl in a web view.
                                // Type 4 opens MainActivity with id 1. Type 5 launches a WeChat
                                // mini program with memo as its user name and httpUrl as its path.
                                // Other types are ignored.
                                HomeBansBean.DataBean item = dataBeans.get(position);
                                switch (item.getBannerType()) {
                                    case 1:
                                        break;
                                    case 2:
                                    case 3:
                                        ActivityUtils.launchActivity(mContext, WebViewActivity.class, "url", item.getHttpUrl());
                                        break;
                                    case 4:
                                        ActivityUtils.launchActivity(mContext, MainActivity.class, "id", 1);
                                        break;
                                    case 5:
                                        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
                                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                        req.userName = item.getMemo();
                                        req.path = item.getHttpUrl();
                                        // The release build of the mini program opens only when
                                        // Constant.URL contains the host string tested here; every
                                        // other server opens the preview build.
                                        req.miniprogramType = Constant.URL.contains("coupon-shop.example")? WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE : WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
                                        api.sendReq(req);
                                        break;
                                }
                            }
                        });
                    }
                } else if (data.getCode() == 501 || data.getCode() == 508) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int i, String s) {
                if (!isAdded()) {
                    return;
                }
                showErrorBody();
            }
        });
    }

    /**
     * Pages are created through the child fragment manager, so this fragment owns them.
     */
    private void initViewPager() {
        MyPagerAdapter mAdapter = new MyPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);

        // The tab bar takes its labels from mTitles, which must match the adapter's page count.
        mTabLayout.setViewPager(mViewPager, mTitles);
        // Every page selection restyles the tabs.
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                updateTabSelection(position);
            }
        });

        //先切到第二页再切回首页
        mViewPager.setCurrentItem(1);
        // ViewPager fires onPageSelected only when the item changes, so moving to page 1 and back
        // to 0 makes it fire for page 0 and apply the first tab styling.
        mViewPager.setCurrentItem(0);
    }

    /**
     * Every tab gets size 15 and fake bold; only the color differs, and it is applied to the
     * matching child of mLlHomeTabs. For index 1, child 1 turns white and children 0 and 2 turn
     * light gray. Tabs with no title view are skipped.
     */
    private void updateTabSelection(int index) {
        for (int i = 0; i < mTitles.length; i++) {
            boolean isSelect = i == index;
            TextView title = mTabLayout.getTitleView(i);
            if (title != null) {
                title.setTextSize(15);
                title.getPaint().setFakeBoldText(true);
                ((TextView) mLlHomeTabs.getChildAt(i)).setTextColor(getResources().getColor(isSelect? R.color.color_white : R.color.light_gray));
            }
        }
    }

    /**
     * Receives the address chosen in DongAddrActivity, which onViewClicked starts with request
     * code 0.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepted only for request code 0, result code 0 and a non-null Intent; a missing
        // coordinate extra becomes 0.0.
        if (requestCode == 0 && resultCode == 0 && data != null) {
            MyApplication.lng = data.getDoubleExtra("lngs", 0d);
            MyApplication.lat = data.getDoubleExtra("lats", 0d);
            MyApplication.addr = data.getStringExtra("addr");
            // Uses the same label update and broadcast as the location listener, so receivers see
            // picked and located addresses alike.
            if (!StringUtils.isNull(MyApplication.addr)) {
                mTvHomeDins.setText(MyApplication.addr);
                mContext.sendBroadcast(new Intent(mContext.getPackageName() + "home"));
            }
        }
    }

    @OnClick({R.id.tv_home_dins,//定位
            R.id.tv_home_scan,//扫码
            R.id.tv_home_code,//凭证
            R.id.tv_home_quan,//抢券
            R.id.tv_home_vips,//拼券
            R.id.tv_home_yaos,//送礼
            R.id.tv_home_zuan,//钻石券
            R.id.et_home_shou,//搜索
            R.id.iv_home_pint,//拼推荐
            R.id.iv_home_goto0,
            R.id.iv_home_goto1,
            R.id.iv_home_goto2,
            R.id.iv_home_goto3,
            R.id.ll_zuan_logo0,//钻石券
            R.id.ll_zuan_logo1,
            R.id.ll_vips_logo0,//拼好券
            R.id.ll_vips_logo1,
            R.id.ll_more_logo0,
            R.id.ll_more_logo1,
            R.id.ll_more_logo2,
    })
    public void onViewClicked(View view) {
        // The token is read once per click; an empty one means logged out for every check below.
        Bundle bundle;
        String token = SPUtils.getString(mContext, "appToken", "");
        switch (view.getId()) {
            // Both outcomes open the address picker; a denial only adds a toast first. No login is
            // needed.
            case R.id.tv_home_dins:
                mHelper = new PermissionHelper(this, new PermissionHelper.OnItemListener() {
                    @Override
                    public String[] getPermissions() {
                        return new String[]{
                                Manifest.permission.ACCESS_FINE_LOCATION
                        };
                    }

                    @Override
                    public void onSuccess() {
                        Intent intent = new Intent(mContext, DongAddrActivity.class);
                        startActivityForResult(intent, 0);
                    }

                    @Override
                    public void onFailure() {
                        showToast("未授予定位权限");
                        Intent intent = new Intent(mContext, DongAddrActivity.class);
                        startActivityForResult(intent, 0);
                    }
                });
                mHelper.requestFragment();
                break;
            // Scanning needs login and then camera permission; a denial shows an error and does
            // not open the scanner.
            case R.id.tv_home_scan:
                if (StringUtils.isNull(token)) {
                    showLogin();
                    return;
                }
                mHelper = new PermissionHelper(this, new PermissionHelper.OnItemListener() {
                    @Override
                    public String[] getPermissions() {
                        return new String[]{
                                Manifest.permission.CAMERA
                        };
                    }

                    @Override
                    public void onSuccess() {
                        ActivityUtils.launchActivity(mContext, ScanInfoActivity.class);
                    }

                    @Override
                    public void onFailure() {
                        showError("未授予拍照权限");
                    }
                });
                mHelper.requestFragment();
                break;
            case R.id.tv_home_code:
                if (StringUtils.isNull(token)) {
                    showLogin();
                    return;
                }
                ActivityUtils.launchActivity(mContext, CodeInfoActivity.class, "type", "1");
                break;
            case R.id.tv_home_quan:
                if (StringUtils.isNull(token)) {
                    showLogin();
                    return;
                }
                ActivityUtils.launchActivity(mContext, QuanListActivity.class);
                break;
            case R.id.tv_home_vips:
                if (StringUtils.isNull(token)) {
                    showLogin();
                    return;
                }
                ActivityUtils.launchActivity(mContext, GroupBuyActivity.class);
                break;
            case R.id.tv_home_yaos:
                if (StringUtils.isNull(token)) {
                    showLogin();
                    return;
                }
                ActivityUtils.launchActivity(mContext, ShareGiftActivity.class);
                break;
            case R.id.tv_home_zuan:
                if (StringUtils.isNull(token)) {
                    showLogin();
                    return;
                }
                ActivityUtils.launchActivity(mContext, WindZuanActivity.class);
                break;
            // Search, the four card shortcuts, the pint image and ll_more_logo1 open without a
            // login check.
            case R.id.et_home_shou:
                ActivityUtils.launchActivity(mContext, ShouListActivity.class, "id",0);
                break;
            case R.id.iv_home_pint:
                ActivityUtils.launchActivity(mContext, QianListActivity.class);
                break;
            // Each shortcut passes its own index, 0 through 3, as "type".
            case R.id.iv_home_goto0:
                ActivityUtils.launchActivity(mContext, EditCardActivity.class, "type", 0);
                break;
            case R.id.iv_home_goto1:
                ActivityUtils.launchActivity(mContext, EditCardActivity.class, "type", 1);
                break;
            case R.id.iv_home_goto2:
                ActivityUtils.launchActivity(mContext, EditCardActivity.class, "type", 2);
                break;
            case R.id.iv_home_goto3:
                ActivityUtils.launchActivity(mContext, EditCardActivity.class, "type", 3);
                break;
            // Reads entry 0 of the diamond list from mDataBean; initHomeNewsData makes the slot
            // visible only when that entry exists. This slot needs no login.
            case R.id.ll_zuan_logo0:
                bundle = new Bundle();
                bundle.putString("id", mDataBean.getListUserDiamondsGoodsData().get(0).getId());
                bundle.putString("goodId2", mDataBean.getListUserDiamondsGoodsData().get(0).getUserShopGoodsId());
                bundle.putInt("isFabu",1);
                ActivityUtils.launchActivity(mContext, GoodInfoActivity.class, bundle);
                break;
            // Same as slot 0 but reads the second diamond entry, which the slot is shown for only
            // when the list has two items.
            case R.id.ll_zuan_logo1:
                bundle = new Bundle();
                bundle.putString("id", mDataBean.getListUserDiamondsGoodsData().get(1).getId());
                bundle.putString("goodId2", mDataBean.getListUserDiamondsGoodsData().get(1).getUserShopGoodsId());
                bundle.putInt("isFabu",1);
                ActivityUtils.launchActivity(mContext, GoodInfoActivity.class, bundle);
                break;
            // Group-buy slots need login, then pass the pool id as "id" along with the group id,
            // image and name of the matching entry.
            case R.id.ll_vips_logo0:
                if (StringUtils.isNull(token)) {
                    showLogin();
                    return;
                }
                bundle = new Bundle();
                bundle.putInt("id", mDataBean.getListGroupGoodsData().get(0).getPoolId());
                bundle.putInt("groupId", mDataBean.getListGroupGoodsData().get(0).getGroupId());
                bundle.putString("img", mDataBean.getListGroupGoodsData().get(0).getImgPic());
                bundle.putString("groupName", mDataBean.getListGroupGoodsData().get(0).getName());
                ActivityUtils.launchActivity(mContext, GroupBuyDetailActivity.class, bundle);
                break;
            case R.id.ll_vips_logo1:
                if (StringUtils.isNull(token)) {
                    showLogin();
                    return;
                }
                bundle = new Bundle();
                bundle.putInt("id", mDataBean.getListGroupGoodsData().get(1).getPoolId());
                bundle.putInt("groupId", mDataBean.getListGroupGoodsData().get(1).getGroupId());
                bundle.putString("img", mDataBean.getListGroupGoodsData().get(1).getImgPic());
                bundle.putString("groupName", mDataBean.getListGroupGoodsData().get(1).getName());
                ActivityUtils.launchActivity(mContext, GroupBuyDetailActivity.class, bundle);
                break;
            // ll_more_logo0 and ll_more_logo2 require login; ll_more_logo1 does not.
            case R.id.ll_more_logo0:
                if (StringUtils.isNull(token)) {
                    showLogin();
                    return;
                }
                ActivityUtils.launchActivity(mContext, GoodVopsActivity.class, "id", 0);
                break;
            case R.id.ll_more_logo1:
                ActivityUtils.launchActivity(mContext, GoodCateActivity.class);
                break;
            case R.id.ll_more_logo2:
                if (StringUtils.isNull(token)) {
                    showLogin();
                    return;
                }
                ActivityUtils.launchActivity(mContext, TaskLookActivity.class);
                break;
        }
    }

    /**
     * Forwards every permission result to the last helper created, which runs its onSuccess or
     * onFailure callback.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        mHelper.requestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Builds a new client on every call and replaces the static one. The old client is destroyed
     * first.
     */
    private void initLocation() {
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        //初始化client
        locationClient = new AMapLocationClient(mContext);
        // The same default options are rebuilt on every call.
        locationOption = getDefaultOption();
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
        // With the once-location options, a single result comes back to locationListener, which
        // then stops the client.
        locationClient.startLocation();
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // High-accuracy, single-shot mode that returns the latest fix with address details, which
        // the listener needs for the city and street.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mOption.setGpsFirst(false);//可选，设置是否gps优先，只在高精度模式下有效。默认关闭
        mOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间。默认为30秒。在仅设备模式下无效
        mOption.setInterval(5000);//可选，设置定位间隔。默认为2秒
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息。默认是true
        mOption.setOnceLocation(true);//可选，设置是否单次定位。默认是false
        mOption.setOnceLocationLatest(true);//可选，配合setOnceLocation使用，单次定位时返回最近的定位结果
        // setLocationProtocol is static, so it sets the protocol for every AMap client in the
        // process, not just this option.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选， 设置网络请求的协议。可选HTTP或者HTTPS。默认为HTTP
        mOption.setSensorEnable(false);//可选，设置是否使用传感器。默认是false
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描。默认为true
        mOption.setLocationCacheEnable(true); //可选，设置是否使用缓存定位，默认为true
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//可选，设置逆地理信息的语言，默认值为默认语言（根据所在地区选择语言）
        return mOption;
    }

    /**
     * Removing before posting keeps at most one pending run, with the next run 3 seconds later.
     */
    public void startAutoPlay() {
        CommonUtils.getHandler().removeCallbacks(mRunnable);
        CommonUtils.getHandler().postDelayed(mRunnable, 3000);
    }

    /**
     * Cancels the pending run; a run already in progress still re-arms itself through
     * startAutoPlay.
     */
    public void stopAutoPlay() {
        CommonUtils.getHandler().removeCallbacks(mRunnable);
    }

    /**
     * Every 3 seconds it restarts the one-shot location, but only when network, the location
     * service and fine-location permission are all available. It then re-arms itself, so the loop
     * continues until stopAutoPlay.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            boolean isNetwork = CommonUtils.isNetworkEnable(mContext);
            boolean isLocation = CommonUtils.isLocationEnable(mContext);
            int per = ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION);
            if (isNetwork && isLocation && per == PackageManager.PERMISSION_GRANTED) {
                startLocation();
            }
            startAutoPlay();
        }
    };

    /**
     * Does nothing before initLocation has created a client or after onDestroy has released it.
     */
    public static void startLocation() {
        if (locationClient != null) {
            locationClient.startLocation();
        }
    }

    /**
     * Stops and destroys the shared client and sets it to null, so later startLocation calls do
     * nothing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    /**
     * Pages come from the child fragment manager and are built the first time each position is
     * requested.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0, position 1 and every other position map to the three page classes, each
            // given its index and mStatus entry; getCount limits positions to 0 through 2.
            if (position == 0) {
                return HuosChouFragment.newInstance(position, mStatus[position]);
            } else if (position == 1) {
                return HuosZuanFragment.newInstance(position, mStatus[position]);
            } else {
                return HuosTaosFragment.newInstance(position, mStatus[position]);
            }
        }

        @Override
        public int getCount() {
            // Returns 3, the length of mTitles, which matches the page and tab count.
            return mTitles == null ? 0 : mTitles.length;
        }
    }

}
