/*
 * Runs the karaoke panel of a room screen. When the room's play mode is 3, it inflates a seats
 * layout into frameTwo once and binds eight seats, the current singer and a horizontal sing queue;
 * in any other mode it removes the panel. Room state comes in through bindRoomInfo and queue data
 * through onQueueUpdated. Both paths end in updateTitleState, so the queue button shows whether
 * the local user is singing, queued or neither. Clicks go either to a lazily created
 * RoomKaraokePresenter or to the MemberHomepageCallback. Many methods return early until
 * bindRoomInfo has stored a room.
 */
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
import app.model.KaraokeQueueUserInfo
import app.permission.PermissionHelper
import app.room.video.RoomHelper
import app.log.SvgaUtils
import app.log.ToastHelper
import app.log.getColor
import app.log.getString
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

    /**
     * Set only by bindRoomInfo in play mode 3; while null, refreshQueue, onUserSpeaking,
     * showScreenShare and handleQueueClick do nothing.
     */
    private var roomInfo: RoomInfo? = null
    /**
     * Flipped by badge_2; queue rows get canManageQueue only when this is true and the room has an
     * active user.
     */
    private var queueSelected: Boolean = false
    /**
     * Seat the local user asked for, shown as applying on that seat; bindRoomInfo clears it once
     * the owner is online.
     */
    private var pendingSeatIndex: Int? = null
    /**
     * Filled by setupViews with seat1 to seat8 in order, so position i here matches index i of
     * voiceInteractList.
     */
    private val seatViews: MutableList<RoomKaraokeSeatView> = ArrayList()
    private var callback: MemberHomepageCallback? = null

    private val queueAdapter: QueueAdapter = QueueAdapter()
    /**
     * Inflation and setupViews run once, on the first read of karaokeBinding, so any method that
     * touches karaokeBinding builds the layout even before a room is bound.
     */
    private val bindingLazy = lazy {
        RoomSeatsBinding.inflate(LayoutInflater.from(binding.root.context)).apply {
            setupViews(this)
        }
    }
    private val karaokeBinding: RoomSeatsBinding
        get() = bindingLazy.value
    /**
     * LazyThreadSafetyMode.NONE does no locking, so the first access must come from a single
     * thread; onDestroy creates the presenter just to detach it if it was never used.
     */
    private val presenter = lazy(LazyThreadSafetyMode.NONE) { RoomKaraokePresenter(this) }

    /**
     * Holds only the binding, and skips the result when svgaView is no longer attached, because
     * parsing can finish after the panel has left the window.
     */
    private class BgmLoadCallback(
        private val karaokeBinding: RoomSeatsBinding
    ) : SvgaUtils.ParseCallback {
        override fun onVideoLoaded(videoItem: SVGAVideoEntity) {
            if (!karaokeBinding.svgaView.isAttachedToWindow) {
                return
            }
            karaokeBinding.svgaView.setVideoItem(videoItem)
            karaokeBinding.svgaView.x()
        }
    }

    fun bindRoomInfo(roomInfo: RoomInfo) {
        // The panel is only shown in play mode 3; any other mode tears it down
        if (roomInfo.play != 3) {
            binding.frameTwo.removeAllViews()
            presenter.value.clearQueueVersion()
            return
        }

        // The panel is added only while frameTwo is empty, so repeated binds do not stack copies
        // of the layout.
        if (binding.frameTwo.childCount == 0) {
            binding.frameTwo.addView(karaokeBinding.root)
        }
        this.roomInfo = roomInfo

        val karaokeBinding = karaokeBinding
        if (roomInfo.isOwnerOnline()) {
            pendingSeatIndex = null
        }
        // True when the owner is online or supportSdk is 1; every seat receives it as notAudience.
        val hasAccountManagement = roomInfo.isOwnerOnline() == true || roomInfo.supportSdk == 1
        val singer = roomInfo.singer

        // Binds a fixed eight seats: with a voiceInteractList of 3 members, seats 0–2 get members
        // and seats 3–7 are bound with a null member, showing them empty.
        for (i in 0 until 8) {
            val seatView = seatViews.getOrNull(i) ?: continue
            val member = roomInfo.voiceInteractList?.getOrNull(i)
            seatView.bindSeat(
                member = member,
                singerId = singer?.identityValue,
                isApplying = pendingSeatIndex == i,
                notAudience = hasAccountManagement,
                selfInfo = this.roomInfo?.user
            )
        }

        // True only when there is a singer, the room has an active user and the singer is someone
        // else; only then is shadowFrame shown, and tapping it removes that singer from the queue.
        val inChat = singer?.let {
            roomInfo.hasActiveUser() && it.identityValue != UserInfoManager.getIdentity()
        } == true
        karaokeBinding.shadowFrame.setVisibility(if (inChat) View.VISIBLE else View.GONE)
        karaokeBinding.badge2.setVisibility(
            if (roomInfo.hasActiveUser()) View.VISIBLE else View.GONE
        )

        // The animation is shown while someone shares a screen; its asset is loaded unless
        // svgaView.l() returns true. badge3 is shown exactly when svgaView is hidden.
        val hasScreenSharing = roomInfo.screenSharingUserId?.isNotEmpty() == true
        karaokeBinding.svgaView.visibility = if (hasScreenSharing) View.VISIBLE else View.GONE
        if (hasScreenSharing && !karaokeBinding.svgaView.l()) {
            SvgaUtils.loadFromPath("room_karaoke_bgm.svga", BgmLoadCallback(karaokeBinding))
        }
        karaokeBinding.badge3.setVisibility(
            if (roomInfo.screenSharingUserId?.isNotEmpty() == true) View.GONE else View.VISIBLE
        )

        // Both helpers read this.roomInfo, so they must run after the assignment above.
        updateTitleState()
        updateSingerViews()
    }

    /** Karaoke turned on: the queue is marked for the room's next tick to fetch. */
    fun clearPresenterState() {
        presenter.value.markRefreshTime()
    }

    fun onQueueUpdated(list: List<KaraokeQueueUserInfo>?) {
        refreshQueue(list)
    }

    /**
     * With a null list, the rows already in the adapter are reused and only canManageQueue is
     * recomputed (the toggleSelected path). With a list, rows are rebuilt and numbered from 0 in
     * list order, so [A, B] becomes indexes 0 and 1, and an empty list clears the queue.
     */
    private fun refreshQueue(list: List<KaraokeQueueUserInfo>? = null) {
        val currentRoom = roomInfo ?: return
        val queueList = ArrayList<RoomKaraokeQueueMemberInfo>()
        val canManageQueue = currentRoom.hasActiveUser() && queueSelected
        if (list == null) {
            for (item in queueAdapter.data) {
                queueList.add(item.copy(canManageQueue = canManageQueue))
            }
        } else {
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
        // Queue membership may have changed, so the button label is recomputed.
        updateTitleState()
    }

    /**
     * The singer check comes first, so a singer who also appears in the queue still sees status8.
     * Otherwise a queued user gets the apply-stage label in the primary color, and anyone else
     * gets the apply-sing label in color_text_g.
     */
    private fun updateTitleState() {
        val karaokeBinding = karaokeBinding
        val singerIdentity = roomInfo?.singer?.identityValue
        val isSinging = singerIdentity == UserInfoManager.getIdentity()
        if (isSinging) {
            karaokeBinding.giftIcon.text = getString(R.string.room_interact_info_status8)
            karaokeBinding.giftIcon.setTextColor(getColor(R.color.common_colorPrimary))
            return
        }

        // Every row is scanned without stopping early; the result only depends on whether any row
        // matches the local identity.
        var isQueued = false
        for (item in queueAdapter.data) {
            if (item.getUserValue().identity == UserInfoManager.getIdentity()) {
                isQueued = true
            }
        }
        karaokeBinding.giftIcon.text =
            if (isQueued) getString(R.string.room_interact_info_apply_stage_label) else getString(R.string.room_interact_info_apply_sing_label)
        karaokeBinding.giftIcon.setTextColor(
            if (isQueued) getColor(R.color.common_colorPrimary) else getColor(R.color.color_text_g)
        )
    }

    /**
     * With no singer, the group is hidden and badge8 is shown (tapping it shows a toast); badge5,
     * shadowFrame and badge4 are hidden and speakingSagaView is made invisible.
     */
    private fun updateSingerViews() {
        val karaokeBinding = karaokeBinding
        val singerMember = roomInfo?.singer
        // Flags the singer as screen sharing when its identity equals screenSharingUserId;
        // micState below reads this flag.
        singerMember?.isScreenSharing = roomInfo?.screenSharingUserId == singerMember.identityValue
        val hasSinger = singerMember != null
        karaokeBinding.group.visibility = if (hasSinger) View.VISIBLE else View.GONE
        karaokeBinding.badge8.visibility = if (!hasSinger) View.VISIBLE else View.GONE
        if (singerMember == null) {
            karaokeBinding.badge5.visibility = View.GONE
            karaokeBinding.shadowFrame.visibility = View.GONE
            karaokeBinding.badge4.visibility = View.GONE
            karaokeBinding.speakingSagaView.visibility = View.INVISIBLE
            return
        }

        karaokeBinding.speakingSagaView.updateSpeaking(singerMember.nobleLevel, singerMember.isVip())
        val hasGiftHeaderPic = singerMember.giftHeaderPic?.isNotEmpty() == true
        karaokeBinding.badge4.visibility = if (hasGiftHeaderPic) View.VISIBLE else View.GONE
        karaokeBinding.badge4.loadThumbnail(singerMember.giftHeaderPic, sizeType = 1)

        karaokeBinding.avatar.setData(
            singerMember.getAvatarOrBlockedId(),
            singerMember.getCountryCode(),
            avatarBox = singerMember.avatarBox
        )
        karaokeBinding.avatar.setFlagSize(SizeHelper.dpToPx(18))
        karaokeBinding.nickname.text = singerMember.nickName
        karaokeBinding.nickname.updateUserLevel(singerMember.nobleLevel, singerMember.identityValue)
        // Noble level 7 or above takes priority: a level-8 mysterious singer gets common_fixWhite
        // text, but still gets the gradient, because the check below only looks at
        // hasMysteriousAccess.
        karaokeBinding.nickname.setTextColor(
            getColor(
                if (singerMember.nobleLevel >= 7) R.color.common_fixWhite
                else if (singerMember.hasMysteriousAccess()) R.color.nickname_mysterious
                else if (singerMember.isVip()) R.color.common_textNicknameName else R.color.common_fixWhite
            )
        )
        if (singerMember.hasMysteriousAccess()) {
            karaokeBinding.nickname.setGradientAsync(
                getColor(R.color.nickname_mysterious_gradient_start),
                getColor(R.color.nickname_mysterious_gradient_end),
                45
            )
        } else {
            karaokeBinding.nickname.clearGradient()
        }

        // The first match wins, in the order idle, screen sharing, mic banned, voice code; with no
        // match, badge5 is hidden.
        val micState = when {
            singerMember.isInteractionIdle -> R.drawable.roler_review_status_full
            singerMember.isScreenSharing -> R.drawable.room_screen_sharing_login
            singerMember.isMikeBanned() -> R.drawable.status_closed_mike_stage_login
            singerMember.hasVoiceCode() -> R.drawable.room_stage_voice_qrcode_login
            else -> null
        }
        // A null gift score is shown as "0".
        karaokeBinding.micIcon.text = (singerMember.giftScoreValue ?: 0).toString()
        karaokeBinding.badge5.visibility = if (micState == null) View.GONE else View.VISIBLE
        if (micState != null) {
            karaokeBinding.badge5.loadImageSafe(micState)
        }
    }

    /**
     * Reached only from the dialog in handleQueueClick; success applies to sing, isNever opens a
     * dialog that leads to permission settings, and any other result shows a toast.
     */
    private fun requestMikePermission() {
        fragment.lifecycleScope.launch {
            val result = PermissionHelper.requestPermission(fragment.context, 7, true)
            when {
                result.isSuccess -> presenter.value.applySing()
                result.isNever == true -> NoticeDialogUtil(fragment.context).buildDialog(
                    R.string.room_apply_title,
                    R.string.room_apply_tip,
                    showClose = true,
                    onPositiveClick = { PermissionHelper.openPermissionSettings() }
                )
                else -> ToastHelper.showShortRes(R.string.room_apply_refuse)
            }
        }
    }

    /**
     * Every seat receives the uid and refreshes its own indicator; the singer's speaking animation
     * starts only when the uid is the singer's, the panel is attached and the singer is not
     * mic-banned.
     */
    fun onUserSpeaking(uid: Int) {
        val currentRoom = roomInfo ?: return
        if (currentRoom.play != 3) return

        for (seatView in seatViews) {
            seatView.refreshSingingIndicator(uid)
        }

        val singerMember = currentRoom.singer
        if (singerMember != null && uid == singerMember.uid && karaokeBinding.root.isAttachedToWindow) {
            if (roomInfo?.singer?.isMikeBanned() == false) {
                karaokeBinding.speakingSagaView.startSpeaking()
            }
        }
    }

    private fun showPermissionDialog() {
        NoticeDialogUtil(fragment.context).buildDialog(
            title = R.string.room_karaoke_pk_title_by_owner,
            content = R.string.room_karaoke_pk_message,
            showClose = true,
            contentGravity = Gravity.START,
            cancelAble = false
        )
    }

    /**
     * The index is stored even when no room is bound; with a room, the local user is marked
     * applying and the panel rebinds so the seat shows it, and passing null clears the mark.
     */
    fun setPendingSeatIndex(index: Int?) {
        pendingSeatIndex = index
        val currentRoom = roomInfo ?: return
        currentRoom.user?.setInteractionApplying(true)
        bindRoomInfo(currentRoom)
    }

    /**
     * Calls refreshQueue without a list so the existing rows pick up the new canManageQueue value.
     */
    fun toggleSelected() {
        queueSelected = !queueSelected
        karaokeBinding.badge2.isSelected = queueSelected
        refreshQueue()
    }

    /**
     * The emoticon check uses the singer's identity, which is null when there is no singer.
     */
    fun resetSeats() {
        for (seat in seatViews) {
            seat.bindEmoticonsUser()
        }
        karaokeBinding.emoticonsView.checkEmoticons(roomInfo?.singer?.identityValue)
    }

    /** The room's tick in play 3: fetches a marked queue, or a queue older than the room's refresh time. */
    fun onPause() {
        presenter.value.refreshQueueIfNeeded()
    }

    /**
     * Detaches the presenter, creating it first if it was never used.
     */
    fun onDestroy() {
        presenter.value.detachView()
    }

    /**
     * svga_view and badge_3 both open screen sharing; shadow_frame removes the singer, not the
     * local user, from the queue.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.svga_view, R.id.badge_3 -> showScreenShare()
            R.id.avatar -> {
                callback?.onMemberInfo(roomInfo?.singer)
            }
            R.id.gift_icon -> handleQueueClick()
            R.id.shadow_frame -> {
                presenter.value.removeSingQueueUser(roomInfo?.singer?.identityValue)
            }
            R.id.badge_8 -> {
                ToastHelper.showShortRes(R.string.room_interact_owner_not_onwheat)
            }
            R.id.badge_2 -> toggleSelected()
        }
    }

    /**
     * The checks run in order and the first failure stops: only the singer may go on; another
     * user's active share shows a toast; the singer's own share is reported closed; then
     * interaction status three, no active recording and the play mode are checked before the
     * dialog opens.
     */
    private fun showScreenShare() {
        val currentRoom = roomInfo ?: return
        val singerIdentity = currentRoom.singer?.identityValue
        if (singerIdentity != UserInfoManager.getIdentity()) {
            showPermissionDialog()
            return
        }

        val screenSharingIdentity = currentRoom.screenSharingUserId
        if (screenSharingIdentity != null &&
            screenSharingIdentity.isNotEmpty() &&
            currentRoom.screenSharingUserId != UserInfoManager.getIdentity()
        ) {
            ToastHelper.showLong(getString(R.string.room_onscreen_text))
            return
        }

        // A singer who is already sharing ends up here and reports the share as closed, never
        // reaching the recording or play-mode checks.
        if (currentRoom.screenSharingUserId == UserInfoManager.getIdentity()) {
            val roomIdText = currentRoom.roomId
            presenter.value.reportScreenShareStatus(
                roomId = roomIdText,
                screenShareToken = RoomHelper.getScreenShareToken(),
                close = true
            )
            return
        }

        val currentMember = currentRoom.user
        if (currentMember == null || !currentMember.isInteractionStatusThree()) {
            ToastHelper.showShortRes(R.string.room_screen_login_fail)
            return
        }

        if (RoomRecordHelper.isRecording) {
            ToastHelper.showLong(getString(R.string.room_record_start_textone))
            return
        }

        if (currentRoom.play == 0 || currentRoom.play == 2 || currentRoom.play == 4) {
            ToastHelper.showLong(getString(R.string.room_screen_login_samejqrggfs))
            return
        }

        // A null videoInteractList is passed as a count of 0.
        RoomScreenShareDialog.Companion.newInstance(
            currentRoom.roomId,
            currentRoom.supportSdk,
            currentRoom.videoInteractList?.size ?: 0,
            currentRoom.getScreenSharingUser()
        ).display(
            fragment.childFragmentManager,
            RoomScreenShareDialog::class.java
        )
    }

    /**
     * Singer taps finish the song, queued users leave the queue, and anyone else has permission 7
     * checked before applying; if it is not granted, a dialog offers requestMikePermission.
     */
    fun handleQueueClick() {
        val currentRoom = roomInfo ?: return
        val singerIdentity = currentRoom.singer?.identityValue
        if (singerIdentity == UserInfoManager.getIdentity()) {
            presenter.value.finishSing()
            return
        }

        var isQueued = false
        for (item in queueAdapter.data) {
            if (item.getUserValue().identity == UserInfoManager.getIdentity()) {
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
                NoticeDialogUtil(fragment.context).buildDialog(
                    R.string.room_apply_prompt,
                    R.string.room_apply_refuse,
                    showClose = true,
                    onPositiveClick = { requestMikePermission() }
                )
            }
        }
    }

    /**
     * Clears the presenter's queue version, then asks it to fetch the queue again.
     */
    fun onReset() {
        presenter.value.clearQueueVersion()
        presenter.value.refreshQueue()
    }

    fun setCallback(callback: MemberHomepageCallback) {
        this.callback = callback
    }

    private fun setupViews(karaokeBinding: RoomSeatsBinding) {
        // Cleared first so the list holds only the seats of the current binding.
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

        // Orientation 0 is horizontal, and reverseLayout false keeps rows in queue order.
        karaokeBinding.recyclerView.layoutManager = LinearLayoutManager(fragment.context, 0, false)
        karaokeBinding.recyclerView.adapter = queueAdapter
        queueAdapter.setOnItemClickListener { _, _, position ->
            queueAdapter.data.getOrNull(position)?.getUserValue()?.let { userValue ->
                callback?.showMemberHomepage(userValue.identity)
            }
        }
        // Both child buttons act on the row's user identity: top_toe pins that user and iv_cancel
        // removes them from the queue.
        queueAdapter.addChildClickViewIds(R.id.iv_cancel, R.id.top_toe)
        queueAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.top_toe -> presenter.value.pinnedSingQueueUser(
                    queueAdapter.data[position].getUserValue().identity
                )
                R.id.iv_cancel -> presenter.value.removeSingQueueUser(
                    queueAdapter.data[position].getUserValue().identity
                )
            }
        }

        karaokeBinding.badge1.loadImageSafe(
            R.drawable.room_karaoke_queue_ico
        )
        karaokeBinding.badge2.setOnClickListener(this)
        karaokeBinding.svgaView.setOnClickListener(this)
        karaokeBinding.badge3.setOnClickListener(this)
        karaokeBinding.avatar.setOnClickListener(this)
        karaokeBinding.giftIcon.setOnClickListener(this)
        karaokeBinding.shadowFrame.setOnClickListener(this)
        karaokeBinding.shadowFrame.setOnClickListener(this)

        // Each listener captures its own 0-based currentIndex. An occupied seat opens member info;
        // an empty seat passes that index to callback.apply.
        var index = 0
        for (seatView in seatViews) {
            val currentIndex = index++
            seatView.setOnClickListener { view ->
                val memberInfo = seatView.mMemberInfo
                if (memberInfo != null) {
                    callback?.onMemberInfo(memberInfo)
                } else {
                    // An empty seat only starts an application when the user has none pending
                    val currentMember = roomInfo?.user
                    if (currentMember?.isInteractionPending != true) {
                        callback?.apply(currentIndex)
                    }
                }
            }
        }

        karaokeBinding.badge8.setOnClickListener(this)
    }
}
