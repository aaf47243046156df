/*
 * Gson-mapped result of a room pre-check, where only status 1 counts as passed.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**房间预检查*/
data class CreateRoomRealNameCheck(
    @SerializedName("status")
    val status: Int,
) {
    /**是否通过*/
    fun isPassed(): Boolean {
        return this.status == 1
    }
}
