package io.rong.imlib.model;

/** Stand-in for RongCloud's Message: the app only passes it through its listeners. */
public class Message {
}
