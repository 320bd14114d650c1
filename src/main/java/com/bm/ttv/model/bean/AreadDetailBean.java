/*
 * Models a country record with its nested provinces and their cities, and moves it between Android
 * components as a Parcelable. The outer class writes its scalar fields one by one and hands
 * provinceList to writeList. The nested ProvinceListBean and CityListBean are Serializable, so
 * each province, with its city list, goes into the Parcel by Java serialization. The Parcel
 * constructor must read the fields in exactly the order writeToParcel writes them.
 */
package com.bm.ttv.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AreadDetailBean implements Parcelable {

    /**
     * countryName: 英国
     * createdata: null
     * enName: GB
     * id: 4044
     * provinceList: [{"cityList":[{"cityName":"test22","countryId":4044,"countryName":"英国","createdata":null,"enName":"ZX","englishName":"test","hot":0,"id":4250,"provinceId":4247,"provinceName":"test1","sort":0,"stateName":"中国","states":1}],"countryName":"英国","countyId":4044,"createdata":null,"enName":"ZX","id":4247,"provinceName":"test1","sort":0,"stateName":"中国","states":1}]
     * recommend: 0
     * sort: 0
     * stateId: 4041
     * stateName: 中国
     * states: 1
     */

    public String countryName;
    /**
     * Kept as a string that may be null, as in the sample reply; writeString and readString carry
     * null through.
     */
    public String createdata;
    public String enName;
    public long id;
    public int recommend;
    public int sort;
    public int stateId;
    public String stateName;
    public int states;
    public List<ProvinceListBean> provinceList;

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.countryName);
        dest.writeString(this.createdata);
        dest.writeString(this.enName);
        dest.writeLong(this.id);
        dest.writeInt(this.recommend);
        dest.writeInt(this.sort);
        dest.writeInt(this.stateId);
        dest.writeString(this.stateName);
        dest.writeInt(this.states);
        // writeList writes the list length and then each element; the elements are Serializable,
        // so they are stored as serialized objects.
        dest.writeList(this.provinceList);
    }

    public AreadDetailBean() {
    }

    /**
     * Reads back in write order: three strings, a long, three ints, a string, an int, then the
     * list. Changing one side without the other shifts every later field.
     */
    protected AreadDetailBean(Parcel in) {
        this.countryName = in.readString();
        this.createdata = in.readString();
        this.enName = in.readString();
        this.id = in.readLong();
        this.recommend = in.readInt();
        this.sort = in.readInt();
        this.stateId = in.readInt();
        this.stateName = in.readString();
        this.states = in.readInt();
        // readList appends into an existing list, so a fresh ArrayList is created first. The class
        // loader of ProvinceListBean lets the reader resolve the nested serialized types.
        this.provinceList = new ArrayList<ProvinceListBean>();
        in.readList(this.provinceList, ProvinceListBean.class.getClassLoader());
    }

    /**
     * The Parcelable mechanism looks up this static field to rebuild instances through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<AreadDetailBean> CREATOR = new Parcelable.Creator<AreadDetailBean>() {
        @Override
        public AreadDetailBean createFromParcel(Parcel source) {
            return new AreadDetailBean(source);
        }

        @Override
        public AreadDetailBean[] newArray(int size) {
            return new AreadDetailBean[size];
        }
    };

    /**
     * Serializable rather than Parcelable because the outer writeList stores it by serialization;
     * the runtime list held in cityList must be serializable too.
     */
    public static class ProvinceListBean implements Serializable {
        /**
         * cityList : [{"cityName":"test22","countryId":4044,"countryName":"英国","createdata":null,"enName":"ZX","englishName":"test","hot":0,"id":4250,"provinceId":4247,"provinceName":"test1","sort":0,"stateName":"中国","states":1}]
         * countryName : 英国
         * countyId : 4044
         * createdata : null
         * enName : ZX
         * id : 4247
         * provinceName : test1
         * sort : 0
         * stateName : 中国
         * states : 1
         */

        public String countryName;
        public long countyId;
        public String createdata;
        public String enName;
        public long id;
        public String provinceName;
        public int sort;
        public String stateName;
        public int states;
        public List<CityListBean> cityList;


        /**
         * Also Serializable, so it can travel inside a province's cityList; it has no behaviour of
         * its own.
         */
        public static class CityListBean implements Serializable {
            /**
             * cityName : test22
             * countryId : 4044
             * countryName : 英国
             * createdata : null
             * enName : ZX
             * englishName : test
             * hot : 0
             * id : 4250
             * provinceId : 4247
             * provinceName : test1
             * sort : 0
             * stateName : 中国
             * states : 1
             */

            public String cityName;
            public long countryId;
            public String countryName;
            public String createdata;
            public String enName;
            public String englishName;
            public int hot;
            public long id;
            public long provinceId;
            public String provinceName;
            public int sort;
            public String stateName;
            public int states;

        }
    }
}
