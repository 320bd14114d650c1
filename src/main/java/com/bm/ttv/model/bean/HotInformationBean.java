/*
 * Holds one information item (title, description, image and creation date) as a Parcelable and an
 * IdObject whose getId returns id. createDate stays a string, as in the sample reply.
 */
package com.bm.ttv.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.corelibs.utils.adapter.IdObject;

public class HotInformationBean implements Parcelable, IdObject {
    /**
     * createDate : 2017-10-28 15:50:19
     * description : 2222222
     * id : 0
     * img : null
     * status : null
     * title : 666666665
     */

    public String createDate;
    public String description;
    public long id;
    public String img;
    public String title;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes createDate, description, id, img and title in that order; the Parcel constructor
     * reads them in the same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.createDate);
        dest.writeString(this.description);
        dest.writeLong(this.id);
        dest.writeString(this.img);
        dest.writeString(this.title);
    }

    public HotInformationBean() {
    }

    protected HotInformationBean(Parcel in) {
        this.createDate = in.readString();
        this.description = in.readString();
        this.id = in.readLong();
        this.img = in.readString();
        this.title = in.readString();
    }

    /**
     * Rebuilds instances through the Parcel constructor and allocates typed arrays for the
     * Parcelable mechanism.
     */
    public static final Parcelable.Creator<HotInformationBean> CREATOR = new Parcelable.Creator<HotInformationBean>() {
        @Override
        public HotInformationBean createFromParcel(Parcel source) {
            return new HotInformationBean(source);
        }

        @Override
        public HotInformationBean[] newArray(int size) {
            return new HotInformationBean[size];
        }
    };

    /**
     * Returns id unchanged for the IdObject contract.
     */
    @Override
    public long getId() {
        return id;
    }
}
