/*
 * Declares one no-argument callback, onCallBack, for an implementer to receive.
 */
package com.zennolor.panasonicworkorder.view

interface RequestPermissionListener {
    fun onCallBack()
}
