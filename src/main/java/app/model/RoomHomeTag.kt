/*
 * Gson-mapped room tag with an integer id and nullable tag text.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class RoomHomeTag(
    @SerializedName("id")
    val id: Int,
    @SerializedName("tag")
    val tag: String?
) {
    /**
     * For example, a missing tag prints as id:3 tag:null.
     */
    override fun toString(): String = "id:$id tag:$tag"
}
