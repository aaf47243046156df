/*
 * Pairs a numeric type code with a payload whose shape is unspecified.
 */
package message.model

import com.google.gson.annotations.SerializedName

data class MsgCustomElemData(
    @SerializedName("type")
    val type:Int,
    @SerializedName("data")
    val data:Any
)
