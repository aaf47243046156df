/*
 * Gson-mapped code and image strings, both nullable with null defaults; gameName and coverUrl are
 * getters returning code and image unchanged.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class GameRoomRandomJoinInfo(
    @SerializedName("code")
    val code:String?=null,
    @SerializedName("image")
    val image:String?=null
){
    val gameName: String? get() = code
    val coverUrl: String? get() = image
    override fun toString(): String {
        return "GameRoomListRandomJoinInfo(code=$code, image=$image)"
    }
}
