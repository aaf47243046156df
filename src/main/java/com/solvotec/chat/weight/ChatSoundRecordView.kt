/*
 * Provides a press-and-hold voice recording button for chat, built on a view binding and
 * MsgAudioHelper. Pressing the avatar starts recording, a seconds counter, a progress bar and an
 * animation. Dragging far enough up and toward the end side switches the view to a cancel state.
 * Lifting the finger stops recording, and the recorded file reaches RecordCallback.onComplete only
 * if the gesture did not end in the cancel state. The shared canceledRecord flag tells the
 * asynchronous completion whether the result should be delivered.
 */
package com.solvotec.chat.weight

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import app.binding.LottieAvatarBinding
import app.chat.utils.MsgAudioHelper
import app.common.flow.ViewScopes
import app.ext.LayoutDirectionExt
import app.helper.AppScopeHelper
import app.helper.SizeHelper
import app.log.LogHelper
import app.log.getColor
import app.log.getString
import com.solvotec.chat.R
import java.lang.ref.SoftReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.LazyThreadSafetyMode

class ChatSoundRecordView : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Inflation attaches the layout to this view on first access, which happens in initLayout
     * after the edit-mode check, so no layout is inflated in the layout editor.
     */
    private val mBinding by lazy(LazyThreadSafetyMode.NONE) {
        LottieAvatarBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private var recordJob: Job? = null
    private val normalColor by lazy(LazyThreadSafetyMode.NONE) { getColor(context, R.color.color_FFFFFFFF) }
    /**
     * Square side of the cancel icon in pixels, and also the minimum drag distance on each axis
     * that counts as cancelling.
     */
    private val cancelTipSize by lazy(LazyThreadSafetyMode.NONE) { SizeHelper.dpToPx(44) }
    private var startX = 0F
    private var startY = 0F

    private val tag = "ChatSoundRecordView"
    /**
     * Read by handleRecordCompletion: a true value drops the recorded file instead of passing it
     * to the callback.
     */
    private var canceledRecord = false

    interface RecordCallback {
        fun onStart()
        fun onComplete(path: String, duration: Int)
    }

    var callback: RecordCallback? = null

    init {
        initLayout()
    }

    /**
     * Clears the callback first, so any completion that still arrives is not delivered. The stop
     * runs in the application scope, so it is still issued after this view's own scope is gone.
     */
    fun destroy() {
        LogHelper.instance.debug(tag, "destroy")
        callback = null
        AppScopeHelper.instance.launch {
            MsgAudioHelper.stopRecord(false)
        }
    }

    /**
     * Returns the drag distance toward the end side: a rightward drag is positive in LTR, and the
     * sign is flipped in RTL, so a leftward drag is positive there.
     */
    private fun getHorizontalOffset(event: MotionEvent) = (event.x - startX).let { offset -> if (LayoutDirectionExt.isContextRtl(context)) -offset else offset }

    /**
     * Cancels the seconds ticker and resets the counter on the view scope. It delivers a result
     * only when the recording succeeded, the path is non-empty, the gesture was not cancelled and
     * a callback is set. The duration is read on the common dispatcher before onComplete is
     * called.
     */
    fun handleRecordCompletion(isSuccess: Boolean, filePath: String?) {
        LogHelper.instance.debug(tag, "handleRecordCompletion result：$isSuccess mCanceledRecord:$canceledRecord path $filePath")
        recordJob?.cancel()
        ViewScopes.scopeOf(this).launch {
            mBinding.textOne.text = "0"
            if (isSuccess) {
                if (!filePath.isNullOrEmpty() && !canceledRecord) {
                    val callback = callback ?: return@launch
                    val recordDuration = withContext(AppScopeHelper.instance.commonDispatcher) {
                        MsgAudioHelper.getRecordDuration(filePath)
                    }
                    callback.onComplete(filePath, recordDuration)
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initLayout() {
        if (isInEditMode) return
        mBinding.iconOne.visibility = View.VISIBLE
        val cancelSendText = getString(R.string.EncryAction5)
        val cancelText = getColor(R.color.color_FFFF4356)
        val cancelText2 = getString(R.string.CardActionSaveGo)
        // Divisor of 40000 (200 squared) that turns a squared drag distance into the cancel icon's
        // scale factor.
        val cancelText3 = 200F.square()
        mBinding.avatarOne.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    LogHelper.instance.debug(tag, "ACTION_DOWN")
                    startX = event.x
                    startY = event.y
                    callback?.onStart()
                    mBinding.iconOne.visibility = View.GONE
                    mBinding.avatarTwo.visibility = View.VISIBLE
                    mBinding.animationView.playAnimation()
                    mBinding.textTwo.text = cancelSendText
                    mBinding.textTwo.setTextColor(normalColor)
                    mBinding.avatarOne.setImageResource(R.color.rec_circle2)
                    resizeCancelTip(cancelTipSize)
                    mBinding.progressView.visibility = View.VISIBLE
                    mBinding.progressView.progress = 0
                    ViewScopes.scopeOf(this).launch {
                        // Set to true until stopRecord records the real choice, so a completion
                        // reported before the finger lifts is treated as cancelled.
                        canceledRecord = true
                        recordJob = launch {
                            // The delay keeps the counter at 0 for the first 200 ms. Afterwards
                            // each emission shows second+1, so 0..59 display as 1..60 and the
                            // final emission of 60 shows 0 while the progress becomes 61.
                            delay(200)
                            // Ticks once per second for up to 60 seconds of recording
                            flow {
                                for (second in 0..60) {
                                    emit(second)
                                    delay(1000)
                                }
                            }.collect { ms ->
                                run {
                                    mBinding.textOne.text = (if (ms >= 60) 0 else ms + 1).toString()
                                    mBinding.progressView.progress = ms + 1
                                }
                            }
                        }
                        // The callback is wrapped in a SoftReference, so holding that reference
                        // does not by itself keep this anonymous callback strongly reachable.
                        val result = MsgAudioHelper.startRecord(SoftReference(object : MsgAudioHelper.RecordCallback {
                            override fun onRecordCompleted(success: Boolean, path: String?) {
                                handleRecordCompletion(success, path)
                            }
                        }))
                        LogHelper.instance.debug(tag, "startRecord result：$result")
                        // If recording could not start, no completion will stop the ticker, so it
                        // is cancelled here.
                        if (!result) {
                            recordJob?.cancel()
                        }
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    val horizontalOffset = getHorizontalOffset(event)
                    // Dragging far enough sideways and upwards marks the recording as cancelled
                    val flag = horizontalOffset > cancelTipSize && startY - event.y > cancelTipSize
                    mBinding.textTwo.text = if (flag) cancelText2 else cancelSendText
                    mBinding.textTwo.setTextColor(if (flag) cancelText else normalColor)
                    mBinding.iconOne.setImageResource(if (flag) R.drawable.rec_error else R.drawable.rec_no_error)
                    // Example: with cancelTipSize at 132 px, a drag of 150 px on each axis gives
                    // (22500+22500)/40000 = 1.125, and the icon grows to about 148 px. The scale
                    // is clamped to the range 1 to 1.25.
                    val changeValue = if (flag) {
                        (horizontalOffset.square() + (startY - event.y).square()) / cancelText3
                    } else 1F
                    resizeCancelTip(cancelTipSize, changeValue.coerceAtMost(1.25f).coerceAtLeast(1f))
                }

                MotionEvent.ACTION_UP -> {
                    val horizontalOffset = getHorizontalOffset(event)
                    // Uses the same threshold as ACTION_MOVE, so releasing in the cancel state
                    // discards the recording.
                    val flag = horizontalOffset > cancelTipSize && startY - event.y > cancelTipSize
                    stopRecord(flag)
                }

                MotionEvent.ACTION_CANCEL -> {
                    // A system-cancelled gesture passes false here, which stops the recording and
                    // keeps it.
                    stopRecord(false)
                }
            }
            // Returning false leaves the event unconsumed by this listener.
            false
        }
    }

    private fun resizeCancelTip(cancelTipSie: Int, change: Float = 1f) {
        val layoutParams = mBinding.iconOne.layoutParams
        layoutParams.height = (cancelTipSie * change).toInt()
        layoutParams.width = (cancelTipSie * change).toInt()
        mBinding.iconOne.layoutParams = layoutParams
    }

    private fun stopRecord(cancel: Boolean) {
        // Written before the asynchronous stop, so handleRecordCompletion sees the final cancel
        // decision.
        canceledRecord = cancel
        LogHelper.instance.debug(tag, "stopRecord cancel: $cancel")
        ViewScopes.scopeOf(this).launch {
            withContext(AppScopeHelper.instance.commonDispatcher) {
                // The helper's argument is the inverse of cancel: true means keep the recording.
                MsgAudioHelper.stopRecord(!cancel)
            }
        }
        // The UI is reset immediately on the calling thread, without waiting for the stop to
        // finish.
        mBinding.progressView.visibility = View.GONE
        mBinding.progressView.progress = 0
        mBinding.iconOne.visibility = View.VISIBLE
        mBinding.avatarTwo.visibility = View.GONE
        mBinding.animationView.cancelAnimation()
        mBinding.animationView.progress = 1F
        mBinding.textTwo.text = ""
        mBinding.iconOne.setImageResource(R.drawable.rec_no_error)
        mBinding.textTwo.setTextColor(normalColor)
        mBinding.avatarOne.setImageResource(R.color.colorf_06282e)
        resizeCancelTip(cancelTipSize)
    }

    private fun Float.square() = this * this
}
