/*
 * Describes a scenic spot with its position, distance, text, image and voice references, and
 * carries it between Android components as a Parcelable. A positive attractionsId marks it as a
 * secondary spot inside another one, which isSecondaryAttraction tests. Two helpers divide a
 * distance by 1000 and format the result with one decimal. getId serves the IdObject contract from
 * id.
 */
package com.bm.ttv.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.corelibs.utils.adapter.IdObject;

import java.text.DecimalFormat;

public class Attraction implements IdObject,Parcelable {

    /**
     * isTop : 0
     * name : 台湾台北故宫博物院
     * profile : 个项目由位于天津的轩辕东方承建。据景区管理者介绍，东阁两侧的仿古建筑分别为丙殿（南）和丁殿（北），将从2017年底开始相继完工，展出艺术家张大千、于右任的作品，并累计从篆书、行书两个时期展出其作品百幅，随时轮换，丰富藏品。单位:米。单位:米。单位:米。单位:米。
     * diffLongitude : 116.54142
     * longitude : 127.39032
     * status : 0
     * totalScore : 0
     * diffAltitude : 39.87925
     * id : 4250
     * latitude : 40.22958
     * brief : 寓言园内保留了张大千、于右任、黄季陆的雕像，且备有原作的高清复刻版。同时，通过二维码的方式拓展观众所熟知的更多名人。
     * attractionId : 4181
     * score : 0
     */

    public long id;
    public String name;
    public String brief;
    public String profile;
    public String image;
    public int score;
    public String voice;
    public double longitude;
    public double latitude;
    public double distance;
    public long attractionsId;//有参数则为二级景点
    public int color;//特殊用的

    /**
     * Zero or a negative value counts as primary. The ten-argument constructor leaves
     * attractionsId at 0, so objects built with it stay primary until the field is set.
     */
    public boolean isSecondaryAttraction(){
        return attractionsId > 0;
    }

    public Attraction(long id, String name, String brief, String profile, String image, int score, String voice, double longitude, double latitude, double distance) {
        this.id = id;
        this.name = name;
        this.brief = brief;
        this.profile = profile;
        this.image = image;
        this.score = score;
        this.voice = voice;
        this.longitude = longitude;
        this.latitude = latitude;
        this.distance = distance;
    }

    /**
     * Formats the argument, not the distance field. For 1234, the quotient 1.234 is rounded
     * half-even by the 0.0 pattern to 1.2, giving 1.2 km. The decimal separator follows the
     * default locale.
     */
    public String getDistance(double d){
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        return decimalFormat.format(d/1000) + " km";
    }


    /**
     * Uses the same rounding as getDistance but adds no unit, so 2560 gives 2.6 and 0 gives 0.0.
     */
    public static String formatDistance(double d){
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        return decimalFormat.format(d/1000);
    }

    @Override
    public long getId() {
        return id;
    }

    public Attraction() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all twelve fields, including attractionsId and color, which the ten-argument
     * constructor does not set; the Parcel constructor reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.brief);
        dest.writeString(this.profile);
        dest.writeString(this.image);
        dest.writeInt(this.score);
        dest.writeString(this.voice);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.distance);
        dest.writeLong(this.attractionsId);
        dest.writeInt(this.color);
    }

    protected Attraction(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.brief = in.readString();
        this.profile = in.readString();
        this.image = in.readString();
        this.score = in.readInt();
        this.voice = in.readString();
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
        this.distance = in.readDouble();
        this.attractionsId = in.readLong();
        this.color = in.readInt();
    }

    public static final Parcelable.Creator<Attraction> CREATOR = new Parcelable.Creator<Attraction>() {
        @Override
        public Attraction createFromParcel(Parcel source) {
            return new Attraction(source);
        }

        @Override
        public Attraction[] newArray(int size) {
            return new Attraction[size];
        }
    };
}
