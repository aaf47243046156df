/*
 * Drives the chat-room game invitation flow: it builds and shows popups for reward progress,
 * unlock progress, noble limits, errors and face-ID authorization, and it gates game-room creation
 * behind a chain of entry checks. The Context is held only weakly, so every method that needs it
 * reads it again and returns early with a warning once it has been collected. checkEntryConditions
 * runs its checks in a fixed order and stops at the first one that fails; onRealNameCheckSuccess
 * and onPermissionRequestSuccess then run the chain again from the top. The progress, unlock and
 * noble dialogs record themselves in gameDialog through show and dismiss listeners, so release()
 * can close whichever one is showing, along with the face-ID dialog, before it detaches the
 * presenter.
 */
package com.solvotec.chat.game

import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.CardItemBinding
import app.binding.FlowInsetBinding
import com.solvotec.chat.R
import com.solvotec.chat.game.ChatRoomGameUnlockRelationDiscountAnchor.Companion.State
import com.solvotec.chat.room.conv.RoomChatDialog
import com.solvotec.commonbase.dao.resp.RoomData
import com.solvotec.commonbase.entity.AppConfigGameNoblePrivilege
import com.solvotec.commonbase.weight.CommonTextView
import app.log.AppLangHelper
import app.log.LogHelper
import app.log.getColor
import app.log.getString
import app.dialog.NoticeDialogUtil
import app.dialog.PopupDialog
import app.ext.isContextRtl
import app.helper.FontHelper
import app.helper.RouterHelper
import app.helper.SizeHelper
import app.helper.UserVerifyHelper
import app.binding5.FlowTextBinding
import app.binding5.FourTextBinding
import app.binding5.TwoTextImageBinding
import app.model.GameOperateInteractionInfo
import app.model.GameOperateRewardItemInfo
import app.permission.PermissionHelper
import app.chat.game.ChatGameOperatePresenter
import service.RoomHelperService
import app.util2.ActivityUtils
import app.util2.SpanBuilder
import app.image.loadUrl
import app.image.setDebouncedClick
import java.lang.ref.WeakReference

/**
 * 房间游戏运营管理器
 *
 *
 * 该类用于管理房间中游戏运营相关功能，如游戏邀请、权限申请、面部识别等
 */
class ChatRoomGameOperateManager(context: Context?, userId: String, private val updateGameEntranceStatusCallback: (Int) -> Unit): Any() {


    /**
     * 游戏服务实例
     *
     *
     * 延迟初始化，首次访问时创建
     */
    private val gameService: RoomHelperService? by lazy(LazyThreadSafetyMode.NONE) {
        // LazyThreadSafetyMode.NONE adds no locking, so the first access should happen on a single
        // thread. The type is nullable, so if the router yields null, the room-entry step in
        // checkEntryConditions is skipped without any message.
        RouterHelper.getService(RoomHelperService::class.java)
    }

    /**
     * 上下文弱引用
     *
     *
     * 用于避免内存泄漏
     */
    private val contextRef: WeakReference<Context?>

    /**
     * 当前用户ID
     */
    private val userId: String

    /**
     * 游戏相关对话框
     */
    private var gameDialog: PopupDialog? = null

    /**
     * 接口请求 Presenter
     */
    private var presenter: ChatGameOperatePresenter

    /**
     * 面部识别授权对话框
     */
    private var faceIdAuthDialog: PopupDialog? = null

    /**
     * 实名认证状态标记
     *
     *
     * 标记当前会话是否已经完成实名认证，避免重复检查
     */
    private var realNameVerified: Boolean = false

    /**
     * 初始化游戏运营管理器
     * @param context 上下文，用于创建弱引用
     * @param userId 用户ID
     * @param updateGameEntranceStatusCallback 入口状态更新回调
     */
    init {
        this.contextRef = WeakReference<Context?>(context)
        this.userId = userId
        // The presenter receives this manager and is detached in release(). After that, no calls
        // should go through it.
        this.presenter = ChatGameOperatePresenter(this)
    }

