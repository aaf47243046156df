/*
 * Runs the message panel of a chat. initView wires the list, the input bar, its panels and the
 * per-kind entrances from mOpenConvInfo, then asks the presenter to start the chat. The presenter
 * answers through the view callbacks below, which insert, replace or redraw messages in the
 * adapter. The list is reversed: data index 0 is the newest message, drawn at the bottom, so new
 * messages go in at 0 and older pages are appended. ChatMsgAdapter reports taps on messages back
 * through ChatMsgListOperateCallback, which this class forwards to the presenter or the input
 * view. onDestroy releases the call, game and voice helpers.
 */
package com.solvotec.chat.chat.container

import com.solvotec.chat.chat.gift.ChatGiftDialog
import com.solvotec.chat.chat.mention.GroupAtMemberCallback
import com.solvotec.chat.chat.mention.GroupAtMemberDialog
import android.text.SpannableStringBuilder
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ChatPanelBinding
import app.chat.entity.UserAutoTranslate
import app.helper.RouterHelper
import app.log.LogHelper
import app.log.ToastHelper
import app.message.MsgInfo
import app.message.MsgSenderInfo
import app.model.GroupInfo
import com.solvotec.chat.chat.ChatMsgAdapter
import com.solvotec.chat.chat.ChatMsgListOperateCallback
import com.solvotec.chat.entity.MsgStatus
import com.solvotec.commonbase.base.fragment.BaseFragment
import com.solvotec.commonbase.dao.resp.ExistRoomBriefInfo
import com.solvotec.commonbase.dao.resp.GroupAtMemberInfo
import com.solvotec.commonbase.dao.resp.PropsInfo
import com.solvotec.commonbase.dao.resp.RoomData
import com.solvotec.commonbase.entity.OpenConvInfo
import com.solvotec.commonbase.entity.UserInfo
import com.tencent.imsdk.v2.V2TIMMessage
import conversation.ChatPageView
import ui.dialog.launch
import ui.dialog.FraConfig

/**
 * The message panel of a one-to-one or group chat, hosted by the chat page (and the room's chat
 * dialog): the message list, newest at the bottom, and the input bar: send, call, gallery, gift,
 * voice and custom faces; in a one-to-one chat also the video chat (a match call) and the game entrances.
 */
