/*
 * An image view that shows the emoticon RoomVoiceInteractPosEmoticonsHelper returns for an
 * identity, keeps it for 5 seconds, then checks again. mCurrentKey holds the shown message's
 * timestamp and is non-null while something is showing; mCurrentIdentity and expireTime record
 * whose emoticon it is and when its time ends. checkEmoticons loads the image and starts a
 * 5-second coroutine in viewScope, and onAttachedToWindow restarts the remaining wait from
 * expireTime. Every timer acts only if the key and identity are unchanged since it started.
 */
package com.solvotec.room.weight

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import app.common.flow.viewScope
import app.image.loadUrl
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.room.manage.RoomVoiceInteractPosEmoticonsHelper
import app.log.LogHelper

class RoomInteractPosEmoticonsView : AppCompatImageView {
    constructor(context: Context):super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    )

    //过期时间
    private var expireTime: Long = 0
    private var mCurrentKey: Long? = null
    private var mCurrentIdentity: String? = null

    fun checkEmoticons(identity: String?) {
        LogHelper.logInfo(TAG, "check identity:$identity key:${mCurrentKey}")
        // A null or empty identity hides the view and resets all state, so any running timer fails
        // its guard.
        if (identity.isNullOrEmpty()) {
            LogHelper.logWarn(TAG, "check identity is null key:${mCurrentKey}")
            mCurrentKey = null
            isVisible = false
            expireTime = 0
            mCurrentIdentity = null
            return
        }
        // A non-null key means an emoticon is showing, so new checks for the same identity are
        // ignored until the timer clears the key.
        if (mCurrentKey != null && identity == mCurrentIdentity) {
            LogHelper.logWarn(TAG, "check mCurrentKey is not null key:${mCurrentKey}")
            return
        }
        val emoticonsMsg = RoomVoiceInteractPosEmoticonsHelper.getEmoticons(identity)
        isVisible = emoticonsMsg != null
        mCurrentKey = emoticonsMsg?.timestamp
        if (emoticonsMsg == null) {
            LogHelper.logWarn(TAG, "check emoticonsMsg is null ")
            expireTime = 0
            mCurrentIdentity = null
            return
        }
        mCurrentIdentity = identity
        // The end is stored as an absolute time so onAttachedToWindow can work out the remaining
        // wait.
        expireTime = System.currentTimeMillis() + 5000
        LogHelper.logInfo(TAG, "check emoticonsMsg id:${emoticonsMsg.id} key:${mCurrentKey}")
        loadUrl(emoticonsMsg.url)
        // The captured key and identity let the timer detect a newer check. If another identity is
        // checked within the 5 s, mCurrentIdentity differs and this timer returns without touching
        // anything.
        val key = mCurrentKey
        // 到期后清除当前表情并重新检查
        viewScope().launch {
            delay(5000L)
            if (mCurrentKey != key || mCurrentIdentity != identity) return@launch
            // Clearing the key first lets the call below pass the same-identity guard and query
            // again; that call shows the next message with a fresh 5 s timer, or hides the view.
            mCurrentKey = null
            checkEmoticons(identity)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val time = expireTime
        // Zero means nothing is showing and no wait needs resuming.
        if (time == 0L) {
            return
        }
        // For example, an expireTime 3000 ms ahead gives a 3000 ms delay.
        val delayMillis = time - System.currentTimeMillis()
        // Past its end time the check runs at once; an exact 0 also runs the check at once.
        if (delayMillis < 0) {
            mCurrentKey = null
            checkEmoticons(mCurrentIdentity)
            return
        }
        val identity = mCurrentIdentity
        val key = mCurrentKey
        // This uses the same guard as the timer in checkEmoticons, so a timer left running from
        // before the detach does nothing once the key has changed.
        viewScope().launch {
            delay(delayMillis)
            if (mCurrentKey != key || mCurrentIdentity != identity) return@launch
            mCurrentKey = null
            checkEmoticons(identity)
        }
    }

    companion object {
        private const val TAG = "RoomInteractPosEmoticonsView"
    }
}
