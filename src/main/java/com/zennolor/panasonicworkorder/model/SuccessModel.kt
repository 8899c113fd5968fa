/*
 * Holds a single message string, empty by default, as an immutable data class.
 */
package com.zennolor.panasonicworkorder.model

data class SuccessModel(val message: String = "")
