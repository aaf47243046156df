/*
 * Drives the family group chat screen: the message list, input box and emoji, voice and media
 * panels. Sends, loads and refreshes go to the presenter, which answers through View2 callbacks
 * such as showMsg, showNewMsg and refreshConvInfo2. The list uses a reversed layout, so adapter
 * index 0 is the newest message at the bottom and older pages are appended at the end. Shared
 * state includes the loadingMore paging gate, newMsgCount for the unread tip, quotedMsg for
 * replies, and groupInfo, which decides guest status and member-only controls. convInfo must be
 * set before initView, and the panel helper is built only after the first layout pass.
 */
package com.solvotec.chat.family.container

import app.msglistener.MsgManager

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.chat.utils.MsgAudioHelper
import ui.dialog.FraConfig
import ui.dialog.launch
import app.config2.ChatCallHelper
import app.chat.family.ChatInputListener
import app.chat.family.FamilyChatMsgAdapter
import app.chat.family.FamilyMsgItemFormatHelper
import chatevent.FamilyInfoRefreshEvent
import chatevent.GroupChatRefreshEvent
import app.event.TypeEvent
import app.message.MsgSenderInfo
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.effective.android.panel.PanelSwitchHelper
import com.effective.android.panel.interfaces.TriggerViewClickInterceptor
import com.effective.android.panel.utils.PanelUtil
import com.effective.android.panel.view.panel.PanelView
import com.solvotec.chat.GroupFunctionType
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R
import com.solvotec.chat.chat.container.ChatEmojiCustomFaceAdapter
import com.solvotec.chat.chat.mention.GroupAtMemberCallback
import com.solvotec.chat.chat.mention.FamilyAtMemberDialog
import com.solvotec.chat.entity.MsgStatus
import com.solvotec.chat.family.FamilyFunctionTag
import com.solvotec.chat.weight.ChatSoundRecordView
import com.solvotec.commonbase.base.fragment.BaseFragment
import com.solvotec.commonbase.dao.resp.ExistRoomBriefInfo
import com.solvotec.commonbase.dao.resp.GroupAtMemberInfo
import com.solvotec.commonbase.entity.OpenConvInfo
import com.solvotec.commonbase.type.ConvType
import com.solvotec.commonbase.type.CoroutineRunTime
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.media.picker.MediaPickerHelper
import com.lihang.ShadowLayout
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageExtension
import app.log.LogHelper
import app.log.ToastHelper
import common.getResColor
import common.getResString
import common.postEvent
import app.conv.ConvAttachInfoHelper
import app.conv.ConvManagerV2
import app.chat.entity.CustomFaceInfo
import app.binding.ChatItemBinding
import app.binding.ChatPanelBinding2
import app.binding.ItemGroupBinding
import app.dialog.CommonNoticeDialogParams
import app.dialog.NoticeDialogUtil
import app.model2.EmojiInfo
import app.chat.call2.CallActionView
import feature.FamilyAbility
import app.model.GroupInfo
import app.model.GroupOnlineUserInfo
import app.helper.AppScopeHelper
import app.helper.EmojiManager
import app.helper.EventReporter
import app.helper.NickNameHelper
import app.helper.PathHelper
import app.helper.PicLoaderHelper
import app.helper.RouterHelper
import app.helper.SizeHelper
import app.helper.SpHelper
import app.helper.TimeFormatHelper
import app.helper.UserVerifyHelper
import app.image.loadImage
import immersion.ImmersionHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import message.model.MentionUserInfo
import app.message.utils.isCustomFace
import app.message.utils.isExistRoom
import chat.family.msg.MsgItem
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.permission.PermissionHelper
import roomservice.RoomHelperService
import java.io.File
import java.io.FileOutputStream
import kotlin.time.Duration.Companion.milliseconds

/** 聊天 */
class FamilyChatContainerFragment : BaseFragment<FamilyChatContainerPresenter>(), FamilyChatContainerContract.View2 {

    /**
     * Request codes passed to activities opened from here; onActivityResult matches on them, and
     * also treats the literal 1006 like REQUEST_CUSTOM_FACE.
     */
    companion object {
        const val TAG = "FamilyChatContainerFragment"
        const val REQUEST_TRANSLATE = 1001
        const val REQUEST_CUSTOM_FACE = 1002
    }

