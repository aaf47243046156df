/*
 * Wraps a NotificationUtils channel config built from id, name and importance; NotificationHelper
 * reads its channel, and both setters change that wrapped object.
 */
package app.util2

import com.blankj.utilcode.util.NotificationUtils

/**
 * Configuration wrapper class for NotificationHelper
 */
class ChannelConfig(
    val channelId: String,
    channelName: String,
    channelImportance: Int
) {
    /**
     * Reassigning this var changes which object later setters and notifications use.
     */
    var channel: NotificationUtils.ChannelConfig =
        NotificationUtils.ChannelConfig(channelId, channelName, channelImportance)

    fun setVisibility(visibilityPublic: Int) {
        channel.setLockscreenVisibility(visibilityPublic)
    }

    fun setShowBadge(showBadge: Boolean) {
        channel.setShowBadge(showBadge)
    }
}
