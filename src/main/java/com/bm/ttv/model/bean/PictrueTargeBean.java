/*
 * Tag record that PictruePreviewActivity passes in and out of its intents as a Parcelable, one per
 * picture.
 */
package com.bm.ttv.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Tag placed on a picture in the preview: the text lines AddTagDialog gives and the point (x, y)
 * that was tapped.
 */
public class PictrueTargeBean implements Parcelable {

    /**
     * Holds the text lines, one TagerView each; an empty list means an untagged picture.
     */
    public ArrayList<String> tager;
    public int x;
    public int y;

    public PictrueTargeBean() {
    }

    public PictrueTargeBean(ArrayList<String> tager, int x, int y) {
        this.tager = tager;
        this.x = x;
        this.y = y;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as null and read back as null by createStringArrayList; the order
        // lines, x, y must match the Parcel constructor.
        dest.writeStringList(this.tager);
        dest.writeInt(this.x);
        dest.writeInt(this.y);
    }

    protected PictrueTargeBean(Parcel in) {
        this.tager = in.createStringArrayList();
        this.x = in.readInt();
        this.y = in.readInt();
    }

    /**
     * CREATOR rebuilds the tags from the intent extras.
     */
    public static final Creator<PictrueTargeBean> CREATOR = new Creator<PictrueTargeBean>() {
        @Override
        public PictrueTargeBean createFromParcel(Parcel source) {
            return new PictrueTargeBean(source);
        }

        @Override
        public PictrueTargeBean[] newArray(int size) {
            return new PictrueTargeBean[size];
        }
    };
}
