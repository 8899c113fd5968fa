package com.zennolor.panasonicworkorder.view;

import androidx.appcompat.app.AppCompatActivity;

import com.zennolor.commons.view.dialog.IMaterialDialog;

/**
 * Base of every screen: holds the one progress dialog that createMaterialDialog shows and
 * dismissDialog closes.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * The progress dialog currently shown, or null when none is open.
     */
    protected IMaterialDialog materialDialog;

    /**
     * Shows a progress dialog with the given message (an empty message shows only the spinner).
     * A dialog still open from an earlier call is closed first, so only one is ever showing.
     */
    protected void createMaterialDialog(String msg) {
        // Closing first keeps an earlier dialog from being orphaned when the field is overwritten.
        dismissDialog();
        materialDialog = new MaterialDialogBuilderImpl().showProgress(this, msg);
    }

    /**
     * Does nothing when none is open; nulling the field stops a second call from dismissing twice.
     */
    protected void dismissDialog() {
        if (materialDialog != null) {
            materialDialog.dismiss();
            materialDialog = null;
        }
    }
}
