/*
 * Gson-mapped order result holding the order_id value.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class YeeCoinOder(
    @SerializedName("order_id") val oderId: String
) {
    /**
     * Exposes oderId under the name orderId.
     */
    val orderId: String get() = oderId
}
