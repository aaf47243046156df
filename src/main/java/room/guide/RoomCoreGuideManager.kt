/*
 * Queues one-time room guide popups and shows them one at a time, highest priority first.
 * enqueueGuide adds a state and calls checkGuide. checkGuide does nothing while a guide job is
 * active; otherwise it polls the queue and skips invite guides already recorded in preferences.
 * showGuideDialog builds a popup anchored to imageView13 and starts a five-second job that
 * dismisses it. The dismiss listener clears the popup, cancels the job and calls checkGuide to
 * show the next state. destroy empties the queue and drops the popup and the job.
 */
package room.guide

import android.view.Gravity
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import app.helper.SizeHelper
import app.log.LogHelper
import app.pref.RoomPreferences
import app.room.voice.RoomPageHost
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import razerdp.basepopup.BasePopupWindow
import razerdp.basepopup.QuickPopup
import razerdp.basepopup.QuickPopupBuilder
import java.util.concurrent.PriorityBlockingQueue
import kotlin.time.Duration.Companion.seconds

internal class RoomCoreGuideManager(private val roomAbility: RoomPageHost) {
    companion object {
        const val TAG = "RoomCoreGuideManager"
    }

    // Higher priority guides are polled first
    private val guideQueue =
        PriorityBlockingQueue<GuideState>(10) { s1, s2 ->
            s2.priority.compareTo(s1.priority)
        }

    private var guideJob: Job? = null
    private var popup: QuickPopup? = null

    fun enqueueGuide(guideState: GuideState) {
        guideQueue.add(guideState)
        checkGuide()
    }

    private fun checkGuide() {
        // A guide counts as showing while its timer job is active; queued states wait until the
        // dismiss listener calls checkGuide again.
        if (guideJob?.isActive == true) {
            LogHelper.logWarn(TAG, "checkGuide: is showing")
            return
        }
        val state = guideQueue.poll()
        if (state == null) {
            LogHelper.logWarn(TAG, "checkGuide: state is null")
            return
        }
        val isInviteGuide = state is GuideState.InviteGuideState
        // An invite guide is dropped once the stored banner flag is set, and the next queued state
        // is tried by recursing.
        if (isInviteGuide && RoomPreferences.isShowBanner()) {
            LogHelper.logInfo(TAG, "checkGuide: invite guide has showed")
            checkGuide()
            return
        }
        when (state) {
            is GuideState.AutoTranslateGuideState -> showAutoTranslateGuide()
            is GuideState.InviteGuideState -> showInviteGuide()
        }

    }

    fun destroy() {
        LogHelper.logInfo(TAG, "destroy: ")
        guideQueue.clear()
        popup?.dismiss()
        popup = null
        guideJob?.cancel("manager is destroy")
        guideJob = null
    }

    private fun showAutoTranslateGuide() {
        showGuideDialog(R.layout.dialog_room_guide_translation)
    }

    private fun showGuideDialog(
        guideResId: Int
    ) {
        val context = roomAbility.roomContext
        if (context == null) {
            LogHelper.logWarn(TAG, "showAutoTranslateOpenGuideDialog: context is null")
            return
        }
        val popup = QuickPopupBuilder.with(context)
            .contentView(guideResId)
            .build()
        popup.setPopupGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
        // Grows the height from 0 to full with the pivot at the bottom edge, so the popup unfolds
        // upward over 500 ms.
        popup.showAnimation = ScaleAnimation(
            1f, 1f, 0f, 1f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 1f
        ).also {
            it.duration = 500
        }
        popup.dismissAnimation = AlphaAnimation(1f, 0f).also {
            it.duration = 500
        }
        popup.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                // Clears the stored popup, cancels the timer and then pulls the next queued guide,
                // so guides run in sequence.
                this@RoomCoreGuideManager.popup = null
                guideJob?.cancel("guide dismiss")
                checkGuide()
            }
        })
        roomAbility.roomContentBinding.run {
            // Showing is posted to the anchor view's queue, and the popup field is set only once
            // the popup has actually been shown.
            imageView13.post{
                popup.setOffsetX(-SizeHelper.dpToPxFloat(5f).toFloat())
                popup.showPopupWindow(imageView13)
                this@RoomCoreGuideManager.popup = popup
            }
        }
        // Dismisses the popup after 5 seconds; that dismissal runs the listener above, which
        // advances the queue.
        guideJob = roomAbility.fragmentSuspendAbility.runOnCoroutine {
            delay(5.seconds)
            popup.dismiss()
        }
    }

    private fun showInviteGuide() {
        showGuideDialog(R.layout.dialog_room_guide_invite)
        // Setting the flag here makes checkGuide skip every later invite guide.
        RoomPreferences.setShowBanner(true)
    }
}
