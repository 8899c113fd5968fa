/*
 * Supplies the connector drawn between process steps: getView inflates process_line without
 * reading the model, and startAnimation does nothing.
 */
package com.zennolor.panasonicworkorder.order.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennolor.panasonicworkorder.MyApplication;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.view.process.IProcessItemLineVIew;
import com.zennolor.panasonicworkorder.view.process.model.IProcessModel;

public class ProcessLineView implements IProcessItemLineVIew {
    @Override
    public void startAnimation() {

    }

    @Override
    public View getView(IProcessModel model, ViewGroup parent) {
        // Each call returns a new, unattached view, so the same instance can be asked for a line
        // any number of times.
        View view = LayoutInflater.from(MyApplication.getInstanceApplication())
                .inflate(R.layout.process_line, parent, false);
        return view;
    }
}
