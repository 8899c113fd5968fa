/*
 * Image helpers for files on disk: a header-only check that a path decodes as an image, and a
 * downscale that writes a JPEG copy. Both read only the bounds first, so full pixel data is
 * decoded at most once.
 */
package com.zennolor.panasonicworkorder.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

    private static final int MAX_SIZE = 1280;

    public static boolean isImageFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // A file the decoder can't read leaves the bounds non-positive, so the check returns
        // false.
        return options.outWidth > 0 && options.outHeight > 0;
    }

    /**
     * 长边缩到 1280 以内并以 JPEG 80 写入同目录的新文件；失败时返回原路径
     */
    public static String compressImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Doubles the sample size until the long side fits: 4000x3000 goes 1, 2, 4 and decodes to
        // about 1000x750. An unreadable file has negative bounds and skips the loop.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIZE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        // The copy goes beside the source with a "compress_" prefix and replaces any earlier file
        // of that name; its content is JPEG whatever the extension.
        File out = new File(new File(path).getParentFile(), "compress_" + new File(path).getName());
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            return out.getPath();
        } catch (IOException e) {
            return path;
        }
    }
}
