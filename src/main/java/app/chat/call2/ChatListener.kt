/*
 * Chat-screen callbacks, where only refreshGroupInfo must be implemented and every other method
 * defaults to doing nothing.
 */
package app.chat.call2

import app.model.GroupInfo
import com.solvotec.commonbase.entity.UserInfo

interface ChatListener {
    fun refreshUserCurrentRoom(
        roomId: String?
    ) {
    }

    fun updateConvRiskBehaviorTip(show: Boolean) {}

    fun refreshGroupInfo(
        group: GroupInfo
    )

    fun refreshC2cUserInfo(
        user: UserInfo
    ) {
    }

    /**
     * 会话关闭
     * */
    fun finishChat() {}
}
