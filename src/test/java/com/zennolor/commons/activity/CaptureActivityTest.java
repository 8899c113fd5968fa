/*
 * Checks that CaptureActivity decodes a QR code from one camera preview frame and finishes with
 * its text. A camera is registered and permission granted so setup opens it; the test then builds
 * an NV21 frame of the preview size holding the code and hands it to the preview callback.
 */
package com.zennolor.commons.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    @Test
    public void previewFrameWithQrCodeReturnsItsText() throws Exception {
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();

        // The private camera field is read by reflection; the frame must match its preview size.
        Camera camera = ReflectionHelpers.getField(activity, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        int w = size.width, h = size.height;

        // Draw the code into a bitmap the size of a preview frame.
        BitMatrix matrix = new QRCodeWriter().encode("JQBH-20240001", BarcodeFormat.QR_CODE, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        // NV21: the luminance plane, then interleaved chroma left neutral.
        byte[] nv21 = new byte[w * h * 3 / 2];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // For pure black and white pixels the green channel equals the gray level, which
                // serves as the luminance byte.
                nv21[y * w + x] = (byte) Color.green(bitmap.getPixel(x, y));
            }
        }
        // NV21 holds w*h luma bytes then w*h/2 chroma bytes; a 4x2 frame has 8 plus 4, 12 in all.
        for (int i = w * h; i < nv21.length; i++) {
            nv21[i] = (byte) 128;
        }

        shadowOf(camera).invokePreviewCallback(nv21);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("JQBH-20240001", shadowOf(activity).getResultIntent().getStringExtra("SCAN_RESULT"));
    }
}
