/*
 * Shows a popup that slides up from the bottom. The user picks one entry from a three-column list
 * and can also pick a start and an end date. The chosen index and both dates then go to an
 * OnItemListener. Callers build it fluently: construct it, call initData(String) to choose whether
 * the date row is shown, call initData(List) to bind the list and wire every button, then call
 * showView. The listener only has to be set before the confirm button is pressed. The list click,
 * both date pickers, reset and confirm all share mQuanTime0 and mQuanTime1. SPUtils persists both,
 * so the next window opens with the last confirmed range.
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obriza.client.R;
import com.obriza.client.adapter.GoodSaisAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.bean.CateFensBean;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BaseQuanWindow extends PopupWindow {
    private Context mContext;
    private View mRootView;
    /**
     * After initData(List) this is the caller's list itself. Selection lives in each bean's select
     * flag, so taps change the caller's objects.
     */
    private List<CateFensBean.DataBeanX.DataBean> mListBeen = new ArrayList<>();

    private RecyclerView mLvListView;
    private StaggeredGridLayoutManager mListManager;
    private GoodSaisAdapter mListAdapter;

    /**
     * "0" means the user picks dates by hand and list taps leave the dates alone. Any other value
     * hides tv_quan_tips and tv_quan_time, and list positions 1 to 5 then fill in a preset range.
     */
    private String mQuanType = "0";
    /**
     * Start and end dates as yyyy-MM-dd text, or empty when unset. The confirm check and the label
     * restore both test for empty.
     */
    private String mQuanTime0 = "";
    private String mQuanTime1 = "";

    /**
     * 构造方法
     */
    public BaseQuanWindow(Context context) {
        //设置视图
        this.mContext = context;
        this.mRootView = LayoutInflater.from(context).inflate(R.layout.window_base_quan, null);
        this.setContentView(mRootView);
        this.setAnimationStyle(R.style.PopWindowBotStyle);  //设置动画
        this.setBackgroundDrawable(new BitmapDrawable());   //设置背景透明
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT); //设置宽高参数
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        this.update();
        //设置背景阴影
        setWindowAlpha(0.5f);
        //设置监听
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity on every dismissal, whether from confirm, an outside touch
                // or the back key. This undoes the 0.5 dim set in the constructor.
                setWindowAlpha(1.0f);
            }
        });
    }

    /**
     * 筛选类型
     */
    public BaseQuanWindow initData(String type) {
        // Only stored here. The list click handler reads it at tap time, so this may be called
        // before or after initData(List).
        this.mQuanType = type;

        //类型为0时显示时间选择
        if (StringUtils.isEqual(type, "0")) {
            mRootView.findViewById(R.id.tv_quan_tips).setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.tv_quan_time).setVisibility(View.VISIBLE);
        } else {
            mRootView.findViewById(R.id.tv_quan_tips).setVisibility(View.GONE);
            mRootView.findViewById(R.id.tv_quan_time).setVisibility(View.GONE);
        }

        return this;
    }

    /**
     * 初始化数据
     */
    public BaseQuanWindow initData(final List<CateFensBean.DataBeanX.DataBean> beans) {
        this.mListBeen = beans;

        //列表视图
        mLvListView = (RecyclerView) mRootView.findViewById(R.id.lv_list_view);
        //布局管理
        mListManager = new StaggeredGridLayoutManager(3, RecyclerView.VERTICAL);
        //视图加载
        mListAdapter = new GoodSaisAdapter(mContext, mListBeen);
        //设置适配器
        mLvListView.setLayoutManager(mListManager);
        mLvListView.setAdapter(mListAdapter);
        //设置间隔
        int space = CommonUtils.dip2px(mContext, 10);
        SpaceDecoration decoration = new SpaceDecoration(space);
        decoration.setPaddingEdgeSide(false);
        decoration.setPaddingHeaderFooter(false);
        decoration.setPaddingStart(false);
        mLvListView.addItemDecoration(decoration);

        //分类点击事件
        mListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //单选
                for (CateFensBean.DataBeanX.DataBean item : mListBeen) item.setSelect(false);
                // Clears every flag, then sets the tapped one. After a tap exactly one bean is
                // selected, so confirm reports a single index.
                mListBeen.get(position).setSelect(true);
                mListAdapter.notifyDataSetChanged();

                //类型为0时不按选项设置时间
                if (StringUtils.isEqual(mQuanType, "0")) return;

                //按选项往前推若干个月
                switch (position) {
                    // Position 0 clears the range and restores the placeholder labels. Positions 1
                    // to 5 set the start to 1, 2, 3, 6 or 12 months before today and the end to
                    // today; for example, position 4 goes back 6 months. Positions above 5 leave
                    // the dates untouched.
                    case 0:
                        mQuanTime0 = "";
                        mQuanTime1 = "";
                        ((TextView) mRootView.findViewById(R.id.tv_quan_time0)).setText("起始时间");
                        ((TextView) mRootView.findViewById(R.id.tv_quan_time1)).setText("终止时间");
                        break;
                    case 1:
                        mQuanTime0 = getDateFormat(1);
                        mQuanTime1 = getCurrentDate();
                        ((TextView) mRootView.findViewById(R.id.tv_quan_time0)).setText(mQuanTime0);
                        ((TextView) mRootView.findViewById(R.id.tv_quan_time1)).setText(mQuanTime1);
                        break;
                    case 2:
                        mQuanTime0 = getDateFormat(2);
                        mQuanTime1 = getCurrentDate();
                        ((TextView) mRootView.findViewById(R.id.tv_quan_time0)).setText(mQuanTime0);
                        ((TextView) mRootView.findViewById(R.id.tv_quan_time1)).setText(mQuanTime1);
                        break;
                    case 3:
                        mQuanTime0 = getDateFormat(3);
                        mQuanTime1 = getCurrentDate();
                        ((TextView) mRootView.findViewById(R.id.tv_quan_time0)).setText(mQuanTime0);
                        ((TextView) mRootView.findViewById(R.id.tv_quan_time1)).setText(mQuanTime1);
                        break;
                    case 4:
                        mQuanTime0 = getDateFormat(6);
                        mQuanTime1 = getCurrentDate();
                        ((TextView) mRootView.findViewById(R.id.tv_quan_time0)).setText(mQuanTime0);
                        ((TextView) mRootView.findViewById(R.id.tv_quan_time1)).setText(mQuanTime1);
                        break;
                    case 5:
                        mQuanTime0 = getDateFormat(12);
                        mQuanTime1 = getCurrentDate();
                        ((TextView) mRootView.findViewById(R.id.tv_quan_time0)).setText(mQuanTime0);
                        ((TextView) mRootView.findViewById(R.id.tv_quan_time1)).setText(mQuanTime1);
                        break;
                }
            }
        });

        //起始时间点击
        mRootView.findViewById(R.id.tv_quan_time0)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picker opens on today, not on the current start date.
                        Calendar calendar = Calendar.getInstance();
                        DatePickerDialog dialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                                // DatePicker months are zero-based, so the third month arrives as
                                // 2 and is written as 3. The string is not zero-padded, and it
                                // goes through StringUtils.formatDate before being parsed with
                                // yyyy-MM-dd.
                                String curDate = year + "-" + (month + 1) + "-" + dayOfMonth;
                                String startDate = StringUtils.formatDate(curDate);
                                if (!StringUtils.isNull(mQuanTime1)) {
                                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                    try {
                                        // A start later than the end is rejected with a toast and
                                        // the old start is kept; an equal start passes. If either
                                        // string fails to parse, the exception is printed and the
                                        // start is still accepted.
                                        if (dateFormat.parse(startDate).getTime() > dateFormat.parse(mQuanTime1).getTime()) {
                                            Toast.makeText(mContext, "起始时间不能大于终止时间", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                mQuanTime0 = startDate;
                                ((TextView) mRootView.findViewById(R.id.tv_quan_time0)).setText(mQuanTime0);
                            }
                        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                        dialog.show();
                    }
                });
        //终止时间点击
        mRootView.findViewById(R.id.tv_quan_time1)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Calendar calendar = Calendar.getInstance();
                        DatePickerDialog dialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                                String curDate = year + "-" + (month + 1) + "-" + dayOfMonth;
                                // Kept so that a rejected end date can be rolled back.
                                String oldTime1 = mQuanTime1;
                                mQuanTime1 = StringUtils.formatDate(curDate);

                                //判断起始时间
                                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                try {
                                    // With no start date set, parsing mQuanTime0 throws. The end
                                    // date is then kept and shown.
                                    long time1 = dateFormat.parse(mQuanTime1).getTime();
                                    long time0 = dateFormat.parse(mQuanTime0).getTime();
                                    // An end equal to the start passes. An earlier end restores
                                    // oldTime1 and leaves the label as it was.
                                    if (time1 >= time0) {
                                        ((TextView) mRootView.findViewById(R.id.tv_quan_time1)).setText(mQuanTime1);
                                    } else {
                                        mQuanTime1 = oldTime1;
                                        Toast.makeText(mContext, "终止时间必须大于起始时间", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ((TextView) mRootView.findViewById(R.id.tv_quan_time1)).setText(mQuanTime1);
                                }
                            }
                        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                        dialog.show();
                    }
                });

        //重置
        mRootView.findViewById(R.id.tv_quan_none)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //选中第一项
                        for (CateFensBean.DataBeanX.DataBean item : mListBeen) item.setSelect(false);
                        // Selects position 0 and empties both dates, but does not touch SPUtils,
                        // so the saved range stays until the next confirm. The list must be
                        // non-empty or get(0) throws.
                        mListBeen.get(0).setSelect(true);
                        mListAdapter.notifyDataSetChanged();

                        mQuanTime0 = "";
                        mQuanTime1 = "";
                        ((TextView) mRootView.findViewById(R.id.tv_quan_time0)).setText("起始时间");
                        ((TextView) mRootView.findViewById(R.id.tv_quan_time1)).setText("终止时间");
                    }
                });

        //确定
        mRootView.findViewById(R.id.tv_quan_done)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a listener the button does nothing: no check, no save and no
                        // dismiss.
                        if (mListener == null) return;
                        //判断时间
                        if (!StringUtils.isNull(mQuanTime0) && StringUtils.isNull(mQuanTime1)) {
                            Toast.makeText(mContext, "请选择终止时间", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        //选取优惠券
                        for (int i = 0; i < mListBeen.size(); i++) {
                            // If no bean is selected, nothing is saved and the window stays open.
                            if (mListBeen.get(i).isSelect()) {
                                //保存时间结果
                                SPUtils.saveString(mContext, "quanTime0", mQuanTime0);
                                SPUtils.saveString(mContext, "quanTime1", mQuanTime1);
                                //回调点击事件
                                mListener.onItem(i, mQuanTime0, mQuanTime1);
                                dismiss();
                            }
                        }
                    }
                });

        //展示记录
        mQuanTime0 = SPUtils.getString(mContext, "quanTime0", "");
        mQuanTime1 = SPUtils.getString(mContext, "quanTime1", "");
        // Restored values are shown as they are, so a saved end with no start gives an empty start
        // label instead of the placeholder. The list selection is not restored here; it comes only
        // from the beans' own flags.
        if (StringUtils.isNull(mQuanTime0) && StringUtils.isNull(mQuanTime1)) {
            ((TextView) mRootView.findViewById(R.id.tv_quan_time0)).setText("起始时间");
            ((TextView) mRootView.findViewById(R.id.tv_quan_time1)).setText("终止时间");
        } else {
            ((TextView) mRootView.findViewById(R.id.tv_quan_time0)).setText(mQuanTime0);
            ((TextView) mRootView.findViewById(R.id.tv_quan_time1)).setText(mQuanTime1);
        }
        return this;
    }

    /**
     * 显示布局
     */
    public BaseQuanWindow showView(View view, int gravity, int x, int y) {
        // Drops the popup below the anchor view, shifted by x and y pixels.
        this.showAsDropDown(view, x, y);
        return this;
    }

    /**
     * 设置背景
     */
    private void setWindowAlpha(float alpha) {
        // mContext must be a BaseActivity or the cast throws ClassCastException. The alpha applies
        // to the whole host window, and FLAG_DIM_BEHIND is added on each call.
        WindowManager.LayoutParams params = ((BaseActivity) mContext).getWindow().getAttributes();
        params.alpha = alpha;
        ((BaseActivity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((BaseActivity) mContext).getWindow().setAttributes(params);
    }

    /**
     * 截至日期格式化
     */
    private String getDateFormat(int month) {
        //格式是年-月-日
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        //取当前日期往前推month个月
        Calendar date = Calendar.getInstance();
        date.setTime(new java.util.Date());
        // Calendar.add handles the year change and keeps the day of month, clamping it when the
        // target month is shorter. For example, going back 1 month from day 31 lands on day 30 if
        // the previous month has 30 days.
        date.add(Calendar.MONTH, -month);
        return dateFormat.format(date.getTime());
    }

    /**
     * 当前日期格式化
     */
    private String getCurrentDate() {
        //格式是年-月-日
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Uses the same yyyy-MM-dd pattern as getDateFormat, so both ends of a preset range
        // compare and display alike.
        Calendar date = Calendar.getInstance();
        date.setTime(new java.util.Date());
        return dateFormat.format(date.getTime());
    }

    /**
     * 获取下一天日期
     */
    private String getNextDate(String day) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Calendar c = Calendar.getInstance();
            java.util.Date date = new Date(dateFormat.parse(day).getTime());
            c.setTime(date);
            int day1 = c.get(Calendar.DATE);
            // The default lenient Calendar rolls day + 1 past the month end, so day 31 of a 31-day
            // month becomes day 1 of the next month. A string that does not parse gives an empty
            // result.
            c.set(Calendar.DATE, day1 + 1);
            return dateFormat.format(c.getTime());
        } catch (ParseException e) {
        }
        return "";
    }

    /**
     * 回调监听
     */
    private OnItemListener mListener;

    public interface OnItemListener {
        /**
         * time0 and time1 are empty when no range is set. position is the index in the list passed
         * to initData(List).
         */
        void onItem(int position, String time0, String time1);
    }

    public BaseQuanWindow setListener(OnItemListener listener) {
        mListener = listener;
        return this;
    }
}
