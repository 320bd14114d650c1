/*
 * Represents one entry of a collection listing and implements both Parcelable and IdObject. Each
 * entry carries a title, content, location names, an author nickname and icon, an image, counters
 * and a liked flag. getId returns the raw id for IdObject. The sixteen fields travel through a
 * Parcel in one fixed order that writeToParcel and the Parcel constructor share.
 */
package com.bm.ttv.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.corelibs.utils.adapter.IdObject;

public class CollectionBean implements Parcelable, IdObject {
    public long id;
    public String title;
    public String content;
    public int praiseCount;
    public String countryName;
    public String provinceName;
    public String cityName;
    public String nicName;
    public String address;
    public String icon;
    public String img;
    public String instruction;
    public int clickCount;
    public String createDate;
    public String endAddress;
    /**
     * An int flag rather than a boolean, written and read with writeInt and readInt.
     */
    public int isLiked;

    public CollectionBean() {
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Three ints, praiseCount, clickCount and isLiked, sit between the strings; the reader must
     * consume them at the same positions, or every later string shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeInt(this.praiseCount);
        dest.writeString(this.countryName);
        dest.writeString(this.provinceName);
        dest.writeString(this.cityName);
        dest.writeString(this.nicName);
        dest.writeString(this.address);
        dest.writeString(this.icon);
        dest.writeString(this.img);
        dest.writeString(this.instruction);
        dest.writeInt(this.clickCount);
        dest.writeString(this.createDate);
        dest.writeString(this.endAddress);
        dest.writeInt(this.isLiked);
    }

    /**
     * Reads the same sixteen values in write order; a field added on only one side breaks every
     * field after it.
     */
    protected CollectionBean(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.content = in.readString();
        this.praiseCount = in.readInt();
        this.countryName = in.readString();
        this.provinceName = in.readString();
        this.cityName = in.readString();
        this.nicName = in.readString();
        this.address = in.readString();
        this.icon = in.readString();
        this.img = in.readString();
        this.instruction = in.readString();
        this.clickCount = in.readInt();
        this.createDate = in.readString();
        this.endAddress = in.readString();
        this.isLiked = in.readInt();
    }

    public static final Creator<CollectionBean> CREATOR = new Creator<CollectionBean>() {
        @Override
        public CollectionBean createFromParcel(Parcel source) {
            return new CollectionBean(source);
        }

        @Override
        public CollectionBean[] newArray(int size) {
            return new CollectionBean[size];
        }
    };
}
