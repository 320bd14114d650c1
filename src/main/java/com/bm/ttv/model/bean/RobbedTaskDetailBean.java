/*
 * Detail bean for a taken task, including its price text, dates, place, instructions, image list
 * and order number. It copies itself to and from a Parcel in one fixed sequence and exposes its id
 * through IdObject. MapData carries one instance in its rob slot.
 */
package com.bm.ttv.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.corelibs.utils.adapter.IdObject;

import java.util.List;

public class RobbedTaskDetailBean implements Parcelable,IdObject {
    /**
     * createDate : string
     * finishDate : string
     * countryName : string
     * address : string
     * way : string
     * instruction : string
     * imgList : ["string1","string2"]
     * status : 0
     * orderNumber : string
     * id : 0
     * memberId : 0
     * title : string
     * nicName : string
     *  sumPrice : String
     */
    public long id;
    public long memberId;
    public String sumPrice;
    public String createDate;
    public String finishDate;
    public String countryName;
    public String address;
    public String way;
    public String instruction;
    /**
     * Parceled with writeStringList and rebuilt with createStringArrayList, so a null list stays
     * null and a non-null one comes back as a new ArrayList.
     */
    public List<String> imgList;
    public int status;
    public String orderNumber;
    public String title;
    public String nicName;


    public RobbedTaskDetailBean() {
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
        dest.writeLong(this.id);
        dest.writeLong(this.memberId);
        dest.writeString(this.sumPrice);
        dest.writeString(this.createDate);
        dest.writeString(this.finishDate);

        dest.writeString(this.countryName);
        dest.writeString(this.address);
        dest.writeString(this.way);
        dest.writeString(this.instruction);
        dest.writeStringList(this.imgList);

        dest.writeInt(this.status);
        dest.writeString(this.orderNumber);
        dest.writeString(this.title);
        dest.writeString(this.nicName);
    }

    /**
     * Each read matches the write at the same position, including the long reads for id and
     * memberId and the int read for status.
     */
    protected RobbedTaskDetailBean(Parcel in) {
        this.id = in.readLong();
        this.memberId = in.readLong();
        this.sumPrice = in.readString();
        this.createDate = in.readString();
        this.finishDate = in.readString();

        this.countryName = in.readString();
        this.address = in.readString();
        this.way = in.readString();
        this.instruction = in.readString();
        this.imgList = in.createStringArrayList();

        this.status = in.readInt();
        this.orderNumber = in.readString();
        this.title = in.readString();
        this.nicName = in.readString();
    }

    /**
     * readParcelable in MapData finds this field through RobbedTaskDetailBean's class loader when
     * it restores the rob slot.
     */
    public static final Parcelable.Creator<RobbedTaskDetailBean> CREATOR = new Parcelable.Creator<RobbedTaskDetailBean>() {
        @Override
        public RobbedTaskDetailBean createFromParcel(Parcel source) {
            return new RobbedTaskDetailBean(source);
        }

        @Override
        public RobbedTaskDetailBean[] newArray(int size) {
            return new RobbedTaskDetailBean[size];
        }
    };
}
