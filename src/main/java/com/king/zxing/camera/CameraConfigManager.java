package com.king.zxing.camera;

import android.graphics.Point;
import android.hardware.Camera;

/**
 * Keeps the preview resolution the camera is set to; null until read from an opened camera.
 */
final class CameraConfigManager {
    private Point cameraResolution;

    /**
     * Captures the current preview size; call again after changing it.
     */
    void initFromCameraParameters(Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        cameraResolution = new Point(size.width, size.height);
    }

    Point getCameraResolution() {
        return cameraResolution;
    }
}
