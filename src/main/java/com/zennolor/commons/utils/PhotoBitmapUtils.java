package com.zennolor.commons.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Camera photo handling: EXIF rotation, sampled decoding and saving as JPEG.
 */
public class PhotoBitmapUtils {

    /**
     * Longest side a sampled decode aims for; callers scale to 1000 x 1000 afterwards.
     */
    private static final int COMPRESS_SIZE = 1000;

    /**
     * Rotation recorded in the photo's EXIF data: 0, 90, 180 or 270 degrees.
     */
    public static int readPictureDegree(String path) {
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Flipped and transposed orientations count as 0; only pure rotations are turned.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Turns the photo upright according to its EXIF rotation and saves the result in the cache
     * folder; returns the path of the upright copy (the original path when it needs no turning or
     * cannot be read).
     */
    public static String amendRotatePhoto(String originPath, Context context) {
        int degree = readPictureDegree(originPath);
        Bitmap bitmap = getCompressPhoto(originPath);
        if (degree == 0 || bitmap == null) {
            return originPath;
        }
        Bitmap rotated = rotateBitmap(degree, bitmap);
        // The copy takes the original's name with a rotate_ prefix, so turning the same photo
        // again overwrites the earlier copy.
        String savePath = new File(context.getCacheDir(),
                "rotate_" + new File(originPath).getName()).getAbsolutePath();
        // The copy comes from the sampled decode, so it can be smaller than the original.
        savePhotoToSD(rotated, savePath, context);
        return savePath;
    }

    public static Bitmap getBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Decodes the photo at a reduced sample size (a power of two) so both sides stay at least
     * 1000 pixels where the photo is larger, keeping large camera shots small in memory.
     */
    public static Bitmap getCompressPhoto(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds only: outWidth and outHeight are filled and no pixels are allocated.
        options.inJustDecodeBounds = true;
        // An unreadable file leaves the sizes at -1, so the loop is skipped and the final decode
        // returns null.
        BitmapFactory.decodeFile(path, options);
        int inSampleSize = 1;
        // For example, at 4000x3000, halving once gives 2000x1500 with both sides at least 1000.
        // Halving again gives a height of 750, so inSampleSize stays 2.
        while (options.outWidth / (inSampleSize * 2) >= COMPRESS_SIZE
                && options.outHeight / (inSampleSize * 2) >= COMPRESS_SIZE) {
            inSampleSize *= 2;
        }
        // Must be reset, or the second decode also returns no bitmap.
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Writes the bitmap as a JPEG to the path, creating missing folders; a null bitmap writes
     * nothing.
     */
    public static void savePhotoToSD(Bitmap bitmap, String path, Context context) {
        if (bitmap == null) {
            return;
        }
        File file = new File(path);
        // If the folder can't be made, opening the stream throws and the error is only logged.
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // filter=true smooths the turned pixels; width and height swap for 90 and 270.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
