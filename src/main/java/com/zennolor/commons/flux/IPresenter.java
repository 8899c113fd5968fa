/*
 * Contract for binding a view of type T and releasing it.
 */
package com.zennolor.commons.flux;

public interface IPresenter<T extends IView> {
    void attach(T t);

    void detach();
}
