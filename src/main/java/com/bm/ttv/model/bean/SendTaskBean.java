/*
 * Task list item with a price range, paid price and status codes. It copies itself to and from a
 * Parcel and exposes its id through IdObject. MapData keeps lists of it through its CREATOR.
 */
package com.bm.ttv.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.corelibs.utils.adapter.IdObject;

public class SendTaskBean implements Parcelable,IdObject {

    /**
     * id : 0
     * title : String
     * startPrice : String
     * endPrice : String
     * status : 0
     * payPrice : String
     * saleReturnStatus : 0
     */

    public long id;
    public String title;
    /**
     * startPrice, endPrice and payPrice are Strings, carried as text in the parcel rather than as
     * numbers.
     */
    public String startPrice;
    public String endPrice;
    public int status;
    public String payPrice;
    public int saleReturnStatus;

    public SendTaskBean() {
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
        dest.writeString(this.title);
        dest.writeString(this.startPrice);
        dest.writeString(this.endPrice);
        dest.writeInt(this.status);
        dest.writeString(this.payPrice);
        dest.writeInt(this.saleReturnStatus);
    }

    protected SendTaskBean(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.startPrice = in.readString();
        this.endPrice = in.readString();
        this.status = in.readInt();
        this.payPrice = in.readString();
        this.saleReturnStatus = in.readInt();
    }

    /**
     * MapData passes this CREATOR to createTypedArrayList when it rebuilds sendOrderList.
     */
    public static final Parcelable.Creator<SendTaskBean> CREATOR = new Parcelable.Creator<SendTaskBean>() {
        @Override
        public SendTaskBean createFromParcel(Parcel source) {
            return new SendTaskBean(source);
        }

        @Override
        public SendTaskBean[] newArray(int size) {
            return new SendTaskBean[size];
        }
    };
}
