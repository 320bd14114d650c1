/*
 * Country record that feeds the picker through the com.corelibs City interface and travels between
 * screens as a Parcelable.
 */
package com.bm.ttv.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.corelibs.views.cityselect.City;

/**
 * Country in the country picker, which shares the city picker's view: getCityName() gives the
 * country name, and enName is the sort and index key.
 */
public class Country implements Parcelable, City {

    /**
     * Server id; it is parceled but not exposed through the picker interface.
     */
    public long id;
    public String countryName;
    public String enName;

    @Override
    public String getCityName() {
        return countryName;
    }

    @Override
    public String getEnName() {
        return enName;
    }

    public Country() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order id, countryName, enName must match the reads in the Parcel constructor.
        dest.writeLong(this.id);
        dest.writeString(this.countryName);
        dest.writeString(this.enName);
    }

    protected Country(Parcel in) {
        this.id = in.readLong();
        this.countryName = in.readString();
        this.enName = in.readString();
    }

    /**
     * CREATOR rebuilds a Country from a parcel.
     */
    public static final Creator<Country> CREATOR = new Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel source) {
            return new Country(source);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };
}
