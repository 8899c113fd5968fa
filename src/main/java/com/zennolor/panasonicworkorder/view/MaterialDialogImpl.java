/*
 * Adapts a MaterialDialog to the IMaterialDialog interface, forwarding title, content, show,
 * dismiss and access to the action buttons, custom view, input field and list. The wrapped dialog
 * is supplied through setMaterialDialog. Until it is set, every method does nothing or returns
 * null, so callers must set it first and handle null results.
 */
package com.zennolor.panasonicworkorder.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zennolor.commons.view.dialog.IMaterialDialog;

public class MaterialDialogImpl implements IMaterialDialog {
    /**
     * Null until setMaterialDialog is called; every method checks it before delegating.
     */
    private MaterialDialog mMaterialDialog;

    /**
     * Replaces any dialog held before without dismissing it; passing null puts the wrapper back
     * into its no-op state.
     */
    public void setMaterialDialog(MaterialDialog materialDialog) {
        mMaterialDialog = materialDialog;
    }

    @Override
    public void setTitle(CharSequence title) {
        if (null != mMaterialDialog) {
            mMaterialDialog.setTitle(title);
        }
    }

    @Override
    public void setContent(CharSequence content) {
        if (null != mMaterialDialog) {
            mMaterialDialog.setContent(content);
        }
    }

    @Override
    public void show() {
        if (null != mMaterialDialog) {
            mMaterialDialog.show();
        }
    }

    @Override
    public void dismiss() {
        // The isShowing check makes dismiss a no-op for a dialog that was never shown or is
        // already closed.
        if (null != mMaterialDialog && mMaterialDialog.isShowing()) {
            mMaterialDialog.dismiss();
        }
    }

    @Override
    public TextView getPositiveButton() {
        if (null != mMaterialDialog) {
            return mMaterialDialog.getActionButton(DialogAction.POSITIVE);
        } else {
            return null;
        }
    }

    @Override
    public TextView getNegativeButton() {
        if (null != mMaterialDialog) {
            return mMaterialDialog.getActionButton(DialogAction.NEGATIVE);
        } else {
            return null;
        }
    }

    @Override
    public TextView getNeutralButton() {
        if (null != mMaterialDialog) {
            return mMaterialDialog.getActionButton(DialogAction.NEUTRAL);
        } else {
            return null;
        }
    }

    @Override
    public View getCustomView() {
        if (null != mMaterialDialog) {
            return mMaterialDialog.getCustomView();
        }
        return null;
    }

    @Override
    public EditText getInputEditText() {
        if (null != mMaterialDialog) {
            return mMaterialDialog.getInputEditText();
        }
        return null;
    }

    @Override
    public RecyclerView getRecyclerView() {
        if (null != mMaterialDialog) {
            return mMaterialDialog.getRecyclerView();
        }
        return null;
    }
}
