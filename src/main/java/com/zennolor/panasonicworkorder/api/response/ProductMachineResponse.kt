/*
 * Wraps one Data record with a result code, message, log and nullable untyped extendData.
 */
package com.zennolor.panasonicworkorder.api.response

data class ProductMachineResponse(
    val data: Data,
    val extendData: Any?,
    val log: String = "",
    val message: String = "",
    val resultCode: Int
)
