/*
 * Binds the tv_about_text view, found under the decor view or a given root, into
 * AboutUsActivity.mTvAboutText, and clears that field on unbind. Calling unbind a second time
 * throws IllegalStateException.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class AboutUsActivity_ViewBinding implements Unbinder {
    private AboutUsActivity target;

    public AboutUsActivity_ViewBinding(AboutUsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
        this.target = target;

        target.mTvAboutText = Utils.findRequiredViewAsType(source, R.id.tv_about_text, "field 'mTvAboutText'", TextView.class);
    }

    @Override
    public void unbind() {
        AboutUsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the field, so any later unbind fails at the null check
        // above.
        this.target = null;

        target.mTvAboutText = null;
    }
}
