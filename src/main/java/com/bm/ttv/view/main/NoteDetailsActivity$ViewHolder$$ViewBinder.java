/*
 * Binds the fields and click handlers of NoteDetailsActivity.ViewHolder, which wraps the note's
 * header view, by finding each view by resource id in source and casting it into the holder field.
 * Two views get click listeners: the follow button calls onClickFollow, and the user row calls
 * onClickUser. The user row has no field, so unbind, which nulls the ten stored fields, has
 * nothing to clear for it. bind must run before any holder field is read, and findRequiredView
 * throws when an id is missing from the inflated header.
 */
package com.bm.ttv.view.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ttv.R;

public class NoteDetailsActivity$ViewHolder$$ViewBinder<T extends NoteDetailsActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the method, so a missing view's error points at
        // both of them.
        view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onClickFollow'");
        target.tvFollow = finder.castView(view, R.id.tv_follow, "field 'tvFollow'");
        // Debounced, so a rapid second tap does not send a second follow or unfollow request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFollow();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
        view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
        target.tvUsername = finder.castView(view, R.id.tv_username, "field 'tvUsername'");
        view = finder.findRequiredView(source, R.id.iv_banner, "field 'ivBanner'");
        target.ivBanner = finder.castView(view, R.id.iv_banner, "field 'ivBanner'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.tv_like_num, "field 'tvLikeNum'");
        target.tvLikeNum = finder.castView(view, R.id.tv_like_num, "field 'tvLikeNum'");
        view = finder.findRequiredView(source, R.id.tv_collection_num, "field 'tvCollectionNum'");
        target.tvCollectionNum = finder.castView(view, R.id.tv_collection_num, "field 'tvCollectionNum'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        // Looked up for its listener only; the row itself is never stored.
        view = finder.findRequiredView(source, R.id.ll_user, "method 'onClickUser'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickUser();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvFollow = null;
        target.ivIcon = null;
        target.tvUsername = null;
        target.ivBanner = null;
        target.tvName = null;
        target.tvAddress = null;
        target.tvContent = null;
        target.tvLikeNum = null;
        target.tvCollectionNum = null;
        target.tvTime = null;
    }
}
