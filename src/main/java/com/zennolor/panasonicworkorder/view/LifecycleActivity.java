/*
 * Base activity that runs actions only after their runtime permissions are granted, and collects
 * picked or captured images into imageModels. requestPermissionAndInvokeAction stores the
 * permissions, rationale text and listener in fields, then requestPermission either calls the
 * listener at once or asks the system under request code 123. Because requestPermission carries
 * @AfterPermissionGranted(123), EasyPermissions calls it again once everything is granted, and it
 * reads the same stored fields. The location and photo helpers build on this path.
 * onActivityResult turns camera, gallery-plus-crop and Matisse results into ImageModel entries
 * appended to imageModels, each indexed by the list size at insertion.
 */
package com.zennolor.panasonicworkorder.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.zennolor.commons.utils.FileUtils;
import com.zennolor.commons.utils.PhotoBitmapUtils;
import com.zennolor.commons.utils.PictureFileHelp;
import com.zennolor.commons.utils.ToastUtil;
import com.zennolor.commons.view.dialog.TakePhotoDialog;
import com.zennolor.panasonicworkorder.Constant;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.order.model.ImageModel;
import com.zennolor.panasonicworkorder.util.BitmapUtil;
import com.zennolor.panasonicworkorder.util.GaoDeLocationManager;
import com.soundcloud.android.crop.Crop;
import com.jalvinor.map.LocationProvider;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class LifecycleActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {
    /**
     * Action to run once mPermissions are all held; a later request overwrites it, so only one
     * pending action exists at a time.
     */
    private RequestPermissionListener mNexActionListener;
    /**
     * Kept in a field, not passed as an argument, because EasyPermissions re-invokes
     * requestPermission with no arguments after a grant.
     */
    private String[] mPermissions;
    private String mTips = "PanaPro需要请求权限操作";

    /**
     * Name of the file the camera writes to; onActivityResult reads it back through
     * PictureFileHelp.getPhotoUrl.
     */
    protected String user_head = "user_head";
    /**
     * Prefix for crop output files; the current imageModels size is appended, so the first crop
     * goes to "crop0", the next to "crop1".
     */
    protected String user_head_crop = "crop";
    /**
     * Shared result list; every result branch appends here and uses the current size as the new
     * item's index.
     */
    protected List<RecycleItemModel> imageModels = new ArrayList<>();//显示的图片列表

    private boolean hasPermission(@NonNull String[] permissions) {
        return EasyPermissions.hasPermissions(this, permissions);
    }

    protected boolean hasCameraPermission() {
        return EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA);
    }

    protected boolean hasStoragePermission() {
        return EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    protected boolean hasPhonePermission() {
        return EasyPermissions.hasPermissions(this, Constant.PERMISSION_PHONE);
    }

    protected boolean hasLocationPermissions() {
        return EasyPermissions.hasPermissions(this,Constant.PERMISSION_LOCATION);
    }

    protected boolean hasSmsPermission(){
        return EasyPermissions.hasPermissions(this,Manifest.permission.READ_SMS);
    }

    /**
     * Runs on the first request and again through EasyPermissions when code 123 is fully granted.
     * With null or empty mPermissions it does nothing, so the listener never fires.
     */
    @AfterPermissionGranted(123)
    private void requestPermission() {
        if (mPermissions != null && mPermissions.length > 0) {
            if (hasPermission(mPermissions)) {
                if (mNexActionListener != null) {
                    mNexActionListener.onCallBack();
                }
            } else {
                EasyPermissions.requestPermissions(this, mTips, 123, mPermissions);//手动调用请求权限
            }
        }
    }

    /**
     * Stores the request before triggering it; calling again before the grant arrives replaces the
     * earlier permissions, tips and listener.
     */
    protected void requestPermissionAndInvokeAction(String tips,
                                                    String[] permissions, RequestPermissionListener requestPermissionListener) {
        mNexActionListener = requestPermissionListener;
        this.mPermissions = permissions;
        mTips = tips;
        requestPermission();
    }

    /**
     * 请求定位权限
     */
    protected void requestLocationPermissionAndInvokeAction(final LocationProvider.LocationListener locationListener) {
        requestPermissionAndInvokeAction(
                "PanaPro需要请求定位权限",
                Constant.PERMISSION_LOCATION
                , new RequestPermissionListener() {
                    @Override
                    public void onCallBack() {
                        // A null location counts as failure: the caller's listener is skipped and
                        // only a toast is shown.
                        GaoDeLocationManager.Companion.getInstance().start(location -> {
                            if (location != null) {
                                locationListener.onReceiveLocation(location);
                            } else {
                                ToastUtil.show("定位失败，请稍后重试");
                            }
                        });

                    }
                });
    }

    private TakePhotoDialog mTakePhotoDialog;

    /**
     * 请求选择图片权限
     */
    protected void showTakePhotoDialog(int leftChooseCount) {
        // A remaining count of zero or less stops here with a toast, before any permission prompt
        // is shown.
        if (leftChooseCount <= 0) {
            ToastUtil.show("图片选择已超过限制");
            return;
        }

        requestPermissionAndInvokeAction("PanaPro需要请求相机和存储权限", Constant.PERMISSION_CAMERA_AND_STORAGE, new RequestPermissionListener() {
            @Override
            public void onCallBack() {
                // The dialog is created once and reused; CHOOSE_MAX is reset on every call, so it
                // always reflects the count passed in this time.
                if (mTakePhotoDialog == null) {
                    mTakePhotoDialog = new TakePhotoDialog(LifecycleActivity.this);
                }
                mTakePhotoDialog.CHOOSE_MAX = leftChooseCount;
                // Guards against calling show on a dialog that is already visible.
                if (!mTakePhotoDialog.isShowing())
                    mTakePhotoDialog.show();
            }
        });
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // Only a permanent denial opens the settings dialog; an ordinary denial does nothing
        // further, and the stored listener is not called.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {//判断拒绝权限后是否进入设置界面，true为继续进入设置
            new AppSettingsDialog.Builder(this).build().show();
        }
    }


    @Override
    public void onRationaleAccepted(int requestCode) {
    }

    @Override
    public void onRationaleDenied(int requestCode) {

    }

    /**
     * 将权限请求结果交给 EasyPermissions 处理
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Forwarding to EasyPermissions is what triggers onPermissionsGranted/Denied and the
        // @AfterPermissionGranted(123) re-run of requestPermission.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored entirely, including a cancelled crop, so nothing
        // is added to imageModels.
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                case PictureFileHelp.REQUEST_TAKE_PHOTO:
                    Bitmap photo;
                    String backPath = "";
                    // The orientation angle read from the captured file decides whether the photo
                    // goes through amendRotatePhoto before it is scaled.
                    int degree = PhotoBitmapUtils.readPictureDegree(PictureFileHelp.getPhotoUrl(user_head)); //读取图片的原始角度

                    // Both branches scale to fit 1000x1000 and save to a cache file named by the
                    // current millis. They then reload a compressed copy from that file, and that
                    // cache path is the one stored in the ImageModel.
                    if (degree != 0) {
                        Bitmap originBitmap = PhotoBitmapUtils.getBitmap(PhotoBitmapUtils.amendRotatePhoto(PictureFileHelp.getPhotoUrl(user_head), LifecycleActivity.this));//读取旋转图片
                        Bitmap bitmap = PictureFileHelp.getZoomImage(originBitmap, 1000, 1000);
                        backPath = getCacheDir() + "/" + System.currentTimeMillis() + ".jpg";
                        PhotoBitmapUtils.savePhotoToSD(bitmap, backPath, LifecycleActivity.this);
                        photo = PictureFileHelp.getZoomImage(PhotoBitmapUtils.getCompressPhoto(backPath), 1000, 1000);
                    } else {
                        PictureFileHelp.getPhotoUrl(user_head);
                        Bitmap bitmap = PictureFileHelp.getZoomImage(PhotoBitmapUtils.getCompressPhoto(PictureFileHelp.getPhotoUrl(user_head)), 1000, 1000);
                        backPath = getCacheDir() + "/" + System.currentTimeMillis() + ".jpg";
                        PhotoBitmapUtils.savePhotoToSD(bitmap, backPath, LifecycleActivity.this);
                        photo = PictureFileHelp.getZoomImage(PhotoBitmapUtils.getCompressPhoto(backPath), 1000, 1000);
                    }
                    // Only a successfully decoded bitmap is added; otherwise the capture is
                    // silently dropped.
                    if (photo != null) {
                        imageModels.add(new ImageModel(backPath, photo, imageModels.size()));

                    }

                    break;

                // Gallery pick result: the chosen image is sent on to a square crop rather than
                // added directly.
                case 1001:

                    // 启动相册裁剪程序
                    Uri selectedUri = data.getData();

                    if (selectedUri != null) {
                        Crop crop = new Crop(selectedUri);
                        // The output name uses the list size now. With 2 images the file is
                        // "crop2", and REQUEST_CROP later reads "crop2" because the list has not
                        // changed in between.
                        crop.output(PictureFileHelp.initFile(LifecycleActivity.this, user_head_crop + imageModels.size()));
                        crop.asSquare();
                        crop.start(LifecycleActivity.this);
                    }

                    break;
                case Crop.REQUEST_CROP:
                    // The crop result, written to the file named at 1001 from the list size.
                    Bitmap cropped = PictureFileHelp.getBitmap(user_head_crop + imageModels.size());
                    if (cropped != null)
                        imageModels.add(new ImageModel(PictureFileHelp.getPhotoUrl(user_head_crop + imageModels.size()), cropped, imageModels.size()));
                    break;
                // Matisse multi-selection result: each returned Uri is converted to a File and
                // handled on its own.
                case TakePhotoDialog.REQUEST_CODE_CHOOSE:
                    if (resultCode == Activity.RESULT_OK) {
                        List<Uri> mSelected = Matisse.obtainResult(data);
                        for (Uri uri :
                                mSelected) {
                            File file = FileUtils.uriToFile(uri, this);
                            // The model and its bitmap are built before the file-type check, but
                            // only image files are added. Others just show a toast, so skipped
                            // files leave no gaps in the indices.
                            ImageModel model = new ImageModel(file.getPath(),
                                    PictureFileHelp.getBitmapByPath(
                                            file.getPath()), imageModels.size());
                            if (BitmapUtil.isImageFile(file.getPath())) imageModels.add(model);
                            else
                                ToastUtil.show("请选择图片文件");
                        }


                    }
                    break;
                default:
                    break;
            }

        }
    }
}
