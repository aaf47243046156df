/*
 * Answers ConversationCallback queries from InternalNoticeViewManager's invite queue and display
 * state, keeping no state of its own, and forwards conversation changes to that manager.
 */
package app.notice

import androidx.annotation.Keep
import app.version.callback.ConversationCallback

/**
 * 通知系統的狀態提供者
 */
@Keep
class NoticeStateProvider : ConversationCallback {

    // 當對話改變時
    override fun onConversationChanged(convId: String?) {
        // A null convId is forwarded unchanged.
        InternalNoticeViewManager.setCurrentConvId(convId)
    }

    /**
     * 是否可見（有 banner 在排隊）
     */
    override fun isVisible(): Boolean {
        // Reports a queued chat call invite, not whether anything is on screen.
        return InternalNoticeViewManager.hasChatCallInviteInQueue()
    }

    /**
     * 是否啟用（有 dialog 顯示中）
     */
    override fun isEnabled(): Boolean {
        return InternalNoticeViewManager.isShowingCallInvite()
    }

    /**
     * 是否被選中（banner 顯示中）
     */
    override fun isSelected(): Boolean {
        return InternalNoticeViewManager.isShowingChatCallInvite()
    }
}
