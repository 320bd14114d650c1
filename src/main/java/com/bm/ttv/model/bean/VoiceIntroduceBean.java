/*
 * Describes one voice recording tied to a scenic spot and a reference id, and moves it through a
 * Parcel. The public constructor fills all six fields. writeToParcel and the protected constructor
 * share their own fixed order, which CREATOR relies on.
 */
package com.bm.ttv.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VoiceIntroduceBean implements Parcelable {
    public String filePath;
    public String scenicspotName;
    public long scenicspotId;
    public String time;
    public long referenceId;
    public int type;

    /**
     * Arguments start with scenicspotId, which does not match the parcel order.
     */
    public VoiceIntroduceBean(long scenicspotId,String filePath, String scenicspotName, String time,long referenceId, int type) {
        this.scenicspotId=scenicspotId;
        this.filePath = filePath;
        this.scenicspotName = scenicspotName;
        this.time = time;
        this.referenceId = referenceId;
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.filePath);
        dest.writeString(this.scenicspotName);
        dest.writeString(this.time);
        // referenceId is written before scenicspotId, and both are longs. Swapping the reads would
        // raise no error, but referenceId 5 and scenicspotId 9 would come back as 9 and 5.
        dest.writeLong(this.referenceId);
        dest.writeLong(this.scenicspotId);
        dest.writeInt(this.type);
    }

    protected VoiceIntroduceBean(Parcel in) {
        this.filePath = in.readString();
        this.scenicspotName = in.readString();
        this.time = in.readString();
        this.referenceId = in.readLong();
        this.scenicspotId = in.readLong();
        this.type = in.readInt();
    }

    public static final Creator<VoiceIntroduceBean> CREATOR = new Creator<VoiceIntroduceBean>() {
        @Override
        public VoiceIntroduceBean createFromParcel(Parcel source) {
            return new VoiceIntroduceBean(source);
        }

        @Override
        public VoiceIntroduceBean[] newArray(int size) {
            return new VoiceIntroduceBean[size];
        }
    };
}
