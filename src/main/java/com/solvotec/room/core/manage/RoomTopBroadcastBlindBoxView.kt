/*
 * Shows a blind box gift broadcast in a room's top banner and scrolls its content sideways.
 * onStateChanged ignores every state other than BlindBoxState. For a blind box state it restarts
 * the scroll, then binds avatar, names, gift text, gift picture and background into the inflated
 * layout. scrollJob is shared between restartScroll and onDetachedFromWindow, so only one scroll
 * runs at a time and none outlives the window attachment.
 */
package com.solvotec.room.core.manage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.binding5.AvatarNicknameBinding
import app.room.broadcast.NoticeState
import app.room.broadcast.RoomTopBroadcastListener
import com.solvotec.room.R
import app.ext.isContextRtl
import flow.ViewScopes
import app.helper.FontHelper
import app.helper.SizeHelper
import app.image.loadImageSafe
import app.image.loadThumbnail
import app.image.loadUrl
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util2.SpanBuilder
import kotlin.time.Duration.Companion.milliseconds

class RoomTopBroadcastBlindBoxView : FrameLayout, RoomTopBroadcastListener {
    private var scrollJob: Job? = null
    /**
     * Inflated and attached to this view on first access, so with the attribute constructors the
     * layout appears only once onStateChanged or makeVisible touches mBinding.
     */
    private val bindingLazy = lazy { AvatarNicknameBinding.inflate(LayoutInflater.from(context), this, true) }
    private val mBinding by bindingLazy

    constructor(context: Context) : super(context) {
        makeVisible()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    fun makeVisible() {
        mBinding.root.isVisible = true
    }

    override fun onStateChanged(data: NoticeState) {
        if(data !is NoticeState.BlindBoxState){
            return
        }

        restartScroll()
        mBinding.avatar.setData(data.recipientAvatar, data.recipientNationalFlag, avatarBox = data.recipientAvatarBox)
        mBinding.nicknameTwo.text = data.senderName
        mBinding.nicknameOne.text = data.recipientName
        mBinding.title.text = data.giftContentText
        mBinding.imageTwo.loadThumbnail(data.giftPanelPic, sizeType = 1)

        // The subtitle is styled only when giftCountStr exists and is hidden when it is null.
        data.giftCountStr?.let {
            val builder = SpanBuilder.spannableBuilder(mBinding.subtitle).append(it)
            builder.setTypeface(FontHelper.nunitoExtraBoldItalic)
            builder.create4()
        }
        mBinding.subtitle.isVisible = data.giftCountStr != null

        // An empty bgUrl falls back to the bundled blind box image, loaded at the same 350 by 64
        // dp size.
        if(data.bgUrl.isEmpty()) {
            mBinding.imageOne.loadImageSafe(
                R.mipmap.app_resource_blind_box,
                width = SizeHelper.dpToPx(350),
                height = SizeHelper.dpToPx(64)
            )
        } else {
            mBinding.imageOne.loadUrl(
                data.bgUrl,
                width = SizeHelper.dpToPx(350),
                height = SizeHelper.dpToPx(64),
            )
        }
    }

    fun restartScroll() {
        scrollJob?.cancel()
        // Scrolls the content step by step for five seconds after a short pause
        scrollJob = ViewScopes.scopeOf(this).launch {
            mBinding.scrollView.scrollTo(0, 0)
            delay(1500.milliseconds)
            for (time in 0 until 5000 step 50) {
                // The loop runs 100 times (0 to 4950 in steps of 50), so the content moves 1000 px
                // in total, leftward in right-to-left layouts.
                mBinding.scrollView.scrollBy(if (context.isContextRtl()) -10 else 10, 0)
                delay(50.milliseconds)
            }
        }
    }

    override fun onDetachedFromWindow() {
        scrollJob?.cancel()
        super.onDetachedFromWindow()
    }
}
