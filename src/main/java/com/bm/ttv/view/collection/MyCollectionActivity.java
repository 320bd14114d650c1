/*
 * Hosts three collection tabs in one container. init builds the tab views and their fragments in
 * matching order and hands both to a TabFragmentManager, which swaps them into R.id.fl. It then
 * selects the first tab. Clicks map each tab view to its index, so the two arrays and the indices
 * in onClick must stay aligned.
 */
package com.bm.ttv.view.collection;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.bm.ttv.R;
import com.bm.ttv.presenter.MyCollectionPresenter;
import com.bm.ttv.utils.TabFragmentManager;
import com.bm.ttv.view.interfaces.MyCollectionView;
import com.corelibs.base.BaseActivity;

/**
 * 我的收藏: the collected notes, tasks and trips under three tabs. Each tab's fragment reloads its
 * list when the screen comes back, so what was uncollected meanwhile is gone.
 */
public class MyCollectionActivity extends BaseActivity<MyCollectionView, MyCollectionPresenter> implements MyCollectionView, View.OnClickListener {
    private TabFragmentManager tabFragmentManager;

    @Override
    protected int getLayoutId() {
        return R.layout.act_my_collection;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.my_collection);
        View[] tabs = {findViewById(R.id.tv_note), findViewById(R.id.tv_task), findViewById(R.id.tv_trip)};
        for (View tab : tabs) tab.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        // Index i of tabs pairs with index i of the fragments. Reordering one array without the
        // other would show the wrong list under a tab.
        tabFragmentManager = new TabFragmentManager(tabs, new Fragment[]{new CollectionNoteFragment(),
                new CollectionTaskFragment(), new CollectionTripFragment()}, getSupportFragmentManager(), R.id.fl);
        // Selecting index 0 here makes the notes list the first one shown.
        tabFragmentManager.showSelect(0);
    }

    @Override
    protected MyCollectionPresenter createPresenter() {
        return new MyCollectionPresenter();
    }

    @Override
    public void onClick(View view) {
        // One listener serves the back arrow and all three tabs. The indices used here must match
        // the order the fragments were given to the manager.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_note:
                tabFragmentManager.showSelect(0);
                break;
            case R.id.tv_task:
                tabFragmentManager.showSelect(1);
                break;
            case R.id.tv_trip:
                tabFragmentManager.showSelect(2);
                break;
        }
    }
}
