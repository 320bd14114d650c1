/*
 * Blurred pop-up offering two actions, releasing a trip or releasing a task. Any tap on its three
 * views first dismisses the dialog. The two release choices then open their screen only if the
 * saved user is verified; otherwise a prompt offers to go to name verification instead.
 */
package com.bm.ttv.view.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bm.ttv.R;
import com.bm.ttv.helper.UserHelper;
import com.bm.ttv.utils.MateriaDialogUtils;
import com.bm.ttv.view.mine.AuthenticationNameActivity;
import com.bm.ttv.widget.BlurDialog;

public class AddDialog extends BlurDialog implements View.OnClickListener {
    private Activity activity;

    public AddDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreateDialog() {
        setDialogView(R.layout.dialog_add);
        findViewById(R.id.tv_release_trip).setOnClickListener(this);
        findViewById(R.id.tv_release_task).setOnClickListener(this);
        findViewById(R.id.iv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissing before the switch means the cancel view needs no case of its own.
        dismiss();
        switch (v.getId()) {
            case R.id.tv_release_task:
                if(checkAuthentication("发任务"))
                    activity.startActivity(new Intent(activity, ReleaseTaskActivity.class));
                break;
            case R.id.tv_release_trip:
                if(checkAuthentication("发行程"))
                    activity.startActivity(new Intent(activity, ReleaseTripActivity.class));
                break;
        }
    }

    /**
     * Returns true only when the saved user's isAuthentic equals "1"; any other value, null
     * included, returns false and shows a prompt whose confirm button opens
     * AuthenticationNameActivity. The type text is appended to the prompt message.
     */
    private boolean checkAuthentication(String type){
        boolean result = true;
        if(!"1".equals(UserHelper.getSavedUser().isAuthentic)){
            result = false;
            new MateriaDialogUtils(activity, "提示", "必须实名认证才能" + type,
                    "去认证", "取消", new MateriaDialogUtils.DialogClickListener() {
                @Override
                public void onClick() {
                    activity.startActivity(new Intent(activity, AuthenticationNameActivity.class));
                }
            });
        }
        return result;
    }
}
