/*
 * Feed post bean holding author, place, counters, numbered image and title slots and an image
 * list. It copies itself to and from a Parcel in one fixed sequence and exposes its id through
 * IdObject. MapData holds it as a single post and in post lists.
 */
package com.bm.ttv.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.corelibs.utils.adapter.IdObject;

import java.util.List;

/**
 * @Describe 动态bean
 */
public class PlayNoteBean implements Parcelable,IdObject {

    public String address;
    public String cityId;
    public String cityName;
    /**
     * commentCount, praiseCount, storeCount and transferCount are Strings, so they are written and
     * read as text, not numbers.
     */
    public String commentCount;
    public long commentMemberId;
    public String commentPublishTime;
    public String content;
    public String countryName;
    public String icon;
    /**
     * Kept as an int and parceled with writeInt/readInt; getId widens it to long for IdObject, so
     * ids above the int range cannot be held here.
     */
    public int id;
    /**
     * img has no number and is followed by img1 to img9; title has the same layout with title1 to
     * title9, and both groups are parceled in that order.
     */
    public String img;
    public String img1;
    public String img2;
    public String img3;
    public String img4;
    public String img5;
    public String img6;
    public String img7;
    public String img8;
    public String img9;
    public String isFollow;
    /**
     * isLiked is an int while isFollow and isStore are Strings, so each has its own write and read
     * call type in the parcel methods.
     */
    public int isLiked;
    public String isStore;
    public long memberId;
    public String nicName;
    public String praiseCount;
    public String provinceName;
    public String publishTime;
    public String storeCount;
    public String title;
    public String title1;
    public String title2;
    public String title3;
    public String title4;
    public String title5;
    public String title6;
    public String title7;
    public String title8;
    public String title9;
    public String transferCount;
    public String type;

    /**
     * Written last, with writeStringList; createStringArrayList returns a new list, or null when
     * null was written.
     */
    public List<String> imgList;

    public PlayNoteBean() {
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
        dest.writeString(this.address);
        dest.writeString(this.cityId);
        dest.writeString(this.cityName);
        dest.writeString(this.commentCount);
        dest.writeLong(this.commentMemberId);
        dest.writeString(this.commentPublishTime);
        dest.writeString(this.content);
        dest.writeString(this.countryName);
        dest.writeString(this.icon);
        dest.writeInt(this.id);
        dest.writeString(this.img);
        dest.writeString(this.img1);
        dest.writeString(this.img2);
        dest.writeString(this.img3);
        dest.writeString(this.img4);
        dest.writeString(this.img5);
        dest.writeString(this.img6);
        dest.writeString(this.img7);
        dest.writeString(this.img8);
        dest.writeString(this.img9);
        dest.writeString(this.isFollow);
        dest.writeInt(this.isLiked);
        dest.writeString(this.isStore);
        dest.writeLong(this.memberId);
        dest.writeString(this.nicName);
        dest.writeString(this.praiseCount);
        dest.writeString(this.provinceName);
        dest.writeString(this.publishTime);
        dest.writeString(this.storeCount);
        dest.writeString(this.title);
        dest.writeString(this.title1);
        dest.writeString(this.title2);
        dest.writeString(this.title3);
        dest.writeString(this.title4);
        dest.writeString(this.title5);
        dest.writeString(this.title6);
        dest.writeString(this.title7);
        dest.writeString(this.title8);
        dest.writeString(this.title9);
        dest.writeString(this.transferCount);
        dest.writeString(this.type);
        dest.writeStringList(this.imgList);
    }

    /**
     * Reads back in the writeToParcel sequence, ending with imgList.
     */
    protected PlayNoteBean(Parcel in) {
        this.address = in.readString();
        this.cityId = in.readString();
        this.cityName = in.readString();
        this.commentCount = in.readString();
        this.commentMemberId = in.readLong();
        this.commentPublishTime = in.readString();
        this.content = in.readString();
        this.countryName = in.readString();
        this.icon = in.readString();
        this.id = in.readInt();
        this.img = in.readString();
        this.img1 = in.readString();
        this.img2 = in.readString();
        this.img3 = in.readString();
        this.img4 = in.readString();
        this.img5 = in.readString();
        this.img6 = in.readString();
        this.img7 = in.readString();
        this.img8 = in.readString();
        this.img9 = in.readString();
        this.isFollow = in.readString();
        this.isLiked = in.readInt();
        this.isStore = in.readString();
        this.memberId = in.readLong();
        this.nicName = in.readString();
        this.praiseCount = in.readString();
        this.provinceName = in.readString();
        this.publishTime = in.readString();
        this.storeCount = in.readString();
        this.title = in.readString();
        this.title1 = in.readString();
        this.title2 = in.readString();
        this.title3 = in.readString();
        this.title4 = in.readString();
        this.title5 = in.readString();
        this.title6 = in.readString();
        this.title7 = in.readString();
        this.title8 = in.readString();
        this.title9 = in.readString();
        this.transferCount = in.readString();
        this.type = in.readString();
        this.imgList = in.createStringArrayList();
    }

    /**
     * MapData uses it directly for msgInfoList and indexMsgInfoList, and readParcelable reaches it
     * by class name for msgInfoById.
     */
    public static final Creator<PlayNoteBean> CREATOR = new Creator<PlayNoteBean>() {
        @Override
        public PlayNoteBean createFromParcel(Parcel source) {
            return new PlayNoteBean(source);
        }

        @Override
        public PlayNoteBean[] newArray(int size) {
            return new PlayNoteBean[size];
        }
    };
}
