/*
 * Fluent builder implementing IMaterialDialogBuilder on top of the material-dialogs library.
 * Setters only record values in fields and return this. build() copies them onto a
 * MaterialDialog.Builder, skipping empty text and unset options, applies fixed colours, and wraps
 * the result in a MaterialDialogImpl. Each callback is wrapped so callers receive that
 * MaterialDialogImpl instead of the library's dialog. show() is build() plus display, while
 * showProgress ignores the recorded fields and builds its own non-cancelable progress dialog for
 * the activity passed in.
 */
package com.zennolor.panasonicworkorder.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.zennolor.commons.ApplicationBase;
import com.zennolor.commons.view.dialog.IMaterialDialog;
import com.zennolor.commons.view.dialog.IMaterialDialogBuilder;
import com.zennolor.panasonicworkorder.R;

import java.util.ArrayList;
import java.util.Collections;

public class MaterialDialogBuilderImpl implements IMaterialDialogBuilder {
    /**
     * Required: build returns null when this is unset or the activity is finishing.
     */
    private Activity mActivity;
    private CharSequence mTitle;
    private CharSequence mContent;
    private CharSequence mPositiveText;
    private CharSequence mNegativeText;
    private CharSequence mNeutralText;

    private CharSequence mInputHint;
    private CharSequence mInputPrefill;
    private InputCallback mInputCallback;
    /**
     * -1 means unset; build applies the input type only when it is greater than zero.
     */
    private int mInputType = -1;

    /**
     * Set only by customView, so layout resource 0 is never passed to the library unless
     * customView was called.
     */
    private boolean mHasCustomView;
    private int mLayoutRes;
    private boolean mWrapInScrollView;

    /**
     * Null until items is called; build skips both null and empty lists.
     */
    private ArrayList<CharSequence> mItems;
    private ListCallback mListCallback;
    /**
     * Both flags default to true and are always passed to the library, unlike the optional fields.
     */
    private boolean mCancelable = true;
    private SingleButtonCallback mPositiveSingleButtonCallback;
    private SingleButtonCallback mNegativeSingleButtonCallback;
    private SingleButtonCallback mNeutralSingleButtonCallback;
    private DialogInterface.OnDismissListener mOnDismissListener;
    private boolean mAutoDismiss = true;


    @Override
    public IMaterialDialogBuilder activity(Activity activity) {
        mActivity = activity;
        return this;
    }

    @Override
    public IMaterialDialogBuilder title(CharSequence title) {
        mTitle = title;
        return this;
    }

    @Override
    public IMaterialDialogBuilder content(CharSequence content) {
        mContent = content;
        return this;
    }

    @Override
    public IMaterialDialogBuilder positiveText(CharSequence positiveText) {
        mPositiveText = positiveText;
        return this;
    }

    @Override
    public IMaterialDialogBuilder negativeText(CharSequence negativeText) {
        mNegativeText = negativeText;
        return this;
    }

    @Override
    public IMaterialDialogBuilder neutralText(CharSequence neutralText) {
        mNeutralText = neutralText;
        return this;
    }

    @Override
    public IMaterialDialogBuilder input(CharSequence hint, CharSequence prefill, InputCallback callback) {
        mInputHint = hint;
        mInputPrefill = prefill;
        mInputCallback = callback;
        return this;
    }

    @Override
    public IMaterialDialogBuilder inputType(int inputType) {
        mInputType = inputType;
        return this;
    }

    @Override
    public IMaterialDialogBuilder customView(int layoutRes, boolean wrapInScrollView) {
        mHasCustomView = true;
        mLayoutRes = layoutRes;
        mWrapInScrollView = wrapInScrollView;
        return this;
    }

    /**
     * Each call replaces the earlier list instead of appending to it; calling with no arguments
     * leaves an empty list, which build ignores.
     */
    @Override
    public IMaterialDialogBuilder items(CharSequence... items) {
        mItems = new ArrayList<>();
        Collections.addAll(mItems, items);
        return this;
    }

