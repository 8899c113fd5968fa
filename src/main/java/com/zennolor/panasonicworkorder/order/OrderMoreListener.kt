/*
 * Declares eight no-argument callbacks, one for each order action named by its method, that an
 * implementer must handle.
 */
package com.zennolor.panasonicworkorder.order

interface OrderMoreListener {
    fun onApplyTransferOrder()

    fun onSynchronization()

    fun onApplyCancelOrder()

    fun onBackOrder()

    fun onGoodEvaluateResult()

    fun onChangeServiceType()

    fun onFocusOrder()

    fun onRefreshOrder()

}
