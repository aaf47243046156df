package iminit

import com.solvotec.im.manager.ImManager
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMManager

/**
 * IM start-up step run by ImManager.init: keeps ImManager's unread count, which offline push
 * reports when the app goes to the background, in step with the SDK's total.
 */
object ImInitializer {

    private var initialized = false

    fun initialize() {
        if (initialized) return
        initialized = true
        V2TIMManager.getConversationManager().addConversationListener(object : V2TIMConversationListener() {
            override fun onTotalUnreadMessageCountChanged(totalUnreadCount: Long) {
                ImManager.updateUnreadMsgNum(totalUnreadCount.toInt())
            }
        })
    }
}
