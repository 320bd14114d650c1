/*
 * Binds the header of the task details screen to its holder. Eleven views are found by id and cast
 * into the holder's fields. The two tab views also get click handlers that call the holder's own
 * tab methods. The caller supplies the target holder and the source; unbind later drops all eleven
 * field references so the holder stops referencing the views.
 */
package com.bm.ttv.view.task_trip;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ttv.R;

public class SendTaskDetailsActivity$ViewHolder$$ViewBinder<T extends com.bm.ttv.view.task_trip.SendTaskDetailsActivity.ViewHolder>
  implements ButterKnife.ViewBinder<T>
{
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    // Every lookup here is required: a missing id stops binding with an error that quotes the
    // field named in the description string.
    View taskTitleView = finder.findRequiredView(source, R.id.tv_task_title, "field 'tvTaskTitle'");
    target.tvTaskTitle = ((TextView)finder.castView(taskTitleView, R.id.tv_task_title, "field 'tvTaskTitle'"));
    View startPriceView = finder.findRequiredView(source, R.id.tv_start_price, "field 'tvStartPrice'");
    target.tvStartPrice = ((TextView)finder.castView(startPriceView, R.id.tv_start_price, "field 'tvStartPrice'"));
    View endPriceView = finder.findRequiredView(source, R.id.tv_end_price, "field 'tvEndPrice'");
    target.tvEndPrice = ((TextView)finder.castView(endPriceView, R.id.tv_end_price, "field 'tvEndPrice'"));
    View goodsAddressView = finder.findRequiredView(source, R.id.tv_goods_address, "field 'tvGoodsAddress'");
    target.tvGoodsAddress = ((TextView)finder.castView(goodsAddressView, R.id.tv_goods_address, "field 'tvGoodsAddress'"));
    View receiveAddressView = finder.findRequiredView(source, R.id.tv_receive_address, "field 'tvReceiveAddress'");
    target.tvReceiveAddress = ((TextView)finder.castView(receiveAddressView, R.id.tv_receive_address, "field 'tvReceiveAddress'"));
    View taskNumView = finder.findRequiredView(source, R.id.tv_task_num, "field 'tvTaskNum'");
    target.tvTaskNum = ((TextView)finder.castView(taskNumView, R.id.tv_task_num, "field 'tvTaskNum'"));
    View statusView = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = ((TextView)finder.castView(statusView, R.id.tv_status, "field 'tvStatus'"));
    View taskNumLayout = finder.findRequiredView(source, R.id.ll_task_num, "field 'llTaskNum'");
    target.llTaskNum = ((LinearLayout)finder.castView(taskNumLayout, R.id.ll_task_num, "field 'llTaskNum'"));
    // The tab is both a field and a click target, so the cast result fills the field while the
    // uncast view gets the listener; both refer to the same view.
    View taskDetailsTab = finder.findRequiredView(source, R.id.tab_task_details, "field 'tabTaskDetails' and method 'tabTaskDetails'");
    target.tabTaskDetails = ((RelativeLayout)finder.castView(taskDetailsTab, R.id.tab_task_details, "field 'tabTaskDetails'"));
    // Clicks are debounced, so a quick double tap fires tabTaskDetails once.
    taskDetailsTab.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View view)
      {
        target.tabTaskDetails();
      }
    });
    View robbedTaskVipTab = finder.findRequiredView(source, R.id.tab_robbed_task_vip, "field 'tabRobbedTaskVip' and method 'tabRobbedTaskVip'");
    target.tabRobbedTaskVip = ((RelativeLayout)finder.castView(robbedTaskVipTab, R.id.tab_robbed_task_vip, "field 'tabRobbedTaskVip'"));
    robbedTaskVipTab.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View view)
      {
        target.tabRobbedTaskVip();
      }
    });
    // llTab is only stored; unlike the two tabs it gets no listener.
    View tabLayout = finder.findRequiredView(source, R.id.ll_tab, "field 'llTab'");
    target.llTab = ((LinearLayout)finder.castView(tabLayout, R.id.ll_tab, "field 'llTab'"));
  }

  /**
   * Clears the same eleven fields that bind set; the tab listeners stay attached to their views.
   */
  public void unbind(T target)
  {
    target.tvTaskTitle = null;
    target.tvStartPrice = null;
    target.tvEndPrice = null;
    target.tvGoodsAddress = null;
    target.tvReceiveAddress = null;
    target.tvTaskNum = null;
    target.tvStatus = null;
    target.llTaskNum = null;
    target.tabTaskDetails = null;
    target.tabRobbedTaskVip = null;
    target.llTab = null;
  }
}
