/*
 * Carries one advertisement between screens as a Parcelable, written and read as three strings.
 */
package com.bm.ttv.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Advertisement: img is the picture URL, title its caption and description the address of the page
 * it opens.
 */
public class AdBean implements Parcelable {

    public String img;
    public String title;
    public String description;

    public AdBean() {
    }

    /**
     * Builds an ad with only its picture; title and description stay null.
     */
    public AdBean(String img) {
        this.img = img;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor: img, title,
        // description.
        dest.writeString(this.img);
        dest.writeString(this.title);
        dest.writeString(this.description);
    }

    protected AdBean(Parcel in) {
        this.img = in.readString();
        this.title = in.readString();
        this.description = in.readString();
    }

    /**
     * Android rebuilds AdBeans from a parcel through this CREATOR.
     */
    public static final Creator<AdBean> CREATOR = new Creator<AdBean>() {
        @Override
        public AdBean createFromParcel(Parcel source) {
            return new AdBean(source);
        }

        @Override
        public AdBean[] newArray(int size) {
            return new AdBean[size];
        }
    };
}
