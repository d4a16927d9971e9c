/*
 * Binds TaskInfoDialog's three text fields and its close button to views found under a given root,
 * and clears them again in unbind.
 */
package com.obriza.client.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class TaskInfoDialog_ViewBinding implements Unbinder {

    private TaskInfoDialog target;
    /**
     * Kept only so unbind can detach the click listener.
     */
    private View viewTask;


    public TaskInfoDialog_ViewBinding(TaskInfoDialog target) {
        // Searches the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public TaskInfoDialog_ViewBinding(final TaskInfoDialog target, View source) {
        this.target = target;

        target.mTvTaskMain = Utils.findRequiredViewAsType(source, R.id.tv_task_main, "field 'mTvTaskMain'", TextView.class);
        target.mTvTaskMess = Utils.findRequiredViewAsType(source, R.id.tv_task_mess, "field 'mTvTaskMess'", TextView.class);
        target.mTvTaskCoin = Utils.findRequiredViewAsType(source, R.id.tv_task_coin, "field 'mTvTaskCoin'", TextView.class);
        // The close button gets no field. It is looked up only to attach a debounced listener that
        // forwards to onViewClicked, which then dismisses the dialog.
        viewTask = Utils.findRequiredView(source, R.id.tv_task_task, "method 'onViewClicked'");
        viewTask.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TaskInfoDialog target = this.target;
        // Calling unbind twice throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the dialog with no view references after unbinding.
        target.mTvTaskMain = null;
        target.mTvTaskMess = null;
        target.mTvTaskCoin = null;

        viewTask.setOnClickListener(null);
        viewTask = null;
    }
}
