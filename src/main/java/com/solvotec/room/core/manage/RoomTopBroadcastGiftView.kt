/*
 * Renders a gift notice in the room's top broadcast banner. onStateChanged ignores any other
 * NoticeState, keeps the gift state, and fills in both avatars, both names, the gift icon, the
 * count, the onlookers label and the background. It then calls updateNameWidth to share a fixed
 * width budget between the two name views. That budget is cached per language. A tap on the
 * onlookers label passes the last stored gift state to the listener.
 */
package com.solvotec.room.core.manage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.room.broadcast.NoticeState
import app.room.broadcast.RoomTopBroadcastListener
import callback.BroadcastClickListener
import com.solvotec.commonbase.weight.CommonAvatarView
import databinding.ViewRoomTopBroadcastGiftBinding
import image.loadIcon
import image.loadImage
import image.loadUrlImage
import resource.LocaleManager
import resource.ResUtils
import app.util2.SpanBuilder
import app.helper.FontHelper
import util.ScreenUtil

class RoomTopBroadcastGiftView : FrameLayout, RoomTopBroadcastListener {

    /**
     * Last gift state received. The onlookers click handler reads it, and it stays null until the
     * first gift state arrives.
     */
    private var data: NoticeState.GiftState? = null

    // Language the cached name widths were measured for
    private var cachedLanguage: String? = null

    /**
     * Pixel budget for both names together while the onlookers label is shown. It is recomputed
     * only when empty or when the language changes.
     */
    private var maxWidthWithOnlookers: Int? = null

    /**
     * Pixel budget for both names together while the onlookers label is hidden. It is cached on
     * the same terms as the field above.
     */
    private var maxWidthWithoutOnlookers: Int? = null

    /**
     * Inflating with attachToParent true adds the layout root to this FrameLayout. initView forces
     * this inflation from every constructor.
     */
    private val mBinding by lazy {
        ViewRoomTopBroadcastGiftBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Only the two-argument constructor sets this, so views built any other way ignore onlookers
     * taps.
     */
    private var listener: BroadcastClickListener? = null

    /*============================================================================================*/ // Constructor
    /*============================================================================================*/

    constructor(context: Context, listener: BroadcastClickListener?) : super(context) {
        this.listener = listener
        initView()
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

    /**
     * Splits the space left beside the "send" label between the sender and recipient names.
     */
    fun updateNameWidth(showWatch: Boolean, senderName: String, recipientName: String) {
        val language = LocaleManager.getLanguage()
        var widthWithOnlookers = maxWidthWithOnlookers
        var widthWithoutOnlookers = maxWidthWithoutOnlookers
        // The label's measured width depends on the translated string, so a language change must
        // invalidate both cached budgets.
        if (widthWithOnlookers == null || widthWithoutOnlookers == null || cachedLanguage != language) {
            val sendText = ResUtils.getString(2131886827)
            // The label's text width plus an 8dp gap is taken out of each budget.
            val sendWidth = mBinding.tvSend.paint.measureText(sendText).toInt() + ScreenUtil.dp2px(8)
            // For example, if dp2px(120) is 360 and sendWidth is 60, the budget with onlookers is
            // 300; if dp2px(164) is 492, the budget without onlookers is 432.
            widthWithOnlookers = ScreenUtil.dp2px(120) - sendWidth
            widthWithoutOnlookers = ScreenUtil.dp2px(164) - sendWidth
            maxWidthWithOnlookers = widthWithOnlookers
            maxWidthWithoutOnlookers = widthWithoutOnlookers
            cachedLanguage = language
        }
        val totalWidth = if (showWatch) widthWithOnlookers else widthWithoutOnlookers
        // Integer division runs before the float conversion, so an odd budget of 301 gives a half
        // of 150.
        val halfWidth = (totalWidth / 2).toFloat()
        var senderWidth = mBinding.tvSenderName.paint.measureText(senderName)
        var recipientWidth = mBinding.tvRecipientName.paint.measureText(recipientName)
        // If both names measure under half, each keeps its own width. Example with total 300 and
        // half 150: sender 100 and recipient 220 give recipient 200. A sender of 180 pins the
        // recipient at 40dp and gives the sender the rest. The remaining case is a name exactly at
        // 150, and then both get 150.
        if (!(senderWidth < halfWidth) || !(recipientWidth < halfWidth)) {
            if (senderWidth < halfWidth && recipientWidth > halfWidth) {
                recipientWidth = totalWidth - senderWidth
            } else if (senderWidth > halfWidth) {
                recipientWidth = ScreenUtil.dp2px(40).toFloat()
                senderWidth = totalWidth - recipientWidth
            } else {
                senderWidth = halfWidth
                recipientWidth = senderWidth
            }
        }
        // The widths are applied even when both names fit, so each view is sized to its text. The
        // float values are truncated to int.
        mBinding.tvSenderName.updateLayoutParams {
            width = senderWidth.toInt()
        }
        mBinding.tvRecipientName.updateLayoutParams {
            width = recipientWidth.toInt()
        }
    }

    override fun onStateChanged(data: NoticeState) {
        if (data !is NoticeState.GiftState) {
            return
        }
        // Stored before the UI updates, so a tap always refers to the state now on screen.
        this.data = data
        mBinding.commonAvatarSender.setData(data.senderAvatar, avatarBox = data.senderAvatarBox)
        mBinding.commonAvatarRecipient.setData(data.recipientAvatar, avatarBox = data.recipientAvatarBox)
        mBinding.tvSenderName.text = data.senderName
        mBinding.tvRecipientName.text = data.recipientName
        mBinding.ivGift.loadIcon(data.giftPanelPic, type = 1)
        val giftCountBuilder = SpanBuilder.with(mBinding.tvGiftCount).append(data.giftCountStr)
        giftCountBuilder.setTypeface(FontHelper.getNumberTypeface())
        giftCountBuilder.create()
        // showWatch also chooses which budget updateNameWidth uses below.
        mBinding.tvOnlookers.isVisible = data.showWatch
        // An empty URL falls back to a bundled drawable. Both paths load at 350x64dp with center
        // crop.
        if (data.bgUrl.isEmpty()) {
            mBinding.ivBg.loadImage(
                2131231588,
                ScreenUtil.dp2px(350),
                ScreenUtil.dp2px(64),
                centerCrop = true
            )
        } else {
            mBinding.ivBg.loadUrlImage(
                data.bgUrl,
                ScreenUtil.dp2px(350),
                ScreenUtil.dp2px(64),
                centerCrop = true
            )
        }
        // Runs last, after the name texts are set, with the same showWatch flag.
        updateNameWidth(data.showWatch, data.senderName, data.recipientName)
    }

    /**
     * Public, and called from every constructor. The first mBinding access inflates the layout.
     */
    fun initView() {
        mBinding.root.isVisible = true
        mBinding.tvOnlookers.setOnClickListener {
            val gift = data
            // A tap before any gift state has arrived does nothing.
            if (gift != null) {
                listener?.onGiftClick(gift)
            }
        }
    }
}
