/*
 * Binds one chat message row for message types that share a common frame: the time, avatars,
 * nicknames, group role tags and send status, with a bubble container into which each subclass
 * inflates its own content layout. convert fills the shared frame first and calls the subclass's
 * convertMsg last, while the payload overload refreshes only the left-side header or the bubble.
 * Long-pressing a message builds a popup menu whose items depend on message type, sender and age,
 * places it above the anchor, and moves its arrow under the anchor once laid out. Whether the
 * avatar, nickname and time show depends on the next item in the adapter's list.
 */
package com.solvotec.chat.chat.msg

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.binding.IconRowBinding
import chat.getShowTypes
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R
import com.solvotec.chat.chat.ChatMsgAdapter
import com.solvotec.chat.chat.custom_face.helper.CustomFaceHelper
import com.solvotec.chat.entity.MsgStatus
import com.solvotec.commonbase.type.ConvType
import com.solvotec.commonbase.type.GroupMemberRole
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.commonbase.weight.CommonAvatarView
import app.log.FileHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.ToastHelper
import app.log.getColor
import app.log.getString
import app.api.AppConfig
import app.util2.DeviceUtils
import app.dialog.CommonDialog
import ext.isRTL
import app.helper.AppScopeHelper
import helper.DpUtil
import app.helper.EventReporter
import app.helper.PathHelper
import app.helper.RouterHelper
import helper.ServerTimeHelper
import app.message.MsgInfo
import app.message.MsgPicExt
import app.message.MsgSenderInfo
import message.model.MsgLocalCustomData
import app.msglistener.MsgManager
import app.message.utils.isSending
import app.message.utils.isSent
import net.NetData
import app.storage.CustomFaceRepository
import strings.isStringValue
import app.time.TimeFormatter
import java.io.File

abstract class MsgCommonProvider : MsgBaseProvider() {
    init {
        // Registering these ids routes taps on either avatar and on the resend icon to
        // onChildClick below.
        addChildClickViewIds(
            R.id.avatar_left,
            R.id.avatar_right,
            R.id.fail_resend,
        )
        // Only the avatars are registered here for long-click, and onChildLongClick gives them
        // their own branch (mention the sender).
        addChildLongClickViewIds(
            R.id.avatar_left,
            R.id.avatar_right
        )
    }

    /**
     * Every subclass shares this outer row layout; only the content inside the bubble differs,
     * through getGetContentLayoutID.
     */
    override val layoutId: Int
        get() = R.layout.item_chat_list_msg

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewHolder = super.onCreateViewHolder(parent, viewType)
        val vBubble = viewHolder.getView<FrameLayout>(R.id.bubble_container)
        // Inflated with attachToRoot false and then added, so the content takes layout params from
        // the FrameLayout bubble container. This runs once per view holder, so convert only binds
        // data and never inflates.
        val contentView =
            LayoutInflater.from(context).inflate(getGetContentLayoutID(), vBubble, false)
        vBubble.addView(contentView)

