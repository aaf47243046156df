/*
 * Gson-mapped holder for an order string and sign URL; both raw getters return the mutable fields
 * as is.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class AliPayOrderData(
    @SerializedName("order_string")
    var orderStr: String? = null,

    @SerializedName("sign_url")
    var signUrl: String? = null
) {
    val signUrlRaw: String? get() = signUrl
    val orderStrRaw: String? get() = orderStr
}
