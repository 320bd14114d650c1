package com.amap.api.location;

/** Stand-in for AMap's location SDK: a position with its city and country (errorCode 0 = located). */
public class AMapLocation extends android.location.Location {
    private final int errorCode;
    private final String city;
    private final String country;

    AMapLocation(android.location.Location fix, int errorCode, String city, String country) {
        super(fix == null ? "lbs" : fix.getProvider());
        if (fix != null) set(fix);
        this.errorCode = errorCode;
        this.city = city;
        this.country = country;
    }

    public int getErrorCode() { return errorCode; }
    public String getCity() { return city; }
    public String getCountry() { return country; }

    /**
     * Gives only these five fields, unlike AMap's toStr, which also lists address and error
     * details.
     */
    public String toStr() {
        return "errorCode=" + errorCode + " lat=" + getLatitude() + " lng=" + getLongitude() + " city=" + city
                + " country=" + country;
    }
}
