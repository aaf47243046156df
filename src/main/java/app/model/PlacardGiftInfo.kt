/*
 * Gson model of one gift entry: its name, pic string and integer count.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class PlacardGiftInfo(
    @SerializedName("name")
    val name: String,

    @SerializedName("pic")
    val pic:String,

    @SerializedName("count")
    val count:Int)
