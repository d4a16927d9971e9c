/*
 * Lets the user confirm a position and returns it to the caller. initView seeds the chosen address
 * and coordinates from the values kept in MyApplication and shows them. It wires two clicks: one
 * returns the position when an address and non-zero coordinates are known, the other starts a
 * single AMap fix. That fix's result overwrites the three fields and the shown text. The location
 * client is created on the first relocation and is stopped and destroyed in onDestroy.
 */
package com.obriza.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.MyApplication;
import com.obriza.client.utils.StringUtils;

/**
 * 选择位置
 * Shows the current position (the one HomeFragment last located, or a fresh single AMap fix) and
 * hands it back to the caller: result code 0 with "addr" (String), "lngs" and "lats" (double).
 * Leaving without a pick returns no data, which both callers ignore.
 */
public class DongAddrActivity extends BaseActivity {

    private TextView mTvAddrName;

    /**
     * Null until the first 重新定位 tap; later taps reuse the same client.
     */
    private AMapLocationClient mLocationClient;

    /**
     * 选中的位置，初始为最近一次定位
     */
    private String mDongAddr;
    /**
     * Both values at zero mean no fix yet, so a position at exactly 0,0 is treated as unknown.
     */
    private double mDongLngs, mDongLats;

    @Override
    protected int initLayout() {
        return R.layout.activity_dong_addr;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessBody();
        setBaseMain("选择位置");
        mTvAddrName = findViewById(R.id.tv_addr_name);

        mDongAddr = MyApplication.addr;
        mDongLngs = MyApplication.lng;
        mDongLats = MyApplication.lat;
        initAddrView();

        //使用该位置
        mTvAddrName.setOnClickListener(new View.OnClickListener() {
            // An address with lngs 0 and lats 0 is refused, while lngs 0 with lats 30.5 passes,
            // since only both zero counts as missing.
            @Override
            public void onClick(View v) {
                // Nothing is returned until a position with an address is known.
                if (StringUtils.isNull(mDongAddr) || (mDongLngs == 0 && mDongLats == 0)) {
                    showError("暂无定位信息，请重新定位");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("addr", mDongAddr);
                intent.putExtra("lngs", mDongLngs);
                intent.putExtra("lats", mDongLats);
                // Result code 0 equals Activity.RESULT_CANCELED, so the code alone does not
                // separate a pick from backing out. The presence of the extras does.
                setResult(0, intent);
                finish();
            }
        });
        //重新定位
        findViewById(R.id.tv_addr_dins).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initLocation();
            }
        });
    }

    private void initAddrView() {
        // Falls back to a placeholder text when no address is known; the coordinates are never
        // shown.
        mTvAddrName.setText(StringUtils.isNull(mDongAddr) ? "暂无定位信息" : mDongAddr);
    }

    /**
     * 单次定位
     */
    private void initLocation() {
        if (mLocationClient == null) {
            // Built with the application context, so the client itself does not hold this
            // activity. The listener below does hold it until onDestroy releases the client.
            mLocationClient = new AMapLocationClient(getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            // One fix per startLocation call, with address fields requested so the street or full
            // address can be read.
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            mLocationClient.setLocationOption(option);
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    // A result after finish is ignored, as is a null one.
                    if (isFinishing() || aMapLocation == null) {
                        return;
                    }
                    // The loading shown before startLocation is hidden for both success and error.
                    hintLoading();
                    if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                        mDongLngs = aMapLocation.getLongitude();
                        mDongLats = aMapLocation.getLatitude();
                        // The street, as HomeFragment shows it; the full address when it has none.
                        mDongAddr = StringUtils.isNull(aMapLocation.getStreet())
                                ? aMapLocation.getAddress() : aMapLocation.getStreet();
                        initAddrView();
                    } else {
                        // On an error the earlier position and text stay as they were.
                        showError(aMapLocation.getErrorInfo());
                    }
                }
            });
        }
        showLoading("定位中...");
        // Each tap shows the loading text and starts a new single fix on the same client.
        mLocationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        // Stopped and destroyed before super.onDestroy so no fix reaches a finished screen.
        // Nulling the field marks the client as gone.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }
}
