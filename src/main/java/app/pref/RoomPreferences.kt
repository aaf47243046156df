package app.pref

import app.log.KvStore

/** Room settings kept on the device. */
object RoomPreferences {
    private const val KEY_SHOW_BANNER = "room_invite_guide_banner_shown"

    /** Whether the room invite guide was already shown (false until set). */
    @JvmStatic
    fun isShowBanner(): Boolean = KvStore.getBoolean(KEY_SHOW_BANNER, false)

    @JvmStatic
    fun setShowBanner(shown: Boolean) = KvStore.putBoolean(KEY_SHOW_BANNER, shown)
}
