package com.zennolor.panasonicworkorder.view.process;

import android.view.View;
import android.view.ViewGroup;

import com.zennolor.panasonicworkorder.view.process.model.IProcessModel;

/**
 * Builds the connector drawn between two process steps.
 */
public interface IProcessItemLineVIew {

    /**
     * Builds the connector for the step model; the view is returned to the caller to place.
     */
    View getView(IProcessModel model, ViewGroup parent);

    /**
     * Kept separate from getView, so a connector can be built first and animated later.
     */
    void startAnimation();
}
