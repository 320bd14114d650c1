package io.rong.imlib.model;

/** Stand-in for RongCloud's MessageContent: a message body, encoded as UTF-8 JSON. */
public abstract class MessageContent {
    public abstract byte[] encode();
}