    @Override
    public IMaterialDialogBuilder itemsCallback(ListCallback callback) {
        mListCallback = callback;
        return this;
    }

    @Override
    public IMaterialDialogBuilder cancelable(boolean flag) {
        mCancelable = flag;
        return this;
    }

    @Override
    public IMaterialDialogBuilder autoDismiss(boolean flag) {
        mAutoDismiss = flag;
        return this;
    }

    @Override
    public IMaterialDialogBuilder onPositive(SingleButtonCallback callback) {
        mPositiveSingleButtonCallback = callback;
        return this;
    }

    @Override
    public IMaterialDialogBuilder onNegative(SingleButtonCallback callback) {
        mNegativeSingleButtonCallback = callback;
        return this;
    }

    @Override
    public IMaterialDialogBuilder onNeutral(SingleButtonCallback callback) {
        mNeutralSingleButtonCallback = callback;
        return this;
    }

    @Override
    public IMaterialDialogBuilder dismissListener(DialogInterface.OnDismissListener listener) {
        mOnDismissListener = listener;
        return this;
    }

    @Override
    public IMaterialDialog build() {
        // A null return is part of the contract, so callers of build must check for it; show does.
        if (mActivity == null || mActivity.isFinishing()) {
            return null;
        }
        // The wrapper is created first so every callback below can capture it; it only receives
        // the real dialog at the end of build.
        final MaterialDialogImpl materialDialogImpl = new MaterialDialogImpl();
        MaterialDialog.Builder materialDialog = new MaterialDialog.Builder(mActivity);

        // TextUtils.isEmpty treats null and "" alike, so unset or blank texts leave that title,
        // content or button out entirely.
        if (!TextUtils.isEmpty(mTitle)) {
            materialDialog.title(mTitle);
        }

        if (!TextUtils.isEmpty(mContent)) {
            materialDialog.content(mContent);
        }

        if (!TextUtils.isEmpty(mPositiveText)) {
            materialDialog.positiveText(mPositiveText);
        }

        if (!TextUtils.isEmpty(mNegativeText)) {
            materialDialog.negativeText(mNegativeText);
        }

        if (!TextUtils.isEmpty(mNeutralText)) {
            materialDialog.neutralText(mNeutralText);
        }

        if (mInputType > 0){
            materialDialog.inputType(mInputType);
        }

        if (mItems != null && mItems.size() > 0) {
            materialDialog.items(mItems);
        }

        // Input is configured only when a callback is set; a hint or prefill without a callback is
        // ignored. The true argument allows the user to submit empty input.
        if (mInputCallback != null) {
            materialDialog.input(mInputHint, mInputPrefill, true, new MaterialDialog.InputCallback() {
                @Override
                public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                    if (mInputCallback != null) {
                        mInputCallback.onInput(materialDialogImpl, input);
                    }
                }
            });
        }

        // Buttons are centred only for the exact combination of positive and neutral text with no
        // negative text.
        if (TextUtils.isEmpty(mNegativeText) && !TextUtils.isEmpty(mPositiveText)
                && !TextUtils.isEmpty(mNeutralText)) {
            materialDialog.buttonsGravity(GravityEnum.CENTER);
        }

        if (mHasCustomView) {
            materialDialog.customView(mLayoutRes, mWrapInScrollView);
        }

        materialDialog.cancelable(mCancelable);
        materialDialog.autoDismiss(mAutoDismiss);

