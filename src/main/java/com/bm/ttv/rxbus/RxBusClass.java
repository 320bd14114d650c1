/*
 * Collects the string tags and empty marker classes that label RxBus events;
 * DownLoadCompleteBroadCast sends each finished voice download under EVENT_DOWNLOAD_FINISH.
 */
package com.bm.ttv.rxbus;

public class RxBusClass {

    public static final String LOGIN_STATUS_CHANGE_EVENT = "LOGIN_STATUS_CHANGE_EVENT";
    public static final String DELETE_NOTE_EVENT = "DELETE_NOTE_EVENT";

    public static final String EVENT_DOWNLOAD_FINISH = "EVENT_DOWNLOAD_FINISH";//下载完成事件

    public static final String SEND_PHOTO="SEND_PHOTO";//提交照片
    public static final String SEND_TASK_TAB="SEND_TASK_TAB";
    public static final String SELCT_MAIN_TAB="SELCT_MAIN_TAB";//激活Tab
    public static final String BIND_ACCOUNT_EVENT="bind_account_event";//绑定账号
    /**
     * These three nested classes have no members, so only their type can tell one event from
     * another.
     */
    public static class FOLLOW_CHANGE_EVENT {}
    public static class BLACK_LIST_CHANGE_EVENT {}
    public static final  class LIKE_STATUS_CHANGE_EVENT {}
    public static final  String TASK_MANNAGE="TASK_MANNAGE";
}
