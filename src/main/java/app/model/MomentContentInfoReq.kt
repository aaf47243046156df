/*
 * Gson-serialized moment request carrying a type, optional text, a media id list and a location.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class MomentContentInfoReq(
    @SerializedName("type")
    val type: Int,
    @SerializedName("text")
    val text: String?,
    @SerializedName("medias")
    val mediaIdList: List<Long>?,
    @SerializedName("location")
    val location: String?,
    @SerializedName("attach")
    var attach : String = ""
)
