/*
 * Renders a noble upgrade notice in the top broadcast banner. It ignores other states, loads the
 * background and avatar, then builds one sentence from two resource strings plus the user's
 * nickname and noble name. That sentence is shown as an endlessly scrolling single-line marquee.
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
import databinding.ViewRoomTopBroadcastNobleLevelUpBinding
import image.loadImage
import resource.ResUtils
import app.util2.SpanBuilder
import util.ScreenUtil

class RoomTopBroadcastNobleLevelUpView : FrameLayout, RoomTopBroadcastListener {

    /**
     * Inflates attached to this FrameLayout. Every constructor triggers it through initView.
     */
    private val mBinding by lazy(LazyThreadSafetyMode.NONE) {
        ViewRoomTopBroadcastNobleLevelUpBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        mBinding.root.isVisible = true
    }

    override fun onStateChanged(data: NoticeState) {
        if (data !is NoticeState.NobleUpgradeState) {
            return
        }
        // Loaded with no explicit size, unlike the gift banner's background.
        mBinding.ivNobleUpgradeBg.loadImage(data.bgUrl, centerCrop = true)
        mBinding.commonAvatar.setData(data.avatar, avatarBox = data.avatarBox)
        val prefix = ResUtils.getString(2131886080)
        val middle = ResUtils.getString(2131886320)
        // The order is prefix, 2dp, nickname, 2dp, middle string, 2dp, noble name. A colour call
        // follows the nickname append and the middle append. The prefix and the noble name get no
        // colour call.
        val contentBuilder = SpanBuilder.with(mBinding.tvContent)
        contentBuilder.append(prefix)
        contentBuilder.appendSpace(ScreenUtil.dp2px(2))
        contentBuilder.append(data.nickname)
        contentBuilder.setForegroundColor(ResUtils.getColor(2131100844))
        contentBuilder.appendSpace(ScreenUtil.dp2px(2))
        contentBuilder.append(middle)
        contentBuilder.setForegroundColor(ResUtils.getColor(2131100844))
        contentBuilder.appendSpace(ScreenUtil.dp2px(2))
        contentBuilder.append(data.nobleName)
        contentBuilder.create()
        // The view needs single-line text, MARQUEE ellipsizing and the selected state before the
        // text will scroll. The value -1 makes it repeat forever, and MarqueeHelper starts it.
        mBinding.tvContent.setSingleLine(true)
        mBinding.tvContent.ellipsize = TextUtils.TruncateAt.MARQUEE
        mBinding.tvContent.isSelected = true
        mBinding.tvContent.marqueeRepeatLimit = -1
        mBinding.tvContent.setHorizontallyScrolling(true)
        MarqueeHelper.start(mBinding.tvContent)
    }
}
