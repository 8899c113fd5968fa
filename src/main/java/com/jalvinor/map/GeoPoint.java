package com.jalvinor.map;

/**
 * A point on the map with the place data a location fix or a lookup gives it. Latitude and
 * longitude are AMap (GCJ-02) coordinates once a provider has converted them; the Baidu getters
 * give the same point in Baidu (BD-09) coordinates.
 */
public class GeoPoint {
    /**
     * Pi scaled by 3000/180; the GCJ-02 to BD-09 correction terms multiply coordinates by it
     * before taking sine and cosine.
     */
    private static final double X_PI = Math.PI * 3000.0 / 180.0;
    private double latitude;
    private double longitude;
    private String city;
    private float bearing;
    private long time;
    private String address;
    private String district;
    private String cityCode;
    private String adCode;
    private String province;
    private String country;
    private float speed;

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public GeoPoint(double latitude, double longitude, String city, float bearing, long time) {
        this(latitude, longitude);
        this.city = city;
        this.bearing = bearing;
        this.time = time;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * The coordinates as the point holds them, before a provider converts them in place.
     */
    public double getOriginalLatitude() {
        return latitude;
    }

    public double getOriginalLongitude() {
        return longitude;
    }

    /**
     * Each Baidu getter runs the whole conversion again, so reading both converts twice.
     */
    public double getBaiduLatitude() {
        return toBaidu()[0];
    }

    public double getBaiduLongitude() {
        return toBaidu()[1];
    }

    // GCJ-02 to BD-09: {latitude, longitude}.
    private double[] toBaidu() {
        // Treats (longitude, latitude) as a vector: its length z and angle theta get small sine
        // and cosine nudges, then a fixed shift is added. At 0,0 the result is {0.006, 0.0065}.
        double z = Math.sqrt(longitude * longitude + latitude * latitude) + 0.00002 * Math.sin(latitude * X_PI);
        double theta = Math.atan2(latitude, longitude) + 0.000003 * Math.cos(longitude * X_PI);
        return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }

    /**
     * "longitude,latitude", the form the app sends coordinates in.
     */
    public String getCoordinates() {
        // Longitude first: latitude 39.9, longitude 116.4 gives "116.4,39.9".
        return longitude + "," + latitude;
    }

    public float getBearing() {
        return bearing;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    /**
     * Setters move the point in place; the Baidu getters follow because they convert on each call.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }
}
