/*
 * Reads a QR code from an image file path. decodeFile adds UTF-8 and try-harder hints and calls
 * decodeText, which returns the text of the Result that decodeResult produces. decodeResult loads
 * a downscaled bitmap, turns its pixels into an RGB luminance source and runs a QRCodeReader over
 * it. A null result means that no code was found or that the file could not be read.
 */
package com.king.zxing.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.king.zxing.LogConfig;

import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.HashMap;
import java.util.Map;

/**
 * 从图片文件中解析二维码的工具
 */
public final class QrImageDecoder {


    /**
     * Reads only the image size first, so no pixels are allocated, then decodes with an integer
     * sample size that brings landscape images near 800 wide and portrait ones near 480 high. For
     * example, 3000x2000 gives 3000/800 = 3.75, truncated to 3, which BitmapFactory rounds down to
     * the power of two 2. Square images match neither branch and load at full size.
     */
    private static Bitmap loadScaledBitmap(String path) {
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inJustDecodeBounds = true;
        Bitmap bmp = BitmapFactory.decodeFile(path, bmOptions);

        int width = bmOptions.outWidth;
        int height = bmOptions.outHeight;
        int inSampleSize = 1;

        if (width > height && width > 800) {
            inSampleSize = (int) (width / 800f);
        } else if (width < height && height > 480) {
            inSampleSize = (int) (bmOptions.outHeight / 480f);
        }
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        bmOptions.inSampleSize = inSampleSize;

        bmOptions.inJustDecodeBounds = false;
        bmp = BitmapFactory.decodeFile(path, bmOptions);

       return bmp;
    }

    /**
     * Copies every ARGB pixel into one array, row by row with a stride equal to the width, and
     * RGBLuminanceSource turns these into grey levels. A w x h bitmap needs w*h ints, so 800x600
     * takes 480,000.
     */
    private static RGBLuminanceSource toPixelSource(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] data = new int[w * h];

        bitmap.getPixels(data, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new RGBLuminanceSource(w, h, data);
    }

    public static String decodeFile(String src) {
        Map<DecodeHintType, Object> hints = new HashMap<>();
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        // TRY_HARDER makes ZXing trade speed for a more thorough search of the image.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        return decodeText(src, hints);
    }

    public static String decodeText(String src, Map<DecodeHintType, ?> hints) {
        Result result = decodeResult(src, hints);
        return result != null ? result.getText() : null;
    }

    /**
     * Makes up to three attempts in order, each only if the previous one threw: the source as is,
     * then iSource.invert(), then GlobalHistogramBinarizer over the same source. Any exception
     * before an attempt succeeds is logged and null is returned, including the one an unreadable
     * path causes through a null bitmap.
     */
    public static Result decodeResult(String src, Map<DecodeHintType, ?> hints) {
        Result result = null;
        QRCodeReader multiFormatReader = new QRCodeReader();
        try {
            Bitmap bitmap = loadScaledBitmap(src);
            LuminanceSource iSource = toPixelSource(bitmap);
            if (iSource == null) {
                return result;
            }
            boolean retry = false;
            // error starts true and is cleared only after decode returns, so the inverted attempt
            // runs exactly when the first decode threw.
            boolean error = true;
            try {
                HybridBinarizer binaryBitmap = new HybridBinarizer(iSource);
                result = multiFormatReader.decode(new BinaryBitmap(binaryBitmap), hints);
                error = false;
            } catch (Exception e) {
            }

            // 去反色
            if (error) {
                error = true;
                try {
                    LuminanceSource iSourceInvert = iSource.invert();
                    HybridBinarizer binaryBitmapInvert = new HybridBinarizer(iSourceInvert);
                    result = multiFormatReader.decode(new BinaryBitmap(binaryBitmapInvert), hints);
                    error = false;
                } catch (Exception ignored) {
                    // 继续下面的解析
                }
            }

            // 继续重试
            if (error) {
                try {
                    GlobalHistogramBinarizer detector = new GlobalHistogramBinarizer(iSource);
                    result = multiFormatReader.decode(new BinaryBitmap(detector), hints);
                } catch (Exception ignored) {
                    retry = true;
                }
            }

            if (retry && iSource.isRotateSupported()) {
                try {
                    iSource.rotateCounterClockwise();
                } catch (Exception ignored) {

                }
            }
            multiFormatReader.reset();
        } catch (Exception e) {
            Log.w(LogConfig.TAG, e.getMessage());
        }
        return result;
    }
}
