/*
 * Runs a QR scan screen. onCreate sets up the toolbar, the decode hints and the SurfaceView
 * callback. onResume asks for camera permission and opens the camera, and onPause releases it. The
 * camera and the preview surface can become ready in either order, so hasSurface and the camera
 * field together decide when the preview display is attached. Frames arrive one at a time through
 * a one-shot callback, which onPreviewFrame re-arms until a decode succeeds; the activity then
 * finishes with the result.
 */
package com.zennolor.commons.activity;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.king.zxing.LogConfig;
import com.king.zxing.camera.open.OpenCamera;
import com.king.zxing.camera.open.OpenCameraInterface;
import com.zennolor.commons.R;
import com.zennolor.commons.utils.ToolbarUtils;
import com.zennolor.panasonicworkorder.view.LifecycleActivity;
import com.zennolor.panasonicworkorder.view.RequestPermissionListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * QR scanner: shows the back camera's preview, decodes preview frames one at a time and, on the
 * first code read, returns its text as the SCAN_RESULT extra with RESULT_OK.
 */
public class CaptureActivity extends LifecycleActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Intent extra key under which the decoded text goes back to the caller.
     */
    public static final String SCAN_RESULT = "SCAN_RESULT";

    private SurfaceHolder surfaceHolder;
    /**
     * Tracks whether the surface exists, so startCamera attaches the preview only when it can;
     * otherwise surfaceCreated attaches it later.
     */
    private boolean hasSurface;
    private Camera camera;
    /**
     * One reader is reused for every frame, and decode resets it after each attempt.
     */
    private final QRCodeReader reader = new QRCodeReader();
    private final Map<DecodeHintType, Object> hints = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        Toolbar toolbar = ToolbarUtils.getCenterToolbar(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        TextView title = ToolbarUtils.getCenterToolbarTitle(this);
        title.setText("扫一扫");

        // Byte-mode QR data is read as UTF-8, and TRY_HARDER spends more decode time on each frame
        // in exchange for more reliable detection.
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);

        SurfaceView preview = findViewById(R.id.capture_preview);
        surfaceHolder = preview.getHolder();
        // Registering the callback lets surfaceCreated and surfaceDestroyed keep hasSurface in
        // step with the view.
        surfaceHolder.addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // startCamera runs from the permission callback rather than directly here. Because onPause
        // releases the camera, each resume has to open it again.
        requestPermissionAndInvokeAction("PanaPro需要请求相机权限", new String[]{Manifest.permission.CAMERA},
                new RequestPermissionListener() {
                    @Override
                    public void onCallBack() {
                        startCamera();
                    }
                });
    }

    @Override
    protected void onPause() {
        // The camera is freed whenever the screen pauses, and onResume opens it again.
        stopCamera();
        super.onPause();
    }

    /**
     * Opens the back camera and starts the preview. The permission grant and onResume can both
     * call this, so an already open camera is kept.
     */
    private void startCamera() {
        if (camera != null) {
            return;
        }
        OpenCamera openCamera = OpenCameraInterface.open(-1);
        if (openCamera == null) {
            return;
        }
        camera = openCamera.getCamera();
        // This rotates only the on-screen preview; the bytes passed to onPreviewFrame keep the
        // sensor's orientation.
        camera.setDisplayOrientation(openCamera.getOrientation());
        if (hasSurface) {
            setPreviewDisplay();
        }
        camera.startPreview();
        // A one-shot callback delivers a single frame and then clears itself, so no more than one
        // frame is decoded at a time; onPreviewFrame re-arms it.
        camera.setOneShotPreviewCallback(this);
    }

    private void stopCamera() {
        if (camera != null) {
            // The callback is cleared before stopping and releasing, and camera is set to null so
            // that startCamera opens a fresh one.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void setPreviewDisplay() {
        try {
            camera.setPreviewDisplay(surfaceHolder);
        } catch (IOException e) {
            // A failed attach is only logged.
            Log.w(LogConfig.TAG, e.getMessage());
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        // Covers the case where the camera opened before the surface existed.
        if (camera != null) {
            setPreviewDisplay();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is not touched here; onPause releases it.
        hasSurface = false;
    }

    /**
     * Frames come in the camera's default NV21 format, whose first width*height bytes are the
     * luminance plane that the reader needs. A frame without a code asks for the next one.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The size is read from the current parameters on every frame. For example, at 640x480 the
        // NV21 buffer holds 460800 bytes, and the first 307200 of them are luminance.
        Camera.Size size = camera.getParameters().getPreviewSize();
        String text = decode(data, size.width, size.height);
        if (text == null) {
            // No code in this frame, so ask for exactly one more.
            camera.setOneShotPreviewCallback(this);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(SCAN_RESULT, text);
        setResult(RESULT_OK, intent);
        finish();
    }

    private String decode(byte[] data, int width, int height) {
        // The crop covers the whole frame (left 0, top 0, full width and height), and the image is
        // not mirrored.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
            return result.getText();
        } catch (Exception e) {
            return null;
        } finally {
            // Resetting in finally clears the reader's state whether or not the decode succeeded.
            reader.reset();
        }
    }
}
