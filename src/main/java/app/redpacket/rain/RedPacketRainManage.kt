/*
 * Drives a room's red-packet rain entry point: a preview icon in a view stub, a countdown dialog
 * before the rain starts, and a result dialog afterwards. init must run first, since it stores the
 * context, bindings and callback and hooks the stub so the preview is bound once it inflates.
 * Detail arrives through updateRedPacketRainDetail, which asks RoomRedRainPresenter only for a new
 * id, and through updateRedPacketDetail. Each checkCountdown call then updates the countdown,
 * fires the rain-dialog callback once per rain id, and after expiry shows a cached result or
 * requests a pending one. detail, rainResult, pendingResult and pendingRainId are the state
 * linking these steps.
 */
package app.redpacket.rain

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding5.CircleProgressBinding
import app.binding5.ListPageBinding
import app.binding5.ProfileDetailBinding
import app.binding5.RoomLayoutBinding
import app.binding5.SpaceRowBinding
import app.dialog.PopupDialog
import app.helper.TimeFormatHelper
import app.image.loadImage
import app.log.LogHelper
import app.log.ToastHelper
import app.log.getColor
import app.log.getString
import app.model.RedPacketRainResult
import com.solvotec.commonbase.dao.resp.RedPacketRainDetail
import ui.decoration.Divider
import ui.decoration.DividerBuilder
import ui.decoration.DividerItemDecoration

class RedPacketRainManage {
    /** 红包雨相关 */
    private var context: Context? = null
    /**
     * Countdown dialog, built together with dialogBinding on the first showRainDialog and reused
     * afterwards; dismissDialog only hides it.
     */
    private var dialog: PopupDialog? = null
    private var rainBinding: CircleProgressBinding? = null
    private var dialogShown: Boolean = false
    private var dialogBinding: ListPageBinding? = null
    /**
     * Current rain detail. Null means no rain, which hides the preview stub, and its localRainId
     * is compared with incoming ids to avoid refetching.
     */
    private var detail: RedPacketRainDetail? = null
    private var contentBinding: RoomLayoutBinding? = null
    private var supportInterface: RedRainView? = null

    /**
     * The result view, the result dialog built on it and the prize adapter are created on first
     * use and then reused. LazyThreadSafetyMode.NONE adds no locking, so these must only be
     * touched from one thread.
     */
    private val selfResultBinding by lazy(LazyThreadSafetyMode.NONE) {
        inflateSelfBinding()
    }
    private val resultDialog by lazy(LazyThreadSafetyMode.NONE) {
        createResultDialog()
    }
    private val stuffAdapter by lazy(LazyThreadSafetyMode.NONE) {
        createStuffAdapter()
    }

    private val rainService by lazy(LazyThreadSafetyMode.NONE) {
        createRainService()
    }
    /**
     * Overridable factory for the presenter that serves the detail, result and result-check
     * requests; the presenter receives this manager.
     */
    protected open fun createRainService(): RoomRedRainPresenter {
        return RoomRedRainPresenter(this)
    }

    /**
     * Latest result received. openRedPacket reuses it only when its rainId matches the current
     * detail, and it also decides the preview's opacity after expiry.
     */
    private var rainResult: RedPacketRainResult? = null

    /** 上一次触发红包雨弹窗的红包雨ID（防止重复触发） */
    private var lastPlayedRainId: String? = null

    /** 等待结果的红包雨ID */
    private var pendingRainId: String? = null

    /** 是否隐藏关注按钮 */
    private var followBtnGone: Boolean = false

    /** 缓存的结果，等弹窗可显示时再展示 */
    private var pendingResult: RedPacketRainResult? = null

    fun init(context: Context?, contentBinding: RoomLayoutBinding, supportInterface: RedRainView) {
        this.context = context
        this.contentBinding = contentBinding
        this.supportInterface = supportInterface
        // The preview is bound only when the stub inflates, which happens once
        // updateRedPacketDetail first makes it visible; onStubInflated then replays the stored
        // detail.
        contentBinding.stubFive.setOnInflateListener { _, view ->
            onStubInflated(view)
        }
    }

    /**
     * The result is kept twice. rainResult stays for later taps, while pendingResult is used once
     * by checkCountdown's expired branch. Clearing pendingRainId stops that branch from requesting
     * a result already in hand.
     */
    fun setRainResult(rainResult: RedPacketRainResult) {
        this.pendingResult = rainResult
        this.rainResult = rainResult
        // 收到结果时清除等待中的红包雨ID
        pendingRainId = null
    }

