package app.model

import com.google.gson.annotations.SerializedName

data class VipProductSetInfo(
    @SerializedName("type")
    val type: Int,
    @SerializedName("products")
    val products: List<VipProductInfo>? = null
) {
    /**
     * Raw type codes are compared directly; products is null when its key is absent.
     */
    fun isType4(): Boolean = type == 4

    fun isType9() = type == 9

    fun isType2(): Boolean = type == 2

    fun isType3(): Boolean = type == 3

    fun isType5(): Boolean {
        return type == 5
    }
}
