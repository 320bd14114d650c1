/*
 * Lists the user's collected tasks in a pull-to-refresh ListView with load-more, and opens
 * TaskDetailsActivity for a tapped row. Resume and user pulls ask CollectionTaskPresenter for the
 * list with true as the first argument, load-more asks with false, and every call passes 1 as the
 * third. Results come back through rendCollectTaskData, which replaces the adapter contents on
 * reload and appends otherwise. The loading callbacks end the spinner or stop further load-more.
 */
package com.bm.ttv.view.collection;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.bm.ttv.R;
import com.bm.ttv.adapter.CollectTaskAdapter;
import com.bm.ttv.helper.UserHelper;
import com.bm.ttv.model.bean.CollectionBean;
import com.bm.ttv.presenter.CollectionTaskPresenter;
import com.bm.ttv.view.interfaces.CollectionTaskView;
import com.bm.ttv.view.task_trip.TaskDetailsActivity;
import com.corelibs.base.BaseFragment;
import com.corelibs.views.cube.ptr.PtrFrameLayout;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.corelibs.views.ptr.loadmore.widget.AutoLoadMoreListView;

import java.util.List;

public class CollectionTaskFragment extends BaseFragment<CollectionTaskView,CollectionTaskPresenter> implements CollectionTaskView, AdapterView.OnItemClickListener, PtrAutoLoadMoreLayout.RefreshLoadCallback {

    @Bind(R.id.ptr_home)
    PtrAutoLoadMoreLayout<AutoLoadMoreListView> ptrHome;
    private CollectTaskAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_colletion_task;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initListView();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list is fetched again after coming back from the detail
        // screen.
        presenter.getCollectTaskList(true, UserHelper.getUserId(),1);
    }

    private void initListView() {
    adapter=new CollectTaskAdapter(getActivity());
        ptrHome.getPtrView().setAdapter(adapter);
        ptrHome.getPtrView().setOnItemClickListener(this);
        ptrHome.setRefreshLoadCallback(this);
    }

    @Override
    protected CollectionTaskPresenter createPresenter() {
        return new CollectionTaskPresenter();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The detail screen receives the adapter's id for the tapped row; the click position is
        // used directly as the adapter index.
        startActivity(TaskDetailsActivity.getLaunchIntent(getContext(),adapter.getItemId(position)));
    }

    @Override
    public void onLoading(PtrFrameLayout frame) {
        presenter.getCollectTaskList(false, UserHelper.getUserId(),1);
    }

    @Override
    public void onRefreshing(PtrFrameLayout frame) {
        // Re-enables load-more, which onAllPageLoaded may have switched off, before the list is
        // reloaded.
        ptrHome.enableLoading();
        if (!frame.isAutoRefresh())
            presenter.getCollectTaskList(true,UserHelper.getUserId(),1);
    }

    @Override
    public void onLoadingCompleted() {
        ptrHome.complete();
    }

    @Override
    public void onAllPageLoaded() {
        ptrHome.disableLoading();
    }

    @Override
    public void showLoading() {
        ptrHome.setRefreshing();
    }

    @Override
    public void hideLoading() {
        ptrHome.complete();
    }

    @Override
    public void rendCollectTaskData(boolean reload, List<CollectionBean> myStoreList) {
        if(reload){
            adapter.replaceAll(myStoreList);
        }else {
            adapter.addAll(myStoreList);
        }
    }
}
