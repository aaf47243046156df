/*
 * Fills a single-user room notice from a RoomOpenDetailState (avatar, flag image and display name)
 * and sends a tap on shadowLayout to enterRoom, tagged "FollowUserNotice".
 */
package com.solvotec.home.notice.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding2.CircleAvatarBinding
import app.image.loadAvatar
import app.image.loadSizedUrl
import app.notice.NoticeCallbacks
import app.room.detail.RoomOpenDetailState

class RoomOpenNoticeViewV2 : FrameLayout {

    var binding: CircleAvatarBinding? = null

    var notice: RoomOpenDetailState? = null

    /**
     * There is no one-argument constructor; creating it in code goes through the three-argument
     * form, which binds at once.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        initBinding(context)
    }

    constructor(
        context: Context,
        notice: RoomOpenDetailState?,
        ability: NoticeCallbacks
    ) : super(
        context
    ) {
        initBinding(context)
        bindNotice(notice, ability)
    }

    fun initBinding(context: Context) {
        binding = CircleAvatarBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bindNotice(
        notice: RoomOpenDetailState?,
        internalNoticeManageAbility: NoticeCallbacks,
    ) {
        // A null notice leaves the views and the click listener as they were.
        notice ?: return
        this.notice = notice
        // sex is fixed at 1 whatever the notice holds.
        binding?.avatarFirst?.loadAvatar(pic = notice.headUrl, sex = 1)
        binding?.avatarSecond?.loadSizedUrl(pic = notice.nationFlag)
        binding?.subtitleText?.text = notice.showName
        binding?.shadowLayout?.setOnClickListener {
            internalNoticeManageAbility.enterRoom(
                roomId = notice.roomId,
                source = "FollowUserNotice"
            )
        }
    }
}