    fun setPendingRainId(rainId: String?) {
        this.pendingRainId = rainId
    }

    /** 设置是否隐藏关注按钮 */
    fun setFollowBtnGone(goneFollowBtn: Boolean) {
        // The flag is also reapplied by showRainDialog, so setting it before the dialog exists
        // still takes effect.
        followBtnGone = goneFollowBtn
        // 直接操作已 inflate 的弹窗 binding 视图，立即更新 UI
        dialogBinding?.image?.visibility = if (goneFollowBtn) android.view.View.GONE else android.view.View.VISIBLE
        dialogBinding?.iconText?.visibility = if (goneFollowBtn) android.view.View.GONE else android.view.View.VISIBLE
    }

    /** 显示红包雨弹窗 */
    fun showRainDialog() {
        // 弹窗未创建时才初始化
        if (dialog == null || dialogBinding == null) {
            // The dialog and its binding are created only once; later calls reuse them and only
            // refresh the list, countdown and button state.
            val dialogBinding = ListPageBinding.inflate(LayoutInflater.from(context))
            this.dialogBinding = dialogBinding
            dialog = PopupDialog.Builder(context, dialogBinding.root)
                .setWindowAnim(Gravity.CENTER)
                .create()

            dialogBinding.textOne.setOnClickListener {
                dismissDialog(it)
            }

            dialogBinding.image.setOnClickListener {
                onSupportClick(it)
            }
        }

        // A null detail gives an empty list. The grid's column count is the item count held to
        // 1..3, e.g. 0 items give 1 column, 2 give 2, and 5 give 3.
        val stuffList = detail?.stuffList ?: emptyList()

        // 设置样式
        dialogBinding?.list?.layoutManager =
            GridLayoutManager(context, stuffList.size.coerceIn(1, 3))
        dialogBinding?.list?.adapter = stuffAdapter
        // The divider is added only while none exists, so reopening the reused dialog does not
        // stack decorations.
        if (dialogBinding?.list?.itemDecorationCount == 0) dialogBinding?.list?.addItemDecoration(object : DividerItemDecoration(context) {
            override fun getDivider(itemPosition: Int): Divider? {
                return DividerBuilder()
                    .setSideLine(
                        true,
                        getColor(R.color.color_E8E8E8),
                        10f,
                        0f,
                        0f
                    )
                    .create()
            }
        })
        // 先重置倒计时显示
        dialogBinding?.textThree?.text = "00"
        dialogBinding?.textFour?.text = "00"
        // 关注按钮可见性
        dialogBinding?.image?.visibility = if (followBtnGone) android.view.View.GONE else android.view.View.VISIBLE
        dialogBinding?.iconText?.visibility = if (followBtnGone) android.view.View.GONE else android.view.View.VISIBLE
        stuffAdapter.setList(stuffList)

        dialog?.show()
    }

