/*
 * Holds what one screen area shows for a call member. Its equality and hash use userId, avatar,
 * videoMode and micOpened, but leave out rtcUid, so two states that differ only in rtcUid count as
 * equal. The redraw check in CallCoreViewManage relies on this.
 */
package app.call

data class CallViewState(
    val userId: String,
    val rtcUid: Int,
    val avatar: String,
    val videoMode: Boolean,
    val micOpened: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (other !is CallViewState) {
            return false
        }
        if (this.userId != other.userId) {
            return false
        }
        if (this.avatar != other.avatar) {
            return false
        }
        if (this.videoMode != other.videoMode) {
            return false
        }
        if (this.micOpened != other.micOpened) {
            return false
        }
        return true
    }

    /**
     * The hash uses the same four fields as equals, so equal states always hash the same.
     */
    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + avatar.hashCode()
        result = 31 * result + videoMode.hashCode()
        result = 31 * result + micOpened.hashCode()
        return result
    }

    override fun toString(): String {
        var result = ""
        result += "userId: $userId "
        result += "rtcUid: $rtcUid "
        result += "avatar: $avatar "
        result += "videoMode: $videoMode "
        result += "micOpened: $micOpened "
        return result
    }
}
