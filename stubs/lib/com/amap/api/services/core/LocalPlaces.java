// Part of the AMap stand-in (not an AMap class): the local table of places (a few landmarks and
// every address and shop of the server stand-in's data) that answers reverse geocoding, POI search
// and the addresses of location fixes instead of AMap's servers.
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class LocalPlaces {
    /**
     * Metres within which a point takes the address of its nearest place.
     */
    public static final double ADDRESS_RANGE = 1000;

    public static final List<Place> PLACES = Arrays.asList(
            new Place("广州塔", 23.106414, 113.324520, "广东省", "广州市", "海珠区", "赤岗街道", "阅江西路222号", "020", "440105"),
            new Place("深圳市民中心", 22.543099, 114.057868, "广东省", "深圳市", "福田区", "莲花街道", "福中三路", "0755", "440304"),
            new Place("杭州东站", 30.290851, 120.212607, "浙江省", "杭州市", "上城区", "彭埠街道", "天城路1号", "0571", "330102"),
            new Place("黄鹤楼", 30.544400, 114.302300, "湖北省", "武汉市", "武昌区", "黄鹤楼街道", "蛇山西山坡特1号", "027", "420106"),
            new Place("亮马桥", 39.949310, 116.460860, "北京市", "北京市", "朝阳区", "", "亮马桥路6号", "010", "110105"),
            new Place("拙政园", 31.324680, 120.628660, "江苏省", "苏州市", "姑苏区", "平江街道", "东北街178号", "0512", "320508"),
            // the addresses of the server stand-in's orders and shops
            new Place("望京西路1号", 39.992500, 116.464000, "北京市", "北京市", "朝阳区", "", "望京西路1号", "010", "110105"),
            new Place("酒仙桥路10号", 39.970000, 116.490000, "北京市", "北京市", "朝阳区", "", "酒仙桥路10号", "010", "110105"),
            new Place("学院路5号", 39.990000, 116.353000, "北京市", "北京市", "海淀区", "", "学院路5号", "010", "110108"),
            new Place("东三环中路7号", 39.915000, 116.461000, "北京市", "北京市", "朝阳区", "", "东三环中路7号", "010", "110105"),
            new Place("知春路3号", 39.976000, 116.342000, "北京市", "北京市", "海淀区", "", "知春路3号", "010", "110108"),
            new Place("朝外大街2号", 39.923000, 116.435000, "北京市", "北京市", "朝阳区", "", "朝外大街2号", "010", "110105"),
            new Place("安定路9号", 39.976000, 116.404000, "北京市", "北京市", "朝阳区", "", "安定路9号", "010", "110105"),
            new Place("北苑路20号", 40.010000, 116.416000, "北京市", "北京市", "朝阳区", "", "北苑路20号", "010", "110105"),
            new Place("苏州街8号", 39.975000, 116.306000, "北京市", "北京市", "海淀区", "", "苏州街8号", "010", "110108"),
            new Place("团结湖路4号", 39.933000, 116.469000, "北京市", "北京市", "朝阳区", "", "团结湖路4号", "010", "110105"),
            new Place("工体北路12号", 39.934000, 116.448000, "北京市", "北京市", "朝阳区", "", "工体北路12号", "010", "110105"),
            new Place("松下北京朝阳服务店", 39.908000, 116.472000, "北京市", "北京市", "朝阳区", "", "建国路88号", "010", "110105"),
            new Place("松下北京海淀服务店", 39.983000, 116.316000, "北京市", "北京市", "海淀区", "", "中关村大街1号", "010", "110108"),
            new Place("松下上海浦东服务店", 31.235000, 121.507000, "上海市", "上海市", "浦东新区", "", "世纪大道100号", "021", "310115"));

    public static final class Place {
        public final String name;
        public final double latitude;
        public final double longitude;
        public final String province;
        public final String city;
        public final String district;
        public final String township;
        public final String street;
        public final String cityCode;
        public final String adCode;

        Place(String name, double latitude, double longitude, String province, String city, String district,
              String township, String street, String cityCode, String adCode) {
            this.name = name;
            this.latitude = latitude;
            this.longitude = longitude;
            this.province = province;
            this.city = city;
            this.district = district;
            this.township = township;
            this.street = street;
            this.cityCode = cityCode;
            this.adCode = adCode;
        }

        /**
         * A city that is also its province (北京市) is named once.
         */
        public String formatAddress() {
            return province + (city.equals(province) ? "" : city) + district + township + street;
        }

        /**
         * This place as a POI, with its compass direction as seen from the given point.
         */
        public PoiItem toPoiItem(double fromLatitude, double fromLongitude) {
            return new PoiItem(this, direction(fromLatitude, fromLongitude, latitude, longitude));
        }
    }

    /**
     * The nearest place within range metres, or null.
     */
    public static Place nearest(double latitude, double longitude, double range) {
        Place nearest = null;
        for (Place place : PLACES) {
            if (distance(latitude, longitude, place) <= range
                    && (nearest == null || distance(latitude, longitude, place) < distance(latitude, longitude, nearest)))
                nearest = place;
        }
        return nearest;
    }

    /**
     * The places within range metres, nearest first.
     */
    public static List<Place> within(double latitude, double longitude, double range) {
        List<Place> places = new ArrayList<>();
        for (Place place : PLACES) {
            if (distance(latitude, longitude, place) <= range)
                places.add(place);
        }
        places.sort((a, b) -> Double.compare(distance(latitude, longitude, a), distance(latitude, longitude, b)));
        return places;
    }

    /**
     * Great-circle distance in metres.
     */
    static double distance(double latitude, double longitude, Place place) {
        double dLat = Math.toRadians(place.latitude - latitude);
        double dLng = Math.toRadians(place.longitude - longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(latitude))
                * Math.cos(Math.toRadians(place.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String direction(double fromLatitude, double fromLongitude, double toLatitude, double toLongitude) {
        if (fromLatitude == toLatitude && fromLongitude == toLongitude)
            return "";
        double angle = Math.toDegrees(Math.atan2((toLongitude - fromLongitude) * Math.cos(Math.toRadians(fromLatitude)),
                toLatitude - fromLatitude));
        String[] names = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};
        return names[(int) Math.round((angle + 360) % 360 / 45) % 8];
    }
}
