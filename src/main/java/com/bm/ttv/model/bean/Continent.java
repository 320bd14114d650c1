/*
 * Continent record that travels between screens as a Parcelable with its id and two names.
 */
package com.bm.ttv.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Continent (a "state" on the server): stateName is the name the country lookup takes.
 */
public class Continent implements Parcelable {

    public long id;
    public String stateName;
    public String enName;

    public Continent() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order id, stateName, enName must match the reads in the Parcel constructor.
        dest.writeLong(this.id);
        dest.writeString(this.stateName);
        dest.writeString(this.enName);
    }

    protected Continent(Parcel in) {
        this.id = in.readLong();
        this.stateName = in.readString();
        this.enName = in.readString();
    }

    /**
     * CREATOR rebuilds a Continent from a parcel.
     */
    public static final Creator<Continent> CREATOR = new Creator<Continent>() {
        @Override
        public Continent createFromParcel(Parcel source) {
            return new Continent(source);
        }

        @Override
        public Continent[] newArray(int size) {
            return new Continent[size];
        }
    };
}
