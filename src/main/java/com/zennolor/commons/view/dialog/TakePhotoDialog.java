/*
 * Bottom sheet offering three actions: take a photo, pick from the gallery, or cancel. Each button
 * closes the dialog after its action. Taking a photo hands the activity and user_head to
 * PictureFileHelp. Picking opens the Matisse image picker, whose result comes back to the
 * activity's onActivityResult under REQUEST_CODE_CHOOSE. CHOOSE_MAX and scale are read at click
 * time, so callers can change them after construction.
 */
package com.zennolor.commons.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zennolor.commons.R;
import com.zennolor.commons.utils.GlideEngine;
import com.zennolor.commons.utils.PictureFileHelp;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;

public class TakePhotoDialog extends Dialog implements View.OnClickListener {
    private Activity activity;
    /**
     * Request code passed to forResult; the activity compares against this value to tell picker
     * results apart.
     */
    public static final int REQUEST_CODE_CHOOSE = 11212;

    //头像文件路径
    protected String user_head = "user_head";

    public int CHOOSE_MAX = 9;
    /**
     * Matisse thumbnail size relative to a grid cell; the library expects a value above 0 and at
     * most 1.
     */
    public float scale = 0.4f;

    TextView tvDialogTakePhoto;
    TextView tvDialogSelectPhoto;
    TextView tvDialogCancel;

    public TakePhotoDialog(Activity activity) {
        super(activity, R.style.MyDialogStyle);
        this.activity = activity;
    }

    private void dialogConfig() {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = this.getWindow();
        // 去除内部padding
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 设置宽度充满
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM); // 设置显示在底部
        window.setWindowAnimations(R.style.mystyle); // 添加动画
        window.setAttributes(lp);
        this.setCanceledOnTouchOutside(true); // 设置点击Dialog外部任意区域关闭Dialog

    }

    @Override
    public void dismiss() {
        boolean isDismiss = isShowing() && activity != null;
        if (isDismiss) {
            super.dismiss();
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_dialog_take_photo) {
            PictureFileHelp.takePhoto(activity, user_head);
            dismiss();
        } else if (id == R.id.tv_dialog_select_photo) {
            // Options are set on the SelectionCreator one by one before forResult launches the
            // picker from the activity. Settings applied after forResult would have no effect.
            SelectionCreator selectionCreator = Matisse.from(activity)
                    .choose(MimeType.ofImage());
            // countable shows a selection number on each picked image.
            selectionCreator.countable(true);
            selectionCreator.theme(R.style.Matisse_Dracula);
            selectionCreator.maxSelectable(CHOOSE_MAX);
            selectionCreator.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            selectionCreator.thumbnailScale(scale);
            selectionCreator.imageEngine(new GlideEngine());
            selectionCreator.forResult(REQUEST_CODE_CHOOSE);
            dismiss();
        } else if (id == R.id.tv_dialog_cancel) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogConfig();
        setContentView(R.layout.dialog_take_photo);

        tvDialogTakePhoto = findViewById(R.id.tv_dialog_take_photo);
        tvDialogTakePhoto.setOnClickListener(this);
        tvDialogSelectPhoto = findViewById(R.id.tv_dialog_select_photo);
        tvDialogSelectPhoto.setOnClickListener(this);
        tvDialogCancel = findViewById(R.id.tv_dialog_cancel);
        tvDialogCancel.setOnClickListener(this);

    }


}
