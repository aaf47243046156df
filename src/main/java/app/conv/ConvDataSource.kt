package app.conv

import androidx.lifecycle.ViewModelProvider
import app.base.BaseApplication
import app.conversation2.ConvBaseInfo
import app.log.LogHelper
import app.onlinestate.OnlineStatusViewModel
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The conversation lists of the logged-in user, built from the IM conversations: the main list
 * (acquaintances, groups and one greet summary), the acquaintance list and the greet list of
 * conversations with strangers.
 *
 * The load status is OnlineStatusViewModel.count: 0 not loaded, 1 loading, 2 loaded.
 */
object ConvDataSource {

    private const val TAG = "ConvDataSource"
    private const val PAGE_SIZE = 100

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val creator = ConvBaseInfoCreator()
    private val acquaintanceManager = AcquaintanceManager()

    private val appImVm: OnlineStatusViewModel by lazy {
        ViewModelProvider(BaseApplication.getInstance()).get(OnlineStatusViewModel::class.java)
    }

    private val _conversationList = MutableStateFlow<List<ConvBaseInfo>?>(null)
    private val _acquaintanceList = MutableStateFlow<List<ConvBaseInfo>?>(null)
    private val _nonAcquaintanceList = MutableStateFlow<List<ConvBaseInfo>?>(null)

    /** The main list: acquaintances, groups, communities and the greet summary, in display order. */
    val conversationList: StateFlow<List<ConvBaseInfo>?> get() = _conversationList

    /** Acquaintance, group and community conversations, without the greet summary. */
    val acquaintanceListFlowPublic: StateFlow<List<ConvBaseInfo>?>
        @JvmName("acquaintanceListFlow") get() = _acquaintanceList

    /** One-to-one conversations with users who are not acquaintances. */
    val nonAcquaintanceFlow: StateFlow<List<ConvBaseInfo>?> get() = _nonAcquaintanceList

    private var initialized = false
    private var loadJob: Job? = null
    private var refreshJob: Job? = null
    @Volatile
    private var greetPageVisible = false

    private val convListener = object : V2TIMConversationListener() {
        override fun onNewConversation(conversationList: List<V2TIMConversation>?) = scheduleRefresh()
        override fun onConversationChanged(conversationList: List<V2TIMConversation>?) = scheduleRefresh()
        override fun onConversationDeleted(conversationIDList: List<String>?) = scheduleRefresh()
    }

    /** Called once at app start: listens to conversation changes and loads after each IM login. */
    fun init() {
        if (initialized) return
        initialized = true
        V2TIMManager.getConversationManager().addConversationListener(convListener)
        scope.launch {
            appImVm.generation.collect { generation ->
                if (generation == 1) initConvData()
            }
        }
    }

    fun getAcquaintanceListFlowPublic(): StateFlow<List<ConvBaseInfo>?> = _acquaintanceList

    fun getConvLoadStatusFlowPublic(): StateFlow<Int> = appImVm.count

    /** Loads the acquaintances and the conversations again and rebuilds every list. */
    fun initConvData() {
        LogHelper.logInfo(TAG, "initConvData")
        loadJob?.cancel()
        loadJob = scope.launch {
            appImVm.count.value = 1
            try {
                acquaintanceManager.loadAcquaintanceData(true)
                rebuild()
                appImVm.count.value = 2
                acquaintanceManager.loadAcquaintanceData(false)
                rebuild()
            } catch (e: IOException) {
                LogHelper.logError(TAG, "initConvData error ${e.message}")
                if (appImVm.count.value == 1) appImVm.count.value = 0
            }
        }
    }

    /** A user who became an acquaintance (followed, chatted with) moves from greet to the main list. */
    fun addAcquaintanceId(userId: String) {
        if (userId.isEmpty() || acquaintanceManager.isAcquaintance(userId)) return
        acquaintanceManager.addAcquaintance(userId)
        scheduleRefresh()
    }

    fun isAcquaintance(userId: String): Boolean = acquaintanceManager.isAcquaintance(userId)

    /** The greet page reports when it shows or hides; showing it rebuilds the greet list at once. */
    fun onVisibilityPageChange(visible: Boolean) {
        greetPageVisible = visible
        if (visible) scheduleRefresh()
    }

    /** Drops the lists and cached state, as on logout. */
    fun destroy() {
        LogHelper.logInfo(TAG, "destroy")
        loadJob?.cancel()
        refreshJob?.cancel()
        _conversationList.value = null
        _acquaintanceList.value = null
        _nonAcquaintanceList.value = null
        appImVm.count.value = 0
        ConvAttachInfoHelper.clearCaches()
        scope.launch { acquaintanceManager.clear() }
    }

    private fun scheduleRefresh() {
        // Bursts of changes (a batch of new messages) are folded into one rebuild.
        refreshJob?.cancel()
        refreshJob = scope.launch {
            delay(if (greetPageVisible) 50L else 200L)
            try {
                rebuild()
            } catch (e: IOException) {
                LogHelper.logError(TAG, "refresh error ${e.message}")
            }
        }
    }

    private suspend fun loadConversations(): List<V2TIMConversation> {
        val all = mutableListOf<V2TIMConversation>()
        var next = 0L
        while (true) {
            val page = suspendCancellableCoroutine<V2TIMConversationResult?> { cont ->
                V2TIMManager.getConversationManager().getConversationList(next, PAGE_SIZE,
                    object : V2TIMValueCallback<V2TIMConversationResult> {
                        override fun onSuccess(t: V2TIMConversationResult) = cont.resume(t)
                        override fun onError(code: Int, desc: String?) {
                            LogHelper.logError(TAG, "getConversationList error code:$code desc:$desc")
                            cont.resumeWithException(IOException("getConversationList error code:$code"))
                        }
                    })
            } ?: break
            all.addAll(page.conversationList)
            if (page.isFinished || page.conversationList.isEmpty()) break
            next = page.nextSeq
        }
        return all
    }

    private suspend fun rebuild() {
        val convs = loadConversations()
        appImVm.conversations.tryEmit(convs)
        val infos = convs.mapNotNull { conv ->
            val key = conv.userID ?: conv.groupID ?: return@mapNotNull null
            try {
                creator.createConvInfo(conv, key)
            } catch (e: Exception) {
                LogHelper.logError(TAG, "createConvInfo $key error ${e.message}")
                null
            }
        }
        val strangers = infos.filter { it.isC2C && !it.isSystemConversation && !acquaintanceManager.isAcquaintance(it.convId) }
        val acquaintances = infos.filter { it !in strangers }
        _acquaintanceList.value = acquaintances
        _nonAcquaintanceList.value = strangers
        val greet = creator.createGreetInfo(strangers)
        _conversationList.value = if (greet == null) acquaintances else {
            // The summary takes the place of its latest conversation among the unpinned ones.
            val unpinned = acquaintances.indexOfFirst { !it.isPinned && (it.timestamp ?: 0) < (greet.timestamp ?: 0) }
            acquaintances.toMutableList().apply { add(if (unpinned < 0) size else unpinned, greet) }
        }
        ConvAttachInfoHelper.updateConvAttachInfo(
            infos.filter { it.isC2C }.map { it.convId },
            infos.filter { it.isGroup || it.isCommunity }.map { it.convId },
        )
    }
}
