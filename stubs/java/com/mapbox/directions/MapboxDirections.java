package com.mapbox.directions;

import android.os.Handler;
import android.os.Looper;

import com.mapbox.directions.service.models.DirectionsResponse;
import com.mapbox.directions.service.models.DirectionsRoute;
import com.mapbox.directions.service.models.Waypoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit.Callback;
import retrofit.Response;

/**
 * Stand-in for Mapbox Directions (a route service): no service is reached. A request answers,
 * on the main thread, one route going straight from the origin to the destination.
 */
public class MapboxDirections {
    private final Waypoint origin;
    private final Waypoint destination;

    private MapboxDirections(Builder builder) {
        this.origin = builder.origin;
        this.destination = builder.destination;
    }

    public void enqueue(final Callback<DirectionsResponse> callback) {
        List<DirectionsRoute> routes = new ArrayList<>();
        routes.add(new DirectionsRoute(Arrays.asList(origin, destination)));
        final DirectionsResponse body = new DirectionsResponse(routes);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // onResponse gets null where Retrofit passes its Retrofit instance, and onFailure
                // is never called, so no request made here can fail.
                callback.onResponse(Response.success(body), null);
            }
        });
    }

    public static class Builder {
        private Waypoint origin;
        private Waypoint destination;

        /**
         * The token is ignored here, while the Mapbox service refuses a request without a valid
         * one.
         */
        public Builder setAccessToken(String accessToken) {
            return this;
        }

        public Builder setOrigin(Waypoint origin) {
            this.origin = origin;
            return this;
        }

        public Builder setDestination(Waypoint destination) {
            this.destination = destination;
            return this;
        }

        /** Every profile gets the same straight route. */
        public Builder setProfile(String profile) {
            return this;
        }

        public MapboxDirections build() {
            return new MapboxDirections(this);
        }
    }
}
