/*
 * Process-wide registry of stores, keyed by hashCode, with a count of how many registrations each
 * store has. post sends an action class to one registered store, and postAll sends it to every
 * registered store. A store stays reachable until every register call for it has been matched by
 * an unregister.
 */
package com.zennolor.commons.flux;

import android.util.SparseArray;

public class Dispatcher {
    private static Dispatcher s_Instance = null;
    private SparseArray<Store> mSparseArray = new SparseArray<>();
    /**
     * Number of register calls per store key not yet matched by unregister.
     */
    private SparseArray<Integer> mReferenceSparceArray = new SparseArray<>();

    private Dispatcher() {

    }

    /**
     * Lazy creation with a second null check inside the lock, so two threads racing here still
     * share one instance.
     */
    public static Dispatcher getInstance() {
        if (s_Instance == null) {
            synchronized (Dispatcher.class) {
                if (s_Instance == null) {
                    s_Instance = new Dispatcher();
                }
            }
        }
        return s_Instance;
    }

    public void post(Store store, Class<? extends Store.Action> clazz, Object... params) {
        int key = store.hashCode();
        Store store1 = mSparseArray.get(key);
        if (store1 != null) {
            store1.onAction(clazz, params);
        } else {
            // Also reached once a store's count has dropped to zero and it has been removed.
            throw new IllegalArgumentException("store isn't exist");
        }
    }

    /**
     * post action to all store
     *
     * @param clazz
     * @param params
     */
    public void postAll(Class<? extends Store.Action> clazz, Object... params) {
        for (int i = 0; i < mSparseArray.size(); i++) {
            mSparseArray.valueAt(i).onAction(clazz, params);
        }
    }

    /**
     * Example: two presenters register the same store, so the count goes 1 then 2; the first
     * unregister leaves 1 and keeps the store, and the second reaches 0 and removes it.
     */
    public void register(Store store) {
        int key = store.hashCode();

        synchronized (mSparseArray) {
            if (mSparseArray.get(key) == null) {
                mSparseArray.put(key, store);
                mReferenceSparceArray.put(key, 1);
            } else {
                Integer integer = mReferenceSparceArray.get(key) + 1;
                mReferenceSparceArray.put(key,integer);
            }
        }


    }

    public void unregister(Store store) {
        synchronized (mSparseArray) {
            int key = store.hashCode();
            Integer integer=mReferenceSparceArray.get(key)-1;
            if(integer==0) {
                mSparseArray.delete(key);
                mReferenceSparceArray.delete(key);
            }else {
                mReferenceSparceArray.put(key,integer);
            }
        }

    }
}
