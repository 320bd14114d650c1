/*
 * Binds TaskMannageActivity's fields to views in its layout, and sends clicks on the three tab
 * labels and the back button to the activity's onClick. Each lookup fails with the quoted field
 * name if its id is missing. unbind clears the fields afterwards but leaves the listeners
 * attached.
 */
package com.bm.ttv.view.task_trip;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ttv.R;

public class TaskMannageActivity$$ViewBinder<T extends TaskMannageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.fl, "field 'fl'");
        target.fl = finder.castView(view, R.id.fl, "field 'fl'");
        // The share icon is bound as a field only and gets no click listener here.
        view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare'");
        target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'");
        view = finder.findRequiredView(source, R.id.tv_send_task, "field 'tvSendTask' and method 'onClick'");
        target.tvSendTask = finder.castView(view, R.id.tv_send_task, "field 'tvSendTask'");
        // The debounced listeners ignore clicks until the main thread runs the posted re-enable,
        // so a double tap switches tabs only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_robbed_task, "field 'tvRobbedTask' and method 'onClick'");
        target.tvRobbedTask = finder.castView(view, R.id.tv_robbed_task, "field 'tvRobbedTask'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_send_trip, "field 'tvSendTrip' and method 'onClick'");
        target.tvSendTrip = finder.castView(view, R.id.tv_send_trip, "field 'tvSendTrip'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Back has a listener but no field, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // unbind nulls all six fields bound above, so the activity stops referencing those views.
        target.tvTitle = null;
        target.fl = null;
        target.tvShare = null;
        target.tvSendTask = null;
        target.tvRobbedTask = null;
        target.tvSendTrip = null;
    }
}
