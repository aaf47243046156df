/*
 * Shows the relationship between two users: the presenter fetches a RelationDetail,
 * showRelationDetail stores it, works out whose view this is and the partner user, then
 * bindDetailViews fills the screen. The fields detail, partnerUser and isOwnerView are shared by
 * the binder, the click handlers, the "more" popup and the end-relation dialog, and every handler
 * returns early while detail is null. Fetches start from onResume, onReload, the refresh event and
 * the presenter's success callbacks. End-relation actions go to the presenter, which reports back
 * through showApplySent, showTerminateSent, showFinishApplyDialog or showTerminateSuccess.
 */
package com.solvotec.relation.detail

import android.graphics.Color
import android.view.Gravity
import androidx.core.view.isVisible
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.dao.resp.RelationDecorate
import com.solvotec.commonbase.dao.resp.RelationDetail
import com.solvotec.commonbase.dao.resp.RelationUser
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.commonbase.weight.CommonTextView
import com.solvotec.relation.R
import databinding.ActivityRelationDetailBinding
import app.dialog.CommonNoticeDialogParams
import app.dialog.NoticeDialogUtil
import edge.insets.EdgeToEdgeConfig
import edge.insets.getNavigationBarHeight
import event.RefreshRelationDetailEvent
import app.helper.EventReporter
import app.helper.RouterHelper
import app.helper.SizeHelper
import app.helper.TimeFormatHelper
import app.image.loadUrl
import java.util.Locale
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import razerdp.basepopup.QuickPopup
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import resource.getResColor
import resource.getResString
import com.blankj.utilcode.util.ScreenUtils
import app.state.LoadConfig
import app.state.StateViewConfig
import app.util2.TimeUtils

