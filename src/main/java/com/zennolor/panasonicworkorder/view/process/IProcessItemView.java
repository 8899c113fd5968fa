package com.zennolor.panasonicworkorder.view.process;

import android.view.View;
import android.view.ViewGroup;

import com.zennolor.panasonicworkorder.view.process.model.IProcessModel;

/**
 * Builds the row of one process step.
 */
public interface IProcessItemView {

    /**
     * Called once per step; the returned view is that step's row.
     */
    View getView(IProcessModel model, ViewGroup parent);
}
