/*
 * Shows a drop-down filter panel for task logs, where the user picks one of three type codes and a
 * date range and the choice goes to an OnItemListener. The range comes either from quick buttons
 * (today, the last seven days, the last month) or from two date pickers. All click handlers share
 * three string fields: each handler updates a field and repaints the related buttons or labels.
 * Callers build it with a BaseActivity context, call initData to wire the buttons, then
 * setListener and showView; dismissing the window restores the Activity's full opacity.
 */
package com.obriza.client.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.utils.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 任务日志筛选
 */
public class BaseTaskWindow extends PopupWindow {

    /**
     * The context must be a BaseActivity, since setWindowAlpha casts it to reach the Activity
     * window; it also supplies the resources for the button colors.
     */
    private Context mContext;

    private View mRootView;

    private OnItemListener mListener;

    /**
     * Selected type code: "1", "2" or "3" from the three type buttons, or empty for no type
     * filter. The two time fields hold the start and end dates as yyyy-MM-dd strings, or empty
     * when unset, and are passed to the listener unchanged.
     */
    private String mZuanType = "";
    private String mZuanTime0 = "";
    private String mZuanTime1 = "";

    /**
     * The Activity is dimmed to half opacity as soon as the window is built, not when it is shown,
     * and the dismiss listener restores full opacity.
     */
    public BaseTaskWindow(final Context ctx) {
        super();
        mContext = ctx;
        mRootView = LayoutInflater.from(ctx).inflate(R.layout.window_base_task, null);
        setContentView(mRootView);
        setAnimationStyle(R.style.PopWindowBotStyle);
        // A non-null background together with focusable and outside-touchable lets a tap outside
        // the panel or the back key dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        update();

        setWindowAlpha(0.5f);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });
    }

    /**
     * Wires every button of the panel, so it must be called before the window is shown or the
     * buttons do nothing. The listener is read only at click time, so setListener may come before
     * or after this call. Returns this for chaining.
     */
    public BaseTaskWindow initData() {
        mRootView.findViewById(R.id.tv_zuan_upon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three type buttons act as a radio group: the clicked one gets the
                // highlighted background and red text, and the other two go back to the plain
                // style.
                mZuanType = "1";
                ((TextView) mRootView.findViewById(R.id.tv_zuan_upon)).setBackgroundResource(R.drawable.shape_logs_zuan);
                ((TextView) mRootView.findViewById(R.id.tv_zuan_upon)).setTextColor(mContext.getResources().getColor(R.color.color_red));
                ((TextView) mRootView.findViewById(R.id.tv_zuan_down)).setBackgroundResource(R.drawable.shape_logs_code);
                ((TextView) mRootView.findViewById(R.id.tv_zuan_down)).setTextColor(mContext.getResources().getColor(R.color.color_black));
                ((TextView) mRootView.findViewById(R.id.tv_zuan_huan)).setBackgroundResource(R.drawable.shape_logs_code);
                ((TextView) mRootView.findViewById(R.id.tv_zuan_huan)).setTextColor(mContext.getResources().getColor(R.color.color_black));
            }
        });

        mRootView.findViewById(R.id.tv_zuan_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mZuanType = "2";
                ((TextView) mRootView.findViewById(R.id.tv_zuan_upon)).setBackgroundResource(R.drawable.shape_logs_code);
                ((TextView) mRootView.findViewById(R.id.tv_zuan_upon)).setTextColor(mContext.getResources().getColor(R.color.color_black));
                ((TextView) mRootView.findViewById(R.id.tv_zuan_down)).setBackgroundResource(R.drawable.shape_logs_zuan);
                ((TextView) mRootView.findViewById(R.id.tv_zuan_down)).setTextColor(mContext.getResources().getColor(R.color.color_red));
                ((TextView) mRootView.findViewById(R.id.tv_zuan_huan)).setBackgroundResource(R.drawable.shape_logs_code);
                ((TextView) mRootView.findViewById(R.id.tv_zuan_huan)).setTextColor(mContext.getResources().getColor(R.color.color_black));
            }
        });

        mRootView.findViewById(R.id.tv_zuan_huan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mZuanType = "3";
                ((TextView) mRootView.findViewById(R.id.tv_zuan_upon)).setBackgroundResource(R.drawable.shape_logs_code);
                ((TextView) mRootView.findViewById(R.id.tv_zuan_upon)).setTextColor(mContext.getResources().getColor(R.color.color_black));
                ((TextView) mRootView.findViewById(R.id.tv_zuan_down)).setBackgroundResource(R.drawable.shape_logs_code);
                ((TextView) mRootView.findViewById(R.id.tv_zuan_down)).setTextColor(mContext.getResources().getColor(R.color.color_black));
                ((TextView) mRootView.findViewById(R.id.tv_zuan_huan)).setBackgroundResource(R.drawable.shape_logs_zuan);
                ((TextView) mRootView.findViewById(R.id.tv_zuan_huan)).setTextColor(mContext.getResources().getColor(R.color.color_red));
            }
        });

        mRootView.findViewById(R.id.tv_zuan_zuos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both ends are today's date, so the range covers a single day.
                mZuanTime0 = getCurrentDate();
                mZuanTime1 = getCurrentDate();
                ((TextView) mRootView.findViewById(R.id.tv_zuan_time0)).setText(mZuanTime0);
                ((TextView) mRootView.findViewById(R.id.tv_zuan_time1)).setText(mZuanTime1);
                ((TextView) mRootView.findViewById(R.id.tv_zuan_zuos)).setBackgroundResource(R.drawable.shape_logs_zuan);
                ((TextView) mRootView.findViewById(R.id.tv_zuan_zuos)).setTextColor(mContext.getResources().getColor(R.color.color_red));
                ((TextView) mRootView.findViewById(R.id.tv_zuan_zhou)).setBackgroundResource(R.drawable.shape_logs_code);
                ((TextView) mRootView.findViewById(R.id.tv_zuan_zhou)).setTextColor(mContext.getResources().getColor(R.color.color_black));
                ((TextView) mRootView.findViewById(R.id.tv_zuan_yues)).setBackgroundResource(R.drawable.shape_logs_code);
                ((TextView) mRootView.findViewById(R.id.tv_zuan_yues)).setTextColor(mContext.getResources().getColor(R.color.color_black));
            }
        });

        mRootView.findViewById(R.id.tv_zuan_zhou).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Six days back plus today gives a seven-day inclusive range; if today is day 10
                // of a month, the start is day 4.
                mZuanTime0 = getDaysFormat(6);
                mZuanTime1 = getCurrentDate();
                ((TextView) mRootView.findViewById(R.id.tv_zuan_time0)).setText(mZuanTime0);
                ((TextView) mRootView.findViewById(R.id.tv_zuan_time1)).setText(mZuanTime1);
                ((TextView) mRootView.findViewById(R.id.tv_zuan_zuos)).setBackgroundResource(R.drawable.shape_logs_code);
                ((TextView) mRootView.findViewById(R.id.tv_zuan_zuos)).setTextColor(mContext.getResources().getColor(R.color.color_black));
                ((TextView) mRootView.findViewById(R.id.tv_zuan_zhou)).setBackgroundResource(R.drawable.shape_logs_zuan);
                ((TextView) mRootView.findViewById(R.id.tv_zuan_zhou)).setTextColor(mContext.getResources().getColor(R.color.color_red));
                ((TextView) mRootView.findViewById(R.id.tv_zuan_yues)).setBackgroundResource(R.drawable.shape_logs_code);
                ((TextView) mRootView.findViewById(R.id.tv_zuan_yues)).setTextColor(mContext.getResources().getColor(R.color.color_black));
            }
        });

        mRootView.findViewById(R.id.tv_zuan_yues).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back one calendar month from today, not a fixed number of days.
                mZuanTime0 = getDateFormat(1);
                mZuanTime1 = getCurrentDate();
                ((TextView) mRootView.findViewById(R.id.tv_zuan_time0)).setText(mZuanTime0);
                ((TextView) mRootView.findViewById(R.id.tv_zuan_time1)).setText(mZuanTime1);
                ((TextView) mRootView.findViewById(R.id.tv_zuan_zuos)).setBackgroundResource(R.drawable.shape_logs_code);
                ((TextView) mRootView.findViewById(R.id.tv_zuan_zuos)).setTextColor(mContext.getResources().getColor(R.color.color_black));
                ((TextView) mRootView.findViewById(R.id.tv_zuan_zhou)).setBackgroundResource(R.drawable.shape_logs_code);
                ((TextView) mRootView.findViewById(R.id.tv_zuan_zhou)).setTextColor(mContext.getResources().getColor(R.color.color_black));
                ((TextView) mRootView.findViewById(R.id.tv_zuan_yues)).setBackgroundResource(R.drawable.shape_logs_zuan);
                ((TextView) mRootView.findViewById(R.id.tv_zuan_yues)).setTextColor(mContext.getResources().getColor(R.color.color_red));
            }
        });

        mRootView.findViewById(R.id.tv_zuan_time0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date every time, not on the value already chosen.
                Calendar _calendar = Calendar.getInstance();
                new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based, so one is added, and the parts are not
                        // zero-padded. The fifth of March comes out as the year, then 3, then 5,
                        // and the string is passed through StringUtils.formatDate before it is
                        // compared and stored.
                        String date = year + "-" + (month + 1) + "-" + dayOfMonth;
                        String _time0 = StringUtils.formatDate(date);
                        // The order check runs only when an end date exists, so with no end date
                        // any start is accepted. A start equal to the end passes; only a later
                        // start is refused with a toast, and the old value is kept.
                        if (!StringUtils.isNull(mZuanTime1)) {
                            try {
                                SimpleDateFormat _format = new SimpleDateFormat("yyyy-MM-dd");
                                if (_format.parse(_time0).getTime() > _format.parse(mZuanTime1).getTime()) {
                                    Toast.makeText(mContext, "终止时间必须大于起始时间", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            } catch (Exception e) {
                                // A parse failure falls through to the assignment below, so the
                                // picked start date is still stored.
                                e.printStackTrace();
                            }
                        }
                        mZuanTime0 = _time0;
                        ((TextView) mRootView.findViewById(R.id.tv_zuan_time0)).setText(mZuanTime0);
                    }
                }, _calendar.get(Calendar.YEAR), _calendar.get(Calendar.MONTH), _calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        mRootView.findViewById(R.id.tv_zuan_time1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar _calendar = Calendar.getInstance();
                new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        String date = year + "-" + (month + 1) + "-" + dayOfMonth;
                        // The field and the label take the picked end date only when the range
                        // check passes.
                        String _time1 = StringUtils.formatDate(date);
                        try {
                            SimpleDateFormat _format = new SimpleDateFormat("yyyy-MM-dd");
                            long _endMillis = _format.parse(_time1).getTime();
                            // With no start date chosen, parsing the empty string throws
                            // ParseException, the catch only logs it, and the end date stays
                            // unchanged. An end date can therefore only be set after a start date.
                            // Equal dates are accepted.
                            long _startMillis = _format.parse(mZuanTime0).getTime();
                            if (_endMillis >= _startMillis) {
                                mZuanTime1 = _time1;
                                ((TextView) mRootView.findViewById(R.id.tv_zuan_time1)).setText(mZuanTime1);
                            } else {
                                Toast.makeText(mContext, "终止时间必须大于起始时间", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, _calendar.get(Calendar.YEAR), _calendar.get(Calendar.MONTH), _calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        mRootView.findViewById(R.id.tv_zuan_none).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear resets all three fields and sets the date labels back to their placeholder
                // texts, then reports the empty filter.
                mZuanType = "";
                mZuanTime0 = "";
                mZuanTime1 = "";
                ((TextView) mRootView.findViewById(R.id.tv_zuan_time0)).setText("起始时间");
                ((TextView) mRootView.findViewById(R.id.tv_zuan_time1)).setText("终止时间");
                // Without a listener the fields are still cleared, but the window stays open.
                if (mListener != null) {
                    mListener.onItem(mZuanType, mZuanTime0, mZuanTime1);
                    dismiss();
                }
            }
        });

        mRootView.findViewById(R.id.tv_zuan_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // A start date without an end date blocks confirmation with a toast and keeps
                    // the window open. Within this class the end field is only set while a start
                    // exists, so the values sent are either both empty or both set, plus the type
                    // code. With no listener the click does nothing.
                    if (!StringUtils.isNull(mZuanTime0) && StringUtils.isNull(mZuanTime1)) {
                        Toast.makeText(mContext, "请选择终止时间", Toast.LENGTH_SHORT).show();
                    } else {
                        mListener.onItem(mZuanType, mZuanTime0, mZuanTime1);
                        dismiss();
                    }
                }
            }
        });
        return this;
    }

    /**
     * Shows the panel as a drop-down under the anchor, shifted by the given x and y offsets, and
     * returns this.
     */
    public BaseTaskWindow showView(View anchor, int h, int offsetX, int offsetY) {
        showAsDropDown(anchor, offsetX, offsetY);
        return this;
    }

    private void setWindowAlpha(float alpha) {
        // Changing the alpha in the Activity window's attributes fades the whole screen behind the
        // popup, and setAttributes must be called for the change to take effect. The cast fails
        // with ClassCastException if the context is not a BaseActivity.
        WindowManager.LayoutParams attributes = ((BaseActivity) mContext).getWindow().getAttributes();
        attributes.alpha = alpha;
        ((BaseActivity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((BaseActivity) mContext).getWindow().setAttributes(attributes);
    }

    /**
     * 获取多少天前的日期
     */
    public static String getDaysFormat(int day) {
        // All three date helpers format with the same yyyy-MM-dd pattern in the default time zone,
        // so their strings parse cleanly in the pickers' order checks.
        SimpleDateFormat _format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar _calendar = Calendar.getInstance();
        _calendar.setTime(new Date());
        // Calendar.add with a negative day count crosses month and year boundaries; 6 days before
        // day 3 of a month lands on a day of the previous month.
        _calendar.add(Calendar.DAY_OF_MONTH, -day);
        return _format.format(_calendar.getTime());
    }

    /**
     * 获取多少个月前的日期
     */
    public static String getDateFormat(int Month) {
        SimpleDateFormat _format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar _calendar = Calendar.getInstance();
        _calendar.setTime(new Date());
        // When the earlier month is shorter, Calendar clamps the day of month, so going back one
        // month from the 31st gives the last day of that month, such as the 30th.
        _calendar.add(Calendar.MONTH, -Month);
        return _format.format(_calendar.getTime());
    }

    /**
     * 获取当前日期
     */
    public static String getCurrentDate() {
        SimpleDateFormat _format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar _calendar = Calendar.getInstance();
        _calendar.setTime(new Date());
        return _format.format(_calendar.getTime());
    }

    /**
     * 返回指定日期的后一天，解析失败返回空串
     */
    public static String getNextDate(String thisDate) {
        SimpleDateFormat _format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Calendar _calendar = Calendar.getInstance();
            // The parsed millisecond value seeds the calendar. Adding one day rolls over month and
            // year ends, so the last day of a year becomes the first day of the next.
            _calendar.setTime(new Date(_format.parse(thisDate).getTime()));
            _calendar.add(Calendar.DAY_OF_MONTH, 1);
            return _format.format(_calendar.getTime());
        } catch (ParseException e) {
            // Only ParseException is caught here, and it yields the empty string.
            return "";
        }
    }

    /**
     * Called on confirm and on clear with the type code and the start and end strings; any of them
     * may be empty.
     */
    public interface OnItemListener {
        void onItem(String _type, String _time0, String _time1);
    }

    /**
     * Replaces any earlier listener and returns this, so it can be chained with initData and
     * showView.
     */
    public BaseTaskWindow setListener(OnItemListener listener) {
        mListener = listener;
        return this;
    }
}
