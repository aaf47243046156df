/*
 * Gson wrapper that maps the JSON "list" array to mini-game entries.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class MiniGameList(
    @SerializedName("list")
    val gameTypeList: List<MiniGame>
)
