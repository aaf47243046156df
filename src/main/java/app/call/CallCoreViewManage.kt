/*
 * Places the two members of a call into two screen areas, a float area and a full-screen area, and
 * swaps them when either float container is tapped. updateCallInfo decides which member owns the
 * float area, with the local member taking it on first use. It turns both members into
 * CallViewState values and redraws an area only when its new state differs from the last one
 * drawn. Each area shows an avatar in voice mode or binds a video view in video mode.
 * updateCallTime and onVideoRenderCompleted send timer and render events to whichever video view
 * is bound to the matching user or rtc uid.
 */
package app.call

import app.widget.FloatViewTouchListener
import android.annotation.SuppressLint
import android.view.View
import app.call.binding.CallVideoBinding
import app.log.LogHelper
import com.solvotec.commonbase.dao.resp.CallInfo
import com.solvotec.commonbase.dao.resp.CallMemberInfo
import com.solvotec.commonbase.utils.UserInfoManager

@SuppressLint("ClickableViewAccessibility")
class CallCoreViewManage(val binding: CallVideoBinding) {
    companion object {
        const val TAG = "CallCoreViewManage"
    }

    /**
     * Both float containers get the same tap handler, so tapping in either voice or video mode
     * swaps the two areas.
     */
    init {
        binding.containerCallVoiceFloat.setOnClickListener {
            exchangeAreaOwner()
        }
        binding.containerCallVideoFloat.setOnClickListener {
            exchangeAreaOwner()
        }
        binding.containerCallVideoFloat.setOnTouchListener(FloatViewTouchListener())
        binding.containerCallVoiceFloat.setOnTouchListener(FloatViewTouchListener())
    }

    /**
     * Last info passed to updateCallInfo; exchangeAreaOwner needs it, so taps before the first
     * update do nothing.
     */
    private var callInfo: CallInfo? = null
    /**
     * Identity of the member shown in the float area; the other member goes to the full-screen
     * area.
     */
    private var ownerUserId: String? = null
    /**
     * Last state drawn in each area; a null value forces the next updateCallInfo to redraw that
     * area.
     */
    private var floatState: CallViewState? = null
    private var fullScreenState: CallViewState? = null

    /**
     * The member's cameraOpened flag becomes videoMode, which decides between the avatar and the
     * video view.
     */
    private fun CallMemberInfo.toViewState(): CallViewState {
        return CallViewState(identity, rtcUid, avatar, cameraOpened, micOpened);
    }

    /**
     * Only the cached states are cleared; callInfo and ownerUserId stay, so a later updateCallInfo
     * redraws both areas with the same owner.
     */
    fun destroy() {
        LogHelper.instance.logInfo(TAG, "destroy")
        floatState = null
        fullScreenState = null
        binding.remoteVideo.clearState()
        binding.callVideoFullScreenArea.clearState()
    }

    /**
     * Example: current member A owns the float area and B is the other member; the owner becomes B
     * and updateCallInfo draws B in the float area and A in the full-screen area.
     */
    private fun exchangeAreaOwner() {
        LogHelper.instance.logInfo(TAG, "exchangeAreaOwner")
        val info = callInfo ?: return
        val other = if (ownerUserId == info.otherMember.identity) {
            info.currentMember
        } else {
            info.otherMember
        }
        ownerUserId = other.identity
        updateCallInfo(info)
    }

    /**
     * The full-screen area is checked first, so if both views are bound to the same user only that
     * one refreshes; an unbound user is ignored.
     */
    fun updateCallTime(userId: String, time: Int) {
        val fullScreenAreaCurrentBindUserId = binding.callVideoFullScreenArea.currentBindUserId
        val floatAreaCurrentBindUserId = binding.remoteVideo.currentBindUserId
        if (userId == fullScreenAreaCurrentBindUserId) {
            binding.callVideoFullScreenArea.refreshCoverDismissTime(time)
        } else if (userId == floatAreaCurrentBindUserId) {
            binding.remoteVideo.refreshCoverDismissTime(time)
        }
    }

