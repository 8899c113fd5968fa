/*
 * Forwards one camera preview frame at a time to the Handler registered by requestPreviewFrame.
 * The message carries the camera resolution as arg1 and arg2 and the raw frame bytes as obj. Once
 * a frame is sent, the handler is cleared, so each request yields at most one frame.
 */
package com.king.zxing.camera;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class CameraPreviewCallback implements Camera.PreviewCallback {

    private static final String TAG = CameraPreviewCallback.class.getSimpleName();

    private final CameraConfigManager configManager;
    private Handler previewHandler;
    private int previewMessage;

    CameraPreviewCallback(CameraConfigManager configManager) {
        this.configManager = configManager;
    }

    void requestPreviewFrame(Handler handler, int message) {
        previewHandler = handler;
        previewMessage = message;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Point cameraResolution = configManager.getCameraResolution();
        // The field is read once into a local so that the null check and the send use the same
        // handler, even if requestPreviewFrame swaps it meanwhile.
        Handler thePreviewHandler = previewHandler;
        if (cameraResolution != null && thePreviewHandler != null) {
            Message message = thePreviewHandler.obtainMessage(previewMessage,
                    cameraResolution.x,
                    cameraResolution.y,
                    data);
            message.sendToTarget();
            previewHandler = null;
        } else {
            Log.d(TAG, "Got preview callback, but no handler or resolution available");
        }
    }

}
