/*
 * Builds one step view of a process display from an IProcessModel: it inflates process_item, fills
 * in the step name, agent and time, and marks the state icon selected when the step is finished.
 */
package com.zennolor.panasonicworkorder.order.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennolor.panasonicworkorder.MyApplication;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.view.process.IProcessItemView;
import com.zennolor.panasonicworkorder.view.process.model.IProcessModel;

public class ProcessItemVIew implements IProcessItemView {

    /**
     * Overwritten on every getView call, so these fields refer only to the most recently built
     * step.
     */
    private TextView process_name;
    private TextView process_agent;
    private TextView process_time;

    @Override
    public View getView(IProcessModel model, ViewGroup parent) {
        // Inflated with the application context, so the parent's context is not used for
        // inflation.
        View view = LayoutInflater.from(MyApplication.getInstanceApplication())
                .inflate(R.layout.process_item, parent, false);
        process_name = view.findViewById(R.id.process_name);
        process_agent = view.findViewById(R.id.process_agent);
        process_time = view.findViewById(R.id.process_time);

        // An empty name falls back to 流程 (process), and an empty agent shows as empty text.
        process_name.setText(TextUtils.isEmpty(model.getProcessName()) ? "流程" : model.getProcessName());
        process_agent.setText(TextUtils.isEmpty(model.getAgent()) ? "" : model.getAgent());
        process_time.setText(model.getTime());

        process_state_icon = view.findViewById(R.id.process_state_icon);
        // The icon is only ever set to selected; each call inflates a fresh view, so there is no
        // earlier state to reset.
        if (model.isFinish()) {
            process_state_icon.setSelected(true);
        }
        return view;
    }

    private ImageView process_state_icon;
}
