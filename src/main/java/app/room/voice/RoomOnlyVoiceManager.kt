/*
 * Shows a room's voice-chat members as a grid of tiles inside a ConstraintLayout Flow, with an
 * optional apply tile, while the room has voice members but no video members. updateRoomInfo
 * decides whether the inflated layout is attached to coreBinding.frameSeven. It then passes the
 * voice list to updateVoices, which either rebuilds the grid through refreshVoices or updates the
 * existing tiles in place. Tiles are cached per member uid in voiceViews and reused across
 * rebuilds, and currentMembers holds the last list shown so the next call can detect changes. The
 * cleared flag turns clearViews into a no-op until updateVoices runs again.
 */
package app.room.voice

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding5.FlowLayoutBinding2
import app.binding5.RoomLayoutBinding2
import app.helper.SizeHelper
import app.log.LogHelper
import app.room.video.RoomHelper
import app.util2.ClickHelper
import com.solvotec.commonbase.dao.resp.RoomInfo
import com.solvotec.commonbase.dao.resp.RoomMember
import com.solvotec.room.weight.RoomApplyView
import com.solvotec.room.weight.RoomVoiceView
import room.weight.RoomMemberCallback

class RoomOnlyVoiceManager(
    val coreBinding: RoomLayoutBinding2,
    private val memberClickCallback: RoomMemberCallback,
    val applyCallBack: () -> Unit,
) {

    private val rootContext: Context
        get() = binding.rightContainer.context

    private fun onMemberClick(
        view: RoomVoiceView,
        clickedView: View,
    ) {
        // The member is read from the tile itself, so a reused tile reports whichever member it
        // was last bound to.
        memberClickCallback.onMemberInfo(view.mRoomMember)
    }

    /**
     * Inflated on first use without a parent, and updateRoomInfo attaches its root later; NONE
     * mode does no locking, so first access must not race between threads.
     */
    private val binding: FlowLayoutBinding2 by lazy(LazyThreadSafetyMode.NONE) {
        createBinding()
    }

    private val helper by lazy(LazyThreadSafetyMode.NONE) {
        RoomMemberConnectEffectManage(binding)
    }

    /**
     * Snapshot of the list passed to the last updateVoices, compared against the next list to
     * decide on a rebuild; refreshVoices also compares its size to decide whether the Flow's wrap
     * count must be reset.
     */
    var currentMembers = mutableListOf<RoomMember>()
    var voiceViews = mutableMapOf<Int, RoomVoiceView>()
    private val applyView by lazy(LazyThreadSafetyMode.NONE) {
        createApplyView()
    }

    /**
     * Apply-tile flag from the last rebuild: addApplyView shows the tile only when it is true, and
     * updateVoices rebuilds when the new flag differs.
     */
    private var lastShowApply = false

    private fun createApplyView(): RoomApplyView {
        val root = coreBinding.root
        val context = root.context
        return RoomApplyView(context).apply {
            // Each tile gets a generated id because the Flow refers to the views it positions by
            // id.
            id = View.generateViewId()
            ClickHelper.applySingleDebouncing(this, 500L, ::onApplyClick)
        }
    }

    private fun onApplyClick(view: View) {
        applyCallBack()
    }

    private fun createBinding(): FlowLayoutBinding2 {
        val root = coreBinding.root
        val context = root.context
        val inflater = LayoutInflater.from(context)
        return FlowLayoutBinding2.inflate(inflater)
    }

    private fun addApplyView(
        size: Int,
        isApplying: Boolean,
        roomUserInfo: RoomMember?,
    ) {
        if (!lastShowApply) return
        // Detached first so the tile is never added twice to the same parent, which a ViewGroup
        // rejects; re-adding it places it after all member tiles.
        removeVoiceView(applyView)
        applyView.layoutParams = buildLayoutParams(size)
        binding.rightContainer.addView(applyView)
        // A tile must be both a child of rightContainer and referenced by rightFlow, since the
        // Flow only positions views of its parent layout.
        binding.rightFlow.addView(applyView)
        applyView.setApplying(
            isApplying,
            roomUserInfo?.avatarOrBlockedId,
            roomUserInfo?.countryCode,
        )
    }

    /**
     * Tile size depends on the slot count: 1–2 slots give 128×150 dp, 3 slots give 94×118 dp, and
     * 0 or 4 and more give 78×103 dp, e.g. six members plus the apply tile (7 slots) get the
     * smallest size.
     */
    private fun buildLayoutParams(size: Int): ConstraintLayout.LayoutParams {
        val width = when {
            size in 1..2 -> SizeHelper.dpToPx(128)
            size == 3 -> SizeHelper.dpToPx(94)
            else -> SizeHelper.dpToPx(78)
        }
        val height = when {
            size in 1..2 -> SizeHelper.dpToPx(150)
            size == 3 -> SizeHelper.dpToPx(118)
            else -> SizeHelper.dpToPx(103)
        }
        return ConstraintLayout.LayoutParams(width, height)
    }

    fun releaseViews() {
        for (value in voiceViews.values) {
            value.updateNickname()
        }
    }

    private var cleared = false

    fun clearViews() {
        // Repeated calls after a clear skip all the work until updateVoices resets the flag.
        if (cleared) return
        for ((_, view) in voiceViews) {
            // Each tile's speaking state is reset as it leaves the layout, and the cache and
            // snapshot are emptied so no tile is reused afterwards.
            view.resetSpeaking()
            removeVoiceView(view)
        }
        voiceViews.clear()
        currentMembers.clear()
        cleared = true
    }

    /**
     * Every tile is detached first, and the Flow's wrap count is reset if needed. Members are
     * re-added in data order, reusing cached tiles by uid, and spacing and padding follow the slot
     * count. Tiles of departed members are dropped, and the apply tile goes last.
     */
    fun refreshVoices(
        size: Int,
        isSupportShowApply: Boolean,
        voiceData: List<RoomMember>,
        isOpenGiftScore: Boolean,
        isApplying: Boolean,
        roomUserInfo: RoomMember?,
    ) {
        removeVoiceView(applyView)
        for ((_, view) in voiceViews) removeVoiceView(view)

        // The apply tile takes one slot, so five members with the apply tile give six slots.
        val showableCount = if (isSupportShowApply) size + 1 else size
        // currentMembers still holds the previous list here, because updateVoices copies the new
        // list only after this call returns.
        if (currentMembers.size != size || isSupportShowApply != lastShowApply) {
            updateMaxElements(showableCount)
        }

        val currentMemberIds = ArrayList<Int>()
        for (member in voiceData) {
            currentMemberIds.add(member.uid)
            val cachedView = voiceViews[member.uid]
            // Cached tiles get fresh layout params because the slot count, and with it the tile
            // size, may have changed.
            val view = if (cachedView != null) {
                cachedView.layoutParams = buildLayoutParams(showableCount)
                cachedView.applyMemberState(member, false, isOpenGiftScore)
                cachedView
            } else {
                val newView = RoomVoiceView(rootContext)
                newView.id = View.generateViewId()
                newView.layoutParams = buildLayoutParams(showableCount)
                newView.bindMember(member, isOpenGiftScore)
                newView.setOnClickListener {
                    onMemberClick(newView, it)
                }
                newView
            }
            binding.rightContainer.addView(view)
            binding.rightFlow.addView(view)
            voiceViews[member.uid] = view
            lastShowApply = isSupportShowApply
        }

        // Style 0 is used only for exactly eight slots, e.g. seven members plus the apply tile or
        // eight members without it; every other count uses 2.
        val lastHors = if (showableCount == 8) 0 else 2
        binding.rightFlow.setLastHorizontalStyle(lastHors)

        var verticalGap = 0
        // The extra 15 dp between rows is added only while the gift score is shown.
        if (isOpenGiftScore) verticalGap = SizeHelper.dpToPx(15)
        binding.rightFlow.setVerticalGap(verticalGap)

        // Layouts with fewer than five slots start 130 dp from the top, and larger ones 100 dp.
        val paddingTop = if (showableCount < 5) 130 else 100
        binding.root.setPadding(0, SizeHelper.dpToPx(paddingTop), 0, 0)

        // Tiles whose uid is missing from the new list were already detached above; here they are
        // reset and dropped from the cache, so a returning member gets a new tile.
        val iterator = voiceViews.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (!currentMemberIds.contains(entry.key)) {
                entry.value.resetSpeaking()
                iterator.remove()
            }
        }

        currentMemberIds.clear()
        addApplyView(showableCount, isApplying, roomUserInfo)
    }

    fun updateVoices(
        originalData: List<RoomMember>,
        isSupportShowApply: Boolean,
        isApplying: Boolean,
        isOpenGiftScore: Boolean,
        roomUserInfo: RoomMember?,
    ) {
        cleared = false
        // Only the first ten members are used, for both the tiles and the snapshot below.
        val data = if (originalData.size > 10) originalData.subList(0, 10) else originalData
        val size = data.size

        val memberListChanged = RoomHelper.isMemberListChanged(data, currentMembers)
        // A rebuild also happens when the apply flag changes or the apply tile's avatar visibility
        // no longer matches isApplying; otherwise each cached tile is updated in place and no
        // views move.
        if (memberListChanged
            || isSupportShowApply != lastShowApply
            || applyView.isAvatarVisible() != isApplying
        ) {
            refreshVoices(size, isSupportShowApply, data, isOpenGiftScore, isApplying, roomUserInfo)
        } else for (member in data) {
            voiceViews[member.uid]?.applyMemberState(member, isOpenGiftScore = isOpenGiftScore)
        }

        // Stored after the rebuild so that refreshVoices compares against the previous list.
        currentMembers.clear()
        currentMembers.addAll(data)
    }

    /**
     * On room status changed on VoiceChat
     */
    fun updateRoomInfo(roomInfo: RoomInfo) {
        // playMode is true for play values 0, 3 and 4 and for two further room conditions; in any
        // of these the voice grid is hidden.
        val playMode = roomInfo.play == 0
                || roomInfo.play == 3
                || roomInfo.play == 4
                || roomInfo.isOwnerMysticMiniGameOnly()
                || roomInfo.statusCode

        val videoListEmpty = roomInfo.videoInteractList.isNullOrEmpty()
        val voiceInteractList = roomInfo.voiceInteractList
        val voiceListNotEmpty = voiceInteractList.isNullOrEmpty().not()

        // The grid applies only when there are voice members and no video members, e.g. one video
        // member with three voice members makes videoEmpty false.
        val videoEmpty = videoListEmpty && voiceListNotEmpty

        if (!playMode && videoEmpty) {
            if (coreBinding.frameSeven.childCount == 0) {
                (binding.root.parent as? ViewGroup)?.removeView(binding.root)
                try {
                    coreBinding.frameSeven.addView(
                        binding.root,
                        0,
                        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    )
                } catch (e: Exception) {
                    LogHelper.e("CatchUtils", "RoomOnlyVoiceManage add RoomVoiceContainer failure error = ${e.message}")
                }
            }
        } else if (playMode || !videoEmpty) {
            // This branch covers every remaining case and empties frameSeven whenever the grid
            // does not apply.
            if (coreBinding.frameSeven.childCount != 0) coreBinding.frameSeven.removeAllViews()
        }

        // While hidden, all tiles and connect effects are dropped so that nothing stale remains
        // when the grid returns.
        if (!videoEmpty || playMode) {
            clearViews()
            helper.clearEffects()
            return
        }

        val voices = voiceInteractList
        if (!videoListEmpty || voices == null || voices.isEmpty()) {
            helper.clearEffects()
            return
        }

        // The apply tile is offered unless apply is enabled, eight or more voice members are
        // present, or the user has interaction status three; e.g. seven members with neither flag
        // give eight slots.
        val isSupportShowApply = (roomInfo.isInteractApplyEnabled
                || voices.size >= 8
                || roomInfo.user?.isInteractionStatusThree() == true).not()

        val isApplying = roomInfo.user?.isInteractionStatusOne() == true

        updateVoices(voices, isSupportShowApply, isApplying, isOpenGiftScore = roomInfo.isPlayTypeOne(), roomInfo.user)
        // Effects receive the full voice list, not the ten-member cut used for the tiles.
        helper.updateConnectEffects(voices, isSupportShowApply, openGiftScore = roomInfo.isPlayTypeOne())
    }

    /**
     * Reverses the two-step add: the view leaves the Flow's references and then its parent layout.
     */
    private fun removeVoiceView(view: View) {
        binding.rightFlow.removeView(view)
        binding.rightContainer.removeView(view)
    }

    fun updateSpeaking(uid: Int) {
        // Only members with a cached tile react, and unknown uids are ignored.
        voiceViews[uid]?.restartSpeakingAnimation()
    }

    /**
     * Sets how many tiles fit per wrap line: up to four slots stay together, 5–8 slots wrap at
     * four, and 0 or 9 and more wrap at five, e.g. ten members plus the apply tile (11) give lines
     * of five.
     */
    private fun updateMaxElements(size: Int) {
        binding.rightFlow.setMaxElementsWrap(
            when {
                size in 1..4 -> size
                size in 5..8 -> 4
                else -> 5
            }
        )
    }
}
