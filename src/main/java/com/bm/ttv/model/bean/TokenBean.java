/*
 * Token answer that can travel between screens as a Parcelable holding one string.
 */
package com.bm.ttv.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Token answer: result is JSON text holding the key "token".
 */
public class TokenBean implements Parcelable {

    /**
     * The JSON is kept as text, so readers must parse it to get the token.
     */
    public String result;

    public TokenBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The single field is the whole parcel, read back by the Parcel constructor.
        dest.writeString(this.result);
    }

    protected TokenBean(Parcel in) {
        this.result = in.readString();
    }

    public static final Creator<TokenBean> CREATOR = new Creator<TokenBean>() {
        @Override
        public TokenBean createFromParcel(Parcel source) {
            return new TokenBean(source);
        }

        @Override
        public TokenBean[] newArray(int size) {
            return new TokenBean[size];
        }
    };
}
