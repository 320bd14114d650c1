/*
 * Lets the user write either a comment on a note or a message on a trip and submit it. The
 * launching intent carries a type string, which is shown as the screen title and compared with
 * COMMENT or LEAVE_MESSAGE in submit to choose the presenter call. It also carries the note or
 * trip under OBJECT. A text watcher keeps a character counter current. CommentPresenter reports
 * back through checkInputErr, which shows a toast, or submitSuccess, which returns RESULT_OK to
 * the caller and closes the screen.
 */
package com.bm.ttv.view.comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ttv.R;
import com.bm.ttv.helper.UserHelper;
import com.bm.ttv.model.bean.PlayNoteBean;
import com.bm.ttv.model.bean.TripBean;
import com.bm.ttv.presenter.CommentPresenter;
import com.bm.ttv.view.interfaces.CommentView;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;

public class AddCommentActivity extends BaseActivity<CommentView, CommentPresenter> implements CommentView, TextWatcher{
    public static final String TYPE="type";
    public static final String LEAVE_MESSAGE="留言";
    public static final String COMMENT="评论";
    /**
     * Key shared by both launch intents and by submit for the note or trip object.
     */
    private static final String OBJECT = "OBJECT";

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.et_content)
    EditText etContent;

@Bind(R.id.tv_text_num)
TextView tvTextNum;

    private String title;

    @Override
    protected int getLayoutId() {
        return R.layout.act_add_comment;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        title = getIntent().getStringExtra(TYPE);
        tvTitle.setText(title);
        etContent.addTextChangedListener(this);
    }


    @Override
    protected CommentPresenter createPresenter() {
        return new CommentPresenter();
    }


   @OnClick(R.id.iv_back)
    public void back(){
       finish();
    }

   @OnClick(R.id.bt_submit)
   public void submit(){
      long userId = UserHelper.getUserId();
       String userNicName = UserHelper.getUserNicName();
      // A title matching neither constant makes the tap do nothing.
      if(COMMENT.equals(title)){//评论
          // Read back as a Parcelable, the form getLaunchIntent stored it in; the trip branch uses
          // getSerializableExtra for the same reason.
          PlayNoteBean playNoteBean = getIntent().getParcelableExtra(OBJECT);
          presenter.addComment(userId,playNoteBean.memberId,playNoteBean.id,getText(etContent),userNicName,playNoteBean.title);
      }else if(LEAVE_MESSAGE.equals(title)){//留言
          TripBean tripBean= (TripBean) getIntent().getSerializableExtra(OBJECT);
          presenter.leaveMessage(userId,getText(etContent),tripBean.id,tripBean.memberId);
      }
   }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public  static Intent getLaunchIntent(Context context, String type, PlayNoteBean playNoteBean){
        Intent intent=new Intent(context, AddCommentActivity.class);
        intent.putExtra(TYPE,type);
        intent.putExtra(OBJECT,playNoteBean);
        return intent;
    }


    public  static Intent getLaunchIntent(Context context, String type, TripBean tripBean){
        Intent intent=new Intent(context, AddCommentActivity.class);
        intent.putExtra(TYPE,type);
        intent.putExtra(OBJECT,tripBean);
        return intent;
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
// Only displays the count; for example, five characters typed shows 5/140字. Nothing here stops
// input past 140.
tvTextNum.setText(s.length()+"/140字");
    }

    @Override
    public void checkInputErr(String msg) {
ToastMgr.show(msg);
    }

    @Override
    public void submitSuccess() {
ToastMgr.show("提交成功");
        setResult(RESULT_OK);
        finish();
    }
}