    /**
     * 检查是否有麦克风权限
     * @return true表示有权限，false表示无权限
     */
    fun hasMikePermission(): Boolean {
        val context = this.contextRef.get()

        // A collected context counts as "no permission". That sends checkEntryConditions on to
        // requestMikePermission.
        if (context == null) {
            LogHelper.logWarn(TAG, "mikePermissionCheck: context is null")
            return false
        }

        return PermissionHelper.isGrantedForType(context, 6)
    }

    /**
     * 通知入口状态更新
     * @param status 入口状态
     */
    fun notifyEntranceStatus(status: Int) {
        // This only forwards the status to the constructor callback. It needs no context, so it
        // still runs after release().
        this.updateGameEntranceStatusCallback.invoke(status)
    }

    /**
     * 显示充值VIP对话框
     * @param source 来源
     */
    fun showChargeVipDialog(source: String) {
        val context = this.contextRef.get()

        if (context == null) {
            LogHelper.logWarn(TAG, "showChargeVipDialog: context is null")
            return
        }

        RouterHelper.openBuyVip(context, source)
    }

    /**
     * 显示错误对话框
     * @param msg 错误信息
     */
    fun showErrorDialog(msg: String) {
        val context = this.contextRef.get()

        if (context == null) {
            LogHelper.logWarn(TAG, "showDialogError: context is null")
            return
        }

        val binding = TwoTextImageBinding.inflate(LayoutInflater.from(context))
        binding.subtitleView.text = msg

        // This dialog is not stored in gameDialog, so release() does not dismiss it.
        val dialog: PopupDialog = PopupDialog.Builder(context, binding.root).create()

        dialog.show()

        binding.titleView.setOnClickListener(
            View.OnClickListener { v: View? ->
                dialog.dismiss()
            })
    }

    /**
     * 显示面部识别授权对话框
     */
    fun showFaceIdAuthDialog() {
        val context = this.contextRef.get()

        if (context == null) {
            LogHelper.logWarn(TAG, "showFaceIdAuthDialog: context is null")
            return
        }

        val binding = FourTextBinding.inflate(LayoutInflater.from(context))
        binding.firstTextView.text = getString(R.string.RealNamesAuth)

        // The dialog is kept in a field so that toFaceIdAuth and release() can dismiss it later.
        this.faceIdAuthDialog = PopupDialog.Builder(context, binding.root).setGravity(Gravity.CENTER).create()

        binding.secondTextView.setOnClickListener(
            View.OnClickListener { v: View? ->
                this.faceIdAuthDialog?.dismiss()
            })
        // Tapping this asks the presenter for auth info and leaves the dialog open. Only the
        // second text, toFaceIdAuth or release() closes it.
        binding.thirdTextView.setOnClickListener(
            View.OnClickListener { v: View? ->
                this.presenter.getFaceIdAuthInfo()
            })

        this.faceIdAuthDialog?.show()
    }

