/*
 * Renders a space-lottery adventure-entry notice in the top broadcast banner. It ignores other
 * states, sets the avatar and gift icon, and builds a content line from text segments. Only
 * highlighted segments are recoloured. The line then runs as an endless single-line marquee.
 */
package com.solvotec.room.core.manage

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.room.broadcast.NoticeState
import app.room.broadcast.RoomTopBroadcastListener
import broadcast.MarqueeHelper
import com.solvotec.commonbase.weight.CommonAvatarView
import com.solvotec.commonbase.weight.noble.TvNickname
import databinding.ViewRoomTopBroadcastSpaceLotteryEnterAdventureBinding
import image.loadIcon
import resource.ResUtils
import app.util2.SpanBuilder

class RoomTopBroadcastSpaceLotteryEnterAdventureView : FrameLayout, RoomTopBroadcastListener {

    /**
     * Inflates attached to this FrameLayout on first access.
     */
    private val mBinding by lazy(LazyThreadSafetyMode.NONE) {
        ViewRoomTopBroadcastSpaceLotteryEnterAdventureBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    /**
     * This constructor and the next skip initView. The layout is then inflated only when
     * onStateChanged first touches mBinding, and root visibility is never set here.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun initView() {
        mBinding.root.isVisible = true
    }

    override fun onStateChanged(data: NoticeState) {
        if (data !is NoticeState.SpaceLotteryEnterAdventure) {
            return
        }
        mBinding.commonAvatar.setData(data.avatar, avatarBox = data.avatarBox)
        mBinding.ivGift.loadIcon(data.giftPic, type = 1)
        val contentBuilder = SpanBuilder.with(mBinding.tvContent)
        // Unlike the lottery banner, highlighted segments get only a colour call, with no spacing
        // or bold. For example, ("Win ",false),("X",true) yields plain "Win " followed by coloured
        // "X".
        data.contents.forEach { (text, highlight) ->
            contentBuilder.append(text)
            if (highlight) {
                contentBuilder.setForegroundColor(ResUtils.getColor(2131100297))
            }
        }
        contentBuilder.create()
        // Single-line text, MARQUEE ellipsizing and the selected state are all needed for the text
        // to scroll. The value -1 repeats it without end, and MarqueeHelper starts it.
        mBinding.tvContent.setSingleLine(true)
        mBinding.tvContent.ellipsize = TextUtils.TruncateAt.MARQUEE
        mBinding.tvContent.isSelected = true
        mBinding.tvContent.marqueeRepeatLimit = -1
        mBinding.tvContent.setHorizontallyScrolling(true)
        MarqueeHelper.start(mBinding.tvContent)
    }
}
