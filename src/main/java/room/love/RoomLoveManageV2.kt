/*
 * Shows the love-room seat layout inside frameThree of a room screen and routes taps on its seats.
 * renderRoom takes each RoomInfo, adds or removes the seat layout, stores the info, and feeds
 * sorted members, voice state, ring and card into the seat views. The click handlers and
 * updateSeatsForUser then read that stored info. The seat layout is inflated lazily on first use,
 * and inflating it also wires every click listener through bindSeats. Taps on empty pair seats go
 * to RoomLoveListener.apply or to RoomLovePresenter, and taps on occupied seats go to
 * onMemberClick.
 */
package room.love

import android.view.LayoutInflater
import android.view.View
import app.binding5.LoverSeatsBinding
import app.binding5.RoomLayoutBinding2
import app.helper.RouterHelper
import app.log.LogHelper
import app.log.ToastHelper
import app.log.getString
import com.solvotec.commonbase.dao.resp.RoomInfo
import com.solvotec.commonbase.dao.resp.RoomMember
import com.solvotec.room.weight.RoomLovePairSeatViewV2
import com.solvotec.room.weight.RoomLoverSeatView

class RoomLoveManageV2(
    val binding: RoomLayoutBinding2
) {
    /**
     * Last info accepted by renderRoom. It stays null until a call gets past the play and video
     * checks, and until then the click handlers treat both sizes as 0.
     */
    private var roomInfo: RoomInfo? = null

    /**
     * 已加载的守护卡资源
     */
    private var cardId: String? = null

    private var callback: RoomLoveListener? = null

    /**
     * 选中的座位
     */
    private var seatIndex: Int? = null

    /**
     * 配对座
     */
    private val pairSeatViews = mutableListOf<RoomLovePairSeatViewV2>()

    /**
     * cp座
     */
    private val loverSeatViews = mutableListOf<RoomLoverSeatView>()

    /**
     * Created on the first getPresenter call; the NONE mode takes no lock, so it expects access
     * from one thread.
     */
    private val presenterLazy by lazy(LazyThreadSafetyMode.NONE) {
        createPresenter()
    }

    /**
     * Inflating here also runs bindSeats, so the seat lists and click listeners are ready on first
     * access.
     */
    private val bindingLazy: LoverSeatsBinding by lazy {
        createLoveBinding()
    }

    fun setCallback(callback: RoomLoveListener) {
        this.callback = callback
    }

    /**
     * Stores the applying seat, marks the user as applying and re-renders. With no stored info,
     * only the index is kept, and the next renderRoom clears it again if the owner is online or
     * the user's interaction status is zero.
     */
    fun setSeatIndex(index: Int?) {
        this.seatIndex = index
        val info = roomInfo ?: return
        info.user?.interactionApplying = true
        renderRoom(info)
    }

    fun getSeatIndex(): Int? {
        return seatIndex
    }

    /**
     * Acts only while the stored info has play 4: it refreshes the emoticons on both lover seats
     * and empties each pair seat.
     */
    fun resetSeatStates() {
        val info = roomInfo ?: return
        if (info.play != 4) {
            return
        }
        bindingLazy.run {
            loverSeatLeft.updatePosEmoticons()
            loverSeatRight.updatePosEmoticons()
            pairSeatViews.forEach {
                it.clearSeats()
            }
            pairSeatViews.forEach {
                it.clearSeats()
            }
        }
    }

    fun detachPresenter() {
        getPresenter().detachView()
    }

    private fun getLoveBinding(): LoverSeatsBinding {
        return bindingLazy
    }

    private fun getPresenter(): RoomLovePresenter {
        return presenterLazy
    }

    private fun createPresenter(): RoomLovePresenter {
        return RoomLovePresenter()
    }

    private fun createLoveBinding(): LoverSeatsBinding {
        val loveBinding = LoverSeatsBinding.inflate(
            LayoutInflater.from(binding.root.context)
        )
        bindSeats(loveBinding)
        return loveBinding
    }

    fun bindSeats(loveRoomBinding: LoverSeatsBinding) {
        // seatOne to seatFour get pair indexes 1 to 4 in that order.
        listOf(
            loveRoomBinding.seatOne,
            loveRoomBinding.seatTwo,
            loveRoomBinding.seatThree,
            loveRoomBinding.seatFour
        ).forEachIndexed { index, item ->
            item.setPairIndex(index + 1)
        }
        // Clearing first keeps the lists at four pair seats and two lover seats when this runs
        // again with another binding.
        pairSeatViews.clear()
        pairSeatViews.addAll(
            arrayOf(
                loveRoomBinding.seatOne,
                loveRoomBinding.seatTwo,
                loveRoomBinding.seatThree,
                loveRoomBinding.seatFour,
            )
        )
        loverSeatViews.clear()
        loverSeatViews.addAll(
            arrayOf(
                loveRoomBinding.loverSeatLeft,
                loveRoomBinding.loverSeatRight,
            )
        )
        pairSeatViews.forEachIndexed { index, item ->
            item.setPairIndex(index + 1)
            // Each pair seat reports its left and right taps with the member, pair index and
            // paired flag; a null pair index becomes 0.
            item.setSeatClickListeners(
                lefClick = { member, pairIndex, isPaired ->
                    onSeatClick(member, pairIndex ?: 0, isPaired)
                },
                rightClick = { member, pairIndex, isPaired ->
                    onSeatLongClick(member, pairIndex ?: 0, isPaired)
                }
            )
        }
        // A lover seat reports whatever member it currently holds, which may be null.
        loverSeatViews.forEach {
            it.setOnClickListener { view -> onLoverSeatClick(it, view) }
        }
        // Tapping the ring opens the room owner's homepage.
        loveRoomBinding.ring.setOnClickListener { view ->
            onLoverCardClick(view)
        }
    }

    /**
     * Picks one of four outcomes. On an unpaired seat it shows a toast: waiting while
     * voiceInteractList is smaller than maxVoiceSize (for example 3 of 8), and paired otherwise,
     * including when loveRoomInfo is missing, since the max then falls to 0. On an empty seat,
     * while the user is in interaction status three and the room has no pair interaction, it asks
     * the presenter to move the user to this pair. On any other empty seat it calls apply, unless
     * a pair interaction exists. On an occupied seat it calls onMemberClick.
     */
    private fun onSeatClick(member: RoomMember?, pairIndex: Int, isPaired: Boolean) {
        if (!isPaired) {
            val currentSize =
                roomInfo?.voiceInteractList?.size ?: 0
            val maxSize = roomInfo?.loveRoomInfo?.maxVoiceSize ?: 0
            ToastHelper.showShort(
                getString(
                    if (currentSize < maxSize) {
                        R.string.room_love_seat_waiting
                    } else {
                        R.string.room_love_seat_paired
                    }
                )
            )
            return
        }
        if (member == null && roomInfo?.user?.isInteractionStatusThree() == true && roomInfo?.hasPairInteraction() != true) {
            getPresenter().changeInteractSeat(roomInfo?.roomId, pairIndex)
            return
        }
        if (member == null) {
            if (roomInfo?.hasPairInteraction() == true) {
                return
            }
            callback?.apply(pairIndex)
            return
        }
        callback?.onMemberClick(member)
    }

    /**
     * Right-side taps go through the same steps as onSeatClick, so both sides of a pair seat
     * behave alike.
     */
    private fun onSeatLongClick(member: RoomMember?, pairIndex: Int, isPaired: Boolean) {
        if (!isPaired) {
            val currentSize =
                roomInfo?.voiceInteractList?.size ?: 0
            val maxSize = roomInfo?.loveRoomInfo?.maxVoiceSize ?: 0
            ToastHelper.showShort(
                getString(
                    if (currentSize < maxSize) {
                        R.string.room_love_seat_waiting
                    } else {
                        R.string.room_love_seat_paired
                    }
                )
            )
            return
        }
        if (member == null && roomInfo?.user?.isInteractionStatusThree() == true && roomInfo?.hasPairInteraction() != true) {
            getPresenter().changeInteractSeat(roomInfo?.roomId, pairIndex)
            return
        }
        if (member == null) {
            if (roomInfo?.hasPairInteraction() == true) {
                return
            }
            callback?.apply(pairIndex)
            return
        }
        callback?.onMemberClick(member)
    }

    private fun onLoverSeatClick(view: RoomLoverSeatView, v: View) {
        val member = view.mMember
        callback?.onMemberClick(member)
    }

    private fun onLoverCardClick(v: View) {
        RouterHelper.openOtherHomepage(
            binding.root.context,
            roomInfo?.ownerId
        )
    }

    /**
     * The steps run in order: the container is settled first, then the info is stored and the seat
     * index reset, and only after that are the seat views fed.
     */
    fun renderRoom(roomInfo: RoomInfo) {
        val games = roomInfo.videoInteractList
        // Any play other than 4, or any video interaction, removes the seat layout and returns
        // before storing the info, so the click handlers keep the previously accepted info.
        if (roomInfo.play != 4 || !games.isNullOrEmpty()) {
            LogHelper.instance.logInfo(TAG, "remove love room container")
            binding.frameThree.removeAllViews()
            return
        }
        // Adds the seat layout only when frameThree has no children, so repeated renders don't add
        // it twice.
        if (binding.frameThree.childCount == 0) {
            LogHelper.instance.logInfo(TAG, "add love room container")
            binding.frameThree.addView(getLoveBinding().root)
        }
        this.roomInfo = roomInfo
        // Drops a pending seat application once the owner is online or the user's interaction
        // status is zero.
        if (roomInfo.isOwnerOnline()) {
            this.seatIndex = null
        } else if (roomInfo.user?.isInteractionStatusZero() == true) {
            this.seatIndex = null
        }
        val interactList = roomInfo.voiceInteractList
        if (interactList != null) {
            // Sorts by interactIndexValue, and compareValues puts nulls first. For example,
            // indexes 3, null, 1 become null, 1, 3, and the first two sorted members fill the left
            // and right lover seats.
            val sortedList = interactList.sortedWith(MemberComparator())
            getLoveBinding().loverSeatLeft.bindMember(
                sortedList.getOrNull(0),
                roomInfo.loveRoomInfo
            )
            getLoveBinding().loverSeatRight.bindMember(
                sortedList.getOrNull(1),
                roomInfo.loveRoomInfo
            )
            // 判断语音状态
            val isSpeaking = sortedList.getOrNull(0)?.identityValue == roomInfo.user?.identityValue
                    || sortedList.getOrNull(1)?.identityValue == roomInfo.user?.identityValue
            // isSpeaking is true when the user's identityValue matches either lover-seat member.
            // Each pair seat gets it along with maxVoiceSize, which falls back to 8 here, unlike
            // the 0 used by the tap toasts.
            pairSeatViews.forEach {
                it.updateVoiceState(
                    isSpeaking,
                    roomInfo.loveRoomInfo?.maxVoiceSize ?: 8
                )
            }
            // Each pair seat receives its own copy of the full sorted list, plus the pending
            // seatIndex and the user's info.
            pairSeatViews.forEach {
                it.updateSeats(
                    memberList = sortedList.toMutableList(),
                    applyingIndex = seatIndex,
                    selfInfo = this.roomInfo?.user
                )
            }
            // Without loveRoomInfo, the ring and card steps are skipped.
            val loveRoom = roomInfo.loveRoomInfo ?: return
            val rings = loveRoom.ringList
            // Only the first ring is shown; with no ring, the ring view is left as it was.
            val ring = rings?.firstOrNull()
            if (ring != null) {
                getLoveBinding().ring.showRing(
                    ring.dressId ?: 0,
                    ring.resource ?: ""
                )
            }
            val anim = getLoveBinding().cardAnimation
            // The card animation view is hidden when there is no card and shown otherwise.
            anim.visibility = if (loveRoom.loveCardInfo == null) View.GONE else View.VISIBLE
            val loveCard = loveRoom.loveCardInfo ?: return
            // Loads only when the resource differs from the last one loaded, so re-renders with
            // the same card skip loading. cardId isn't cleared when the card disappears, so the
            // same card returning later is not reloaded.
            if (loveCard.svgaRes != cardId) {
                this.cardId = loveCard.svgaRes
                anim.loadDress(
                    loveCard.id,
                    loveCard.svgaRes ?: ""
                )
            }
        }
    }

    /**
     * While the stored info has play 4, passes a user id to every seat view: lover seats run
     * stopSpeakingIfMatch and pair seats run updateRealUid.
     */
    fun updateSeatsForUser(uid: Int) {
        val info = roomInfo ?: return
        if (info.play != 4) {
            return
        }
        loverSeatViews.forEach {
            it.stopSpeakingIfMatch(uid)
        }
        pairSeatViews.forEach {
            it.updateRealUid(uid)
        }
    }

    /**
     * Orders members by interactIndexValue for renderRoom.
     */
    private class MemberComparator : Comparator<RoomMember> {
        override fun compare(o1: RoomMember, o2: RoomMember): Int {
            return compareValues(o1.interactIndexValue, o2.interactIndexValue)
        }
    }

    companion object {
        private const val TAG = "RoomLoveManageV2"
    }
}
