/*
 * Builds the contact conversation list for the view once the shared online-status ViewModel's
 * count reaches 2. initConvData collects that count and starts loadConvList a single time.
 * loadConvList filters the cached acquaintance conversations, queries online status for the
 * one-to-one ones, and stops on failure. Otherwise it looks up group, user and alias details on a
 * common dispatcher and maps each conversation to a C2C, Group or Community item. The finished
 * list goes to the view.
 */
package com.solvotec.chat.conv.contact

import androidx.lifecycle.ViewModelProvider
import app.base.BaseApplication
import app.common.flow.ApiResult
import app.conv.ConvAttachInfoHelper
import app.conv.ConvDataSource
import app.helper.AppScopeHelper
import app.helper.EmojiManager
import app.onlinestate.OnlineStatusViewModel
import app.storage.UserAliasHelper
import com.solvotec.chat.conv.contact.ContactConvContract.View2
import com.solvotec.commonbase.base.BasePresenterImp
import kotlinx.coroutines.withContext
import net.NetData

/**
 * Presenter for the contact-list conversation screen.
 *
 * Waits until [OnlineStatusViewModel].count emits 2, then assembles the [ContactConvItem] list
 * from the acquaintance conversations and fetches C2C online status via [NetData.queryGroups].
 */
class ContactConvListPresenter : BasePresenterImp<View2>(), ContactConvContract.Presenter {

    /**
     * Set before the first load so that later emissions of count, even repeated 2s, never start a
     * second load.
     */
    private var loadStarted = false

    /**
     * Lazily initialized ViewModel scoped to the application.
     * Accessing this triggers [OnlineStatusViewModel] creation on first access.
     */
    private val appImVm: OnlineStatusViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // The ViewModel is taken from a provider owned by the application, so this presenter
        // shares its instance with other users of that owner.
        ViewModelProvider(BaseApplication.getInstance())[OnlineStatusViewModel::class.java]
    }

    override fun initConvData() {
        runOnCoroutine {
            appImVm.count.collect {
                // Example: count emitting 1, 2, 2 triggers exactly one load, on the first 2.
                if (it == 2 && !loadStarted) {
                    loadStarted = true
                    loadConvList()
                }
            }
        }
    }

    private fun loadConvList() {
        doOnCoroutine {
            // A null flow value gives a null list here, which the empty check below treats like an
            // empty one.
            val contactsList = ConvDataSource.acquaintanceListFlowPublic.value?.filter {
                !it.isGreet && !it.isSystemConversation
            }



            // With nothing to show, the view still gets an empty list, so it never waits on data.
            if (contactsList.isNullOrEmpty()) {
                showLoadSuccess()
                this@ContactConvListPresenter.mView?.showConvData(emptyList())
                return@doOnCoroutine
            }

            val c2cIds = contactsList
                .filter { it.isC2C }
                .map { it.convId }

            // Only one-to-one conversation ids are sent; group and community items need no online
            // status.
            val statusRs = NetData.queryGroups(c2cIds)

            // A status failure shows the error and drops the whole list, not just the status
            // fields.
            if (statusRs is ApiResult.Failure) {
                showLoadFailure(statusRs.exception.message)
                return@doOnCoroutine
            }

            // Reaching this line means the result was not a Failure, so it is read as Success.
            val userStatus = (statusRs as ApiResult.Success).data

            val result  = mutableListOf<ContactConvItem>()

            // The lookups run on the common dispatcher, and the view is only updated after this
            // block returns.
            withContext(AppScopeHelper.instance.commonDispatcher) {
                val groupIds = contactsList
                    .filter { it.isGroup || it.isCommunity }
                    .map { it.convId }

                val groups = ConvAttachInfoHelper.queryGroupByIds(groupIds)
                val users = ConvAttachInfoHelper.queryUserByIds(c2cIds)
                val aliases = UserAliasHelper.getAliases(c2cIds)

                // Items keep the order of contactsList; a conversation that is not C2C, group or
                // community adds nothing.
                contactsList.forEach { one ->
                    val textBuilder = EmojiManager.toEmojiText(one.contentText, 18)
                    val user = users[one.convId]
                    val group = groups[one.convId]

                    if (one.isC2C) {
                        // Name falls back in order: a non-empty alias, then the user's nickname,
                        // then the conversation name; an empty alias counts as none.
                        val alias = aliases?.get(one.convId)
                        val aliasIsUsable = alias?.isNotEmpty() == true
                        result.add(
                            ContactConvItem.C2C(
                                id = one.convId,
                                content = textBuilder,
                                pinToTop = one.isPinned,
                                avatar =  user?.headUrl ?: one.avatarUrl,
                                name =  if (aliasIsUsable) alias!! else user?.nickname ?: one.convName,
                                nationalFlag = user?.nationFlag.orEmpty(),
                                online = userStatus.isOnline?.get(one.convId) == 1,
                                chatted = userStatus.strangers?.get(one.convId) == 1,
                                tip = one.tipText,
                                tipType = one.tipKind
                            )
                        )
                    }else if (one.isGroup){
                            // Without group details, the single conversation avatar is wrapped in
                            // a one-item list.
                            result.add(
                                ContactConvItem.Group(
                                id = one.convId,
                                content = textBuilder,
                                pinToTop = one.isPinned,
                                avatarList = group?.avatars ?: listOf(one.avatarUrl),
                                name = group?.name ?: one.convName,
                                tip = one.tipText,
                                tipType = one.tipKind,
                            )
                        )
                    }else if (one.isCommunity) {
                        // Communities use the group lookup's faceUrl, falling back to the
                        // conversation avatar.
                        result.add(
                            ContactConvItem.Community(
                                id = one.convId,
                                content = textBuilder,
                                pinToTop = one.isPinned,
                                faceUrl =  group?.faceUrl ?: one.avatarUrl,
                                name = group?.name ?: one.convName,
                                tip = one.tipText,
                                tipType = one.tipKind,
                            )
                        )
                    }
                }
            }

            // If no view is attached, the built list is dropped.
            this@ContactConvListPresenter.mView?.showConvData(result)
        }
    }

}
