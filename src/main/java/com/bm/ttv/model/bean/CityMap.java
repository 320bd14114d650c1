/*
 * Flattens one city's location chain of city, state and country into a Parcelable value, giving
 * each level an id, a name and English name fields. writeToParcel and the Parcel constructor walk
 * the ten fields in the same fixed order, so a change to one must be matched in the other.
 */
package com.bm.ttv.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CityMap implements Parcelable {
    /**
     * ubPoiAll : {"cityEnName":"america","cityEnglishName":"shengtuodun","cityId":4012,"cityName":"圣彼得港","countryEnName":"GD","countryId":4002,"countryName":"格林纳达","stateEnName":"SV","stateId":4005,"stateName":"圣文森特"}
     */

    public String cityEnName;
    public String cityEnglishName;
    public long cityId;
    public String cityName;
    public String countryEnName;
    public long countryId;
    public String countryName;
    public String stateEnName;
    public long stateId;
    public String stateName;

    public CityMap() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the city's two English strings, cityId and cityName, then the country's enName, id
     * and name, then the state's in the same pattern; every id is a long.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cityEnName);
        dest.writeString(this.cityEnglishName);
        dest.writeLong(this.cityId);
        dest.writeString(this.cityName);
        dest.writeString(this.countryEnName);
        dest.writeLong(this.countryId);
        dest.writeString(this.countryName);
        dest.writeString(this.stateEnName);
        dest.writeLong(this.stateId);
        dest.writeString(this.stateName);
    }

    protected CityMap(Parcel in) {
        this.cityEnName = in.readString();
        this.cityEnglishName = in.readString();
        this.cityId = in.readLong();
        this.cityName = in.readString();
        this.countryEnName = in.readString();
        this.countryId = in.readLong();
        this.countryName = in.readString();
        this.stateEnName = in.readString();
        this.stateId = in.readLong();
        this.stateName = in.readString();
    }

    /**
     * Rebuilds a CityMap from a Parcel and allocates typed arrays.
     */
    public static final Creator<CityMap> CREATOR = new Creator<CityMap>() {
        @Override
        public CityMap createFromParcel(Parcel source) {
            return new CityMap(source);
        }

        @Override
        public CityMap[] newArray(int size) {
            return new CityMap[size];
        }
    };
}
