/*
 * Implements ChatPresenter by passing each call on to ConvDataSource, ConvAttachInfoHelper or
 * ImManager, and keeps no state of its own. Loading, the load-status flow and teardown all belong
 * to ConvDataSource.
 */
package chat

import com.therouter.inject.ServiceProvider
import app.chat.call2.ChatPresenter
import app.chat.entity.ConvUserInfo
import app.conv.ConvAttachInfoHelper
import app.conv.ConvDataSource
import com.solvotec.im.manager.ImManager
import kotlinx.coroutines.flow.StateFlow

@ServiceProvider
class ChatServiceAdapter : ChatPresenter {
    override fun refreshView() {
        ConvDataSource.initConvData()
    }

    override fun getStateFlow(): StateFlow<Int> {
        return ConvDataSource.getConvLoadStatusFlowPublic()
    }

    override fun setCurrentUserId(userId: String) {
        ConvDataSource.addAcquaintanceId(userId)
    }

    override fun setConvUser(convUser: ConvUserInfo?) {
        convUser ?: return
        ConvAttachInfoHelper.cacheConvUser(convUser)
    }

    override fun destroy() {
        ConvDataSource.destroy()
    }

    /**
     * Suspends for as long as the conversation list flow keeps emitting. Each non-null list pushes
     * its summed unread count to ImManager; for example, counts 2, 0 and 5 report 7.
     */
    override suspend fun collectMsgUnReadTip() {
        ConvDataSource.conversationList.collect { list ->
            list ?: return@collect
            ImManager.updateUnreadMsgNum(list.sumOf { it.unreadCount })
        }
    }
}
