/*
 * Side filter panel for product lists. It shows a three-column grid of brands (multi-select), a
 * grid of price ranges that fill the min and max boxes, and a grid of types (multi-select). build
 * sets up the three grids and fetches the filter options from "goods/search/list" when none are
 * loaded yet. It also sizes the window to 70% of the screen width and anchors it at the end edge.
 * Brand ids and type values gather as they are tapped. On done, the min and max text form the
 * price list, all three lists go to the OnResultListener set by listener(), and the dialog closes.
 */
package com.obriza.client.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.adapter.GoodSort0Adapter;
import com.obriza.client.adapter.GoodSort1Adapter;
import com.obriza.client.adapter.GoodSort2Adapter;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.GoodSortBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.builder.GetBuilder;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.KeyboardTool;
import com.obriza.client.utils.MoneyValueFilter;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.ScreenUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 列表筛选
 */
public class GoodSortDialog extends BaseDialog {
    @BindView(R.id.lv_list_sort0)
    RecyclerView mLvListSort0;
    @BindView(R.id.lv_list_sort1)
    RecyclerView mLvListSort1;
    @BindView(R.id.lv_list_sort2)
    RecyclerView mLvListSort2;

    @BindView(R.id.et_sort_mins)
    ClearEditText mEtSortMins;
    @BindView(R.id.et_sort_maxs)
    ClearEditText mEtSortMaxs;

    /**
     * Set only after a successful response; while it is null, each build starts a fetch.
     */
    private GoodSortBean.DataBean mDataBean;
    private List<GoodSortBean.DataBean.BrandBean> mSort0Been = new ArrayList<>();
    /**
     * Each entry is a price range; the click handler uses its first two values as min and max.
     */
    private List<List<Integer>> mSort1Been = new ArrayList<>();
    private List<GoodSortBean.DataBean.TypeBean> mSort2Been = new ArrayList<>();
    /**
     * Ids of selected brands in tap order; an id is removed only when its brand is tapped again.
     */
    private List<String> mXuan0Been = new ArrayList<>();
    /**
     * Rebuilt on each done: [min, max] text, or empty.
     */
    private List<String> mXuan1Been = new ArrayList<>();
    /**
     * Values of selected types, kept the same way as the brand ids.
     */
    private List<String> mXuan2Been = new ArrayList<>();

    private StaggeredGridLayoutManager mSort0Manager;
    private GoodSort0Adapter mSort0Adapter;
    private StaggeredGridLayoutManager mSort1Manager;
    private GoodSort1Adapter mSort1Adapter;
    private StaggeredGridLayoutManager mSort2Manager;
    private GoodSort2Adapter mSort2Adapter;

    public interface OnResultListener {
        /**
         * data0 holds brand ids, data1 holds [min, max] or nothing, and data2 holds type values.
         */
        void onResult(List<String> data0, List<String> data1, List<String> data2);
    }
    /**
     * If no listener is set, done only dismisses.
     */
    public OnResultListener mListener;

