/*
 * Shows at most one member's video in the binding's frame and records that member in
 * currentMember. updateRoom takes the first entry of the room's video list and either rebuilds or
 * refreshes the RoomVideoView for it. It also clears the SDK video of the other voice members.
 * onFirstVideoFrame and onMosaicMsg pass events to the frame's first child only when the uid
 * matches the tracked member, so they do nothing until updateRoom has set one. clear drops the
 * tracked member and can also destroy the views and SDK video.
 */
package app.room.floating

import android.content.Context
import android.widget.FrameLayout
import androidx.core.view.forEach
import app.binding5.DorvaRelVoiceBinding
import app.log.LogHelper
import app.room.RoomMosaicMsg
import app.rtc.RtcHelper
import com.solvotec.commonbase.dao.resp.RoomInfo
import com.solvotec.commonbase.dao.resp.RoomMember
import com.solvotec.room.weight.RoomVideoView

class DorvaRelVideoManager(val mBinding: DorvaRelVoiceBinding, val context: Context) {

    /**
     * Null means no video is shown, so the event handlers return at once.
     */
    private var currentMember: RoomMember? = null

    fun clear(destroySdkVideo: Boolean) {
        LogHelper.logInfo("DorvaRelVideoManage", "clear destroySdkVideo =  $destroySdkVideo")
        if (destroySdkVideo) {
            mBinding.frame.forEach {
                if (it is RoomVideoView) {
                    it.destroy()
                } else {
                    return
                }
            }
            RtcHelper.clearAllVideo()
        }
        currentMember = null
    }

    fun onFirstVideoFrame(uid: Int) {
        LogHelper.logInfo("DorvaRelVideoManage", "firstVideoFrame uid = $uid")
        val currentMember = this.currentMember ?: return
        if (currentMember.uid == uid) {
            // Only the first child is consulted, since the frame holds a single video view.
            mBinding.frame.getChildAt(0)?.let {
                when (it) {
                    is RoomVideoView -> it.firstVideoFrame(uid)
                    else -> return
                }
            }
        }
    }

    fun onMosaicMsg(mosaicMsg: RoomMosaicMsg) {
        val currentMember = this.currentMember ?: return
        if (currentMember.uid == mosaicMsg.uidValue) {
            mBinding.frame.getChildAt(0)?.let {
                when (it) {
                    is RoomVideoView -> it.refreshCoverDismissTime(mosaicMsg.endTimeValue)
                    else -> return
                }
            }
        }
    }

    fun updateRoom(roomInfo: RoomInfo) {
        val videoInteractList = roomInfo.videoInteractList?.toMutableList() ?: mutableListOf()
        //目前的逻辑只支持一路视频，所以取第一路
        val videoMember = videoInteractList.getOrNull(0)

        // Empties the frame when there is no video, nothing was tracked, or the member changed;
        // for example, tracked uid 5 and new uid 7 removes the old view.
        if (videoMember == null || this.currentMember == null || videoMember.uid != this.currentMember?.uid) {
            mBinding.frame.removeAllViews()
        }
        if (videoMember == null) {
            this.currentMember = null
            //没有展示的视频流时 无需在直播间持有sdk视频
            RtcHelper.clearAllVideo()
            return
        }

        // Clears SDK video for every voice member except the shown one; the flag tells whether
        // that member is the room's own user.
        roomInfo.voiceInteractList?.forEachIndexed { index, member ->
            if (member.uid != videoMember.uid) RtcHelper.clearVideo(member.uid, member.uid == roomInfo.user?.uid)
        }

        // A new full-size view is built when nothing was tracked or the frame was just emptied;
        // otherwise the existing view is refreshed in place.
        if (this.currentMember == null || mBinding.frame.childCount == 0) {
            RoomVideoView(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
                )
                this@DorvaRelVideoManager.mBinding.frame.addView(this)
                initVideo(
                    videoMember, inFloatMode = true, openGiftScore = false, roomInfo.screenSharingUserId
                )
            }
        } else {
            mBinding.frame.getChildAt(0)?.let {
                when (it) {
                    is RoomVideoView -> it.refreshVideo(videoMember, true, false, roomInfo.screenSharingUserId)
                    else -> {}
                }
            }
        }
        // Set last so the checks above compare against the previously shown member.
        this.currentMember = videoMember
    }

}
