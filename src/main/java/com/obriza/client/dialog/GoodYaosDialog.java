/*
 * Centered dialog that plays an animated image for six seconds, then swaps it for a banner of
 * GoodFansBean items with their names shown below. build fills the banner from the list. Tapping
 * the banner opens PinsImgsActivity with all image URLs and the tapped index, and two text views
 * update as the banner page changes. One button saves a preference and opens DinsListActivity; the
 * other only closes the dialog.
 */
package com.obriza.client.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.activity.DinsListActivity;
import com.obriza.client.activity.PinsImgsActivity;
import com.obriza.client.bean.GoodFansBean;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.widget.BannerView;

import java.util.ArrayList;
import java.util.List;

public class GoodYaosDialog extends CenterDialog {

    @BindView(R.id.iv_yaos_view)
    ImageView mIvYaosView;
    @BindView(R.id.bv_yaos_view)
    BannerView mBvYaosView;
    @BindView(R.id.ll_yaos_root)
    LinearLayout mLlYaosRoot;
    @BindView(R.id.tv_yaos_main)
    TextView mTvYaosMain;
    @BindView(R.id.tv_yaos_name)
    TextView mTvYaosName;

    /**
     * Public and read by the banner change listener, so reassigning it after build changes which
     * item's text is shown.
     */
    public List<GoodFansBean.DataBean> mDataBeen;

    public GoodYaosDialog(Context context) {
        super(context);
    }

    /**
     * 构建Dialog
     */
    public GoodYaosDialog build(List<GoodFansBean.DataBean> dataBeen) {
        mDataBeen = dataBeen;
        
        GlideUtils.loadWithDefult("https://cdn.shop.example/general/pickup.gif" , mIvYaosView);
        
        // The root is hidden at once; the delayed Runnable shows it and hides the image after 1000
        // * 6 = 6000 ms, leaving the animation on screen that long.
        mLlYaosRoot.setVisibility(View.GONE);
        mLlYaosRoot.postDelayed(new Runnable() {
            @Override
            public void run() {
                mLlYaosRoot.setVisibility(View.VISIBLE);
                mIvYaosView.setVisibility(View.GONE);
            }
        } , 1000 * 6);

        // With a null list the banner is left uninitialized and no listeners are set, but the
        // delayed reveal still runs.
        if (dataBeen != null) {
            final List<String> bansLogo = new ArrayList<>();
            List<String> bansName = new ArrayList<>();
            // Both lists are filled in dataBeen's order, so banner position i maps to
            // dataBeen.get(i); for example, a 3-item list gives positions 0 to 2.
            for (int i = 0 ; i < dataBeen.size() ; i ++) {
                bansLogo.add(dataBeen.get(i).getImage());
                bansName.add(dataBeen.get(i).getSku_name());
            }

            mBvYaosView.initData(bansLogo).isAutoPlay();
            mBvYaosView.listener(new BannerView.OnResultListener() {
                @Override
                public void onResult(int position) {
                    Bundle bundle = new Bundle();
                    // The cast holds because bansLogo was created as an ArrayList. The opened
                    // activity receives the full URL list plus the tapped position under
                    // "imgs_page".
                    bundle.putStringArrayList("imgs_been" , (ArrayList<String>) bansLogo);
                    bundle.putInt("imgs_page" , position);
                    ActivityUtils.launchActivity(mContext , PinsImgsActivity.class , bundle);
                }
            });

            mBvYaosView.listener(new BannerView.OnChangeListener() {
                @Override
                public void onChange(int position) {
                    // Reads mDataBeen, not the local lists, so position must stay below its size.
                    mTvYaosMain.setText(mDataBeen.get(position).getSku_name());
                    mTvYaosName.setText(mDataBeen.get(position).getSku_sub_name());
                }
            });
        }

        return this;
    }

    @OnClick({R.id.tv_yaos_none, R.id.tv_yaos_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_yaos_none:
                // Stores 1 under "boxs_tabs" before launching DinsListActivity with extra "id" =
                // 2, so the preference is already written when that activity starts.
                SPUtils.saveInt(mContext , "boxs_tabs" , 1);
                ActivityUtils.launchActivity(mContext , DinsListActivity.class , "id" , 2);
                dismiss();
                break;
            case R.id.tv_yaos_done:
                dismiss();
                break;
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_good_yaos;
    }

    @Override
    protected void initView(View view) {

    }
}
