/*
 * Drives the room's ranking area on a RoomLayoutBinding: a fame-hall flipper, a normal rank label
 * with rise and drop effects, a first-place holding view with a wave progress bar, and a looping
 * advanced animation. refreshRankingShow picks the mode, and rankState records which mode (0, 1 or
 * 2) is showing so that repeat calls return early. A rank change starts its effect at once, but
 * the label changes only in applyRanking, inside a delayed coroutine that also sets lastRanking. A
 * new rank and each switch to the holding or advanced mode cancel the pending job first.
 */
package room.weight

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.binding5.RoomLayoutBinding
import app.common.flow.scopeOf
import app.helper.SpHelper
import app.helper.TimeFormatHelper
import app.log.LogHelper
import app.log.getColor
import app.log.getString
import app.ui.text.PagAnimationAdapter
import com.solvotec.commonbase.dao.resp.RoomFameHallInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.libpag.PAGImageView

class RoomRankingAreaManage(
    val binding: RoomLayoutBinding,
) {
    private var normalRankJob: Job? = null
    private var holdingJob: Job? = null
    /**
     * Rank last written by applyRanking, or forced to 1 by the holding and advanced modes. It is
     * null until the first rank, so the first rank appears without an effect.
     */
    private var lastRanking: Int? = null
    /**
     * Rank pending or shown; the delayed job reads it when it fires, not when it is launched.
     */
    private var currentRanking = -1
    /**
     * Null before any mode, then 0 normal, 1 holding, 2 advanced, matching the model given to
     * refreshRankingShow.
     */
    private var rankState: Int? = null
    /**
     * The stored setting times 60, read once on first use, so later changes to the setting are not
     * seen here.
     */
    private val holdingDuration: Int by lazy(LazyThreadSafetyMode.NONE) { SpHelper.getRoomRankingEnergyHoldingDuration() * 60 }
    private val rotateAnimation: Animation by lazy(LazyThreadSafetyMode.NONE) { AnimationUtils.loadAnimation(binding.root.context, 2130771993) }

    private val pagListener by lazy { createPagListener() }

    /**
     * Hides the PAG view when its animation ends or is cancelled; it is attached only for the
     * one-shot rank-up effect.
     */
    private fun createPagListener() = object : PagAnimationAdapter() {
        override fun onAnimationCancel(v: PAGImageView?) {
            v?.isVisible = false
            LogHelper.logInfo(TAG, "onAnimationCancel")
        }

        override fun onAnimationEnd(v: PAGImageView?) {
            LogHelper.logInfo(TAG, "onAnimationEnd")
            v?.isVisible = false
        }
    }

    companion object {
        private const val TAG = "RoomRankingAreaManage"
    }

    private fun showFameInfoTip(viewModel: RoomFameHallInfo) {
        val startColor = if (viewModel.isActive) getColor(R.color.color_4BFFB2) else getColor(R.color.color_6D898D)
        val endColor = if (viewModel.isActive) getColor(R.color.color_1CBC70) else getColor(R.color.color_0048B1)
        binding.gradientText.setGradient(startColor, endColor, 90)
    }

    fun hideRanking() {
        binding.flRanking.isVisible = false
    }

    /**
     * 刷新名人堂信息
     */
    fun refreshFameInfo(fameInfo: RoomFameHallInfo?) {
        // Visibility and flipping change only when they differ from the current state, so repeated
        // calls with the same info don't restart the flipper.
        val isFrameOneShow = binding.flFameFall.isVisible
        val newFlipperShow = fameInfo != null

        if (isFrameOneShow != newFlipperShow) {
            binding.flFameFall.isVisible = newFlipperShow
        }
        if (fameInfo == null) {
            if (binding.flipperRank.isFlipping) {
                LogHelper.logInfo(TAG, "refreshFameInfo stopFlipping")
                binding.flipperRank.stopFlipping()
            }
            return
        }

        if (!binding.flipperRank.isFlipping) {
            LogHelper.logInfo(TAG, "refreshFameInfo startFlipping")
            binding.flipperRank.startFlipping()
        }
        // 更新图标
        binding.imageView5.setImageResource(if (fameInfo.isActive) R.drawable.ic_name_room_p else R.drawable.ic_name_room_f)
        // 更新名人堂名称
        binding.gradientText.text = getString(if (fameInfo.isActive) R.string.name_tavern else R.string.base_fame_hall)
        // Posted, so the gradient is set on a later pass of the UI loop, after the new text is
        // set.
        binding.gradientText.post { showFameInfoTip(fameInfo) }
    }

    /**
     * 刷新普通排名显示 (包括上升下降和普通排名)
     */
    fun refreshNormalRank(newRanking: Int?) {
        LogHelper.logInfo(TAG, "refreshNormalRank newRanking:$newRanking")
        binding.slRankEnergyHolding.isVisible = false
        binding.llRanking.isVisible = true
        binding.vLlRankingBg.isVisible = true
        // A null rank only restores the normal views. The same rank while already in normal mode
        // is ignored; after another mode it falls through so rankState goes back to 0.
        if (newRanking == null) return
        if (lastRanking == newRanking && rankState == 0) return
        rankState = 0

        val lastRanking = lastRanking
        // Coming back from another mode with a rank equal to lastRanking (such as 1 after holding)
        // clears the indicators and keeps the label, with no job scheduled.
        if (lastRanking == newRanking) {
            binding.pagRanking.isVisible = false
            binding.ivRankingDown.isVisible = false
            return
        }

        currentRanking = newRanking

        // After a previous -1, any larger value counts as up; otherwise a smaller number is
        // better. Example: 5 then 3 gives true, 3 then 7 gives false, and the first call gives
        // null.
        val isUp = if (lastRanking == null) null else if (lastRanking == -1) {
            currentRanking > lastRanking
        } else {
            currentRanking < lastRanking
        }
        LogHelper.logInfo(TAG, "refreshNormalRank isUp:$isUp, ranking:$currentRanking currentRanking$lastRanking")

        if (isUp == true) {
            binding.pagRanking.setPath("assets://pag_room_ranking_up.pag")
            binding.pagRanking.setRepeatCount(1)
            binding.pagRanking.removeListener(pagListener)
            // Removing the listener before adding it keeps it from being registered twice.
            binding.pagRanking.addListener(pagListener)
            binding.pagRanking.play()
            binding.pagRanking.isVisible = true
            binding.ivRankingDown.isVisible = false
            binding.ivRankingDown.clearAnimation()
        } else if (isUp == false) {
            binding.ivRankingDown.isVisible = true
            binding.ivRankingDown.clearAnimation()
            binding.ivRankingDown.startAnimation(rotateAnimation)
            binding.pagRanking.isVisible = false
        } else {
            binding.ivRankingDown.isVisible = false
            binding.ivRankingDown.clearAnimation()
            binding.pagRanking.isVisible = false
        }
        // The label waits 6 s after a rise, 30 s after a drop and 0 s for a first rank, so the
        // effect shows before the label flips.
        normalRankJob?.cancel()
        normalRankJob = binding.llRanking.scopeOf().launch {
            delay(
                when (isUp) {
                    true -> 6
                    null -> 0
                    else -> 30
                } * 1000L
            )
            applyRanking(currentRanking, isUp)
        }

    }

    private fun applyRanking(ranking: Int, isRankingUp: Boolean? = null) {
        lastRanking = ranking

        // Holding mode forces No.1; otherwise 0 or a negative rank shows "-", so 0 gives "-" and 4
        // gives "No.4".
        val text = when (rankState) {
            1 -> "No.1"
            else -> {
                if (ranking <= 0) "-" else "No.$ranking"
            }
        }
        // With a direction, the text goes to textViewThree when child 0 is displayed, else to
        // textViewTwo, and showNext animates the change: hinge-down for a rise, hinge-up for a
        // drop. Without a direction, both views get the text.
        if (isRankingUp != null) {
            binding.pagRanking.pause()
            binding.pagRanking.isVisible = false
            binding.animator.setOutAnimation(binding.animator.context, if (isRankingUp) R.anim.anim_hinge_down_out else R.anim.anim_hinge_up_out)
            binding.animator.setInAnimation(binding.animator.context, if (isRankingUp) R.anim.anim_hinge_down_in else R.anim.anim_hinge_up_in)
            val view = if (binding.animator.displayedChild == 0) binding.textViewThree else binding.textViewTwo
            view.text = text
            binding.animator.showNext()
        } else {
            currentRanking = ranking
            binding.textViewTwo.text = text
            binding.textViewThree.text = text
        }
    }

    /**
     * 刷新排名活力值显示
     */
    fun refreshRankingShow(model: Int, newRanking: Int? = null, holdingStartTime: Int) {
        LogHelper.logInfo(TAG, "refreshRankingShow model:$model, ranking:$newRanking, holdingStartTime:$holdingStartTime")
        // Models other than 0, 1 and 2 do nothing; newRanking is used only by model 0 and
        // holdingStartTime only by model 1.
        when (model) {
            0 -> refreshNormalRank(newRanking)
            1 -> showRankHolding(holdingStartTime)
            2 -> showAdvanceRank()
        }
    }

    /**
     * 展开高级排名模式视图
     */
    private fun showAdvanceRank() {
        // isInvisible keeps the label's space in the layout, unlike the isVisible = false used in
        // the holding path.
        binding.llRanking.isInvisible = true
        binding.vLlRankingBg.isInvisible = true
        binding.slRankEnergyHolding.isVisible = false
        if (rankState == 2) return
        rankState = 2
        // Setting 1 here means a later normal rank of 1 takes the no-effect path in
        // refreshNormalRank.
        lastRanking = 1
        normalRankJob?.cancel()
        holdingJob?.cancel()
        binding.pagRanking.setPath("assets://pag_room_advance_ranking.pag")
        // The listener is removed, so its end and cancel handlers can't hide this endlessly
        // repeating (-1) animation.
        binding.pagRanking.removeListener(pagListener)
        binding.pagRanking.setRepeatCount(-1)
        binding.pagRanking.play()
        binding.pagRanking.isVisible = true
    }

    /**
     * 展开排名活力值视图
     */
    private fun showRankHolding(holdingStartTime: Int) {
        if (rankState == 1) return
        rankState = 1
        normalRankJob?.cancel()
        holdingJob?.cancel()
        // Same reasoning as the advanced mode: a later normal rank of 1 is treated as unchanged.
        lastRanking = 1
        binding.llRanking.isVisible = true
        binding.vLlRankingBg.isVisible = true
        binding.textViewTwo.text = "No.1"
        binding.textViewThree.text = "No.1"
        binding.slRankEnergyHolding.isVisible = true
        binding.pagRanking.isVisible = false
        binding.ivRankingDown.isVisible = false
        binding.ivRankingDown.clearAnimation()
        // Progress is the time elapsed since holdingStartTime divided by holdingDuration, advanced
        // by 3 every 3 s. With a duration of 600 and 300 s elapsed, it goes 0.5, 0.505 and onward.
        // The loop stops after a value above 1 has been passed, and it never runs if the hold is
        // already over.
        holdingJob = binding.slRankEnergyHolding.scopeOf().launch {
            var lastHoldingTime = (TimeFormatHelper.serverTimeSeconds - holdingStartTime).toFloat()
            var progress = lastHoldingTime / holdingDuration
            while (progress <= 1) {
                progress = lastHoldingTime / holdingDuration
                binding.waveView.setProgress(progress)
                lastHoldingTime += 3
                delay(3000L)
            }
        }
    }
}
