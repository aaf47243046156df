package com.solvotec.chat.create.conv

import androidx.lifecycle.ViewModelProvider
import app.base.BaseApplication
import app.common.flow.ApiResult
import app.conv.ConvAttachInfoHelper
import app.conv.ConvDataSource
import app.helper.AppScopeHelper
import app.helper.EmojiManager
import app.log.LogHelper
import app.log.ToastHelper
import app.model.OnlineStatusResponse
import app.onlinestate.OnlineStatusViewModel
import app.storage.UserAliasHelper
import app.time.TimeFormatter
import chat.choose.ChatChooseConvItemUIState
import com.solvotec.commonbase.base.BasePresenterImp
import kotlinx.coroutines.withContext
import netdata.NetData

/**
 * ChatChoseConvPresenter is the MVP Presenter implementation responsible for
 * loading conversation lists from data source, fetching online status from server,
 * and building the UI state for conversation selection panel.
 */
class ChatChoseConvPresenter : BasePresenterImp<ChatChoseConvContract.ChatChoseConvView>(), ChatChoseConvContract.Presenter {

    /**
     * Set to true at the start of loadConvData and reset only when the stranger request fails, so
     * later emissions of 2 from getCount() do not reload a loaded list.
     */
    private var isLoading = false
    // Lazily obtained from the application's ViewModelStore
    private val appImVm: OnlineStatusViewModel by lazy {
        ViewModelProvider(BaseApplication.getInstance()).get(OnlineStatusViewModel::class.java)
    }

    /**
     * Loads conversation data and converts to UI state items.
     * @param groupId Group ID for group chat context
     */
    fun loadConvData(groupId: String) {
        doOnCoroutine {
            // Marks that loading has started so later state emissions don't trigger it again
            isLoading = true
            
            // Current conversation list from the data source
            val allConvs = ConvDataSource.getAcquaintanceListFlowPublic().value
            
            // Filter to C2C conversations only, exclude system conversations
            val convList = allConvs?.filter { it.isC2C && !it.isSystemConversation }
            // A missing flow value and a list with nothing left after filtering both end as an
            // empty list.
            if (convList.isNullOrEmpty()) {
                // No conversations available
                showLoadSuccess()
                mView?.showConversations(
                    emptyList()
                )
                return@doOnCoroutine
            }

            // Extract conversation IDs for batch UserInfo lookup
            val convIds = convList.map { it.convId }
            LogHelper.logInfo("ChatChoseConvPresenter", "loadConvData ${convList.size}")

            // Fetch online and stranger status for the conversations
            val strangersRes = NetData.getStrangers(convIds, groupId)
            // On failure no list is shown, only the toast and the failure state.
            if (strangersRes is ApiResult.Failure) {
                // Server API failed, show error toast and display error state
                ToastHelper.showShort(strangersRes.exception.message)
                showLoadFailure(strangersRes.exception.message)
                isLoading = false
                return@doOnCoroutine
            }

            // This list is filled inside withContext and read only after that block returns.
            val list = mutableListOf<ChatChooseConvItemUIState>()

            // Build UI state items on the common dispatcher
            val context = AppScopeHelper.commonDispatcher
            withContext(context) {
                // Batch fetch user info (avatar, name, nationFlag, vip, etc.)
                val map = ConvAttachInfoHelper.queryUserByIds(convIds)
                // Batch fetch user aliases (user-set remarks)
                val aliasMap = UserAliasHelper.getAliases(convIds)
                // Failure has already returned above, so the result is cast directly to Success
                // here.
                val statusResponse = (strangersRes as ApiResult.Success<OnlineStatusResponse>).data

                // Convert each conversation to UI state item
                for (c in convList) {
                    val convId = c.convId
                    // A null timestamp gives an empty time string.
                    val time = c.timestamp?.let { TimeFormatter.formatTimestamp(it) } ?: ""
                    val emoText =
                        EmojiManager.toEmojiText(c.contentText, 18)
                    // Without user info, the name and avatar come from the conversation itself.
                    val userInfo = map[convId]
                    val userName = userInfo?.nickname ?: c.convName
                    val avatarUrl = userInfo?.headUrl ?: c.avatarUrl
                    // Priority: user alias -> nickname -> conversation name
                    val originName = aliasMap?.get(convId)?.ifEmpty {
                        userName
                    } ?: userName
                    val nationFlag = userInfo?.nationFlag ?: ""
                    val isVip = userInfo?.isVip() ?: false
                    val nobleLevel = userInfo?.nobleLevel ?: 0
                    val tipText = c.tipText
                    val tipKind = c.tipKind
                    // isOnline: 1=online, other values=offline
                    val isOnline = (statusResponse.isOnline?.get(convId) ?: 0) == 1
                    // The strangers map tells 1 (stranger) apart from 2 (new), so at most one of
                    // the two flags is true. Any other or missing value leaves both false.
                    val isStranger = statusResponse.strangers?.get(convId) == 1
                    val isNew = statusResponse.strangers?.get(convId) == 2
                    val item = ChatChooseConvItemUIState(
                        convId,
                        avatarUrl,
                        originName,
                        nationFlag,
                        emoText,
                        time = time,
                        isVip,
                        nobleLevel = nobleLevel,
                        isOnline,
                        isNew,
                        isStranger,
                        tipText,
                        tipKind
                    )
                    list += item
                }
            }
            // Display the loaded conversations
            showLoadSuccess()
            mView?.showConversations(list)
        }
    }

    override fun loadConversations(groupId: String) {
        // collect keeps running for as long as the count flow stays active.
        runOnCoroutine {
            // Collect the view model's state values
            appImVm.count.collect {
                // Load once the state reaches 2, unless loading has already started
                if (it == 2 && !isLoading) {
                    loadConvData(groupId)
                }
            }
        }
    }

}
