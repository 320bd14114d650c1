/*
 * Hosts SendTaskFragment, RobbedTaskFragment and SendTripFragment as tabs that share the frame
 * R.id.fl. init marks the send-task label and shows its fragment. A tab click, or a presenter call
 * through TaskMannageView, runs a select method. That method clears every label highlight,
 * highlights one label and replaces the frame's content with that tab's fragment.
 */
package com.bm.ttv.view.task_trip;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ttv.R;
import com.bm.ttv.presenter.TaskMannagePresenter;
import com.bm.ttv.view.interfaces.TaskMannageView;
import com.corelibs.base.BaseActivity;

/**
 * 任务管理
 */
public class TaskMannageActivity extends BaseActivity<TaskMannageView, TaskMannagePresenter> implements TaskMannageView {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.fl)
    FrameLayout fl;
    @Bind(R.id.tv_share)
    ImageView tvShare;
    @Bind(R.id.tv_send_task)
    TextView tvSendTask;
    @Bind(R.id.tv_robbed_task)
    TextView tvRobbedTask;
    @Bind(R.id.tv_send_trip)
    TextView tvSendTrip;
    /**
     * Each fragment is created once in init and reused on every switch, so each tab keeps the same
     * instance for the activity's life.
     */
    private SendTaskFragment sendTaskFragment;
    private RobbedTaskFragment robbedTaskFragment;
    private SendTripFragment sendTripFragment;
    private FragmentManager fragmentManager;

    @Override
    protected int getLayoutId() {
        return R.layout.act_task_manage;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText(R.string.task_manage);
        // No select method runs at start, so this highlight has to match the fragment added below.
        tvSendTask.setSelected(true);
        sendTaskFragment = new SendTaskFragment();
        robbedTaskFragment = new RobbedTaskFragment();
        sendTripFragment = new SendTripFragment();
        fragmentManager = getSupportFragmentManager();
        // replace removes whatever the frame holds before adding, so only one tab fragment is
        // attached at a time; commit schedules the change rather than applying it at once.
        fragmentManager.beginTransaction().replace(R.id.fl, sendTaskFragment).commit();
    }

    @Override
    protected TaskMannagePresenter createPresenter() {
        return new TaskMannagePresenter();
    }

    private void cleanAllSelect() {
        tvSendTask.setSelected(false);
        tvRobbedTask.setSelected(false);
        tvSendTrip.setSelected(false);
    }

    @OnClick({R.id.iv_back, R.id.tv_send_task, R.id.tv_robbed_task, R.id.tv_send_trip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send_task:
                selectSendTask();
                break;
            case R.id.tv_robbed_task:
                selectRobbedTask();
                break;
            case R.id.tv_send_trip:
                selectSendTrip();
                break;
            default:
                break;
        }
    }

    @Override
    public void selectSendTrip() {
        // Clearing first leaves exactly one label selected.
        cleanAllSelect();
        tvSendTrip.setSelected(true);
        fragmentManager.beginTransaction().replace(R.id.fl, sendTripFragment).commit();
    }

    @Override
    public void selectRobbedTask() {
        cleanAllSelect();
        tvRobbedTask.setSelected(true);
        fragmentManager.beginTransaction().replace(R.id.fl, robbedTaskFragment).commit();
    }

    @Override
    public void selectSendTask() {
        cleanAllSelect();
        tvSendTask.setSelected(true);
        fragmentManager.beginTransaction().replace(R.id.fl, sendTaskFragment).commit();
    }
}
