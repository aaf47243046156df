package app.chat.call2

import app.chat.entity.ConvUserInfo
import gl.Z_2

interface ChatPresenter {
    fun refreshView()

    /** 状态变化的事件流 */
    fun getStateFlow(): Z_2<Int>

    /**  C2c设置当前用户id */
    fun setCurrentUserId(userId: String)

    /**
     * Nullable, so callers may pass no conversation user.
     */
    fun setConvUser(convUser: ConvUserInfo?)

    fun destroy()
}