    /**
     * Looked up lazily from the router and may be null, so every use goes through a safe call;
     * initAdapter also hands it to the adapter.
     */
    private val mRoomHelperService by lazy(LazyThreadSafetyMode.NONE) { RouterHelper.getService(RoomHelperService::class.java) }
    /**
     * Inflated on first access; initUiConfig gives its root to the base fragment, so every view
     * lookup goes through this one instance.
     */
    private val binding: ChatPanelBinding2 by lazy(LazyThreadSafetyMode.NONE) { ChatPanelBinding2.inflate(layoutInflater) }
    private val adapter: FamilyChatMsgAdapter by lazy(LazyThreadSafetyMode.NONE) { FamilyChatMsgAdapter(this) }
    /**
     * Reversed vertical layout with stackFromEnd: adapter position 0 is drawn at the bottom edge,
     * which is why "first visible position is 0" is used throughout to mean the user is at the
     * latest messages.
     */
    private val mLayoutManager by lazy(LazyThreadSafetyMode.NONE) { LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true).apply { stackFromEnd = true } }
    /**
     * Backs the two-page emoji pager built in initEmoji; page 1 is re-bound through
     * notifyItemChanged(1) whenever custom faces may have changed.
     */
    private val emojiAdapter = ChatEmojiCustomFaceAdapter(true)

    /**
     * Must be assigned before initView; while it is null most entry points return early, and
     * initAdapter dereferences it with !!.
     */
    @JvmField
    var convInfo: OpenConvInfo? = null
    private var ability: FamilyAbility? = null
    private var memberApplyBinding: ChatItemBinding? = null
    /**
     * Paging gate, true while a page request is pending. It is set in initView before the first
     * load and on each load-more, and cleared only by showMsg (after its delay) and
     * loadMsgFailure.
     */
    private var loadingMore = false
    /**
     * Blocks a second emoji insert while the coroutine in handleEmojiClick is suspended building
     * the emoji text.
     */
    private var emojiHandling = false
    /**
     * Messages that arrived while the user was scrolled away from the bottom; refreshNewMsgTip
     * shows it, and it is reset whenever the list is back at position 0.
     */
    private var newMsgCount = 0
    private var panelSwitchHelper: PanelSwitchHelper? = null
    /**
     * Set when the adapter asks to add a custom face. When the emoji panel opens with it set, the
     * custom-face page is re-bound, and any switch to the keyboard or to no panel clears it.
     */
    private var customFacePanelOpen = false
    /**
     * Blank height above the messages when they do not fill the list; updateContentOffset keeps
     * it, and the panel helper's content scroll subtracts it.
     */
    private var contentOffset = 0

    private var onlinePopBinding: FamilyOnlinePopBinding? = null
    /**
     * Message being replied to, sent along with every text and saved with the draft; setQuoteMsg
     * is the writer here and keeps the quote bar in sync with it.
     */
    internal var quotedMsg: MsgItem? = null

    /**
     * Last non-null group info from the presenter; refreshConvInfo2 never stores null, so a null
     * refresh keeps the previous value.
     */
    private var groupInfo: GroupInfo? = null

    // A visitor of the family (someone who is not a member) counts as a guest of the conversation.
    private val OpenConvInfo.isGuest: Boolean get() = groupInfo?.isGroupMember == false
    /**
     * Reported with the page-show and enter-chat events in initView and returned by
     * getChatPageSource.
     */
    @JvmField
    var chatPageSource: String = ""

    // 为 1 时输入 @ 会拉取全部群成员
    @JvmField
    var inputMode: Int = 1
    /**
     * Runs on every scroll state change. When scrolling stops, it recomputes the blank offset,
     * lets the adapter re-check room share messages, and clears the new-message counter once the
     * bottom item is visible again.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Calling the helper's back handling on each state change collapses an open keyboard
            // or panel as soon as the user drags the list.
            panelSwitchHelper?.hookSystemBackByPanelSwitcher()
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                updateMsgUnfileAreaHeight()
                adapter.checkRoomShareMsg()
                // Position 0 is the bottom; the <= check also covers -1, which is returned when no
                // item is visible.
                if (mLayoutManager.findFirstVisibleItemPosition() <= 0) {
                    newMsgCount = 0
                    refreshNewMsgTip()
                }
            }
        }
    }

    override fun createPresenter(): FamilyChatContainerPresenter = FamilyChatContainerPresenter()

    /**
     * Receives a page from the presenter. The first page replaces the list and marks the
     * conversation read; later pages are older messages appended to the end, which the reversed
     * layout draws above the current ones.
     */
    override fun showMsg(msgData: List<MsgItem>, isLastPage: Boolean) {
        // Footer position, emptiness and last visible row are captured before the data changes,
        // because adding rows shifts the positions that the scroll check below compares.
        val nbRowsOfFooter: Int = adapter.footerViewPosition
        val isEmpty = adapter.data.isEmpty()
        val findLastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition()
        if (isEmpty) {
            ConvManagerV2.clearUnread(convInfo?.convId, true)
            adapter.setList(msgData)
            // Automatic loading stays off until the first page is shown, so the load-more footer
            // cannot fire on an empty list.
            adapter.loadMoreModule.isAutoLoadMore = true
        } else {
            adapter.addData(msgData)
        }

        //移动到离当前底部最近的部分，看到未接收的消息
        if (!isEmpty && findLastVisibleItemPosition == nbRowsOfFooter) {
            binding.rvMsg.scrollToPosition(findLastVisibleItemPosition)
        }
        // The paging flags are reset 200 ms later, after the appended rows have had time to lay
        // out; until then loadingMore keeps the load-more listener from sending a second request.
        // A last page ends loading and disables it.
        launch {
            delay(200L)
            adapter.loadMoreModule.loadMoreComplete()
            if (isLastPage) {
                adapter.loadMoreModule.loadMoreEnd(true)
            }
            adapter.loadMoreModule.isEnableLoadMore = !isLastPage
            loadingMore = false
        }
        updateMsgUnfileAreaHeight()
        // Posted so the check sees the new layout. When the messages do not fill the view, no
        // scroll happens to trigger the idle check, so room shares are checked here instead.
        binding.rvMsg.post {
            if (!checkMsgViewFull()) {
                adapter.checkRoomShareMsg()
            }
        }
    }

    /**
     * New messages go to index 0, the bottom. If the user was already there the list follows them;
     * otherwise the count grows, e.g. 3 arrivals while scrolled up show "3" in the tip and 120
     * show "99+".
     */
    override fun showNewMsg(msgData: List<MsgItem>) {
        ConvManagerV2.clearUnread(convInfo?.convId, true)
        val findFirstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition()
        adapter.addData(0, msgData)
        if (findFirstVisibleItemPosition == 0) {
            newMsgCount = 0
            rvToBottom()
        } else {
            newMsgCount += msgData.size
        }
        refreshNewMsgTip()
    }

    /**
     * A null group info is only passed to the adapter; the stored value, overlay and entrances
     * keep their last state.
     */
    override fun refreshConvInfo2(groupInfo: GroupInfo?) {
        if (groupInfo == null) {
            adapter.updateGroupInfo(groupInfo)
            return
        }
        // Stored first because the create-room check, updateOnlineAvatars and
        // updateCapsuleEntrance read the field rather than the parameter.
        this.groupInfo = groupInfo
        // 不可操作时显示遮罩
        binding.viewUnableClick.visibility = if (!groupInfo.isMember) View.VISIBLE else View.GONE

        // 通知外部能力
        ability?.refreshGroupInfo(groupInfo)

        // 更新入群申请提示
        updateMemberApplyTip(groupInfo)

        // 控制创建房间入口显示
        binding.ivCreateRoom.visibility = if (convInfo?.type === ConvType.Community && this@FamilyChatContainerFragment.groupInfo?.canCreateRoom == true) View.VISIBLE else View.GONE

        // 不可操作时隐藏@消息入口
        if (!groupInfo.isMember && binding.itvToMentionMsg.visibility == View.VISIBLE) {
            binding.itvToMentionMsg.visibility = View.GONE
        }

        // 更新在线成员显示
        val onlinePopBinding = onlinePopBinding
        // Before the online stub inflates, its binding is null. Making the ViewStub visible
        // inflates it, and the listener from initOnlineStub then binds it and calls
        // updateOnlineAvatars, which may hide it again.
        if (onlinePopBinding != null) {
            updateOnlineAvatars()
        } else {
            binding.vsOnline.visibility = View.VISIBLE
        }
        updateCapsuleEntrance()
        adapter.updateGroupInfo(groupInfo)
    }

    override fun updateMsgExtension(msgId: String, list: List<V2TIMMessageExtension>?) {
        adapter.applyJoinGroupResult(msgId, list)
    }

    override fun updateGroupMsgSenderInfo(senderInfoMap: Map<String, MsgSenderInfo>) {
        adapter.refreshSenderInfo(senderInfoMap)
    }

    /**
     * 更新入群申请提示
     */
    fun updateMemberApplyTip(groupInfo: GroupInfo) {
        // Holds the latest application time, not a count. The tip shows only to owners and admins
        // when this time is newer than the one last marked read: latest 500 against stored 300
        // shows it, and after refreshGroupState stores 500 the equal values hide it.
        val groupApplyCount = groupInfo.latestApplyTime
        val spApplySign = SpHelper.getFamilyLastReadApplyTime(groupInfo.detailInfo.groupNumber)
        binding.vsMemberApplyTip.visibility =
            if ((groupInfo.isOwner || groupInfo.isAdmin) && groupApplyCount != null && groupApplyCount > spApplySign) View.VISIBLE else View.GONE
        // Setting VISIBLE on a stub that has not inflated yet inflates it. The listener from
        // initMemberApplyStub then creates memberApplyBinding and calls this method again, so
        // after the first inflation the binding exists by the time this line runs.
        if (binding.vsMemberApplyTip.visibility == View.VISIBLE) {
            val memberApplyBinding = memberApplyBinding ?: return
            memberApplyBinding.tvApplyCount.text = groupInfo.newApplyCount.toString() + "+"
            memberApplyBinding.tvApplyDesc.text = groupInfo.applyNickname.toString() + getResString(2131886764)
        }
    }

    /**
     * Picks a slot by index: 0 and 1 map to the first two avatars and every higher index to the
     * third, so with five online users the third slot ends up showing the fifth.
     */
    fun bindOnlineAvatar(binding: FamilyOnlinePopBinding, index: Int, user: GroupOnlineUserInfo?) {
        val margin = SizeHelper.dpToPxFloat(8f)
        val view = when (index) {
            0 -> binding.ivAvatar1
            1 -> binding.ivAvatar2
            else -> binding.ivAvatar3
        }
        view.loadImage(user?.getHeadUrlValue())
        view.visibility = View.VISIBLE
    }

    /**
     * Shows up to three online avatars plus the online count. The row is hidden when the list is
     * empty, the count is zero, the stub has not inflated, or the only online user is the current
     * user.
     */
    fun updateOnlineAvatars() {
        val onlineUserList = groupInfo?.extendInfo?.onlineUser
        val onlineUserNum = groupInfo?.extendInfo?.onlineCount ?: 0
        val binding = onlinePopBinding
        if (onlineUserList.isNullOrEmpty() || onlineUserNum == 0 || binding == null) {
            this@FamilyChatContainerFragment.binding.vsOnline.visibility = View.GONE
            return
        }

        if (onlineUserList.size == 1 && onlineUserList[0].getIdentityValue() == UserInfoManager.getIdentity()) {
            this@FamilyChatContainerFragment.binding.vsOnline.visibility = View.GONE
            return
        }
        // All slots are reset first, so a list shorter than the previous one leaves no stale
        // avatars visible.
        binding.ivAvatar1.visibility = View.GONE
        binding.ivAvatar2.visibility = View.GONE
        binding.ivAvatar3.visibility = View.GONE
        binding.tvOnlineNum.text =
            String.format(getString(2131886780), onlineUserNum)

        onlineUserList.forEachIndexed { index, user ->
            bindOnlineAvatar(binding, index, user)
        }
    }

    /**
     * 发送文字消息，携带@功能
     */
    private fun sendTextWithMention(content: String, mentionUser: MentionUserInfo) {
        // Shared gate for text sends. Guests skip the phone-binding check, and when community
        // rules are pending the dialog gets a lambda that repeats this same send. A null convInfo
        // counts as non-guest here, since null != true.
        if (content.isEmpty()) return
        if (convInfo?.isGuest != true && UserVerifyHelper.needBindPhone()) {
            UserVerifyHelper.showBindPhoneTipDialog()
            return
        }
        if (UserVerifyHelper.needAgreeCommunityRules()) {
            UserVerifyHelper.showCommunityRulesDialog(true) {
                sendTextWithMention(content, mentionUser)
            }
            return
        }
        // The mention list holds only the quoted user, not the mentions typed in the input box.
        mPresenter.sendText(content, listOf(mentionUser), quotedMsg)
    }

    /**
     * 设置胶囊入口按钮
     */
    fun updateCapsuleEntrance() {
        // Shows the capsule entrance for a function whose category is CLAN and whose tag is
        // CLAN_CAPSULE; if several entries match, the last one sets the icon and the click.
        val list = groupInfo?.functionConfig?.functions
        if (list.isNullOrEmpty()) {
            binding.ivCapsuleToyEntrance.visibility = View.GONE
            return
        }

        // forEach is inline, so each return below leaves updateCapsuleEntrance itself: the first
        // entry with any null field stops the scan of all remaining entries.
        list.forEach { functionInfo ->
            functionInfo ?: return
            val type = functionInfo.cat ?: return
            val iconUrl = functionInfo.pic ?: return
            val functionId = functionInfo.id ?: return
            val functionTag = functionInfo.tag ?: return
            if (GroupFunctionType.fromType(type) == GroupFunctionType.CLAN && FamilyFunctionTag.fromTag(functionTag) == FamilyFunctionTag.CLAN_CAPSULE) {
                binding.ivCapsuleToyEntrance.visibility = View.VISIBLE
                binding.ivCapsuleToyEntrance.loadImage(iconUrl)
                binding.ivCapsuleToyEntrance.setOnClickListener { onCapsuleToyClick(functionId, it) }
            }
        }
    }

    /**
     * Receives the host's ability object, which refreshConvInfo2 notifies with every non-null
     * group info.
     */
    fun setAbility(ability: FamilyAbility) {
        this.ability = ability
    }

    override fun getChatPageSource(): String = chatPageSource

    override fun initUiConfig(fraConfig: FraConfig) {
        fraConfig.rootView = binding.root
        fraConfig.useEventBus = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Deferred to the first pre-draw, so the panel helper is built against views that have
        // already been measured.
        view.doOnPreDraw {
            initPanelSwitchHelper()
        }
    }

    /**
     * Wires clicks, list, emoji, voice, input and stubs, then asks the presenter for conversation
     * info; the replies arrive through the View2 callbacks.
     */
    override fun initView() {
        val openConvInfo = convInfo ?: return
        LogHelper.info(TAG, "source: $chatPageSource")
        EventReporter.reportChatPageShow(chatPageSource, null, openConvInfo.convId, openConvInfo.type)
        EventReporter.reportEnterChat(openConvInfo.convId, openConvInfo.type.value, chatPageSource, null)
        addClick(
            binding.ivNewMsgTip, binding.tvSend, binding.ivMedia, binding.ivTranslate, binding.ivInvite,
            binding.ivClearQuote, binding.ivCreateRoom, binding.viewUnableClick, binding.ivCapsuleToyEntrance
        )
        initRv()
        initAdapter()
        initEmoji()
        initSoundRecord()
        initInput()
        initOnlineStub()
        // Set before the first request, so the load-more listener stays idle until showMsg or
        // loadMsgFailure clears it.
        loadingMore = true
        ImmersionHelper.fitNavigationBar(binding.footerView, activity?.window)
        mPresenter.updateConvInfo(openConvInfo)
    }

    /**
     * 初始化 RecyclerView
     */
    private fun initRv() {
        binding.rvMsg.run {
            layoutManager = this@FamilyChatContainerFragment.mLayoutManager
            adapter = this@FamilyChatContainerFragment.adapter
            addOnScrollListener(scrollListener)
        }
    }

    /**
     * 初始化适配器
     */
    private fun initAdapter() {
        // The only caller is initView, which has already returned when convInfo is null.
        adapter.initConvAndService(convInfo!!, mRoomHelperService)

        // 消息项点击
        adapter.setOnItemClickListener { _, _, _ ->
            panelSwitchHelper?.hookSystemBackByPanelSwitcher()
        }

        // 加载更多
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        // Loading starts manually, and showMsg switches automatic loading on after the first page.
        // With preLoadNumber 5, a load is requested once the user scrolls within five items of the
        // oldest message.
        adapter.loadMoreModule.isAutoLoadMore = false
        adapter.loadMoreModule.preLoadNumber = 5
        adapter.loadMoreModule.setOnLoadMoreListener {
            LogHelper.info(TAG, "onLoadMoreListener")
            val convInfo = convInfo ?: return@setOnLoadMoreListener

            // A request is still pending; loadMoreComplete resets the footer so the adapter can
            // trigger again later instead of staying in its loading state.
            if (loadingMore) {
                LogHelper.info(TAG, "onLoadMoreListener is loading")
                adapter.loadMoreModule.loadMoreComplete()
                return@setOnLoadMoreListener
            }

            loadingMore = true
            // The oldest loaded message sits at the end of the reversed list and anchors the next
            // older page; null is passed when the list is empty.
            val lastMsg = if (adapter.data.isNotEmpty()) {
                adapter.data.last().baseInfo?.timMsg
            } else {
                null
            }
            mPresenter.loadMsg(convInfo.convId, lastMsg)
        }

        // 设置监听器
        adapter.bindOperateCallback(object : ChatInputListener {
            // Replying to a quote sends the content at once, with the quoted author as the single
            // mention.
            override fun onQuoteReply(nickName: String, userId: String, content: String) {
                sendTextWithMention(content, MentionUserInfo(nickName, userId))
            }

            override fun addCustomFace() {
                customFacePanelOpen = true
            }

            /** 用户点击了名字，@按钮等，插入MentionUserInfo */
            override fun atUser(nickname: String, userId: String) {
                insertMention(nickname, userId, true)
            }

            override fun onMessageSelected(msgInfo: MsgItem) {
                setQuoteMsg(msgInfo)
            }

            /** 重新编辑消息 */
            override fun reeditMsg(content: SpannableStringBuilder, quotedMsg: V2TIMMessage?) {
                // Appends rather than replaces, so text already typed stays in front of the
                // re-edited content. A quoted message is first converted to a list item in a
                // coroutine, then set as the quote.
                binding.chatInput.append(content)
                if (quotedMsg == null) {
                    return
                }
                launch {
                    val item = FamilyMsgItemFormatHelper.msgToMsgItemInfo(quotedMsg, mPresenter.selfSenderInfo, convId = convInfo?.convId)
                    setQuoteMsg(item)
                }
            }

            /** 点击重发按钮 */
            override fun resendMsg(timMsg: V2TIMMessage, supportPush: Boolean) {
                mPresenter.resendMsg(timMsg)
            }
        })

        // 添加头部间距视图
        val headerView = View(context).apply {
            // A 20 dp spacer header. It occupies adapter position 0, the bottom edge, so message
            // positions are shifted by headerLayoutCount, as toMentionMsg accounts for.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                SizeHelper.dpToPx(20)
            )
        }
        adapter.addHeaderView(headerView)
    }

    private fun initInput() {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            binding.chatInput.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        val convInfo = convInfo ?: return
        // With inputMode 1 the input gets a callback that asks the presenter for all members; any
        // other mode passes null.
        val getAllMember: (() -> Unit)? = if (inputMode != 1) null else { { mPresenter.getAllMemberList(convInfo.convId) } }
        // The stub's inflate listener must be installed before anything makes the stub visible, or
        // the first inflation would leave memberApplyBinding unset.
        initMemberApplyStub()
        binding.chatInput.addInputListener({
            updateSendButtonState(it)
        }, getAllMember)

        launch {
            // The draft is read on the common dispatcher and applied back on the main thread; a
            // missing or empty draft leaves the input untouched.
            val convDraftInfo = withContext(AppScopeHelper.commonDispatcher) { loadConvDraftInfo(convInfo) } ?: return@launch
            val content = convDraftInfo.content
            if (content.isNullOrEmpty()) {
                return@launch
            }

            // 超过2000字时截断
            val draftContent = if (content.length <= 2000) {
                // For example, a 2500-character draft keeps characters 0 to 1999.
                content
            } else {
                content.substring(0, 2000)
            }

            // 设置输入框文本和样式
            binding.chatInput.setText(EmojiManager.toEmojiText(draftContent, 20))
            binding.chatInput.setSelection(draftContent.length) // 将光标移到文本末尾
            // A saved quote is restored only when the referenced message is still found locally;
            // the first result is used.
            val quotedMsgId = convDraftInfo.quotedMsgId ?: return@launch
            val quoted = withContext(AppScopeHelper.commonDispatcher) { MsgManager.findLocalMsg(quotedMsgId) }
            val quotedTimMsg = quoted?.getOrNull(0) ?: return@launch
            val item = FamilyMsgItemFormatHelper.msgToMsgItemInfo(quotedTimMsg, mPresenter.selfSenderInfo, convId = convInfo.convId)
            setQuoteMsg(item)
        }
    }

    /**
     * 输入内容变化时更新发送按钮状态
     */
    private fun updateSendButtonState(sequence: CharSequence?) {
        // Runs on every input change; an empty box disables both Send and the emoji delete button.
        val isEmpty = sequence.isNullOrEmpty()
        emojiAdapter.setDeleteBtnEnabled(!isEmpty)
        binding.tvSend.isEnabled = !isEmpty
        binding.tvSend.setTextColor(
            if (isEmpty) getResColor(2131099857) else getResColor(2131099858)
        )
    }

    /**
     * 绑定入群申请ViewStub
     */
    fun initMemberApplyStub() {
        // Runs when the stub inflates. The binding is kept for later tip updates, and the tip is
        // filled at once if group info has already arrived.
        binding.vsMemberApplyTip.setOnInflateListener { _, view ->
            memberApplyBinding = ChatItemBinding.bind(view).apply {
                addClick(imageSecond, rootLayout)
            }

            val groupInfo = groupInfo ?: return@setOnInflateListener
            updateMemberApplyTip(groupInfo)
        }
    }

    /**
     * 初始化在线成员ViewStub
     */
    fun initOnlineStub() {
        // On inflation the binding is stored before updateOnlineAvatars runs, because that method
        // returns early while the binding is null.
        binding.vsOnline.setOnInflateListener { _, view ->
            onlinePopBinding = FamilyOnlinePopBinding.bind(view)
            updateOnlineAvatars()
            onlinePopBinding?.run {
                addClick(clFamilyOnlinePopContainer)
            }
        }
    }

    /**
     * 初始化表情
     */
    fun initEmoji() {
        // 初始化 ViewPager2
        val vpEmoji = binding.panelView1.findViewById<ViewPager2>(R.id.vpEmoji)!!
        val slHr = binding.panelView1.findViewById<ShadowLayout>(R.id.slHr)!!
        val ivUnselectedHr = binding.panelView1.findViewById<AppCompatImageView>(2131298662)!!
        val ivSelectedHr = binding.panelView1.findViewById<AppCompatImageView>(2131298661)!!

        // 设置 Tab 点击事件，切换到对应的页面
        ivUnselectedHr.setOnClickListener {
            vpEmoji.currentItem = 0
        }

        ivSelectedHr.setOnClickListener {
            vpEmoji.currentItem = 1
        }

        // 监听页面切换，移动 Tab 指示器
        val params = slHr.layoutParams as ConstraintLayout.LayoutParams
        // Only offsets reported for position 0 move the indicator, so horizontalBias follows the
        // swipe from page 0 to page 1; halfway through, positionOffset 0.5 centres it.
        vpEmoji.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // 处理第一页和第二页之间的滑动
                if (position == 0) {
                    params.horizontalBias = positionOffset
                    slHr.layoutParams = params
                }
            }
        })

        // 设置表情适配器
        emojiAdapter.setOnDeleteClickListener {
            deleteEmojiKey()
        }

        emojiAdapter.setOnEmojiClickListener {
            handleEmojiClick(it)
        }

        emojiAdapter.setOnCustomFaceOperateListener(object : ChatEmojiCustomFaceAdapter.CustomFaceOperateListener {
            override fun addCustomFaceClick() {
                RouterHelper.openCustomFaceManager(activity, REQUEST_CUSTOM_FACE)
            }

            override fun click(customFaceInfo: CustomFaceInfo) {
                sendCustomFaceMsg(customFaceInfo.path)
            }

            override fun clickVipCustomFace() {
                RouterHelper.openBuyVip(emojiAdapter.context, "15")
            }
        })
        // 设置数据列表
        emojiAdapter.setList(
            listOf(0, 1)
        )
        // The pager has exactly two items, keys 0 and 1; page 1 is the one re-bound when custom
        // faces change.
        vpEmoji.adapter = emojiAdapter
    }

    /**
     * 删除表情
     */
    private fun deleteEmojiKey() {
        // Sends a Delete key down/up pair through the input's own key handling, so removal behaves
        // like a keyboard backspace at the cursor.
        val delDown = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
        val delUp = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)
        binding.chatInput.onKeyDown(KeyEvent.KEYCODE_DEL, delDown)
        binding.chatInput.onKeyUp(KeyEvent.KEYCODE_DEL, delUp)
    }

    /**
     * 处理表情点击，在光标后插入表情，不能超过2000字
     */
    fun handleEmojiClick(emojiInfo: EmojiInfo) {
        // The flag is cleared in finally, so an early return or an exception never leaves emoji
        // input blocked.
        if (emojiHandling) return
        emojiHandling = true
        launch {
            try {
                val currentContent = binding.chatInput.text ?: SpannableStringBuilder("")

                // 检查是否超过2000字
                val emojiCode = emojiInfo.getLocalizedDesc()
                // The limit counts the emoji's code text, not the built span: 1995 characters plus
                // a 6-character code gives 2001, and the click is dropped.
                if (currentContent.length + emojiCode.length > 2000) {
                    LogHelper.warn(TAG, "handleEmojiClick currentContent + emoji > 2000")
                    return@launch
                }

                // 如果有选中的内容，先删除
                val selectionStart = binding.chatInput.selectionStart
                val selectionEnd = binding.chatInput.selectionEnd
                // A selected range is removed before inserting, so the emoji replaces the
                // selection.
                if (selectionStart != selectionEnd) {
                    (currentContent as SpannableStringBuilder).replace(selectionStart, selectionEnd, "")
                }

                // 获取当前光标位置（删除选中内容后，光标在 selectionStart 位置）
                val cursorPosition = binding.chatInput.selectionStart
                // 切到 commonDispatcher 构建表情文本
                val emojiSpan = withContext(AppScopeHelper.commonDispatcher) { SpannableStringBuilder(EmojiManager.toEmojiText(emojiCode, 20)) }

                // 在光标处插入表情
                (currentContent as SpannableStringBuilder).insert(cursorPosition, emojiSpan)

                // 更新输入框内容
                binding.chatInput.setText(currentContent)

                // 设置新的光标位置（在插入的表情之后）
                val newCursorPosition = cursorPosition + emojiSpan.length
                // The cursor lands after the inserted span, measured by the span's own length.
                binding.chatInput.setSelection(newCursorPosition)
            } catch (e: Exception) {
                e.printStackTrace()
                LogHelper.error(TAG, "handleEmojiClick failure ${e.message}")
            } finally {
                emojiHandling = false
            }
        }
    }

    /**
     * 初始化语音录制相关
     */
    fun initSoundRecord() {
        // Start and completion each post a TypeEvent, 0 and 1 respectively; a finished recording's
        // file path and duration go to the presenter to be sent.
        binding.panelView2.findViewById<ChatSoundRecordView>(R.id.rl_sound_record)!!.callback = (object :
            ChatSoundRecordView.RecordCallback {
            override fun onStart() {
                LogHelper.info(TAG, "sound record start")
                postEvent(TypeEvent(0))
            }

            override fun onComplete(path: String, duration: Int) {
                mPresenter.sendSound(path, duration)
                LogHelper.info(TAG, "sound record complete")
                postEvent(TypeEvent(1))
            }
        })
    }

    /**
     * 初始化面板切换助手
     */
    internal fun initPanelSwitchHelper() {
        // Any keyboard hide, keyboard show or panel show scrolls to the newest message. The
        // listeners also keep the selected state of the sound and emoji buttons in line with the
        // open panel.
        panelSwitchHelper = PanelSwitchHelper.Builder(this)
            .addKeyboardStateListener {
                onKeyboardChange { visible, _ ->
                    if (!visible) {
                        toNewMsg()
                    }
                }
            }
            .addPanelChangeListener {
                onKeyboard {
                    toNewMsg()
                    customFacePanelOpen = false
                    binding.ivSound.isSelected = false
                    binding.ivEmoji.isSelected = false
                }
                onNone {
                    customFacePanelOpen = false
                    binding.ivSound.isSelected = false
                    binding.ivEmoji.isSelected = false
                }
                onPanel { panelView ->
                    toNewMsg()
                    if (panelView is PanelView) {
                        val viewId = panelView.id
                        // Panel ids are compared as raw numbers: one marks the sound button
                        // selected, the other the emoji button. The emoji one also re-binds the
                        // custom-face page when customFacePanelOpen is set.
                        if (viewId == 2131298118) {
                            binding.ivSound.isSelected = true
                            binding.ivEmoji.isSelected = false
                        } else if (viewId == 2131298116) {
                            if (customFacePanelOpen) {
                                emojiAdapter.notifyItemChanged(1)
                            }
                            binding.ivSound.isSelected = false
                            binding.ivEmoji.isSelected = true
                        }
                    }
                }
            }
            .setTriggerViewClickInterceptor(object : TriggerViewClickInterceptor {
                // Returning true cancels the trigger click. Without convInfo every trigger is
                // blocked; trigger 2131297725, the id requestMikePermission also opens, goes
                // through interceptorSoundClick, and all others pass.
                override fun intercept(triggerId: Int): Boolean {
                    val convInfo = convInfo ?: return true
                    if (triggerId == 2131297725) {
                        return interceptorSoundClick(convInfo)
                    }
                    return false
                }
            })
            .addContentScrollMeasurer {
                // Shortens the content scroll by the blank space above an unfilled list; a default
                // scroll of 800 px with a 300 px offset moves the content 500 px.
                getScrollDistance { defaultScroll ->
                    defaultScroll - contentOffset
                }
                getScrollViewId { 2131298309 }
            }
            .addPanelHeightMeasurer {
                // Both panels default to 260 dp; their height is synced to the keyboard only when
                // the measured keyboard height lies within 200 to 260 dp, both ends included.
                getPanelTriggerId { 2131297401 }
                synchronizeKeyboardHeight { isKeyboardHeightValid() }
                getTargetPanelDefaultHeight { SizeHelper.dpToPx(260) }
            }
            .addPanelHeightMeasurer {
                getPanelTriggerId { 2131297725 }
                synchronizeKeyboardHeight { isPanelHeightValid() }
                getTargetPanelDefaultHeight { SizeHelper.dpToPx(260) }
            }
            .build()
    }

    /**
     * 录音点击特别处理
     */
    fun interceptorSoundClick(openConvInfo: OpenConvInfo): Boolean {
        // Checks run in order, and the first failing one blocks the panel with its own dialog or
        // toast: guest, phone binding, community rules, an ongoing call, then microphone
        // permission. Returning false lets the helper open the panel.
        if (openConvInfo.isGuest) {
            showToast(getResString(2131887416))
            return true
        }
        if (UserVerifyHelper.needBindPhone()) {
            UserVerifyHelper.showBindPhoneTipDialog()
            return true
        }
        if (UserVerifyHelper.needAgreeCommunityRules()) {
            UserVerifyHelper.showCommunityRulesDialog(true)
            return true
        }

        val chatCallHelper = RouterHelper.getService(ChatCallHelper::class.java)
        if (chatCallHelper != null && chatCallHelper.isCalling()) {
            ToastHelper.show(2131886988)
            return true
        }

        val callingView = RouterHelper.getService(app.config2.ChatCallHelper::class.java)
        if (callingView != null && callingView.isInCall()) {
            showToast(2131886988)
            return true
        }

        // Without the permission a notice is shown; confirming it runs requestMikePermission,
        // which opens the panel itself once permission is granted.
        if (!PermissionHelper.hasPermission(context, 14)) {
            NoticeDialogUtil(context).showNotice(
                title = 2131887739,
                hint = 2131887738,
                needClose = true,
                rightText = 2131886588,
                leftText = 2131886419,
                onConfirm = {
                    requestMikePermission()
                }
            )
            return true
        }
        return false
    }

    private fun isPanelHeightValid(): Boolean {
        val context = context ?: return false
        // Both ends are inclusive; without an attached context the height counts as invalid.
        return PanelUtil.getKeyBoardHeight(context) in SizeHelper.dpToPx(200)..SizeHelper.dpToPx(260)
    }

    private fun isKeyboardHeightValid(): Boolean {
        val context = context ?: return false
        return PanelUtil.getKeyBoardHeight(context) in SizeHelper.dpToPx(200)..SizeHelper.dpToPx(260)
    }

    /**
     * Delivered on the main thread; any family info change re-fetches this conversation's info
     * through the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun familyInfoRefresh(event: FamilyInfoRefreshEvent) {
        val openConvInfo = convInfo ?: return
        mPresenter.refreshConvInfo(openConvInfo)
    }

    /**
     * Only events that carry a group id trigger a refresh; the id is not compared with this
     * conversation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun groupChatRefresh(event: GroupChatRefreshEvent) {
        if (!event.groupId.isNullOrEmpty()) {
            val openConvInfo = convInfo ?: return
            mPresenter.refreshConvInfo(openConvInfo)
        }
    }

    /**
     * Every resume re-fetches conversation info, so refreshConvInfo2 runs again after the user
     * returns from another page.
     */
    override fun onResume() {
        super.onResume()
        EventReporter.reportPageVisible("家族聊天页面", true)
        val openConvInfo = convInfo ?: return
        mPresenter.refreshConvInfo(openConvInfo)
    }

    override fun onDestroyView() {
        // Removed before the view is torn down, because the listener reaches into the binding and
        // the adapter.
        binding.rvMsg.removeOnScrollListener(scrollListener)
        super.onDestroyView()
    }

    override fun onPause() {
        // The draft is saved on every pause, before super, while the input still holds its text;
        // voice playback is stopped as well.
        updateConvDraft()
        MsgAudioHelper.stopPlayback()
        super.onPause()
        EventReporter.reportPageVisible("家族聊天页面", false)
    }

    override fun onDestroy() {
        binding.panelView2.findViewById<ChatSoundRecordView>(R.id.rl_sound_record)!!.destroy()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both REQUEST_CUSTOM_FACE and request code 1006 re-bind the custom-face page, and only
        // with RESULT_OK.
        if (resultCode == Activity.RESULT_OK && (requestCode == REQUEST_CUSTOM_FACE || requestCode == 1006)) {
            emojiAdapter.notifyItemChanged(1)
        }
        // 处理翻译结果
        if (data != null && resultCode == Activity.RESULT_OK && requestCode == REQUEST_TRANSLATE) {
            // Non-empty translated text is sent at once, with the current quote; the input box is
            // cleared first.
            val translatedContent = data.getStringExtra("translated_msg")
            if (!translatedContent.isNullOrEmpty()) {
                // 自动发送消息
                binding.chatInput.setText("")
                panelSwitchHelper?.hookSystemBackByPanelSwitcher()
                mPresenter.sendText(
                    translatedContent,
                    binding.chatInput.mMentionMap.values.toList(),
                    quotedMsg
                )
            }
        }
    }

    /**
     * 显示@成员弹窗
     */
    override fun showAtMemberDialog(memberList: List<GroupAtMemberInfo>) {
        // 群主或管理员可@全员
        val isOwner = groupInfo?.isOwner == true || groupInfo?.isAdmin == true

        // Choosing a member inserts the mention with isLongClick false, through the same
        // 30-mention cap as other inserts.
        FamilyAtMemberDialog.newInstance(memberList, isOwner).let {
            it.chooseCallback = object : GroupAtMemberCallback {
                override fun choose(nickname: String, userId: String) {
                    insertMention(nickname, userId, false)
                }
            }
            it.display(childFragmentManager, FamilyAtMemberDialog::class.java)
        }
    }

    /**
     * 请求媒体权限并发送消息
     */
    private fun requestMediaPermission() {
        launch {
            // Code 40 is the permission sendMediaMsg checks. Granted reruns sendMediaMsg, a
            // permanent denial offers the settings page, and any other denial shows a toast.
            val data = PermissionHelper.request(context, 40)
            if (data.isSuccess) {
                sendMediaMsg()
            } else if (data.isNever == true) {
                NoticeDialogUtil(context).showNotice(
                    title = 2131887470,
                    hint = 2131887485,
                    needClose = true,
                    rightText = 2131886843,
                    onConfirm = {
                        PermissionHelper.openSetting(context, 40)
                    }
                )
            } else {
                showToast(getResString(2131887170))
            }
        }
    }

    /**
     * 请求麦克风权限并打开语音面板
     */
    internal fun requestMikePermission() {
        launch {
            // Granted opens the voice panel directly by its trigger id; a permanent denial offers
            // the settings page; otherwise a toast is shown.
            val data = PermissionHelper.request(context, 14)

            if (data.isSuccess) {
                panelSwitchHelper?.toPanelState(2131297725)
            } else if (data.isNever == true) {
                NoticeDialogUtil(context).showNotice(
                    title = 2131887470,
                    hint = 2131888035,
                    needClose = true,
                    rightText = 2131886843,
                    onConfirm = {
                        PermissionHelper.openSetting(context, 14)
                    }
                )
            } else {
                showToast(getResString(2131888035))
            }
        }
    }

    /**
     * 翻译输入框里的当前内容
     */
    fun translateInput() {
        // The current input, possibly empty, goes to the translate screen; its result returns in
        // onActivityResult under REQUEST_TRANSLATE and is sent from there.
        val text = binding.chatInput.text?.toString() ?: ""
        convInfo ?: return
        val config = UserInfoManager.getTranslateLangConfig(null, null)

        // 跳转到翻译页面，传递当前输入内容和翻译配置
        RouterHelper.openTranslateTool(
            activity,
            REQUEST_TRANSLATE,
            config,
            text,
            1
        )
    }

    /** 用户点击了名字，@按钮等，插入MentionUserInfo */
    private fun insertMention(nickname: String, userId: String, isLongClick: Boolean) {
        // At most 30 mentions; once the map holds 30 entries, further inserts are ignored.
        if (binding.chatInput.mMentionMap.size >= 30) return
        binding.chatInput.insertMention(nickname, userId, isLongClick)
        // 200 ms after the insert, and only in the resumed state, the panel helper's back handling
        // runs.
        launch(CoroutineRunTime.Resumed) {
            delay(200.milliseconds)
            panelSwitchHelper?.hookSystemBackByPanelSwitcher()
        }
    }

    /** 点击胶囊入口 */
    private fun onCapsuleToyClick(functionId: Int, v: View) {
        mPresenter.invokeFunction(functionId)
    }

    /** 点击@消息入口 */
    private fun onMentionTipClick(seq: Long, v: View) {
        // Only members can jump to a mentioned message.
        if (groupInfo?.isMember == true) {
            toMentionMsg(seq)
        }
    }

    /** 打开链接 */
    override fun openNoticeUrl(url: String) {
        RouterHelper.openWebPage(context, url)
    }

    /** 加载消息失败 */
    override fun loadMsgFailure() {
        // Marks the footer as failed and clears loadingMore, so the next load-more request is
        // accepted.
        adapter.loadMoreModule.loadMoreFail()
        loadingMore = false
    }

    override fun showNoticeDialog(message: String) {
        val params = CommonNoticeDialogParams(
            title = getResString(2131887404),
            content = message,
            showClose = false,
            positiveText = getResString(2131887583),
            showNegativeBtn = false,
            cancelAble = true
        )
        val dialogUtil = NoticeDialogUtil(context)
        dialogUtil.createDialog(params).show()
    }

    /**
     * Follows to the newest message only when the user is already at the bottom.
     */
    override fun scrollToBottomIfLatest() {
        if (mLayoutManager.findFirstVisibleItemPosition() == 0) {
            rvToBottom()
        }
    }

    /** 消息撤回 */
    override fun revokedMsg(msgId: String) {
        // The offset is recomputed in a post, so it is measured after the changed row is laid out.
        adapter.noticeMsgRevoked(msgId)
        binding.rvMsg.post { updateMsgUnfileAreaHeight() }
        //输入框如果处于引用该消息的状态，取消引用
        if (msgId == quotedMsg?.baseInfo?.timMsg?.msgID) {
            setQuoteMsg(null)
        }
    }

    /** 更新选中引用消息 */
    override fun setQuoteMsg(msgInfo: MsgItem?) {
        // Every quote change, clearing included, re-saves the draft. The preview omits the
        // sender's name for custom faces and revoked messages; its content is the emoji-rendered
        // text for text messages, a fixed string for custom face, picture, video or sound, and
        // empty otherwise. The keyboard opens at the end.
        quotedMsg = msgInfo
        binding.cgQuote.visibility = if (msgInfo != null) View.VISIBLE else View.GONE
        updateConvDraft()
        msgInfo ?: return
        val isCustomFace = msgInfo.baseInfo?.timMsg?.isCustomFace() == true || msgInfo.showType == MsgShowType.Revoke
        binding.tvQuoteName.text = if (isCustomFace) "" else "${NickNameHelper.format(msgInfo.baseInfo?.sender?.name)}："
        binding.tvQuoteContent.text = if (isCustomFace) {
            getResString(2131887650)
        } else if (msgInfo.showType == MsgShowType.Text) {
            EmojiManager.toEmojiText(
                msgInfo.baseInfo?.timMsg?.textElem?.text,
                14
            )
        } else if (msgInfo.showType == MsgShowType.Pic) {
            getResString(2131887229)
        } else if (msgInfo.showType == MsgShowType.Video) {
            getResString(2131887234)
        } else if (msgInfo.showType == MsgShowType.Sound) {
            getResString(2131887233)
        } else {
            ""
        }
        panelSwitchHelper?.toKeyboardState(true)
    }

    /**
     * 更新发送后消息状态
     */
    override fun refreshMsgStatus(msgID: String, status: MsgStatus) {
        // Posted so the status update runs after pending layout; a failure is logged instead of
        // thrown.
        binding.rvMsg.post {
            try {
                adapter.refreshSelfMsgStatus(msgID, status)
            } catch (e: Exception) {
                LogHelper.error(TAG, "refreshSelfMsgStatus failed: ${e.message}")
            }
        }
        updateMsgUnfileAreaHeight()
    }

    /**
     * 标记入群申请已读并刷新提示
     */
    fun refreshGroupState() {
        // Stores the latest apply time, or -1 when absent, both through SpHelper and through
        // ConvAttachInfoHelper, so the next updateMemberApplyTip sees no newer application and
        // hides the tip.
        val groupInfo = groupInfo ?: return
        SpHelper.setFamilyLastReadApplyTime(groupInfo.detailInfo.groupNumber, groupInfo.latestApplyTime ?: -1L)
        ConvAttachInfoHelper.markGroupApplyTime(groupInfo.detailInfo.groupNumber, groupInfo.latestApplyTime ?: -1L)
        updateMemberApplyTip(groupInfo)
    }

    /**
     * 滚到最新消息（列表倒序，位置 0 为最新）
     */
    fun rvToBottom() {
        // Posted so it runs after pending insertions are laid out; nothing happens when the list
        // is empty or position 0 is already the first visible item.
        binding.rvMsg.post {
            try {
                if (adapter.data.isNotEmpty() && mLayoutManager.findFirstVisibleItemPosition() != 0) {
                    binding.rvMsg.scrollToPosition(0)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LogHelper.error(TAG, "rvToBottom ${e.message}")
            }
        }
    }

    /**
     * 计算消息未铺满时列表顶部的空白高度
     */
    private fun updateMsgUnfileAreaHeight() {
        // Posted so the measurement uses the layout produced by the current change.
        binding.rvMsg.post { updateContentOffset() }
    }

    /**
     * 选择并发送图片或视频，选中图片时只发送图片
     */
    private fun sendMediaMsg() {
        // Gates in order: an ongoing call, phone binding (skipped for guests), community rules
        // (the dialog gets a lambda that reruns this method), then gallery permission.
        convInfo ?: return
        val openConvInfo = convInfo ?: return
        val chatCallHelper = RouterHelper.getService(ChatCallHelper::class.java)
        if (chatCallHelper != null && chatCallHelper.isCalling()) {
            showToast(2131886988)
            return
        }
        if (!openConvInfo.isGuest && UserVerifyHelper.needBindPhone()) {
            LogHelper.warn(TAG, "sendMediaMsg show BindPhoneTipDialog ")
            UserVerifyHelper.showBindPhoneTipDialog()
            return
        }

        if (UserVerifyHelper.needAgreeCommunityRules()) {
            LogHelper.warn(TAG, "sendMediaMsg showCommunityRulesDialog")
            UserVerifyHelper.showCommunityRulesDialog(true) { sendMediaMsg() }
            return
        }
        launch {
            // On API 34 and above, permission code 42 alone is enough; otherwise code 40 is
            // required, and without it a notice leads to requestMediaPermission.
            val api34Bypass = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                MediaPickerHelper.checkPermission(requireContext(), 42)
            if (!api34Bypass) {
                //需要去申请读取相册的权限
                if (!MediaPickerHelper.checkPermission(requireContext(), 40)) {
                    NoticeDialogUtil(context).showNotice(
                        title = 2131887470,
                        hint = 2131887485,
                        needClose = true,
                        onConfirm = {
                            requestMediaPermission()
                        }
                    )
                    return@launch
                }
            }
            toNewMsg()
            // Up to 9 items may be picked.
            val result = MediaPickerHelper.pickMedia(
                requireActivity(),
                MediaPickerHelper.MediaPickScene.Chat,
                9
            )
            if (result.isEmpty()) {
                return@launch
            }
            // Pictures take priority: if any image was picked, all images are sent and every video
            // is dropped; otherwise only the first video is sent.
            val images = result.filter { it.mimeType.startsWith("image/") }
            val videos = result.filter { it.mimeType.startsWith("video/") }
            if (images.isNotEmpty()) {
                mPresenter.sendPic(images.toMutableList())
                return@launch
            }

            val pickedVideo = videos.firstOrNull() ?: return@launch
            // The cover is named after the video file, so clip.mp4 gives cover_clip.mp4.jpeg in
            // the cover directory; an existing cover is reused instead of extracting a frame
            // again.
            val coverName = "cover_${File(pickedVideo.path).name}.jpeg"
            val coverPath = PathHelper.videoCoverDir + File.separator + coverName
            val exist = withContext(AppScopeHelper.commonDispatcher) { File(coverPath).exists() }
            if (exist) {
                mPresenter.sendVideo(pickedVideo, coverPath)
            } else {
                // Otherwise a frame is loaded and written as a JPEG at quality 100, and the video
                // is sent only after the write; if the load never delivers a frame, nothing is
                // sent.
                PicLoaderHelper.loadVideoFrame(
                    context, pickedVideo.path, object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            FileOutputStream(coverPath).use {
                                resource.compress(Bitmap.CompressFormat.JPEG, 100, it)
                            }
                            mPresenter.sendVideo(pickedVideo, coverPath)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    }
                )
            }
        }
    }

    /**
     * 保存草稿
     */
    fun updateConvDraft() {
        // The text is read on the main thread before launching, so the task saves what the box
        // held at call time; UpdateDraftTask also receives this fragment.
        val openConvInfo = convInfo ?: return
        val text = binding.chatInput.text?.toString()
        launch {
            UpdateDraftTask(openConvInfo, this@FamilyChatContainerFragment, text).invokeSuspend()
        }
    }

    /**
     * 文本消息发送
     */
    fun sendTextMsg(content: String, inputContent: Boolean = true) {
        // Same gates as sendTextWithMention, with the mentions taken from the input's mention map;
        // when inputContent is false, the input box is not cleared after sending.
        if (content.isEmpty()) return
        if (convInfo?.isGuest != true && UserVerifyHelper.needBindPhone()) {
            UserVerifyHelper.showBindPhoneTipDialog()
            return
        }

        if (UserVerifyHelper.needAgreeCommunityRules()) {
            UserVerifyHelper.showCommunityRulesDialog(true) {
                sendTextMsg(content, inputContent)
            }
            return
        }
        mPresenter.sendText(content, binding.chatInput.mMentionMap.values.toList(), quotedMsg, inputContent)
        if (inputContent) {
            binding.chatInput.setText("")
        }
    }

    /**
     * 发送自定义表情
     */
    private fun sendCustomFaceMsg(path: String) {
        // Same gates as the text sends, then the list scrolls to the newest message before the
        // presenter sends the face.
        val convInfo = convInfo ?: return
        if (!convInfo.isGuest && UserVerifyHelper.needBindPhone()) {
            UserVerifyHelper.showBindPhoneTipDialog()
            return
        }

        if (UserVerifyHelper.needAgreeCommunityRules()) {
            UserVerifyHelper.showCommunityRulesDialog(true) { sendCustomFaceMsg(path) }
            return
        }
        toNewMsg()
        mPresenter.sendCustomFace(path)
    }

    /**
     * 消息列表是否可以滚动，即消息是否已铺满
     */
    fun checkMsgViewFull(): Boolean {
        // The list counts as full when it can scroll in either direction: -1 checks upward, 1
        // downward.
        return binding.rvMsg.canScrollVertically(-1) || binding.rvMsg.canScrollVertically(
            1
        )
    }

    /**
     * 展示从已有房间创建的弹窗
     */
    override fun showCreateFormExistRoom(existRoomInfo: ExistRoomBriefInfo) {
        val convId = convInfo?.convId ?: return
        mRoomHelperService?.showCreateRoomFromExist(
            childFragmentManager,
            existRoomInfo,
            convId,
            isDarkModel()
        )
    }

    override fun roomIsFinished(msgId: String) {
        adapter.roomIsFinished(msgId)
    }

    /** 定位到被@的消息，本地没有时交给 presenter 查找 */
    fun toMentionMsg(mentionMsgSeq: Long) {
        launch {
            // Searches loaded messages by sequence number. A match that is a custom face or a room
            // message ends here without scrolling or asking the presenter; any other match scrolls
            // to it, offset by the header count, and hides the tip.
            for ((index, msg) in adapter.data.withIndex()) {
                val timMsg = msg.baseInfo?.timMsg ?: continue
                if (timMsg.seq == mentionMsgSeq) {
                    if (timMsg.isCustomFace()) {
                        return@launch
                    }
                    if (timMsg.isExistRoom()) {
                        return@launch
                    }
                    LogHelper.info(TAG, "toMentionMsg from local")
                    binding.rvMsg.scrollToPosition(index + adapter.headerLayoutCount)
                    updateToMentionMsgState(false)
                    return@launch
                }
            }
            // Not loaded yet: the presenter gets the sequence plus the timestamp of the oldest
            // loaded message, or the current time when the list is empty.
            val lastMsg = adapter.data.lastOrNull()?.baseInfo?.timMsg
            val timestamp = lastMsg?.timestamp ?: TimeFormatHelper.currentTimestamp()
            mPresenter.toMentionMsg(mentionMsgSeq, timestamp)
        }
    }

    /** 打开群详情 */
    fun openGroupDetail() {
        // Opening the details also marks pending applications read, which hides the apply tip.
        context?.let { RouterHelper.openGroupChatSetting(it, groupInfo?.detailInfo?.groupNumber.orEmpty()) }
        refreshGroupState()
    }

    /** 刷新新消息提示 */
    private fun refreshNewMsgTip() {
        // Counts above 99 are capped as "99+", and zero hides the tip.
        binding.tvNewMsgCount.text = if (newMsgCount > 99) "99+" else newMsgCount.toString()
        binding.cgNewMsgTip.visibility = if (newMsgCount != 0) View.VISIBLE else View.GONE
    }

    /** 创建房间 */
    fun clickCreateRoom() {
        mPresenter.checkBeforeCreateRoom()
        EventReporter.reportCreateRoomClick(convInfo?.convId.orEmpty())
    }

    /** @消息入口显隐 */
    override fun updateToMentionMsgState(visible: Boolean) {
        binding.itvToMentionMsg.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * 滚动到第一条数据
     */
    override fun scrollToFirstMsg() {
        binding.rvMsg.scrollToPosition(0)
    }

    /**
     * 清空新消息计数并滚到最新消息
     */
    private fun toNewMsg() {
        newMsgCount = 0
        refreshNewMsgTip()
        rvToBottom()
    }

    /** 打开实名认证 */
    private fun openRealNameAuth() {
        RouterHelper.openRealNameAuth(context)
    }

    /**
     * 显示实名认证弹窗
     */
    override fun showRealNameTip() {
        NoticeDialogUtil(context).showNotice(
            title = 2131887303,
            hint = 2131886632,
            needClose = true,
            onConfirm = {
                openRealNameAuth()
            }
        )
    }

    /** 显示@消息提醒 */
    override fun showMentionTip(mentionMsgSeq: Long) {
        updateToMentionMsgState(true)
        // The sequence is captured by the click listener, so a later tip replaces the previous
        // jump target.
        binding.itvToMentionMsg.setOnClickListener {
            onMentionTipClick(mentionMsgSeq, it)
        }
    }

    /** 计算消息未铺满时列表顶部的空白高度 */
    private fun updateContentOffset() {
        // Needs at least one laid-out child. For example, list height 1000, bottom padding 50 and
        // the first child's bottom at 700 give 250; a negative result is clamped to 0.
        if (binding.rvMsg.childCount <= 0) return
        val top = binding.rvMsg.getChildAt(0).bottom
        // 面板弹出时从内容滚动距离中扣除这部分空白
        contentOffset = (binding.rvMsg.height - binding.rvMsg.paddingBottom - top).coerceAtLeast(0)
    }

    override fun viewClick(viewId: Int) {
        when (viewId) {
            // Bound views are matched by their ids; the three raw numeric ids below route to
            // refreshGroupState, openGroupDetail and openGroupChat.
            binding.ivNewMsgTip.id -> toNewMsg()
            binding.tvSend.id -> sendTextMsg(binding.chatInput.text?.toString().orEmpty())
            binding.ivMedia.id -> sendMediaMsg()
            binding.ivTranslate.id -> translateInput()
            binding.ivInvite.id -> RouterHelper.openFamilyInvite(
                context,
                convInfo?.convId.orEmpty()
            )
            binding.ivClearQuote.id -> setQuoteMsg(null)
            binding.ivCreateRoom.id -> clickCreateRoom()
            // The overlay shown to non-members absorbs taps and answers each with a toast.
            binding.viewUnableClick.id -> showToast(2131888404)
            2131297355 -> refreshGroupState()
            2131296647 -> openGroupDetail()
            2131296648 -> openGroupChat()
        }
    }

    override fun openFamilyInfo() {
        val convId = convInfo?.convId ?: return
        RouterHelper.openFamilyChatSetting(context, convId)
    }

    /** 点击在线成员弹层 */
    fun openGroupChat() {
        RouterHelper.openFamilyOnlineMembers(context)
    }

}
