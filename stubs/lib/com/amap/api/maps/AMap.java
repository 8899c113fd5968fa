// Stand-in for AMap's AMap: the state of one map (camera, markers, my-location dot, listeners).
// Its TextureMapView shows it as plain shapes: a background, the tile grid, the markers and the
// device's location from Android's LocationManager.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the camera, markers and listeners for a TextureMapView and draws them itself; unlike
 * AMap's map it has no tiles, bearing, tilt or pinch zoom, the camera moves only by drags and
 * zoomTo updates, and a custom style is stored but never drawn.
 */
public class AMap {
    private static final float MIN_ZOOM = 3;
    private final TextureMapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CameraPosition camera;
    private float maxZoom = 20;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private CustomMapStyleOptions customMapStyle;
    private OnCameraChangeListener cameraChangeListener;
    private OnMapTouchListener mapTouchListener;
    private OnMapLoadedListener mapLoadedListener;

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinish(CameraPosition cameraPosition);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent motionEvent);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    AMap(TextureMapView view, CameraPosition camera) {
        this.view = view;
        this.camera = camera != null ? camera : new CameraPosition.Builder().build();
    }

    public void setMaxZoomLevel(float zoom) {
        maxZoom = zoom;
        camera = clamp(camera);
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
        view.invalidate();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidate();
    }

    public void setCustomMapStyle(CustomMapStyleOptions options) {
        customMapStyle = options;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        mapTouchListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        camera = clamp(update.apply(camera));
        cameraChanged();
        cameraChangeFinished();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(view, options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight());
    }

    private CameraPosition clamp(CameraPosition position) {
        float zoom = Math.max(MIN_ZOOM, Math.min(maxZoom, position.zoom));
        return zoom == position.zoom ? position : new CameraPosition(position.target, zoom);
    }

    private void cameraChanged() {
        view.invalidate();
        if (cameraChangeListener != null)
            cameraChangeListener.onCameraChange(camera);
    }

    private void cameraChangeFinished() {
        if (cameraChangeListener != null)
            cameraChangeListener.onCameraChangeFinish(camera);
    }

    void mapLoaded() {
        if (mapLoadedListener != null)
            mapLoadedListener.onMapLoaded();
    }

    /**
     * A drag pans the map; lifting the finger ends the camera move.
     */
    void touch(MotionEvent event, float dx, float dy) {
        if (mapTouchListener != null)
            mapTouchListener.onTouch(event);
        if (event.getAction() == MotionEvent.ACTION_MOVE && (dx != 0 || dy != 0)) {
            Point centre = new Point(Math.round(view.getWidth() / 2f - dx), Math.round(view.getHeight() / 2f - dy));
            camera = new CameraPosition(getProjection().fromScreenLocation(centre), camera.zoom);
            cameraChanged();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            cameraChangeFinished();
        }
    }

    void draw(Canvas canvas) {
        int width = view.getWidth();
        int height = view.getHeight();
        Projection projection = getProjection();
        canvas.drawColor(0xFFF2EFE9);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(0xFFD9D4CC);
        // Tile edges every 256 pixels, moving with the map.
        float left = (float) -((projection.worldX(camera.target.longitude) - width / 2.0) % 256);
        float top = (float) -((projection.worldY(camera.target.latitude) - height / 2.0) % 256);
        for (float x = left; x < width; x += 256)
            canvas.drawLine(x, 0, x, height, paint);
        for (float y = top; y < height; y += 256)
            canvas.drawLine(0, y, width, y, paint);

        if (myLocationEnabled) {
            drawMyLocation(canvas, projection);
            view.postInvalidateDelayed(myLocationStyle.getInterval());
        }
        for (Marker marker : markers) {
            Point p = projection.toScreenLocation(marker.getPosition());
            Bitmap icon = marker.getIcon() != null ? marker.getIcon().getBitmap() : null;
            if (icon == null) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(0xFFE53935);
                canvas.drawCircle(p.x, p.y, 12, paint);
                continue;
            }
            // Anchored at the bottom centre of the image.
            canvas.save();
            canvas.rotate(-marker.getRotateAngle(), p.x, p.y);
            canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight(), null);
            canvas.restore();
        }
    }

    private void drawMyLocation(Canvas canvas, Projection projection) {
        // The dot is the newest last-known fix of Android's providers, read again on each redraw,
        // not a fix the map requests itself as AMap's does; without the permission or any fix,
        // nothing is drawn.
        Location location = lastKnownLocation(view.getContext());
        if (location == null)
            return;
        Point p = projection.toScreenLocation(new LatLng(location.getLatitude(), location.getLongitude()));
        float radius = (float) (location.getAccuracy() / projection.metersPerPixel());
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(myLocationStyle.getRadiusFillColor());
        canvas.drawCircle(p.x, p.y, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(myLocationStyle.getStrokeColor());
        canvas.drawCircle(p.x, p.y, radius, paint);
        Bitmap icon = myLocationStyle.getMyLocationIcon() != null ? myLocationStyle.getMyLocationIcon().getBitmap() : null;
        if (icon != null) {
            canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight() / 2f, null);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFF3D80FF);
            canvas.drawCircle(p.x, p.y, 10, paint);
        }
    }

    private static Location lastKnownLocation(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime()))
                    best = location;
            }
        } catch (SecurityException e) {
            return null;
        }
        return best;
    }
}
