/*
 * Base presenter for the MVP plus Flux setup: at construction it asks the subclass for its stores,
 * registers each with the shared Dispatcher and subscribes itself to their change and error
 * callbacks. Store events are forwarded to onStoreChange and onStoreError, and callView reaches
 * the view only while one is attached. detach drops the view and undoes every store registration,
 * after which this presenter gets no more store events.
 */
package com.zennolor.commons.flux;

import android.util.SparseArray;

public abstract class BasePresenter<T extends IView> implements IPresenter<T>, Store.OnChangeListener {
    /**
     * Stores keyed by hashCode, so a store whose hash is already held is not registered twice by
     * this presenter.
     */
    private SparseArray<Store> mStoreSparseArray = new SparseArray<>();
    private T mView;
    private T getView() {
        return mView;
    }

    /**
     * onInit runs from this constructor, before the subclass's field initializers and constructor
     * body, so subclass fields are still at their default values inside onInit.
     */
    public BasePresenter(Object... params) {
        init(params);

    }

    private void init(Object... params) {
        Store[] stores = onInit(params);
        if (stores != null) {
            for (Store store : stores) {
                this.register(store);
            }
        }
    }

    protected abstract Store[] onInit(Object... params);

    private void register(Store store) {

        // Each new store adds one to its Dispatcher reference count and gets this presenter as a
        // listener; detach undoes both for every store held.
        int key = store.hashCode();
        if (mStoreSparseArray.get(key) == null) {
            Dispatcher.getInstance().register(store);
            mStoreSparseArray.put(key, store);
            store.register(this);
        }
    }

    @Override
    public void attach(T t) {
        mView = null;
        mView = t;
        // attach only swaps the view; stores released by an earlier detach are not registered
        // again, because init runs only from the constructor.
        onAttach();
    }

    protected void onAttach() {
    }

    /**
     * call view interface which isn't Null
     *
     * @param actionView {@link IActionView}
     */
    public void callView(IActionView<T> actionView) {
        // Calls made before attach or after detach are dropped silently.
        if (getView() != null) {
            actionView.call(getView());
        }
    }

    @Override
    public void detach() {
        mView = null;
        onDetach();
        if (mStoreSparseArray != null) {
            for (int i = 0; i < mStoreSparseArray.size(); i++) {
                Store store = mStoreSparseArray.valueAt(i);
                Dispatcher.getInstance().unregister(store);
                store.unregister(this);
            }
            // Clearing makes a second detach a no-op for stores, so Dispatcher counts are not
            // decremented twice.
            mStoreSparseArray.clear();
        }
    }

    protected void onDetach() {
    }

    /**
     * Operation on the attached view, must pass parameters <T extends IView>
     */
    public interface IActionView<T extends IView> {
        void call(T view);
    }

    public Dispatcher getDispatcher() {
        return Dispatcher.getInstance();
    }

    @Override
    public void onChange(Store store, Store.Action action) {
        onStoreChange(store, action);
    }

    @Override
    public void onError(Store store, Store.Action action, String errorMessage) {
        onStoreError(store, action, errorMessage);
    }

    protected abstract void onStoreChange(Store store, Store.Action action);


    protected void onStoreError(Store store, Store.Action action, String errorMessage) {
    }

}