class ChatContainerFragment : BaseFragment<ChatContainerPresenter>(), ChatContainerContract.View,
    ChatMsgListOperateCallback {

    companion object {
        const val TAG = "ChatContainerFragment"
    }

    /**
     * initView wires nothing while this is null, leaving a bare panel.
     */
    @JvmField
    var mOpenConvInfo: OpenConvInfo? = null

    /**
     * Passed unchanged to the presenter's initChat.
     */
    @JvmField
    var mUseScenes: Int = 0

    @JvmField
    var mSource: String? = null

    /**
     * When set, the gift list is requested right after the chat starts, so the gift dialog opens
     * once it arrives.
     */
    @JvmField
    var mShowSendGiftDialog: Boolean = false

    @JvmField
    var mUserSourceData: String? = null

    /**
     * Inflated on first use; NONE skips the lazy lock, so these views are read only from the main
     * thread.
     */
    private val binding: ChatPanelBinding by lazy(LazyThreadSafetyMode.NONE) { ChatPanelBinding.inflate(layoutInflater) }
    private val adapter: ChatMsgAdapter by lazy(LazyThreadSafetyMode.NONE) { ChatMsgAdapter(this) }
    /**
     * reverseLayout with stackFromEnd puts position 0 at the bottom and keeps a short list against
     * the bottom edge. This is why every insert and scroll below treats index 0 as the newest
     * message.
     */
    private val layoutManager by lazy(LazyThreadSafetyMode.NONE) {
        LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true).apply { stackFromEnd = true }
    }
    /**
     * The message to quote with the next sent text, set by quoteMsg and updateQuotedMsg.
     */
    private var quotedMsg: MsgInfo? = null
    /** The input bar's call entrance of a one-to-one chat: a tap offers a voice or a video call. */
    private var callSender: chat.call.manage.ChatCallSenderManager? = null
    /** A one-to-one chat's video chat entrance (a call through the match calls) and its game entrance; both go with the page. */
    private var matchCall: app.chat.match.MatchCallManager? = null
    private var gameManager: com.solvotec.chat.game.ChatRoomGameOperateManager? = null
    /**
     * Cached on the first read by getFirstSendMsgChatPageSource.
     */
    private var firstSendSource: String? = null

    override fun createPresenter(): ChatContainerPresenter = ChatContainerPresenter()

    override fun initUiConfig(fraConfig: FraConfig) {
        // The panel fills its host: a root inflated without a parent would get the host's default (wrap) size.
        fraConfig.rootView = binding.root.apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
    }

    override fun initView() {
        // Without conversation info nothing is wired: no adapter, listeners or chat start.
        val convInfo = mOpenConvInfo ?: return
        adapter.mConvInfo = convInfo
        adapter.mOrigin = mSource
        adapter.operateCallback = this
        binding.messageList.layoutManager = layoutManager
        binding.messageList.adapter = adapter
        // No load-more is triggered while the first page doesn't fill the screen.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        adapter.loadMoreModule.setOnLoadMoreListener {
            // The oldest loaded message, last in the reversed data, anchors the request for the
            // next older page; on an empty list it is null.
            mPresenter.loadMsg(convInfo.convId, convInfo.type, adapter.data.lastOrNull()?.timMsg)
        }
        binding.imageView1.setOnClickListener { sendInput() }
        // Only one-to-one chats get a call sender; in groups imageView2 gets no click listener
        // here.
        if (convInfo.type == com.solvotec.commonbase.type.ConvType.C2C) callSender = chat.call.manage.ChatCallSenderManager(java.lang.ref.WeakReference(binding.imageView2), false) {}
            .also { sender -> binding.imageView2.setOnClickListener { sender.showCallChoiceDialog(convInfo.convId) } }
        // Both entrances start hidden. In a one-to-one chat video chat shows when the setting is
        // on, and the game entrance shows once refreshGamingEntranceStatus reports a non-zero
        // status.
        binding.imageView7.visibility = android.view.View.GONE
        binding.imageView8.visibility = android.view.View.GONE
        if (convInfo.type == com.solvotec.commonbase.type.ConvType.C2C) {
            val host = activity as? com.solvotec.commonbase.base.activity.BaseKtActivity
            val rooms = RouterHelper.getService(app.room.service.RoomHelperService::class.java)
            // matchCall stays null when the host is not a BaseKtActivity or the room service is
            // missing, and the video tap then does nothing.
            if (host != null && rooms != null) matchCall = app.chat.match.MatchCallManager(host, rooms, convInfo)
            if (app.helper.SpHelper.isOpenVideoCall()) binding.imageView8.visibility = android.view.View.VISIBLE
            binding.imageView8.setOnClickListener { matchCall?.checkPermissionBeforeCall() }
            // The manager reports the entrance status back through refreshGamingEntranceStatus.
            gameManager = com.solvotec.chat.game.ChatRoomGameOperateManager(context, convInfo.convId) { refreshGamingEntranceStatus(it) }
            binding.imageView7.setOnClickListener { gameManager?.requestGameEntrance(true) }
        }
        // The bar's other entrances: the gallery, a gift, the voice recorder (its panel) and the custom faces (the emoji panel).
        binding.imageView3.setOnClickListener { pickMedia() }
        // The gift dialog opens when the presenter answers with showGiftDialog.
        binding.imageView4.setOnClickListener { mPresenter.getGiftData() }
        // The recorder is the more panel's first child, which onDestroy looks up at index 0.
        binding.morePanel.addView(com.solvotec.chat.weight.ChatSoundRecordView(requireContext()).apply { callback = soundCallback })
        // The faces pager has two pages, 0 and 1, 260 dp tall; page 1 is redrawn in
        // onActivityResult after a face is added.
        binding.emojiPanel.addView(androidx.viewpager2.widget.ViewPager2(requireContext()).apply { adapter = faces.apply { setList(listOf(0, 1)) } },
            ViewGroup.LayoutParams.MATCH_PARENT, app.helper.SizeHelper.dpToPx(260))
        // Each entrance toggles only its own panel; both panels start hidden and can be open at
        // the same time.
        for ((entrance, panel) in listOf(binding.imageView5 to binding.morePanel, binding.imageView6 to binding.emojiPanel)) {
            panel.visibility = android.view.View.GONE
            entrance.setOnClickListener { panel.visibility = if (panel.visibility == android.view.View.VISIBLE) android.view.View.GONE else android.view.View.VISIBLE }
        }
        // In a group an "@" typed in the input offers the members to mention.
        if (convInfo.type != com.solvotec.commonbase.type.ConvType.C2C) binding.inputView.addInputListener({}, { mPresenter.getAllMemberList(convInfo.convId) })
        // The chat starts only after the adapter and listeners are in place, so the presenter's
        // first answers have a list to land in.
        mPresenter.initChat(convInfo, mUseScenes)
        if (mShowSendGiftDialog) mPresenter.getGiftData()
    }

    /**
     * Initialized when the fragment is constructed, before initView hands it to the recorder.
     */
    private val soundCallback = object : com.solvotec.chat.weight.ChatSoundRecordView.RecordCallback {
        override fun onStart() {}
        override fun onComplete(path: String, duration: Int) = mPresenter.sendSound(path, duration)
    }

    private val faces by lazy(LazyThreadSafetyMode.NONE) {
        ChatEmojiCustomFaceAdapter(true).apply {
            // A tapped emoji is appended to the input as its localized description text.
            setOnEmojiClickListener { binding.inputView.append(it.getLocalizedDesc()) }
            setOnCustomFaceOperateListener(object : ChatEmojiCustomFaceAdapter.CustomFaceOperateListener {
                override fun addCustomFaceClick() = addCustomFace()
                override fun click(customFaceInfo: app.chat.entity.CustomFaceInfo) = mPresenter.sendCustomFace(customFaceInfo.path)
                override fun clickVipCustomFace() {}
            })
        }
    }

    /** Pictures picked go as they are; a lone video goes once its cover (the first frame) is saved. */
    private fun pickMedia() = launch {
        // The picker is capped at 9 items.
        val picked = com.solvotec.media.picker.MediaPickerHelper.pickMedia(requireActivity(), com.solvotec.media.picker.MediaPickerHelper.MediaPickScene.Chat, 9)
        val images = picked.filter { it.mimeType.startsWith("image/") }
        val video = picked.firstOrNull { it.mimeType.startsWith("video/") }
        // Any picture takes this branch, so a pick that mixes pictures and a video sends only the
        // pictures, and a video-only pick sends just its first video. The cover of /dir/clip.mp4
        // is saved as cover_clip.mp4.jpeg in the video cover directory.
        if (images.isNotEmpty()) mPresenter.sendPic(images.toMutableList())
        else if (video != null) app.helper.PicLoaderHelper.loadVideoFrame(context, video.path,
            MediaCoverTarget(this@ChatContainerFragment, video, app.helper.PathHelper.videoCoverDir + java.io.File.separator + "cover_${java.io.File(video.path).name}.jpeg"))
    }

    /** A face added on the faces page shows on the panel's faces page. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1002 is the request code addCustomFace opens the face manager with.
        if (requestCode == 1002) faces.notifyItemChanged(1)
    }

    private fun sendInput() {
        val text = binding.inputView.text?.toString()
        // Blank input sends nothing; the input's collected mentions and the quoted message go with
        // the text.
        if (text.isNullOrBlank()) return
        mPresenter.sendText(text, binding.inputView.mMentionMap.values.toMutableList(), quotedMsg)
    }

    override fun getChatPageSource(): String = mSource ?: ""

    /**
     * The first call stores mSource, and later calls return that stored value even if mSource
     * changes; a null mSource isn't stored, so it is read again next time.
     */
    override fun getFirstSendMsgChatPageSource(): String? = firstSendSource ?: mSource.also { firstSendSource = it }

    override fun getUserSourceData(): String? = mUserSourceData

    override fun refreshConvInto(user: UserInfo?, groupInfo: GroupInfo?, isButler: Boolean) {
        // The call entrance is updated even when the host isn't a ChatPageView.
        user?.let { callSender?.updateForUser(it, isButler) }
        val host = activity as? ChatPageView ?: return
        user?.let { host.refreshC2cUserInfo(it) }
        groupInfo?.let { host.refreshGroupInfo(it) }
    }

    override fun refreshAutoTranslateSwitch(userAutoTranslate: UserAutoTranslate?) {
        // A null switch counts as off.
        adapter.refreshAutoTranslate(userAutoTranslate?.isOpen == true)
    }

    /** Older messages (newest first) go below those shown, which is the top of the list on screen. */
    override fun showMsg(msgData: MutableList<MsgInfo>, notMore: Boolean) {
        // The first page fills the empty list; each later page is appended at the end, which is
        // the top on screen.
        if (adapter.data.isEmpty()) adapter.setList(msgData) else adapter.addData(msgData)
        adapter.loadMoreModule.loadMoreComplete()
        // With no more pages, loadMoreEnd(true) stops further loads and hides the end view.
        if (notMore) adapter.loadMoreModule.loadMoreEnd(true)
    }

    /** New messages go to the bottom of the screen; a message shown already is replaced. */
    override fun addNewMsgList(msgData: MutableList<MsgInfo>) {
        for (msg in msgData) {
            // Messages are matched by id: a known message replaces its row in place, and a new one
            // goes in at 0, the bottom.
            val index = adapter.data.indexOfFirst { it.getMsgId() == msg.getMsgId() }
            if (index >= 0) adapter.setData(index, msg) else adapter.addData(0, msg)
        }
        // Scrolls only when the first visible position is 0 or 1 (or -1, nothing laid out), so
        // someone reading older messages stays where they are.
        if (layoutManager.findFirstVisibleItemPosition() <= 1) scrollToFirstMsg()
    }

    override fun loadMsgFailure() {
        // Marks the load-more as failed so it can be retried.
        adapter.loadMoreModule.loadMoreFail()
    }

    override fun revokedMsg(msgId: String) {
        val index = adapter.data.indexOfFirst { it.getMsgId() == msgId }
        if (index < 0) return
        // The row becomes a copy whose showType is Revoke, which changes its item type, so the
        // revoke provider draws it.
        adapter.setData(index, adapter.data[index].copy(showType = com.solvotec.chat.MsgShowType.Revoke))
    }

    override fun refreshMsgStatus(msgID: String, status: MsgStatus) {
        val index = adapter.data.indexOfFirst { it.getMsgId() == msgID }
        if (index < 0) return
        adapter.data[index].status = status
        // Adapter position = data index + header count.
        adapter.notifyItemChanged(index + adapter.headerLayoutCount)
    }

    override fun roomIsFinished(msgID: String) {
        val index = adapter.data.indexOfFirst { it.getMsgId() == msgID }
        // Only redraws the row; the message itself is not changed here.
        if (index >= 0) adapter.notifyItemChanged(index + adapter.headerLayoutCount)
    }

    override fun refreshTargetFollowStatus(isFollow: Boolean) {
        // Just records the value; no rows are redrawn.
        adapter.followStatus = isFollow
    }

    override fun createPrivateRoom(isGroupRoom: Boolean) {
        // Only a group room passes the conversation id; a private room passes null.
        RouterHelper.openCreateRoom(context, if (isGroupRoom) mOpenConvInfo?.convId else null)
    }

    override fun finishChatPage() {
        (activity as? ChatPageView)?.finishChat() ?: activity?.finish()
    }

    override fun scrollToFirstMsg() {
        binding.messageList.scrollToPosition(0)
    }

    override fun clearInput() {
        binding.inputView.setText("")
    }

    override fun updateGroupMsgSenderInfo(senderInfoMap: Map<String, MsgSenderInfo>) {
        adapter.data.forEachIndexed { index, msg ->
            val sender = senderInfoMap[msg.timMsg.sender] ?: return@forEachIndexed
            msg.sender = sender
            adapter.notifyItemChanged(index + adapter.headerLayoutCount)
        }
    }

    override fun showAtMemberDialog(memberList: MutableList<GroupAtMemberInfo>) {
        GroupAtMemberDialog.newInstance(memberList, false, false).apply {
            chooseCallback = object : GroupAtMemberCallback {
                override fun choose(nickname: String, userId: String) = binding.inputView.insertMention(nickname, userId)
            }
        }.display(childFragmentManager, GroupAtMemberDialog::class.java)
    }

    override fun refreshTargetUserInfo(targetInfo: MsgSenderInfo) {
        adapter.data.forEachIndexed { index, msg ->
            if (!msg.isSelfMsg()) {
                msg.sender = targetInfo
                adapter.notifyItemChanged(index + adapter.headerLayoutCount)
            }
        }
    }

    override fun showCreateFormExistRoom(existRoomInfo: ExistRoomBriefInfo) {
        RouterHelper.openCreateRoom(context, mOpenConvInfo?.convId)
    }

    override fun updateQuotedMsg(msgInfo: MsgInfo?) {
        quotedMsg = msgInfo
    }

    override fun showGiftDialog(giftData: List<PropsInfo>?) {
        // A null or empty gift list is logged and no dialog opens.
        if (giftData.isNullOrEmpty()) {
            LogHelper.logInfo(TAG, "showGiftDialog: no gifts")
            return
        }
        val convInfo = mOpenConvInfo ?: return
        ChatGiftDialog.newInstance(convInfo.convId, convInfo.convName, giftData)
            .show(childFragmentManager, "ChatGiftDialog")
    }

    override fun refreshCurrentRoom(roomId: String?) {
        (activity as? ChatPageView)?.refreshUserCurrentRoom(roomId)
    }

    /** The game entrance: 0 not offered, 1 open, 2 locked (a tap shows how many rounds unlock it). */
    override fun refreshGamingEntranceStatus(status: Int) {
        // Shown only when a game manager exists, that is in a one-to-one chat, and the status is
        // non-zero.
        binding.imageView7.visibility = if (gameManager != null && status != 0) android.view.View.VISIBLE else android.view.View.GONE
    }

    override fun updateRiskBehaviorTip(show: Boolean) {
        (activity as? ChatPageView)?.updateConvRiskBehaviorTip(show)
    }

    override fun updateToMentionMsgState(visible: Boolean) {}

    override fun showMentionTip(mentionMsgSeq: Long) {
        // Asks the presenter to locate the mentioning message by its sequence number.
        mPresenter.toMentionMsg(mentionMsgSeq, 0)
    }

    override fun refreshLoveManorOpenEntrance(showLoveManorInvite: Boolean) {}

    override fun toLoveManorInvite(relationshipId: Int, inviteId: Int?, inviteExpiredTime: Int?) {
        LogHelper.logInfo(TAG, "toLoveManorInvite $relationshipId $inviteId $inviteExpiredTime")
    }

    override fun showRealNameTip() {}

    override fun showReconfirmDialog() {}

    override fun updateManuBarWithManager(butlerId: String?, minNobleRank: Int) {}

    override fun showChargeVipDialog(source: String) {}

    override fun refreshTargetUserBubble(senderInfo: MsgSenderInfo) {
        refreshTargetUserInfo(senderInfo)
    }

    override fun showToNobleBottom() {}

    override fun toRoom(result: RoomData?) {
        RouterHelper.openRoomCore(context, result, source = mSource)
    }

    override fun updateSendMsgPermission(granted: Boolean) {
        // Only the send button follows the permission; the other entrances stay as they are.
        binding.imageView1.isEnabled = granted
    }

    override fun resumeMediaOperateAfterCheck(scene: Int) {}

    override fun resendMsg(timMsg: V2TIMMessage, supportPush: Boolean) {
        mPresenter.resendMsg(timMsg, supportPush)
    }

    override fun reeditMsg(content: SpannableStringBuilder, quotedMsg: V2TIMMessage?) {
        binding.inputView.setText(content)
        // Moves the caret to the end of the restored text.
        binding.inputView.setSelection(content.length)
    }

    override fun quoteMsg(msgInfo: MsgInfo) {
        updateQuotedMsg(msgInfo)
    }

    override fun atUser(nickname: String, userId: String) {
        binding.inputView.insertMention(nickname, userId, true)
    }

    override fun sendText(msg: String) {
        // Texts a message row sends on its own go without mentions or a quote.
        mPresenter.sendText(msg, mutableListOf(), null, false)
    }

    override fun followSuccess(type: Int) {
        mPresenter.refreshTargetFollowStatusByEvent(true)
    }

    override fun addCustomFace() {
        // The result comes back in onActivityResult under the same 1002.
        RouterHelper.openCustomFaceManager(activity, 1002)
    }

    override fun checkGameStatus() {
        gameManager?.requestGameEntrance(false)
    }

    /** Sends a picked video once its cover picture is saved at [coverPath]. */
    fun sendVideoWithCover(video: com.solvotec.media.picker.PickedMediaInfo, coverPath: String) {
        // Called by the cover target once the first frame is saved.
        mPresenter.sendVideo(video, coverPath)
    }

    override fun onDestroy() {
        // Each helper is null when this chat kind didn't create it, so only those created are
        // released.
        callSender?.destroy()
        gameManager?.release()
        (binding.morePanel.getChildAt(0) as? com.solvotec.chat.weight.ChatSoundRecordView)?.destroy()
        super.onDestroy()
    }

    fun showError(message: String?) {
        ToastHelper.showShort(message)
    }
}
