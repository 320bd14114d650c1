/*
 * Connects the download activity's view fields to the views in its layout and routes their clicks
 * to its handlers. bind looks up each id in source through the finder, casts it to the field's
 * type and assigns it, then attaches click listeners that call onClick(View), onClick() or back().
 * unbind nulls the same fields so the activity no longer holds the views.
 */
package com.bm.ttv.view.attraction;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ttv.R;

public class VoiceDownLoadActivity$$ViewBinder<T extends VoiceDownLoadActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming this description if the layout lacks the id, so
    // a renamed id shows up when the screen opens.
    view = finder.findRequiredView(source, R.id.tv_download_now, "field 'tvDownloadNow' and method 'onClick'");
    target.tvDownloadNow = finder.castView(view, R.id.tv_download_now, "field 'tvDownloadNow'");
    // The debouncing listener drops a click that follows another within the same frame, so a
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    // Both tabs share one handler, which tells them apart by the clicked view's id.
    view = finder.findRequiredView(source, R.id.tv_downloaded, "field 'tvDownloaded' and method 'onClick'");
    target.tvDownloaded = finder.castView(view, R.id.tv_downloaded, "field 'tvDownloaded'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    // These underline views are plain View fields, so no cast is needed.
    view = finder.findRequiredView(source, R.id.vi_download_now, "field 'viDownloadNow'");
    target.viDownloadNow = view;
    view = finder.findRequiredView(source, R.id.vi_downloaded, "field 'viDownloaded'");
    target.viDownloaded = view;
    view = finder.findRequiredView(source, R.id.sl_download_lst, "field 'slDownloadLst'");
    target.slDownloadLst = finder.castView(view, R.id.sl_download_lst, "field 'slDownloadLst'");
    view = finder.findRequiredView(source, R.id.btn_download_clearall, "field 'btnDownloadClearall' and method 'onClick'");
    target.btnDownloadClearall = finder.castView(view, R.id.btn_download_clearall, "field 'btnDownloadClearall'");
    // The clear-all button goes to the no-argument onClick, a separate overload from the tab
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.sl_download_hasdownlst, "field 'slDownloadHasdownlst'");
    target.slDownloadHasdownlst = finder.castView(view, R.id.sl_download_hasdownlst, "field 'slDownloadHasdownlst'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The back arrow only needs a listener and has no field, so unbind has nothing to null for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.back();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvDownloadNow = null;
    target.tvDownloaded = null;
    target.viDownloadNow = null;
    target.viDownloaded = null;
    target.slDownloadLst = null;
    target.btnDownloadClearall = null;
    target.slDownloadHasdownlst = null;
    target.tvTitle = null;
  }
}
