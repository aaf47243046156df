package app.member

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding5.RoomLayoutBinding2
import app.binding5.RoomSeatsBinding
import app.dialog.NoticeDialogUtil
import app.helper.SizeHelper
import app.image.loadImageSafe
import app.image.loadThumbnail
import app.room.RoomKaraokeQueueMemberInfo
import app.model.SingQueueUser
import app.permission.PermissionHelper
import app.room.video.RoomHelper
import app.log.SvgaUtils
import app.log.ToastHelper
import app.util.getColor
import app.util.getString
import com.solvotec.commonbase.dao.resp.RoomInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.room.R
import com.solvotec.room.core.screen_share.RoomScreenShareDialog
import com.solvotec.room.record.RoomRecordHelper
import com.solvotec.room.weight.RoomKaraokeSeatView
import com.opensource.svgaplayer.SVGAVideoEntity
import kotlinx.coroutines.launch
import java.util.ArrayList
import kotlin.LazyThreadSafetyMode
import kotlin.collections.List

class RoomKaraokeManage(
    val binding: RoomLayoutBinding2,
    val fragment: Fragment
) : View.OnClickListener {

    private var roomInfo: RoomInfo? = null
    /**
     * This is manage mode for the queue, toggled by ivKaraokeQueueManage. It controls
     * canManageQueue on every row.
     */
    private var queueSelected: Boolean = false
    private var pendingSeatIndex: Int? = null
    private val seatViews: MutableList<RoomKaraokeSeatView> = ArrayList()
    private var callback: MemberHomepageCallback? = null

    private val queueAdapter: QueueAdapter = QueueAdapter()
    /**
     * Inflation is deferred until the first read of karaokeBinding, and setupViews fills seatViews
     * at that point, so seatViews stays empty until then and onUserSpeaking refreshes no seats.
     */
    private val bindingLazy = lazy {
        RoomSeatsBinding.inflate(LayoutInflater.from(binding.root.context)).apply {
            setupViews(this)
        }
    }
    private val karaokeBinding: RoomSeatsBinding
        get() = bindingLazy.value
    private val presenter = lazy(LazyThreadSafetyMode.NONE) { RoomKaraokePresenter(this) }

    private class BgmLoadCallback(
        private val karaokeBinding: RoomSeatsBinding
    ) : SvgaUtils.ParseCallback {
        override fun onVideoLoaded(videoItem: SVGAVideoEntity) {
            // The SVGA parse completes asynchronously, so the panel may already be detached by the
            // time it returns.
            if (!karaokeBinding.svgaKaraokeBgm.isAttachedToWindow) {
                return
            }
            karaokeBinding.svgaKaraokeBgm.setVideoItem(videoItem)
            karaokeBinding.svgaKaraokeBgm.x()
        }
    }

    fun bindRoomInfo(roomInfo: RoomInfo) {
        // The panel is only shown in play mode 3; any other mode tears it down
        if (roomInfo.getPlay() != 3) {
            binding.frameTwo.removeAllViews()
            presenter.value.clearQueueVersion()
            return
        }

        // The shared root is added only once. Adding it again while it has a parent would throw,
        // and after removeAllViews it can be added again.
        if (binding.frameTwo.childCount == 0) {
            binding.frameTwo.addView(karaokeBinding.root)
        }
        // updateTitleState and updateSingerViews read this field, so it must be set before they
        // run at the end.
        this.roomInfo = roomInfo

        val karaokeBinding = karaokeBinding
        // A pending application is only shown while the owner is offline, so setPendingSeatIndex
        // has no visible effect when the owner is online.
        if (roomInfo.isOwnerOnline) {
            pendingSeatIndex = null
        }
        val hasAccountManagement = roomInfo.isOwnerOnline == true || roomInfo.getSupportSdk() == true
        val singer = roomInfo.getSingerMember()

        // Seat i shows entry i of the voice interact list. A missing entry binds null and shows an
        // empty seat, and a missing seat view is skipped.
        for (i in 0 until 8) {
            val seatView = seatViews.getOrNull(i) ?: continue
            val member = roomInfo.getVoiceInteractList()?.getOrNull(i)
            seatView.bindSeat(
                memberInfo = member,
                singerIdentity = singer?.getIdentityValue(),
                isApplying = pendingSeatIndex == i,
                hasAccountManagement = hasAccountManagement,
                currentMember = this.roomInfo?.getUserInfo()
            )
        }

        // The remove-singer control appears only when there is a singer, the room has an active
        // user, and the singer is someone other than the current user.
        val inChat = singer?.let {
            roomInfo.hasActiveUser() && it.getIdentityValue() != UserInfoManager.getIdentity()
        } == true
        karaokeBinding.slRemoveSinger.setVisibility(if (inChat) View.VISIBLE else View.GONE)
        karaokeBinding.ivKaraokeQueueManage.setVisibility(
            if (roomInfo.hasActiveUser()) View.VISIBLE else View.GONE
        )

        val hasScreenSharing = roomInfo.getScreenSharingIdentity()?.isNotEmpty() == true
        // The animated badge and the static ivKaraokeBgm icon are opposites: the animation shows
        // while someone shares the screen, and the icon shows otherwise.
        karaokeBinding.svgaKaraokeBgm.visibility = if (hasScreenSharing) View.VISIBLE else View.GONE
        if (hasScreenSharing && !karaokeBinding.svgaKaraokeBgm.l()) {
            SvgaUtils.loadFromPath("room_karaoke_bgm.svga", BgmLoadCallback(karaokeBinding))
        }
        karaokeBinding.ivKaraokeBgm.setVisibility(
            if (roomInfo.getScreenSharingIdentity()?.isNotEmpty() == true) View.GONE else View.VISIBLE
        )

        updateTitleState()
        updateSingerViews()
    }

    fun clearPresenterState() {
        presenter.value.refreshQueueIfNeeded()
    }

    fun onQueueUpdated(list: List<SingQueueUser>?) {
        refreshQueue(list)
    }

    /**
     * With a null list the current rows are kept and only canManageQueue is recomputed, which is
     * how toggleSelected refreshes. Updates that arrive before the first bindRoomInfo are dropped.
     */
    private fun refreshQueue(list: List<SingQueueUser>? = null) {
        val currentRoom = roomInfo ?: return
        val queueList = ArrayList<RoomKaraokeQueueMemberInfo>()
        // Queue rows are manageable only while manage mode is toggled on and the room has an
        // active user.
        val canManageQueue = currentRoom.hasActiveUser() && queueSelected
        if (list == null) {
            for (item in queueAdapter.data) {
                queueList.add(item.copy(canManageQueue = canManageQueue))
            }
        } else {
            // The index is the position in the incoming order, so three queued users get 0, 1 and
            // 2.
            var index = 0
            for (queueItem in list) {
                queueList.add(
                    RoomKaraokeQueueMemberInfo(
                        index = index,
                        canManageQueue = canManageQueue,
                        data = queueItem
                    )
                )
                index++
            }
        }
        queueAdapter.setList(queueList)
        updateTitleState()
    }

    private fun updateTitleState() {
        val karaokeBinding = karaokeBinding
        val singerIdentity = roomInfo?.getSingerMember()?.getIdentityValue()
        // Being the singer takes precedence over being queued for the title label.
        val isSinging = singerIdentity == UserInfoManager.getIdentity()
        if (isSinging) {
            karaokeBinding.giftIcon.text = getString(R.string.room_interact_info_status8)
            karaokeBinding.giftIcon.setTextColor(getColor(R.color.common_colorPrimary))
            return
        }

        var isQueued = false
        for (item in queueAdapter.data) {
            if (item.getUserValue().getIdentity() == UserInfoManager.getIdentity()) {
                isQueued = true
            }
        }
        karaokeBinding.giftIcon.text =
            if (isQueued) getString(R.string.room_interact_info_apply_stage_label) else getString(R.string.room_interact_info_apply_sing_label)
        karaokeBinding.giftIcon.setTextColor(
            if (isQueued) getColor(R.color.common_colorPrimary) else getColor(R.color.color_text_g)
        )
    }

    private fun updateSingerViews() {
        val karaokeBinding = karaokeBinding
        val singerMember = roomInfo?.getSingerMember()
        // This sets the singer's screen-sharing flag, which the mic icon chain below reads, so it
        // must run before micState is computed.
        singerMember?.setScreenSharing(roomInfo?.getScreenSharingIdentity() == singerMember.getIdentityValue())
        val hasSinger = singerMember != null
        karaokeBinding.cgSinging.visibility = if (hasSinger) View.VISIBLE else View.GONE
        karaokeBinding.ivSingingDefault.visibility = if (!hasSinger) View.VISIBLE else View.GONE
        if (singerMember == null) {
            karaokeBinding.ivSingerMute.visibility = View.GONE
            karaokeBinding.slRemoveSinger.visibility = View.GONE
            karaokeBinding.ivSingerGift.visibility = View.GONE
            karaokeBinding.svgaSingingSpeaking.visibility = View.INVISIBLE
            return
        }

        karaokeBinding.svgaSingingSpeaking.setSpeakingStyle(singerMember.getNobleLevel(), singerMember.isVip)
        val hasGiftHeaderPic = singerMember.getGiftHeaderPicValue()?.isNotEmpty() == true
        karaokeBinding.ivSingerGift.visibility = if (hasGiftHeaderPic) View.VISIBLE else View.GONE
        karaokeBinding.ivSingerGift.loadThumbnail(singerMember.getGiftHeaderPicValue(), scaleMode = 1)

        karaokeBinding.commonAvatarSinger.setData(
            singerMember.getAvatarOrBlockedId(),
            singerMember.getCountryCode(),
            avatarBox = singerMember.getAvatarBox()
        )
        karaokeBinding.commonAvatarSinger.setFlagSize(SizeHelper.dpToPx(18))
        karaokeBinding.tvSingerNickname.text = singerMember.getNickNameField()
        karaokeBinding.tvSingerNickname.updateUserLevel(singerMember.getNobleLevel(), singerMember.getIdentityValue())
        // A noble level of 7 or more always gives white, even for mysterious access. The gradient
        // below still depends only on mysterious access.
        karaokeBinding.tvSingerNickname.setTextColor(
            getColor(
                if (singerMember.getNobleLevel() >= 7) R.color.common_fixWhite
                else if (singerMember.hasMysteriousAccess()) R.color.nickname_mysterious
                else if (singerMember.isVip) R.color.common_textNicknameName else R.color.common_fixWhite
            )
        )
        if (singerMember.hasMysteriousAccess()) {
            karaokeBinding.tvSingerNickname.setGradientAsync(
                getColor(R.color.nickname_mysterious_gradient_start),
                getColor(R.color.nickname_mysterious_gradient_end),
                45
            )
        } else {
            karaokeBinding.tvSingerNickname.clearGradient()
        }

        // Only one status icon is shown, with priority idle, then screen sharing, then mic banned,
        // then voice code.
        val micState = when {
            singerMember.isInteractionIdle -> R.drawable.roler_review_status_full
            singerMember.isScreenSharing -> R.drawable.room_screen_sharing_login
            singerMember.isMikeBanned -> R.drawable.status_closed_mike_stage_login
            singerMember.hasVoiceCode() -> R.drawable.room_stage_voice_qrcode_login
            else -> null
        }
        // A missing gift score shows as "0".
        karaokeBinding.micIcon.text = (singerMember.getGiftScoreValue() ?: 0).toString()
        karaokeBinding.ivSingerMute.visibility = if (micState == null) View.GONE else View.VISIBLE
        if (micState != null) {
            karaokeBinding.ivSingerMute.loadImageSafe(micState, skipCache = true)
        }
    }

    private fun requestMikePermission() {
        fragment.lifecycleScope.launch {
            val result = PermissionHelper.requestPermission(fragment.context, 7, true)
            // A permanent denial, where isNever is true, can only be undone from system settings,
            // so it gets a settings dialog instead of the refusal toast.
            when {
                result.isSuccess() -> presenter.value.applySing()
                result.isNever() == true -> NoticeDialogUtil(fragment.context).buildDialog(
                    R.string.room_apply_title,
                    R.string.room_apply_tip,
                    hasDismiss = true,
                    onCenterBtnClick = { PermissionHelper.openPermissionSettings() }
                )
                else -> ToastHelper.showShortRes(R.string.room_apply_refuse)
            }
        }
    }

    fun onUserSpeaking(uid: Int) {
        val currentRoom = roomInfo ?: return
        if (currentRoom.getPlay() != 3) return

        for (seatView in seatViews) {
            seatView.refreshSingingIndicator(uid)
        }

        val singerMember = currentRoom.getSingerMember()
        if (singerMember != null && uid == singerMember.getUid() && karaokeBinding.root.isAttachedToWindow) {
            // A null mute state counts as muted, and the speaking animation starts only when the
            // flag is explicitly false.
            if (roomInfo?.getSingerMember()?.isMikeBanned == false) {
                karaokeBinding.svgaSingingSpeaking.startSpeaking()
            }
        }
    }

    private fun showPermissionDialog() {
        NoticeDialogUtil(fragment.context).buildDialog(
            title = R.string.room_karaoke_pk_title_by_owner,
            tips = R.string.room_karaoke_pk_message,
            hasDismiss = true,
            tipInfoGravity = Gravity.START,
            touchOutsideDismiss = false
        )
    }

    fun setPendingSeatIndex(index: Int?) {
        // The index is kept even without room info, and it is drawn the next time bindRoomInfo
        // runs.
        pendingSeatIndex = index
        val currentRoom = roomInfo ?: return
        currentRoom.getUserInfo()?.setInteractionApplying(true)
        bindRoomInfo(currentRoom)
    }

    fun toggleSelected() {
        queueSelected = !queueSelected
        karaokeBinding.ivKaraokeQueueManage.isSelected = queueSelected
        refreshQueue()
    }

    fun resetSeats() {
        for (seat in seatViews) {
            seat.bindEmoticonsUser()
        }
        karaokeBinding.emoticonsView.checkEmoticons(roomInfo?.getSingerMember()?.getIdentityValue())
    }

    fun onPause() {
        presenter.value.markRefreshTime()
    }

    fun onDestroy() {
        presenter.value.detachView()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.svga_view, R.id.badge_3 -> showScreenShare()
            R.id.avatar -> {
                callback?.onMemberInfo(roomInfo?.getSingerMember())
            }
            R.id.gift_icon -> handleQueueClick()
            R.id.shadow_frame -> {
                presenter.value.removeSingQueueUser(roomInfo?.getSingerMember()?.getIdentityValue())
            }
            R.id.badge_8 -> {
                ToastHelper.showShortRes(R.string.room_interact_owner_not_onwheat)
            }
            R.id.iv_karaoke_queue_manage -> toggleSelected()
        }
    }

    private fun showScreenShare() {
        val currentRoom = roomInfo ?: return
        val singerIdentity = currentRoom.getSingerMember()?.getIdentityValue()
        if (singerIdentity != UserInfoManager.getIdentity()) {
            showPermissionDialog()
            return
        }

        val screenSharingIdentity = currentRoom.getScreenSharingIdentity()
        // The checks run in order: only the singer may share, someone else's share blocks, and the
        // current sharer's own click ends the share before any eligibility check.
        if (screenSharingIdentity != null &&
            screenSharingIdentity.isNotEmpty() &&
            currentRoom.getScreenSharingIdentity() != UserInfoManager.getIdentity()
        ) {
            ToastHelper.showLong(getString(R.string.room_onscreen_text))
            return
        }

        if (currentRoom.getScreenSharingIdentity() == UserInfoManager.getIdentity()) {
            val roomIdText = currentRoom.getRoomIdText()
            presenter.value.reportScreenShareStatus(
                roomId = roomIdText,
                screenShareToken = RoomHelper.getScreenShareToken(),
                finished = true
            )
            return
        }

        val currentMember = currentRoom.getUserInfo()
        if (currentMember == null || !currentMember.isInteractionStatusThree()) {
            ToastHelper.showShortRes(R.string.room_screen_login_fail)
            return
        }

        if (RoomRecordHelper.INSTANCE.isRecording()) {
            ToastHelper.showLong(getString(R.string.room_record_start_textone))
            return
        }

        // Play modes 0, 2 and 4 are rejected here, although this panel is only built for play mode
        // 3.
        if (currentRoom.getPlay() == 0 || currentRoom.getPlay() == 2 || currentRoom.getPlay() == 4) {
            ToastHelper.showLong(getString(R.string.room_screen_login_samejqrggfs))
            return
        }

        RoomScreenShareDialog.Companion.newInstance(
            currentRoom.getRoomIdText(),
            currentRoom.getSdkVersion(),
            currentRoom.getVideoInteractList()?.size ?: 0,
            currentRoom.getScreenSharingUser()
        ).display(
            fragment.childFragmentManager,
            RoomScreenShareDialog::class.java
        )
    }

    /**
     * A click on the title does one of three things: the singer finishes singing, a queued user
     * leaves the queue, or anyone else applies after the microphone permission is granted.
     */
    fun handleQueueClick() {
        val currentRoom = roomInfo ?: return
        val singerIdentity = currentRoom.getSingerMember()?.getIdentityValue()
        if (singerIdentity == UserInfoManager.getIdentity()) {
            presenter.value.finishSing()
            return
        }

        var isQueued = false
        for (item in queueAdapter.data) {
            if (item.getUserValue().getIdentity() == UserInfoManager.getIdentity()) {
                isQueued = true
            }
        }
        if (isQueued) {
            presenter.value.removeSingQueueUser(UserInfoManager.getIdentity())
            return
        }

        fragment.lifecycleScope.launch {
            val hasPermission = PermissionHelper.requestPermissionsOk(fragment.context, 7)
            if (hasPermission) {
                presenter.value.applySing()
            } else {
                // If the permission is refused, this dialog leads to a fresh request through
                // requestMikePermission.
                NoticeDialogUtil(fragment.context).buildDialog(
                    R.string.room_apply_prompt,
                    R.string.room_apply_refuse,
                    hasDismiss = true,
                    onCenterBtnClick = { requestMikePermission() }
                )
            }
        }
    }

    fun onReset() {
        presenter.value.resetSingQueue()
    }

    fun setCallback(callback: MemberHomepageCallback) {
        this.callback = callback
    }

    private fun setupViews(karaokeBinding: RoomSeatsBinding) {
        // Clearing first keeps the list at exactly eight entries. Seat1 to seat8 map to list
        // indices 0 to 7.
        seatViews.clear()
        seatViews.addAll(
            listOf(
                karaokeBinding.seat1,
                karaokeBinding.seat2,
                karaokeBinding.seat3,
                karaokeBinding.seat4,
                karaokeBinding.seat5,
                karaokeBinding.seat6,
                karaokeBinding.seat7,
                karaokeBinding.seat8
            )
        )

        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the queue scrolls sideways.
        karaokeBinding.recyclerView.layoutManager = LinearLayoutManager(fragment.context, 0, false)
        karaokeBinding.recyclerView.adapter = queueAdapter
        queueAdapter.setOnItemClickListener { _, _, position ->
            queueAdapter.data.getOrNull(position)?.getUserValue()?.let { userValue ->
                callback?.showMemberHomepage(userValue.getIdentity(), userValue.getProfileExtra())
            }
        }
        queueAdapter.addChildClickViewIds(R.id.iv_cancel, R.id.top_toe)
        queueAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.top_toe -> presenter.value.pinnedSingQueueUser(
                    queueAdapter.data[position].getUserValue().getIdentity()
                )
                R.id.iv_cancel -> presenter.value.removeSingQueueUser(
                    queueAdapter.data[position].getUserValue().getIdentity()
                )
            }
        }

        karaokeBinding.ivCenter.loadImageSafe(
            R.drawable.room_karaoke_queue_ico
        )
        karaokeBinding.ivKaraokeQueueManage.setOnClickListener(this)
        karaokeBinding.svgaKaraokeBgm.setOnClickListener(this)
        karaokeBinding.ivKaraokeBgm.setOnClickListener(this)
        karaokeBinding.commonAvatarSinger.setOnClickListener(this)
        karaokeBinding.giftIcon.setOnClickListener(this)
        karaokeBinding.slRemoveSinger.setOnClickListener(this)
        karaokeBinding.slRemoveSinger.setOnClickListener(this)

        var index = 0
        for (seatView in seatViews) {
            // Each listener captures its own copy of the index, so seat1 applies for 0 and seat8
            // applies for 7.
            val currentIndex = index++
            seatView.setOnClickListener { view ->
                val memberInfo = seatView.mMemberInfo
                if (memberInfo != null) {
                    callback?.onMemberInfo(memberInfo)
                } else {
                    // An empty seat only starts an application when the user has none pending
                    val currentMember = roomInfo?.getUserInfo()
                    // The seat is requested only when no application is already pending, and a
                    // null member also counts as having none pending.
                    if (currentMember?.isInteractionPending() != true) {
                        callback?.apply(currentIndex)
                    }
                }
            }
        }

        karaokeBinding.ivSingingDefault.setOnClickListener(this)
    }
}
