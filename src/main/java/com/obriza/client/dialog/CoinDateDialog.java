/*
 * Month picker: a DatePicker is shown with its day column hidden. On confirm it passes the chosen
 * year and month as one string to the result listener, then closes. The cancel button closes
 * without a result.
 */
package com.obriza.client.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.widget.DatePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;

import java.lang.reflect.Field;

/**
 * 时间选择器
 */
public class CoinDateDialog extends BaseDialog {
    @BindView(R.id.dp_coin_date)
    DatePicker mDpCoinDate;

    public CoinDateDialog(Context context) {
        super(context);
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_coin_date;
    }

    @Override
    protected void initView(View view) {
        hideDays(mDpCoinDate);
    }

    /**
     * On Lollipop and later the day spinner is looked up by the system id "day"; a 0 id or a
     * missing view leaves it visible. Earlier versions use reflection to find a field named
     * mDaySpinner or mDayPicker.
     */
    private void hideDays(DatePicker mDpCoinDate) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                int daySpinnerId = Resources.getSystem().getIdentifier("day", "id", "android");
                if (daySpinnerId != 0) {
                    View daySpinner = mDpCoinDate.findViewById(daySpinnerId);
                    if (daySpinner != null) {
                        daySpinner.setVisibility(View.GONE);
                    }
                }
            } else {
                // Only fields declared by the picker's runtime class are searched, not inherited
                // ones.
                Field[] datePickerfFields = mDpCoinDate.getClass().getDeclaredFields();

                for (Field datePickerField : datePickerfFields) {
                    if ("mDaySpinner".equals(datePickerField.getName()) || ("mDayPicker").equals(datePickerField.getName())) {
                        datePickerField.setAccessible(true);
                        Object dayPicker = new Object();
                        try {
                            dayPicker = datePickerField.get(mDpCoinDate);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                        ((View) dayPicker).setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception from the lookup, the reflection or the View cast ends here, and the
            // day column stays as it was.
            e.printStackTrace();
        }
    }


    @OnClick({R.id.tv_main_none, R.id.tv_main_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_main_none:
                dismiss();
                break;
            case R.id.tv_main_done:
                if (mListener != null) {
                    // DatePicker months are zero-based, hence +1. The month is not zero-padded, so
                    // month index 2 gives a string ending in "-3".
                    String time = mDpCoinDate.getYear() + "-" + (mDpCoinDate.getMonth() + 1);
                    mListener.onResult(time);
                }
                // Closes whether or not a listener was set.
                dismiss();
                break;
        }
    }

    public CoinDateDialog build() {

        return this;
    }
}
