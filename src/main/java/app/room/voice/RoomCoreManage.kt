/*
 * Owns three lazily created view managers (video mosaic, voice-only interact, right-side voice
 * connect) and fans room updates out to them. Room info, speaking uids and first video frames are
 * pushed in and forwarded to the matching managers. Member taps and apply requests from the
 * managers go to whichever RoomActionCallback was last set. A null callback drops them. clearCache
 * tears everything down once, and later calls return at once.
 */
package app.room.voice

import android.view.View
import app.binding5.RoomLayoutBinding
import app.binding5.RoomLayoutBinding2
import app.log.LogHelper
import app.room.RoomMosaicMsg
import app.rtc.RtcHelper
import com.solvotec.commonbase.dao.resp.RoomInfo
import com.solvotec.commonbase.dao.resp.RoomMember
import room.weight.RoomMemberCallback

internal class RoomCoreManage(
    val binding: RoomLayoutBinding2,
    val contentBinding: RoomLayoutBinding,
) {

    private var callback: RoomActionCallback? = null
    private var roomInfo: RoomInfo? = null
    private var cleared = false

    /**
     * With LazyThreadSafetyMode.NONE there is no locking, so the managers must be created and used
     * from one thread.
     */
    private val mosaicManager by lazy(LazyThreadSafetyMode.NONE) { RoomVideoViewManage(binding, memberClickListener) }
    private val interactManager by lazy(LazyThreadSafetyMode.NONE) {
        // The apply action is forwarded through callback at the time it fires, so a callback set
        // later still receives it.
        RoomOnlyVoiceManager(binding, memberClickListener) {
            callback?.handleApplyAction()
        }
    }
    private val connectManager by lazy(LazyThreadSafetyMode.NONE) {
        RoomRightVoiceManager(contentBinding, memberClickListener) {
            callback?.handleApplyAction()
        }
    }

    /**
     * Touching the lazy managers here creates them if they were never used before.
     */
    fun releaseManagers() {
        interactManager.releaseViews()
        connectManager.releaseViews()
    }

    fun clearCache(keepVideo: Boolean) {
        // cleared is set only after every step succeeds. If any step throws, the error is logged
        // and the next call runs all steps again, including those that already ran.
        if (cleared) {
            return
        }
        try {
            RtcHelper.clearListener()
            interactManager.clearViews()
            connectManager.clearCache()
            // keepVideo = true keeps the SDK video (destroySdkVideo = false), but all mosaic views
            // are still removed.
            mosaicManager.clear(destroySdkVideo = !keepVideo, removeAllView = true)
            cleared = true
        } catch (exception: Exception) {
            LogHelper.instance.logError("CatchUtils", "RoomCoreInteractsManager clearCache failure error = ${exception.message}")
        }
    }

    fun setCallback(callback: RoomActionCallback) {
        this.callback = callback
        // Replacing the callback also wipes the mosaic views, while the SDK video is kept.
        mosaicManager.clear(destroySdkVideo = false, removeAllView = true)
    }

    fun handleMosaicMsg(mosaicMsg: RoomMosaicMsg) {
        mosaicManager.onMosaicMsg(mosaicMsg)
    }

    fun onUserUpdate(uid: Int) {
        mosaicManager.onFirstVideoFrame(uid)
    }

    fun onRealUidChanged(realUid: Int) {
        mosaicManager.showSpeaking(realUid)
        interactManager.updateSpeaking(realUid)
        connectManager.refreshVoice(realUid)
    }

    fun updateRoomInfo(roomInfo: RoomInfo) {
        this.roomInfo = roomInfo
        interactManager.updateRoomInfo(roomInfo)
        connectManager.updateRoomInfo(roomInfo)
        // An empty or null videoInteractList hides layoutA (GONE) rather than leaving it blank.
        binding.layoutA.visibility = if (roomInfo.videoInteractList.isNullOrEmpty()) View.GONE else View.VISIBLE
        mosaicManager.updateRoomInfo(roomInfo)
    }

    private fun onMemberClick(memberInfo: RoomMember) {
        callback?.onMemberClick(memberInfo.identityValue, memberInfo)
    }

    /**
     * This is declared after the lazy managers. That works because lazy blocks run only on first
     * access, after the constructor has set this field.
     */
    private val memberClickListener = RoomMemberCallback {
        onMemberClick(it)
    }
}
