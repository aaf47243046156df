/*
 * Shows a room's chat messages through one item provider per message kind, choosing the provider
 * from each state's type. Host actions such as showing profiles, members or panels pass straight
 * through to the OperateCallback set in bind. Text translation marks the message as translating
 * and requests the translation in a coroutine. It then reports the result to the reward ad
 * service, finds the message again by seq, and refreshes only the changed parts of its row. Every
 * refresh adds the header count to the data index.
 */
package room.msg.ui

import androidx.lifecycle.LifecycleOwner
import app.chat.adapter.LifecycleProviderAdapter
import app.common.flow.ApiResult
import app.helper.RouterHelper
import app.log.LogHelper
import app.log.ToastHelper
import app.room.member2.MsgUIState
import app.room.member2.RoomMemberState
import app.translate.TranslateAdServiceProvider
import ads.service.TranslateRewardAdService
import com.solvotec.commonbase.type.TranslateType
import com.solvotec.room.core.msg.RoomUIMsgRefreshType
import com.solvotec.room.core.msg.state.RoomMsgUIStateType
import kotlin.LazyThreadSafetyMode
import netdata.NetData
import room.msg.provider.BlindBoxProvider
import room.msg.provider.CardProvider
import room.msg.provider.FamilyActivityProvider
import room.msg.provider.FollowOwnerGuideProvider
import room.msg.provider.GiftProvider
import room.msg.provider.JoinInteractGuideProvider
import room.msg.provider.MemberJoinProvider
import room.msg.provider.NoticeProvider
import room.msg.provider.RoomMsgCommonWithBubbleProvider
import room.msg.provider.SelfGameConveneProvider
import room.msg.provider.SystemProvider
import room.msg.provider.TextProvider

/**
 * 房间消息列表
 */
