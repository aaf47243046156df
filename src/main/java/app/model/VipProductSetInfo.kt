/*
 * Gson model grouping VIP products under a numeric type; each isType check compares type with one
 * fixed number, so at most one holds.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class VipProductSetInfo(
    @SerializedName("type")
    val type: Int,
    @SerializedName("products")
    val products: List<VipProductInfo>? = null
) {
    val isType4: Boolean get() = type == 4

    val isType9: Boolean get() = type == 9

    /**
     * Unlike its sibling checks this is a function, so callers write isType2().
     */
    fun isType2(): Boolean = type == 2

    val isType3: Boolean get() = type == 3

    val isType5: Boolean get() = type == 5
}
