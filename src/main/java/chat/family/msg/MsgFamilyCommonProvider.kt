/*
 * Renders the shared frame of a family-chat message row and handles taps and long presses on it.
 * convert fills in the time header, avatars, nicknames, role tags, alignment and send status, then
 * hands the inner area to the subclass through convertContent. The payload overload refreshes only
 * the pieces named by each payload. Tapping an avatar opens either a homepage or a member card
 * whose dialog and binding are cached in fields and rebound on every call. A long press builds an
 * action popup whose buttons call the companion handlers, and each handler dismisses the popup
 * before acting.
 */
package chat.family.msg

import app.binding.AvatarProfileBinding
import app.binding.MsgOperatePopBinding
import app.chat.family.FamilyChatMsgAdapter
import app.dialog.CommonDialog
import app.dialog.CommonNoticeDialogParams
import app.dialog.CustomDialog
import app.dialog.NoticeDialogUtil
import app.ext.LayoutDirectionExt
import app.helper.AppScopeHelper
import app.helper.EventReporter
import app.helper.PathHelper
import app.helper.RouterHelper
import app.helper.SizeHelper
import app.helper.TimeFormatHelper
import app.log.FileHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.ToastHelper
import app.log.getColor
import app.log.getString
import app.message.MsgSenderInfo
import app.message.utils.isSent
import app.message.utils.isSending
import app.msglistener.MsgManager
import app.util2.ClickHelper
import app.util2.ClipboardHelper
import app.common.flow.ApiResult
import app.common.flow.StringUtils
import app.time.TimeFormatter
import app.api.AppConfig
import app.storage.CustomFaceRepository
import chat.getShowTypes
import message.model.MsgLocalCustomData
import netdata.NetData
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R
import com.solvotec.chat.entity.MsgStatus
import com.solvotec.commonbase.type.GroupMemberRole
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.commonbase.weight.CommonAvatarView
import com.solvotec.commonbase.weight.CommonTextView
import com.solvotec.chat.chat.custom_face.helper.CustomFaceHelper
import java.io.File

/**
 * Subclasses supply the content layout id and convertContent. They may also override updateContent
 * for partial refreshes and onChildClicked for extra tap handling.
 */
abstract class MsgFamilyCommonProvider : MsgFamilyBaseProvider() {

    init {
        // Taps on these ids are routed to onChildClick. Long presses are registered only for the
        // two avatars.
        addChildClickViewIds(R.id.iv_left_avatar, R.id.iv_right_avatar, R.id.iv_status)
        addChildLongClickViewIds(R.id.iv_left_avatar, R.id.iv_right_avatar)
    }

    override val layoutId: Int
        get() = R.layout.family_item_msg_layout

    /**
     * The subclass layout is inflated with attachToRoot false and then added to the view_stub
     * frame by hand. This happens once per view holder, so bind calls only fill it and never add
     * views.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val baseViewHolder = super.onCreateViewHolder(parent, viewType)
        val contentFrame = baseViewHolder.getView<FrameLayout>(R.id.view_stub)
        val inflater = LayoutInflater.from(context)
        val contentView = inflater.inflate(getGetContentLayoutID(), contentFrame, false)
        contentFrame.addView(contentView)
        return baseViewHolder
    }

    /**
     * Called at the end of onChildClick for every registered child view, after the common avatar
     * and status handling.
     */
    open fun onChildClicked(helper: BaseViewHolder, view: View, data: MsgItem, position: Int) {}

    abstract fun getGetContentLayoutID(): Int

    abstract fun convertContent(
        helper: BaseViewHolder,
        data: MsgItem,
    )

    /**
     * 局部刷新时更新内容区域
     */
    open fun updateContent(
        helper: BaseViewHolder,
        data: MsgItem,
    ) {}

    /**
     * The time header is updated before the baseInfo check, so it is refreshed even for items
     * without baseInfo. Those items skip every other step, including convertContent. Both the left
     * and right avatar, nickname and tag views are always set, and their isStart/isSelf checks
     * leave only one side visible.
     */
    override fun convert(helper: BaseViewHolder, data: MsgItem) {
        val familyChatMsgAdapter = adapter
        updateTimeText(helper.getViewOrNull(R.id.tv_time), familyChatMsgAdapter, data)
        val baseMsgItemInfo = data.baseInfo ?: return
        val isSelf = baseMsgItemInfo.isSelf
        val isShouldShowAvatar = isShouldShowAvatar(adapter, data)
        setAvatar(helper.getViewOrNull(R.id.iv_left_avatar), true, isSelf, baseMsgItemInfo.sender, isShouldShowAvatar)
        setAvatar(helper.getViewOrNull(R.id.iv_right_avatar), false, isSelf, baseMsgItemInfo.sender, isShouldShowAvatar)
        setNickname(helper.getViewOrNull(R.id.tv_left_nick_name), true, isSelf, baseMsgItemInfo.sender, isShouldShowAvatar)
        setNickname(helper.getViewOrNull(R.id.tv_right_nick_name), false, isSelf, baseMsgItemInfo.sender, isShouldShowAvatar)
        setRoleTag(helper.getViewOrNull(R.id.leftTag), true, isSelf, baseMsgItemInfo.sender?.memberRole, isShouldShowAvatar)
        setRoleTag(helper.getViewOrNull(R.id.rightTag), false, isSelf, baseMsgItemInfo.sender?.memberRole, isShouldShowAvatar)
        val gravity = if (isSelf) {
            8388613 // Gravity.END
        } else {
            8388611 // Gravity.START
        }
        // Own messages are aligned to the end of ll_content and others to the start.
        helper.getViewOrNull<LinearLayout>(R.id.ll_content)?.gravity = gravity
        updateStatusViews(helper, baseMsgItemInfo)
        convertContent(helper, data)
    }

