/*
 * Wraps an AMap location client to get the device position, turns each result into a Location with
 * city, country, continent and a China check, and keeps chosen results in preferences under two
 * keys. Each locate method first creates the client lazily, then applies a one-shot or repeating
 * option, sets a listener and starts locating, so the client must exist before an option is
 * applied. The Observable variants emit a locating placeholder before any result and substitute a
 * fixed default location on failure. stopLocate halts updates, and destroy releases the client and
 * the context.
 */
package com.bm.ttv.helper;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.CoordinateConverter;
import com.bm.ttv.R;
import com.corelibs.utils.PreferencesHelper;

import rx.Observable;
import rx.Subscriber;

public class LocationHelper {

    /**
     * Preference key for the location the app treats as current, written by saveCurrentLocation
     * and read by getSavedLocation.
     */
    public static final String KEY_CURRENT_RESULT = "KEY_CURRENT_RESULT";

    /**
     * Preference key for the last successful fix, written by saveLocatedLocation (also from the
     * no-argument onceLocate) and read by getLocatedLocation.
     */
    public static final String KEY_LOCATE_RESULT = "KEY_LOCATE_RESULT";

    /**
     * City name used by createFailedLocation for the fallback result.
     */
    public static final String DEFAULT_CITY = "首尔";

    /**
     * Needed to build the client, look up continents, run the China check and load the locating
     * string; cleared by destroy.
     */
    private Context context;
    private AMapLocationClient client;
    private AMapLocationClientOption option;

    /**
     * Private so instances come only from newInstance; each call creates a separate helper with
     * its own client.
     */
    private LocationHelper(Context context) {
        this.context = context;
    }

    /**
     * init client
     */
    private void initClient() {
        // Reuses an existing client, so repeated locate calls on one helper share one client.
        if (client == null) {
            client = new AMapLocationClient(context);
        }
    }

    /**
     * config optional parameter
     */
    private void setupOnceOption() {
        // Settings for a single fix: high accuracy, address lookup (needed for city and country),
        // Wi-Fi scan and mock positions allowed. A fresh option is built on each call and client
        // is dereferenced, so initClient must run first.
        option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        option.setOnceLocation(true);
        option.setWifiActiveScan(true);
        option.setMockEnable(true);
        option.setInterval(0);
        client.startAssistantLocation();
        client.setLocationOption(option);
    }

    /**
     * config optional parameter
     */
    private void setupMultiOption() {
        // Same settings as setupOnceOption except that locating repeats every 2000 ms instead of
        // stopping after one fix.
        option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        option.setOnceLocation(false);
        option.setWifiActiveScan(true);
        option.setMockEnable(true);
        option.setInterval(2000);
        client.startAssistantLocation();
        client.setLocationOption(option);
    }

    /**
     * new instance
     *
     * @param context context
     * @return LocationHelper
     */
    public static LocationHelper newInstance(Context context) {
        return new LocationHelper(context);
    }

    /**
     * locate once
     *
     * @param listener listener
     */
    public void onceLocate(AMapLocationListener listener) {
        // Passes raw AMap results straight to the caller's listener; nothing is converted or
        // saved.
        initClient();
        setupOnceOption();
        client.setLocationListener(listener);
        client.startLocation();
    }


