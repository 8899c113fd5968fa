/*
 * Facade that forwards every builder call to an implementation chosen at run time. An app
 * registers a builder class once through the static setter, and each new instance creates its own
 * delegate from that class. Each method returns the delegate, or whatever the delegate returns,
 * not this facade, so chained calls after the first go to the delegate. build, show and
 * showProgress return the delegate's dialog unchanged.
 */
package com.zennolor.commons.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import com.zennolor.commons.utils.ClassUtils;

public class MaterialDialogBuilder implements IMaterialDialogBuilder {


    /**
     * Created in the constructor and null when no class was registered, in which case every
     * forwarding method throws a NullPointerException. Registration therefore has to happen before
     * the first builder is made.
     */
    private IMaterialDialogBuilder mMaterialDialogBuilderProxy;

    /**
     * The registered class is read when the instance is created, so registering a different class
     * later only affects builders created after that.
     */
    public MaterialDialogBuilder() {
        if (getMaterialDialogBuilder() != null) {
            mMaterialDialogBuilderProxy = ClassUtils.newInstance(getMaterialDialogBuilder());
        }

    }


    /**
     * A single choice for the whole process; it stays null until setMaterialDialogBuilder is
     * called.
     */
    private static Class<? extends IMaterialDialogBuilder> sMaterialDialogBuilder;


    public static Class<? extends IMaterialDialogBuilder> getMaterialDialogBuilder() {
        return sMaterialDialogBuilder;
    }

    public static void setMaterialDialogBuilder(Class<? extends IMaterialDialogBuilder> materialDialogBuilder) {
        sMaterialDialogBuilder = materialDialogBuilder;
    }

    @Override
    public IMaterialDialogBuilder activity(Activity activity) {
        mMaterialDialogBuilderProxy.activity(activity);
        // Because the delegate is returned rather than this, new
        // MaterialDialogBuilder().activity(a).title(t) calls title on the delegate directly and
        // skips this class.
        return mMaterialDialogBuilderProxy;
    }

    @Override
    public IMaterialDialogBuilder content(CharSequence dialogContent) {
        mMaterialDialogBuilderProxy.content(dialogContent);
        return mMaterialDialogBuilderProxy;
    }

    @Override
    public IMaterialDialogBuilder title(CharSequence title) {
        mMaterialDialogBuilderProxy.title(title);
        return mMaterialDialogBuilderProxy;
    }

    @Override
    public IMaterialDialogBuilder positiveText(CharSequence positiveText) {
        mMaterialDialogBuilderProxy.positiveText(positiveText);
        return mMaterialDialogBuilderProxy;
    }

    @Override
    public IMaterialDialogBuilder onPositive(SingleButtonCallback onPositive) {
        mMaterialDialogBuilderProxy.onPositive(onPositive);
        return mMaterialDialogBuilderProxy;
    }

    @Override
    public IMaterialDialogBuilder negativeText(CharSequence negativeText) {
        mMaterialDialogBuilderProxy.negativeText(negativeText);
        return mMaterialDialogBuilderProxy;
    }

    @Override
    public IMaterialDialogBuilder onNegative(SingleButtonCallback onNegative) {
        mMaterialDialogBuilderProxy.onNegative(onNegative);
        return mMaterialDialogBuilderProxy;
    }

    @Override
    public IMaterialDialogBuilder neutralText(CharSequence neutralText) {
        mMaterialDialogBuilderProxy.neutralText(neutralText);
        return mMaterialDialogBuilderProxy;
    }

    @Override
    public IMaterialDialogBuilder onNeutral(SingleButtonCallback onNeutral) {
        mMaterialDialogBuilderProxy.onNeutral(onNeutral);
        return mMaterialDialogBuilderProxy;
    }

    @Override
    public IMaterialDialogBuilder autoDismiss(boolean dismiss) {
        // Unlike the setters above, from here on the delegate's own return value is passed back.
        // It is the same builder only if the delegate returns itself.
        return mMaterialDialogBuilderProxy.autoDismiss(dismiss);
    }

    @Override
    public IMaterialDialogBuilder cancelable(boolean cancelable) {
        mMaterialDialogBuilderProxy.cancelable(cancelable);
        return mMaterialDialogBuilderProxy;
    }

    @Override
    public IMaterialDialogBuilder dismissListener(DialogInterface.OnDismissListener listener) {
        return mMaterialDialogBuilderProxy.dismissListener(listener);
    }

    @Override
    public IMaterialDialogBuilder inputType(int inputType) {
        return mMaterialDialogBuilderProxy.inputType(inputType);
    }

    @Override
    public IMaterialDialogBuilder items(CharSequence... items) {
        return mMaterialDialogBuilderProxy.items(items);
    }

    @Override
    public IMaterialDialogBuilder itemsCallback(ListCallback callback) {
        return mMaterialDialogBuilderProxy.itemsCallback(callback);
    }

    @Override
    public IMaterialDialogBuilder input(CharSequence hint, CharSequence prefill, InputCallback callback) {
        return mMaterialDialogBuilderProxy.input(hint, prefill, callback);
    }

    @Override
    public IMaterialDialogBuilder customView(int dialogLayout, boolean horizontalPadding) {
        return mMaterialDialogBuilderProxy.customView(dialogLayout, horizontalPadding);
    }


    @Override
    public IMaterialDialog build() {
        return mMaterialDialogBuilderProxy.build();
    }

    @Override
    public IMaterialDialog show() {
        return mMaterialDialogBuilderProxy.show();
    }


    @Override
    public IMaterialDialog showProgress(Activity activity, CharSequence context) {
        return mMaterialDialogBuilderProxy.showProgress(activity, context);
    }
}