    /**
     * Payloads are handled in list order and unknown values are ignored. None of these branches
     * touches the time header or the status views.
     */
    override fun convert(helper: BaseViewHolder, data: MsgItem, payloads: List<Any>) {
        for (payload in payloads) {
            when (payload) {
                // Payload 1001 rebinds only the left-side avatar, nickname and tag, passing isSelf
                // as false so they show when isShouldShowAvatar allows. It then refreshes the
                // content.
                1001 -> {
                    val isShouldShowAvatar = isShouldShowAvatar(adapter, data)
                    setAvatar(helper.getViewOrNull(R.id.iv_left_avatar), true, false, data.baseInfo?.sender, isShouldShowAvatar)
                    setNickname(helper.getViewOrNull(R.id.tv_left_nick_name), true, false, data.baseInfo?.sender, isShouldShowAvatar)
                    setRoleTag(helper.getViewOrNull(R.id.leftTag), true, false, data.baseInfo?.sender?.memberRole, isShouldShowAvatar)
                    updateContent(helper, data)
                }

                // Payload 1002 refreshes only the content area.
                1002 -> updateContent(helper, data)

                // Payload 1004 rebinds only the two role tags. It does nothing when baseInfo is
                // null.
                1004 -> {
                    val baseMsgItemInfo = data.baseInfo
                    if (baseMsgItemInfo != null) {
                        val isShouldShowAvatar = isShouldShowAvatar(adapter, data)
                        setRoleTag(
                            helper.getViewOrNull(R.id.leftTag),
                            true,
                            baseMsgItemInfo.isSelf,
                            baseMsgItemInfo.sender?.memberRole,
                            isShouldShowAvatar,
                        )
                        setRoleTag(
                            helper.getViewOrNull(R.id.rightTag),
                            false,
                            baseMsgItemInfo.isSelf,
                            baseMsgItemInfo.sender?.memberRole,
                            isShouldShowAvatar,
                        )
                    }
                }
            }
        }
    }

    /**
     * The progress bar shows only for own messages in SelfLoading. The failure icon shows only for
     * own messages in Failure. A failure tip is read from the message's local custom JSON.
     */
    fun updateStatusViews(
        helper: BaseViewHolder,
        data: BaseMsgItemInfo,
    ) {
        val isSelf = data.isSelf
        helper.setGone(R.id.progress_bar, !isSelf || data.status != MsgStatus.SelfLoading)
        helper.setGone(R.id.iv_status, !data.isSelf || data.status != MsgStatus.Failure)
        val localCustomData = data.timMsg.localCustomData
        var statusFailure: CharSequence? = null
        // The JSON is parsed only when it is non-empty. A null parse result leaves the tip null,
        // which hides tv_status_failure.
        if (!localCustomData.isNullOrEmpty()) {
            val msgLocalCustomData = JsonHelper.fromJson(data.timMsg.localCustomData, MsgLocalCustomData::class.java)
            statusFailure = msgLocalCustomData?.failureTip
        }
        // The tip view is visible only when all three conditions hold: own message, Failure status
        // and a non-empty tip.
        val isGone = !(
            data.isSelf &&
                data.status == MsgStatus.Failure &&
                !statusFailure.isNullOrEmpty()
            )
        helper.setGone(R.id.tv_status_failure, isGone)
        // The text is written only when there is something to show. Otherwise the view keeps its
        // old text but stays hidden, because isGone above was true.
        if (StringUtils.isNotEmpty(statusFailure) && data.status == MsgStatus.Failure) {
            helper.setText(R.id.tv_status_failure, statusFailure)
        }
    }

    /**
     * Opened by a tap on the failure icon. The positive button goes to onResendConfirm with the
     * dialog itself.
     */
    fun showMsgOperateDialog(data: MsgItem) {
        CommonDialog.Builder(context).setContent(getString(R.string.chat_revoke_msg))
            .setOnlyNotice(false).setPositiveListener { onResendConfirm(data, it) }.create().show()
    }

    /**
     * The dialog is closed first. The resend then goes through the adapter, and nothing else
     * happens when the adapter is null.
     */
    fun onResendConfirm(
        data: MsgItem,
        dialog: CommonDialog,
    ) {
        dialog.dismiss()
        adapter?.resendMsg(data)
    }