    /**
     * locate once and save a successful result as the located location
     */
    public void onceLocate() {
        // Nothing is returned; only a result with error code 0 is converted and stored under
        // KEY_LOCATE_RESULT, so a failed attempt leaves the previously saved value in place.
        initClient();
        setupOnceOption();

        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                Log.e("Location", "Location received");
                Log.e("Latitude", aMapLocation.getLatitude() + "");
                Log.e("Longitude", aMapLocation.getLongitude() + "");
                Log.e("Location", aMapLocation.toStr());
                if (aMapLocation.getErrorCode() == 0) {
                    Location location = createLocation(aMapLocation);
                    saveLocatedLocation(location);
                }
            }
        });
        client.startLocation();
    }


    /**
     * locate once and emit the locating state followed by the result
     *
     * @return Observable of Location
     */
    public Observable<Location> onceLocateWithObservable() {
        // The option is applied when this method is called, but the listener is set and locating
        // starts only when the Observable is subscribed, and each subscription starts locating
        // again on the shared client.
        initClient();
        setupOnceOption();

        return Observable.create(new Observable.OnSubscribe<Location>() {
            @Override
            public void call(final Subscriber<? super Location> subscriber) {
                // Emitted synchronously on subscribe so a screen can show the locating text before
                // any fix arrives.
                subscriber.onNext(createLocatingLocation());
                client.setLocationListener(new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation aMapLocation) {
                        Log.e("Location", "Location received");
                        // A null or failed result becomes the fixed default location instead of an
                        // error, so onError is never called; the stream completes after the first
                        // callback.
                        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                            subscriber.onNext(createLocation(aMapLocation));
                        } else {
                            subscriber.onNext(createFailedLocation());
                        }
                        subscriber.onCompleted();
                    }
                });
                client.startLocation();
            }
        });
    }


    /**
     * locate continuously and emit each result, completing on the first failure
     *
     * @return Observable of Location
     */
    public Observable<Location> multiLocateWithObservable() {
        // Uses the repeating option, so the listener is called at the 2000 ms interval until
        // stopLocate or destroy.
        initClient();
        setupMultiOption();

        return Observable.create(new Observable.OnSubscribe<Location>() {
            @Override
            public void call(final Subscriber<? super Location> subscriber) {
                subscriber.onNext(createLocatingLocation());
                client.setLocationListener(new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation aMapLocation) {
                        Log.e("Location", "Location received");
                        // Each successful fix is emitted and the stream stays open; the first
                        // failure emits the default location and completes, while stopping the
                        // client is left to stopLocate or destroy.
                        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                            subscriber.onNext(createLocation(aMapLocation));
                        } else {
                            subscriber.onNext(createFailedLocation());
                            subscriber.onCompleted();
                        }
                    }
                });
                client.startLocation();
            }
        });
    }


    /**
     * stop locating
     */
    public void stopLocate() {
        // Does nothing when no client has been created yet.
        if (client != null) {
            client.stopLocation();
        }
    }

    /**
     * get location object according to amapLocation
     *
     * @param aMapLocation location info
     * @return Location object
     */
    private Location createLocation(AMapLocation aMapLocation) {
        // Builds a successful result: formatCity drops a trailing suffix character from the city,
        // the continent is looked up from the country name with ContinentHelper's default as
        // fallback, and isInChina comes from the coverage check on the coordinates.
        Location location = new Location();
        location.city = location.formatCity(aMapLocation.getCity());
        location.country = aMapLocation.getCountry();
        location.continent = ContinentHelper.getContinentWithCountry(context, location.country);
        location.lat = aMapLocation.getLatitude();
        location.lng = aMapLocation.getLongitude();

        location.isDuringLocating = false;
        location.isLocateSuccess = true;
        location.isInChina = isInChina(context, location.lat, location.lng);

        // outside china the city name is also used as the english name
        if (!location.isInChina) {
            // Inside China cityInEn is left null here.
            location.cityInEn = location.city;
        }
        return location;
    }

    /* create location for default location */
    public Location createFailedLocation() {
        // Fixed fallback with hard-coded coordinates; isLocateSuccess, isDuringLocating and
        // isInChina keep their default false, which tells it apart from a real fix even though
        // city and country are filled.
        Location location = new Location();
        location.city = DEFAULT_CITY;
        location.cityInEn = "Seoul";
        location.country = "韩国";
        location.continent = "亚洲";
        location.lat = 37.56772;
        location.lng = 126.977167;
        return location;
    }

    /**
     * create location for locating
     *
     * @return Location
     */
    public Location createLocatingLocation() {
        // City, country and continent all carry the localized locating text, while coordinates
        // stay 0 and isLocateSuccess stays false.
        Location location = Location.newSameLocation(context.getString(R.string.locating));
        location.isDuringLocating = true;
        return location;
    }

    /**
     * destroy instance
     */
    public void destroy() {
        // Only a created client is stopped and destroyed; afterwards the instance holds no
        // context, client or option.
        if (client != null) {
            if (client.isStarted()) {
                client.stopLocation();
            }
            client.onDestroy();
            context = null;
            client = null;
            option = null;
        }
    }

    /**
     * save current result
     *
     * @param location location info
     */
    public void saveCurrentLocation(Location location) {
        // Kept under a key separate from the located result, so choosing a current location does
        // not replace the last fix.
        PreferencesHelper.saveData(KEY_CURRENT_RESULT, location);
    }

    /**
     * save located result
     *
     * @param location location info
     */
    public void saveLocatedLocation(Location location) {
        PreferencesHelper.saveData(KEY_LOCATE_RESULT, location);
    }

    /**
     * clear saved current location
     */
    public void clearCurrentLocation() {
        PreferencesHelper.remove(KEY_CURRENT_RESULT);
    }

    /**
     * clear saved located location
     */
    public void clearLocatedLocation() {
        PreferencesHelper.remove(KEY_LOCATE_RESULT);
    }

    /**
     * get saved location
     *
     * @return Location object
     */
    public static Location getSavedLocation() {
        // Static, so stored results can be read without creating a helper or a client.
        return PreferencesHelper.getData(KEY_CURRENT_RESULT, Location.class);
    }

    /**
     * get saved located location
     *
     * @return Location object
     */
    public static Location getLocatedLocation() {
        return PreferencesHelper.getData(KEY_LOCATE_RESULT, Location.class);
    }

    /**
     * check whether is in china
     *
     * @param lat the latitude
     * @param lng the longitude
     * @return true if in china, false if not
     */
    public static boolean isInChina(Context context, double lat, double lng) {
        // Treats coordinates covered by AMap map data as being inside China.
        return new CoordinateConverter(context).isAMapDataAvailable(lat, lng);
    }


    /**
     * Location object
     */
    public static class Location implements Parcelable {
        private static final String USELESS_SUFFIX = "市";

        /**
         * format the city name
         *
         * @param city city name
         * @return formatted city name
         */
        public String formatCity(String city) {
            // Removes exactly one trailing USELESS_SUFFIX character when present; a name without
            // it is returned unchanged.
            return city.endsWith(USELESS_SUFFIX) ? city.substring(0, city.length() - 1) : city;
        }

        /*city name*/
        public String city;
        /*city name in english*/
        public String cityInEn;
        /*country name*/
        public String country;
        /*continent*/
        public String continent;
        /*latitude*/
        public double lat;
        /*longitude*/
        public double lng;
        /*is during locating*/
        public boolean isDuringLocating;
        /*is locate successfully*/
        public boolean isLocateSuccess;
        /*is in china*/
        public boolean isInChina;

        /**
         * Public no-argument constructor leaving strings null, coordinates 0 and all flags false.
         */
        public Location() {
        }

        /**
         * create a same location object, all parameter value will be eq to param
         *
         * @param message string content
         * @return Location object
         */
        public static Location newSameLocation(String message) {
            // Used for placeholders such as the locating state: one message fills city, country
            // and continent, while cityInEn stays null and coordinates stay 0.
            Location currentLocation = new Location();

            currentLocation.city = message;
            currentLocation.country = message;
            currentLocation.continent = message;

            return currentLocation;
        }

        public static Location newInstance(Location location) {
            // Copies all nine fields into a new object, so the copy's flags and coordinates can
            // change without touching the source; the String fields are shared but immutable.
            Location currentLocation = new Location();

            currentLocation.city = location.city;
            currentLocation.cityInEn = location.cityInEn;
            currentLocation.country = location.country;
            currentLocation.continent = location.continent;
            currentLocation.isDuringLocating = location.isDuringLocating;
            currentLocation.isLocateSuccess = location.isLocateSuccess;
            currentLocation.lat = location.lat;
            currentLocation.lng = location.lng;
            currentLocation.isInChina = location.isInChina;

            return currentLocation;
        }

        @Override
        public String toString() {
            // isDuringLocating is not included in the text.
            return "city: " + city + ", countryName: " + country + ", continent: " + continent + ", cityInEn: " + cityInEn + ", isLocateSuccess: " + isLocateSuccess + ", lat: " + lat + ", lng: " + lng + ", isInChina: " + isInChina;
        }

        @Override
        public int describeContents() {
            // 0 because no file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order must match the Parcel constructor: four strings, three flags as one byte
            // each (1 or 0), then latitude and longitude.
            dest.writeString(this.city);
            dest.writeString(this.cityInEn);
            dest.writeString(this.country);
            dest.writeString(this.continent);
            dest.writeByte(this.isDuringLocating ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isLocateSuccess ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isInChina ? (byte) 1 : (byte) 0);
            dest.writeDouble(this.lat);
            dest.writeDouble(this.lng);
        }

        /**
         * Reads fields in exactly the order writeToParcel wrote them; any byte other than 0 reads
         * back as true.
         */
        protected Location(Parcel in) {
            this.city = in.readString();
            this.cityInEn = in.readString();
            this.country = in.readString();
            this.continent = in.readString();
            this.isDuringLocating = in.readByte() != 0;
            this.isLocateSuccess = in.readByte() != 0;
            this.isInChina = in.readByte() != 0;
            this.lat = in.readDouble();
            this.lng = in.readDouble();
        }

        /**
         * Required by Parcelable so a Location can be rebuilt from a Parcel, for example when
         * passed in an Intent or Bundle.
         */
        public static final Parcelable.Creator<Location> CREATOR = new Parcelable.Creator<Location>() {
            @Override
            public Location createFromParcel(Parcel source) {
                return new Location(source);
            }

            @Override
            public Location[] newArray(int size) {
                return new Location[size];
            }
        };
    }


}
