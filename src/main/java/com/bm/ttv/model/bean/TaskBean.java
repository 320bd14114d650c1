/*
 * Carries one task record as public fields that can be parcelled and identified by id.
 * writeToParcel writes all fields in declaration order, and the Parcel constructor reads them in
 * that same order; CREATOR hands the constructor to the platform. getId satisfies IdObject by
 * widening the int id to long. Unlike SendTaskDetailBean, the status fields are strings here and
 * receiveOrderBuyList is a plain string list, so the two beans' parcel layouts are not
 * interchangeable.
 */
package com.bm.ttv.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.corelibs.utils.adapter.IdObject;

import java.util.List;

public class TaskBean implements Parcelable, IdObject {

    public String address;
    public String charge;
    public int clickCount;
    public int count;
    public String country1Id;
    public String country1Name;
    public String country2Id;
    public String country2Name;
    public String country3Id;
    public String country3Name;
    public String countryName;
    public String createDate;
    public String endPrice;
    public String finishDate;
    /**
     * An int here, widened by getId, so an id of 7 is returned as 7L.
     */
    public int id;
    public String instruction;
    public int isStore;
    public long memberId;
    public String nicName;
    public String orderNumber;
    public String payDate;
    public String payPrice;
    public String receiveCountryId;
    public String receiveCountryName;
    public String receiveSaleReturnStatus;
    public int robCount;
    public String saleReturnStatus;
    public String startPrice;
    /**
     * Kept as a String and parcelled with writeString. Changing its type means changing the
     * matching write and read lines together.
     */
    public String status;
    public String taskTypeId;
    public String title;
    public String typeName;
    public List<String> imgList;
    /**
     * Parcelled with writeStringList, so every element must be a String. A null list reads back as
     * null.
     */
    public List<String> receiveOrderBuyList;

    @Override
    public long getId() {
        return id;
    }

    public TaskBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel stores values by position only. The constructor below must read the same types in
        // this same sequence, or every later field receives the wrong value.
        dest.writeString(this.address);
        dest.writeString(this.charge);
        dest.writeInt(this.clickCount);
        dest.writeInt(this.count);
        dest.writeString(this.country1Id);
        dest.writeString(this.country1Name);
        dest.writeString(this.country2Id);
        dest.writeString(this.country2Name);
        dest.writeString(this.country3Id);
        dest.writeString(this.country3Name);
        dest.writeString(this.countryName);
        dest.writeString(this.createDate);
        dest.writeString(this.endPrice);
        dest.writeString(this.finishDate);
        // id goes as an int while memberId goes as a long. Reading either one with the other width
        // corrupts the rest of the stream.
        dest.writeInt(this.id);
        dest.writeString(this.instruction);
        dest.writeInt(this.isStore);
        dest.writeLong(this.memberId);
        dest.writeString(this.nicName);
        dest.writeString(this.orderNumber);
        dest.writeString(this.payDate);
        dest.writeString(this.payPrice);
        dest.writeString(this.receiveCountryId);
        dest.writeString(this.receiveCountryName);
        dest.writeString(this.receiveSaleReturnStatus);
        dest.writeInt(this.robCount);
        dest.writeString(this.saleReturnStatus);
        dest.writeString(this.startPrice);
        dest.writeString(this.status);
        dest.writeString(this.taskTypeId);
        dest.writeString(this.title);
        dest.writeString(this.typeName);
        dest.writeStringList(this.imgList);
        dest.writeStringList(this.receiveOrderBuyList);
    }

    protected TaskBean(Parcel in) {
        this.address = in.readString();
        this.charge = in.readString();
        this.clickCount = in.readInt();
        this.count = in.readInt();
        this.country1Id = in.readString();
        this.country1Name = in.readString();
        this.country2Id = in.readString();
        this.country2Name = in.readString();
        this.country3Id = in.readString();
        this.country3Name = in.readString();
        this.countryName = in.readString();
        this.createDate = in.readString();
        this.endPrice = in.readString();
        this.finishDate = in.readString();
        this.id = in.readInt();
        this.instruction = in.readString();
        this.isStore = in.readInt();
        this.memberId = in.readLong();
        this.nicName = in.readString();
        this.orderNumber = in.readString();
        this.payDate = in.readString();
        this.payPrice = in.readString();
        this.receiveCountryId = in.readString();
        this.receiveCountryName = in.readString();
        this.receiveSaleReturnStatus = in.readString();
        this.robCount = in.readInt();
        this.saleReturnStatus = in.readString();
        this.startPrice = in.readString();
        this.status = in.readString();
        this.taskTypeId = in.readString();
        this.title = in.readString();
        this.typeName = in.readString();
        // Returns null for a list written as null, and an ArrayList otherwise.
        this.imgList = in.createStringArrayList();
        this.receiveOrderBuyList = in.createStringArrayList();
    }

    /**
     * The platform calls this to rebuild tasks from a Parcel and to allocate TaskBean arrays.
     */
    public static final Creator<TaskBean> CREATOR = new Creator<TaskBean>() {
        @Override
        public TaskBean createFromParcel(Parcel source) {
            return new TaskBean(source);
        }

        @Override
        public TaskBean[] newArray(int size) {
            return new TaskBean[size];
        }
    };
}
