/*
 * Connects EditNameActivity's name field and done button to the inflated views. The constructor
 * assigns the field and forwards debounced clicks to onViewClicked, and unbind clears the field
 * and the listener and throws if called twice.
 */
package com.obriza.client.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.widget.ClearEditText;

public class EditNameActivity_ViewBinding implements Unbinder {
    private EditNameActivity target;

    /**
     * Kept so unbind can remove the click listener from the done button.
     */
    private View view2131233587;

    public EditNameActivity_ViewBinding(EditNameActivity target) {
        // Uses the window's decor view as the lookup root, so the layout must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    public EditNameActivity_ViewBinding(final EditNameActivity target, View source) {
        this.target = target;

        View view;
        target.mEtMineName = Utils.findRequiredViewAsType(source, R.id.et_mine_name, "field 'mEtMineName'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_mine_done, "method 'onViewClicked'");
        view2131233587 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EditNameActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mEtMineName = null;

        // Detaching the listener drops the done button's reference to the activity.
        view2131233587.setOnClickListener(null);
        view2131233587 = null;
    }
}
