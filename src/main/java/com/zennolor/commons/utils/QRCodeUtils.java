package com.zennolor.commons.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws QR codes into bitmaps.
 */
public class QRCodeUtils {

    /**
     * @param content              text to encode
     * @param width                bitmap width in pixels
     * @param height               bitmap height in pixels
     * @param characterSet         e.g. "UTF-8"; empty leaves ZXing's default
     * @param errorCorrectionLevel "L", "M", "Q" or "H"; empty leaves ZXing's default (L)
     * @param margin               quiet zone around the code, in modules
     * @param colorBlack           colour of the dark modules
     * @param colorWhite           colour of the light modules
     * @return the bitmap, or null for empty content, a negative size, or a failed encode
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height, String characterSet,
                                            String errorCorrectionLevel, int margin, int colorBlack, int colorWhite) {
        // QRCodeWriter throws IllegalArgumentException for empty content or a negative size, and
        // only WriterException is caught below. A size of 0 is let through.
        if (TextUtils.isEmpty(content) || width < 0 || height < 0) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            if (!TextUtils.isEmpty(characterSet)) {
                hints.put(EncodeHintType.CHARACTER_SET, characterSet);
            }
            if (!TextUtils.isEmpty(errorCorrectionLevel)) {
                // The level goes in as its letter, and QRCodeWriter parses it by name.
                hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
            }
            hints.put(EncodeHintType.MARGIN, margin);

            // The matrix may be larger than width x height when the code needs more modules than
            // there are pixels. So the bitmap takes the matrix size, not the requested one.
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int matrixWidth = bitMatrix.getWidth();
            int matrixHeight = bitMatrix.getHeight();
            int[] pixels = new int[matrixWidth * matrixHeight];
            for (int y = 0; y < matrixHeight; y++) {
                for (int x = 0; x < matrixWidth; x++) {
                    // Pixels are stored row by row: index = y * rowWidth + x.
                    pixels[y * matrixWidth + x] = bitMatrix.get(x, y) ? colorBlack : colorWhite;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
            // The stride equals the row width, because the pixels have no row padding.
            bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
