/*
 * A view for a call invite: show takes the invite data plus callbacks for dismissing the view,
 * resuming auto fly-out and clearing all notices.
 */
package app.chat.call2

/**
 * 通话邀请操作视图
 * */
interface CallActionView {
    // 展示
    fun show(
        actionData: ChatCallInviteActionData,
        onDismissView: () -> Unit,
        resumeAutoFlyOut: () -> Unit,
        clearAllNotice: () -> Unit
    )

    // 是否拦截点击事件
    fun shouldIntercept(confirmHandler: CallStateListener, scene: Int): Boolean
    fun setConfirmHandler(confirmHandler: CallStateListener)
    fun isActive(): Boolean
    fun updateActionData(actionData: ChatCallInviteActionData)
    // 隐藏
    fun hide()
}
