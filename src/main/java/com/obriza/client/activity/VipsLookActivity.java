/*
 * Runs the member centre screen: setup fills the avatar and the masked phone number from saved
 * preferences, and initData then asks the server for the member record and switches the layout
 * among three states by its status value (0, 1 or 2). All bound clicks go through onViewClicked,
 * which launches other screens, opens share or message dialogs, or fetches a card list into
 * mHuosBeen for a selection overlay. That fetch records in isVipsHuos whether the list is for
 * activation or for gifting, and the confirm button reads the flag to send the matching request
 * for the selected card. On success, both requests clear mDataBean and call initData again, so the
 * status layout is rebuilt. Every network callback returns at once if the activity is finishing,
 * so no view is touched after it closes.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.adapter.VipsHuosAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.GoodPaysBean;
import com.obriza.client.bean.VipsCardBean;
import com.obriza.client.bean.VipsLookBean;
import com.obriza.client.dialog.MessageDialog;
import com.obriza.client.dialog.ShareSdkDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipsLookActivity extends BaseActivity{
    @BindView(R.id.lv_list_huos)
    RecyclerView mLvListHuos; //会员卡列表
    /**
     * The same list object is handed to the adapter and is only cleared and refilled in place,
     * never reassigned; each item's select flag holds the user's choice until the confirm button
     * reads it.
     */
    private List<VipsCardBean.DataBean> mHuosBeen = new ArrayList<>(); //会员卡
    private VipsHuosAdapter mHuosAdapter; //会员卡适配器
    private StaggeredGridLayoutManager mHuosManager;
    /**
     * Latest member record: null until the first data call succeeds and set back to null after a
     * successful activation or gift, which is why the body3 and card-image handlers check it for
     * null before reading status.
     */
    private VipsLookBean.DataBean mDataBean; //会员数据
    /**
     * Set only when a non-empty card list arrives: true for a type "1" fetch (activation), false
     * for type "0" (gift); it defaults to false and tells tv_vips_done which request to send.
     */
    private boolean isVipsHuos;
    @Override
    protected void initView(Bundle savedInstanceState) {
        // The loading body stays up until the data request answers with a success, login or error
        // body.
        showLoadingBody();

        // A placeholder title; onSuccess replaces it according to the returned status.
        setBaseMain("会员中心");
        setBaseBack(R.drawable.shape_base_tran);

        //获取会员头像
        String mineLogo = SPUtils.getString(mContext, "mineLogo", "");
        // The image is loaded only when a saved logo value exists; otherwise the layout's own
        // image stays in place.
        if (!StringUtils.isNull(mineLogo)) {
            GlideUtils.loadWithDefult(mineLogo, ((ImageView) findViewById(R.id.iv_mine_logo)));
        }

        //获取会员手机号
        String mineMobi = SPUtils.getString(mContext, "mineMobi", "");
        // The regex keeps the first three and last four digits of an eleven-digit run and masks
        // the middle four, so "13812345678" becomes "138****5678"; text that doesn't match is
        // shown unchanged.
        if (!StringUtils.isNull(mineMobi)) {
            ((TextView) findViewById(R.id.tv_mine_name)).setText(mineMobi.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        }

        //会员卡列表
        initRecyclerView();
    }

    /**
     * 会员卡列表
     */
    private void initRecyclerView() {
        // A one-column vertical staggered grid, which lays the cards out as a plain vertical list.
        mHuosManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mHuosAdapter = new VipsHuosAdapter(mContext, mHuosBeen);
        mLvListHuos.setLayoutManager(mHuosManager);
        mLvListHuos.setAdapter(mHuosAdapter);

        //弹性间隔
        int space = CommonUtils.dip2px(mContext, 20);
        // Twenty dp converted to pixels is the gap; the three flags turn the decoration's edge and
        // header/footer padding off and its start padding on.
        SpaceDecoration decoration = new SpaceDecoration(space);
        decoration.setPaddingEdgeSide(false);
        decoration.setPaddingHeaderFooter(false);
        decoration.setPaddingStart(true);
        mLvListHuos.addItemDecoration(decoration);

        // Both the checkbox and the row root of an item report here with the item position.
        mHuosAdapter.setOnLookClickListener(new VipsHuosAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                VipsCardBean.DataBean dataBean = mHuosBeen.get(position);

                switch (view.getId()) {
                    case R.id.cb_vips_xuan: //选择
                    case R.id.ll_root_view: //选择
                        // Radio-style selection: every item is rewritten so only the tapped
                        // position is selected; tapping position 2 in a list of four leaves the
                        // flags false, false, true, false.
                        for (int j = 0; j < mHuosBeen.size(); j++) {
                            mHuosBeen.get(j).setSelect(j == position);
                        }
                        // A full refresh is used so the previously selected row also redraws as
                        // unchecked.
                        mHuosAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Also called again after a successful activation or gift, so each call refetches and
        // redraws the whole status layout.
        initVipsLookData();
    }

    /**
     * 获取会员相关
     */
    private void initVipsLookData() {
        final String url = Constant.URL + "app/card/user/data";
        // An empty map is sent as the JSON body; the request carries no fields of its own.
        final Map<String, String> params = new HashMap<>();
        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<VipsLookBean>() {
                    @Override
                    public void onSuccess(int statusCode, VipsLookBean returnBean) {
                        if (isFinishing()) return;
                        // Only code 200 with non-null data counts as success; 501 or 508 switch to
                        // the login body, and any other code to the error body.
                        if (returnBean.getCode() == 200 && returnBean.getData() != null) {
                            showSuccessBody();

                            VipsLookBean.DataBean dataBean = returnBean.getData();
                            mDataBean = dataBean;

                            // Status 0, 1 and 2 each set all four sections; any other value leaves
                            // visibility and the bottom spacer as they were.
                            switch (dataBean.getStatus()) {
                                case 0: //非会员
                                    setBaseMain("办理会员 立享权益");
                                    findViewById(R.id.iv_vips_head).setVisibility(View.VISIBLE);
                                    findViewById(R.id.ll_vips_card).setVisibility(View.GONE);
                                    findViewById(R.id.iv_vips_yaos).setVisibility(View.GONE);
                                    findViewById(R.id.ll_vips_buys).setVisibility(View.VISIBLE);

                                    // The bottom spacer is 250 dp in the two states that show
                                    // ll_vips_buys and 100 dp in status 1, where that bar is
                                    // hidden.
                                    setBottViewHeight(250);
                                    break;

                                case 1: //会员
                                    setBaseMain("会员中心");
                                    findViewById(R.id.iv_vips_head).setVisibility(View.GONE);
                                    findViewById(R.id.ll_vips_card).setVisibility(View.VISIBLE);
                                    findViewById(R.id.iv_vips_yaos).setVisibility(View.VISIBLE);
                                    findViewById(R.id.ll_vips_buys).setVisibility(View.GONE);

                                    ((ImageView) findViewById(R.id.iv_vips_vips)).setImageResource(R.drawable.ic_vips_vips1);
                                    ((TextView) findViewById(R.id.tv_vips_code)).setText(String.format("%s%s", "会员卡号：", dataBean.getCardNo()));
                                    ((TextView) findViewById(R.id.tv_vips_time)).setText(String.format("%s%s到期", "会员有效期：", dataBean.getExpireTime()));
                                    setBottViewHeight(100);
                                    break;

                                case 2: //待激活
                                    setBaseMain("办理会员 立享权益");
                                    findViewById(R.id.iv_vips_head).setVisibility(View.GONE);
                                    findViewById(R.id.ll_vips_card).setVisibility(View.VISIBLE);
                                    findViewById(R.id.iv_vips_yaos).setVisibility(View.GONE);
                                    findViewById(R.id.ll_vips_buys).setVisibility(View.VISIBLE);

                                    ((ImageView) findViewById(R.id.iv_vips_vips)).setImageResource(R.drawable.ic_vips_vips0);
                                    ((TextView) findViewById(R.id.tv_vips_code)).setText("");
                                    ((TextView) findViewById(R.id.tv_vips_time)).setText("");
                                    // The code and expiry texts are cleared here so that values
                                    // from an earlier status 1 render don't linger on the inactive
                                    // card.
                                    setBottViewHeight(250);
                                    break;
                            }

                            //判断是否服务商
                            if (dataBean.getIsService() != 0) { //服务商
                                // Any non-zero isService value shows the tv_vips_card entry; only
                                // zero hides it.
                                findViewById(R.id.tv_vips_card).setVisibility(View.VISIBLE);
                            } else { //非服务商
                                findViewById(R.id.tv_vips_card).setVisibility(View.GONE);
                            }
                        } else if (returnBean.getCode() == 501
                                || returnBean.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int i, String msg) {
                        if (isFinishing()) return;
                        showErrorBody();
                    }
                });
    }

    /**
     * One handler for every bound id; each case either launches a screen, toggles an overlay or
     * dialog, or starts a card request.
     */
    @OnClick({R.id.ll_vips_buys, R.id.ll_vips_tuis, R.id.ll_vips_huos
            , R.id.iv_base_miss, R.id.iv_vips_tuis, R.id.iv_vips_buys, R.id.iv_vips_huos, R.id.iv_vips_vips
            , R.id.iv_vips_card0, R.id.tv_vips_card, R.id.iv_vips_card1, R.id.tv_vips_user, R.id.tv_vips_tuis
            , R.id.tv_vips_none, R.id.tv_vips_rule, R.id.iv_vips_yaos, R.id.iv_vips_yaot, R.id.ll_root_view
            , R.id.iv_vips_miss, R.id.tv_vips_done, R.id.iv_vips_body0, R.id.iv_vips_body1, R.id.iv_vips_body2
            , R.id.iv_vips_body3})
    public void onViewClicked(View view) {
        // Only the iv_vips_huos case fills this bundle.
        Bundle bundle = null;
        switch (view.getId()) {
            case R.id.iv_vips_body0:
                // body0 and body2 both open MainActivity with id 1 and differ only in the cateTabs
                // int, 0 or 1, written to preferences before the launch.
                SPUtils.saveInt(mContext, "cateTabs", 0);
                ActivityUtils.launchActivity(mContext, MainActivity.class, "id", 1);
                break;

            case R.id.iv_vips_body1:
                ActivityUtils.launchActivity(mContext, WindZuanActivity.class);
                break;

            case R.id.iv_vips_body2:
                SPUtils.saveInt(mContext, "cateTabs", 1);
                ActivityUtils.launchActivity(mContext, MainActivity.class, "id", 1);
                break;

            case R.id.iv_vips_body3:
                // Status 1 opens the screen; status 2 and every other case, including no record
                // loaded yet, show a message instead.
                if (this.mDataBean != null && this.mDataBean.getStatus() == 1) { //会员身份
                    ActivityUtils.launchActivity(mContext, WindMineActivity.class);
                } else if (this.mDataBean != null && this.mDataBean.getStatus() == 2) { //待激活身份
                    showError("请激活会员身份");
                } else { //非会员身份
                    showError("您还不是会员，请开通会员。");
                }
                break;

            case R.id.iv_vips_buys: //会员开通
                CheckBox vipsUser = findViewById(R.id.cb_vips_user);
                // The agreement box must be checked; the buy bar is hidden before the pay screen
                // opens.
                if (vipsUser.isChecked()) {
                    findViewById(R.id.ll_vips_buys).setVisibility(View.GONE);
                    ActivityUtils.launchActivity(mContext, VipsPaysActivity.class);
                } else {
                    showError("请阅读并勾选《会员（VIP）服务协议》");
                }
                break;

            case R.id.iv_vips_huos: //会员激活
                CheckBox vipsUser2 = findViewById(R.id.cb_vips_user);
                if (vipsUser2.isChecked()) {
                    findViewById(R.id.ll_vips_buys).setVisibility(View.GONE);

                    bundle = new Bundle();
                    // Passes the record's activeStatus and activation code on to VipsHuosActivity.
                    bundle.putInt("isHuos", mDataBean.getActiveStatus());
                    bundle.putString("huosCode", mDataBean.getActivationCode()); //激活码
                    ActivityUtils.launchActivity(mContext, VipsHuosActivity.class, bundle);
                } else {
                    showError("请阅读并勾选《会员（VIP）服务协议》");
                }
                break;

            case R.id.iv_vips_tuis:
                // This path checks its own agreement box, cb_vips_tuis, rather than cb_vips_user.
                CheckBox vipsTuis = findViewById(R.id.cb_vips_tuis);
                if (vipsTuis.isChecked()) {
                    findViewById(R.id.ll_vips_tuis).setVisibility(View.GONE);
                    ActivityUtils.launchActivity(mContext, VipsPaysActivity.class);
                } else {
                    showError("请阅读并勾选《会员（VIP）服务协议》");
                }
                break;

            case R.id.iv_vips_vips: //选择会员卡激活
                // Only in status 2 does tapping the card image fetch the list of cards to
                // activate; in other states the tap does nothing.
                if (this.mDataBean != null && this.mDataBean.getStatus() == 2) { //待激活
                    initVipsCardData("1");
                }
                break;

            case R.id.iv_vips_card0: //选择会员卡转赠
                // Fetches the gift list with no status check, unlike the activation path above.
                initVipsCardData("0");
                break;

            case R.id.iv_vips_card1:
                ActivityUtils.launchActivity(mContext, VipsPaysActivity.class);
                break;

            case R.id.iv_vips_yaos: //邀请好友 赚奖金
                ShareSdkDialog sharedDialog = new ShareSdkDialog(mContext);
                GoodPaysBean.DataBean shard = new GoodPaysBean.DataBean();
                // Share payload type "5": the code comes from the saved mineYaos value and the
                // title embeds the saved mineName.
                shard.setGoodType("5");
                shard.setGoodCode(SPUtils.getString(mContext, "mineYaos", ""));
                shard.setGoodLogo("https://cdn.vipshare.example/weixin/images/static/xrzxflShareImg.png");
                shard.setGoodName(String.format("%s%s%s", "【抢劵吧】", SPUtils.getString(mContext, "mineName", ""), "邀你一起赚奖金！"));
                sharedDialog.build(shard).show();
                break;

            case R.id.iv_vips_yaot: //非会员邀请好友提示
                MessageDialog dialog = new MessageDialog(mContext);
                // A single-button dialog whose listener does nothing, so the tap has no effect
                // beyond the dialog's own behaviour.
                dialog.build("成为VIP会员才能邀请好友哟~", "", "我知道了", true);
                dialog.setListener(new MessageDialog.OnItemListener() {
                    @Override
                    public void onItem(int num) {
                    }
                }).show();
                break;

            case R.id.iv_vips_miss: //关闭会员卡选择
            case R.id.tv_vips_none: //关闭会员卡选择
                findViewById(R.id.ll_vips_huos).setVisibility(View.GONE);
                break;

            case R.id.ll_root_view: //关闭弹层
                // Closes both overlays together.
                findViewById(R.id.ll_vips_tuis).setVisibility(View.GONE);
                findViewById(R.id.ll_vips_huos).setVisibility(View.GONE);
                break;

            case R.id.tv_vips_done: //确定激活或转赠
                // The overlay is hidden before the check, so it closes even when nothing is
                // selected and the error message appears.
                findViewById(R.id.ll_vips_huos).setVisibility(View.GONE);
                // Scans for any selected card first, so an empty choice shows an error instead of
                // sending requests.
                boolean hasSelected = false;
                for (int i = 0; i < mHuosBeen.size(); i++) {
                    if (mHuosBeen.get(i).isSelect()) {
                        hasSelected = true;
                        break;
                    }
                }

                if (hasSelected) {
                    // A request is sent for each selected item; the row handler keeps just one
                    // item selected, so one card id is sent.
                    if (isVipsHuos) { //激活会员
                        for (int i = 0; i < mHuosBeen.size(); i++) {
                            if (mHuosBeen.get(i).isSelect()) {
                                String cardCode = mHuosBeen.get(i).getId();
                                initVipsHuosData(cardCode);
                            }
                        }
                    } else { //转赠会员
                        for (int i = 0; i < mHuosBeen.size(); i++) {
                            if (mHuosBeen.get(i).isSelect()) {
                                String cardCode = mHuosBeen.get(i).getId();
                                initVipsFensData(cardCode);
                            }
                        }
                    }
                } else {
                    showError("请选择会员卡");
                }
                break;

            case R.id.iv_base_miss: //返回
                findViewById(R.id.ll_vips_tuis).setVisibility(View.GONE);
                // The tuis overlay is hidden before the screen finishes.
                finish();
                break;

            case R.id.tv_vips_user: //用户协议
            case R.id.tv_vips_tuis: //用户协议
                // Both agreement links open AboutUsActivity with type "4"; the rules link below
                // uses type "3".
                ActivityUtils.launchActivity(mContext, AboutUsActivity.class, "type", "4");
                break;

            case R.id.tv_vips_rule: //规则说明
                ActivityUtils.launchActivity(mContext, AboutUsActivity.class, "type", "3");
                break;

            case R.id.tv_vips_card: //福利卡
                ActivityUtils.launchActivity(mContext, VipsCardActivity.class);
                break;
        }
    }

    /**
     * 获取会员卡列表
     */
    private void initVipsCardData(final String type) {
        // Always asks for activeStatus "0" cards; type is "1" when called from the card image
        // (activation) and "0" from iv_vips_card0 (gift).
        final String url = Constant.URL + "app/card/user/listno";
        final Map<String, String> params = new HashMap<>();
        params.put("activeStatus", "0");
        params.put("type", type);
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<VipsCardBean>() {
                    @Override
                    public void onSuccess(int statusCode, VipsCardBean returnBean) {
                        if (isFinishing()) return;
                        // The same success rule as the member data call: code 200 and non-null
                        // data.
                        if (returnBean.getCode() == 200 && returnBean.getData() != null) {
                            hintLoading();
                            List<VipsCardBean.DataBean> data = returnBean.getData();
                            // The list is cleared and refilled and the adapter notified before
                            // deciding whether the overlay opens, so an empty result also empties
                            // the list shown.
                            mHuosBeen.clear();
                            if (data != null) {
                                mHuosBeen.addAll(data);
                            }
                            mHuosAdapter.notifyDataSetChanged();

                            //激活会员
                            if (StringUtils.isEqual(type, "1")) {
                                // An empty list shows a message and leaves isVipsHuos and the
                                // overlay unchanged.
                                if (mHuosBeen == null || mHuosBeen.size() == 0) {
                                    showError("暂无可激活会员卡");
                                } else {
                                    isVipsHuos = true;

                                    // The buy and tuis bars are hidden so only the card overlay is
                                    // visible above the page.
                                    findViewById(R.id.ll_vips_buys).setVisibility(View.GONE);
                                    findViewById(R.id.ll_vips_tuis).setVisibility(View.GONE);
                                    findViewById(R.id.ll_vips_huos).setVisibility(View.VISIBLE);
                                    ((TextView) findViewById(R.id.tv_vips_huos)).setText("请选择会员卡激活");
                                }
                            } else { //转赠会员
                                if (mHuosBeen == null || mHuosBeen.size() == 0) {
                                    showError("暂无可转赠会员卡");
                                } else {
                                    isVipsHuos = false;

                                    findViewById(R.id.ll_vips_buys).setVisibility(View.GONE);
                                    findViewById(R.id.ll_vips_tuis).setVisibility(View.GONE);
                                    findViewById(R.id.ll_vips_huos).setVisibility(View.VISIBLE);
                                    ((TextView) findViewById(R.id.tv_vips_huos)).setText("请选择会员卡转赠");
                                }
                            }
                            // Runs for both types once the list is filled, whether or not the
                            // overlay opened.
                            setListViewHeight();
                        } else if (returnBean.getCode() == 501
                                || returnBean.getCode() == 508) {
                            showLogin();
                        } else {
                            showError(returnBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int i, String msg) {
                        if (isFinishing()) return;
                        showError(msg);
                    }
                });
    }

    /**
     * 控制列表的高度
     */
    private void setListViewHeight() {
        // Only with four or more cards is the list height set, to 170 dp; shorter lists keep the
        // height the layout gives them.
        if (mHuosBeen.size() >= 4) {
            ViewGroup.LayoutParams params = mLvListHuos.getLayoutParams();
            params.height = CommonUtils.dp2px(mContext, 170);
            mLvListHuos.setLayoutParams(params);
        }
    }

    /**
     * 底部占位控件
     */
    private void setBottViewHeight(int height) {
        // The dp value is converted to pixels and written onto the spacer's existing layout
        // params.
        ViewGroup.LayoutParams params = findViewById(R.id.tv_vips_bott).getLayoutParams();
        params.height = CommonUtils.dp2px(mContext, height);
        findViewById(R.id.tv_vips_bott).setLayoutParams(params);
    }


    /**
     * 激活会员
     */
    private void initVipsHuosData(String cardCode) {
        final String url = Constant.URL + "app/card/user/activation";
        final Map<String, String> params = new HashMap<>();
        params.put("id", cardCode); //会员卡id
        // The card id is sent with a fixed type of "1".
        params.put("type", "1");
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<BaseBean>() {
                    @Override
                    public void onSuccess(int statusCode, BaseBean returnBean) {
                        if (isFinishing()) return;
                        if (returnBean.getCode() == 200) {
                            showSuccess("激活成功");

                            // The record is dropped before the reload, so until new data arrives,
                            // handlers that check mDataBean treat the user as not loaded.
                            mDataBean = null;
                            initData();
                        } else if (returnBean.getCode() == 501
                                || returnBean.getCode() == 508) {
                            showLogin();
                        } else {
                            showError(returnBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int i, String msg) {
                        if (isFinishing()) return;
                        showError(msg);
                    }
                });
    }


    /**
     * 赠送会员卡
     */
    private void initVipsFensData(final String cardCode) {
        final String url = Constant.URL + "app/card/user/subgift";
        final Map<String, String> params = new HashMap<>();
        params.put("id", cardCode); //会员卡id
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<BaseBean>() {
                    @Override
                    public void onSuccess(int statusCode, BaseBean returnBean) {
                        if (isFinishing()) return;
                        if (returnBean.getCode() == 200) {
                            // The overlay closes, then a share dialog is built with type "8" and
                            // the gifted card id as its code.
                            hintLoading();
                            findViewById(R.id.ll_vips_huos).setVisibility(View.GONE);

                            ShareSdkDialog sharedDialog = new ShareSdkDialog(mContext);
                            GoodPaysBean.DataBean shard = new GoodPaysBean.DataBean();
                            shard.setGoodType("8");
                            shard.setGoodCode(cardCode);
                            shard.setGoodLogo("https://cdn.vipshare.example/weixin/images/static/giveVipCardImg.png");
                            shard.setGoodName(String.format("%s%s%s", "【抢劵吧】", SPUtils.getString(mContext, "mineName", "")
                                    , "送您一张抢劵吧VIP会员卡快来领取吧！"));
                            sharedDialog.build(shard).show();

                            // As after activation, the record is cleared and the member data
                            // reloaded to redraw the status layout.
                            mDataBean = null;
                            initData();
                        } else if (returnBean.getCode() == 501
                                || returnBean.getCode() == 508) {
                            showLogin();
                        } else {
                            showError(returnBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int i, String msg) {
                        if (isFinishing()) return;
                        showError(msg);
                    }
                });
    }

    @Override
    protected int initLayout() {
        // The layout whose views the bound fields, click ids and findViewById calls refer to.
        return R.layout.activity_vips_look;
    }
}
