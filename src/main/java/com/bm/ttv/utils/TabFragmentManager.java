/*
 * Switches tab fragments inside one container and marks the matching bottom view selected. Each
 * fragment is tagged with its index, added on first show and afterwards only hidden or shown,
 * never replaced.
 */
package com.bm.ttv.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

/**
 * 文件描述：Tab切换Fragment辅助类(切换时同步底部View的选中状态)
 */
public class TabFragmentManager {
    private View[] views;
    private FragmentManager fragmentManager;
    private Fragment[] fragments;
    private Fragment currentFragment;
    private int layoutID;//替换Fragment的id
    public TabFragmentManager(View[] views, Fragment[] fragments, FragmentManager fragmentManager, int id) {
        this.views = views;
        this.fragments = fragments;
        this.fragmentManager = fragmentManager;
        layoutID = id;
    }

    /**
     * On the very first call currentFragment is null, so the new fragment is only added, not
     * explicitly shown.
     */
    private void showFragment(int index) {
        Fragment findFragment = fragmentManager.findFragmentByTag(index + "");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (findFragment == null) {
            findFragment = fragments[index];
            transaction.add(layoutID, findFragment, index + "");
        }
        if (currentFragment != null) {
            transaction.hide(currentFragment);
            currentFragment.setUserVisibleHint(false);
            transaction.show(findFragment);
        }
        // Permits a switch after the host saved its state, at the risk of losing it on restore.
        transaction.commitAllowingStateLoss();
        findFragment.setUserVisibleHint(true);
        currentFragment = findFragment;
    }

    /**
     * tag must index both arrays; 2 clears every view, selects views[2] and shows fragments[2].
     */
    public void showSelect(int tag) {
        setMainBottomSelected();
        views[tag].setSelected(true);
        showFragment(tag);
    }


    /**
     * 底部栏切换
     */
    private void setMainBottomSelected() {
        for (int i = 0; i < views.length; i++) {
            views[i].setSelected(false);
        }
    }
}
