package com.bm.ttv.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Shared-content record of MapData.shareBean. The app reads none of its fields, so it carries none.
 */
public class ShareBean implements Parcelable {

    public ShareBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected ShareBean(Parcel in) {
    }

    public static final Creator<ShareBean> CREATOR = new Creator<ShareBean>() {
        @Override
        public ShareBean createFromParcel(Parcel source) {
            return new ShareBean(source);
        }

        @Override
        public ShareBean[] newArray(int size) {
            return new ShareBean[size];
        }
    };
}
