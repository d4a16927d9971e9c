/*
 * Connects a GoodFansActivity to its layout. The constructor finds each required view by id,
 * stores eight of them in the activity's fields, and sends clicks on seven views to onViewClicked,
 * where the activity tells them apart by id. The seven clickable views are also held here so
 * unbind can remove their listeners, and unbind clears the activity's fields. unbind may be called
 * once; a second call throws.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obriza.client.R;

public class GoodFansActivity_ViewBinding implements Unbinder {
    private GoodFansActivity target;

    /**
     * Held only so unbind can detach their listeners. Last and next are also stored on the
     * activity; the other five have no activity field.
     */
    private View ivFansLastView;
    private View ivFansNextView;
    private View ivFansShuaView;
    private View ivFansNum0View;
    private View ivFansNum1View;
    private View ivFansNum2View;
    private View ivFansNum3View;

    /**
     * Searches the whole decor view, so the content view must already be set; any missing id
     * throws.
     */
    public GoodFansActivity_ViewBinding(GoodFansActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is absent or the view has another type, and the quoted text
     * names the field or method in the message.
     */
    public GoodFansActivity_ViewBinding(final GoodFansActivity target, View source) {
        this.target = target;

        View view;
        target.mIvFansLogo = Utils.findRequiredViewAsType(source, R.id.iv_fans_logo, "field 'mIvFansLogo'", ImageView.class);
        // iv_fans_last is both a bound field and a click target, so it is found once, cast into
        // the field and given a listener.
        view = Utils.findRequiredView(source, R.id.iv_fans_last, "field 'mIvFansLast' and method 'onViewClicked'");
        target.mIvFansLast = Utils.castView(view, R.id.iv_fans_last, "field 'mIvFansLast'", ImageView.class);
        ivFansLastView = view;
        // Further clicks are ignored until the listener re-enables itself on the main thread, so a
        // second tap in the same frame on last or next does not start a second reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_fans_next, "field 'mIvFansNext' and method 'onViewClicked'");
        target.mIvFansNext = Utils.castView(view, R.id.iv_fans_next, "field 'mIvFansNext'", ImageView.class);
        ivFansNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTvFansName = Utils.findRequiredViewAsType(source, R.id.tv_fans_name, "field 'mTvFansName'", TextView.class);
        target.mTvFansPage = Utils.findRequiredViewAsType(source, R.id.tv_fans_page, "field 'mTvFansPage'", TextView.class);
        target.mTvFansNums = Utils.findRequiredViewAsType(source, R.id.tv_fans_nums, "field 'mTvFansNums'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
        // From here the views only get listeners; the activity keeps no reference to them.
        view = Utils.findRequiredView(source, R.id.iv_fans_shua, "method 'onViewClicked'");
        ivFansShuaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_fans_num0, "method 'onViewClicked'");
        ivFansNum0View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_fans_num1, "method 'onViewClicked'");
        ivFansNum1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_fans_num2, "method 'onViewClicked'");
        ivFansNum2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_fans_num3, "method 'onViewClicked'");
        ivFansNum3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
        GoodFansActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvFansLogo = null;
        target.mIvFansLast = null;
        target.mIvFansNext = null;
        target.mTvFansName = null;
        target.mTvFansPage = null;
        target.mTvFansNums = null;
        target.mViewPager = null;
        target.mTabLayout = null;

        // Dropping the listeners releases the anonymous classes that hold the activity.
        ivFansLastView.setOnClickListener(null);
        ivFansLastView = null;
        ivFansNextView.setOnClickListener(null);
        ivFansNextView = null;
        ivFansShuaView.setOnClickListener(null);
        ivFansShuaView = null;
        ivFansNum0View.setOnClickListener(null);
        ivFansNum0View = null;
        ivFansNum1View.setOnClickListener(null);
        ivFansNum1View = null;
        ivFansNum2View.setOnClickListener(null);
        ivFansNum2View = null;
        ivFansNum3View.setOnClickListener(null);
        ivFansNum3View = null;
    }
}
