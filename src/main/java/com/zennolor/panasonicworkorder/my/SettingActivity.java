/*
 * Shows the user's settings screen and saves changes to them through a UserLiveData that this
 * activity observes. Each onResume shows a loading dialog and requests user info, and onChanged
 * closes that dialog and fills the head image, the take-order switch, and the busy-count and
 * reminder labels, or shows a toast for an ErrorModel. Taps on rows either open other screens or
 * open choice dialogs that show the loading dialog and call an update method on the same live
 * data. Changing the head image goes through several steps: tapping it clears imageModels and
 * opens the photo dialog, a gallery or camera result is cropped to a square, and the cropped file
 * is added to imageModels and uploaded with updateIcon.
 */
package com.zennolor.panasonicworkorder.my;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.soundcloud.android.crop.Crop;
import com.zennolor.commons.utils.CommonUtils;
import com.zennolor.commons.utils.DataCleanManager;
import com.zennolor.commons.utils.PhotoBitmapUtils;
import com.zennolor.commons.utils.PictureFileHelp;
import com.zennolor.commons.utils.SharedPreferencesUtils;
import com.zennolor.commons.utils.ToastUtil;
import com.zennolor.commons.utils.ToolbarUtils;
import com.zennolor.commons.view.dialog.IMaterialDialog;
import com.zennolor.commons.view.dialog.IMaterialDialogBuilder;
import com.zennolor.commons.view.dialog.MaterialDialogBuilder;
import com.zennolor.commons.view.dialog.TakePhotoDialog;
import com.zennolor.panasonicworkorder.MainActivity;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.api.response.UserInfoResponse;
import com.zennolor.panasonicworkorder.login.ForgetPwdActivity;
import com.zennolor.panasonicworkorder.model.ErrorModel;
import com.zennolor.panasonicworkorder.model.SingleInstanceModel;
import com.zennolor.panasonicworkorder.my.livedata.UserLiveData;
import com.zennolor.panasonicworkorder.my.model.UserViewModel;
import com.zennolor.panasonicworkorder.order.model.ImageModel;
import com.zennolor.panasonicworkorder.view.LifecycleActivity;

import java.io.File;
import java.util.List;

/**
 * user_head_crop, user_head and imageModels are not declared here, so they come from
 * LifecycleActivity or its ancestors, as do createMaterialDialog, dismissDialog and
 * showTakePhotoDialog.
 */
public class SettingActivity extends LifecycleActivity implements View.OnClickListener, Observer<Object> {

    private TextView setting_login_record;
    private TextView setting_pwd;
    private TextView setting_busy;
    private TextView setting_order_tip;
    private TextView setting_about;
    private SwitchCompat setting_take_order;
    private RelativeLayout setting_send_order_layout;
    private RelativeLayout setting_busy_layout;
    private RelativeLayout setting_order_tip_layout;
    private RelativeLayout setting_take_order_layout;
    private ImageView setting_head;
    public static final String HEAD_PATH = "user_head";
    /**
     * Built in onCreate from a new UserViewModel; all loads and updates on this screen go through
     * it, and its emissions arrive in onChanged.
     */
    private UserLiveData userLiveData;
    /**
     * Shared by the busy-count and reminder pickers; their item and cancel callbacks dismiss
     * whichever dialog was assigned here most recently.
     */
    private androidx.appcompat.app.AlertDialog alertDialog;
    /**
     * Latest user data from the server; the take-order switch listener reads this field, not a
     * copy, so it always compares against the newest state.
     */
    private UserInfoResponse.DataBean dataBean;
    private TextView setting_clear_count;
    /**
     * Local path of the last cropped head image sent with updateIcon.
     */
    public String newPath;

