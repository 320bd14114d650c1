/*
 * Comment record that travels between screens as a Parcelable; its seven fields are written and
 * read back in one fixed order.
 */
package com.bm.ttv.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Comment on a trip or a note. Trip comments carry createDate, note comments commentPublishTime;
 * both are "yyyy-MM-dd HH:mm:ss.S" texts.
 */
public class CommentBean implements Parcelable {

    public long id;
    public long commentMemberId;
    public String nicName;
    public String icon;
    public String content;
    public String createDate;
    public String commentPublishTime;

    public CommentBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order id, commentMemberId, nicName, icon, content, createDate,
        // commentPublishTime must match the reads in the Parcel constructor; swapping two string
        // fields would pass silently with the values exchanged.
        dest.writeLong(this.id);
        dest.writeLong(this.commentMemberId);
        dest.writeString(this.nicName);
        dest.writeString(this.icon);
        dest.writeString(this.content);
        dest.writeString(this.createDate);
        dest.writeString(this.commentPublishTime);
    }

    protected CommentBean(Parcel in) {
        this.id = in.readLong();
        this.commentMemberId = in.readLong();
        this.nicName = in.readString();
        this.icon = in.readString();
        this.content = in.readString();
        this.createDate = in.readString();
        this.commentPublishTime = in.readString();
    }

    /**
     * CREATOR rebuilds a CommentBean from a parcel, and newArray serves arrays of them.
     */
    public static final Creator<CommentBean> CREATOR = new Creator<CommentBean>() {
        @Override
        public CommentBean createFromParcel(Parcel source) {
            return new CommentBean(source);
        }

        @Override
        public CommentBean[] newArray(int size) {
            return new CommentBean[size];
        }
    };
}
