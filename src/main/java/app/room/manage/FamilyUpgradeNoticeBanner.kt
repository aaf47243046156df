/*
 * Shows family upgrade notices one at a time in a banner inflated lazily from a view stub.
 * enqueueNotice fills a queue; showNextIfIdle, or the stub's inflate listener, takes the oldest
 * notice, binds avatar, title, background and click target, and starts the one slide animation
 * built at inflation. Nothing here advances the queue when an animation ends, so callers must keep
 * calling showNextIfIdle.
 */
package app.room.manage

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import app.binding5.AvatarItemBinding2
import app.binding5.RoomLayoutBinding2
import app.helper.RouterHelper
import app.helper.SizeHelper
import app.image.loadImageSafe
import app.log.getColor
import app.log.getString
import app.model3.FamilyUpgradeNotice
import app.util2.SpanBuilder
import java.util.concurrent.ConcurrentLinkedDeque

class FamilyUpgradeNoticeBanner(val binding: RoomLayoutBinding2, val context: Context) {

    /**
     * First in, first out: add appends at the tail and pollFirst takes from the head.
     */
    private val noticeQueue by lazy { ConcurrentLinkedDeque<FamilyUpgradeNotice>() }
    private var upgradeBinding: AvatarItemBinding2? = null
    private var slideAnimator: AnimatorSet? = null

    init {
        // Runs once, when the stub is inflated: binds the view, builds the animator against its
        // root, then shows the notice whose arrival triggered the inflation.
        binding.stubTwo.setOnInflateListener { _, inflated ->
            val upgradeBindingLocal2 = AvatarItemBinding2.bind(inflated)
            upgradeBinding = upgradeBindingLocal2
            buildSlideAnimation(upgradeBindingLocal2)
            showNextNotice()
        }
    }

    fun enqueueNotice(familyUpgradeNotice: FamilyUpgradeNotice) {
        noticeQueue.add(familyUpgradeNotice)
    }

    private fun showNotice(notice: FamilyUpgradeNotice): Boolean {
        val upgradeBindingLocal = upgradeBinding ?: return false
        // Vertical gradient over 17 dp, white at the top to the level colour at the bottom,
        // painted only on the LV span below.
        val shader = LinearGradient(0f, 0f, 0f, SizeHelper.dpToPx(17).toFloat(), intArrayOf(getColor(R.color.common_ffffff), colorForLevel(notice.rank)), null, Shader.TileMode.CLAMP)
        upgradeBindingLocal.avatar.loadImageSafe(notice.headUrl, SizeHelper.dpToPxFloat(24f), SizeHelper.dpToPxFloat(24f))
        SpanBuilder.FACTORY.create(upgradeBindingLocal.title)
            .append("【${notice.familyName}】")
            .setForegroundColor(getColor(R.color.common_ffffff))
            .append(getString(R.string.app_upgrade))
            .setForegroundColor(getColor(R.color.common_ffffff))
            .append(" LV.${notice.rank}")
            .setShader(shader)
            .create4()
        upgradeBindingLocal.icon.loadImageSafe(notice.bgUrl, SizeHelper.dpToPxFloat(375f), SizeHelper.dpToPxFloat(135f))
        upgradeBindingLocal.container.setOnClickListener { RouterHelper.openGroupWeb(context, notice.groupNumber) }
        upgradeBindingLocal.title.postDelayed({ upgradeBindingLocal.title.isSelected = true }, 500)
        return true
    }

    private fun showNextNotice() {
        if(noticeQueue.isNotEmpty()) {
            if(upgradeBinding == null) {
                // Returns without polling: the inflate listener calls back into this method once
                // the binding exists, so the waiting notice stays in the queue until then.
                binding.stubTwo.inflate()
                return
            }

            val notice = noticeQueue.pollFirst()
            if(notice != null) {
                val showNotice = showNotice(notice)
                if (showNotice) {
                    // 开始动画
                    slideAnimator?.start()
                }
            }
        }
    }

    /**
     * Maps a family level to a colour: 31–40, 41–50, 51–60 and 61–70 each have their own, above 70
     * reuses the 61–70 colour, and 30 or below, zero and negatives included, gets the default.
     * E.g. 45 gives common_40e1e1 and 12 gives common_38ba2a.
     */
    private fun colorForLevel(level: Int): Int {
        return when(level) {
            in 31..40 -> getColor(R.color.common_8f6bff)
            in 41..50 -> getColor(R.color.common_40e1e1)
            in 51..60 -> getColor(R.color.common_0ab1d1)
            in 61..70 -> getColor(R.color.common_d4b048)
            else -> if(level > 70) {
                getColor(R.color.common_d4b048)
            }else {
                getColor(R.color.common_38ba2a)
            }
        }
    }



    // Slides the banner in, holds it for 8 seconds, then slides it out
    private fun buildSlideAnimation(upgradeBindingLocal: AvatarItemBinding2) {
        // play(exit).after(8000).after(entry): the 8000 ms delay and the 400 ms entry from -190 dp
        // to 40 dp start together, so the exit back to -190 dp begins at 8000 ms and the set ends
        // near 8400 ms.
        val playAfter = AnimatorSet().apply {
            play(ObjectAnimator.ofFloat(upgradeBindingLocal.root, "translationY", SizeHelper.dpToPx(40).toFloat(), -SizeHelper.dpToPx(190).toFloat()).setDuration(400))
                .after(8000)
                .after(
                    ObjectAnimator.ofFloat(upgradeBindingLocal.root, "translationY", -SizeHelper.dpToPx(190).toFloat(), SizeHelper.dpToPx(40).toFloat()).setDuration(400)
                )
        }
        slideAnimator = playAfter
    }

    fun showNextIfIdle() {
        // A null animator also counts as idle, so before inflation this path goes on to inflate
        // the stub.
        if(noticeQueue.isNotEmpty() && slideAnimator?.isRunning != true) {
            showNextNotice()
        }
    }

    fun clearAll() {
        noticeQueue.clear()
        slideAnimator?.cancel()
    }

}
