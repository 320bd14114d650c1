/*
 * Represents one member row with an icon, a nickname and three id fields, as a Parcelable and an
 * IdObject.
 */
package com.bm.ttv.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.corelibs.utils.adapter.IdObject;

public class FanseBean implements Parcelable, IdObject {
    public String icon;
    public String nicName;
    public long receiveId;
    public long memberId;
    public long id;

    public FanseBean() {
    }

    /**
     * Picks the first nonzero value of receiveId, memberId and id, so the bean works whichever id
     * field is filled. With receiveId 0 and memberId 7 it returns 7, and all zeros give 0.
     */
    @Override
    public long getId() {
        return receiveId != 0 ? receiveId : memberId != 0 ? memberId : id != 0 ? id : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.icon);
        dest.writeString(this.nicName);
        dest.writeLong(this.receiveId);
        dest.writeLong(this.memberId);
        dest.writeLong(this.id);
    }

    /**
     * Reads back in write order: two strings, then three longs.
     */
    protected FanseBean(Parcel in) {
        this.icon = in.readString();
        this.nicName = in.readString();
        this.receiveId = in.readLong();
        this.memberId = in.readLong();
        this.id = in.readLong();

    }

    public static final Creator<FanseBean> CREATOR = new Creator<FanseBean>() {
        @Override
        public FanseBean createFromParcel(Parcel source) {
            return new FanseBean(source);
        }

        @Override
        public FanseBean[] newArray(int size) {
            return new FanseBean[size];
        }
    };
}