    /**
     * Opens the settings screen from any Context.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, SettingActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        Toolbar toolbar = ToolbarUtils.getCenterToolbar(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ToolbarUtils.getCenterToolbarTitle(this).setText("设置");

        findViewById(R.id.setting_logout).setOnClickListener(this);
        setting_pwd = (TextView) findViewById(R.id.setting_pwd);
        setting_pwd.setOnClickListener(this);
        setting_busy = (TextView) findViewById(R.id.setting_busy);
        setting_busy.setOnClickListener(this);
        setting_order_tip = (TextView) findViewById(R.id.setting_order_tip);
        setting_order_tip.setOnClickListener(this);
        setting_login_record = (TextView) findViewById(R.id.setting_login_record);
        setting_login_record.setOnClickListener(this);
        setting_about = (TextView) findViewById(R.id.setting_about);
        setting_about.setOnClickListener(this);
        // Shows the app version with a "V" prefix in the about row.
        setting_about.setText("V" + CommonUtils.getVersion(this));
        findViewById(R.id.setting_matter_layout).setOnClickListener(this);
        findViewById(R.id.setting_login_type).setOnClickListener(this);
        setting_take_order = (SwitchCompat) findViewById(R.id.setting_take_order);
        // The dispatch row and busy row are shown only when the login allows it; otherwise these
        // fields stay null and the dispatch row gets no click listener.
        if (SingleInstanceModel.getInstance().getLoginResponseModel().isCanSetPd()) {
            setting_send_order_layout = (RelativeLayout) findViewById(R.id.setting_send_order_layout);
            setting_send_order_layout.setVisibility(View.VISIBLE);
            setting_send_order_layout.setOnClickListener(this);
            setting_busy_layout = (RelativeLayout) findViewById(R.id.setting_busy_layout);
            setting_busy_layout.setVisibility(View.VISIBLE);
        }

        // The reminder row is shown only when the login allows it, on the same pattern as the
        // block above.
        if (SingleInstanceModel.getInstance().getLoginResponseModel().isCanSetDq()) {
            setting_order_tip_layout = (RelativeLayout) findViewById(R.id.setting_order_tip_layout);
            setting_order_tip_layout.setVisibility(View.VISIBLE);
        }
        setting_head = (ImageView) findViewById(R.id.setting_head);
        setting_head.setOnClickListener(this);

        // Observing with this activity as the lifecycle owner means callbacks arrive only while it
        // is active and stop once it is destroyed.
        userLiveData = new UserViewModel().getUserLiveData();
        userLiveData.observe(this, this);

        // Prefix for crop output files; the full name adds the current size of imageModels, such
        // as "user_head0".
        user_head_crop = "user_head";
        setting_clear_count = (TextView) findViewById(R.id.setting_clear_count);
        // Reading the cache size may throw; in that case the error is printed and the label keeps
        // its layout text.
        try {
            setting_clear_count.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        setting_clear_count.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including a return from child screens, so the values shown are
        // refreshed from the server; the loading dialog is closed in onChanged.
        createMaterialDialog("");
        userLiveData.getUserInfo();
    }

    @Override
    public void onChanged(Object o) {
        // Dismissed for every emission, including null or an error, so the loading dialog never
        // stays open after a response.
        dismissDialog();
        if (o != null) {
            if (o instanceof UserInfoResponse) {
                dataBean = ((UserInfoResponse) o).getData();
                if (dataBean != null) {
                    ((RequestBuilder) com.bumptech.glide.Glide.with(this).load("https://images.example/img" + dataBean.getIcon()).placeholder(R.mipmap.default_head))
                            .apply(RequestOptions.bitmapTransform(new jp.wasabeef.glide.transformations.CropCircleTransformation()))
                            .into(setting_head);
                    // Saves the icon path in preferences under "user_head", and an empty string
                    // when there is none, so other screens can read it.
                    if (TextUtils.isEmpty(dataBean.getIcon())) {
                        SharedPreferencesUtils.getInstance(this).setParam("user_head", "");
                    } else {
                        SharedPreferencesUtils.getInstance(this).setParam("user_head", dataBean.getIcon());

                    }
                    // A value of 0 means checked. For example, if isTakeOrder is 0 the switch is
                    // checked, and unchecking it sends "1".
                    setting_take_order.setChecked(dataBean.getIsTakeOrder() == 0);
                    // A listener from an earlier onChanged is still attached when setChecked runs
                    // again, but dataBean has already been replaced, so b equals the new server
                    // state and no update is sent; only user toggles that differ from the server
                    // trigger one.
                    setting_take_order.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            if (b != (dataBean.getIsTakeOrder() == 0)) {
                                createMaterialDialog("");

                                // Sends the inverse of the current server value along with the
                                // logged-in user's id; the new state reaches the screen when the
                                // next user info arrives.
                                userLiveData.updateTakeOrder(dataBean.getIsTakeOrder() == 0 ? "1" : "0", SingleInstanceModel.getInstance().getLoginResponseModel().getData().getUserId());
                            }
                        }
                    });

                    // An empty count shows "not set"; otherwise, for example, "5" shows as "more
                    // than 5 orders".
                    if (TextUtils.isEmpty(dataBean.getBusyOrderCount())) {
                        setting_busy.setText("未设置");
                    } else {
                        setting_busy.setText("大于" + dataBean.getBusyOrderCount() + "单");
                    }
                    if (TextUtils.isEmpty(dataBean.getRemindHour())) {
                        setting_order_tip.setText("未设置");
                    } else {
                        setting_order_tip.setText("提前" + dataBean.getRemindHour() + "小时");
                    }
                    // Registers the same listeners that onCreate set, so the rows stay clickable
                    // after each data refresh.
                    setting_busy.setOnClickListener(this);
                    setting_order_tip.setOnClickListener(this);
                }
            } else if (o instanceof ErrorModel) {
                ToastUtil.show(((ErrorModel) o).getToast());
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting_logout:
                // Logging out clears the saved token and sets MainActivity.isGoLogin before
                // MainActivity starts, so MainActivity receives the flag.
                SharedPreferencesUtils.getInstance(this).setParam("token", "");
                MainActivity.isGoLogin = true;
                MainActivity.start(this);
                break;
            case R.id.setting_pwd:
                ForgetPwdActivity.start(this, "修改密码");
                break;
            case R.id.setting_busy:
                // Item index maps to the count sent: 0→"5", 1→"10", 2→"20", 3→"30".
                final String[] busyItems = {"大于5单", "大于10单", "大于20单", "大于30单"};

                androidx.appcompat.app.AlertDialog.Builder builder2 = new androidx.appcompat.app.AlertDialog.Builder(this);
                builder2.setTitle("请选择工单数量");
                // Index 0 is preselected whatever the saved value is; tapping an item applies it
                // at once, since the dialog has no confirm button.
                builder2.setSingleChoiceItems(busyItems, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Closes the picker and shows the loading dialog before the request;
                        // onChanged dismisses it when a result arrives.
                        alertDialog.dismiss();
                        createMaterialDialog("");

                        switch (i) {
                            case 0:
                                userLiveData.updateBusyOrderCount("5");
                                break;
                            case 1:
                                userLiveData.updateBusyOrderCount("10");
                                break;
                            case 2:
                                userLiveData.updateBusyOrderCount("20");
                                break;
                            case 3:
                                userLiveData.updateBusyOrderCount("30");
                                break;
                        }
                    }
                });
                builder2.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        alertDialog.dismiss();
                    }
                });
                // Must be assigned before the callbacks can run, because they dismiss the dialog
                // through this field.
                alertDialog = builder2.create();
                alertDialog.show();
                break;
            case R.id.setting_order_tip:
                // Item index maps to hours: 0→"1", 1→"3", 2→"6", 3→"12".
                final String[] orderTimeTip = {"提前1小时", "提前3小时", "提前6小时", "提前12小时"};

                androidx.appcompat.app.AlertDialog.Builder b2 = new androidx.appcompat.app.AlertDialog.Builder(this);
                b2.setTitle("请选择提前时间");
                b2.setSingleChoiceItems(orderTimeTip, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        alertDialog.dismiss();
                        createMaterialDialog("");

                        switch (i) {
                            case 0:
                                userLiveData.updateOrderRemindHour("1");
                                break;
                            case 1:
                                userLiveData.updateOrderRemindHour("3");
                                break;
                            case 2:
                                userLiveData.updateOrderRemindHour("6");
                                break;
                            case 3:
                                userLiveData.updateOrderRemindHour("12");
                                break;
                        }
                    }
                });
                b2.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        alertDialog.dismiss();
                    }
                });
                // Replaces the field so the reminder callbacks dismiss this dialog and not an
                // earlier busy-count picker.
                alertDialog = b2.create();
                alertDialog.show();
                break;
            case R.id.setting_about:
                AboutUsActivity.start(this);
                break;
            case R.id.setting_head:
                // Clearing the list makes the crop file index 0, and this index is also what the
                // crop result handler reads.
                imageModels.clear();
                showTakePhotoDialog(1);
                break;
            case R.id.setting_login_record:
                LoginRecordActivity.start(this);
                break;
            case R.id.setting_matter_layout:
                MatterActivity.start(this);
                break;
            case R.id.setting_send_order_layout:
                SetEngineerActivity.start(this);
                break;
            case R.id.setting_login_type:
                LoginSetActivity.start(this);
                break;
            case R.id.setting_clear_count:
                // Asks for confirmation first; only the positive button clears the cache and then
                // shows the recalculated size.
                new MaterialDialogBuilder().content("是否清除缓存?")
                        .activity(this)
                        .positiveText("是")
                        .negativeText("否")
                        .onPositive(new IMaterialDialogBuilder.SingleButtonCallback() {
                            @Override
                            public void onClick(IMaterialDialog dialog) {
                                DataCleanManager.clearAllCache(SettingActivity.this);
                                try {
                                    setting_clear_count.setText(DataCleanManager.getTotalCacheSize(SettingActivity.this));
                                    ToastUtil.show("清除成功");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).build().show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Canceled or failed results are ignored, so leaving the picker, camera or crop screen
        // changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // picked from the gallery
                case TakePhotoDialog.REQUEST_CODE_CHOOSE: {
                    // Only the first selected image is used; it is cropped to a square into the
                    // file named from user_head_crop and the list size.
                    List<Uri> selectUriList = com.zhihu.matisse.Matisse.obtainResult(data);
                    com.soundcloud.android.crop.Crop crop = new com.soundcloud.android.crop.Crop(selectUriList.get(0));
                    crop.output(PictureFileHelp.initFile(this, user_head_crop + imageModels.size()));
                    crop.asSquare();
                    crop.start(this);
                    break;
                }
                // taken with the camera
                case PictureFileHelp.REQUEST_TAKE_PHOTO:
                    // The camera saves to the file named by user_head; if a nonzero rotation is
                    // read from it, the photo is first passed through amendRotatePhoto.
                    int phdegree = PhotoBitmapUtils.readPictureDegree(PictureFileHelp.getPhotoUrl(user_head));
                    Bitmap bm;
                    if (phdegree != 0) {
                        bm = PhotoBitmapUtils.getBitmap(PhotoBitmapUtils.amendRotatePhoto(PictureFileHelp.getPhotoUrl(user_head), this));
                        // Both branches end with getZoomImage using 1000.0 by 1000.0.
                        bm = PictureFileHelp.getZoomImage(bm, 1000.0, 1000.0);
                    } else {
                        bm = PhotoBitmapUtils.getCompressPhoto(PictureFileHelp.getPhotoUrl(user_head));
                        bm = PictureFileHelp.getZoomImage(bm, 1000.0, 1000.0);
                    }
                    // bm serves only as a check that the photo could be decoded; the crop reads
                    // the saved file through getUri, not this bitmap.
                    if (bm != null) {
                        com.soundcloud.android.crop.Crop crop = new com.soundcloud.android.crop.Crop(PictureFileHelp.getUri(this, user_head));
                        crop.output(PictureFileHelp.initFile(this, user_head_crop + imageModels.size()));
                        crop.asSquare();
                        crop.start(this);
                    }
                    break;
                // cropped head image
                case Crop.REQUEST_CROP:
                    // The crop file name must match the one passed to crop.output before the crop
                    // started: user_head_crop plus imageModels.size(). The list is cleared when
                    // the head is tapped, so this is normally "user_head0".
                    if (PictureFileHelp.getBitmap(user_head_crop + imageModels.size()) != null) {
                        String path = PictureFileHelp.getPhotoUrl(user_head_crop + imageModels.size());
                        // The index given is the list size before the add, which is 0 after the
                        // tap-time clear.
                        ImageModel imageModel = new ImageModel(path, PictureFileHelp.getBitmap(user_head_crop + imageModels.size()), imageModels.size());
                        imageModels.add(imageModel);
                        // Shows the new bitmap right away, before the upload finishes, by reading
                        // index 0 of the list.
                        setting_head.setImageBitmap(((ImageModel) imageModels.get(0)).bitmap);
                        createMaterialDialog("");
                        // Uploads the cropped file behind a loading dialog; the server result then
                        // arrives in onChanged like any other emission.
                        userLiveData.updateIcon(new File(((ImageModel) imageModels.get(0)).path));
                        // Remembers the path of the uploaded file in the public field newPath.
                        newPath = ((ImageModel) imageModels.get(0)).path;
                    }
                    break;
            }
        }
    }
}
