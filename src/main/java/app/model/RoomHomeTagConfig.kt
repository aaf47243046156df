/*
 * Wraps the list key of a reply as tag items, exposed through tagItems.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class RoomHomeTagConfig(
    @SerializedName("list")
    private val data: List<RoomHomeTag>
) {

    val tagItems: List<RoomHomeTag> get() = data
}
