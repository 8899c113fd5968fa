/*
 * Abstract store that Dispatcher drives with action classes. Each action is built by reflection as
 * an inner Action bound to this store and run with the posted params. When the action reports a
 * change, every registered listener is told; subclass or action code reports failures through
 * onError the same way.
 */
package com.zennolor.commons.flux;

import android.util.SparseArray;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Store onChange callback Action
 * onError callback error message and Action
 */
public abstract class Store {
    /**
     * Listeners keyed by hashCode; a presenter registers itself here.
     */
    private SparseArray<OnChangeListener> mOnChangeListenerSparseArray = new SparseArray<>();

    public Dispatcher getDispatcher() {
        return Dispatcher.getInstance();
    }

    protected void onAction(Class<? extends Action> clazz, Object... params) {
        try {
            // Needs the Action subclass to be a non-static inner class of this store whose
            // constructor takes only the enclosing store, which Java passes as its first argument.
            // Instantiation failures are printed and the action is dropped without notifying
            // listeners.
            Constructor<?> constructor = clazz.getDeclaredConstructors()[0];
            Action action = (Action) constructor.newInstance(this);
            action.handleAction(params);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

    }

    protected void onChange(Action action) {
        for (int i = 0; i < mOnChangeListenerSparseArray.size(); i++) {
            mOnChangeListenerSparseArray.valueAt(i).onChange(this, action);
        }
    }

    protected void onError(Action action, String error) {
        for (int i = 0; i < mOnChangeListenerSparseArray.size(); i++) {
            mOnChangeListenerSparseArray.valueAt(i).onError(this, action, error);
        }
    }

    /**
     * Null listeners are ignored, and a listener whose hashCode is already present is not added
     * again.
     */
    public void register(OnChangeListener listener) {
        if (listener != null) {
            int key = listener.hashCode();
            if (mOnChangeListenerSparseArray.get(key) == null) {
                mOnChangeListenerSparseArray.put(key, listener);
            }
        }
    }

    public void unregister(OnChangeListener listener) {
        synchronized (mOnChangeListenerSparseArray) {
            int key = listener.hashCode();
            mOnChangeListenerSparseArray.delete(key);
        }
    }

    public interface OnChangeListener {
        void onChange(Store store, Action action);

        void onError(Store store, Action action, String error);
    }

    public abstract class Action {
        private Object[] mParams;
        /**
         * index must lie within the params given to handleAction. The cast is unchecked, so a
         * wrong T fails with ClassCastException where the caller assigns the result.
         */
        public <T> T getParam(int index) {
            if ((index<0)||(index>=mParams.length)){
                throw new IllegalArgumentException("index out of bound");
            }
            return (T)mParams[index];
        }

        public void handleAction(Object... params) {
            mParams=params;
            // Listeners hear about the action only when onAction returns true.
            if (onAction()) {
                onChange(this);
            }
        }

        protected abstract boolean onAction();
    }

}
