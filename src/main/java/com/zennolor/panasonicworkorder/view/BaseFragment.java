package com.zennolor.panasonicworkorder.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jalvinor.map.LocationProvider;
import com.zennolor.commons.view.dialog.IMaterialDialog;
import com.zennolor.panasonicworkorder.R;

/**
 * Base of the app's fragments: a progress dialog, an empty-list view laid over rootView, and the
 * location request, which is handed to the host LifecycleActivity.
 */
public class BaseFragment extends Fragment {

    /**
     * The inflated layout; subclasses set it in onCreateView and return it.
     */
    protected ViewGroup rootView;

    /**
     * Same rule as BaseActivity: null whenever no dialog is open.
     */
    protected IMaterialDialog materialDialog;

    /**
     * view_default, added to the current rootView the first time it is shown there.
     */
    private View defaultView;

    protected void createMaterialDialog(String msg) {
        dismissDialog();
        // Call only while attached; getActivity() returns null otherwise.
        materialDialog = new MaterialDialogBuilderImpl().showProgress(getActivity(), msg);
    }

    protected void dismissDialog() {
        if (materialDialog != null) {
            materialDialog.dismiss();
            materialDialog = null;
        }
    }

    /**
     * Shows the empty view over the fragment's content; does nothing before rootView exists.
     */
    protected void showDefaultView() {
        if (rootView == null) {
            return;
        }
        // A new rootView, such as after the view is recreated, no longer holds the old empty view,
        // so a fresh one is inflated and added.
        if (defaultView == null || defaultView.getParent() != rootView) {
            // Inflated with the root's parameters but not attached, then added with MATCH_PARENT
            // so it covers the whole root.
            defaultView = LayoutInflater.from(rootView.getContext()).inflate(R.layout.view_default, rootView, false);
            rootView.addView(defaultView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        defaultView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides rather than removes, so the next showDefaultView reuses the same view.
     */
    protected void dismissDefaultView() {
        if (defaultView != null) {
            defaultView.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the host activity for the location permission and a location fix, then calls
     * locationListener; the host must be a LifecycleActivity.
     */
    protected void requestLocationPermissionAndInvokeAction(LocationProvider.LocationListener locationListener) {
        ((LifecycleActivity) getActivity()).requestLocationPermissionAndInvokeAction(locationListener);
    }
}
