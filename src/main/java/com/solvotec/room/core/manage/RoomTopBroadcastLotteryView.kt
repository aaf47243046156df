/*
 * Renders a lottery notice in the top broadcast banner. The binding inflates without a parent, so
 * each constructor adds its root with addView. onStateChanged ignores other states and fills the
 * type icon, avatar, prop picture, count and label. It also builds a content line from text
 * segments and starts that line scrolling as a marquee.
 */
package com.solvotec.room.core.manage

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.room.broadcast.NoticeState
import app.room.broadcast.RoomTopBroadcastListener
import broadcast.MarqueeHelper
import com.solvotec.commonbase.weight.CommonAvatarView
import databinding.ViewRoomTopBroadcastLotteryBinding
import image.loadIcon
import resource.ResUtils
import app.util2.SpanBuilder
import app.helper.FontHelper
import util.ScreenUtil

class RoomTopBroadcastLotteryView : FrameLayout, RoomTopBroadcastListener {

    /**
     * Lazy without locking. It is first touched in a constructor, through addView.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ViewRoomTopBroadcastLotteryBinding.inflate(LayoutInflater.from(context))
    }

    constructor(context: Context) : super(context) {
        addView(binding.root)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addView(binding.root)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        addView(binding.root)
    }

    override fun onStateChanged(data: NoticeState) {
        if (data !is NoticeState.LotteryState) {
            return
        }
        binding.ivIcon.setImageResource(data.typeBgRes)
        binding.commonAvatar.setData(data.avatar, avatarBox = data.avatarBox)
        binding.ivGift.loadIcon(data.propPic, type = 1)
        val giftCountBuilder = SpanBuilder.with(binding.tvGiftCount).append(data.propCountStr)
        giftCountBuilder.setTypeface(FontHelper.getNumberTypeface())
        giftCountBuilder.create()
        val contentBuilder = SpanBuilder.with(binding.tvContent)
        // Each pair is (text, highlight). Highlighted text is padded with 3dp spaces on both
        // sides, made bold and coloured. For example, ("A",false),("B",true),("C",false) becomes
        // A, space, bold coloured B, space, C.
        data.contents.forEach { (text, highlight) ->
            if (highlight) {
                contentBuilder.appendSpace(ScreenUtil.dp2px(3))
            }
            contentBuilder.append(text)
            if (highlight) {
                contentBuilder.setBold()
                contentBuilder.setForegroundColor(ResUtils.getColor(2131100729))
                contentBuilder.appendSpace(ScreenUtil.dp2px(3))
            }
        }
        contentBuilder.create()
        binding.tvLabel.text = data.typeText
        binding.tvLabel.setBackgroundResource(data.bgRes)
        // A TextView marquee scrolls only when the text is single-line, ellipsized as MARQUEE and
        // selected. The value -1 repeats it without end, and MarqueeHelper then starts it.
        binding.tvContent.setSingleLine(true)
        binding.tvContent.ellipsize = TextUtils.TruncateAt.MARQUEE
        binding.tvContent.isSelected = true
        binding.tvContent.marqueeRepeatLimit = -1
        binding.tvContent.setHorizontallyScrolling(true)
        MarqueeHelper.start(binding.tvContent)
    }
}