    fun updateTimeText(
        timeView: TextView?,
        adapter: FamilyChatMsgAdapter?,
        data: MsgItem,
    ) {
        // Without a view or an adapter the header is left exactly as it was.
        if (timeView == null || adapter == null) {
            return
        }
        val baseMsgItemInfo = data.baseInfo
        val itemPosition = adapter.getItemPosition(data)
        // getOrNull returns null past the end of the list, so the item at the last position always
        // shows its time.
        val next = adapter.data.getOrNull(itemPosition + 1)
        val nextBaseMsgItemInfo = next?.baseInfo
        val nextTimestamp = nextBaseMsgItemInfo?.timestamp
        // 与下一条消息间隔超过 120 秒时显示时间
        val showTime = nextTimestamp == null ||
            (baseMsgItemInfo != null && (baseMsgItemInfo.timestamp - nextTimestamp) > 120L)
        // Example: current timestamp 1000 and next 850 give 150, which is over 120, so the time
        // shows. A next timestamp of 900 gives 100, so the header is hidden. With baseInfo null
        // but a next timestamp present, the time stays hidden.
        if (showTime) {
            timeView.text = TimeFormatter.formatTimestamp(baseMsgItemInfo?.timestamp, true)
        }
        timeView.isGone = !showTime
    }

    /**
     * The start-side view is visible only for other people's messages and the end-side view only
     * for own messages. Both also need isShouldShowAvatar.
     */
    fun setNickname(
        nickname: CommonTextView?,
        isStart: Boolean,
        isSelf: Boolean,
        data: MsgSenderInfo?,
        isShouldShowAvatar: Boolean,
    ) {
        if (nickname == null) {
            return
        }
        val flag = isShouldShowAvatar &&
            (if (isStart) !isSelf else isSelf)
        nickname.isGone = !flag
        // A sender id of "1000" gets a fixed label and colour. The method returns before the
        // display name and VIP colour are applied.
        if (data?.id == "1000") {
            nickname.text = getString(R.string.common_account_type_family)
            nickname.setTextColor(getColor(context, R.color.common_color_FEE05E))
            return
        }
        nickname.text = data?.displayName
        // A null sender or a null isVip counts as non-VIP and gets the normal text colour.
        val vip = data?.isVip == true
        val color = getColor(context, if (vip) R.color.common_color_FADEBB else R.color.common_color_text)
        nickname.setTextColor(color)
    }

    /**
     * Visibility follows the same side rule as setNickname. Example: isStart true with isSelf
     * false shows the left avatar when isShouldShowAvatar is true.
     */
    fun setAvatar(
        iv: CommonAvatarView?,
        isStart: Boolean,
        isSelf: Boolean,
        data: MsgSenderInfo?,
        isShouldShowAvatar: Boolean,
    ) {
        if (iv == null) {
            return
        }
        val visible = isShouldShowAvatar && (
            if (isStart) {
                !isSelf
            } else {
                isSelf
            }
            )
        iv.isGone = !visible
        // The "1000" check runs before the side check, so both the left and right views get
        // setOfficialAvatar. The hidden one is still gone.
        if (data?.id == "1000") {
            iv.setOfficialAvatar("1000")
            return
        }
        // The view on the side that does not belong to this sender, or any view when the sender is
        // null, is reset. This keeps a recycled holder from showing a stale image.
        if (isStart && isSelf || !isStart && !isSelf || data == null) {
            iv.reset()
            return
        }
        iv.setData(data.avatar, data.nationalFlag, data.sex)
    }

    /**
     * The tag shows only when the role is known and is not plain Member, on the sender's side, and
     * when isShouldShowAvatar allows it.
     */
    fun setRoleTag(
        nickname: CommonTextView?,
        isStart: Boolean,
        isSelf: Boolean,
        role: Int?,
        isShouldShowAvatar: Boolean,
    ) {
        if (nickname == null) {
            return
        }
        val flag = isShouldShowAvatar &&
            role != null &&
            role != GroupMemberRole.Member.role() &&
            (if (isStart) !isSelf else isSelf)
        nickname.isGone = !flag
        // Owner and Manager map to their labels. Any other role gets an empty string, although the
        // view is already hidden in that case.
        val roleTag =
            if (role != null && role == GroupMemberRole.Owner.role()) {
                getString(R.string.common_member_owner)
            } else if (role != null && role == GroupMemberRole.Manager.role()) {
                getString(R.string.common_member_administrator)
            } else {
                ""
            }
        nickname.text = roleTag
    }