        return viewHolder
    }

    abstract fun getGetContentLayoutID(): Int

    abstract fun convertMsg(helper: BaseViewHolder, item: MsgInfo)

    open fun updateBubbleInfo(helper: BaseViewHolder, item: MsgInfo) {
    }

    /**
     * Shows the sending spinner, the resend icon and the failure reason, but only for the user's
     * own messages; received messages always have all three hidden.
     */
    private fun refreshMsgStatus(helper: BaseViewHolder, data: MsgInfo) {
        val isSelfMsg = data.isSelfMsg()
        val sendFlag = isSelfMsg && data.status == MsgStatus.SelfLoading
        val sentFailFlag = isSelfMsg && data.status == MsgStatus.Failure
        setGone(helper, R.id.msg_sending, sendFlag.not())
        setGone(helper, R.id.fail_resend, sentFailFlag.not())
        // localCustomData is parsed as JSON only when it is non-empty, so a message with no local
        // data yields a null failure reason rather than a parse of an empty string.
        val msgLocalCustomData = data.timMsg.localCustomData
            .takeIf { it.isNullOrEmpty().not() }
            ?.let { JsonHelper.fromJson(data.timMsg.localCustomData, MsgLocalCustomData::class.java) }
        val failReason = msgLocalCustomData?.failureTip
        val showFailReason =
            isSelfMsg && data.status == MsgStatus.Failure && failReason.isNullOrEmpty().not()
        setGone(helper, R.id.tv_msg_fail_reason, showFailReason.not())
        // The text is written only in the failure case, so a hidden reason view may keep older
        // text; it stays hidden because showFailReason is false.
        if (!failReason.isNullOrEmpty() && data.status == MsgStatus.Failure) {
            helper.setText(R.id.tv_msg_fail_reason, failReason)
        }
    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: MsgInfo,
        position: Int
    ) {
        // Only the avatars and resend icon have cases here, but clickChild still runs afterwards
        // for every registered child, so subclasses can add their own handling for any of these
        // ids.
        when (view.id) {
            R.id.avatar_right,
            R.id.avatar_left -> {
                // The third argument is a label picked by whether the message came from a group
                // chat or a one-to-one chat.
                RouterHelper.openUserChat(
                    context,
                    data.sender?.id,
                    if (data.isGroupChat()) "群聊消息" else "单聊消息"
                )
            }

            R.id.fail_resend -> {
                resendMsg(data)
            }

        }

        clickChild(helper, view, data, position)

    }

    open fun clickChild(helper: BaseViewHolder, view: View, item: MsgInfo, position: Int) {
    }

    /**
     * Returning true consumes the long press. It falls through to the superclass only when no
     * popup item qualifies for this message.
     */
    override fun onChildLongClick(
        helper: BaseViewHolder,
        view: View,
        data: MsgInfo,
        position: Int
    ): Boolean {
        val convId = msgAdapter?.mConvInfo?.convId
        // For these two conversation ids the long press is swallowed with no menu and no mention.
        if (convId == "1000" || convId == "2000") {
            return true
        }
        if (view.id == R.id.avatar_left || view.id == R.id.avatar_right) {
            msgAdapter?.mentionUser(data.sender)
            return true
        }
        // 自己发送且发送时间在120以内的消息可撤回
        val isTenMinuteRevoke =
            data.isSelfMsg() && ServerTimeHelper.nowSeconds() - data.getTimestamp().toInt() < 120L
        val type = data.showType
        // A non-MsgPicExt payload or a null flag counts as not a custom face, so the save item
        // stays hidden.
        val isCustomFaceMsg =
            type == MsgShowType.Pic && ((data.custom as? MsgPicExt)?.isCustomFace ?: false)
        val popupViewBinding = IconRowBinding.inflate(LayoutInflater.from(context))
        val tvTranslate = popupViewBinding.tvTranslate
        val tvQuote = popupViewBinding.tvQuote
        val tvRevoke = popupViewBinding.tvRevoke
        val tvCopy = popupViewBinding.tvCopy
        val tvCustomFace = popupViewBinding.tvSaveCustomFace
        val tvDelete = popupViewBinding.tvDelete
        tvQuote.visibility =
            if (type == MsgShowType.Text || type == MsgShowType.Pic || type == MsgShowType.Video || type == MsgShowType.Sound) View.VISIBLE else View.GONE
        tvRevoke.visibility = if (isTenMinuteRevoke) View.VISIBLE else View.GONE
        // Translate is offered for any received text message, but for the user's own text only
        // once its status is Normal, not while loading or failed.
        tvTranslate.visibility =
            if (type == MsgShowType.Text && (data.isSelfMsg().not() || data.status == MsgStatus.Normal)) View.VISIBLE else View.GONE
        tvCopy.visibility = if (type == MsgShowType.Text) View.VISIBLE else View.GONE
        tvCustomFace.visibility =
            if (type == MsgShowType.Pic && isCustomFaceMsg) View.VISIBLE else View.GONE
        // Delete appears only for show types contained in the collection getShowTypes() returns.
        tvDelete.visibility =
            if (getShowTypes().contains(type)) View.VISIBLE else View.GONE
        // The popup is built and shown only when at least one item is visible; otherwise an empty
        // menu is never displayed.
        if (tvCustomFace.isVisible || tvQuote.isVisible || tvCopy.isVisible || tvRevoke.isVisible || tvTranslate.isVisible || tvDelete.isVisible) {
            val popupLayout = popupViewBinding.root
            // Arrow placement needs the popup's real on-screen position, which exists only after
            // the window is laid out. The listener removes itself so the arrow is adjusted once
            // rather than on every later layout pass.
            popupLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    autoAdjustArrowPos(
                        popupLayout,
                        view,
                        popupViewBinding.ivBottomArrow
                    )
                    popupLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            // Measuring with unspecified specs gives the menu's natural size, which the
            // PopupWindow needs as its width and height before it is shown.
            popupLayout.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )
            val popupWidth = popupLayout.measuredWidth
            val popupHeight = popupLayout.measuredHeight
            val popupWindow =
                PopupWindow(popupViewBinding.root, popupWidth, popupHeight)
            popupWindow.isOutsideTouchable = true
            popupWindow.isTouchable = true
            // A ColorDrawable created with no color draws nothing, so the menu's own layout
            // provides the whole look.
            popupWindow.setBackgroundDrawable(ColorDrawable())
            val convType = msgAdapter?.mConvInfo?.type
            // These labels are used only for event reports and the delete call; conversation or
            // message types not listed become null.
            val convTypeLog =
                when (convType) {
                    ConvType.C2C -> "C2C"
                    ConvType.Group -> "Group"
                    else -> null
                }
            val msgTypeLog = when (type) {
                MsgShowType.Text -> "Text"
                MsgShowType.Pic -> "Pic"
                MsgShowType.Sound -> "Sound"
                MsgShowType.Video -> "Video"
                else -> null
            }
            // Every item's handler dismisses the popup first, so it closes even when the action
            // then returns early.
            tvRevoke.setOnClickListener {
                popupWindow.dismiss()
                // A message still being sent is ignored, with no report. A sent message is revoked
                // through MsgManager, while any other one is removed from the list locally and a
                // revoke tip is sent for it in its place.
                if (data.timMsg.isSending()) return@setOnClickListener
                EventReporter.reportRevokeMsg(
                    convTypeLog,
                    convId,
                    msgTypeLog,
                    data.getMsgId()
                )
                if (data.timMsg.isSent()) {
                    MsgManager.revokeMsg(data.timMsg)
                } else {
                    msgAdapter?.remove(data)
                    MsgManager.sendRevokeTip(
                        convId,
                        convType,
                        data.timMsg
                    )
                }

            }
            tvQuote.setOnClickListener {
                popupWindow.dismiss()
                EventReporter.reportQuoteMsg(
                    convTypeLog,
                    convId,
                    msgTypeLog,
                    data.sender?.id ?: "",
                    data.getMsgId()
                )
                msgAdapter?.quoteMsg(data)
            }
            tvCopy.setOnClickListener {
                popupWindow.dismiss()
                EventReporter.reportCopyMsg(
                    convTypeLog,
                    convId,
                    data.sender?.id ?: "",
                    data.getMsgId()
                )
                ToastHelper.showShort(getString(R.string.copy_content_done))
                // Copy failures are caught and logged so a clipboard error cannot crash the click
                // handler.
                try {
                    DeviceUtils.copyText(data.timMsg.textElem.text)
                } catch (e: Exception) {
                    LogHelper.e("CatchUtils", "ClipboardHelper.copyText failure error = " + e.message)
                }

            }
            tvDelete.setOnClickListener {
                popupWindow.dismiss()
                EventReporter.reportDeleteMsg(
                    convTypeLog, convId,
                    msgTypeLog,
                    data.sender?.id ?: "",
                    data.getMsgId()
                )
                msgAdapter?.deleteMsg(
                    convTypeLog,
                    convId,
                    msgTypeLog,
                    data.getMsgId(),
                    data.timMsg
                )
            }
            tvTranslate.setOnClickListener {
                popupWindow.dismiss()
                // Only a MsgTextProvider has translateContent, so this item does nothing in other
                // providers; the call runs in the adapter's coroutine.
                if (this is MsgTextProvider) {
                    msgAdapter?.runOnCoroutine {
                        translateContent(helper, data)
                    }

                }
            }
            tvCustomFace.setOnClickListener {
                popupWindow.dismiss()
                val imageElem = data.timMsg.imageElem
                val path = imageElem.path
                EventReporter.reportSaveMsgCustomFace(convTypeLog, convId)
                // Saving runs in an app-wide coroutine, so it continues after the popup closes. A
                // null count from the repository is treated as 0 in both limit checks.
                AppScopeHelper.launch {
                    val dbCount = CustomFaceRepository.getFaceCount(UserInfoManager.getIdentity())
                    // Without VIP the limit is 50: at 50 stored faces this shows a toast, opens
                    // the charge page and stops.
                    if (!UserInfoManager.isVip && (dbCount ?: 0) >= 50) {
                        ToastHelper.showShort(getString(R.string.user_custom_face_count_enhance))
                        RouterHelper.openYeeCoinCharge(context, "17")
                        return@launch
                    }
                    // With active status, saving is blocked once the count reaches 200.
                    if (UserInfoManager.isVip && (dbCount ?: 0) >= 200) {
                        EventReporter.reportStickerLimitVip(true)
                        ToastHelper.showShort(getString(R.string.emjo_add_restriction))
                        return@launch
                    }
                    // The message's local file is preferred. Otherwise the path in the image
                    // download directory, built from the first image entry's type and uuid, is
                    // used, and if neither file exists the save stops silently.
                    val filePath = if (!path.isNullOrEmpty() && FileHelper.isFile(path)) {
                        path
                    } else {
                        val imageInfo = imageElem.imageList[0]
                        val imageUri =
                            PathHelper.imageDownloadDir + File.separator + imageInfo.type + "_" + imageInfo.uuid
                        if (FileHelper.isFile(imageUri)) {
                            imageUri
                        } else {
                            null
                        }
                    }
                    filePath ?: return@launch
                    val ret = CustomFaceHelper.saveCustomFace(filePath)
                    // The count is read again after saving so the stored sticker count and the
                    // adapter's face list reflect the new total.
                    val count = CustomFaceRepository.getFaceCount(UserInfoManager.getIdentity())
                    count?.let {
                        NetData.setStickerCount(it)
                    }
                    msgAdapter?.addCustomFace()
                    val toastStr =
                        if (ret) R.string.custom_face_already_added else R.string.emotions_Saving_fail
                    ToastHelper.showShort(getString(toastStr))
                }
            }
            // The menu is placed 80dp above the anchor's top edge; the popup's measured height is
            // not used for this offset.
            val yOff = location[1] - DpUtil.dpToPx(80)
            val xOff = location[0]

            /**
             * 菜单相对锚点View水平居中；
             * 菜单宽度大于锚点View时，左右两侧与屏幕边缘至少保留20px
             */
            val leftCond = AppConfig.screenWidth
            val rightCond = leftCond - 20
            val leftSafeArea = 20
            // The menu is centered on the anchor and only clamped when it is wider than the
            // anchor. Example: screen width 1080 gives rightCond 1060; an anchor at x 900, 100
            // wide, with a 400-wide menu gives showX 900 + (100 - 400) / 2 = 750; since 750 + 400
            // = 1150 > 1060, showX becomes 660.
            var showX = (xOff + (view.width - popupWidth) / 2)
            if (popupWidth > view.width) {
                showX = if ((showX + popupWidth) > rightCond) {
                    rightCond - popupWidth
                } else if (showX < leftSafeArea) {
                    leftSafeArea
                } else {
                    showX
                }
            }
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, showX, yOff)
            return true
        }
        return super.onChildLongClick(helper, view, data, position)
    }

    /**
     * Resend happens only after the user confirms in the dialog; the adapter's resendMsg is called
     * from the positive button.
     */
    private fun resendMsg(data: MsgInfo) {
        CommonDialog.Builder(context)
            .setContent(getString(R.string.msg_sending_repeat))
            .setOnlyNotice(false)
            .setPositiveListener { view ->
                view.dismiss()
                msgAdapter?.resendMsg(data)
            }.create().show()
    }

    /**
     * 自动调整气泡尖角的位置水平
     */
    fun autoAdjustArrowPos(popRoot: View, attachView: View, bottomArrow: ImageView) {
        // Places the arrow's start margin so the arrow sits under the anchor's horizontal center.
        // Example: popup 400 wide, arrow 20, anchor left edge 260 from the popup's left edge and
        // 100 wide gives 260 + 50 - 10 = 300. If dpToPx(10) returns 30 the range is 30..350, so
        // 300 is kept.
        val parentLocation = IntArray(2)
        val anchorLocation = IntArray(2)
        popRoot.getLocationOnScreen(parentLocation)
        attachView.getLocationOnScreen(anchorLocation)
        val parentWidth = popRoot.measuredWidth
        val arrowWidth = bottomArrow.measuredWidth

        // The upper bound is floored at the lower bound so coerceIn never receives an empty range
        // when the popup is barely wider than the arrow.
        val minDistanceFromEdge = (if (parentWidth < attachView.measuredWidth) {
            // 弹窗宽度小于锚点View的宽度时，尖角在弹窗内水平居中
            val anchorCenter = parentWidth / 2 - arrowWidth / 2
            anchorCenter
        } else {
            // 否则尖角对准锚点View的水平中心
            val anchorCenter = anchorLocation[0] - parentLocation[0]
            val anchorWidth = attachView.measuredWidth
            val arrowWidthHalf = arrowWidth / 2
            val x = anchorCenter + anchorWidth / 2 - arrowWidthHalf
            x
        }).coerceIn(
            DpUtil.dpToPx(10),
            (parentWidth - arrowWidth - DpUtil.dpToPx(10)).coerceAtLeast(DpUtil.dpToPx(10))
        )
        // 处理RTL下左右
        val isRTL = popRoot.isRTL()
        // 更新辅助布局的布局参数，使尖角居中于锚点View
        val layoutParams = bottomArrow.layoutParams as ConstraintLayout.LayoutParams
        // Under RTL marginStart counts from the right edge, so the left-based offset is mirrored:
        // with the numbers above, 400 - 20 - 300 gives 80.
        layoutParams.marginStart = if (isRTL) {
            parentWidth - arrowWidth - minDistanceFromEdge
        } else {
            minDistanceFromEdge
        }
        bottomArrow.layoutParams = layoutParams
    }


    /**
     * The shared frame is bound first: time, avatars, then group-only header parts, alignment and
     * status. convertMsg runs last, so the subclass sees the frame already set.
     */
    override fun convert(helper: BaseViewHolder, item: MsgInfo) {
        setMsgTime(
            helper.getViewOrNull<TextView>(R.id.timestamp),
            msgAdapter,
            item
        )
        val isSelfMsg = item.isSelfMsg()
        val showUserMsgInfo = showUserMsgInfo(msgAdapter, item)

        val leftAvatar = helper.getViewOrNull<CommonAvatarView>(R.id.avatar_left)
        val rightAvatar = helper.getViewOrNull<CommonAvatarView>(R.id.avatar_right)

        setAvatar(leftAvatar, true, isSelfMsg, item.sender, showUserMsgInfo)
        setAvatar(rightAvatar, false, isSelfMsg, item.sender, showUserMsgInfo)

        msgAdapter?.let { adapter ->
            if (adapter.isGroup) {
                // 插入空白Guideline占位
                val isFirstHide =
                    if (showUserMsgInfo && isSelfMsg.not()) item.sender?.isVip != true else true
                helper.setGone(R.id.guide_space_placeholder1, isFirstHide)

                val isSecondHide =
                    if (showUserMsgInfo && isSelfMsg) item.sender?.isVip != true else true
                helper.setGone(R.id.guide_space_placeholder2, isSecondHide)

                val leftNickname =
                    helper.getViewOrNull<AppCompatTextView>(R.id.nickname_left)
                val rightNickname =
                    helper.getViewOrNull<AppCompatTextView>(R.id.nickname_right)

                setNickname(leftNickname, true, isSelfMsg, item.sender, showUserMsgInfo)
                setNickname(rightNickname, false, isSelfMsg, item.sender, showUserMsgInfo)

                val leftRole =
                    helper.getViewOrNull<AppCompatTextView>(R.id.role_left)
                val rightRole =
                    helper.getViewOrNull<AppCompatTextView>(R.id.role_right)

                setRole(leftRole, true, isSelfMsg, item.sender?.memberRole, showUserMsgInfo)
                setRole(rightRole, false, isSelfMsg, item.sender?.memberRole, showUserMsgInfo)
            }

        }
        // The user's own messages align to the end side and others to the start side.
        val startGravity = if (isSelfMsg) Gravity.END else Gravity.START
        val msgGlt = helper.getViewOrNull<LinearLayout>(R.id.llMsg)
        msgGlt?.gravity = startGravity

        refreshMsgStatus(helper, item)
        convertMsg(helper, item)
    }

    /**
     * Decides whether this message shows its avatar and nickname by comparing it with the next
     * item in the adapter. It shows them when there is no adapter or no next item, when the
     * senders differ, or when the gap exceeds 120.
     */
    private fun showUserMsgInfo(msgAdapter: ChatMsgAdapter?, item: MsgInfo): Boolean {
        msgAdapter ?: return true
        val itemPosition = msgAdapter.getItemPosition(item)
        val nextItem = msgAdapter.getItemOrNull(itemPosition + 1) as? MsgInfo ?: return true
        val nextTime = nextItem.getTimestamp()
        //本条消息和下一条消息发送者不是同一人，展示头像及用户昵称
        if (nextItem.timMsg.sender != item.timMsg.sender) return true
        //本条消息和下一条消息发送时间间隔超过120，展示头像及用户昵称
        if (item.getTimestamp() - nextTime > 120L) return true
        //后一条消息和本条消息都是文字或语音消息时，不展示头像及用户昵称
        if ((nextItem.showType == MsgShowType.Text || nextItem.showType == MsgShowType.Sound) &&
            ((item.showType == MsgShowType.Text || item.showType == MsgShowType.Sound))
        ) {
            return false
        }
        //其余情况展示头像及用户昵称
        return true
    }

    /**
     * Partial refresh: payload 1001 rebinds only the left-side avatar, nickname, role and first
     * placeholder, treating the message as received. Payload 1002 only calls updateBubbleInfo, and
     * other payloads are ignored.
     */
    override fun convert(helper: BaseViewHolder, item: MsgInfo, payloads: List<Any>) {
        payloads.forEach { payload ->
            when (payload) {
                1001 -> {
                    val showUserMsgInfo = showUserMsgInfo(msgAdapter, item)
                    if (msgAdapter?.isGroup == true) {
                        val isHide =
                            if (showUserMsgInfo) item.sender?.isVip != true else true
                        helper.setGone(R.id.guide_space_placeholder1, isHide)
                    }

                    val leftAvatar = helper.getViewOrNull<CommonAvatarView>(R.id.avatar_left)
                    setAvatar(leftAvatar, true, false, item.sender, showUserMsgInfo)

                    val leftNickname =
                        helper.getViewOrNull<AppCompatTextView>(R.id.nickname_left)
                    // In the full convert, nickname and role are only set inside the group branch,
                    // so here the group check is folded into the visibility argument to match.
                    setNickname(
                        leftNickname,
                        true,
                        false,
                        item.sender,
                        msgAdapter?.isGroup == true && showUserMsgInfo
                    )

                    val leftRole =
                        helper.getViewOrNull<AppCompatTextView>(R.id.role_left)
                    setRole(
                        leftRole,
                        true,
                        false,
                        item.sender?.memberRole,
                        msgAdapter?.isGroup == true && showUserMsgInfo
                    )
                    if (msgAdapter?.isGroup == true) updateBubbleInfo(helper, item)
                }

                1002 -> {
                    updateBubbleInfo(helper, item)
                }
            }
        }

    }

    /**
     * 设置消息时间显示
     */
    private fun setMsgTime(
        tvTime: TextView?,
        msgAdapter: ChatMsgAdapter?,
        item: MsgInfo
    ) {
        // Shows the time when there is no next item or the gap to the next item's timestamp
        // exceeds 120. The text is only formatted when the time will be visible.
        if (tvTime == null || msgAdapter == null) return
        val position = msgAdapter.getItemPosition(item)
        val nextItemTime = msgAdapter.data.getOrNull(position + 1)?.getTimestamp()
        val visible = nextItemTime?.let {
            item.getTimestamp() - it > 120
        } ?: true
        if (visible) {
            tvTime.text = TimeFormatter.formatTimestamp(item.getTimestamp(), true)
        }

        tvTime.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setNickname(
        tvNickname: AppCompatTextView?,
        isLeft: Boolean,
        isSelfMsg: Boolean,
        sender: MsgSenderInfo?,
        showUserMsgInfo: Boolean
    ) {
        if (tvNickname == null) return
        // A nickname is shown only on the side matching the sender, left for received and right
        // for own, and only when the header is shown.
        val visible = if (showUserMsgInfo) {
            if (isLeft) isSelfMsg.not() else isSelfMsg
        } else {
            false
        }
        tvNickname.visibility = if (visible) View.VISIBLE else View.GONE
        tvNickname.text = sender?.displayName
        // VIP highlight takes precedence over the own or other colors.
        tvNickname.setTextColor(
            getColor(
                context,
                if (sender?.isVip == true) {
                    R.color.vip_nickname_highlight
                } else if (isSelfMsg) {
                    R.color.primary_font_color
                } else {
                    R.color.secondary_font_color
                }
            )
        )
    }

    private fun setRole(
        tvRole: AppCompatTextView?,
        isLeft: Boolean,
        isSelfMsg: Boolean,
        role: Int?,
        showUserMsgInfo: Boolean
    ) {
        if (tvRole == null) return
        // The tag shows only for non-Member roles on the sender's side; a null role also hides it,
        // and any role other than Owner or Manager gets empty text.
        val visible = if (showUserMsgInfo) {
            role != GroupMemberRole.Member.role()
                    && (if (isLeft) isSelfMsg.not() else isSelfMsg)
        } else {
            false
        }
        tvRole.visibility = if (visible && role != null) View.VISIBLE else View.GONE
        val labelBg = when (role) {
            GroupMemberRole.Owner.role() ->
                getString(R.string.owner_group)
            GroupMemberRole.Manager.role() ->
                getString(R.string.manager_group)
            else ->
                ""
        }
        tvRole.text = labelBg
    }


    /**
     * 设置头像
     */
    private fun setAvatar(
        avatar: CommonAvatarView?,
        isLeft: Boolean,
        isSelfMsg: Boolean,
        sender: MsgSenderInfo?,
        showUserMsgInfo: Boolean
    ) {
        if (avatar == null) return
        val visible = if (isLeft) isSelfMsg.not() else isSelfMsg
        // On the sender's side the avatar becomes INVISIBLE rather than GONE when the header is
        // suppressed, so it keeps its space and grouped bubbles stay aligned; the other side is
        // GONE.
        avatar.visibility = if (visible) {
            if (showUserMsgInfo.not()) View.INVISIBLE else View.VISIBLE
        } else {
            View.GONE
        }
        // Hidden avatars and null senders are reset so a recycled view holder does not keep the
        // previous row's avatar.
        if (visible && sender != null) {
            avatar.setData(
                sender.avatar,
                sender.nationalFlag,
                sender.sex,
                sizeType = 1
            )
        } else {
            avatar.reset()
        }
    }

}
