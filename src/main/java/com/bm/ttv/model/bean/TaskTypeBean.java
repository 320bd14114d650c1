/*
 * Pairs a task type's int id with its name. It parcels them as an int followed by a string and
 * exposes the id through IdObject as a long.
 */
package com.bm.ttv.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.corelibs.utils.adapter.IdObject;

public class TaskTypeBean implements Parcelable, IdObject {

    public int id;
    public String typeName;

    @Override
    public long getId() {
        // Widens the int id to long for IdObject.
        return id;
    }

    public TaskTypeBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the constructor: id first, then typeName.
        dest.writeInt(this.id);
        dest.writeString(this.typeName);
    }

    protected TaskTypeBean(Parcel in) {
        this.id = in.readInt();
        this.typeName = in.readString();
    }

    public static final Creator<TaskTypeBean> CREATOR = new Creator<TaskTypeBean>() {
        @Override
        public TaskTypeBean createFromParcel(Parcel source) {
            return new TaskTypeBean(source);
        }

        @Override
        public TaskTypeBean[] newArray(int size) {
            return new TaskTypeBean[size];
        }
    };
}