    /**
     * Returns true, meaning show the avatar, in every uncertain case: no adapter, no baseInfo, no
     * next item, or no next timestamp. The only false result is a run of plain messages from one
     * sender.
     */
    fun isShouldShowAvatar(
        adapter: FamilyChatMsgAdapter?,
        data: MsgItem,
    ): Boolean {
        if (adapter == null) {
            return true
        }
        val baseMsgItemInfo = data.baseInfo ?: return true
        val itemPosition = adapter.getItemPosition(data)
        val next = adapter.getItemOrNull(itemPosition + 1) ?: return true
        val nextBaseMsgItemInfo = next.baseInfo
        val nextTimestamp = nextBaseMsgItemInfo?.timestamp ?: return true
        val messageSender2 = next.baseInfo?.timMsg?.sender
        val messageSender1 = baseMsgItemInfo.timMsg.sender
        // Senders are compared by the timMsg.sender field, not by baseInfo.sender.
        if (messageSender2 != messageSender1) {
            return true
        }
        // A gap of more than 120 between this item and the next starts a new avatar group.
        // Example: timestamps 500 and 300 give 200, so the avatar is shown.
        if ((baseMsgItemInfo.timestamp - nextTimestamp) > 120L) {
            return true
        }
        // When the sender is the same and the gap is 120 or less, the avatar is hidden only when
        // both items are Text or Sound. Example: two texts 30 apart hide it, while a text next to
        // a Pic shows it.
        return (next.showType != MsgShowType.Text && next.showType != MsgShowType.Sound) ||
            (data.showType != MsgShowType.Text && data.showType != MsgShowType.Sound)
    }

