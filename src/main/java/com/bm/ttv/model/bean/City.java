/*
 * City record that fills the shared picker through the com.corelibs City interface and travels
 * between screens as a Parcelable.
 */
package com.bm.ttv.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * City in the city picker. enName is the sort and index key, so the server must send it.
 */
public class City implements Parcelable, com.corelibs.views.cityselect.City {

    /**
     * Server id; it is parceled but is not part of the picker interface.
     */
    public long id;
    public String cityName;
    public String enName;

    @Override
    public String getCityName() {
        return cityName;
    }

    @Override
    public String getEnName() {
        return enName;
    }

    public City() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order id, cityName, enName must match the reads in the Parcel constructor.
        dest.writeLong(this.id);
        dest.writeString(this.cityName);
        dest.writeString(this.enName);
    }

    protected City(Parcel in) {
        this.id = in.readLong();
        this.cityName = in.readString();
        this.enName = in.readString();
    }

    /**
     * CREATOR rebuilds a City from a parcel.
     */
    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel source) {
            return new City(source);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };
}