    /** 显示结果弹窗 */
    fun showResult(result: RedPacketRainResult, autoShow: Boolean = false) {
        // 未参与时，仅在非自动展示时提示
        if (result.joined != true) {
            // Results auto-shown from checkCountdown stay silent for non-joiners; only a tap gets
            // the toast.
            if (!autoShow) {
                ToastHelper.showShortRes(R.string.red_packet_non_participants)
            }
            return
        }

        // 中奖结果弹窗出来，关闭正在显示的弹窗
        dialog?.dismiss()

        // With no ranking, a new one-off dialog with a no-result message is built on each call
        // instead of using the reusable result dialog.
        val rankListValue = result.rankList
        if (rankListValue.isNullOrEmpty()) {
            val dialogBinding = SpaceRowBinding.inflate(LayoutInflater.from(context))
            val dialog = PopupDialog.Builder(context, dialogBinding.root)
                .setWindowAnim(Gravity.CENTER)
                .create()

            dialogBinding.textTwo.text = getString(R.string.red_packet_result_no)
            dialogBinding.textOne.setOnClickListener {
                dismissEmptyDialog(dialog, it)
            }

            dialog.show()

            return
        }

        val self = result.selfResult
        // A null ranking becomes -1 so it falls outside 1..3. The self section shows only for such
        // ranks, e.g. rank 5 or null, and is hidden for the top three.
        val ranking = self.ranking ?: -1

        // 是否是前三名
        selfResultBinding.container.visibility = if (ranking in 1..3) View.GONE else View.VISIBLE

        // The self section is refilled only when it is shown; for ranks 1..3 its old contents stay
        // hidden. Either the info view or the secondary prize list is visible, depending on
        // whether stuffList is empty.
        if (ranking !in 1..3) {
            // 用户头像相关
            val userValue = self.user
            selfResultBinding.avatar.setData(userValue.avatar, userValue.nationFlag)
            selfResultBinding.info.visibility =
                if (self.stuffList.isNullOrEmpty()) View.VISIBLE else View.GONE

            // 奖品相关
            selfResultBinding.listSecondary.visibility =
                if (self.stuffList.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (!self.stuffList.isNullOrEmpty()) {
                // -1 selects StuffRankAdapter's red background for the user's own prizes.
                val secondaryAdapter = StuffRankAdapter(-1)
                selfResultBinding.listSecondary.adapter = secondaryAdapter
                selfResultBinding.listSecondary.layoutManager =
                    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                secondaryAdapter.setList(self.stuffList)
            }
        }

        // A new adapter is set on each call, so the list always reflects this result's rankList.
        val adapter = RainResultAdapter()
        selfResultBinding.list.adapter = adapter
        selfResultBinding.list.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adapter.setList(rankListValue)

        // 设置交互
        selfResultBinding.title.setOnClickListener {
            dismissResultDialog(it)
        }

        resultDialog.show()
    }

    /** 当合适的时机拉起详情 */
    open fun updateRedPacketRainDetail(rainId: String?) {
        // A null or empty id means no rain. Detail is cleared, which hides the preview, only if
        // one was set, so repeated empty calls do nothing.
        if (rainId.isNullOrEmpty()) {
            if (detail != null) {
                LogHelper.logInfo("RedPacketRainManage", "updateRedPacketRainDetail: 红包雨结束 且中奖结果展示器也结束")
                updateRedPacketDetail(null)
            }
            return
        }

        // Same id: the cached detail is rebound without a request.
        if (rainId == detail?.localRainId) {
            updateRedPacketDetail(detail)
            return
        }

        // A different id is ignored while the current rain is still in progress; the current
        // detail is shown again instead.
        if (detail?.isInProgress() == true) {
            LogHelper.logWarn("RedPacketRainManage", "updateRedPacketRainDetail: 红包雨还在进行中")
            updateRedPacketDetail(detail)
            return
        }

        // Only this branch sends a request to the presenter.
        rainService.getRedPacketRainDetail(rainId)
    }

    /** 拉取到红包雨信息之后，直接显示预览区域 */
    open fun updateRedPacketDetail(redPacketDetail: RedPacketRainDetail?) {
        // The old id is read before detail is replaced, so the countdown duration below is reset
        // only when the rain changes.
        val lastRainId = detail?.localRainId
        detail = redPacketDetail

        contentBinding?.stubFive?.visibility = if (redPacketDetail != null) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Before the stub inflates, rainBinding is null and only detail and visibility are
        // updated; onStubInflated runs this method again later.
        if (rainBinding == null || redPacketDetail == null) {
            return
        }

        // After expiry the end picture is shown, faded to 0.5 unless the stored result says the
        // user joined.
        val url = if (redPacketDetail.isExpired()) {
            redPacketDetail.materialInfo.endPic
        } else {
            redPacketDetail.materialInfo.topShowPic
        }
        rainBinding?.image?.loadImage(url = url, centerInside = true)
        rainBinding?.image?.alpha = if (redPacketDetail.isExpired()) {
            if (rainResult?.joined == true) 1f else 0.5f
        } else 1f
        rainBinding?.progress?.visibility =
            if (redPacketDetail.isNotStarted()) View.VISIBLE else View.GONE
        // Only a rain that has not started shows the progress ring; otherwise progress is reset to
        // 0 and the method stops.
        if (!redPacketDetail.isNotStarted()) {
            rainBinding?.progress?.progress = 0
            return
        }

        // The duration is set to the whole remaining wait once per rain id, e.g. start 1000 with
        // server time 940 gives 60. checkCountdown later measures progress against it.
        if (lastRainId != redPacketDetail.localRainId) {
            // 计算一下时长
            val timeDiff = redPacketDetail.startTime - TimeFormatHelper.serverTimeSeconds

            rainBinding?.progress?.duration = timeDiff.toInt()
        }
    }

    /** 统一检查一下倒计时是否结束等等 */
    fun checkCountdown() {
        // Does nothing until a detail is set. The branches are checked in order: in progress, then
        // not started, then expired.
        val detail = this.detail ?: return
        // 检查一下是否需要切换显示样式
        val startTimeValue = detail.startTime
        val diff = startTimeValue - TimeFormatHelper.serverTimeSeconds

        when {
            detail.isInProgress() -> {
                updateRedPacketDetail(detail)
            }

            detail.isNotStarted() -> {
                val waitDuration = (detail.startTime - TimeFormatHelper.serverTimeSeconds).toInt()
                updateCountdown(waitDuration)

                // Progress is the elapsed part of the stored duration, e.g. duration 60 with 45
                // left gives 15; the floor of 0 covers a wait longer than that duration.
                val startTimeAllValue = rainBinding?.progress?.duration
                if (startTimeAllValue != null) {
                    rainBinding?.progress?.progress =
                        (startTimeAllValue - waitDuration).coerceAtLeast(0)
                }

                // 没有开始的情况下，在即将开始的时候进行推送
                if (diff < 5 && lastPlayedRainId != detail.localRainId) {
                    // Recording the id makes the callback fire only once per rain, on the first
                    // check with under 5 seconds left.
                    lastPlayedRainId = detail.localRainId
                    supportInterface?.showReadPacketRainDialog(detail)
                }

            }

            detail.isExpired() -> {
                updateRedPacketDetail(detail)

                // 没有缓存结果时，拉取等待中的红包雨结果
                val pending = pendingRainId
                // A cached result is shown, then cleared, only while the callback reports a dialog
                // showing; otherwise it waits for a later check.
                if (pendingResult != null) {
                    // 兜底：缓存的结果在此刻展示
                    if (supportInterface?.isDialogShowing() == true) {
                        pendingResult?.let {
                            showResult(it, autoShow = true)
                            pendingResult = null
                        }
                    }
                } else if (!pending.isNullOrEmpty()) {
                    // The pending id is cleared before the request, so later checks do not repeat
                    // it.
                    setPendingRainId(null)
                    rainService.getRedPacketRainResult(pending)
                }
            }
        }
    }

    /** 更新倒计时 */
    protected fun updateCountdown(waitDuration: Int) {
        // Formats seconds as two-digit minutes and seconds, e.g. 125 gives 02 and 05; minutes
        // above 99 keep all their digits.
        val mins = waitDuration / 60
        val secs = waitDuration % 60
        dialogBinding?.textThree?.text = if (mins < 10) "0$mins" else "$mins"
        dialogBinding?.textFour?.text = if (secs < 10) "0$secs" else "$secs"
    }

    /**
     * Factories for the lazy fields. createResultDialog reads selfResultBinding, so the result
     * view is inflated before its dialog.
     */
    protected open fun inflateSelfBinding(): ProfileDetailBinding {
        val dialogBinding = ProfileDetailBinding.inflate(LayoutInflater.from(context))
        return dialogBinding
    }

    protected open fun createResultDialog(): PopupDialog {
        return PopupDialog.Builder(context, selfResultBinding.root)
            .setWindowAnim(Gravity.CENTER)
            .create()
    }

    protected open fun createStuffAdapter(): StuffCompactAdapter {
        return StuffCompactAdapter()
    }

    /** 初始化红包雨相关的预览提示 */
    protected fun onStubInflated(view: View?) {
        // The inflate callback supplies the stub's inflated view.
        val binding = CircleProgressBinding.bind(view!!)
        this.rainBinding = binding
        binding.image.setOnClickListener {
            onRainButtonClick(it)
        }
        updateRedPacketDetail(this.detail)
    }

    /** 点击红包：按红包雨状态弹出对应内容 */
    private fun openRedPacket() {
        // A tap follows the rain's state. Before the start it opens the countdown dialog, and
        // during the rain it shows a toast. After expiry it shows the cached result if it belongs
        // to this rain, otherwise it asks the presenter to check.
        val detail = detail ?: return
        if (detail.isNotStarted()) {
            showRainDialog()
            return
        }

        if (detail.isInProgress()) {
            ToastHelper.showShort(getString(R.string.red_packet_no_open))
            return
        }

        if (detail.isExpired()) {
            val result = rainResult
            if (result != null && result.rainId == detail.localRainId) {
                showResult(result, false)
                return
            }

            rainService.checkRedPacketResult(detail.localRainId)
        }
    }

    protected fun dismissResultDialog(v: View) {
        resultDialog?.dismiss()
    }

    open fun onRainButtonClick(v: View?) {
        openRedPacket()
    }

    open fun dismissDialog(v: View) {
        dialog?.dismiss()
    }

    /**
     * The follow button's tap is passed to the callback's dismissDialog.
     */
    open fun onSupportClick(v: View) {
        supportInterface?.dismissDialog()
    }

    private fun dismissEmptyDialog(dialog: PopupDialog, v: View) {
        dialog?.dismiss()
    }
}
