package app.daltevex.model

import com.google.gson.annotations.SerializedName

/**
 * The payload of a charge-success IM message: whether more than one item was charged, the amount
 * and an optional extra line.
 */
class DalteVexData(
    @SerializedName("is_plural")
    val isPlural: Boolean = false,
    @SerializedName("amount")
    val amount: String? = null,
    @SerializedName("additional_msg")
    val additionalMsg: String = "",
)