        // Each wrapper drops the library dialog and DialogAction and passes only the
        // MaterialDialogImpl to the caller's callback.
        if (mPositiveSingleButtonCallback != null) {
            materialDialog.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                    mPositiveSingleButtonCallback.onClick(materialDialogImpl);
                }
            });
        }

        if (mNegativeSingleButtonCallback != null) {
            materialDialog.onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                    mNegativeSingleButtonCallback.onClick(materialDialogImpl);
                }
            });
        }

        if (mNeutralSingleButtonCallback != null) {
            materialDialog.onNeutral(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                    mNeutralSingleButtonCallback.onClick(materialDialogImpl);
                }
            });
        }

        if (mOnDismissListener != null) {
            materialDialog.dismissListener(mOnDismissListener);
        }

        // The item callback is registered even when no items were set; the library then has no
        // rows to select.
        if (mListCallback != null) {
            materialDialog.itemsCallback(new MaterialDialog.ListCallback() {
                @Override
                public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                    mListCallback.onSelection(materialDialogImpl, itemView, which, text);
                }
            });
        }
        //添加样式
        materialDialog.titleColorRes(R.color.md_title_color);
        materialDialog.contentColorRes(R.color.color_333333);
        materialDialog.positiveColorRes(R.color.md_positive_color);
        materialDialog.neutralColorRes(R.color.md_neutral_color);
        materialDialog.linkColorRes(R.color.md_positive_color);
        materialDialog.dividerColorRes(R.color.color_999999);
        materialDialog.negativeColorRes(R.color.md_negative_color);
        materialDialog.backgroundColorRes(R.color.white);
        materialDialog.dividerColorRes(R.color.md_negative_color);

        // The built dialog is attached here, so the wrapper stays empty until build reaches this
        // point.
        materialDialogImpl.setMaterialDialog(materialDialog.build());
        return materialDialogImpl;
    }

    @Override
    public IMaterialDialog show() {
        // Displays only when build succeeded; a missing or finishing activity gives null without
        // showing anything.
        IMaterialDialog materialDialog = build();
        if (materialDialog != null){
            materialDialog.show();
        }
        return materialDialog;
    }

    @Override
    public IMaterialDialog showProgress(Activity activity, CharSequence message) {
        // Uses none of the recorded builder fields; the title, buttons and callbacks set earlier
        // do not apply here.
        final MaterialDialogImpl materialDialogImpl = new MaterialDialogImpl();
        final MaterialDialog.Builder materialDialog = new MaterialDialog.Builder(activity);
        materialDialog.cancelable(false);
        materialDialog.theme(Theme.LIGHT);
        // Colours are resolved through the application's resources instead of through the dialog's
        // activity.
        materialDialog.titleColor(ApplicationBase.getInstanceApplication().getResources().getColor(R.color.md_title_color));
        materialDialog.contentColor(ApplicationBase.getInstanceApplication().getResources().getColor(R.color.md_content_color));
        materialDialog.positiveColor(ApplicationBase.getInstanceApplication().getResources().getColor(R.color.md_positive_color));
        materialDialog.negativeColor(ApplicationBase.getInstanceApplication().getResources().getColor(R.color.md_negative_color));
        materialDialog.neutralColor(ApplicationBase.getInstanceApplication().getResources().getColor(R.color.md_neutral_color));

        materialDialog.widgetColor(ApplicationBase.getInstanceApplication().getResources()
                .getColor(R.color.md_neutral_color));
        materialDialog.buttonRippleColor(ApplicationBase.getInstanceApplication().getResources()
                .getColor(R.color.md_neutral_color));
        // true makes the progress indeterminate, so the max value of 0 is not used as a range.
        materialDialog.progress(true, 0);
        if (!TextUtils.isEmpty(message)) {
            materialDialog.content(message);
        }

        // The dialog is shown immediately because its ProgressBar can only be fetched from the
        // built MaterialDialog.
        MaterialDialog finalMaterialDialog = materialDialog.show();
        ProgressBar progressBar = finalMaterialDialog.getProgressBar();
        // Fixes the spinner at 50x50 pixels, inside a LinearLayout parent.
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(50,50);
        progressBar.setLayoutParams(layoutParams);


        // Unlike build, this returns a dialog that is already visible and never returns null.
        materialDialogImpl.setMaterialDialog(finalMaterialDialog);
        return materialDialogImpl;
    }
}
