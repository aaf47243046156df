/*
 * Holds shared online-status flows. reset() sets count, generation and loading back to 0, 0 and
 * false, while the three shared streams have no replay and buffer up to ten values.
 */
package app.onlinestate

import androidx.lifecycle.AndroidViewModel
import app.base.BaseApplication
import com.solvotec.im.type.ImOnlineEvent
import com.tencent.imsdk.v2.V2TIMConversation
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class OnlineStatusViewModel : AndroidViewModel(BaseApplication.getInstance()) {
    val count = MutableStateFlow(0)
    val generation = MutableStateFlow(0)
    val events = MutableSharedFlow<ImOnlineEvent>(0, 10, BufferOverflow.DROP_OLDEST)

    val loading = MutableStateFlow(false)

    // 对话数据
    val conversations = MutableSharedFlow<List<V2TIMConversation>>(0, 10, BufferOverflow.DROP_OLDEST)

    /**
     * Unlike the other streams, a full buffer here makes emit suspend instead of dropping the
     * oldest value.
     */
    val userIds = MutableSharedFlow<List<String>>(0, 10, BufferOverflow.SUSPEND)

    fun reset() {
        count.value = 0
        generation.value = 0
        loading.value = false
    }
}
