/*
 * Callback that BasePresenter.getView runs with the attached view, only when one exists.
 */
package com.zennolor.commons.mvp;

public interface MvpAction<T extends IView> {
    void onAction(T t);
}