    /**
     * 显示游戏运营弹窗，点击邀请按钮后检查进入游戏的条件
     */
    fun inviteTargetUserToGame(interaction: GameOperateInteractionInfo?) {
        if (interaction == null) {
            LogHelper.logWarn(TAG, "showGameOperateDialog: interaction info is null")
            return
        }

        val context = this.contextRef.get()

        if (context == null) {
            LogHelper.logWarn(TAG, "showGameOperateDialog: context is null")
            return
        }

        val rawRewards = interaction.rewardList
        if (rawRewards.isNullOrEmpty()) {
            LogHelper.logWarn(TAG, "showGameOperateDialog: rewards is null or empty")
            return
        }

        // A missing gameCount is treated as 0. Then only anchors whose round threshold is 0 or
        // below count as unlocked.
        val gameCount = interaction.gameCount ?: 0
        val anchorStates = buildAnchorStates(rawRewards, gameCount)
        if (anchorStates.isEmpty()) {
            LogHelper.logWarn(TAG, "showGameOperateDialog: anchor view state create failure")
            return
        }

        // totalSchedule is the largest anchor threshold. For example, rewards at rounds 3, 5 and
        // 10 give 10.
        val totalSchedule = anchorStates.maxOfOrNull { anchorState: State -> anchorState.anchorNum }
        if (totalSchedule == null || totalSchedule <= 0) {
            // This only logs. Execution continues, and the divisor falls back to 1.
            LogHelper.logWarn(TAG, "showGameOperateDialog: total schedule is null")
        }
        //避免分母为0
        val progressMax = totalSchedule?.takeIf { it > 0 } ?: 1

        val binding = FlowInsetBinding.inflate(LayoutInflater.from(context))

        // The Chinese image is used only when the current language is exactly "zh". Every other
        // language gets the English image.
        val firstImageRes = if (AppLangHelper.currentLang == "zh") R.drawable.icon_anchor_video_game else R.drawable.icon_anchor_video_game_english
        binding.ivFirst.setImageResource(firstImageRes)

        // With gameCount 4 and progressMax 10, progress is 0.4. The clamp keeps counts past the
        // last anchor at 1.0, which is the full bar.
        val progress = gameCount.toFloat() / progressMax
        val anchorCustomProgress = progress.coerceIn(0.0f, 1.0f)
        // The indicator is shifted by calcTranslationX. At 0.4 progress that is 180dp toward the
        // start edge.
        binding.ivSecond.setTranslationX(calcTranslationX(context, anchorCustomProgress))

        // 设置文本
        binding.tvSecond.text =
            java.lang.String.format(getString(R.string.user_invite_num), interaction.remainingInvites ?: 0)
        val freeGift = interaction.freeGift
        if (freeGift != null) {
            // tvFirst is overwritten only when a localized text exists. Otherwise the layout's own
            // text stays.
            val locationStr: String? = freeGift.getLocalized()
            if (locationStr != null) {
                binding.tvFirst.text = locationStr
            }
        }

        // One anchor view is created for each state, including the default entry that
        // buildAnchorStates puts first.
        for (anchorState in anchorStates) {
            // A fresh generated id gives each anchor view its own id.
            val anchorId = View.generateViewId()
            val anchorView: ChatRoomGameUnlockRelationDiscountAnchor =
                ChatRoomGameUnlockRelationDiscountAnchor(context, anchorState)

            anchorView.setId(anchorId)

            val layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.topToTop = binding.barrierParent.getId()
            layoutParams.bottomToBottom = binding.barrierParent.getId()
            layoutParams.startToStart = binding.barrierParent.getId()
            // The bias places each anchor along the bar in proportion to its threshold. For
            // example, an anchor at 5 out of 10 gets 0.5. The clamp keeps the value between 0 and
            // 1.
            layoutParams.horizontalBias = (anchorState.anchorNum.toFloat() / progressMax.toFloat()).coerceIn(
                0f,
                1f
            )
            anchorView.setLayoutParams(layoutParams)
            binding.constraintParent.addView(anchorView)
        }

        val gameOperateDialog =
            PopupDialog.Builder(context, binding.root).setGravity(Gravity.BOTTOM).setWindowAnim(R.style.BottomUpFade).setCanceledOnTouchOutside(true).create()

        // The debounced click runs the entry checks first and then closes this popup.
        binding.strokeTextView.setDebouncedClick { view: View? ->
            this.checkEntryConditions()
            gameOperateDialog.dismiss()
        }

        // gameDialog points at the dialog only while it is actually shown. The dismiss listener
        // clears it again.
        gameOperateDialog.setOnShowListener(
            DialogInterface.OnShowListener { dialog: DialogInterface? ->
                this.gameDialog = gameOperateDialog
            })
        gameOperateDialog.setOnDismissListener(
            DialogInterface.OnDismissListener { dialog: DialogInterface? ->
                this.gameDialog = null
            })
        gameOperateDialog.show()
    }

