/*
 * System message bean that copies itself to and from a Parcel field by field, in declaration
 * order, and exposes its id through IdObject. MapData keeps lists of it through its CREATOR.
 */
package com.bm.ttv.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.corelibs.utils.adapter.IdObject;

/**
 * @Describe 系统消息
 */
public class MessageBean implements Parcelable, IdObject {

    /**
     * content : string
     * createDate : string
     * icon : string
     * id : 0
     * img : string
     * isRead : 0
     * isSend : 0
     * nicName : string
     * pushTime : string
     * receiveMemberId : 0
     * receiveSaleReturnStatus : 0
     * salesReturnId : 0
     * secondType : 0
     * sendMemberId : 0
     * sendTaskOrderId : 0
     * title : string
     * type : 0
     */

    public String content;
    public String createDate;
    public String icon;
    /**
     * Server-side id; getId returns it unchanged, so it is what IdObject consumers see.
     */
    public long id;
    public String img;
    /**
     * isRead, isSend, receiveSaleReturnStatus, secondType and type are plain int codes that are
     * passed through unchanged; nothing here interprets their values.
     */
    public int isRead;
    public int isSend;
    public String nicName;
    public String pushTime;
    public long receiveMemberId;
    public int receiveSaleReturnStatus;
    public long salesReturnId;
    public int secondType;
    public long sendMemberId;
    public long sendTaskOrderId;
    public String title;
    public int type;

    public MessageBean() {
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeString(this.createDate);
        dest.writeString(this.icon);
        dest.writeLong(this.id);
        dest.writeString(this.img);
        dest.writeInt(this.isRead);
        dest.writeInt(this.isSend);
        dest.writeString(this.nicName);
        dest.writeString(this.pushTime);
        dest.writeLong(this.receiveMemberId);
        dest.writeInt(this.receiveSaleReturnStatus);
        dest.writeLong(this.salesReturnId);
        dest.writeInt(this.secondType);
        dest.writeLong(this.sendMemberId);
        dest.writeLong(this.sendTaskOrderId);
        dest.writeString(this.title);
        dest.writeInt(this.type);
    }

    /**
     * Mirrors writeToParcel read for read; a new field has to be added to both methods at the same
     * position.
     */
    protected MessageBean(Parcel in) {
        this.content = in.readString();
        this.createDate = in.readString();
        this.icon = in.readString();
        this.id = in.readLong();
        this.img = in.readString();
        this.isRead = in.readInt();
        this.isSend = in.readInt();
        this.nicName = in.readString();
        this.pushTime = in.readString();
        this.receiveMemberId = in.readLong();
        this.receiveSaleReturnStatus = in.readInt();
        this.salesReturnId = in.readLong();
        this.secondType = in.readInt();
        this.sendMemberId = in.readLong();
        this.sendTaskOrderId = in.readLong();
        this.title = in.readString();
        this.type = in.readInt();
    }

    /**
     * Used by MapData's createTypedArrayList calls for announcementList and
     * announcementByTypeList.
     */
    public static final Parcelable.Creator<MessageBean> CREATOR = new Parcelable.Creator<MessageBean>() {
        @Override
        public MessageBean createFromParcel(Parcel source) {
            return new MessageBean(source);
        }

        @Override
        public MessageBean[] newArray(int size) {
            return new MessageBean[size];
        }
    };
}
