package com.bm.ttv.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Country offered in the task and trip forms. id is an int because the forms keep it in int fields.
 */
public class CountryBean implements Parcelable {

    public int id;
    public String countryName;

    public CountryBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.countryName);
    }

    protected CountryBean(Parcel in) {
        this.id = in.readInt();
        this.countryName = in.readString();
    }

    public static final Creator<CountryBean> CREATOR = new Creator<CountryBean>() {
        @Override
        public CountryBean createFromParcel(Parcel source) {
            return new CountryBean(source);
        }

        @Override
        public CountryBean[] newArray(int size) {
            return new CountryBean[size];
        }
    };
}
