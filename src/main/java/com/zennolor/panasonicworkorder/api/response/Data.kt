/*
 * Holds one record of product and machine details, mostly as strings; each String property
 * defaults to an empty string when a constructor call omits it.
 */
package com.zennolor.panasonicworkorder.api.response

/**
 * The Boolean flags djscbz, mfdjbz and sfygj and the Int status have no defaults, so every
 * construction must pass them.
 */
data class Data(
    val bxqx: String = "",
    val cpxh: String = "",
    val createTime: String = "",
    val djscbz: Boolean,
    val errmsg: String = "",
    val id: String = "",
    val jqbh: String = "",
    val lastUpdateTime: String = "",
    val log: String = "",
    val mfdjbz: Boolean,
    val productCategory: String = "",
    val productCategoryCode: String = "",
    val productCategoryId: String = "",
    val productId: String = "",
    val productSeries: String = "",
    val productSeriesCode: String = "",
    val productSeriesId: String = "",
    val productType: String = "",
    val productTypeCode: String = "",
    val productTypeId: String = "",
    val result: String = "",
    val sfygj: Boolean,
    val status: Int,
    val ybdqrq: String = "",
    val ybpzbh: String = "",
    val zzrq: String = ""
)
