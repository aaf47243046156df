package app.room.ui

import android.widget.ImageView
import com.solvotec.commonbase.dao.resp.RoomMember

/**
 * 房间成员头像加载
 */
interface RoomAvatarLoader {
    fun loadAvatar(roomMember: RoomMember, targetView: ImageView)
    /**
     * When force is omitted, it defaults to false.
     */
    fun checkAndReleaseResource(force: Boolean = false)

    /** The speaking title check of a seat: loads the member's avatar or title into targetView. */
    fun checkTitle(roomMember: RoomMember, targetView: ImageView) = loadAvatar(roomMember, targetView)

    fun releaseResource(force: Boolean = false) = checkAndReleaseResource(force)
}
