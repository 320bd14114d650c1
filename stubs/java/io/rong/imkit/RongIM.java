package io.rong.imkit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for RongCloud IMKit's RongIM (the chat service): no chat server is reached. connect
 * accepts any token; the chat screens are not opened, only named on the output; a private chat
 * that is opened becomes the newest conversation of the connected user (no messages are sent);
 * the listeners and user infos given are kept.
 */
public class RongIM {
    private static final String TAG = "RongIM";
    private static final RongIM instance = new RongIM();
    private static RongIMClient.OnReceiveMessageListener receiveMessageListener;
    private static final HashMap<String, List<Conversation>> conversations = new HashMap<>();
    private static String connectedToken;

    private final HashMap<String, UserInfo> userInfoCache = new HashMap<>();
    private OnReceiveUnreadCountChangedListener unreadCountListener;
    private OnSendMessageListener sendMessageListener;

    public static void init(Context context) {
    }

    public static RongIM getInstance() {
        return instance;
    }

    /** Signs in with the token; the token itself serves as the user id reported to onSuccess. */
    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        connectedToken = token;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(token);
            }
        });
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        userInfoCache.put(userInfo.getUserId(), userInfo);
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Log.i(TAG, "startConversation " + type + " " + targetId + " " + title + ": no chat screen");
        System.out.println("RongIM: open the " + type + " chat with " + targetId + " (" + title + ")");
        List<Conversation> list = getConversationList();
        for (int i = list.size() - 1; i >= 0; i--) if (list.get(i).getTargetId().equals(targetId)) list.remove(i);
        list.add(0, new Conversation(targetId));
        conversations.put(connectedToken, list);
    }

    public void startSubConversationList(Context context, Conversation.ConversationType type) {
        Log.i(TAG, "startSubConversationList " + type + ": no chat screen");
        System.out.println("RongIM: open the " + type + " chat list");
    }

    public List<Conversation> getConversationList() {
        List<Conversation> list = conversations.get(connectedToken);
        return list == null ? new ArrayList<Conversation>() : new ArrayList<>(list);
    }

    public void setOnReceiveUnreadCountChangedListener(OnReceiveUnreadCountChangedListener listener,
                                                       Conversation.ConversationType... types) {
        unreadCountListener = listener;
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        sendMessageListener = listener;
    }

    public interface OnReceiveUnreadCountChangedListener {
        void onMessageIncreased(int count);
    }

    public interface OnSendMessageListener {
        Message onSend(Message message);

        boolean onSent(Message message, SentMessageErrorCode sentMessageErrorCode);
    }

    public enum SentMessageErrorCode {
        REJECTED_BY_BLACKLIST, UNKNOWN
    }
}
