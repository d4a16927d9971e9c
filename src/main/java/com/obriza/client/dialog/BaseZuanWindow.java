/*
 * Shows a full-width filter popup that collects a type code and a start and end date, then hands
 * the three strings to an OnItemListener. The caller builds it, must call initData to wire the
 * buttons, sets a listener and calls showView; the fluent methods return this, so these calls can
 * be chained. mZuanType, mZuanTime0 and mZuanTime1 hold the shared state. The type buttons, preset
 * range buttons and date pickers write them, and the reset and done buttons read them out. The
 * static helpers produce yyyy-MM-dd strings relative to the device's current date.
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

public class BaseZuanWindow extends PopupWindow {

    /**
     * Must be a BaseActivity, because setWindowAlpha casts it to dim that activity's window; any
     * other Context fails with ClassCastException while the constructor runs.
     */
    private Context mContext;
    private View mRootView;


    /**
     * Receives the chosen type code and the start and end dates as yyyy-MM-dd text; each is an
     * empty string when it was not chosen or after a reset.
     */
    public interface OnItemListener{
        void onItem(String type, String star, String stop);
    }
    private OnItemListener mListener;

    /**
     * Type code "1", "2" or "0" from the three type buttons, or empty for none.
     */
    private String mZuanType = "";
    /**
     * Range start and end: empty means unset, otherwise yyyy-MM-dd text that the picker handlers
     * parse back to compare the two.
     */
    private String mZuanTime0 = "";
    private String mZuanTime1 = "";


    public BaseZuanWindow(Context context) {
        mContext = context;
        mRootView = LayoutInflater.from(context).inflate(R.layout.window_base_zuan, null);
        setContentView(mRootView);// 设置View
        setAnimationStyle(R.style.PopWindowBotStyle);// 设置弹出窗体动画效果
        // On older platforms a popup dismisses on outside touches and the back key only when it
        // has a background, so an empty drawable is given.
        setBackgroundDrawable(new BitmapDrawable());//需要设置一个背景
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 设置窗体的宽和高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);// 设置窗体可点击
        setTouchable(true);// 设置窗体可触摸
        setOutsideTouchable(true);// 设置非PopUpWindow区域可触摸
        update();


        // The host screen is dimmed here at construction rather than in showView; the dismiss
        // listener below restores full opacity.
        setWindowAlpha(0.5f);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });
    }

    /**
     * Attaches every click handler, so without this call none of the buttons respond. It returns
     * this so it can sit between the constructor and setListener.
     */
    public BaseZuanWindow initData(){

        mRootView.findViewById(R.id.tv_zuan_upon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each type button writes its own code and restyles all three buttons, red on the
                // chosen one and black on the others, so only one looks selected.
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
                mZuanType = "0";
                ((TextView) mRootView.findViewById(R.id.tv_zuan_upon)).setBackgroundResource(R.drawable.shape_logs_code);
                ((TextView) mRootView.findViewById(R.id.tv_zuan_upon)).setTextColor(mContext.getResources().getColor(R.color.color_black));
                ((TextView) mRootView.findViewById(R.id.tv_zuan_down)).setBackgroundResource(R.drawable.shape_logs_code);
                ((TextView) mRootView.findViewById(R.id.tv_zuan_down)).setTextColor(mContext.getResources().getColor(R.color.color_black));
                ((TextView) mRootView.findViewById(R.id.tv_zuan_huan)).setBackgroundResource(R.drawable.shape_logs_zuan);
                ((TextView) mRootView.findViewById(R.id.tv_zuan_huan)).setTextColor(mContext.getResources().getColor(R.color.color_red));
            }
        });

        //昨日
        mRootView.findViewById(R.id.tv_zuan_zuos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Yesterday sets both ends to today minus one day, a single-day range. Each preset
                // also updates both date labels and highlights only itself.
                mZuanTime0 = getDaysFormat(1);
                mZuanTime1 = getDaysFormat(1);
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
        //最近一周
        mRootView.findViewById(R.id.tv_zuan_zhou).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Six days back through today covers seven days inclusive: if today is day 10 of a
                // month, the start is day 4 and the end is day 10.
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
        //最近一月
        mRootView.findViewById(R.id.tv_zuan_yues).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes one calendar month back. Calendar clamps the day when the earlier month is
                // shorter, so the 31st of a month that follows a 30-day month maps to the 30th.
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

        //起始时间
        mRootView.findViewById(R.id.tv_zuan_time0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date, whatever the current start value is.
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog=new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                     @Override
                     public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                         // DatePicker months are zero-based, hence the +1; the unpadded
                         // year-month-day text goes through StringUtils.formatDate before it is
                         // used.
                         String time0 = StringUtils.formatDate(year + "-" +(month + 1)+ "-" +dayOfMonth);
                         // With no end date yet, any start is accepted. Otherwise a start later
                         // than the end is rejected with a toast and the old start is kept; a
                         // start equal to the end passes.
                         if (!StringUtils.isNull(mZuanTime1)){
                             SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                             try {
                                 if (simpleDateFormat.parse(time0).getTime() > simpleDateFormat.parse(mZuanTime1).getTime()){
                                     Toast.makeText(mContext, "终止时间必须大于起始时间", Toast.LENGTH_SHORT).show();
                                     return;
                                 }
                             }catch (Exception e){
                                 e.printStackTrace();
                             }
                         }
                         // Reached only when the check passed or could not run.
                         mZuanTime0 = time0;
                         ((TextView) mRootView.findViewById(R.id.tv_zuan_time0)).setText(mZuanTime0);
                     }
                 },calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });
        //终止时间
        mRootView.findViewById(R.id.tv_zuan_time1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog=new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The end date is only checked against the start date. A missing start
                        // makes the parse throw, and the end date is then kept and shown.
                        String previous = mZuanTime1;
                        // The new end is stored before the check, and previous lets the rejecting
                        // branch put the old value back.
                        mZuanTime1 = StringUtils.formatDate(year + "-" +(month + 1)+ "-" +dayOfMonth);

                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            Date endDate = simpleDateFormat.parse(mZuanTime1);
                            Date startDate = simpleDateFormat.parse(mZuanTime0);
                            // Equal dates are accepted, so a start and end on the same day form a
                            // one-day range.
                            if (endDate.getTime() >= startDate.getTime()){
                                ((TextView) mRootView.findViewById(R.id.tv_zuan_time1)).setText(mZuanTime1);
                            }else{
                                // The label was not changed yet, so only the field needs
                                // restoring.
                                mZuanTime1 = previous;
                                Toast.makeText(mContext, "终止时间必须大于起始时间", Toast.LENGTH_SHORT).show();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            ((TextView) mRootView.findViewById(R.id.tv_zuan_time1)).setText(mZuanTime1);
                        }
                    }
                },calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });

        //重置
        mRootView.findViewById(R.id.tv_zuan_none).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset sends three empty strings to the listener and closes the popup. Without a
                // listener the fields and labels are cleared but the popup stays open.
                mZuanType = "";
                mZuanTime0 = "";
                mZuanTime1 = "";
                ((TextView) mRootView.findViewById(R.id.tv_zuan_time0)).setText("起始时间");
                ((TextView) mRootView.findViewById(R.id.tv_zuan_time1)).setText("终止时间");

                if (mListener != null){
                    mListener.onItem(mZuanType,mZuanTime0,mZuanTime1);
                    dismiss();
                }
            }
        });
        //完成
        mRootView.findViewById(R.id.tv_zuan_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null){
                    // A start without an end is blocked with a toast, but an end without a start,
                    // or no dates at all, passes through. Without a listener this button does
                    // nothing.
                    if (!StringUtils.isNull(mZuanTime0) && StringUtils.isNull(mZuanTime1)){
                        Toast.makeText(mContext, "请选择终止时间", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    mListener.onItem(mZuanType,mZuanTime0,mZuanTime1);
                    dismiss();
                }
            }
        });

        return this;
    }



    /**
     * 对外公布的显示方法
     *
     * @param v
     * @param gravity
     * @param x
     * @param y
     * @return
     */
    public BaseZuanWindow showView(View v, int gravity, int x, int y) {
        // Drops the popup down below v, offset by x and y pixels.
        showAsDropDown(v, x, y);
        return this;
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    private void setWindowAlpha(float bgAlpha) {
        // Setting alpha on the activity's own window attributes fades the whole activity, and
        // FLAG_DIM_BEHIND is added on each call. The value is 0.5f while the popup is open and
        // 1.0f after dismiss.
        WindowManager.LayoutParams lp = ((BaseActivity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((BaseActivity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((BaseActivity) mContext).getWindow().setAttributes(lp);
    }

    /**
     * Returns the date day days before today as yyyy-MM-dd; 1 gives yesterday, 0 gives today and a
     * negative value gives a future date.
     */
    public static String getDaysFormat(int day) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DATE, -day);
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * Works like getDaysFormat but steps back whole calendar months.
     */
    public static String getDateFormat(int month) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.MONTH, -month);
        return simpleDateFormat.format(calendar.getTime());
    }



    /**
     * Today's date as yyyy-MM-dd in the device's default time zone.
     */
    public static String getCurrentDate(){
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar=Calendar.getInstance();
        calendar.setTime(new Date());
        return simpleDateFormat.format(calendar.getTime());
    }


    /**
     * Parses a yyyy-MM-dd string and adds one day, so the last day of a month rolls over to the
     * first of the next. Text that cannot be parsed yields an empty string.
     */
    public static String getNextDate(String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(simpleDateFormat.parse(date).getTime()));
            calendar.add(Calendar.DATE, 1);
            Date nextDate = calendar.getTime();
            return simpleDateFormat.format(nextDate);
        }catch (ParseException p){
            return "";
        }
    }


    /**
     * Without a listener, neither reset nor done reports anything.
     */
    public BaseZuanWindow setListener(OnItemListener listener){
        mListener = listener;
        return this;
    }
}