    public GoodSortDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_good_sort;
    }

    @Override
    protected void initView(View view) {
        mEtSortMins.setClearIconDismiss(true);
        mEtSortMaxs.setClearIconDismiss(true);

        //最多两位小数
        mEtSortMins.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});
        mEtSortMaxs.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});
    }

    /**
     * The adapters are created before the request is sent, because the response handler notifies
     * these adapters.
     */
    public GoodSortDialog build(){
        initRecyclerView();
        initData();
        Window window = getWindow();
        // END places the panel at the trailing edge, which is the right side in left-to-right
        // layouts.
        window.setGravity(Gravity.END);
        WindowManager.LayoutParams attr = window.getAttributes();
        DisplayMetrics display = mContext.getResources().getDisplayMetrics();
        // For example, a screen 1080 px wide gives a panel 756 px wide.
        attr.width = (int) (display.widthPixels * 0.70);
        // Full height minus the status bar: for example, 2340 px minus 72 px gives 2268 px.
        attr.height = (int) (display.heightPixels * 1.0 - ScreenUtils.getStatusHeight(mContext));
        window.setAttributes(attr);

        // Tapping outside the panel cancels it.
        setCanceledOnTouchOutside(true);
        return this;
    }

    private void initRecyclerView() {
        mSort0Manager = new StaggeredGridLayoutManager(3, OrientationHelper.VERTICAL);
        mSort0Adapter = new GoodSort0Adapter(mContext,mSort0Been);

        mLvListSort0.setLayoutManager(mSort0Manager);
        mLvListSort0.setAdapter(mSort0Adapter);
        int spaceWidth = CommonUtils.dip2px(mContext, 10);
        SpaceDecoration pagerDecoration = new SpaceDecoration(spaceWidth);
        pagerDecoration.setPaddingEdgeSide(true);
        pagerDecoration.setPaddingHeaderFooter(false);
        pagerDecoration.setPaddingStart(false);
        // build can run more than once on one dialog. Without this check, each call would stack
        // another spacing decoration and widen the gaps.
        if (mLvListSort0.getItemDecorationCount() == 0) mLvListSort0.addItemDecoration(pagerDecoration);

        mSort1Manager = new StaggeredGridLayoutManager(3, OrientationHelper.VERTICAL);
        mSort1Adapter = new GoodSort1Adapter(mContext,mSort1Been);

        mLvListSort1.setLayoutManager(mSort1Manager);
        mLvListSort1.setAdapter(mSort1Adapter);
        spaceWidth = CommonUtils.dip2px(mContext, 10);
        pagerDecoration = new SpaceDecoration(spaceWidth);
        pagerDecoration.setPaddingEdgeSide(true);
        pagerDecoration.setPaddingHeaderFooter(false);
        pagerDecoration.setPaddingStart(false);
        if (mLvListSort1.getItemDecorationCount() == 0) mLvListSort1.addItemDecoration(pagerDecoration);

        mSort2Manager = new StaggeredGridLayoutManager(3, OrientationHelper.VERTICAL);
        mSort2Adapter = new GoodSort2Adapter(mContext,mSort2Been);

        mLvListSort2.setLayoutManager(mSort2Manager);
        mLvListSort2.setAdapter(mSort2Adapter);
        spaceWidth = CommonUtils.dip2px(mContext, 10);
        pagerDecoration = new SpaceDecoration(spaceWidth);
        pagerDecoration.setPaddingEdgeSide(true);
        pagerDecoration.setPaddingHeaderFooter(false);
        pagerDecoration.setPaddingStart(false);
        if (mLvListSort2.getItemDecorationCount() == 0) mLvListSort2.addItemDecoration(pagerDecoration);

        mSort0Adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                GoodSortBean.DataBean.BrandBean brandBean = mSort0Been.get(position);

                // Toggles the brand: a selected brand is cleared and its id removed, otherwise it
                // is selected and its id appended.
                if (brandBean.isSelect()){
                    brandBean.setSelect(false);
                    // Removes the first id equal to the brand's id.
                    for (int i = 0; i < mXuan0Been.size(); i++){
                        if (mXuan0Been.get(i).equals(brandBean.getId())){
                            mXuan0Been.remove(i);
                            break;
                        }
                    }
                }else {
                    brandBean.setSelect(true);
                    mXuan0Been.add(brandBean.getId());
                }
                mSort0Adapter.notifyDataSetChanged();
            }
        });
        mSort1Adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A price tap keeps no selection state; it copies the range into the boxes, where
                // the user can still edit it. For example, [100, 500] gives min "100" and max
                // "500". A null entry or one with fewer than two values is ignored.
                List<Integer> datas = mSort1Been.get(position);

                if (datas != null && datas.size() >= 2){
                    mEtSortMins.setValue(datas.get(0) + "");
                    mEtSortMaxs.setValue(datas.get(1) + "");
                }
            }
        });
        mSort2Adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same toggle as brands, but keyed on the type's value rather than an id.
                GoodSortBean.DataBean.TypeBean typeBean = mSort2Been.get(position);

                if (typeBean.isSelect()){
                    typeBean.setSelect(false);
                    for (int i = 0; i < mXuan2Been.size(); i++){
                        if (mXuan2Been.get(i).equals(typeBean.getValue())){
                            mXuan2Been.remove(i);
                            break;
                        }
                    }
                }else {
                    typeBean.setSelect(true);
                    mXuan2Been.add(typeBean.getValue());
                }
                mSort2Adapter.notifyDataSetChanged();
            }
        });
    }

    private void initData() {
        if (mDataBean == null) {
            initGoodSortData();
        }
    }

    private void initGoodSortData() {
        String url = Constant.URL + "goods/search/list";
        Map<String, String> params = new HashMap<String, String>();
        // Sends the token saved under "appToken", or an empty string if none is saved.
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        GetBuilder builder = OkDroid.getInstance().get().url(url);
        builder.params(params).tag(this).enqueue(new GsonResHandler<GoodSortBean>() {
            @Override
            public void onSuccess(int statusCode, GoodSortBean response) {
                // A late reply is dropped if the dialog is no longer showing, so a closed dialog
                // is not updated.
                if (!isShowing()) {
                    return;
                }
                // On 200 with data, each list is refilled in place: cleared, filled if the server
                // sent it, then its adapter is notified.
                if (response.getCode() == 200 && response.getData() != null) {
                    hintLoading();

                    GoodSortBean.DataBean dataBean = response.getData();
                    mDataBean = dataBean;

                    List<GoodSortBean.DataBean.BrandBean> sort0s = dataBean.getBrand();
                    mSort0Been.clear();
                    if (sort0s != null){
                        mSort0Been.addAll(sort0s);
                    }
                    mSort0Adapter.notifyDataSetChanged();

                    List<List<Integer>> sort1s = dataBean.getPrice();
                    mSort1Been.clear();
                    if (sort1s != null){
                        mSort1Been.addAll(sort1s);
                    }
                    mSort1Adapter.notifyDataSetChanged();

                    List<GoodSortBean.DataBean.TypeBean> sort2s = dataBean.getType();
                    mSort2Been.clear();
                    if (sort2s != null){
                        mSort2Been.addAll(sort2s);
                    }
                    mSort2Adapter.notifyDataSetChanged();

                } else if (response.getCode() == 501 || response.getCode() == 508) {
                    showLogin();
                } else {
                    showError(response.getMsg());
                }
            }

            @Override
            public void onFailed(int statusCode, String error) {
                if (!isShowing()) {
                    return;
                }
                // Transport failures show the error text, but only while the dialog is showing.
                showError(error);
            }
        });
    }

    @OnClick({R.id.tv_sort_none, R.id.tv_sort_done})
    public void onViewClicked(View view) {
        // The keyboard is hidden for both buttons before the switch.
        KeyboardTool.getInstance(mContext).hideKeyboard(mEtSortMins);
        switch (view.getId()) {
            case R.id.tv_sort_none:
                dismiss();
                break;
            case R.id.tv_sort_done:
                if (mListener != null){
                    // Built fresh each time: both boxes filled gives [min, max], otherwise it is
                    // empty. For example, min "100" with max "" gives [].
                    mXuan1Been = new ArrayList<>();
                    if (!StringUtils.isNull(mEtSortMins.getValue()) && !StringUtils.isNull(mEtSortMaxs.getValue())){
                        mXuan1Been.add(mEtSortMins.getValue());
                        mXuan1Been.add(mEtSortMaxs.getValue());
                    }
                    // The brand and type lists passed are the dialog's own fields.
                    mListener.onResult(mXuan0Been,mXuan1Been,mXuan2Been);
                }
                dismiss();
                break;
        }
    }

    /**
     * Returns the dialog typed as BaseDialog, so in a chain call build() before this.
     */
    public BaseDialog listener(OnResultListener listener) {
        mListener = listener;
        return this;
    }
}
