/*
 * Lists the signed-in user's notices. init builds a list adapter and asks the presenter for
 * messages of type 2 for the saved user id. rendMessageList then replaces the rows with the
 * answer. Each row shows a title, the content and a time.
 */
package com.bm.ttv.view.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.ttv.R;
import com.bm.ttv.helper.UserHelper;
import com.bm.ttv.model.bean.MessageBean;
import com.bm.ttv.presenter.NotyMessagePresenter;
import com.bm.ttv.view.interfaces.NotyMessageView;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.normal.QuickAdapter;

import java.util.List;

/**
 * 通知中心. The user's notices: announcements of type 2, as MessageActivity sorts them.
 */
public class NotyMessageActivity extends BaseActivity<NotyMessageView, NotyMessagePresenter> implements NotyMessageView {
    /**
     * Sent as the message type with the request. TaskMessageActivity sends 1 for task messages.
     */
    private static final int TYPE_NOTY = 2;

    private QuickAdapter<MessageBean> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.act_noty_message;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.noty_message);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        adapter = new QuickAdapter<MessageBean>(this, R.layout.item_noty_message) {
            @Override
            protected void convert(BaseAdapterHelper helper, MessageBean item, int position) {
                // The time column prefers pushTime and falls back to createDate when pushTime is
                // null or empty. A row with both set shows pushTime.
                helper.setText(R.id.tv_title, item.title)
                        .setText(R.id.tv_content, item.content)
                        .setText(R.id.tv_time, TextUtils.isEmpty(item.pushTime) ? item.createDate : item.pushTime);
            }
        };
        ((ListView) findViewById(R.id.lv_message)).setAdapter(adapter);
        // The user id comes from UserHelper, and the list stays empty until the presenter answers.
        presenter.getMessageList(UserHelper.getUserId(), TYPE_NOTY);
    }

    @Override
    protected NotyMessagePresenter createPresenter() {
        return new NotyMessagePresenter();
    }

    @Override
    public void rendMessageList(List<MessageBean> messageBeen) {
        // replaceAll drops earlier rows, so the list reflects only the latest answer.
        adapter.replaceAll(messageBeen);
    }
}
