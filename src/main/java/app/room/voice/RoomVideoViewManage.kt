/*
 * Keeps a set of video tiles inside binding.layoutA in step with a room's video member list,
 * capped at six and keyed by uid. updateRoomInfo does the work. It adds tiles for new members,
 * moves and refreshes the ones already shown, and removes departed ones, releasing their RTC
 * video. Two fields carry state between calls: members holds the last list applied, and videoViews
 * maps each uid to its tile. Speaking, first-frame and mosaic events are sent to the tile for that
 * uid. They do nothing until updateRoomInfo has created that tile, and clear resets both fields.
 */
package app.room.voice

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.api.AppConfig
import app.binding5.RoomLayoutBinding2
import app.common.flow.viewScope
import app.log.JsonHelper
import app.log.LogHelper
import app.room.RoomMosaicMsg
import app.room.video.RoomHelper
import app.rtc.RtcHelper
import com.solvotec.commonbase.dao.resp.RoomInfo
import com.solvotec.commonbase.dao.resp.RoomMember
import com.solvotec.room.weight.RoomVideoView
import kotlinx.coroutines.launch
import room.weight.RoomMemberCallback

/**
 * Holds at most six video tiles in binding.layoutA, keyed by uid, and lays them out by
 * how many are shown.
 */
class RoomVideoViewManage(
    val binding: RoomLayoutBinding2,
    private val memberClickCallback: RoomMemberCallback
) {
    companion object {
        const val TAG = "RoomVideoViewManage"
    }

    /**
     * The capped list from the last updateRoomInfo. RoomHelper.isMemberListChanged compares
     * against it to choose a full rebuild or a content-only refresh.
     */
    private val members = mutableListOf<RoomMember>()
    /**
     * A linked map keeps uids in insertion order. Each tile in it has also been added to layoutA
     * by updateRoomInfo.
     */
    private val videoViews = linkedMapOf<Int, RoomVideoView>()

    private var screenWidth: Int
    private var screenHeight: Int

    /**
     * Read once at construction, and no method here updates them, so every tile size comes from
     * these values.
     */
    init {
        screenWidth = AppConfig.screenWidth
        screenHeight = AppConfig.screenHeight
    }

    /**
     * When destroySdkVideo is false, nothing is destroyed and the tiles stay in layoutA unless
     * removeAllView is true. They are no longer tracked, so the next updateRoomInfo creates new
     * tiles for the same uids.
     */
    fun clear(destroySdkVideo: Boolean, removeAllView: Boolean = false) {
        LogHelper.logInfo("RoomVideoContainer", "clear destroySdkVideo =  $destroySdkVideo")
        if (destroySdkVideo) {
            videoViews.entries.forEach {
                it.value.destroy()
            }
            RtcHelper.clearAllVideo()
        }
        // The maps are emptied after the destroy loop because that loop iterates videoViews.
        videoViews.clear()
        members.clear()
        if (removeAllView) {
            binding.layoutA.removeAllViews()
        }
    }

    /**
     * A uid with no tile is only logged.
     */
    fun onFirstVideoFrame(uid: Int) {
        LogHelper.logInfo(
            TAG,
            "firstVideoFrame uid = $uid cacheUidList = ${JsonHelper.toJson(videoViews.keys)}"
        )
        // The lookup and videoRenderComplete run in a coroutine launched on layoutA's viewScope,
        // not inline in the caller.
        binding.layoutA.viewScope.launch {
            videoViews[uid]?.videoRenderComplete()
        }
    }

    fun onMosaicMsg(mosaicMsg: RoomMosaicMsg) {
        // A message for a uid without a tile is ignored.
        videoViews[mosaicMsg.uidValue]?.refreshCoverDismissTime(mosaicMsg.endTimeValue)
    }

    /**
     * A copy of the room's list is taken, so capping it below never changes roomInfo.
     */
    fun updateRoomInfo(roomInfo: RoomInfo) {
        var videoInteractList = roomInfo.videoInteractList?.toMutableList() ?: mutableListOf()
        // An empty list, or isStatusPlaying, tears everything down. This has the same effect as
        // clear with destroySdkVideo and removeAllView both true.
        if(videoInteractList.isEmpty() || roomInfo.isStatusPlaying())
        {
            binding.layoutA.removeAllViews()
            videoViews.forEach {
                it.value.destroy()
            }
            videoViews.clear()
            members.clear()
            RtcHelper.clearAllVideo()
            return
        }
        // Members past the sixth get no tile. For example, 8 members leave the first 6, and the
        // layout uses the six-tile case.
        if (videoInteractList.size > 6) {
            videoInteractList = videoInteractList.subList(0, 6)
        }
        // Counted after the cap, so createLayoutParams only sees 1 to 6 and every branch of its
        // when can match.
        val videoSize = videoInteractList.size
        if (RoomHelper.isMemberListChanged(videoInteractList, members)) {
            val uids = mutableListOf<Int>()
            videoInteractList.forEachIndexed { index, member ->
                uids.add(member.uid)

                // An existing tile is reused so its video is not torn down and rebuilt. A new tile
                // gets a generated id before it is added to the ConstraintLayout.
                var videoView = videoViews[member.uid]
                if (null == videoView) {
                    videoView = RoomVideoView(binding.layoutA.context)
                    videoView.id = View.generateViewId()
                    videoView.layoutParams = createLayoutParams(videoSize, index)
                    // The listener is set only when the tile is created, so a click reports the
                    // member object from that pass, not later refreshed data.
                    videoView.setOnClickListener {
                        //弹出成员信息
                        memberClickCallback.onMemberInfo(member)
                    }
                    videoView.initVideo(
                        member,
                        openGiftScore = roomInfo.isPlayTypeOne(),
                        screenShareUserId = roomInfo.screenSharingUserId
                    )
                    binding.layoutA.addView(videoView)
                } else {
                    // Layout params are recomputed because the count or index may have changed.
                    // For example, going from 2 to 3 members turns index 0 from a full-width
                    // half-height tile into a half-width one.
                    videoView.layoutParams = createLayoutParams(videoSize, index)
                    videoView.refreshVideo(
                        member,
                        openGiftScore = roomInfo.isPlayTypeOne(),
                        screenShareUserId = roomInfo.screenSharingUserId
                    )
                }
                binding.layoutA.requestLayout()
                // Re-putting an existing uid does not move it in the linked map's order.
                videoViews[member.uid] = videoView
            }
            // The iterator allows removal during the walk. Each uid missing from this pass loses
            // its view, is destroyed and has its RTC video cleared, with the flag true when the
            // uid equals roomInfo.user?.uid.
            val iterator = videoViews.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (uids.contains(entry.key).not()) {
                    binding.layoutA.removeView(entry.value)
                    entry.value.destroy()
                    RtcHelper.clearVideo(entry.key, entry.key == roomInfo.user?.uid)
                    iterator.remove()
                }
            }
            uids.clear()
        } else {
            // The member list is unchanged, so only tile content is refreshed and layout params
            // stay as they were.
            videoInteractList.forEach { member ->
                videoViews[member.uid]?.refreshVideo(
                    member,
                    openGiftScore = roomInfo.isPlayTypeOne(),
                    screenShareUserId = roomInfo.screenSharingUserId
                )
            }
        }
        // This runs on both branches, so the next comparison uses the capped list.
        members.clear()
        members.addAll(videoInteractList)
    }

    fun showSpeaking(uid: Int) {
        // A uid without a tile is ignored.
        videoViews[uid]?.showSpeakingAnim()
    }

    /**
     * Both sizes start as MATCH_PARENT, then each count sets sizes and parent anchors per index.
     * The grids are 1 full screen, 2 stacked halves, 3 as two top halves over a full-width bottom,
     * 4 as a 2x2, and 5 or 6 as rows of thirds. On a 1080x1920 screen, six tiles are 540x640 each.
     */
    private fun createLayoutParams(videoSize: Int, index: Int): ConstraintLayout.LayoutParams {
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        when (videoSize) {
            1 -> {
                layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT
                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
            2 -> {
                layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                // Width stays MATCH_PARENT without start or end constraints. Index 0 anchors to
                // the top and the other index to the bottom.
                layoutParams.height = screenHeight / 2
                when (index) {
                    0 -> {
                        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                    else -> {
                        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                }
            }
            3 -> {
                // On a 1080x1920 screen, the two top tiles are 540x960 and the bottom one is
                // 1080x960.
                layoutParams.height = screenHeight / 2
                when (index) {
                    0 -> {
                        layoutParams.width = screenWidth / 2
                        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                    1 -> {
                        layoutParams.width = screenWidth / 2
                        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                    2 -> {
                        layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                }
            }
            4 -> {
                layoutParams.width = screenWidth / 2
                layoutParams.height = screenHeight / 2
                when (index) {
                    0 -> {
                        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                    1 -> {
                        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                    2 -> {
                        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                    3 -> {
                        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                }
            }
            5 -> {
                // Rows are a third tall. Indices 2 and 3 are tied to both top and bottom, so they
                // center vertically and form the middle row. Index 4 spans the full bottom row.
                layoutParams.height = screenHeight / 3
                when (index) {
                    0 -> {
                        layoutParams.width = screenWidth / 2
                        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                    1 -> {
                        layoutParams.width = screenWidth / 2
                        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                    2 -> {
                        layoutParams.width = screenWidth / 2
                        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                    3 -> {
                        layoutParams.width = screenWidth / 2
                        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                    4 -> {
                        layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                }
            }
            6 -> {
                layoutParams.width = screenWidth / 2
                // Three rows of two half-width tiles. Indices 2 and 3 are centered vertically
                // between the top and bottom rows.
                layoutParams.height = screenHeight / 3
                when (index) {
                    0 -> {
                        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                    1 -> {
                        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                    2 -> {
                        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                    3 -> {
                        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                    4 -> {
                        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                    5 -> {
                        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                }
            }
        }
        // An index outside a case's branches would keep MATCH_PARENT with no constraints.
        // updateRoomInfo never passes one, because index is always less than videoSize.
        return layoutParams
    }
}
