package com.king.zxing.camera.open;

import android.hardware.Camera;

/**
 * Encapsulates the result of opening a camera with OpenCameraInterface class.
 */
public final class OpenCamera {
    private final int cameraId;
    private final Camera camera;
    private final CameraFacing facing;
    private final int orientation;

    /**
     * facing and orientation come from Camera.CameraInfo for cameraId, and camera is already open.
     */
    public OpenCamera(int cameraId, Camera camera, CameraFacing facing, int orientation) {
        this.cameraId = cameraId;
        this.camera = camera;
        this.facing = facing;
        this.orientation = orientation;
    }

    public Camera getCamera() {
        return camera;
    }

    /**
     * @return facing of this camera
     */
    public CameraFacing getFacing() {
        return facing;
    }

    /**
     * @return orientation of camera, as clock-wise angle from screen's natural orientation
     * in its primary orientation.
     */
    public int getOrientation() {
        return orientation;
    }

    @Override
    public String toString() {
        // For example, "Camera #0 : BACK,90".
        return "Camera #" + cameraId + " : " + facing + ',' + orientation;
    }
}
