/*
 * Gson-mapped activity notice with message text keyed by string, optional URLs and room IDs, and a
 * show_go flag.
 */
package app.room

import com.google.gson.annotations.SerializedName

data class RoomNewActivityNotice(
    @SerializedName("msg")
    val content: Map<String, String>,
    @SerializedName("urls")
    val urls: RoomActivityNoticeUrls?,
    @SerializedName("rooms")
    val roomIds: List<String>?,
    @SerializedName("show_go")
    val showGo: Int = 1
) {
    /**
         * 是否显示跳转链接
         */
    fun isShowGo(): Boolean {
        // Only exactly 1 shows the link; 0, 2 or any other value hides it.
        return this.showGo == 1
    }
}
