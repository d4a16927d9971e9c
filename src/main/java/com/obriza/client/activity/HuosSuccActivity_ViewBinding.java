/*
 * Connects HuosSuccActivity to its layout. It looks up eight views by id and stores them in the
 * activity's fields. It attaches click listeners to four of them, all of which forward to
 * onViewClicked. unbind reverses this, clearing the fields and detaching the listeners, and may be
 * called only once.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.obriza.client.R;

public class HuosSuccActivity_ViewBinding implements Unbinder
{
    private HuosSuccActivity target;

    /**
     * References to the four clickable views, kept so that unbind can remove their listeners.
     */
    private View view2131232864;
    private View view2131232863;
    private View view2131233485;
    private View view2131233493;

    /**
     * Uses the window's decor view as the root for all lookups.
     */
    public HuosSuccActivity_ViewBinding(HuosSuccActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    public HuosSuccActivity_ViewBinding(final HuosSuccActivity target, View source)
    {
        this.target = target;

        // Each required lookup fails at once if the layout lacks the id or the view has a
        // different type.
        target.mLlRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'mLlRootView'", LinearLayout.class);
        target.mLlHuosLoad = Utils.findRequiredViewAsType(source, R.id.ll_huos_load, "field 'mLlHuosLoad'", LinearLayout.class);
        target.mIvHuosLogo = Utils.findRequiredViewAsType(source, R.id.iv_huos_logo, "field 'mIvHuosLogo'", ImageView.class);
        target.mTvHuosTips = Utils.findRequiredViewAsType(source, R.id.tv_huos_tips, "field 'mTvHuosTips'", TextView.class);
        // tv_huos_done is both stored in a field and given a listener, so it is looked up once and
        // then cast.
        view2131233485 = Utils.findRequiredView(source, R.id.tv_huos_done, "field 'mTvHuosDone' and method 'onViewClicked'");
        target.mTvHuosDone = Utils.castView(view2131233485, R.id.tv_huos_done, "field 'mTvHuosDone'", TextView.class);
        // ButterKnife's debouncing listener drops rapid repeat clicks before they reach
        // onViewClicked.
        view2131233485.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view2131233493 = Utils.findRequiredView(source, R.id.tv_huos_none, "field 'mTvHuosNone' and method 'onViewClicked'");
        target.mTvHuosNone = Utils.castView(view2131233493, R.id.tv_huos_none, "field 'mTvHuosNone'", TextView.class);
        view2131233493.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        target.mRlOpen = Utils.findRequiredViewAsType(source, R.id.rl_open, "field 'mRlOpen'", RelativeLayout.class);
        target.mSvgaView = Utils.findRequiredViewAsType(source, R.id.svga_view, "field 'mSvgaView'", SVGAImageView.class);
        // open_close and open_btn get only a click listener. The activity keeps no field for
        // either.
        view2131232864 = Utils.findRequiredView(source, R.id.open_close, "method 'onViewClicked'");
        view2131232864.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view2131232863 = Utils.findRequiredView(source, R.id.open_btn, "method 'onViewClicked'");
        view2131232863.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears the target first, so a second call throws instead of acting on already-nulled views.
     */
    @Override
    public void unbind()
    {
        HuosSuccActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlRootView = null;
        target.mLlHuosLoad = null;
        target.mIvHuosLogo = null;
        target.mTvHuosTips = null;
        target.mTvHuosDone = null;
        target.mTvHuosNone = null;
        target.mRlOpen = null;
        target.mSvgaView = null;

        // Detaching each listener removes the views' references back to the activity through the
        // forwarding lambdas.
        view2131233485.setOnClickListener(null);
        view2131233485 = null;
        view2131233493.setOnClickListener(null);
        view2131233493 = null;
        view2131232864.setOnClickListener(null);
        view2131232864 = null;
        view2131232863.setOnClickListener(null);
        view2131232863 = null;
    }
}
