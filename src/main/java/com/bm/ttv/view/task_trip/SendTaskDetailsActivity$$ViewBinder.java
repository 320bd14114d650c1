/*
 * Connects the task details screen's views to the activity. Each view is looked up by id in the
 * source and cast into the matching activity field, and click handlers are attached that call
 * share, closeTask and back on that activity. unbind clears the four view fields afterwards; the
 * back view only gets a listener, so it has no field to clear.
 */
package com.bm.ttv.view.task_trip;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ttv.R;
import com.corelibs.views.recycler.EnhancesRecyclerView;

public class SendTaskDetailsActivity$$ViewBinder<T extends com.bm.ttv.view.task_trip.SendTaskDetailsActivity>
  implements ButterKnife.ViewBinder<T>
{
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    // A required lookup fails with an error built from the quoted description if the id is absent,
    // so a layout missing any of these views stops binding here.
    View titleView = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = ((TextView)finder.castView(titleView, R.id.tv_title, "field 'tvTitle'"));
    View shareView = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'share'");
    target.tvShare = ((ImageView)finder.castView(shareView, R.id.tv_share, "field 'tvShare'"));
    // The listener is debounced, so a second tap that arrives while the first is being handled is
    // dropped rather than calling share twice.
    shareView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View view)
      {
        target.share();
      }
    });
    View listView = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = ((EnhancesRecyclerView)finder.castView(listView, R.id.recyclerView, "field 'recyclerView'"));
    View closeTaskView = finder.findRequiredView(source, R.id.bt_close_task, "field 'btCloseTask' and method 'closeTask'");
    target.btCloseTask = ((Button)finder.castView(closeTaskView, R.id.bt_close_task, "field 'btCloseTask'"));
    closeTaskView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View view)
      {
        target.closeTask();
      }
    });
    View backView = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View view)
      {
        target.back();
      }
    });
  }

  public void unbind(T target)
  {
    target.tvTitle = null;
    target.tvShare = null;
    target.recyclerView = null;
    target.btCloseTask = null;
  }
}
