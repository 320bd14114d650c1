package io.rong.imlib.model;

/** Stand-in for RongCloud's Conversation: the fields the app reads (a chat opened, with no messages yet). */
public class Conversation {
    private String targetId;
    private String objectName;
    private MessageContent latestMessage;

    public Conversation(String targetId) {
        this.targetId = targetId;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getObjectName() {
        return objectName;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public enum ConversationType {
        PRIVATE
    }
}
