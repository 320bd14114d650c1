/*
 * Connects NoteDetailsActivity's annotated view fields and click handlers to the views of its
 * layout. bind looks up each view by resource id with findRequiredView, casts it into the matching
 * activity field, and for clickable views sets a listener that calls the activity method. Three
 * views (like, collection and comment) all go to the activity's onClick, which tells them apart by
 * view id. The back and comment views get listeners but no field. unbind clears only the fields,
 * so it must follow bind on the same target.
 */
package com.bm.ttv.view.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ttv.R;

public class NoteDetailsActivity$$ViewBinder<T extends NoteDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from source, and the quoted text names the
        // field or method in that error, so every listed view must exist in the layout.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.ptr_home, "field 'ptrHome'");
        target.ptrHome = finder.castView(view, R.id.ptr_home, "field 'ptrHome'");
        view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'share'");
        target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'");
        // DebouncingOnClickListener ignores a second click that arrives before the first one's
        // dispatch finishes, so a double tap shares only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClickDeleteNote'");
        target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDeleteNote();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onClick'");
        target.tvLike = finder.castView(view, R.id.tv_like, "field 'tvLike'");
        // The clicked view is passed on, because onClick switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onClick'");
        target.tvCollection = finder.castView(view, R.id.tv_collection, "field 'tvCollection'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_comment, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the six stored fields are nulled; listeners stay on the views, which go away with the
     * layout.
     */
    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.ptrHome = null;
        target.tvShare = null;
        target.ivDelete = null;
        target.tvLike = null;
        target.tvCollection = null;
    }
}
