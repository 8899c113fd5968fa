package com.king.zxing.camera.open;

import android.hardware.Camera;
import android.util.Log;

/**
 * Opens a {@link android.hardware.Camera}.
 */
public final class OpenCameraInterface {

    private static final String TAG = OpenCameraInterface.class.getSimpleName();

    /**
     * Opens the requested camera with {@link Camera#open(int)}, if one exists.
     *
     * @param cameraId camera ID of the camera to use. A negative value means
     *                 "no preference"
     * @return handle to {@link OpenCamera} that was opened, or null
     */
    public static OpenCamera open(int cameraId) {

        int numCameras = Camera.getNumberOfCameras();
        if (numCameras == 0) {
            Log.w(TAG, "No cameras!");
            return null;
        }

        // Only an explicit id can be out of range. Any negative id falls through to automatic
        // selection.
        if (cameraId >= numCameras) {
            Log.w(TAG, "Requested camera does not exist: " + cameraId);
            return null;
        }

        boolean explicitRequest = cameraId > -1;

        if (!explicitRequest) {
            // Select a camera if no explicit camera requested
            int index = 0;
            while (index < numCameras) {
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(index, cameraInfo);
                // Indexing by CameraInfo.facing relies on BACK and FRONT matching
                // CAMERA_FACING_BACK (0) and CAMERA_FACING_FRONT (1). Do not reorder the enum.
                CameraFacing reportedFacing = CameraFacing.values()[cameraInfo.facing];
                if (reportedFacing == CameraFacing.BACK) {
                    break;
                }
                index++;
            }

            // index equals numCameras only when the loop found no back-facing camera.
            if (index < numCameras) {
                cameraId = index;
            } else {
                Log.i(TAG, "No camera facing " + CameraFacing.BACK + "; returning camera #0");
                cameraId = 0;
            }
        }

        Log.i(TAG, "Opening camera #" + cameraId);
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        // The info is read again here because an explicit id skips the loop above.
        Camera.getCameraInfo(cameraId, cameraInfo);
        Camera camera = Camera.open(cameraId);
        if (camera == null) {
            return null;
        }
        return new OpenCamera(cameraId, camera, CameraFacing.values()[cameraInfo.facing], cameraInfo.orientation);
    }
}
