/*
 * Keeps at most one view between attachView and detachView. The attach hook runs after the view is
 * set, and the detach hook runs before it is cleared. getView runs its action only while a view is
 * attached.
 */
package com.zennolor.commons.mvp;

public abstract class BasePresenter<T extends IView> {

    private T view;

    public void attachView(T view) {
        this.view = view;
        this.onAttachView();
    }

    protected void onAttachView() {
    }

    public void detachView() {
        this.onDetachView();
        this.view = null;
    }

    protected void onDetachView() {
    }

    public void getView(MvpAction<T> mvpAction) {
        T view = this.view;
        if (view != null) {
            mvpAction.onAction(view);
        }
    }
}
