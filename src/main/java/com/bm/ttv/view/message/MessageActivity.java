/*
 * Builds a message hub screen with a latest task message row, a latest notice row, an ad row and a
 * row for the newest private chat with an unread badge. init sets the title, asks the presenter
 * for the user's messages and then wires the chat SDK listeners. The presenter answers through the
 * MessageView methods, which fill the rows and make them visible when matching data arrives. The
 * chat row is reloaded on start, on every received message and after every send, and onDestroy
 * removes those listeners again.
 */
package com.bm.ttv.view.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ttv.R;
import com.bm.ttv.helper.UserHelper;
import com.bm.ttv.model.bean.AdBean;
import com.bm.ttv.model.bean.MessageBean;
import com.bm.ttv.model.bean.User;
import com.bm.ttv.presenter.MessagePresenter;
import com.bm.ttv.view.interfaces.MessageView;
import com.bm.ttv.view.setting.WebActivity;
import com.bumptech.glide.Glide;
import com.corelibs.base.BaseActivity;
import com.corelibs.views.roundedimageview.RoundedImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

import org.json.JSONObject;

public class MessageActivity extends BaseActivity<MessageView, MessagePresenter> implements MessageView {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_task_icon)
    RoundedImageView ivTaskIcon;
    @Bind(R.id.iv_noty_icon)
    RoundedImageView ivNotyIcon;
    @Bind(R.id.tv_noty)
    TextView tvNoty;
    @Bind(R.id.iv_ad_icon)
    ImageView ivAdIcon;
    @Bind(R.id.tv_ad_title)
    TextView tvAdTitle;
    @Bind(R.id.tv_ad_content)
    TextView tvAdContent;
    @Bind(R.id.iv_chat_icon)
    RoundedImageView ivChatIcon;
    @Bind(R.id.tv_chat_name)
    TextView tvChatName;
    @Bind(R.id.tv_chat_content)
    TextView tvChatContent;
    @Bind(R.id.ll_chat)
    LinearLayout llChat;
    @Bind(R.id.iv_unred_bg)
    ImageView ivUnredBg;
    @Bind(R.id.tv_unread_message)
    TextView tvUnreadMessage;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.ll_task_msg)
    LinearLayout llTaskMsg;
    @Bind(R.id.ll_noty_msg)
    LinearLayout llNotyMsg;
    @Bind(R.id.rl_ad)
    RelativeLayout rlAd;
    @Bind(R.id.tv_content)
    TextView tvContent;

    @Override
    protected int getLayoutId() {
        return R.layout.act_message;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText(R.string.message);
        presenter.getMessageList(UserHelper.getUserId());
        initRongIM();
    }

    private void initRongIM() {
        // Fills the chat row once from conversations already stored, before any new message
        // triggers a reload.
        loadChatMessage();
        RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(Message message, int i) {
                loadChatMessage();
                return false;
            }
        });

        RongIM.getInstance().setOnReceiveUnreadCountChangedListener(
                new RongIM.OnReceiveUnreadCountChangedListener() {
                    @Override
                    public void onMessageIncreased(int count) {
                        // A count of zero or below hides the badge image and clears the number text.
                        if (count > 0) {
                            // Appending an empty string turns the count into text, so a count of 3
                            // is shown as "3".
                            tvUnreadMessage.setText(count + "");
                            ivUnredBg.setVisibility(View.VISIBLE);
                        } else {
                            tvUnreadMessage.setText("");
                            ivUnredBg.setVisibility(View.GONE);
                        }
                    }
                }
                , Conversation.ConversationType.PRIVATE);
        RongIM.getInstance().setSendMessageListener(new RongIM.OnSendMessageListener() {
            @Override
            public Message onSend(Message message) {
                // Passes every outgoing message through unchanged.
                return message;
            }

            @Override
            public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
                // Reloads after every send attempt, whatever the error code, so the preview can
                // show the user's own latest message.
                loadChatMessage();
                return false;
            }
        });
    }

    private void loadChatMessage() {
        // Only the first conversation in the list is shown. A null or empty list hides the chat
        // row.
        List<Conversation> conversationList = RongIM.getInstance().getConversationList();
        if (conversationList == null || conversationList.isEmpty()) llChat.setVisibility(View.GONE);
        else setChatItemView(conversationList.get(0));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The chat SDK keeps its listeners globally. They are let go so it no longer holds this
        // screen.
        RongIM.setOnReceiveMessageListener(null);
        RongIM.getInstance().setOnReceiveUnreadCountChangedListener(null, Conversation.ConversationType.PRIVATE);
        RongIM.getInstance().setSendMessageListener(null);
    }

    private void setChatItemView(Conversation conver) {
        // Without a presenter the row is left exactly as it was, neither shown nor updated.
        if (presenter != null) {
            llChat.setVisibility(View.VISIBLE);
            String senderUserId = conver.getTargetId();
            // The sender's name and avatar arrive later through renderUserInfo, and only the
            // preview text is set here.
            presenter.getChatUserInfo(senderUserId);
            String lastest = conver.getObjectName();
            // The latest message's object name is matched by substring. Text messages show their
            // decoded content, while image, voice and location messages show a fixed bracketed
            // label. Any other type, or an empty name, leaves the previous preview text in place.
            if (!TextUtils.isEmpty(lastest)) {
                if (lastest.contains("TxtMsg"))
                    tvChatContent.setText(getChatContent(conver));
                if (lastest.contains("ImgMsg")) tvChatContent.setText("[图片]");
                if (lastest.contains("VcMsg")) tvChatContent.setText("[语音]");
                if (lastest.contains("LBSMsg")) tvChatContent.setText("[位置]");
            }
        }
    }

    private String content;

    /**
     * Encodes the latest message to bytes, reads them as UTF-8 JSON and returns its trimmed
     * "content" value, which is an empty string when that key is absent. Any exception returns
     * null. The value is also kept in the content field.
     */
    private String getChatContent(Conversation conver) {
        try {
            JSONObject jo = new JSONObject(new String(conver.getLatestMessage().encode(), "utf-8"));
            content = jo.optString("content").trim();
            return content;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter();
    }

    @OnClick(R.id.ll_task_msg)
    public void taskMsg() {
        startActivity(new Intent(this, TaskMessageActivity.class));
    }

    @OnClick(R.id.ll_noty_msg)
    public void notyMsg() {
        startActivity(new Intent(this, NotyMessageActivity.class));
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    private String adUrl;

    @OnClick(R.id.rl_ad)
    public void ad() {
        // adUrl is whatever rendAd last stored, and it is still null if no ad has been rendered
        // yet.
        startActivity(WebActivity.getLaunchIntent(this, "广告详情", adUrl, null, false));
    }

    @Override
    public void rendMessageList(List<MessageBean> messageList) {
        MessageBean taskMessageBean = null;
        MessageBean notyMessageBean = null;
        // For each type the last matching bean wins, and other types are ignored. For example,
        // types [1, 2, 1] put the third bean's content in the task row and the second's in the
        // notice row.
        for (MessageBean messageBean : messageList) {
            if (messageBean.type == 1) taskMessageBean = messageBean;
            else if (messageBean.type == 2) notyMessageBean = messageBean;
        }
        if (taskMessageBean != null) {
            llTaskMsg.setVisibility(View.VISIBLE);
            tvContent.setText(taskMessageBean.content);
        }
        if (notyMessageBean != null) {
            tvNoty.setText(notyMessageBean.content);
            llNotyMsg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void rendAd(AdBean adBean) {
        // A null ad leaves the ad row untouched.
        if (adBean != null) {
            rlAd.setVisibility(View.VISIBLE);
            Glide.with(this).load(adBean.img).into(ivAdIcon);
            tvAdTitle.setText(adBean.title);
            // The ad's description is kept as the address that ad() opens in the web screen.
            adUrl = adBean.description;
        }
    }

    @Override
    public void renderUserInfo(User memberById) {
        // R.mipmap.rentou is shown in place of the avatar when the icon fails to load.
        Glide.with(this).load(memberById.icon).error(R.mipmap.rentou).into(ivChatIcon);
        tvChatName.setText(memberById.nicName);

    }

    @OnClick(R.id.ll_chat)
    public void onClickChat() {
        // Opens the list of all private conversations rather than the single conversation shown in
        // the row.
        RongIM.getInstance().startSubConversationList(this, Conversation.ConversationType.PRIVATE);
    }
}
