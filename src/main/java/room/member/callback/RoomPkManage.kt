/*
 * Drives the room-versus-room PK panel: it inflates the panel into the room layout on first
 * update, redraws scores, seats, contribution lists and result markers each time updatePkInfo
 * receives new PK data, and runs a 200 ms countdown while the panel is alive. RoomPkPresenter
 * fetches and checks PK state and feeds results back here, while seat clicks are forwarded to the
 * RoomMemberActionListener set by setOperateCallback. Opponent members can be muted as a group;
 * their uids are kept in RoomHelper's joined list, which updatePkInfo clears when the PK id
 * changes. End-of-PK meteor animators are tracked in animatorList so that release and
 * clearResultAnim can cancel them.
 */
package room.member.callback

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding5.RoomLayoutBinding2
import app.binding5.RoomPkBinding
import app.binding5.ShadowCardBinding2
import app.common.flow.startIntervalOperate
import app.common.flow.viewScope
import app.dialog.PopupDialog
import app.helper.RouterHelper
import app.image.loadBackgroundDrawable
import app.helper.truncateNickName
import app.log.FinishListener
import app.log.LogHelper
import app.log.SvgaUtils
import app.log.ToastHelper
import app.log.getColor
import app.log.getString
import app.room.RoomPkMeteorPoint
import app.room.video.RoomHelper
import app.rtc.RtcHelper
import app.util2.ClickHelper
import com.solvotec.commonbase.dao.resp.ContributionRoomMember
import com.solvotec.commonbase.dao.resp.RoomInfo
import com.solvotec.commonbase.dao.resp.RoomMember
import com.solvotec.commonbase.dao.resp.RoomPkInfo
import com.solvotec.commonbase.dao.resp.RoomPkPartyInfo
import com.solvotec.commonbase.dao.resp.RoomPkSeatInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.room.core.pk.RoomPkSeatView
import com.solvotec.room.weight.RoomPkMeteorView
import com.opensource.svgaplayer.SVGAVideoEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RoomPkManage(
    private val coreBinding: RoomLayoutBinding2,
    private val context: Context
) {
    
    companion object {
        private const val TAG = "RoomPkManage"
    }
    
    /**
     * Coroutine for the countdown ticker; each call to startTimeRefresh cancels it and replaces
     * it, so only one ticker runs at a time.
     */
    private var refreshJob: Job? = null

    /**
     * Latest PK snapshot passed to updatePkInfo; most click handlers and refresh methods do
     * nothing while it is null.
     */
    private var pkInfo: RoomPkInfo? = null

    // 当前房间信息
    private var roomInfo: RoomInfo? = null

    /**
     * Own-side seat index the user picked to apply for; markSeatsApplying reads it to flag that
     * one seat as applying.
     */
    private var seatIndex: Int? = null

    private var operateCallback: RoomMemberActionListener? = null

    /**
     * Despite its name, this holds the prize pool from the previous render, and updatePkTypeViews
     * compares against it; null means no non-normal PK has been drawn yet.
     */
    private var lastEndTime: Int? = null

    private var startPoint: RoomPkMeteorPoint? = null

    private var endPoint: RoomPkMeteorPoint? = null

    /**
     * pkId whose result meteors were last played, so each finished PK triggers the meteor effect
     * once.
     */
    private var lastPkId: String? = null

    /**
     * Six own and six opponent seat views, filled in bindViews; list position matches the index
     * into selfSeatList and targetSeatList.
     */
    private val ownSeatViews = mutableListOf<RoomPkSeatView>()
    private val opponentSeatViews = mutableListOf<RoomPkSeatView>()

    private val ownContributionAdapter = ContributionMemberAdapter()
    private val opponentContributionAdapter = ContributionMemberAdapter()
    private val presenter by lazy(LazyThreadSafetyMode.NONE) { RoomPkPresenter(this) }
    /**
     * Window coordinates of each seat's meteor landing point, in the same order as the seat view
     * lists, filled once after the first layout.
     */
    private val ownMeteorEndPoints = mutableListOf<RoomPkMeteorPoint>()
    private val opponentMeteorEndPoints = mutableListOf<RoomPkMeteorPoint>()

    /**
     * Meteor animators that are still running; an animator removes itself when it ends, and
     * clearResultAnim cancels whatever remains.
     */
    private val animatorList = mutableListOf<ValueAnimator>()

    /**
     * The Lazy object is kept so release can check isInitialized; the first read of binding
     * inflates the panel and wires it once through bindViews.
     */
    private val bindingLazy = lazy {
        RoomPkBinding.inflate(LayoutInflater.from(coreBinding.root.context)).apply {
            bindViews(this)
        }
    }

    private val binding: RoomPkBinding by bindingLazy


    /** 清除PK结果视图 */
    fun clearResultViews() {
        // Removes the panel from the room container; updatePkInfo re-adds the same binding root
        // next time because the container is then empty.
        if (coreBinding.frameFive.childCount == 0) return
        coreBinding.frameFive.removeAllViews()
    }

    /** 清除约战结果动画 */
    fun clearResultAnim() {
        try {
            synchronized(animatorList) {
                // Iterates a copy, because cancelling an animator also fires onAnimationEnd, whose
                // listener removes it from animatorList during the loop.
                animatorList.toList().forEach { it.cancel() }
                animatorList.clear()
            }
        } catch (e: Exception) {
            LogHelper.logError(
                "CatchUtils", "clearResultAnim failure error = ${e.message}"
            )
        }
    }

    /** 显示PK奖励说明弹窗 */
    private fun showPkRules() {
        // The dialog needs a foreground AppCompatActivity; if there is none, the rules are not
        // shown.
        val activity = app.util2.ActivityUtils.getTopActivity() ?: return
        if (activity !is AppCompatActivity || !app.util2.ActivityUtils.isAppForeground(
                activity
            )
        ) return
        val contentBinding = ShadowCardBinding2.inflate(LayoutInflater.from(context))
        val dialog = PopupDialog.Builder(activity, contentBinding.root)
            .setWindowAnim(Gravity.CENTER)
            .create()

        dialog.show()

        contentBinding.imageView.setOnClickListener {
            dialog.dismiss()
        }

        // Shows the prize pool, followed by the right and left party points, each after its own
        // label string.
        contentBinding.textOne.text = pkInfo?.prizePool.toString()

        //右边积分
        val rightPointStr = "${getString(2131887916)} : ${
            pkInfo?.rightPartyInfo?.points
        }"

        val leftPointStr = "${getString(2131887909)} : ${
            pkInfo?.leftPartyInfo?.points
        }"

        contentBinding.iconRight.setText(rightPointStr)
        contentBinding.iconLeft.setText(leftPointStr)
    }

    fun getContext2() = context

    fun getPkInfo(): RoomPkInfo? = pkInfo

    /** 提交座位变更到服务器 */
    fun submitSeatChanges() {
        // Works as a toggle. With no muted uids it mutes every current opponent seat member;
        // otherwise it unmutes the members now on opponent seats and empties the list.
        val currentPk = pkInfo ?: return
        if (RoomHelper.getJoinedList().isEmpty()) {
            currentPk.targetSeatList.forEach { seatInfo ->
                enterSeatAnim(currentPk.targetRoomId, currentPk.targetUid, seatInfo.memberValue)
            }
        } else {
            //先取消所有静音
            currentPk.targetSeatList.forEach {
                it.memberValue?.run {
                    RtcHelper.muteRemoteAudio(uid, false)
                    RtcHelper.setRemoteMute(currentPk.targetRoomId, currentPk.targetUid, uid, false)
                }
            }
            // Clearing the list after unmuting means the next updatePkInfo stops auto-muting new
            // opponent members.
            RoomHelper.getJoinedList().clear()
        }
        // The button icon reflects whether the muted list is empty, so it must be refreshed after
        // either branch.
        updateSeatButtonIcon()
    }

    /** 刷新PK数据 */
    fun refreshPresenter() {
        presenter.recordRefreshTime()
    }

    /** 我方席位点击 */
    fun onSelfSeatClick(index: Int) {
        // Empty own seat: apply for it unless the user's interaction status blocks it, in which
        // case a toast is shown; occupied seat: show that member. Seats with status zero ignore
        // clicks.
        val currentPk = pkInfo ?: return
        val seatInfo = currentPk.selfSeatList.getOrNull(index) ?: return
        if (seatInfo.isStatusZero) return
        val member = seatInfo.memberValue
        if (member == null) {
            val currentRoom = roomInfo
            // 检查是否允许申请上麦
            if (currentRoom?.user?.isInteractionStatusThree() == true) {
                ToastHelper.showShortRes(2131886418)
                return
            }
            operateCallback?.apply(index)
        } else {
            operateCallback?.showMemberInfo(member)
        }
    }

    /** 对方席位点击 */
    fun onTargetSeatClick(index: Int) {
        // Only occupied opponent seats react; the member is opened in the context of the opponent
        // room id.
        val currentPk = pkInfo ?: return
        val seatInfo = currentPk.targetSeatList.getOrNull(index) ?: return
        if (seatInfo.isStatusZero) return
        val member = seatInfo.memberValue ?: return
        operateCallback?.showOtherRoomMember(member.identityValue, currentPk.targetRoomId, member.hasMysteriousAccess())
    }

    /** 设置操作回调 */
    fun setOperateCallback(operateCallback: RoomMemberActionListener) {
        this.operateCallback = operateCallback
    }

    /** 缓存席位位置坐标 */
    private fun cacheSeatPositions(currentBinding: RoomPkBinding) {
        // Runs from a post on the root so the seats have been laid out; before layout, widths and
        // window locations would be zero.
        val location = IntArray(2)

        val dpToPx = app.helper.SizeHelper.dpToPx(30).toInt()

        // Each landing point is the seat's horizontal centre and 30dp below its top; for example,
        // a seat at x=100 with width 80 gives x=140.
        ownSeatViews.forEach { seatView ->
            seatView.getLocationInWindow(location)

            ownMeteorEndPoints.add(
                RoomPkMeteorPoint(
                    location[0] + seatView.width / 2,
                    location[1] + dpToPx
                )
            )
        }

        opponentSeatViews.forEach { seatView ->
            seatView.getLocationInWindow(location)

            opponentMeteorEndPoints.add(
                RoomPkMeteorPoint(
                    location[0] + seatView.width / 2,
                    location[1] + dpToPx
                )
            )
        }

        // 获取起点位置
        currentBinding.textOne.getLocationInWindow(location)

        // The start and end points are the same: x is half of AppConfig.screenWidth and y is
        // 275dp.
        startPoint = RoomPkMeteorPoint(
            app.api.AppConfig.screenWidth / 2,
            app.helper.SizeHelper.dpToPx(275).toInt()
        )

        // 设置终点位置
        endPoint = RoomPkMeteorPoint(app.api.AppConfig.screenWidth / 2, app.helper.SizeHelper.dpToPx(275).toInt())
    }

    /** 初始化视图绑定 */
    private fun bindViews(currentBinding: RoomPkBinding) {
        // Seats one to six are the own side and seven to twelve the opponent; the click listeners
        // below capture these list indices.
        ownSeatViews += listOf(
            currentBinding.seatOne,
            currentBinding.seatTwo,
            currentBinding.seatThree,
            currentBinding.seatFour,
            currentBinding.seatFive,
            currentBinding.seatSix
        )

        opponentSeatViews += listOf(
            currentBinding.seatSeven,
            currentBinding.seatEight,
            currentBinding.seatNine,
            currentBinding.seatTen,
            currentBinding.seatEleven,
            currentBinding.seatTwelve
        )

        // 配置RecyclerView
        currentBinding.recyclerViewOne.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        currentBinding.recyclerViewTwo.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // 结束/重启PK按钮
        currentBinding.shadowTwo.setOnClickListener { presenter.restartPk() }
        // shadowTwo asks the presenter to restart the PK and shadowOne to finish it; updatePkInfo
        // shows them only to the room owner after the PK ends.
        currentBinding.shadowOne.setOnClickListener { presenter.finishPk() }
        // Debounced at 500 ms, so repeated taps do not open the notice page more than once.
        ClickHelper.applySingleDebouncing(currentBinding.imageTwo, 500) { RouterHelper.openNoticeWeb(context) }

        // 设置适配器
        currentBinding.recyclerViewOne.adapter = ownContributionAdapter
        currentBinding.recyclerViewTwo.adapter = opponentContributionAdapter

        // PK规则显示
        currentBinding.svgaTwo.setOnClickListener { showPkRules() }

        // 绑定座位点击事件
        ownSeatViews.forEachIndexed { index, seatView -> seatView.setOnClickListener { onSelfSeatClick(index) } }
        opponentSeatViews.forEachIndexed { index, seatView -> seatView.setOnClickListener { onTargetSeatClick(index) } }

        // Hides the start animation view once playback finishes; checkStartAnim uses that
        // visibility to avoid restarting it.
        currentBinding.svgaSix.setCallback(FinishListener {
            binding.svgaSix.isVisible = false
        })

        // Tapping the opponent-name button toggles muting of the opponent's seat members.
        currentBinding.iconText.setOnClickListener { submitSeatChanges() }

        // 缓存坐标
        currentBinding.root.post { cacheSeatPositions(currentBinding) }
    }

    /** 启动PK倒计时刷新 */
    private fun startTimeRefresh() {
        // Cancelling first means repeated updatePkInfo calls never stack tickers; the ticker is
        // bound to the panel root's view scope.
        refreshJob?.cancel()
        refreshJob = startIntervalOperate(
            viewScope(binding.root),
            200
        ) {
            val currentPk = pkInfo
            if (currentPk == null) {
                binding.textOne.text = app.helper.TimeFormatHelper.formatDurationMs(0)
                return@startIntervalOperate
            }

            // endTime is in milliseconds and server time in seconds, hence the multiplication by
            // 1000 to get the remaining milliseconds.
            val serverTime = currentPk.endTime - app.helper.TimeFormatHelper.getServerTimeSeconds() * 1000
            // While more than extraTime remains, that extra part is hidden; for example, 90000 ms
            // left with extraTime 30000 shows 60000, while 20000 ms left is shown as 20000.
            var displayTime = if (serverTime > currentPk.extraTime) {
                serverTime - currentPk.extraTime
            } else {
                serverTime
            }

            binding.textTwo.isVisible = currentPk.isRoundEnding()

            binding.textOne.text = app.helper.TimeFormatHelper.formatDurationMs(displayTime)
        }
    }

    /** 静音新上座的成员并记录 */
    private fun enterSeatAnim(roomId: String, uid: Int, member: RoomMember?) {
        // Null members are skipped, and a uid already in the joined list is not muted again, so
        // calling this for every seat on each update is harmless.
        member ?: return
        if (!RoomHelper.getJoinedList().contains(member.uid)) {
            RoomHelper.getJoinedList().add(member.uid)
            // 设置静音
            RtcHelper.muteRemoteAudio(member.uid, true)
            // Mutes the member on both the local audio track and through the remote-mute call for
            // the opponent room.
            RtcHelper.setRemoteMute(roomId, uid, member.uid, true)
        } else {
            return
        }
    }

    /** 释放资源 */
    fun release() {
        // Animations and the presenter are released even if the panel was never inflated.
        clearResultAnim()
        presenter.detachView()
        
        // Skips the svga calls when the panel was never shown, so reading binding does not inflate
        // views during release.
        if (!bindingLazy.isInitialized()) {
            return
        }

        binding.svgaTwo.h("Force")
        binding.svgaOne.h("Force")
    }

    private fun updateContribution(currentContribution: RoomPkPartyInfo, otherPkInfo: RoomPkPartyInfo) {
        val currentPoint = currentContribution.totalScore.toString()
        binding.textFour.text = currentPoint

        val oppositePoint = otherPkInfo.totalScore.toString()
        binding.textSix.text = oppositePoint

        // The ratio is the own share of the combined score, and it sets both the bar split and the
        // lightning position.
        val currentPointInt = currentContribution.totalScore
        val oppositePointInt = otherPkInfo.totalScore

        // For example, 30 against 10 gives 0.75; 99 against 1 gives 0.99, capped to 0.95; 0
        // against 20 gives 0.05; equal scores, 0 and 0 included, give 0.5 and avoid dividing by
        // zero.
        var ratio = if (currentPointInt == oppositePointInt) {
            // 积分相等时各占50%
            0.5f
        } else if (currentPointInt == 0) {
            // 积分为0，进度条底部
            0.05F
        } else {
            // 其他情况正常计算，但对方最小也有5%
            (currentContribution.totalScore.toFloat() / (currentContribution.totalScore + otherPkInfo.totalScore))
                .coerceAtMost(0.95f)
        }

        // 更新闪电位置
        binding.svgaOne.apply {
            val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.horizontalBias = ratio
            this.layoutParams = layoutParams
        }

        // 更新己方贡献进度
        binding.shadowThree.apply {
            // The own and opponent bars share the row by weight, ratio against 1 - ratio, so they
            // always sum to 1.
            val layoutParams = this.layoutParams as LinearLayout.LayoutParams
            layoutParams.weight = ratio
            this.layoutParams = layoutParams
        }

        // 更新对方贡献进度
        binding.shadowFour.apply {
            val layoutParams = this.layoutParams as LinearLayout.LayoutParams
            layoutParams.weight = 1 - ratio
            this.layoutParams = layoutParams
        }
    }

    /** 标记选中席位的申请中状态 */
    private fun markSeatsApplying(currentPk: RoomPkInfo, applying: Boolean) {
        val currentIndex = seatIndex
        // If the user already sits on an own seat, the applying flags are left unchanged.
        val selfSeat = currentPk.selfSeatList.find { it.memberValue?.identityValue == UserInfoManager.getIdentity() }
        selfSeat ?: run {
            for ((index, seatInfo) in currentPk.selfSeatList.withIndex()) {
                // At most the chosen index is flagged, and only while it is empty, not status
                // zero, and the user is applying; every other seat is reset to false.
                seatInfo.isApplying = applying && currentIndex == index && seatInfo.memberValue == null && !seatInfo.isStatusZero
            }
        }
    }

    /** 更新入场图标 */
    private fun updateSeatButtonIcon() {
        // The icon choice follows the same empty or non-empty test that submitSeatChanges toggles
        // on.
        val iconRes = if (RoomHelper.getJoinedList().isEmpty()) {
            2131232690
        } else {
            2131232689
        }

        binding.iconText.setStartIcon(iconRes)
    }

    /** 更新PK背景和主题 */
    private fun updateSeatBackgrounds(currentPk: RoomPkInfo, currentBinding: RoomPkBinding) {
        // The two branches use the same resources with the sides swapped, so the own side always
        // sits left in its own colour, with the own bar using the colour pair of the image on its
        // side.
        if (currentPk.isSelfRed()) {
            currentBinding.imageThree.loadBackgroundDrawable(2131231552)
            currentBinding.imageFive.loadBackgroundDrawable(2131231555)
            currentBinding.textThree.setBackgroundResource(2131231554)
            currentBinding.textFive.setBackgroundResource(2131231557)
            currentBinding.shadowThree.r(
                getColor(2131100782),
                  getColor(2131100651)
            )
            currentBinding.shadowFour.r(
                getColor(2131099919),
                  getColor(2131099939)
            )
        } else {
            currentBinding.imageThree.loadBackgroundDrawable(2131231549)
            currentBinding.imageFive.loadBackgroundDrawable(2131231558)
            currentBinding.textThree.setBackgroundResource(2131231551)
            currentBinding.textFive.setBackgroundResource(2131231560)
            currentBinding.shadowThree.r(
                 getColor(2131099919),
                getColor(2131099939)
            )
            currentBinding.shadowFour.r(
                 getColor(2131100782),
                getColor(2131100651)
            )
        }
    }

    fun loadPkDetail(pkId: String?) {
        // Null or empty ids are ignored; otherwise the presenter loads that PK.
        if (pkId.isNullOrEmpty()) return
        presenter.refreshPkInfo(pkId)
    }

    private fun updateResultViews(currentBinding: RoomPkBinding, finished: Boolean, showSelfFailLeft: Boolean) {
        // Both result overlays show only when the PK is finished, and each is anchored to opposite
        // side images.
        currentBinding.svgaFive.isVisible = finished
        currentBinding.svgaFour.isVisible = finished

        if (!finished) return

        currentBinding.svgaFour.apply {
            val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
            // When showSelfFailLeft is true, svgaFour centres on imageThree and svgaFive on
            // imageFive; otherwise the two swap.
            layoutParams.startToStart = if (showSelfFailLeft) currentBinding.imageThree.id else currentBinding.imageFive.id
            layoutParams.endToEnd = if (showSelfFailLeft) currentBinding.imageThree.id else currentBinding.imageFive.id
            this.layoutParams = layoutParams
        }

        currentBinding.svgaFive.apply {
            val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.startToStart = if (showSelfFailLeft) currentBinding.imageFive.id else currentBinding.imageThree.id
            layoutParams.endToEnd = if (showSelfFailLeft) currentBinding.imageFive.id else currentBinding.imageThree.id
            this.layoutParams = layoutParams
        }

    }

    private fun updatePkTypeViews(currentPk: RoomPkInfo, currentBinding: RoomPkBinding) {
        // Normal PKs show the static image; other PK types show the svga view with the prize
        // handling below.
        currentBinding.imageOne.isVisible = currentPk.isNormalType()
        currentBinding.svgaTwo.isVisible = !currentPk.isNormalType()

        if (currentPk.isNormalType()) return

        // On the first non-normal render the svga calls wait for a post, with the second one 50 ms
        // later; after that, x() is called again only when the prize pool changes.
        if (lastEndTime == null) {
            currentBinding.root.post {
                currentBinding.svgaTwo.x()
                currentBinding.root.postDelayed({
                    currentBinding.svgaTwo.E()
                }, 50)
            }
        } else {
            if (currentPk.prizePool != lastEndTime) {
                currentBinding.svgaTwo.x()
            }
        }

        lastEndTime = currentPk.prizePool
    }

    /**
     * 设置当前房间信息
     */
    fun setRoomInfo(roomInfo: RoomInfo) {
        // A room whose play value is not zero has no PK panel: results are cleared and this room
        // info is not stored.
        if (roomInfo.play != 0) {
            clearResultViews()
            return
        }
        this.roomInfo = roomInfo
        // The presenter gets the room before checkPkState so the check runs against this room.
        presenter.setRoomInfo(roomInfo)
        presenter.checkPkState()
    }


    private fun fillContributions(currentContribution: RoomPkPartyInfo, otherPkInfo: RoomPkPartyInfo) {
        val oneList: MutableList<ContributionRoomMember> = ArrayList()
        // Always builds exactly three entries per side; missing ranks become empty placeholders,
        // so each list shows three slots.
        for (i in 0..2) {
            var item = currentContribution.contributionList.getOrNull(i)
            // Sets the rank index on the existing item itself rather than on a copy.
            item?.index = i
            if (item == null) {
                item = ContributionRoomMember(index = i)
            }
            oneList.add(item)
        }

        val twoList: MutableList<ContributionRoomMember> = ArrayList()
        for (i in 0..2) {
            var item = otherPkInfo.contributionList.getOrNull(i)
            item?.index = i
            if (item == null) {
               item = ContributionRoomMember(index = i)
            }
            twoList.add(item)
        }

        ownContributionAdapter.setList(oneList)
        opponentContributionAdapter.setList(twoList)
    }

    private fun playMeteorAnim(
        isShow: Boolean,
        allSeatInfo: List<RoomPkSeatInfo?>,
        showResultAnimUserIds: MutableList<String>,
        meteorList: MutableList<RoomPkMeteorPoint>,
        startPoint: RoomPkMeteorPoint
    ) {
        // Only seats whose member id is in showResultAnimUserIds get a meteor, and the seat index
        // picks its landing point from meteorList.
        allSeatInfo.forEachIndexed { index, seatInfo ->
            val member = seatInfo?.memberValue
            if (member != null && showResultAnimUserIds.contains(member.identityValue)) {
                val meteorView = RoomPkMeteorView(context)
                meteorView.layoutParams = ViewGroup.LayoutParams(
                    app.helper.SizeHelper.dpToPx(50).toInt(),
                    app.helper.SizeHelper.dpToPx(22).toInt()
                )

                // The meteor is added to the panel root and removed again when its animator ends.
                binding.root.addView(meteorView)

                // Because forEachIndexed is inline, a null animator returns from the whole method,
                // so later seats in this wave get no meteor.
                val coreAnim = meteorView.createMeteorAnimator(
                    index,
                    isShow,
                    startPoint,
                    meteorList[index]
                ) ?: return

                coreAnim.addUpdateListener {
                    // The animated value carries position and angle; the view is re-sized by
                    // showScale and re-centred on that point.
                    val currentPoint = it.animatedValue as RoomPkMeteorPoint
                    // 更新位置
                    meteorView.x = currentPoint.x - app.helper.SizeHelper.dpToPx(50) * meteorView.showScale / 2
                    // Subtracting half the scaled size centres the view; at scale 2 the 50dp-wide
                    // view becomes 100dp wide and is shifted left by 50dp.
                    meteorView.y =
                        currentPoint.y - app.helper.SizeHelper.dpToPx(22) * meteorView.showScale / 2
                    meteorView.layoutParams = ViewGroup.LayoutParams(
                        (app.helper.SizeHelper.dpToPx(50) * meteorView.showScale).toInt(),
                        (app.helper.SizeHelper.dpToPx(22) * meteorView.showScale).toInt()
                    )
                    meteorView.alpha = meteorView.showAlpha
                    meteorView.rotation = currentPoint.angle.toFloat()
                    meteorView.invalidate()

                }
                coreAnim.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        try {
                            // Update listeners are dropped and the animator leaves animatorList
                            // before the view is removed, so clearResultAnim does not see finished
                            // animators.
                            coreAnim.removeAllUpdateListeners()

                            animatorList.remove(coreAnim)

                            binding.root.removeView(meteorView)
                        } catch (e: Exception) {
                            LogHelper.logError(
                                "CatchUtils", "coreAnim.doOnEnd failure error = ${e.message}"
                            )
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }

                })

                // Registered before start so that clearResultAnim can cancel it at any point.
                animatorList.add(coreAnim)

                coreAnim.start()
            }
        }
    }

    /**
     * 刷新PK座位状态
     * @param uid        用户ID
     */
    fun refreshSeatsForUser(uid: Int) {
        val currentPk = pkInfo ?: return
        val room = roomInfo ?: return

        // Seat animations run only for rooms whose play value is zero, the same rule setRoomInfo
        // applies.
        if (room.play != 0) return

        // 检查对方座位
        for ((index, seatView) in opponentSeatViews.withIndex()) {
            // The same uid is checked on both sides, so a member found on either side is animated.
            val seatInfo = currentPk.targetSeatList.getOrNull(index)
            if (seatInfo?.memberValue?.uid == uid) {
                seatView.startAnimationIfNeeded()
            }
        }

        // 检查己方座位
        for ((index, seatView) in ownSeatViews.withIndex()) {
            val seatInfo = currentPk.selfSeatList.getOrNull(index)
            if (seatInfo?.memberValue?.uid == uid) {
                seatView.startAnimationIfNeeded()
            }
        }
    }

    /** 更新PK信息和界面 */
    fun updatePkInfo(currentPk: RoomPkInfo, roomInfo: RoomInfo) {
        LogHelper.logInfo(TAG, "updatePkInfo")

        // Compared with the previous room info before it is overwritten; a new pkId clears the
        // muted uids so the old opponents' mutes no longer apply.
        if (this.roomInfo != null && this.roomInfo?.pkId != currentPk.pkId) {
            RoomHelper.getJoinedList().clear()
        }

        this.roomInfo = roomInfo
        pkInfo = currentPk

        // The panel root is added only while the container is empty, which avoids adding the same
        // view twice.
        if (coreBinding.frameFive.childCount == 0) {
            LogHelper.logInfo(TAG, "add pk container")

            // 将PK视图添加到容器中
            coreBinding.frameFive.addView(binding.root)
        }

        // Restarted on every update, so the ticker always reads the newest pkInfo field.
        startTimeRefresh()
        binding.imageTwo.isVisible = currentPk.hasPrizeExplanation()
        // PK开始动画
        checkStartAnim(currentPk)
        // 是否上麦中
        val applying = roomInfo.user?.isInteractionStatusOne() == true || false
        // 标记座位的申请中状态
        markSeatsApplying(currentPk, applying)
        // 设置玩法背景
        updateSeatBackgrounds(currentPk, binding)
        // 设置PK类型
        updatePkTypeViews(currentPk, binding)

        val selfContribution = currentPk.selfPartyInfo
        val otherContribution = currentPk.targetPartyInfo
        // Scores and the bar split are recomputed from the party totals on each update.
        updateContribution(selfContribution, otherContribution)

        binding.textTwo.isVisible = currentPk.isRoundEnding()

        // Uses the opponent room name if present, otherwise the nickname cut to 6 characters
        // followed by a fixed string.
        binding.iconText.text =
            otherContribution.roomName.ifEmpty { otherContribution.nickName.truncateNickName(6) + getString(2131887911) }

        // The contribution lists are always padded to three ranks per side.
        fillContributions(selfContribution, otherContribution)

        // 获取最后邀战的结果
        val endLastRoundResult = currentPk.roundResultList.lastOrNull()
        // The own side counts as failed when the PK is finished and the last round went to the
        // other colour; if own is red, a blue win sets showSelfFailLeft.
        val showSelfFailLeft =
            (currentPk.isFinished() && if (currentPk.isSelfRed()) endLastRoundResult?.isBlueWinn() == true else endLastRoundResult?.isRedWinn() == true)
        // This is the mirror case: the last round went to the own colour, so the opponent failed,
        // and this flag later decides which side's seats emit meteors.
        val showSelfFailRight =
            (currentPk.isFinished() && if (currentPk.isSelfRed()) endLastRoundResult?.isRedWinn() == true else endLastRoundResult?.isBlueWinn() == true)

        LogHelper.logInfo(
            TAG, "pkInfo.isFinished() ${currentPk.isFinished()} isSelfFailure $showSelfFailLeft isTargetFailure $showSelfFailRight lastResultInfo?.isRedWinn() ${endLastRoundResult?.isRedWinn()} lastResultInfo?.isBlueWinn() ${endLastRoundResult?.isBlueWinn()}"
        )

        binding.imageFour.isVisible = showSelfFailLeft

        binding.imageSix.isVisible = showSelfFailRight

        // 填充座位
        ownSeatViews.forEachIndexed { index, seatView ->
            val ownSeat = selfContribution.seatList.getOrNull(index)
            if (ownSeat != null) {
                // Copies the noble exhibit and speaking title flags from the room's voice list
                // onto the matching own-seat member before binding.
                roomInfo.voiceInteractList?.let {
                    it.forEach { item ->
                        if (item.identityValue == ownSeat.memberValue?.identityValue ?: "") {
                            ownSeat.memberValue?.isShowNobleExhibit = item.isShowNobleExhibit
                            ownSeat.memberValue?.isShowSpeakingTitles = item.isShowSpeakingTitles
                        }
                    }
                }

                // Only own seats receive the current user, which lets the seat view compare itself
                // with the viewer.
                seatView.bindSeat(ownSeat, true, showSelfFailLeft, this.roomInfo?.user)
            }
        }

        // 填充座位
        opponentSeatViews.forEachIndexed { index, seatView ->
            val opponentSeat = otherContribution.seatList.getOrNull(index)
            if (opponentSeat != null) {
                seatView.bindSeat(opponentSeat, false, showSelfFailRight, null)
            }
        }

        val isRoomOwner = roomInfo.user?.isRoomOwner() ?: false

        // The end controls are owner-only: shadowOne after the end, shadowFive while a restart is
        // pending, and shadowTwo when none is pending.
        val isShowSkip = currentPk.isFinished() && isRoomOwner

        binding.shadowOne.isVisible = isShowSkip

        binding.shadowFive.isVisible = isShowSkip && currentPk.isWaitingRestart()

        binding.shadowTwo.isVisible = currentPk.isFinished() && isRoomOwner && !currentPk.isWaitingRestart()

        // Each refresh mutes opponent members new to the joined list, but only while the list is
        // non-empty, meaning muting is already on.
        otherContribution.seatList.forEach { item ->
            // 已有静音记录时，对方新上座的成员同样静音
            if (!RoomHelper.getJoinedList().isEmpty()) {
                enterSeatAnim(currentPk.targetRoomId, currentPk.targetUid, item.memberValue)
            }
        }

        updateSeatButtonIcon()

        updateResultViews(binding, currentPk.isFinished(), showSelfFailLeft)

        // Passes showSelfFailRight, so the winning side's seats are used for the meteor effect.
        checkPkResultAnim(currentPk, showSelfFailRight)
    }

    fun setSeatIndex(seatIndex: Int?) {
        this.seatIndex = seatIndex
        val currentPkInfo = pkInfo ?: return
        val roomInfo = roomInfo ?: return
        // Marks the user as applying and re-renders at once, so the chosen seat shows its applying
        // state without waiting for new data.
        roomInfo.user?.interactionApplying = true
        updatePkInfo(currentPkInfo, roomInfo)
    }

    fun clearSeatEffects() {
        val currentPkInfo = pkInfo ?: return
        val room = roomInfo ?: return
        // Only refreshes seat emoticon users when a PK and room are known and play is zero.
        if (room.play != 0) return
        opponentSeatViews.forEach { seatView ->
            seatView.refreshEmoticonsUser()
        }
        ownSeatViews.forEach { seatView ->
            seatView.refreshEmoticonsUser()
        }
    }

    fun checkPkResultAnim(currentPk: RoomPkInfo, targetFailure: Boolean) {
        // Leaving the finished state or being a normal PK hides the award view and cancels running
        // meteors.
        if (!currentPk.isFinished() || currentPk.isNormalType()) {
            binding.svgaThree.isVisible = false
            clearResultAnim()
        } else if (currentPk.prizePool > 0 && lastPkId != currentPk.pkId) {
            // If the opponent failed, meteors land on own seats starting from startPoint;
            // otherwise they land on opponent seats starting from endPoint.
            val allSeatInfo = if (targetFailure) {
                currentPk.selfSeatList
            } else {
                currentPk.targetSeatList
            }

            val meteorList = if (targetFailure) {
                ownMeteorEndPoints
            } else {
                opponentMeteorEndPoints
            }

            val meteorStartPoint = (if (targetFailure) {
                startPoint
            } else {
                endPoint
            }) ?: return

            val winnerList = mutableListOf<String>()
            val winScore = if (targetFailure) {
                currentPk.selfPartyInfo.totalScore
            } else {
                currentPk.targetPartyInfo.totalScore
            }
            // Set before the winners are collected, so one PK id never starts this effect twice.
            lastPkId = currentPk.pkId

            // With a winning score of 0 only the first seat's member is targeted; otherwise every
            // seat with a gift score above 0 is targeted.
            if (winScore == 0) {
                winnerList.add(allSeatInfo.getOrNull(0)?.memberValue?.identityValue ?: "")
            } else {
                allSeatInfo.forEachIndexed { _, seatInfo ->
                    if ((seatInfo.memberValue?.giftScoreValue ?: 0) > 0) {
                        winnerList.add(seatInfo.memberValue?.identityValue ?: "")
                    }
                }
            }

            // If no seat scored, the first seat's member is used, so the list is never empty.
            if (winnerList.isEmpty()) {
                winnerList.add(allSeatInfo.getOrNull(0)?.memberValue?.identityValue.orEmpty())
            }

            LogHelper.logInfo(TAG, "showResultAnimUserIds $winnerList")

            // The award svga is loaded only when it is not already showing, avoiding a second
            // load.
            if (!binding.svgaThree.isVisible) {
                binding.svgaThree.setCallback(FinishListener {
                    binding.svgaTwo.isInvisible = false
                    binding.svgaThree.isVisible = false
                })

                SvgaUtils.loadFromPath("room_pk_prize_result_award.svga", object : SvgaUtils.ParseCallback {
                    override fun onVideoLoaded(videoItem: SVGAVideoEntity) {
                        binding.svgaThree.setVideoItem(
                            videoItem
                        )

                        binding.svgaThree.x()
                    }
                })
            }

            binding.svgaThree.isVisible = true
            binding.svgaTwo.isInvisible = true
            // Five meteor waves start 250 ms apart in the room's view scope; each wave adds one
            // animator per targeted seat.
            viewScope(coreBinding.root).launch {
                for (i in 0 until 5) {
                    playMeteorAnim(targetFailure, allSeatInfo, winnerList, meteorList, meteorStartPoint)

                    delay(250)
                }
            }
        }
    }

    private fun checkStartAnim(currentPk: RoomPkInfo) {
        // Plays only for status 1 started PKs seen within 4 seconds of startTime; startTime
        // 1000000 ms is 1000 s, so server time 1004 still plays and 1005 does not.
        if (currentPk.status == 1 && currentPk.isStarted() && app.helper.TimeFormatHelper.getServerTimeSeconds() - (currentPk.startTime / 1000) <= 4) {
            // Already playing: do not restart it.
            if (binding.svgaSix.isVisible) return

            binding.svgaSix.isVisible = true
            SvgaUtils.loadFromPath("svga_pk_start.svga", object : SvgaUtils.ParseCallback {
                override fun onVideoLoaded(videoItem: SVGAVideoEntity) {
                    binding.svgaSix.apply {
                        setVideoItem(
                            videoItem
                        )

                        // Plays once; the finish callback set in bindViews then hides the view.
                        loops = 1

                        x()
                    }
                }

                // A load failure hides the view again so a later update can retry.
                override fun onError() {
                    binding.svgaSix.isVisible = false
                }
            }
            )
        } else {
            binding.svgaSix.isVisible = false
        }
    }


    fun stopRoundAnim() {
        // Defers to the presenter's state check, which decides what the panel shows next.
        presenter.checkPkState()
    }

    /**
     * The presenter drops its PK data first, then the panel is detached from the room container.
     */
    fun resetPk() {
        // 重置PkInfo
        presenter.clearPkInfo()
        // 清除PK结果视图
        clearResultViews()
    }
}
