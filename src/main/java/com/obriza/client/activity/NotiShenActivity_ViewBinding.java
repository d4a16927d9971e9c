/*
 * Binds the activity's notice TextView from a root view, which defaults to the window's decor
 * view. unbind clears that view reference.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class NotiShenActivity_ViewBinding implements Unbinder {
    private NotiShenActivity target;

    public NotiShenActivity_ViewBinding(NotiShenActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NotiShenActivity_ViewBinding(NotiShenActivity target, View source) {
        this.target = target;

        target.mTvNotiText = Utils.findRequiredViewAsType(source, R.id.tv_noti_text, "field 'mTvNotiText'", TextView.class);
    }

    @Override
    public void unbind() {
        NotiShenActivity target = this.target;
        // The target is nulled on the first call, so a second unbind throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvNotiText = null;
    }
}
