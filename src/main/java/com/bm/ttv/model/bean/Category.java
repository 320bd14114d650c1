/*
 * Attraction category that can be passed in intents as a Parcelable and looked up by id through
 * IdObject.
 */
package com.bm.ttv.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.corelibs.utils.adapter.IdObject;

/**
 * Attraction category: metadataName is its name, image its icon and image1 its icon when selected.
 */
public class Category implements Parcelable, IdObject {

    public long id;
    public String metadataName;
    public String image;
    public String image1;

    /**
     * The IdObject id is the server id field.
     */
    @Override
    public long getId() {
        return id;
    }

    public Category() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order id, name, image, image1; the Parcel constructor must
        // read them in the same order, or values land in the wrong fields.
        dest.writeLong(this.id);
        dest.writeString(this.metadataName);
        dest.writeString(this.image);
        dest.writeString(this.image1);
    }

    protected Category(Parcel in) {
        this.id = in.readLong();
        this.metadataName = in.readString();
        this.image = in.readString();
        this.image1 = in.readString();
    }

    /**
     * CREATOR lets Android rebuild a Category from a parcel.
     */
    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