    /**
     * 显示游戏解锁进度弹窗
     * @param unlockRoundCount 目标游戏轮次
     * @param currentRoundCount 当前已游戏轮次
     */
    fun showGameUnlockSchedule(unlockRoundCount: Int?, currentRoundCount: Int?) {
        // An unlock count of zero or below is rejected before it can be used as the divisor below.
        if (unlockRoundCount == null || currentRoundCount == null || unlockRoundCount <= 0) {
            LogHelper.logWarn(TAG, "showGameUnlockSchedule: round count invalid")
            return
        }

        val context = this.contextRef.get()

        if (context == null) {
            LogHelper.logWarn(TAG, "showGameUnlockSchedule: context is null")
            return
        }

        val binding = CardItemBinding.inflate(LayoutInflater.from(context))
        val params =
            ViewGroup.LayoutParams(SizeHelper.dpToPx(345), ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.root.setLayoutParams(params)

        // With 2 rounds played of 5, progress is 0.4 and the remaining count is 3. Playing more
        // rounds than required clamps to full progress and a remaining count of 0.
        val progress = currentRoundCount.toFloat() / unlockRoundCount
        val anchorCustomProgress = progress.coerceIn(0.0f, 1.0f)
        binding.headView.setTranslationX(
            calcTranslationX(context, anchorCustomProgress)
        )
        setScheduleText(binding.tvSecond, (unlockRoundCount - currentRoundCount).coerceAtLeast(0))

        val gameUnlockDialog: PopupDialog =
            PopupDialog.Builder(context, binding.root).setGravity(Gravity.CENTER).create()
        binding.strokeTextView.setDebouncedClick { v: View? ->
            gameUnlockDialog.dismiss()
        }

        gameUnlockDialog.setOnShowListener { dialog: DialogInterface? ->
            this.gameDialog = gameUnlockDialog
        }
        gameUnlockDialog.setOnDismissListener { dialog: DialogInterface? ->
            this.gameDialog = null
        }

        gameUnlockDialog.show()
    }

    /**
     * 显示贵族特权拦截弹窗
     */
    fun showGamingRoomNobleLimitDialog(privilegeData: AppConfigGameNoblePrivilege) {
        val context = this.contextRef.get()

        if (context == null) {
            LogHelper.logWarn(TAG, "showGamingRoomNobleLimitDialog: context is null")
            return
        }

        val binding = FlowTextBinding.inflate(LayoutInflater.from(context))
        // Missing localized fields become empty strings, so the dialog still shows with blank
        // parts.
        binding.icon.loadUrl(privilegeData.pic?.localizedStr ?: "")
        binding.textTwo.text = privilegeData.desc?.localizedStr ?: ""
        binding.textThree.text = privilegeData.remark?.localizedStr ?: ""
        binding.textFour.text = privilegeData.name?.localizedStr ?: ""

        val params = ConstraintLayout.LayoutParams(
            SizeHelper.dpToPx(295),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding.root.layoutParams = params
        val nobleLimitDialog = PopupDialog.Builder(context, binding.root).create()
        binding.textOne.setDebouncedClick { v: View? ->
            nobleLimitDialog.dismiss()
            // The dialog is dismissed before navigating, which also clears gameDialog through the
            // dismiss listener.
            RouterHelper.openMyNoble(context, 7)
        }

        nobleLimitDialog.setOnShowListener(DialogInterface.OnShowListener { dialog: DialogInterface? ->
            this.gameDialog = nobleLimitDialog
        })
        nobleLimitDialog.setOnDismissListener(DialogInterface.OnDismissListener { dialog: DialogInterface? ->
            this.gameDialog = null
        })

        nobleLimitDialog.show()
    }

    /**
     * 显示权限永久拒绝提示对话框
     */
    fun showPermissionNeverDialog() {
        val context = contextRef.get()

        if (context == null) {
            LogHelper.logWarn(TAG, "showPermissionNeverDialog: context is null")
            return
        }

        val dialog = NoticeDialogUtil(context)
        // Confirming sends the user to the system permission settings.
        dialog.showNotice(title = R.string.permission_required, hint = R.string.permission_never_hint, needClose = true, rightText = R.string.confirm_btn, onConfirm = {
                PermissionHelper.openPermissionSettings()
            })
    }

    /**
     * 显示实名认证提示对话框
     */
    fun showRealNameTip() {
        val context = this.contextRef.get()

        if (context == null) {
            LogHelper.logWarn(TAG, "showRealNameTip: context is null")
            return
        }

        val dialog = NoticeDialogUtil(context)
        // Confirming opens the real-name authentication page.
        dialog.showNotice(title = R.string.realNameAuth_title, hint = R.string.realNameAuth_method, needClose = true, onConfirm = {
                RouterHelper.openAuthenticateName(context, false)
            })
    }

    /**
     * 跳转至 FaceId 授权页面
     * @param authUrl FaceId 授权地址
     */
    fun toFaceIdAuth(authUrl: String) {
        val context = this.contextRef.get()

        if (context == null) {
            LogHelper.logWarn(TAG, "toFaceIdAuth: context is null")
            return
        }

        // The face-ID dialog is closed before the auth page opens, but the field keeps its
        // reference. release() dismisses it again and then clears it.
        if (this.faceIdAuthDialog != null) {
            this.faceIdAuthDialog!!.dismiss()
        }

        RouterHelper.openWebUrl(context, authUrl)
    }

    /**
     * 进入游戏房间，并关闭已打开的房间聊天页
     * @param roomData 房间信息
     */
    fun checkJoinRoom(roomData: RoomData) {
        val context = this.contextRef.get()

        if (context == null) {
            LogHelper.logWarn(TAG, "checkJoinRoom: context is null")
            return
        }

        // The game room is opened first. Then the first RoomChatDialog found in the activity list
        // is finished; break stops after one.
        RouterHelper.openRoomCore(context, roomData,  false, true, "ChatCreateGameRoom")
        for (activity in ActivityUtils.activityList2) {
            if (activity is RoomChatDialog) {
                activity.finish()
                break
            }
        }
    }

    /**
     * 设置剩余轮次文本样式
     * @param textView 进度文本组件
     * @param lastCount 剩余轮次数
     */
    private fun setScheduleText(textView: CommonTextView, lastCount: Int) {
        // The format text is split at "%s". For example, "A %s B" gives ["A ", " B"], and the
        // count is rendered between the two parts in blue with Barlow Black and strikethrough,
        // while the parts themselves are gray. With more than one "%s", only the first and last
        // parts are used.
        val text = getString(R.string.game_unlock_format2)
        val partList: List<String> = text.split("%s")
        if (partList.size > 1) {
            val builder: SpanBuilder = SpanBuilder.with(textView)
            builder.append(partList.first())
            builder.setForegroundColor(getColor(contextRef.get(), R.color.color_B5B5B5))
            builder.append(lastCount.toString())
            builder.setForegroundColor(getColor(R.color.color_177AFF))
            builder.setStrikethrough()
            builder.setTypeface(FontHelper.getBarlowBlack())
            builder.append(partList.last())
            builder.setForegroundColor(getColor(contextRef.get(), R.color.color_B5B5B5))
            builder.create4()
        } else {
            // When there is no "%s" to split on, the text is formatted with the count as the only
            // argument and set directly.
            val firstStr = java.lang.String.format(text, lastCount.toString())
            textView.text = firstStr
        }
    }

    /**
     * 根据进度计算指示器的水平位移（适配RTL布局）
     */
    private fun calcTranslationX(context: Context, progress: Float): Float {
        // The offset is 300dp × (1 − progress). At progress 0.25 that is 225dp: -225dp in
        // left-to-right layouts and +225dp in right-to-left ones. At full progress the offset is
        // 0.
        val maxTranslation = SizeHelper.dpToPx(300).toFloat()
        val translationX = maxTranslation - progress * maxTranslation

        if (context.isContextRtl()) {
            return translationX
        }

        return -translationX
    }

    /**
     * 请求游戏房入口状态
     */
    fun requestGameEntrance(isClickGameEntrance: Boolean) {
        // This passes the stored userId and the click flag to the presenter.
        presenter.checkGameOperateStatus(userId, isClickGameEntrance)
    }

    /**
     * 构建解锁进度锚点数据
     */
    private fun buildAnchorStates(rawRewards: List<GameOperateRewardItemInfo>, gameCount: Int): MutableList<State> {
        // The list is seeded with one default State. The result therefore always has at least one
        // entry, and at most rawRewards.size + 1 entries.
        val anchorStates = mutableListOf(State())

        rawRewards.forEachIndexed { index, reward ->
            val anchorNumber = reward.gameRoundCountAlias ?: return@forEachIndexed
            val picWebUrl = reward.rewardPicAlias ?: return@forEachIndexed
            // A reward is unlocked once gameCount reaches its threshold. For example, 5 games
            // unlock a reward at 5 but not one at 6.
            val isCheck = gameCount >= anchorNumber
            val discount = reward.discountTextAlias ?: ""
            val isLast = index == rawRewards.size - 1

            anchorStates.add(
                State(
                    anchorNum = anchorNumber, isUnlocked = isCheck, propPic = picWebUrl,
                    tagContent = discount, isLast = isLast,
                    userId = userId,
                    anchorTextBg = if (isCheck)
                        R.drawable.ic_bg_unlock
                     else
                        R.drawable.ic_bg_lock,
                    tagBg = if (index == rawRewards.lastIndex)
                        R.drawable.icon_anchor_flag_last
                     else
                        R.drawable.icon_anchor_flag,
                    anchorTextColor = if (isCheck)
                        R.color.color_BFDFFF
                     else
                        R.color.color_FFFFFF,
                    anchorPropBg = if (isCheck)
                        R.drawable.ic_anchor_check
                     else
                        R.drawable.ic_anchor_uncheck
                )
            )
        }
        return anchorStates
    }
    /**
     * 检查房间内进入游戏前的各项条件（手机绑定、社区规范、实名认证、麦克风权限）
     */
    fun checkEntryConditions() {
        // 检查是否绑定手机
        if (UserVerifyHelper.isBoundPhone) {
            UserVerifyHelper.showBindPhoneTip()
            return
        }

        // The community-rules callback runs the whole chain again. The return keeps this pass from
        // continuing while that prompt is pending.
        if (UserVerifyHelper.shouldShowCommunityRules()) {
            UserVerifyHelper.tryShowCommunityRules(true) {
                this.checkEntryConditions()
            }
            return
        }

        // realNameVerified is set only by onRealNameCheckSuccess and is never reset. So the
        // presenter's real-name check runs until one success, and it is skipped after that for the
        // life of this manager.
        if (!this.realNameVerified) {
            this.presenter.checkRealNameAuthStatus()
            return
        }

        // The microphone check comes last. A missing permission is requested, and the chain stops
        // here.
        if (!this.hasMikePermission()) {
            this.presenter.requestMikePermission(this.contextRef.get())
            return
        }

        // The room is created only through the success lambda of enterRoomIfIdle. A failure is
        // only logged, and the user sees nothing.
        this.gameService?.enterRoomIfIdle(
            {
                this.presenter.createChatGameRoom(this.userId)
            },
            { errorMsg: String ->
                LogHelper.logWarn(TAG, "inviteTargetUserToGame: checkBeforeCreate $errorMsg")
            },
            true
        )
    }

    /**
     * 当麦克风权限回调成功
     */
    fun onPermissionRequestSuccess() {
        LogHelper.logInfo(TAG, "permissionRequestSuccess: ")
        // After permission is granted, the chain restarts from the first check rather than
        // resuming at the microphone step.
        this.checkEntryConditions()
    }


    /**
     * 当实名认证回调成功
     */
    fun onRealNameCheckSuccess() {
        LogHelper.logInfo(TAG, "realNameCheckSuccess: ")
        // The flag must be set before re-running the chain. Otherwise checkEntryConditions would
        // call checkRealNameAuthStatus again.
        this.realNameVerified = true
        this.checkEntryConditions()
    }

    /**
     * 释放资源，避免内存泄漏
     */
    fun release() {
        // Both tracked dialogs are dismissed and then nulled. Clearing contextRef makes any later
        // context-based call log a warning and return.
        if (this.gameDialog != null) {
            this.gameDialog!!.dismiss()
        }

        this.gameDialog = null

        if (this.faceIdAuthDialog != null) {
            this.faceIdAuthDialog!!.dismiss()
        }

        this.faceIdAuthDialog = null
        this.contextRef.clear()
        // Detaching the presenter last means the dismiss steps above still run with it attached.
        this.presenter.detachView()
    }

    companion object {
        private const val TAG = "ChatRoomGameOperateManager"
    }
}
