/*
 * Contract for values that carry a message to show the user as a toast.
 */
package com.zennolor.panasonicworkorder.model;

public interface ErrorModel {

    String getToast();
}
