package callchat

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import app.call.CallHelper
import app.call.binding.CallVideoBinding
import app.call2.CallBaseEvent
import app.call2.CallMsgTextItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The call page's text messages in binding.list. It starts with the messages CallHelper kept
 * while the call was in its float window; new ones are added at the end and, while auto-scroll
 * is on, scrolled to.
 */
class CallMsgListManage(private val binding: CallVideoBinding, private val activity: Activity) {

    private val adapter = MsgAdapter()
    private var autoScroll = true

    /** The messages shown, oldest first. */
    val messages: List<CallBaseEvent> get() = adapter.data

    fun setupRecyclerView() {
        binding.list.layoutManager = LinearLayoutManager(activity)
        binding.list.adapter = adapter
        adapter.setList(CallHelper.msgItemCache.toMutableList())
        scrollToEnd()
    }

    /** Turns auto-scroll to new messages on or off; [scroll] moves to the last message now. */
    fun refreshAutoAddMsgStatus(auto: Boolean, scroll: Boolean) {
        autoScroll = auto
        if (scroll) scrollToEnd()
    }

    fun add(item: CallBaseEvent) {
        adapter.addData(item)
        if (autoScroll) scrollToEnd()
    }

    private fun scrollToEnd() {
        if (adapter.data.isNotEmpty()) binding.list.scrollToPosition(adapter.data.size - 1)
    }

    private class MsgAdapter : BaseQuickAdapter<CallBaseEvent, BaseViewHolder>(R.layout.item_call_msg_text) {
        override fun convert(holder: BaseViewHolder, item: CallBaseEvent) {
            val text = item as? CallMsgTextItem ?: return
            holder.setText(R.id.tv_nickname, text.member.nickname.orEmpty())
            holder.setText(R.id.tv_content, text.translatedContent ?: text.content)
        }
    }
}