class RoomUIMsgAdapter(lifecycleOwner: LifecycleOwner) :
    LifecycleProviderAdapter<MsgUIState>(lifecycleOwner) {

    /**
     * Sent with each translation request and set only by bind.
     */
    private var roomId = ""
    /**
     * Receives the forwarded host actions. While it is null, every forwarding method here does
     * nothing, and getIdentityIndex returns 1.
     */
    var operateCallback: OperateCallback? = null

    /**
     * Resolved through the router on first use, without locking. It is null when no provider or
     * ability is found, and then translation results go unreported.
     */
    private val translateRewardAdService: TranslateRewardAdService? by lazy(LazyThreadSafetyMode.NONE) {
        RouterHelper.getService(TranslateAdServiceProvider::class.java)?.getTranslateRewardAbility()
    }

    /**
     * Each message kind needs its provider registered here, because getItemType chooses among
     * these providers by item type.
     */
    init {
        addItemProvider(TextProvider())
        addItemProvider(NoticeProvider())
        addItemProvider(MemberJoinProvider())
        addItemProvider(GiftProvider())
        addItemProvider(BlindBoxProvider())
        addItemProvider(SystemProvider())
        addItemProvider(CardProvider())
        addItemProvider(FamilyActivityProvider())
        addItemProvider(FollowOwnerGuideProvider())
        addItemProvider(JoinInteractGuideProvider())
        addItemProvider(RoomMsgCommonWithBubbleProvider())
        addItemProvider(SelfGameConveneProvider())
    }

    /**
     * The view type is the numeric value of the state's type, so it must equal the item type of
     * one provider registered in init.
     */
    override fun getItemType(data: List<MsgUIState>, position: Int): Int {
        return data[position].type.value
    }

    /**
     * Call this before translations or host actions are needed: roomId feeds translation requests,
     * and operateCallback receives every forwarded action.
     */
    fun bind(roomId: String, operateCallback: OperateCallback) {
        this.roomId = roomId
        this.operateCallback = operateCallback
    }

    fun showMember(member: RoomMemberState?) {
        operateCallback?.showMember(member)
    }

    /**
     * Only the first FollowOwnerGuide entry is updated. If there is none, or that entry is not a
     * MsgUIState.FollowOwnerGuide, nothing changes.
     */
    fun markFollowGuideShown() {
        val guideIndex = data.indexOfFirst { it.type == RoomMsgUIStateType.FollowOwnerGuide }
        if (guideIndex != -1) {
            val guide = data[guideIndex]
            if (guide is MsgUIState.FollowOwnerGuide) {
                guide.followed = true
                // The adapter position is the data index plus the header count, so index 2 with
                // one header refreshes position 3. The Follow payload goes to the provider as a
                // partial refresh.
                notifyItemChanged(
                    guideIndex + headerLayoutCount,
                    listOf(RoomUIMsgRefreshType.Follow)
                )
            }
        }
    }

    /**
     * Null or empty identities are dropped rather than forwarded.
     */
    fun setIdentity(identity: String?) {
        if (!identity.isNullOrEmpty()) {
            operateCallback?.setIdentity(identity)
        }
    }

    fun startTextTranslate(dataIndex: Int, textState: MsgUIState.TextMsg, auto: Boolean) {
        // The row shows the translating status before the network call starts.
        textState.setStatusTranslating()
        notifyItemChanged(
            dataIndex + headerLayoutCount,
            listOf(RoomUIMsgRefreshType.TextTranslateStatus)
        )
        runOnCoroutine {
            val result = NetData.Translate.instance.translateText(
                content = textState.content,
                type = TranslateType.RoomMsg,
                seq = textState.seq,
                true,
                roomId = roomId,
                identity = textState.member.identity,
                docType = "7",
            )

            // Both success and failure are reported, using the same doc type as the request.
            translateRewardAdService?.reportCommonResult(result, "7")

            // The row is looked up again by seq because the list may have changed during the
            // request. For example, a message at index 5 sits at index 3 after two earlier entries
            // are removed. If the message is gone, its state still updates but no row is
            // refreshed.
            val dataPos = data.indexOfFirst { it is MsgUIState.TextMsg && it.seq == textState.seq }.takeIf { it != -1 }
            if (dataPos == null) LogHelper.logWarn("RoomUIMsgAdapter", "startTextTranslate dataPos is null content:${textState.content}")
            when (result) {
                is ApiResult.Failure -> {
                    // On failure the message goes back to its initial status, and its row is
                    // refreshed only if it is still in the list.
                    textState.setStatusInitial()
                    dataPos?.let {
                        notifyItemChanged(
                            it + headerLayoutCount,
                            listOf(RoomUIMsgRefreshType.TextTranslateStatus)
                        )
                    }
                    // Automatic translations fail silently. Only user-started ones show a toast,
                    // which has empty text when the exception has no message, and error code 16000
                    // also opens the VIP purchase screen.
                    if (!auto) {
                        ToastHelper.showShort(result.exception.message ?: "")
                        if (result.exception.errorCode == 16000) {
                            RouterHelper.openBuyVip(context, "13")
                        }
                    }
                }

                is ApiResult.Success -> {
                    // A null trimmed text is stored as an empty translation, and the message is
                    // still marked as translated.
                    val tempTranslateResult = result.data.trimmedText

                    textState.setStatusTranslated()
                    textState.translatedContent = tempTranslateResult ?: ""
                    textState.translated = true
                    // Both the status and content payloads are sent, so the row refreshes its
                    // status and shows the translated text.
                    dataPos?.let {
                        notifyItemChanged(
                            it + headerLayoutCount,
                            listOf(
                                RoomUIMsgRefreshType.TextTranslateStatus,
                                RoomUIMsgRefreshType.Content
                            )
                        )
                    }
                }
            }
        }
    }

    fun showProfile(identity: String?, roomId: String? = null, isMysterious: Boolean = false) {
        operateCallback?.showProfile(identity, roomId, isMysterious)
    }

    fun resetPanel() {
        operateCallback?.reset()
    }

    fun hidePanel() {
        operateCallback?.clearPanel()
    }

    /**
     * Falls back to 1 when there is no callback or the callback returns null.
     */
    fun getIdentityIndex(identity: String?): Int {
        return operateCallback?.getIdentityIndex(identity) ?: 1
    }

    fun openRoom(roomId: String) {
        operateCallback?.openRoom(roomId)
    }

}
