/*
 * Gson-mapped slot counts and price; price is nullable, so a missing key yields null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class RelationSlot(
    @SerializedName(value = "available")
    val availableCount: Int,
    @SerializedName(value = "rest")
    val restCount: Int,
    @SerializedName(value = "price")
    val price: Int?
)
