/*
 * Describes one image slot in a list: the file path, an optional in-memory Bitmap, its position,
 * whether the image is required, and a display name. The class is Serializable, but the bitmap is
 * transient. After a round trip through serialization, path, position, isMust and imageName
 * survive, the bitmap comes back null, and it has to be loaded again from path.
 */
package com.zennolor.panasonicworkorder.order.model;

import android.graphics.Bitmap;

import com.zennolor.panasonicworkorder.model.RecycleItemModel;

import java.io.Serializable;

public class ImageModel implements RecycleItemModel,Serializable {
    public String path;
    /**
     * Android Bitmap is not Serializable, so it is kept out of the serialized form.
     */
    public transient Bitmap bitmap;
    public int position;
    public boolean isMust;
    public String imageName;
    /**
     * Only path and position are set, so bitmap and imageName stay null and isMust stays false
     * until their setters run.
     */
    public ImageModel(String path, int position) {
        this.path = path;
        this.position = position;
    }

    public ImageModel(String path, Bitmap bitmap, int position) {
        this.path = path;
        this.bitmap = bitmap;
        this.position = position;
    }

    /**
     * Used when the required flag and display name are known at creation.
     */
    public ImageModel(String path, Bitmap bitmap, int position, boolean isMust, String imageName) {
        this.path = path;
        this.bitmap = bitmap;
        this.position = position;
        this.isMust = isMust;
        this.imageName = imageName;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getImageName() {
        return imageName;
    }

    public String getPath() {
        return path;
    }

    public int getPosition() {
        return position;
    }

    public boolean isMust() {
        return isMust;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setMust(boolean must) {
        isMust = must;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPosition(int position) {
        this.position = position;
    }

}