class RelationDetailActivity : BaseActivity<RelationDetailPresenter>(),
    RelationDetailContract.RelationDetailView {

    // 关系信息
    private var detail: RelationDetail? = null

    /**
     * The user shown on the left side; set from the response's user, or built from the local
     * account when that user is null.
     */
    private var partnerUser: RelationUser? = null
    /**
     * Set to true in showRelationDetail when the response has no user or its related user is the
     * signed-in account; it gates the owner-only views and the ring action.
     */
    private var isOwnerView: Boolean = false

    /**
     * Passed unchanged to every getRelationInfo call.
     */
    @JvmField
    var relationId: String? = null

    /**
     * Empty until a detail arrives, then it holds that detail's id as text; every toInt() on it
     * assumes it is empty or numeric, and an empty value is sent as null.
     */
    @JvmField
    var detailId: String = ""

    /**
     * Inflated on first access without locking, so it is meant to be touched only from the main
     * thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityRelationDetailBinding.inflate(layoutInflater)
    }

    /**
     * Holds the most recently built "more" popup so its own click handlers can dismiss it.
     */
    private var popupWindow: QuickPopup? = null

    override fun init() {
        addClick(
            binding.ivBack, binding.ivMore, binding.slRelationBottomOperate,
            binding.avatarLeft, binding.avatarRight, binding.tvOpenLoveManor, binding.flBgRelationTask,
            binding.flBgRelationDecorate, binding.ivRing
        )
    }

    /**
     * Loading and error state views are drawn over clContent only, with errorEnabled letting a
     * failed load reach onReload.
     */
    override fun initUiConfig(): LoadConfig {
        return StateViewConfig(binding.root).apply {
            errorEnabled = true
            loadSirTarget = binding.clContent
            transition = EdgeToEdgeConfig.fromView(binding.viewTop)
        }
    }

    override fun createPresenter(): RelationDetailPresenter {
        return RelationDetailPresenter()
    }

    override fun onReload() {
        super.onReload()
        mPresenter.getRelationInfo(
            relationId, if (detailId.isEmpty()) null else detailId.toInt(), true
        )
    }

    override fun onResume() {
        super.onResume()
        // The third argument is true only until the first detail has produced a partner user, and
        // false on later resumes.
        mPresenter.getRelationInfo(
            relationId, if (detailId.isEmpty()) null else detailId.toInt(), partnerUser == null
        )
    }

    override fun supportRTL(): Boolean {
        return true
    }

    /**
     * Needs both detail and partnerUser; showRelationDetail sets both before calling this, so
     * neither early return is hit from there.
     */
    private fun bindDetailViews() {
        val detail = detail ?: return
        val partnerUser = partnerUser ?: return

        // 底部导航栏间距
        binding.clContent.setPadding(0, 0, 0, binding.clContent.getNavigationBarHeight())

        // 主题
        val styles = detail.styles
        // With no matching style, relationStyle is null and every getProperty below yields null.
        val relationStyle = findDecorate(styles)

        // 状态
        val status = detail.status
        // Status 2 is treated as a relation with an end request pending and status 1 as one with
        // an invite pending, matching showMorePopup and handleRelationAction.
        val isFinish = status == 2


        binding.flBgRelationTask.isVisible = isOwnerView
        binding.flBgRelationDecorate.isVisible = isOwnerView
        binding.ivMore.isVisible = isOwnerView
        binding.ivProgressBackground.isVisible = isOwnerView
        binding.ivProgressForeground.isVisible = isOwnerView
        binding.tvProgress.isVisible = isOwnerView

        binding.ivBg.loadUrl(
            relationStyle?.getProperty("bg_pic"),
            ScreenUtils.getScreenWidth(),
            ScreenUtils.getScreenHeight()
        )
        binding.ivCardBg.loadUrl(
            relationStyle?.getProperty("card_pic"),
            ScreenUtils.getScreenWidth(),
            SizeHelper.dpToPx(600)
        )
        binding.ivProgressBackground.loadUrl(relationStyle?.getProperty("progress_bg_pic"))
        binding.ivProgressForeground.loadUrl(relationStyle?.getProperty("progress_bar_pic"))

        // 用户信息
        binding.avatarLeft.setAvatarUrl(partnerUser.head, nationalFlag = partnerUser.nationFlag)
        binding.avatarRight.setAvatarUrl(detail.relatedUser.head, nationalFlag = detail.relatedUser.nationFlag)

        // 称号
        binding.titleLeft.bindLevel(detail.titleId, detail.ranking)
        binding.titleRight.bindLevel(detail.relatedTitleId, detail.ranking)

        // 名字
        binding.tvNameLeft.text = partnerUser.nickname
        binding.tvNameRight.text = detail.relatedUser.nickname

        // 标签颜色
        val relationshipFontColor = try {
            // Any exception from parsing a missing or malformed color string falls back to the
            // primary text color.
            Color.parseColor(relationStyle?.getProperty("relationship_font_color"))
        } catch (e: Exception) {
            e.printStackTrace()
            getResColor(R.color.colorTextPrimary)
        }
        // 投入信息颜色
        val interactFontColor = try {
            Color.parseColor(relationStyle?.getProperty("interact_font_color"))
        } catch (e: Exception) {
            e.printStackTrace()
            getResColor(R.color.colorTextPrimary)
        }
        relationStyle?.getProperty("interact_font_color")

        binding.tvNameLeft.setTextColor(relationshipFontColor)
        binding.tvNameRight.setTextColor(relationshipFontColor)

        // 关系建立时间
        val limitTimeStr = getResString(2131886655)
        val buildTime = detail.buildTime
        val game_date = "$limitTimeStr：${
            TimeUtils.secondToString(
                buildTime,
                "yyyy-MM-dd HH:mm", Locale.US
            )
        }"

        binding.tvBuildTime.text = game_date
        binding.tvBuildTime.setTextColor(interactFontColor)
        // 关系天数
        val warDayStr = getResString(2131887215)
        // Server time and buildTime are in seconds, so the difference is scaled to milliseconds.
        val daySpan = (TimeFormatHelper.serverTimeSeconds - buildTime) * 1000L
        // Any partial day counts as a whole one. Example: built 90,000 s ago gives 90,000,000 ms,
        // divided by 86,400,000 is 1, plus 1 gives day 2; anything under one day shows day 1.
        val totalDay =
            if (daySpan < (24 * 60 * 60 * 1000).toLong()) 1 else (daySpan / (24 * 60 * 60 * 1000)).toInt() + 1
        val game_day = "$warDayStr$totalDay ${getResString(2131886717)}"
        binding.tvDays.text = game_day
        binding.tvDays.setTextColor(interactFontColor)

        // 礼物数量
        val giftCountText =
            "${getResString(2131887010)}：${detail.giftCount}"
        binding.tvGiftCount.text = giftCountText
        binding.tvGiftCount.setTextColor(interactFontColor)

        // 当前等级进度
        val maxUpgradeLimit = detail.isMaxLevel
        // At max level only the current value is shown, for example "350"; otherwise it is current
        // over target, for example "30/120", with 0 and 100 used when either value is null.
        val rankingText = if (maxUpgradeLimit) {
            "${detail.rankingValue ?: 0}"
        } else {
            "${detail.rankingValue ?: 0}/${detail.upgradeValue ?: 100}"
        }

        binding.tvProgress.text = rankingText

        binding.tvLevel.text = "Lv.${detail.ranking}"
        binding.tvLevel.setTextColor(relationshipFontColor)

        // 解除关系提示与操作
        val visibility = isOwnerView && isFinish
        binding.tvRelationBottomTip.isVisible = visibility
        binding.slRelationBottomOperate.isVisible = visibility
        binding.tvRelationTerminateTip.isVisible = visibility


        // If applyInfo is null, the tip texts are skipped and the rest of this method still binds:
        // the progress bar width, the love-manor entry and the ring.
        val applyInfo = detail.applyInfo
        if (isOwnerView && isFinish && applyInfo != null) {
            // 解除申请提示
            val close_remain_time = applyInfo.applyExpired
            // Remaining time comes from the request's expiry in seconds. Example: expiry 3,600 s
            // after server time gives 3,600,000 ms for formatDurationHms.
            val timerMills = (close_remain_time - TimeFormatHelper.serverTimeSeconds) * 1000L
            val remainTimeStr = TimeFormatHelper.formatDurationHms(timerMills)
            // The wording depends on whether the partner on the left or the other side sent the
            // end request.
            val applyName = if (applyInfo.applicantId == partnerUser.identity) {
                getResString(2131887703)
            } else {
                getResString(2131887704)
            }

            binding.tvRelationTerminateTip.text = applyName

            // 过期时间文字
            binding.tvRelationBottomTip.text = String.format(
                getResString(2131886749),
                remainTimeStr
            )

            // The button label follows the same applicant test that handleRelationAction uses to
            // choose between withdrawing and confirming.
            binding.tvOperate.text = if (applyInfo.applicantId == partnerUser.identity) {
                getResString(2131887753)
            } else {
                getResString(R.string.ds_home_confirm)
            }
        }
        // 进度条
        binding.ivProgressForeground.layoutParams.apply {
            // The fill width is the ratio of ranking value to upgrade value, capped at 1, times
            // the track's current width; upgradeValue of -1 fills it fully. Example: 30/120 on a
            // 400 px track gives 0.25 and 100 px.
            width =
                (if (detail.upgradeValue == -1) {
                    1f
                } else (detail.rankingValue ?: 1).toFloat() / (detail.upgradeValue
                    ?: 100)).coerceAtMost(1f).let {
                    (binding.ivProgressBackground.getWidth() * it).toInt()
                }
            // Assigning layoutParams back makes the view take the new width.
            binding.ivProgressForeground.layoutParams = this
        }

        // 开启爱情庄园入口
        binding.tvOpenLoveManor.isVisible =
            UserInfoManager.userSignature.isEmpty()
                    && detail.ableOpenManor
                    && partnerUser.identity == UserInfoManager.getIdentity()

        // 戒指
        binding.ivRing.loadUrl(detail.ring)
    }

    /**
     * Builds a new bottom popup on each tap, so the listeners capture the detail and status
     * current at that moment.
     */
    private fun showMorePopup() {
        val detail = detail ?: return
        val status = detail.status
        val isFinish = status == 2
        // True only when an end request exists and the signed-in account sent it.
        val isSelfCancel = detail.applyInfo?.applicantId == UserInfoManager.getIdentity()
        val isCopulation = status == 1

        val quickPopupConfig = QuickPopupConfig()
            .withShowAnimation(
                AnimationHelper.asAnimation().withTranslation(TranslationConfig.x).toShow().apply {
                    duration = 200L
                }
            )
            .withDismissAnimation(
                AnimationHelper.asAnimation().withTranslation(TranslationConfig.B).toShow().apply {
                    duration = 200L
                }
            )
        val quickPopup = QuickPopupBuilder.with(this)
            .contentView(R.layout.popup_more_dialog)
            .config(quickPopupConfig)
            .build()
            .apply {
                popupGravity = Gravity.BOTTOM
            }
        quickPopup.contentView.findViewById<CommonTextView>(R.id.popup_more_apply_text)
            ?.setOnClickListener {
                popupWindow?.dismiss()
                // With an invite pending and apply info present, the invite page opens for that
                // apply id; otherwise a different invite page opens for the related user.
                if (isCopulation) {
                    showToast(2131887698)
                    val applyInfo = detail.applyInfo
                    if (applyInfo != null) {
                        RouterHelper.openInviteWeb(
                            this@RelationDetailActivity,
                            applyInfo.applyId,
                            this@RelationDetailActivity.detail?.relatedUser?.identity ?: "", true
                        )
                    }
                } else {
                    RouterHelper.openTranslateInviteWeb(
                        this@RelationDetailActivity,
                        detail.relatedUser.identity, true
                    )
                }
            }
        quickPopup.contentView.findViewById<CommonTextView>(R.id.popup_more_cancel_text)
            ?.setOnClickListener {
                EventReporter.reportRelationLifted()
                // Order matters: a pending end request sent by this account only shows a toast,
                // one sent by the other side opens the confirm dialog, and with no pending request
                // the presenter first checks for a love-manor invite.
                when {
                    isFinish && isSelfCancel -> {
                        showToast(2131886703)
                    }
                    isFinish -> {
                        showFinishApplyDialog(existFinishRelationApply = true) // the confirm-to-end dialog
                    }
                    else -> {
                        mPresenter.checkExistLoveManorInvite(detail.detailId)
                    }
                }
                popupWindow?.dismiss()
            }
        // Stored before showing so the dismiss calls in the listeners above reach this popup.
        popupWindow = quickPopup
        quickPopup.showPopupWindow(binding.ivMore)
    }

    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.iv_back -> finish()
            R.id.iv_more -> showMorePopup()
            R.id.sl_relation_bottom_operate -> handleRelationAction()
            R.id.avatar_left -> {
                // Tapping an avatar opens a homepage only when it belongs to someone other than
                // the signed-in account.
                if (partnerUser?.identity != UserInfoManager.getIdentity()) {
                    RouterHelper.openOtherHomepage(
                        this@RelationDetailActivity,
                        partnerUser?.identity, "关系详情"
                    )
                }
            }
            R.id.avatar_right -> {
                if (detail?.relatedUser?.identity != UserInfoManager.getIdentity())
                    RouterHelper.openOtherHomepage(
                        this@RelationDetailActivity,
                        detail?.relatedUser?.identity, "关系详情"
                    )
            }
            R.id.tv_open_love_manor -> openRelationPage()
            R.id.fl_bg_relation_task -> openRelationEvaluate()
            R.id.fl_bg_relation_decorate -> openRelationRecord()
            R.id.iv_ring -> openShareRelation()
        }
    }

    /**
     * The ring leads to the relation symbol page only in the owner view.
     */
    fun openShareRelation() {
        if (!isOwnerView) return
        RouterHelper.openRelationSymbol(this, detail?.detailId)
    }

    fun openRelationRecord() {
        val detail = detail ?: return
        RouterHelper.openRelationDecorateStore(this, detail.relationshipId, detail.detailId)
    }

    /**
     * 任务页面
     */
    fun openRelationEvaluate() {
        EventReporter.reportRelationTaskShow("3")
        // Reads the text field, so a tap before any detail has loaded converts an empty string.
        RouterHelper.openIdWeb(this, this.detailId.toInt())
    }

    fun openRelationPage() {
        EventReporter.reportLoveManorInvite(true)
        val id = detail?.detailId ?: return
        RouterHelper.openRelationDetail(this, id, null)
    }

    /**
     * Scans the whole list, so when several styles are in use with isCatTwo set, the last one
     * wins; a null or empty list gives null.
     */
    fun findDecorate(styleList: List<RelationDecorate>?): RelationDecorate? {
        var relationStyle: RelationDecorate? = null
        styleList?.forEach {
            if (it.isCatTwo && it.isUsing) {
                relationStyle = it
            }
        }
        return relationStyle
    }

    fun handleRelationAction() {
        val detail = detail ?: return
        // True when the partner shown on the left sent the current request; with no apply info it
        // compares null to the partner identity.
        val isCancel = detail.applyInfo?.applicantId == partnerUser?.identity

        when {
            // Pending end request: if the partner sent it, the presenter gets
            // applyTerminateRelation with false, otherwise the confirm dialog opens.
            detail.status == 2 -> {
                if (isCancel) {
                    mPresenter.applyTerminateRelation(detail.detailId, false)
                } else {
                    showFinishApplyDialog(existFinishRelationApply = true) // the confirm-to-end dialog
                }
            }

            // Pending invite: the invite page opens only when the partner is not the applicant,
            // with apply id 0 when apply info is missing.
            detail.status == 1 -> {
                if (!isCancel) {
                    RouterHelper.openInviteWeb(
                        this@RelationDetailActivity,
                        detail.applyInfo?.applyId ?: 0, this.detail?.relatedUser?.identity ?: "", true
                    )
                }
            }
        }
    }

    override fun showRelationDetail(relationDetail: RelationDetail) {
        detail = relationDetail

        // Kept as text so later refreshes request this same detail by id.
        detailId = relationDetail.detailId.toString()

        // 判断自己是否为owner信息
        if (relationDetail.user == null || relationDetail.relatedUser.identity == UserInfoManager.getIdentity()) {
            isOwnerView = true
        }

        // 返回的user为空默认自己
        partnerUser = relationDetail.user ?: RelationUser(
            UserInfoManager.getIdentity(),
            UserInfoManager.getNickname(),
            UserInfoManager.getDisplayName(),
            UserInfoManager.getUserCode()
        )

        // Called last, because binding needs detail, isOwnerView and partnerUser already set.
        bindDetailViews()
    }

    /**
     * Reloads with the third flag true so the new apply state is shown.
     */
    override fun showApplySent() {
        showToast(2131886577)
        mPresenter.getRelationInfo(relationId, if (detailId.isEmpty()) null else detailId.toInt(), true)
    }

    override fun showTerminateSent() {
        showToast(2131887699)
        // The bottom tip and button are hidden at once instead of waiting for the reload to rebind
        // them.
        binding.tvRelationBottomTip.isVisible = false
        binding.slRelationBottomOperate.isVisible = false
        mPresenter.getRelationInfo(relationId, if (detailId.isEmpty()) null else detailId.toInt(), true)
    }

    /**
     * The message follows the first matching case. Example: no end request, an invite that this
     * account did not send selects tips_have_a_pending_mariage.
     */
    override fun showFinishApplyDialog(
        existFinishRelationApply: Boolean,
        existLoveManorInvite: Boolean,
        selfApplyLoveManor: Boolean
    ) {
        val detail = detail ?: return
        NoticeDialogUtil(this@RelationDetailActivity).apply {
            createDialog(
                CommonNoticeDialogParams(
                    title = getResString(2131887702),
                    content = getResString(
                        when {
                            existFinishRelationApply -> R.string.tips_update_need_three_days
                            existLoveManorInvite && selfApplyLoveManor -> R.string.tips_have_made_an_appointment
                            existLoveManorInvite && selfApplyLoveManor.not() -> R.string.tips_have_a_pending_mariage
                            else -> 2131887706
                        }
                    ),
                    positiveText = getResString(R.string.res_cancel),
                    negativeText = getResString(R.string.ds_home_cancel),
                    onPositiveClick = {
                        if (existFinishRelationApply) {
                            mPresenter.confirmTerminateRelation(detail.detailId)
                        } else {
                            mPresenter.applyTerminateRelation(detail.detailId, true)
                        }
                    },
                    contentGravity = Gravity.START
                )
            )
            show()
        }
    }

    /**
     * Leaves the screen once the relation is ended.
     */
    override fun showTerminateSuccess() {
        finish()
    }

    /**
     * Runs on the main thread and always reloads with the third flag true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshRelationDetail(event: RefreshRelationDetailEvent) {
        mPresenter.getRelationInfo(relationId, if (detailId.isEmpty()) null else detailId.toInt(), true)
    }
}
