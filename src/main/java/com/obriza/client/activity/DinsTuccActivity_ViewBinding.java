/*
 * Assigns DinsTuccActivity's ten annotated view fields from its layout by id and type, with no
 * click listeners; unbind nulls them and can succeed only once.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class DinsTuccActivity_ViewBinding implements Unbinder {
    private DinsTuccActivity target;

    public DinsTuccActivity_ViewBinding(DinsTuccActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public DinsTuccActivity_ViewBinding(DinsTuccActivity target, View source) {
        this.target = target;

        // Fails with an error naming the quoted field if the id is missing or the view is not an
        // ImageView.
        target.mIvDinsType = Utils.findRequiredViewAsType(source, R.id.iv_dins_type, "field 'mIvDinsType'", ImageView.class);
        target.mIvDinsLogo0 = Utils.findRequiredViewAsType(source, R.id.iv_dins_logo0, "field 'mIvDinsLogo0'", ImageView.class);
        target.mTvDinsTime0 = Utils.findRequiredViewAsType(source, R.id.tv_dins_time0, "field 'mTvDinsTime0'", TextView.class);
        target.mIvDinsLogo1 = Utils.findRequiredViewAsType(source, R.id.iv_dins_logo1, "field 'mIvDinsLogo1'", ImageView.class);
        target.mTvDinsTime1 = Utils.findRequiredViewAsType(source, R.id.tv_dins_time1, "field 'mTvDinsTime1'", TextView.class);
        target.mIvDinsLogo2 = Utils.findRequiredViewAsType(source, R.id.iv_dins_logo2, "field 'mIvDinsLogo2'", ImageView.class);
        target.mTvDinsTime2 = Utils.findRequiredViewAsType(source, R.id.tv_dins_time2, "field 'mTvDinsTime2'", TextView.class);
        target.mTvDinsType = Utils.findRequiredViewAsType(source, R.id.tv_dins_type, "field 'mTvDinsType'", TextView.class);
        target.mTvDinsCoin = Utils.findRequiredViewAsType(source, R.id.tv_dins_coin, "field 'mTvDinsCoin'", TextView.class);
        target.mTvDinsTime = Utils.findRequiredViewAsType(source, R.id.tv_dins_time, "field 'mTvDinsTime'", TextView.class);
    }

    @Override
    public void unbind() {
        DinsTuccActivity target = this.target;
        // A second call throws, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvDinsType = null;
        target.mIvDinsLogo0 = null;
        target.mTvDinsTime0 = null;
        target.mIvDinsLogo1 = null;
        target.mTvDinsTime1 = null;
        target.mIvDinsLogo2 = null;
        target.mTvDinsTime2 = null;
        target.mTvDinsType = null;
        target.mTvDinsCoin = null;
        target.mTvDinsTime = null;
    }
}
