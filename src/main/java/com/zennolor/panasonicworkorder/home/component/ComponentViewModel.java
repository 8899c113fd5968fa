/*
 * Holds one ComponentLiveData per view model, created lazily on first request and returned on
 * every later call.
 */
package com.zennolor.panasonicworkorder.home.component;

import androidx.lifecycle.ViewModel;

public class ComponentViewModel extends ViewModel {
    private ComponentLiveData componentLiveData;

    public ComponentLiveData getComponentLiveData() {
        if (componentLiveData == null) {
            componentLiveData = new ComponentLiveData();
        }
        return componentLiveData;
    }
}
