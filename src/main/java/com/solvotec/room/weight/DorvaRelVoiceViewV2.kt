/*
 * An avatar with an SVGA wave behind it, used for a voice member in the floating window.
 * updateMember records the member and whether the room is finished, loads the avatar, shows the
 * wave only for a room that is not finished, and may load the wave asset. When the view is
 * attached again, the wave is reloaded if the room is not finished and the wave view is visible.
 * memberUid is null until a member has been bound.
 */
package com.solvotec.room.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.solvotec.commonbase.dao.resp.RoomMember
import com.opensource.svgaplayer.SVGAVideoEntity
import app.binding5.AvatarSvgaBinding
import app.image.loadAvatar
import app.log.SvgaUtils

/**
 * @Desc 漂浮窗语音头像视图
 */
class DorvaRelVoiceViewV2 : FrameLayout {

    lateinit var mBinding: AvatarSvgaBinding

    private var member: RoomMember? = null

    private var roomFinished = false

    val memberUid: Int? get() = member?.uid

    constructor(context: Context) : super(context) {
        initBinding()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initBinding()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initBinding()
    }

    private fun initBinding() {
        mBinding = AvatarSvgaBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Binds the member with the room treated as not finished.
     */
    fun bindMember(roomMember: RoomMember) {
        updateMember(roomMember)
    }

    fun updateMember(roomMember: RoomMember, isRoomFinished: Boolean = false) {
        roomFinished = isRoomFinished
        member = roomMember
        // Loads the avatar from avatarOrBlockedId with the member's gender and a border width of
        // 2.
        mBinding.civAvatar.loadAvatar(
            pic = roomMember.avatarOrBlockedId,
            sex = roomMember.genderValue,
            borderWidth = 2
        )
        mBinding.civAvatar.isVisible = true
        mBinding.svgaInRoom.isVisible = !isRoomFinished
        // The asset is loaded unless svgaInRoom.l() is true while the room is running. When the
        // room is finished, it is loaded even though the wave view was just hidden.
        if (!(mBinding.svgaInRoom.l() && !isRoomFinished)) {
            playWaveAnimation()
        }
    }

    private fun playWaveAnimation() {
        // The asset is loaded through a callback, and the result is applied to svgaInRoom only
        // when onVideoLoaded fires.
        SvgaUtils.loadFromPath("svga_room_wave.svga", object : SvgaUtils.ParseCallback {
            override fun onVideoLoaded(videoItem: SVGAVideoEntity) {
                mBinding.svgaInRoom.setVideoItem(videoItem)
                mBinding.svgaInRoom.x()
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reattaching restarts the wave only in the same state in which updateMember would show
        // it.
        if (!roomFinished && mBinding.svgaInRoom.isVisible) {
            playWaveAnimation()
        }
    }
}

// Views of the bindings above under the names this file reads them by.
private val AvatarSvgaBinding.civAvatar get() = circleImage
private val AvatarSvgaBinding.svgaInRoom get() = svgaImage
