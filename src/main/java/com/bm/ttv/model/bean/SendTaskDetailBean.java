/*
 * Holds a send task's detail, together with its nested ReceiveOrderBuyListBean entries, and lets
 * both levels pass through an Android Parcel. writeToParcel writes the outer scalar fields, then
 * the image list, and writes the nested list last. The Parcel constructor reads everything back in
 * that same sequence and rebuilds the nested list through ReceiveOrderBuyListBean.CREATOR. Each
 * class's write order and read order must stay identical, because a Parcel stores no field names.
 */
package com.bm.ttv.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SendTaskDetailBean implements Parcelable
{

    public long id;
    public String orderNumber;
    public String title;
    public String startPrice;
    public String endPrice;
    public String instruction;
    public String address;
    public String country1Name;
    public String country2Name;
    public String country3Name;
    public int status;
    public long memberId;
    public int saleReturnStatus;
    public int receiveSaleReturnStatus;
    public List<String> imgList;
    public List<ReceiveOrderBuyListBean> receiveOrderBuyList;
    public String receiveCountryName;

    /**
     * One entry of receiveOrderBuyList. Its parcel layout is independent of the outer bean's, so
     * its order only has to match its own constructor.
     */
    public static class ReceiveOrderBuyListBean implements Parcelable
    {

        public String nicName;
        public String sumPrice;
        public String finishDate;
        public String countryName;
        public String address;
        public String icon;
        public String way;
        public int status;
        public long id;
        public long memberId;
        public String receiveOrderNumber;

        @Override
        public int describeContents()
        {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            // Written in a different order from the field declarations: receiveOrderNumber first,
            // then seven strings, then status, then memberId before id. Swapping memberId and id
            // on only one side would raise no error but would silently exchange the two longs.
            dest.writeString(this.receiveOrderNumber);
            dest.writeString(this.sumPrice);
            dest.writeString(this.finishDate);
            dest.writeString(this.countryName);
            dest.writeString(this.address);
            dest.writeString(this.way);
            dest.writeString(this.icon);
            dest.writeString(this.nicName);
            dest.writeInt(this.status);
            dest.writeLong(this.memberId);
            dest.writeLong(this.id);
        }

        public ReceiveOrderBuyListBean()
        {
        }

        protected ReceiveOrderBuyListBean(Parcel in)
        {
            // Mirrors writeToParcel read for read. A type mismatch at any step shifts every later
            // value.
            this.receiveOrderNumber = in.readString();
            this.sumPrice = in.readString();
            this.finishDate = in.readString();
            this.countryName = in.readString();
            this.address = in.readString();
            this.way = in.readString();
            this.icon = in.readString();
            this.nicName = in.readString();
            this.status = in.readInt();
            this.memberId = in.readLong();
            this.id = in.readLong();
        }

        /**
         * Used by createTypedArrayList in the outer Parcel constructor to rebuild each entry, and
         * by Parcel to size typed arrays.
         */
        public static final Creator<ReceiveOrderBuyListBean> CREATOR = new Creator<ReceiveOrderBuyListBean>()
        {
            @Override
            public ReceiveOrderBuyListBean createFromParcel(Parcel source)
            {
                return new ReceiveOrderBuyListBean(source);
            }

            @Override
            public ReceiveOrderBuyListBean[] newArray(int size)
            {
                return new ReceiveOrderBuyListBean[size];
            }
        };
    }

    public SendTaskDetailBean()
    {
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Order differs from the declarations: imgList comes right after instruction, and
        // receiveCountryName comes before address. The constructor follows this layout.
        dest.writeLong(this.id);
        dest.writeString(this.orderNumber);
        dest.writeString(this.title);
        dest.writeString(this.startPrice);
        dest.writeString(this.endPrice);
        dest.writeString(this.instruction);
        // A null list is written with length -1, so a null imgList reads back as null rather than
        // as an empty list.
        dest.writeStringList(this.imgList);
        dest.writeString(this.receiveCountryName);
        dest.writeString(this.address);
        dest.writeString(this.country1Name);
        dest.writeString(this.country2Name);
        dest.writeString(this.country3Name);
        dest.writeInt(this.status);

        dest.writeInt(this.saleReturnStatus);
        dest.writeInt(this.receiveSaleReturnStatus);
        dest.writeLong(this.memberId);

        // Written last. Each entry is written through its own writeToParcel, and a null list reads
        // back as null.
        dest.writeTypedList(this.receiveOrderBuyList);
    }

    protected SendTaskDetailBean(Parcel in)
    {
        this.id = in.readLong();
        this.orderNumber = in.readString();
        this.title = in.readString();
        this.startPrice = in.readString();
        this.endPrice = in.readString();
        this.instruction = in.readString();
        this.imgList = in.createStringArrayList();
        this.receiveCountryName = in.readString();
        this.address = in.readString();
        this.country1Name = in.readString();
        this.country2Name = in.readString();
        this.country3Name = in.readString();
        this.status = in.readInt();
        this.saleReturnStatus = in.readInt();
        this.receiveSaleReturnStatus = in.readInt();
        this.memberId = in.readLong();
        // Needs the nested CREATOR to rebuild entries. A list written empty comes back as an empty
        // ArrayList.
        this.receiveOrderBuyList = in.createTypedArrayList(ReceiveOrderBuyListBean.CREATOR);
    }

    /**
     * The platform calls this to rebuild the bean from a Parcel and to create typed arrays of it.
     */
    public static final Parcelable.Creator<SendTaskDetailBean> CREATOR = new Parcelable.Creator<SendTaskDetailBean>()
    {
        @Override
        public SendTaskDetailBean createFromParcel(Parcel source)
        {
            return new SendTaskDetailBean(source);
        }

        @Override
        public SendTaskDetailBean[] newArray(int size)
        {
            return new SendTaskDetailBean[size];
        }
    };
}
