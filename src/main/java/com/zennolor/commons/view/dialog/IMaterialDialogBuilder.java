/*
 * Fluent contract for assembling a dialog: each setter returns a builder so calls can chain, and
 * build() or show() ends the chain with an IMaterialDialog. The nested callbacks receive that
 * dialog handle, so a handler can read its state or dismiss it.
 */
package com.zennolor.commons.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

public interface IMaterialDialogBuilder {

    IMaterialDialogBuilder activity(Activity activity);

    IMaterialDialogBuilder content(CharSequence dialogContent);

    IMaterialDialogBuilder title(CharSequence dialogTitle);

    IMaterialDialogBuilder positiveText(CharSequence positiveText);

    IMaterialDialogBuilder onPositive(SingleButtonCallback onPositive);

    IMaterialDialogBuilder negativeText(CharSequence negativeText);

    IMaterialDialogBuilder onNegative(SingleButtonCallback onNegative);

    IMaterialDialogBuilder neutralText(CharSequence neutralText);

    IMaterialDialogBuilder onNeutral(SingleButtonCallback onNeutral);

    IMaterialDialogBuilder autoDismiss(boolean dismiss);

    IMaterialDialogBuilder cancelable(boolean cancelable);

    IMaterialDialogBuilder dismissListener(DialogInterface.OnDismissListener listener);

    IMaterialDialogBuilder inputType(int inputType);

    IMaterialDialogBuilder items(CharSequence... items);

    IMaterialDialogBuilder itemsCallback(ListCallback callback);

    /**
     * hint and prefill configure the input field; callback later gets the entered text together
     * with the dialog.
     */
    IMaterialDialogBuilder input(CharSequence hint, CharSequence prefill, InputCallback callback);

    /**
     * @param dialogLayout 布局ID
     */
    IMaterialDialogBuilder customView(int dialogLayout, boolean horizontalPadding);

    IMaterialDialog build();

    IMaterialDialog show();

    /**
     * Takes its own activity instead of the one set through activity(), and returns the dialog
     * handle directly rather than a builder.
     */
    public IMaterialDialog showProgress(Activity activity, CharSequence context);

    interface ListCallback {
        void onSelection(IMaterialDialog dialog, View itemView, int which, CharSequence text);
    }

    interface InputCallback {
        void onInput(IMaterialDialog dialog, CharSequence input);
    }

    interface SingleButtonCallback {
        void onClick(IMaterialDialog dialog);
    }

}
