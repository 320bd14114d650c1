/*
 * Holds a member's verification record (ID and passport numbers, phone, real name and two image
 * references) and passes it between components as a Parcelable.
 */
package com.bm.ttv.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/*实名认证*/
public class AuthenticRelationBean implements Parcelable {
    public long id;
    public String idNumber;
    public String passportNumber;
    public String phone;
    public String realName;
    public String img1;
    public String img2;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the id, then six strings in a fixed order; any of the strings may be null, which
     * writeString supports.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.idNumber);
        dest.writeString(this.passportNumber);
        dest.writeString(this.phone);
        dest.writeString(this.realName);
        dest.writeString(this.img1);
        dest.writeString(this.img2);
    }

    public AuthenticRelationBean() {
    }

    /**
     * Must mirror writeToParcel field for field; swapping two reads would silently put, for
     * example, the passport number into idNumber.
     */
    protected AuthenticRelationBean(Parcel in) {
        this.id = in.readLong();
        this.idNumber = in.readString();
        this.passportNumber = in.readString();
        this.phone = in.readString();
        this.realName = in.readString();
        this.img1 = in.readString();
        this.img2 = in.readString();
    }

    /**
     * Used by the Parcelable mechanism to rebuild instances and to allocate typed arrays.
     */
    public static final Parcelable.Creator<AuthenticRelationBean> CREATOR = new Parcelable.Creator<AuthenticRelationBean>() {
        @Override
        public AuthenticRelationBean createFromParcel(Parcel source) {
            return new AuthenticRelationBean(source);
        }

        @Override
        public AuthenticRelationBean[] newArray(int size) {
            return new AuthenticRelationBean[size];
        }
    };
}
