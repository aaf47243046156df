/*
 * Describes one gift resource download; isDownloaded and resType stay mutable, and the two helpers
 * test resType against 1 or 0.
 */
package app.model3

data class GiftDownloadInfo(
    val giftId: Int,
    val time: Long,
    val localPath: String,
    val url: String,
    var isDownloaded: Boolean = false,
    var resType: Int
) {
    fun isResTypeOne(): Boolean {
        return resType == 1
    }

    fun isResTypeZero(): Boolean {
        return resType == 0
    }
}