    private fun refreshFloatAreaView(state: CallViewState) {
        LogHelper.instance.logInfo(TAG, "refreshFloatAreaView state: $state")
        // The state is cached before the views change, so the next update compares against it.
        floatState = state
        binding.containerCallVoiceFloat.visibility = if (!state.videoMode) View.VISIBLE else View.GONE
        binding.commonAvatarFloatArea.setData(state.avatar)
        binding.containerCallVideoFloat.visibility = if (state.videoMode) View.VISIBLE else View.GONE
        // Voice mode clears the video view's binding, so onVideoRenderCompleted no longer matches
        // its rtc uid.
        if (state.videoMode) {
            binding.remoteVideo.initState(state.rtcUid, state.userId, state.avatar)
        } else {
            binding.remoteVideo.clearState()
        }
    }

    private fun refreshFullScreenAreaView(state: CallViewState) {
        LogHelper.instance.logInfo(TAG, "refreshFullScreenAreaView state: $state")
        fullScreenState = state
        binding.commonAvatarFullScreenArea.run {
            setData(state.avatar)
            visibility = if (!state.videoMode) View.VISIBLE else View.GONE
        }
        binding.callVideoFullScreenArea.visibility =
            if (state.videoMode) View.VISIBLE else View.GONE
        // Same pattern as the float area: binding in video mode, clearing in voice mode.
        if (state.videoMode) {
            binding.callVideoFullScreenArea.initState(state.rtcUid, state.userId, state.avatar)
        } else {
            binding.callVideoFullScreenArea.clearState()
        }
    }

    fun updateCallInfo(callInfo: CallInfo) {
        this.callInfo = callInfo
        // A null owner, or one matching neither member, means first use: the local member takes
        // the float area.
        val ownerInfo = if (ownerUserId == null || (ownerUserId != callInfo.currentMember.identity &&
                    ownerUserId != callInfo.otherMember.identity)
        ) {
            ownerUserId = callInfo.currentMember.identity
            callInfo.currentMember
        } else if (ownerUserId == callInfo.currentMember.identity) {
            callInfo.currentMember
        } else {
            callInfo.otherMember
        }
        // This branch takes whichever member is not the owner, so the two areas always show
        // different members.
        val otherInfo = if (ownerUserId == callInfo.otherMember.identity) {
            callInfo.currentMember
        } else {
            callInfo.otherMember
        }
        val ownerViewState = ownerInfo.toViewState()
        val otherViewState = otherInfo.toViewState()
        // CallViewState equality ignores rtcUid, so a change in rtcUid alone does not redraw; with
        // rtcUid 5 becoming 7 and all else equal, the old binding stays.
        if (floatState == null || floatState != ownerViewState) {
            refreshFloatAreaView(ownerViewState)
        }
        if (fullScreenState == null || fullScreenState != otherViewState) {
            refreshFullScreenAreaView(otherViewState)
        }
    }

    fun onVideoRenderCompleted(rtcUid: Int) {
        val fullScreenAreaRtcUid = binding.callVideoFullScreenArea.currentBindRtcUid
        val floatAreaTrcUid = binding.remoteVideo.currentBindRtcUid
        LogHelper.instance.logInfo(
            TAG,
            "videoRenderCompleted rtcUid:$rtcUid fullScreenAreaRtcUid:$fullScreenAreaRtcUid floatAreaTrcUid:$floatAreaTrcUid"
        )
        // Uid 0 marks the local stream, whose bound rtc uid is compared as text, case-sensitive,
        // with the local identity; for example, bound uid 1001 matches identity "1001".
        if (rtcUid == 0) {
            //本地
            if (fullScreenAreaRtcUid != null && fullScreenAreaRtcUid.toString()
                    .equals(UserInfoManager.getIdentity(), false)
            ) {
                binding.callVideoFullScreenArea.hideCover()
            }
            if (floatAreaTrcUid != null && floatAreaTrcUid.toString()
                    .equals(UserInfoManager.getIdentity(), false)
            ) {
                binding.remoteVideo.hideCover()
            }
        } else {
            // Each area is checked on its own, so if both are bound to the same uid both covers
            // are hidden.
            if (fullScreenAreaRtcUid != null && fullScreenAreaRtcUid == rtcUid) {
                binding.callVideoFullScreenArea.hideCover()
            }
            if (floatAreaTrcUid != null && floatAreaTrcUid == rtcUid) {
                binding.remoteVideo.hideCover()
            }
        }
    }
}
