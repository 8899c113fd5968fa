package com.zennolor.commons.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.zennolor.commons.ApplicationBase;

import java.io.File;
import java.io.IOException;

/**
 * Named picture files (camera shots and crops) kept as "&lt;name&gt;.jpg" in the app's external
 * Pictures folder, plus the camera intent and bitmap scaling around them.
 */
public class PictureFileHelp {

    /**
     * Request code of the camera shot; onActivityResult handles it as 1003.
     */
    public static final int REQUEST_TAKE_PHOTO = 1003;

    /**
     * All named pictures share this folder. getExternalFilesDir returns null when shared storage
     * is unavailable, so files then go under internal storage instead. The mkdirs result is not
     * checked.
     */
    private static File getPictureDir() {
        Context context = ApplicationBase.getInstanceApplication();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Path of the picture file with this name.
     */
    public static String getPhotoUrl(String name) {
        // Example: "avatar" gives ".../Pictures/avatar.jpg". A name always maps to the same file,
        // so a later shot or crop with that name overwrites the earlier one.
        return new File(getPictureDir(), name + ".jpg").getAbsolutePath();
    }

    /**
     * Opens the camera, which writes the shot to the file of this name; the result arrives in the
     * activity's onActivityResult with request code 1003.
     */
    public static void takePhoto(Activity activity, String name) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getUri(activity, name));
        // These flags let the camera app write the file through that Uri and read it.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    /**
     * content:// Uri of the named file, served by the app's FileProvider (authority
     * "&lt;package&gt;.fileprovider"), so other apps such as the camera can write it.
     */
    public static Uri getUri(Context context, String name) {
        File file = new File(getPhotoUrl(name));
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /**
     * Creates the named file afresh (an older one is replaced) and returns its file:// Uri, used as
     * the crop output inside the app.
     */
    public static Uri initFile(Activity activity, String name) {
        File file = new File(getPhotoUrl(name));
        try {
            // createNewFile returns false for an existing file, so the old one is deleted first to
            // leave an empty file. An IOException is only printed, and the Uri is returned anyway.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Uri.fromFile(file);
    }

    /**
     * Decodes the named file; null when it is missing or not an image.
     */
    public static Bitmap getBitmap(String name) {
        return getBitmapByPath(getPhotoUrl(name));
    }

    public static Bitmap getBitmapByPath(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Scales the bitmap down, keeping its aspect ratio, to fit within newWidth x newHeight; a
     * bitmap that already fits is returned as it is, and null stays null.
     */
    public static Bitmap getZoomImage(Bitmap bitmap, double newWidth, double newHeight) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Example: 4000x3000 into 1080x1920 gives min(0.27, 0.64) = 0.27, so the result is
        // 1080x810.
        float scale = (float) Math.min(newWidth / width, newHeight / height);
        // The bitmap is never scaled up.
        if (scale >= 1) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // Filtering smooths the downscale. The source bitmap is left as it is, not recycled.
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }
}
