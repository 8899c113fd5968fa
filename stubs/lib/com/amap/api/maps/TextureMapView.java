// Stand-in for AMap's TextureMapView: a View that draws its AMap as plain shapes (see AMap) and
// pans it by dragging.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

public class TextureMapView extends View {
    private final AMap map;
    private boolean loaded;
    private float lastX;
    private float lastY;

    public TextureMapView(Context context, AMapOptions options) {
        super(context);
        map = new AMap(this, options.getCamera());
    }

    public AMap getMap() {
        return map;
    }

    /**
     * The stand-in keeps no state between instances, so there is nothing to restore.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The map counts as loaded once it has a size to be drawn at.
        if (!loaded && w > 0 && h > 0) {
            loaded = true;
            post(map::mapLoaded);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        map.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - lastX;
        float dy = event.getY() - lastY;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dx = 0;
            dy = 0;
        }
        lastX = event.getX();
        lastY = event.getY();
        map.touch(event, dx, dy);
        return true;
    }
}
