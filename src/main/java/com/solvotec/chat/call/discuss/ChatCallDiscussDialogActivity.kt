/*
 * Shows the running call's discussion messages and sends typed text into the call's room. init
 * closes the page when no call info was injected or no call is ongoing. Otherwise it attaches this
 * page to ChatCallCoreService and fills the list with what attaching returns. From then on the
 * service's listener callbacks add messages, clear the list or close the page. onDestroy detaches
 * the page, so attach and detach pair up over the page's life.
 */
package com.solvotec.chat.call.discuss

import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.PanelChatBinding
import app.state.LoadConfig
import app.state.StateViewConfig
import chat.call.core.ChatCallCoreService
import chat.call.core.ChatCallMessageListener
import com.solvotec.chat.R
import com.solvotec.commonbase.base.DefaultBasePresenter
import com.solvotec.commonbase.base.PresenterContracts
import com.solvotec.commonbase.base.activity.BaseDialogActivity
import com.solvotec.commonbase.dao.resp.ChatCallInfo
import edge.insets.EdgeToEdgeConfig

/**
 * The call's discussion page (route /chat/chat_call_discuss): the text messages of the running chat
 * call, with translation, and an input that sends text into the call's group.
 */
class ChatCallDiscussDialogActivity : BaseDialogActivity<DefaultBasePresenter>(), PresenterContracts,
    ChatCallMessageListener {

    /**
     * Filled by the autowired injector from the "chat_call_info" extra; init closes the page while
     * it is still null.
     */
    @JvmField
    var chatCallInfo: ChatCallInfo? = null

    /**
     * Inflated on first use; NONE skips the lazy lock, so it is read only from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { PanelChatBinding.inflate(layoutInflater) }

    private val adapter by lazy(LazyThreadSafetyMode.NONE) { ChatCallDiscussAdapter(this) }

    override fun createPresenter(): DefaultBasePresenter = DefaultBasePresenter()

    override fun initUiConfig(): LoadConfig = StateViewConfig(binding.root).apply {
        transition = EdgeToEdgeConfig.createWithInsets()
    }

    override fun init() {
        val info = chatCallInfo
        // With no info there is no room id to send to, and with no ongoing call there is nothing
        // to discuss, so the page shuts instead of showing an empty list.
        if (info == null || !ChatCallCoreService.isCallOngoing()) {
            closeDialog()
            return
        }
        adapter.updateRoomId(info.roomId)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // The list returned by attaching seeds the page; each later message arrives through
        // onMessageReceived.
        adapter.setList(ChatCallCoreService.attachDiscussPage(this))
        scrollToLast()
        addClick(binding.image, binding.commonText)
    }

    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.image -> closeDialog()
            R.id.common_text -> sendText()
        }
    }

    private fun sendText() {
        val info = chatCallInfo ?: return
        // Null text becomes empty, and whitespace trims away, so an input of "  " sends nothing.
        val content = binding.inputEdit.text?.toString()?.trim().orEmpty()
        if (content.isEmpty()) return
        ChatCallCoreService.sendRoomMessage(info.roomId, info.selfInfo, content)
        // The input is cleared once the send is handed to the service, whatever its outcome.
        binding.inputEdit.setText("")
    }

    private fun scrollToLast() {
        // Guarded because an empty list would give itemCount - 1 = -1.
        if (adapter.data.isNotEmpty()) binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
    }

    override fun onMessageReceived(msg: ChatCallDiscussItem.Text) {
        adapter.addData(msg)
        scrollToLast()
    }

    override fun onReset() {
        // Passing null empties the list.
        adapter.setList(null)
    }

    override fun onCallFinished() {
        closeDialog()
    }

    override fun onDestroy() {
        ChatCallCoreService.detachDiscussPage(this)
        super.onDestroy()
    }
}
