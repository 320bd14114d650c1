package com.bm.ttv.model.bean;

/**
 * The server's answer envelope: status 1 is ok, 2 an empty list, any other value an error that msg
 * describes. data holds the payload and page the paging figures of list answers.
 */
public class BaseData {
    public int status;
    public String msg;
    public MapData data;
    public Page page;
}