    /**
     * Avatar taps and failure-icon taps are handled here first. onChildClicked then runs for every
     * registered id.
     */
    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: MsgItem,
        position: Int,
    ) {
        when (view.id) {
            R.id.iv_right_avatar, R.id.iv_left_avatar -> onAvatarClick(data)

            R.id.iv_status -> showMsgOperateDialog(data)
        }
        onChildClicked(helper, view, data, position)
    }

    fun onAvatarClick(data: MsgItem) {
        val dataSourceId = data.baseInfo?.sender?.id
        // Sender ids "1000" and "2000" do nothing on tap.
        if (dataSourceId == "1000" || dataSourceId == "2000") {
            return
        }
        val groupInfo = adapter?.groupInfo
        // Without group info the tap always opens the sender's homepage, with a fixed source
        // label.
        if (groupInfo == null) {
            RouterHelper.openOtherHomepage(context, dataSourceId, "家族聊天消息")
            return
        }
        val messageSender2 = data.baseInfo?.sender ?: return
        // The member card needs all four conditions: the sender is not the current user, the
        // viewer is not a plain Member, the sender is not Owner, and the two roles differ.
        // Example: a Manager viewer tapping a Member sender gets the card, while Manager on
        // Manager falls through to the homepage.
        if (messageSender2.id != UserInfoManager.getIdentity() &&
            groupInfo.memberRole != GroupMemberRole.Member.role() &&
            messageSender2.memberRole != GroupMemberRole.Owner.role() &&
            groupInfo.memberRole != messageSender2.memberRole
        ) {
            // A missing joinDay is shown as 0.
            showMemberCard(data, groupInfo.memberRole, groupInfo.joinDay ?: 0)
            return
        }
        RouterHelper.openOtherHomepage(context, dataSourceId, "家族聊天消息")
    }

    fun showMemberCard(
        data: MsgItem,
        selfRole: Int,
        joinDay: Int,
    ) {
        // Returns silently when the adapter, conversation info, sender or sender id is missing, so
        // no dialog appears.
        val adapter = adapter ?: return
        val familyConversationInfo = adapter.mConvInfo ?: return
        val messageSender = data.baseInfo?.sender ?: return
        val senderId = messageSender.id ?: return
        // The dialog and binding are created together once and then reused. Every call below
        // rewrites all texts, visibility and click listeners for the current sender.
        if (dialog == null) {
            val inflate = AvatarProfileBinding.inflate(LayoutInflater.from(context))
            val root = inflate.root
            dialog =
                CustomDialog.Builder(context, root)
                    .gravity(80)
                    .fullWidth(true)
                    .animation(R.style.DialogZoom)
                    .create()
            binding = inflate
        }
        val id = senderId
        binding?.textView2?.text = "ID：$id"
        val day = joinDay
        // The unit string switches on day > 1. Example: 1 uses the singular unit and 5 the plural.
        // 0 also gets the singular.
        binding?.textView3?.text =
            "${String.format("%s:%s", getString(R.string.common_join_family), day)}${getString(if (day > 1) R.string.common_unit_days else R.string.common_unit_day)}"

        // The profile icon shows only for Owner or Manager viewers. textView6, the role toggle,
        // shows only for Owner. textView5, the remove button, shows for Owner or Manager.
        binding?.imageView?.isGone =
            selfRole != GroupMemberRole.Owner.role() && selfRole != GroupMemberRole.Manager.role()
        binding?.imageView?.setOnClickListener {
            RouterHelper.openOtherHomepage(context, senderId)
        }
        val isSelfOwner = selfRole == GroupMemberRole.Owner.role()
        binding?.textView6?.isGone = !isSelfOwner
        binding?.textView5?.isGone =
            selfRole != GroupMemberRole.Owner.role() && selfRole != GroupMemberRole.Manager.role()

        binding?.textView4?.text = messageSender.displayName
        binding?.avatarView?.setData(messageSender.avatar, messageSender.nationalFlag)
        ClickHelper.setSingleClickListener(binding?.avatarView, 500L) {
            RouterHelper.openOtherHomepage(context, senderId, "家族聊天消息")
        }
        binding?.textView1?.setOnClickListener {
            dialog?.dismiss()
        }
        // The label reflects the sender's role at the moment the card is bound. A Manager sender
        // gets the cancel text, and any other role gets the set text.
        binding?.textView6?.text =
            getString(if (messageSender.memberRole == GroupMemberRole.Manager.role()) R.string.common_cancel_administrator else R.string.common_set_as_administrator)
        binding?.textView6?.setOnClickListener {
            // Runs on the adapter's coroutine. A failure shows the error toast and leaves the card
            // open. On success the new role is pushed into the adapter through refreshMemberRole
            // before the card closes.
            adapter?.runOnCoroutine {
                val role: Int
                val memberRole = messageSender.memberRole
                // A current Manager goes through setSenderRole and becomes Member. Every other
                // role, including null, goes through setMemberRole with a one-item list and
                // becomes Manager.
                if (memberRole != null && memberRole == GroupMemberRole.Manager.role()) {
                    val result = NetData.setSenderRole(familyConversationInfo.convId, messageSender.id)
                    if (result is ApiResult.Failure) {
                        ToastHelper.showShort(result.exception.message)
                        return@runOnCoroutine
                    }
                    role = GroupMemberRole.Member.role()
                    val msg = String.format(getString(R.string.toast_cancel_manager), messageSender.displayName)
                    ToastHelper.showShort(msg)
                } else {
                    val result = NetData.setMemberRole(familyConversationInfo.convId, listOf(messageSender.id))
                    if (result is ApiResult.Failure) {
                        ToastHelper.showShort(result.exception.message)
                        return@runOnCoroutine
                    }
                    role = GroupMemberRole.Manager.role()
                    val msg = String.format(getString(R.string.toast_set_manager), messageSender.displayName)
                    ToastHelper.showShort(msg)
                }
                adapter?.refreshMemberRole(senderId, role)
                dialog?.dismiss()
            }
        }
        // A confirmation dialog comes before removal. dismissOnPositiveClick closes that dialog,
        // and the member card closes only after the call succeeds.
        binding?.textView5?.setOnClickListener {
            NoticeDialogUtil(context).apply {
                val title = getString(R.string.common_remove_member)
                val content = getString(R.string.common_hint_remove_member)

                createDialog(
                    CommonNoticeDialogParams(
                        title = title,
                        content = content,
                        positiveText = getString(R.string.common_confirm),
                        negativeText = getString(R.string.common_cancel),
                        onPositiveClick = {
                            adapter?.runOnCoroutine {
                                // A failure shows the exception message and keeps the member card
                                // open.
                                val result = NetData.removeMembers(familyConversationInfo.convId, listOf(messageSender.id))
                                if (result is ApiResult.Failure) {
                                    ToastHelper.showShort(result.exception.message)
                                    return@runOnCoroutine
                                }
                                ToastHelper.showShort(getString(R.string.common_family_remove_action_succ_msg))
                                dialog?.dismiss()
                            }
                        },
                        dismissOnPositiveClick = true,
                    ),
                )
                show()
            }
        }

        dialog?.show()
    }

    /**
     * Cached member-card binding, set in the same branch as dialog, so it is non-null whenever
     * dialog is.
     */
    private var binding: AvatarProfileBinding? = null

    /**
     * Cached member-card dialog, created on first use in showMemberCard and shown again on later
     * calls.
     */
    private var dialog: CustomDialog? = null

    /**
     * 自适应调整箭头位置
     */
    fun autoAdjustArrowPos(
        popRoot: View,
        attachView: View,
        bottomArrow: ImageView,
    ) {
        // Both positions are taken on screen, so the target's centre can be expressed relative to
        // the popup's left edge.
        val popLoc = IntArray(2)
        val targetLoc = IntArray(2)
        popRoot.getLocationOnScreen(popLoc)
        attachView.getLocationOnScreen(targetLoc)

        val popW = popRoot.measuredWidth
        val arrowW = bottomArrow.measuredWidth
        // Example: popup at x 400, target at x 300 with width 100 gives 300 - 400 + 50 = -50. With
        // an arrow width of 20, the raw margin is -60.
        val targetCenterXRelative =
            targetLoc[0] - popLoc[0] + attachView.measuredWidth / 2

        // 先算出原始 marginStart（基于箭头自身宽度）
        val rawMarginStart =
            if (popW < attachView.measuredWidth) {
                // When the popup is narrower than the target, the arrow is simply centred in the
                // popup.
                popW / 2 - arrowW / 2
            } else {
                targetCenterXRelative - arrowW / 2
            }

        val padding = SizeHelper.dpToPx(10)

        val maxMarginStart = (popW - arrowW)
        // 左右保留 padding，再去 clamp
        val allowedStart = padding
        // coerceAtLeast keeps allowedEnd from falling below allowedStart when the popup is very
        // narrow. Otherwise coerceIn would get an empty range and throw.
        val allowedEnd = (maxMarginStart - padding).coerceAtLeast(allowedStart)

        // Continuing the example with popup width 300 and padding 30px: the range is 30..250, so
        // -60 becomes 30.
        val finalMarginStart = rawMarginStart.coerceIn(allowedStart, allowedEnd)

        // RTL 时按镜像位置计算
        val isRtl = LayoutDirectionExt.isViewRtl(popRoot)

        val lp = bottomArrow.layoutParams as ConstraintLayout.LayoutParams
        if (isRtl) {
            // marginStart counts from the right edge in RTL, so the left-based value is mirrored.
            // In the example, 280 - 30 = 250.
            lp.marginStart = maxMarginStart - finalMarginStart
        } else {
            lp.marginStart = finalMarginStart
        }

        // The params are assigned back so the arrow is laid out again with the new margin.
        bottomArrow.layoutParams = lp
    }

    override fun onChildLongClick(
        helper: BaseViewHolder,
        view: View,
        data: MsgItem,
        position: Int,
    ): Boolean {
        val senderId = data.baseInfo?.sender?.id
        // Long presses on "1000" or "2000" messages are consumed without any action.
        if (senderId == "1000" || senderId == "2000") {
            return true
        }
        // A long press on an avatar mentions the sender instead of opening the popup.
        if (view.id == R.id.iv_left_avatar || view.id == R.id.iv_right_avatar) {
            adapter?.mentionUser(data.baseInfo?.sender)
            return true
        }

        // Items without baseInfo consume the press without showing anything.
        val baseInfo = data.baseInfo ?: return true
        // 自己发送且在 120 秒内的消息可撤回
        val isSelfAndWithin2Min = baseInfo.isSelf &&
            TimeFormatHelper.getServerTimeSeconds() - baseInfo.timestamp.toInt() < 120L

        // Example for the revoke window: server time 10000 and timestamp 9900 give 100, which is
        // below 120, so revoke is offered.
        val showType = data.showType
        // Only picture items whose custom data is flagged as a custom face can be saved as
        // stickers.
        val isCustomFace = ((data as? MsgItem.MsgItemPicInfo)?.custom)?.isCustomFace == true

        // 1. inflate 弹窗布局
        val inflater = LayoutInflater.from(context)
        val binding = MsgOperatePopBinding.inflate(inflater)
        val root = binding.root

        // 2. 控件可见性
        binding.tvQuote.isGone =
            !(
                showType == MsgShowType.Text ||
                    showType == MsgShowType.Pic ||
                    showType == MsgShowType.Video ||
                    showType == MsgShowType.Sound
            )

        // Revoke is offered only for own messages inside the 120-second window.
        binding.tvRevoke.isGone = !isSelfAndWithin2Min

        // Translate is offered for text only. Other people's texts always qualify, and own texts
        // qualify only in Normal status.
        binding.tvTranslate.isGone =
            !(
                showType == MsgShowType.Text &&
                    (!baseInfo.isSelf || baseInfo.status == MsgStatus.Normal)
            )

        // Copy is offered for text messages only.
        binding.tvCopy.isGone = !(showType == MsgShowType.Text)

        binding.tvSaveCustomFace.isGone =
            !(
                showType == MsgShowType.Pic &&
                    isCustomFace
            )

        // Delete is offered when the show type is in getShowTypes().
        binding.tvDelete.isGone = !getShowTypes().contains(showType)

        // When every action is hidden, the press falls back to the superclass and no popup is
        // created or shown.
        if (binding.tvSaveCustomFace.isGone &&
            binding.tvQuote.isGone &&
            binding.tvCopy.isGone &&
            binding.tvRevoke.isGone &&
            binding.tvTranslate.isGone &&
            binding.tvDelete.isGone
        ) {
            return super.onChildLongClick(helper, view, data, position)
        }

        // 3. 在布局完成后计算箭头位置
        root.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                // Runs after the popup content is laid out, so the measured widths are real. The
                // listener removes itself, so the arrow is placed once per popup.
                override fun onGlobalLayout() {
                    autoAdjustArrowPos(
                        popRoot = root,
                        attachView = view,
                        bottomArrow = binding.ivBottomArrow,
                    )
                    root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            },
        )

        // 4. 创建 Popup
        val touchView = view
        val touchLoc = IntArray(2)
        touchView.getLocationOnScreen(touchLoc)
        // Zero measure specs measure the content at its natural size, which then sizes the
        // PopupWindow.
        root.measure(0, 0)
        val popWidth = root.measuredWidth
        val popHeight = root.measuredHeight

        val popup =
            PopupWindow(
                binding.root,
                popWidth,
                popHeight,
            ).apply {
                // A background is set together with outside-touchable so taps outside the popup
                // can dismiss it.
                setBackgroundDrawable(ColorDrawable())
                isTouchable = true
                isOutsideTouchable = true
            }

        // 5. 绑定点击事件
        val conversationId = adapter?.mConvInfo?.convId

        // Only the four listed types get a report category. Any other type reports null.
        val category =
            when (showType) {
                MsgShowType.Text -> "Text"
                MsgShowType.Pic -> "Pic"
                MsgShowType.Video -> "Video"
                MsgShowType.Sound -> "Sound"
                else -> null
            }
        val channel = "Family"

        // Each handler receives the popup so it can close it first, plus the report fields built
        // above.
        binding.tvRevoke.setOnClickListener { onRevokeClick(popup, baseInfo, channel, conversationId, category, data, this@MsgFamilyCommonProvider, it) }
        binding.tvQuote.setOnClickListener { onQuoteClick(popup, channel, conversationId, category, senderId, data, this@MsgFamilyCommonProvider, it) }
        binding.tvCopy.setOnClickListener { onCopyClick(popup, channel, conversationId, senderId, data, baseInfo, it) }
        binding.tvDelete.setOnClickListener { onDeleteClick(popup, channel, conversationId, category, senderId, data, this@MsgFamilyCommonProvider, it) }
        binding.tvTranslate.setOnClickListener { onTranslateClick(popup, this@MsgFamilyCommonProvider, helper, data, it) }
        binding.tvSaveCustomFace.setOnClickListener { onSaveCustomFaceClick(popup, baseInfo, channel, conversationId, this@MsgFamilyCommonProvider, it) }

        // 6. 显示
        val popupY = touchLoc[1] - SizeHelper.dpToPx(80)
        // Centres the popup over the view. Example: view x 100, width 200 and popup width 300 give
        // 100 + (200 - 300) / 2 = 50.
        var popupX = touchLoc[0] + (touchView.width - popWidth) / 2
        val screenWidth = AppConfig.screenWidth - MsgFamilyCommonProvider.screenMargin

        // Edge clamping applies only when the popup is wider than the view. The right limit is
        // AppConfig.screenWidth minus screenMargin; with a limit of 1060, a 400px popup at x
        // 800 moves to 660. The left limit is screenMargin itself.
        if (popWidth > touchView.width) {
            if (popupX + popWidth > screenWidth) {
                popupX = screenWidth - popWidth
            } else if (popupX < MsgFamilyCommonProvider.screenMargin) {
                popupX = MsgFamilyCommonProvider.screenMargin
            }
        }

        // Coordinates are absolute screen positions because the gravity is NO_GRAVITY.
        popup.showAtLocation(touchView, Gravity.NO_GRAVITY, popupX, popupY)
        return true
    }

    companion object {
        /**
         * Edge margin in raw pixels, compared directly with screen coordinates without dp
         * conversion.
         */
        private const val screenMargin = 20

        /**
         * 撤回
         */
        private fun onRevokeClick(
            popupWindow: PopupWindow,
            iteItemInfo: BaseMsgItemInfo,
            channel: String,
            cConv: String?,
            cSender: String?,
            data: MsgItem,
            provider: MsgFamilyCommonProvider,
            it: View?,
        ) {
            // The popup closes before any check, so even a skipped revoke still dismisses it.
            popupWindow.dismiss()
            // A message still sending is never revoked; the popup is still closed.
            if (iteItemInfo.timMsg.isSending()) {
                return
            }

            // The message id falls back to an empty string in the report when baseInfo or timMsg
            // is missing.
            EventReporter.reportRevokeMsg(
                channel,
                cConv,
                cSender,
                data.baseInfo?.timMsg?.msgID ?: "",
            )
            // Sent messages are revoked through MsgManager. Any other message that is not sending
            // is removed from the list locally and replaced by a revoke tip sent for the current
            // conversation.
            if (iteItemInfo.timMsg.isSent()) {
                MsgManager.revokeMsg(iteItemInfo.timMsg)
            } else {
                provider.adapter?.remove(data)
                MsgManager.sendRevokeTip(
                    provider.adapter?.mConvInfo?.convId,
                    provider.adapter?.mConvInfo?.type,
                    iteItemInfo.timMsg,
                )
            }
        }

        /**
         * 引用
         */
        private fun onQuoteClick(
            popupWindow: PopupWindow,
            channel: String,
            cConv: String?,
            cSender: String?,
            senderId: String?,
            data: MsgItem,
            provider: MsgFamilyCommonProvider,
            it: View?,
        ) {
            // The quote is reported and then handed to the adapter. Nothing is quoted when the
            // adapter is null.
            popupWindow.dismiss()
            EventReporter.reportQuoteMsg(
                channel,
                cConv,
                cSender,
                senderId ?: "",
                data.baseInfo?.timMsg?.msgID ?: "",
            )
            provider.adapter?.quoteMsg(data)
        }

        /**
         * 复制
         */
        private fun onCopyClick(
            popupWindow: PopupWindow,
            channel: String,
            cConv: String?,
            senderId: String?,
            data: MsgItem,
            iteItemInfo: BaseMsgItemInfo,
            it: View?,
        ) {
            popupWindow.dismiss()
            EventReporter.reportCopyMsg(
                channel,
                cConv,
                senderId ?: "",
                data.baseInfo?.timMsg?.msgID ?: "",
            )
            // The success toast is shown before the copy is attempted.
            ToastHelper.showShort(getString(R.string.tip_copy_ok))
            // Any exception while reading the text element or copying is caught and logged, so the
            // press never crashes the list.
            try {
                val text = iteItemInfo.timMsg.textElem.text
                ClipboardHelper.copyText(text)
            } catch (e: Exception) {
                LogHelper.e("CatchUtils", "ClipboardHelper.copyText failure error = " + e.message)
            }
        }

        /**
         * 删除
         */
        private fun onDeleteClick(
            popupWindow: PopupWindow,
            channel: String,
            cConv: String?,
            cSender: String?,
            senderId: String?,
            data: MsgItem,
            provider: MsgFamilyCommonProvider,
            it: View?,
        ) {
            popupWindow.dismiss()
            EventReporter.reportDeleteMsg(
                channel,
                cConv,
                cSender,
                senderId ?: "",
                data.baseInfo?.timMsg?.msgID ?: "",
            )
            // Deletion is delegated to the adapter with the same report fields and the raw
            // message. Nothing happens when the adapter is null.
            val adapter = provider.adapter
            adapter?.deleteMsg(
                channel,
                cConv,
                cSender,
                data.baseInfo?.timMsg?.msgID,
                data.baseInfo?.timMsg,
            )
        }

        /**
         * 翻译
         */
        private fun onTranslateClick(
            popupWindow: PopupWindow,
            provider: MsgFamilyCommonProvider,
            helper: BaseViewHolder,
            data: MsgItem,
            it: View?,
        ) {
            popupWindow.dismiss()
            // Only text providers can translate. For any other provider the press just closes the
            // popup.
            if (provider is MsgFamilyTextProvider) {
                provider.adapter?.runOnCoroutine {
                    provider.translateContent(helper, data, true)
                }
            }
        }

        /**
         * 表情收藏功能
         */
        private fun onSaveCustomFaceClick(
            popupWindow: PopupWindow,
            it: BaseMsgItemInfo,
            channel: String,
            cConv: String?,
            provider: MsgFamilyCommonProvider,
            view: View?,
        ) {
            popupWindow.dismiss()
            // The image element and local path are read right away, before the coroutine starts.
            val imageElem = it.timMsg.imageElem
            val imgPath = imageElem.path
            var savePath: String? = null
            EventReporter.reportSaveMsgCustomFace(channel, cConv)
            // Launched in the app-wide scope, so the save runs independently of this popup.
            AppScopeHelper.launch {
                // 自定义表情 50 个上限，注意区分免费和收费
                val count = CustomFaceRepository.getFaceCount(UserInfoManager.getIdentity())
                // A null count is treated as 0. Without active status, 50 or more faces blocks
                // saving and opens the charge page. With active status, the block applies once
                // the count reaches 200.
                if (!UserInfoManager.isVip && (count ?: 0) >= 50) {
                    ToastHelper.showShort(getString(R.string.sticker_limit))
                    // charge
                    RouterHelper.openYeeCoinCharge(provider.context, "17")
                    return@launch
                }
                if (UserInfoManager.isVip && (count ?: 0) >= 200) {
                    EventReporter.reportStickerLimitVip(true)
                    ToastHelper.showShort(getString(R.string.sticker_limit_vip))
                    return@launch
                }

                // 原图路径不可用时，改用已下载的图片路径
                if (StringUtils.isNotEmpty(imgPath) && FileHelper.isFile(imgPath)) {
                    savePath = imgPath
                } else {
                    // When the original path is missing, the first image entry's type and uuid
                    // name the downloaded copy.
                    val imageInfo = imageElem.imageList[0]
                    val downloadPath = PathHelper.imageDownloadDir + File.separator + imageInfo.type + "_" + imageInfo.uuid
                    if (FileHelper.isFile(downloadPath)) {
                        savePath = downloadPath
                    }
                }
                // When neither file exists, the save stops silently with no toast.
                val imagePath = savePath ?: return@launch
                val status = CustomFaceHelper.saveCustomFace(imagePath)
                // The count is read again after saving, and only a non-null value is sent to the
                // server.
                val faceCount = CustomFaceRepository.getFaceCount(UserInfoManager.getIdentity())
                if (faceCount != null) {
                    NetData.setStickerCount(faceCount)
                }
                provider.adapter?.addCustomFace()
                val saveStickerTip =
                    if (status) R.string.toast_sticker_added else R.string.failed
                ToastHelper.showShort(getString(saveStickerTip))
            }
        }
    }
}
