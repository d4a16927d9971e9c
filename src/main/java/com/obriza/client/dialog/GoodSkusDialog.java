/*
 * Shows a product's logo, name, price, quantity and a three-column grid of its SKUs, and keeps the
 * chosen SKU id and unit price in fields. Callers create the dialog and then call build with the
 * product data. build fills the header, preselects the first in-stock SKU for "normal" products,
 * and only then installs the quantity listener and the grid. Tapping a SKU makes it the only
 * selected entry and, for normal products, updates the id, price and title. The back and done
 * buttons both just dismiss the dialog.
 */
package com.obriza.client.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.adapter.GoodSkusAdapter;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.bean.GoodInfoBean;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;
import com.obriza.client.widget.MyEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品规格选择
 */
public class GoodSkusDialog extends BaseDialog {
    @BindView(R.id.iv_good_logo)
    ImageView mIvGoodLogo;
    @BindView(R.id.tv_good_name)
    TextView mTvGoodName;
    @BindView(R.id.tv_good_coin)
    TextView mTvGoodCoin;
    @BindView(R.id.et_good_nums)
    MyEditText mEtGoodNums;
    @BindView(R.id.lv_list_skus)
    RecyclerView mLvListSkus;

    /**
     * Set only when build receives non-null data; the grid click handler checks it for null before
     * use.
     */
    private GoodInfoBean.DataBean mDataBean;
    private String mGoodIdid;
    /**
     * Id of the selected SKU; it stays unset if no SKU has stock or the product is not "normal".
     */
    private String mGoodSkus;
    /**
     * Starts as the shop price and is replaced by the chosen SKU's price, or by its pre-sale price
     * for presell products.
     */
    private String mGoodCoin;

    /**
     * Passed to GoodSkusAdapter in initRecyclerView; clicks read entries from this same list by
     * position.
     */
    private List<GoodInfoBean.DataBean.SkuBean> mSkusBeen = new ArrayList<>();
    private StaggeredGridLayoutManager mSkusManager;
    private GoodSkusAdapter mSkusAdapter;

    public GoodSkusDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_good_skus;
    }

    @Override
    protected void initView(View view) {
    }

    public GoodSkusDialog build(GoodInfoBean.DataBean dataBean){
        GlideUtils.loadWithDefult(R.drawable.ic_good_logo,mIvGoodLogo);
        // Five empty SKUs fill the grid by default. They remain only when data is null or the type
        // is not "normal", because the normal branch clears the list.
        mSkusBeen.add(new GoodInfoBean.DataBean.SkuBean());
        mSkusBeen.add(new GoodInfoBean.DataBean.SkuBean());
        mSkusBeen.add(new GoodInfoBean.DataBean.SkuBean());
        mSkusBeen.add(new GoodInfoBean.DataBean.SkuBean());
        mSkusBeen.add(new GoodInfoBean.DataBean.SkuBean());
        if (dataBean != null){
            mDataBean = dataBean;
            mGoodIdid = mDataBean.getId();
            mGoodCoin = mDataBean.getShop_price();
            mTvGoodName.setText(mDataBean.getGoods_name());
            mTvGoodCoin.setText("￥" + mGoodCoin);

            // For "normal" products the list is replaced by the product's SKUs, or left empty if
            // getSku returns null.
            if (StringUtils.isEqual(mDataBean.getType(), "normal")){
                List<GoodInfoBean.DataBean.SkuBean> skus = mDataBean.getSku();
                mSkusBeen.clear();
                if (skus != null){
                    // addAll adds the same SkuBean objects, so marking one in skus as selected
                    // also shows it selected in the grid.
                    mSkusBeen.addAll(skus);
                    for (int i = 0; i < skus.size(); i++){
                        // The first SKU whose stock is not "0" becomes the default. For example,
                        // stocks "0", "5", "3" select index 1. If every SKU has stock "0", none is
                        // selected and the price stays the shop price.
                        if (!StringUtils.isEqual(skus.get(i).getStock(), "0")){
                            skus.get(i).setSelect(true);
                            GoodInfoBean.DataBean.SkuBean skuBean = skus.get(i);
                            mGoodSkus = skuBean.getId();
                            mGoodCoin = StringUtils.isEqual(mDataBean.getSell_type(), "presell") ? skuBean.getPre_price() : skuBean.getPrice();

                            mTvGoodName.setText(mDataBean.getGoods_name() + "(" + skuBean.getSku_name() + ")");
                            // The quantity is reset to 1 only when a default SKU is found.
                            mEtGoodNums.setValue("1");
                            mTvGoodCoin.setText("￥" + mGoodCoin);

                            // Stops after the first match so that only one SKU is preselected.
                            break;
                        }
                    }
                }
            }
        }
        // Runs after the list is final, so the adapter starts over the chosen entries and the
        // preselected flag.
        initListener();
        initRecyclerView();
        return this;
    }

    public GoodSkusDialog setGoodNums(String nums) {
        // Can overwrite the "1" that build sets when it is called after build.
        mEtGoodNums.setValue(nums);
        return this;
    }

    private void initListener() {
        mEtGoodNums.getView().setTextChangedListener(new ClearEditText.OnTextChangeListener() {
            @Override
            public void onChanged(String data) {
                if (!StringUtils.isZero(data)){
                    if (!StringUtils.isZero(mGoodCoin)){
                    }
                }
            }
        });
    }

    private void initRecyclerView() {
        mSkusManager = new StaggeredGridLayoutManager(3, OrientationHelper.VERTICAL);
        mSkusAdapter = new GoodSkusAdapter(mContext,mSkusBeen);
        mSkusAdapter.setSelectMode(true);

        mLvListSkus.setLayoutManager(mSkusManager);
        mLvListSkus.setAdapter(mSkusAdapter);
        // 10 dp of spacing is converted to pixels for the device density.
        int spaceWidth = CommonUtils.dip2px(mContext, 10);
        SpaceDecoration pagerDecoration = new SpaceDecoration(spaceWidth);
        pagerDecoration.setPaddingEdgeSide(false);
        pagerDecoration.setPaddingHeaderFooter(false);
        pagerDecoration.setPaddingStart(true);
        mLvListSkus.addItemDecoration(pagerDecoration);

        mSkusAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes mSkusBeen directly.
                GoodInfoBean.DataBean.SkuBean skuBean = mSkusBeen.get(position);
                // Without data, or for non-normal products, only the highlight changes; id, price
                // and title are left as they were.
                if (mDataBean != null && StringUtils.isEqual(mDataBean.getType(), "normal")){
                    mGoodSkus = skuBean.getId();
                    mGoodCoin = StringUtils.isEqual(mDataBean.getSell_type(), "presell") ? skuBean.getPre_price() : skuBean.getPrice();
                    mTvGoodName.setText(mDataBean.getGoods_name() + "(" + skuBean.getSku_name() + ")");
                    mTvGoodCoin.setText("￥" + mGoodCoin);
                }

                // Keeps a single selection by rewriting every flag. Unlike the default pick in
                // build, there is no stock check here.
                for (int i = 0; i < mSkusBeen.size(); i++){
                    mSkusBeen.get(i).setSelect(i == position);
                }
                // The whole grid is refreshed because two entries change: the old selection and
                // the new one.
                mSkusAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.iv_main_back, R.id.tv_good_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_main_back:
                dismiss();
                break;
            case R.id.tv_good_done:
                dismiss();
                break;
            default:
                break;
        }
    }
}
