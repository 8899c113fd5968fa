package com.jalvinor.map;

/**
 * A source of location fixes; each fix goes to every registered listener.
 */
public interface LocationProvider {
    void registerLocationListener(LocationListener listener);

    void unregisterLocationListener(LocationListener listener);

    void start();

    void stop();

    /**
     * Implementations must check the argument for null before calling getLocation, because a
     * failed fix arrives as null.
     */
    interface LocationListener {
        /**
         * mapListener is null when the fix failed.
         */
        void onReceiveLocation(MapListener mapListener);
    }

    interface MapListener {
        GeoPoint getLocation();
    }

    /**
     * Holds one fix; only the point is kept.
     */
    class MapSourceHolder implements MapListener {
        /**
         * Final, so a holder always answers with the point it was built with.
         */
        private final GeoPoint location;

        public MapSourceHolder(GeoPoint location, int locationType, String desc) {
            this.location = location;
        }

        @Override
        public GeoPoint getLocation() {
            return location;
        }
    }
}
