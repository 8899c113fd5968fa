/*
 * Marker type with no methods that bounds which views presenters and actions accept.
 */
package com.zennolor.commons.mvp;

public interface IView {
}
