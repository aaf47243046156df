/*
 * Parsed underage status code for a user.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * isUnderage is true only when status is 1, and any other code reads as false.
 */
data class UnderageStatusData(
    /**
     * 未成年状态
     */
    @SerializedName("status") val status: Int
) {
    /**
     * 是否未成年
     */
    val isUnderage: Boolean
        get() = status == 1
}
