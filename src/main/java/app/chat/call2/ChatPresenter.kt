package app.chat.call2

import app.chat.entity.ConvUserInfo
import kotlinx.coroutines.flow.StateFlow

interface ChatPresenter {
    fun refreshView()

    /** 状态变化的事件流 */
    fun getStateFlow(): StateFlow<Int>

    /**  C2c设置当前用户id */
    fun setCurrentUserId(userId: String)

    /**
     * Nullable, so callers may pass no conversation user.
     */
    fun setConvUser(convUser: ConvUserInfo?)

    fun destroy()

    /** The conversation data loading at the home page's start: the name [refreshView] goes by there. */
    fun initialize() = refreshView()

    /** The name [setConvUser] goes by for the home page's own user. */
    fun saveConvUser(convUser: ConvUserInfo) = setConvUser(convUser)

    /**
     * Collects the conversations' unread count into the unread-message tip until the caller's
     * coroutine is cancelled (a room screen runs it while started).
     */
    suspend fun collectMsgUnReadTip()
}
