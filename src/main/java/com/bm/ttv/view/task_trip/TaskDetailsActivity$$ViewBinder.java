/*
 * Binds TaskDetailsActivity's annotated fields to views from its layout, and routes clicks on the
 * share icon, the get-task row and the back button to the activity's onClick. bind does each
 * lookup in turn, assigns the field and, for clickable views, attaches a listener to the same
 * view. unbind clears only the fields, so it has to run after bind, and it leaves the listeners on
 * the views.
 */
package com.bm.ttv.view.task_trip;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ttv.R;
import com.corelibs.views.NoScrollingGridView;

public class TaskDetailsActivity$$ViewBinder<T extends TaskDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener is attached to the view found
        // just before it.
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // the inflated layout, so every id below must exist there; castView then converts the view
        // to the field's declared type.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
        target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'");
        // DebouncingOnClickListener ignores further clicks until the main thread has run its
        // posted re-enable, so a fast double tap reaches onClick once and opens the share window
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.gv_image, "field 'gvImage'");
        target.gvImage = finder.castView(view, R.id.gv_image, "field 'gvImage'");
        view = finder.findRequiredView(source, R.id.tv_task_name, "field 'tvTaskName'");
        target.tvTaskName = finder.castView(view, R.id.tv_task_name, "field 'tvTaskName'");
        view = finder.findRequiredView(source, R.id.tv_startPrice, "field 'tvStartPrice'");
        target.tvStartPrice = finder.castView(view, R.id.tv_startPrice, "field 'tvStartPrice'");
        view = finder.findRequiredView(source, R.id.tv_endPrice, "field 'tvEndPrice'");
        target.tvEndPrice = finder.castView(view, R.id.tv_endPrice, "field 'tvEndPrice'");
        view = finder.findRequiredView(source, R.id.tv_start_address, "field 'tvStartAddress'");
        target.tvStartAddress = finder.castView(view, R.id.tv_start_address, "field 'tvStartAddress'");
        view = finder.findRequiredView(source, R.id.tv_end_address, "field 'tvEndAddress'");
        target.tvEndAddress = finder.castView(view, R.id.tv_end_address, "field 'tvEndAddress'");
        view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'");
        target.tvPayType = finder.castView(view, R.id.tv_pay_type, "field 'tvPayType'");
        view = finder.findRequiredView(source, R.id.ll_get_task, "field 'llGetTask' and method 'onClick'");
        target.llGetTask = finder.castView(view, R.id.ll_get_task, "field 'llGetTask'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.tv_get_task, "field 'tvGetTask'");
        target.tvGetTask = finder.castView(view, R.id.tv_get_task, "field 'tvGetTask'");
        view = finder.findRequiredView(source, R.id.tv_count_down, "field 'tvCountDown'");
        target.tvCountDown = finder.castView(view, R.id.tv_count_down, "field 'tvCountDown'");
        // The back button gets only a listener and no field, which is why unbind has no entry for
        // it.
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
        // Nulling the fields means the activity no longer references the views after unbinding;
        // the click listeners set in bind are not removed here.
        target.tvTitle = null;
        target.tvShare = null;
        target.gvImage = null;
        target.tvTaskName = null;
        target.tvStartPrice = null;
        target.tvEndPrice = null;
        target.tvStartAddress = null;
        target.tvEndAddress = null;
        target.tvPayType = null;
        target.llGetTask = null;
        target.tvContent = null;
        target.tvGetTask = null;
        target.tvCountDown = null;
    }
}
