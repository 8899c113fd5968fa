/*
 * Adapts the AMap SDK to MapProvider. createMapView converts the Baidu-frame start point, builds a
 * TextureMapView with tilt and rotation off, styles the my-location layer and registers this
 * object as the camera and touch listener. Camera movement then resets tracked markers from the
 * data stored on them and schedules an overlay relayout. A finished move reports the new centre to
 * each MapMoveListener, and a drag reports onMapMove. addMarker, geoToScreen and screenToGeo read
 * the map field, so createMapView must run first; before that they return null.
 */
package com.jalvinor.gaodemap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.jalvinor.map.GeoPoint;
import com.jalvinor.map.LocationProvider;
import com.jalvinor.map.MapLoadedListener;
import com.jalvinor.map.MapMoveListener;
import com.jalvinor.map.MapProvider;
import com.jalvinor.map.MarkerData;
import com.jalvinor.map.MarkerItem;
import com.jalvinor.map.ReverseGeocoder;
import com.jalvinor.map.SuggestionService;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class AmapMapView implements MapProvider, AMap.OnCameraChangeListener, AMap.OnMapTouchListener {
    /**
     * Static, so it is shared by every instance; when non-empty, createMapView loads the asset
     * with this name as the custom map style.
     */
    private static String customStyleFile;
    private AMap map;
    private int iconResId;
    private MapReadyCallback mapReadyListener;
    private List<MapMoveListener> moveListeners;
    /**
     * The zoom given to createMapView, used as both the camera's zoom in the options and the map's
     * maximum zoom level.
     */
    private float maxZoom;
    private Context context;
    private MapLoadedListener mapLoadedCallback;
    private PoiSearchService poiService;
    /**
     * Views placed over the map by layoutOverlays; each view's tag must hold its GeoPoint.
     */
    private List<View> overlayViews = new ArrayList<>();
    /**
     * Markers whose object is a MarkerData; onCameraChange re-places them, applying the data's y
     * offset.
     */
    private List<Marker> markers = new ArrayList<>();
    private CoordinateConverter converter;
    private GeocodeService geocoder;
    private TextureMapView mapView;
    /**
     * Markers made by addMarker, each carrying its GeoPoint as object so camera changes can reset
     * its position; cleared when a new map view is created.
     */
    private List<Marker> pointMarkers = new ArrayList<>();

    /**
     * Only stores the context and the icon; no map exists until createMapView. An iconResId of 0
     * keeps the SDK's default my-location icon.
     */
    public AmapMapView(Context context, int type, int iconResId) {
        this.context = context;
        this.iconResId = iconResId;
    }

    @Override
    public SuggestionService getSuggestionService() {
        // Built on the first call and reused, so every caller shares one PoiSearchService and its
        // listener list.
        if (poiService == null)
            poiService = new PoiSearchService(context);
        return poiService;
    }

    @Override
    public LocationProvider getLocationProvider() {
        // Each call builds a new LocationService with its own location client, so listeners
        // registered on one instance don't hear another.
        return new LocationService(context);
    }

    // Converts the point's Baidu coordinates to AMap coordinates.
    private void convertToAmap(GeoPoint point) {
        if (converter == null)
            converter = new CoordinateConverter(context);
        // Reads the original coordinates rather than the current latitude and longitude, so
        // converting the same point twice gives the same result instead of shifting it again.
        converter.from(CoordinateConverter.CoordType.BAIDU);
        converter.coord(new LatLng(point.getOriginalLatitude(), point.getOriginalLongitude()));
        LatLng convertedPoint = converter.convert();
        point.setLatitude(convertedPoint.latitude);
        point.setLongitude(convertedPoint.longitude);
    }

    @Override
    public View createMapView(Context context, GeoPoint point, int zoom) {
        // The caller's GeoPoint is changed in place and holds AMap coordinates afterwards.
        convertToAmap(point);
        // A new map view replaces any earlier one, so the listeners, overlays and point markers
        // tied to the old map are dropped here.
        if (moveListeners != null) {
            moveListeners.clear();
        }
        overlayViews.clear();
        maxZoom = zoom;
        pointMarkers.clear();
        CameraPosition cameraPosition = new CameraPosition.Builder().
                zoom(maxZoom).target(new LatLng(point.getLatitude(), point.getLongitude())).build();

        AMapOptions options = new AMapOptions();
        options.tiltGesturesEnabled(false);
        options.rotateGesturesEnabled(false);
        options.camera(cameraPosition);
        mapView = new TextureMapView(context, options);
        this.map = mapView.getMap();
        map.setMaxZoomLevel(maxZoom);

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // The location layer refreshes every 2000 ms.
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationType(6);
        // A fully transparent stroke, and the fill set below, hide the accuracy circle around the
        // location icon.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        if (iconResId != 0) {
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(),
                    iconResId)));
        }
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));

        map.setMyLocationStyle(myLocationStyle);
        map.setMyLocationEnabled(true);
        // The loaded callback is attached only if it was set before this call; setting it later
        // does not reach this map.
        if (mapLoadedCallback != null)
            map.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
                @Override
                public void onMapLoaded() {
                    mapLoadedCallback.onMapLoaded();
                }
            });

        map.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {

            }
        });
        if (!TextUtils.isEmpty(customStyleFile)) {
            map.setCustomMapStyle(loadStyleOptions());
        }
        // The ready callback runs before this object becomes the camera and touch listener and
        // before mapView.onCreate.
        if (mapReadyListener != null) {
            mapReadyListener.onMapReady(map);
        }
        map.setOnCameraChangeListener(this);
        map.setOnMapTouchListener(this);
        // An empty Bundle is passed, so no saved map state is restored.
        mapView.onCreate(new Bundle());

        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setLogoBottomMargin(-150);
        // The visible zoom starts 2.5 levels below the maximum: zoom 18 gives a maximum of 18 and
        // a starting view at 15.5, replacing the zoom set in the options.
        map.moveCamera(CameraUpdateFactory.zoomTo(zoom - 2.5f));
        return mapView;
    }

    /**
     * Sizes a byte array by available() and fills it with a single read before handing it to the
     * style options. On an IOException the stack trace is printed and options without style data
     * are returned.
     */
    private CustomMapStyleOptions loadStyleOptions() {
        CustomMapStyleOptions styleOptions = new CustomMapStyleOptions();
        InputStream styleStream = null;
        try {
            styleStream = context.getAssets().open(customStyleFile);
            byte[] b = new byte[styleStream.available()];
            styleStream.read(b);

            styleOptions.setStyleData(b);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The close happens in finally, so it also runs when the read fails; a failed open
            // leaves the stream null.
            if (styleStream != null) {
                try {
                    styleStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return styleOptions;
    }

    @Override
    public MarkerItem addMarker(GeoPoint point, int resId) {
        // Returns null until createMapView has run. The icon is decoded from resId on every call,
        // and the marker is rotated by the point's bearing.
        if (map != null) {
            MarkerOptions markerOptions = new MarkerOptions();
            Bitmap imageicon = BitmapFactory.decodeResource(context.getResources(), resId);
            markerOptions.position(new LatLng(point.getLatitude(), point.getLongitude()));
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(imageicon));
            Marker marker = map.addMarker(markerOptions);
            marker.setObject(point);
            marker.setRotateAngle(point.getBearing());
            pointMarkers.add(marker);
            return new MarkerWrapper(marker);
        }
        return null;
    }

    @Override
    public ReverseGeocoder getReverseGeocoder() {
        // Built on first use and reused, so every caller shares one listener slot.
        if (geocoder == null)
            geocoder = new GeocodeService(context);
        return geocoder;
    }

    /**
     * Posts a pass that runs 300 ms later, so each camera change schedules its own pass. For a
     * 1080x1920 map, a 100x50 view whose point projects to (300, 400) gets left 1080 - 50 - 300 =
     * 730 and top 1920 - 25 - 400 = 1495.
     */
    private void layoutOverlays() {

        if (mapView != null) {
            mapView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // mapView is read again when the task runs, not when it was posted.
                    if (mapView != null) {
                        for (View view : overlayViews) {
                            GeoPoint geoPoint = (GeoPoint) view.getTag();
                            Point point = geoToScreen(geoPoint);
                            point.x = mapView.getWidth() - view.getWidth() / 2 - point.x;
                            point.y = mapView.getHeight() - view.getHeight() / 2 - point.y;

                            FrameLayout.LayoutParams lps = new FrameLayout.LayoutParams(view.getWidth(), view.getHeight());
                            lps.setMargins(point.x, point.y, 0, 0);
                            view.layout(point.x, point.y, point.x + view.getWidth(), point.y + view.getHeight());
                            view.setTag(geoPoint);
                            mapView.postInvalidate();
                        }
                    }
                }
            }, 300);
        }
    }

    /**
     * Returns null until the map and its projection exist. Only latitude and longitude are set on
     * the new point; its other fields keep the values from the (0, 0) constructor.
     */
    public GeoPoint screenToGeo(Point point) {
        if (map != null && map.getProjection() != null) {
            LatLng latLng = map.getProjection().fromScreenLocation(point);
            GeoPoint gpoint = new GeoPoint(0, 0);
            gpoint.setLongitude(latLng.longitude);
            gpoint.setLatitude(latLng.latitude);
            return gpoint;
        }
        return null;
    }

    /**
     * Projects the point's current latitude and longitude, so the point must already be in AMap
     * coordinates (see convertToAmap). Returns null until the map and its projection exist.
     */
    public Point geoToScreen(GeoPoint gpoint) {
        if (map != null && map.getProjection() != null) {
            return map.getProjection().toScreenLocation(new LatLng(gpoint.getLatitude(), gpoint.getLongitude()));
        }
        return null;
    }

    /**
     * For MarkerData markers with a non-zero y offset, the point is projected to the screen, moved
     * by the offset in pixels and projected back, so the marker keeps a fixed screen distance from
     * its point at any zoom; an offset of -40 puts it 40 px above. Point markers are reset to
     * their stored GeoPoint.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        for (Marker marker : markers) {
            MarkerData md = (MarkerData) marker.getObject();
            GeoPoint gpont = md.getPoint();
            if (md.getYOffset() != 0) {
                Point point = geoToScreen(gpont);
                point.set(point.x, point.y + md.getYOffset());
                gpont = screenToGeo(point);
            }
            marker.setPosition(new LatLng(gpont.getLatitude(), gpont.getLongitude()));
        }
        for (Marker marker : pointMarkers) {
            GeoPoint gpont = (GeoPoint) marker.getObject();
            marker.setPosition(new LatLng(gpont.getLatitude(), gpont.getLongitude()));

        }
        layoutOverlays();
    }

    /**
     * Each listener gets its own GeoPoint of the final camera target, so a listener that changes
     * it does not affect the next one.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (moveListeners != null) {
            for (MapMoveListener listener : moveListeners) {
                GeoPoint gpoint = new GeoPoint(0, 0);
                gpoint.setLatitude(cameraPosition.target.latitude);
                gpoint.setLongitude(cameraPosition.target.longitude);
                listener.onMapMoveFinished(gpoint);
            }
        }
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {
        // Only ACTION_MOVE events notify listeners, so the touch down and up of a tap don't count
        // as a map move.
        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE)
            if (moveListeners != null) {
                for (MapMoveListener listener : moveListeners) {

                    listener.onMapMove();
                }
            }
    }

}
