/*
 * Inflates a voice/video layout into this frame and arranges a room's interaction members from a
 * RoomInfo. Both init and refresh run the room through RoomHelper, keep it, and then decide which
 * parts to show: the video frame, the single voice view, or the bottom member strip. Video
 * updates, mosaic messages, first-frame events and teardown all go to a lazily built
 * DorvaRelVideoManager that shares the same binding. Every constructor calls initLayout, so
 * mBinding exists before the manager is first created.
 */
package com.solvotec.room.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.solvotec.commonbase.dao.resp.RoomInfo
import com.solvotec.commonbase.dao.resp.RoomMember
import app.binding5.DorvaRelVoiceBinding
import app.room.RoomMosaicMsg
import app.room.video.RoomHelper
import app.rtc.RtcHelper
import app.room.floating.DorvaRelVideoManager

class DorvaRelContainerNew : FrameLayout {

    private lateinit var mBinding: DorvaRelVoiceBinding
    constructor(context: Context) : super(context) {
        initLayout()
    }


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initLayout()
    }


    constructor(context: Context, attrs: AttributeSet, @AttrRes defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initLayout()
    }

    private fun initLayout() {
        val mLayoutInflater = LayoutInflater.from(context)
        // Passing this with attachToRoot true makes the inflated views children of this
        // FrameLayout.
        mBinding = DorvaRelVoiceBinding.inflate(mLayoutInflater, this, true)
    }

    /**
     * Lazy, so the manager is built on its first use from refresh, mosaicTargetVideo,
     * firstVideoFrame or destroy, after initLayout has set mBinding.
     */
    private val dorvaRelVideoManage by lazy { DorvaRelVideoManager(mBinding, context) }

    private var mRoomInfo: RoomInfo? = null

    fun init(roomInfo: RoomInfo) {
        mRoomInfo = roomInfo
        refresh(roomInfo)
    }


    fun refresh(roomInfo: RoomInfo) {
        RoomHelper.refreshRoomInfo(roomInfo, true)
        this.mRoomInfo = roomInfo
        // True when the room is closed or dismissed; it hides the video frame and is passed on to
        // the voice view's update.
        val isStart = roomInfo.isClosed() || roomInfo.isDismissed()
        val voiceList = roomInfo.voiceInteractList //语音互动列表
        val videoList = roomInfo.videoInteractList //视频互动列表
        val combineVideoList = mutableListOf<RoomMember>() //视频互动视频和語音互动语音
        // The first video member is left out of the strip and voice members are added after the
        // rest. For example, video [A,B,C] and voice [D] give [B,C,D]. With no video members the
        // strip list stays empty.
        if (videoList?.isNotEmpty() == true) {
            if (videoList.size > 1) {
                combineVideoList.addAll(videoList.subList(1, videoList.size))
            }
            combineVideoList.addAll(voiceList ?: emptyList())
        }
        // The video frame shows only when there are video members and the room is neither closed
        // nor dismissed.
        mBinding.flRoomVideo.isGone = !(!videoList.isNullOrEmpty() && !isStart)

        //显示语音条件 视频列表没数据 且有语音列表
        val showVoice = videoList.isNullOrEmpty() && !voiceList.isNullOrEmpty()
        mBinding.roomVoice.isVisible = showVoice
        //显示底部头像容器
        val showBottom = combineVideoList.isNotEmpty() && !videoList.isNullOrEmpty()
        mBinding.containerDorvaRelVoiceBottom.isVisible = showBottom
        // Members are pushed even when the strip is hidden.
        mBinding.containerDorvaRelVoiceBottom.updateMembers(combineVideoList)
        dorvaRelVideoManage.updateRoom(roomInfo)
        // Only the first voice member is shown. A different uid gets a full bind; the same uid
        // gets an in-place update carrying isStart.
        voiceList?.getOrNull(0)?.let { roomMember ->
            if (mBinding.roomVoice.memberUid == null || mBinding.roomVoice.memberUid != roomMember.uid) {
                mBinding.roomVoice.bindMember(roomMember)
            } else {
                mBinding.roomVoice.updateMember(roomMember, isStart)
            }
        }
    }

    fun mosaicTargetVideo(mosaicMsg: RoomMosaicMsg) {
        dorvaRelVideoManage.onMosaicMsg(mosaicMsg)
    }

    fun destroy(isToCurrentRoom : Boolean) {
        RtcHelper.clearListener()
        mBinding.containerDorvaRelVoiceBottom.clear()
        // The flag is inverted, so moving on to the current room passes false.
        dorvaRelVideoManage.clear(!isToCurrentRoom)
    }

    fun firstVideoFrame(uid: Int) {
        dorvaRelVideoManage.onFirstVideoFrame(uid)
    }

}

// Views of the bindings above under the names this file reads them by.
private val DorvaRelVoiceBinding.flRoomVideo get() = frame
private val DorvaRelVoiceBinding.containerDorvaRelVoiceBottom get() = bottomContainer
private val DorvaRelVoiceBinding.roomVoice get() = voiceView
