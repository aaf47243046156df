/*
 * Shows a timed red-packet rain screen. It counts down once per second to the rain's start time,
 * then drops codes into the rain container at even intervals while a progress bar shrinks until
 * the rain's end time. Tapping a code asks the presenter to open it, and each hit reported back
 * through showOpenResult raises the counter label. When the progress animation ends, the rain
 * stops and the presenter is asked for the results, which showRainResult shows in a grid popup or
 * as a toast before the screen closes. redPacketRainDetail must be assigned before init, or the
 * screen finishes at once.
 */
package com.solvotec.room.rain

import app.redpacket.rain.StuffListAdapter
import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.solvotec.commonbase.base.activity.BaseDialogActivity
import com.solvotec.commonbase.dao.resp.RedPacketRainDetail
import com.solvotec.commonbase.dao.resp.RedPacketStuff
import com.solvotec.room.R
import app.binding5.GridCardBinding
import app.binding5.RedPacketRainBinding
import app.dialog.PopupDialog
import app.ext.isContextRtl
import app.helper.TimeFormatHelper
import app.image.loadUrl
import edge.insets.EdgeToEdgeConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.state.LoadConfig
import app.state.StateViewConfig
import app.log.LogHelper
import app.log.SvgaUtils
import kotlin.LazyThreadSafetyMode

class RedPacketRainDialog :
    BaseDialogActivity<RedPacketRainPresenter>(),
    RedPacketRainContract.View2 {

    /**
     * Assigned from outside as a plain field. init finishes the screen if it is still null.
     */
    @JvmField
    var redPacketRainDetail: RedPacketRainDetail? = null

    /**
     * Inflated on first access without synchronization, so it should only be read from the main
     * thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        RedPacketRainBinding.inflate(layoutInflater)
    }

    /**
     * Kept so that onDestroy can detach and cancel the running progress animation.
     */
    private var progressAnimator: ObjectAnimator? = null

    override fun createPresenter() = RedPacketRainPresenter()

    override fun onDestroy() {
        // Listeners are removed before cancel() because cancelling also fires onAnimationEnd,
        // which would otherwise end the rain and request results while the screen is being
        // destroyed.
        progressAnimator?.removeAllListeners()
        progressAnimator?.removeAllUpdateListeners()
        progressAnimator?.cancel()
        super.onDestroy()
    }


    override fun viewClick(id: Int) {
        if (id == R.id.back) {
            finish()
        }
    }

    /**
     * The counter label holds text such as "x2". The "x" is stripped, the number is parsed and
     * then incremented, so "x2" becomes "x3", and an empty label is read as "0" and becomes "x1".
     */
    override fun showOpenResult(code: String, isHit: Boolean) {
        binding.rainContainer.showCodeResult(code, isHit)
        if (!isHit) return
        val num = (binding.textOne.text ?: "0").ifEmpty { "0" }
        binding.textOne.text = "x" + (num.toString().replace("x", "").toInt() + 1)
    }

    override fun init() {
        LogHelper.logInfo(TAG, "init $redPacketRainDetail")
        val redPacketRainDetail = redPacketRainDetail
        if (redPacketRainDetail == null) {
            LogHelper.logWarn(TAG, "redPacketRainDetail is null")
            finish()
            return
        }
        val materialInfo = redPacketRainDetail.materialInfo
        binding.ivRedPacket.loadUrl(materialInfo.rainDropUrl)
        // Falls back to a fixed color when the material's color string cannot be parsed.
        val countdownColor = try {
            Color.parseColor(materialInfo.countdownColor)
        } catch (e: Exception) {
            e.printStackTrace()
            Color.parseColor("#FFEEC3")
        }
        binding.textThree.setTextColor(countdownColor)
        binding.textTwo.setTextColor(countdownColor)
        binding.textOne.setTextColor(countdownColor)
        binding.ivTopBg.loadUrl(materialInfo.topShowPic)
        binding.ivProgressFg.loadUrl(materialInfo.progressBarBg)
        // A tapped code is sent with the rain id to the presenter, and the outcome returns through
        // showOpenResult.
        binding.rainContainer.setMaterial(materialInfo, object : RedPacketRainContainer.OnCodeClickListener {
            override fun onCodeClick(codeId: String) {
                mPresenter.openRedPacket(this@RedPacketRainDialog.redPacketRainDetail!!.localRainId!!, codeId)
            }
        })
        // The background animation loads asynchronously; if loading yields null, the rain runs
        // without it.
        runOnCoroutine {
            val video = SvgaUtils.loadVideoSuspend("red_packet_rain_bg.svga") ?: return@runOnCoroutine
            binding.svgaBg.setVideoItem(video)
            binding.svgaBg.setScaleType(ImageView.ScaleType.CENTER_CROP)
            binding.svgaBg.x()
        }
        val group = binding.cgDoing
        group.visibility = View.GONE
        // Seconds left until the start, for example start 1000 and server time 990 gives 10. A
        // negative value means the start has already passed, so the screen closes.
        val countDown = this.redPacketRainDetail!!.startTimeValue - (TimeFormatHelper.serverTimeSeconds)
        LogHelper.logInfo(
            TAG,
            "updateRedPacketRainDetail startTime " + this.redPacketRainDetail!!.startTimeValue + " countDown " + countDown
        )
        if (countDown < 0) {
            finish()
            return
        }
        // Emits countDown down to 0, one value per second; with 10 it emits 11 values. At 0 the
        // countdown group is hidden and the rain begins. Because the flow runs in lifecycleScope,
        // it stops when the screen is destroyed.
        val flow = flow<Int> {
            for (time in countDown.toInt() downTo 0) {
                emit(time)
                delay(1000)
            }
        }.onEach { time ->
            LogHelper.logInfo(TAG, "updateRedPacketRainDetail countDown time $time")
            binding.textThree.text = time.toString()
            val groupOne = binding.cgCountdown
            groupOne.visibility = View.VISIBLE
            if (time == 0) {
                binding.cgCountdown.visibility = View.GONE
                binding.cgDoing.visibility = View.VISIBLE
                startRain()
            }
        }
        flow.launchIn(this.lifecycleScope)

        addClick(binding.slGiveUp)
        // This empty callback consumes system back presses, so the screen only closes through
        // finish() calls in this class.
        onBackPressedDispatcher.addCallback {
            // Back presses are consumed while the rain is shown
        }
    }

    /**
     * The bar runs from now until start plus duration. For example, start 1000, duration 30 and
     * server time 1000 give 30000 ms. The pivot is set to the left edge, or to the right edge in
     * RTL, so scaleX shrinks the bar toward that edge, while the label shows the whole seconds
     * remaining, clamped at 0.
     */
    private fun startProgressAnimation(rainDetail: RedPacketRainDetail) {
        val totalTime = rainDetail.startTimeValue + rainDetail.durationValue
        val animator = ObjectAnimator.ofFloat(binding.ivProgressFg, "scaleX", 1f, 0f).setDuration(
            (totalTime - (TimeFormatHelper.serverTimeSeconds)) * 1000
        )
        progressAnimator = animator
        animator.addUpdateListener { valueAnimator ->
            binding.ivProgressFg.pivotX =
                if (isContextRtl()) binding.ivProgressFg.width.toFloat()
                else 0f
            val countDown =
                ((totalTime - (TimeFormatHelper.serverTimeSeconds)).coerceAtLeast(0)).toString() + "s"
            binding.textTwo.text = countDown
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(p0: Animator) {
            }

            // Natural end of the rain: the container stops and the presenter fetches the results,
            // which arrive in showRainResult.
            override fun onAnimationEnd(p0: Animator) {
                binding.rainContainer.endRain()
                mPresenter.getRainResult(rainDetail.localRainId)
                animator.removeAllUpdateListeners()
            }

            override fun onAnimationRepeat(p0: Animator) {
            }

            override fun onAnimationStart(p0: Animator) {
            }
        })
        animator.start()
    }

    /**
     * The join is reported and the progress bar started before the empty-list check, so the timer
     * and the result request still happen even when there are no codes.
     */
    private fun startRain() {
        val rainDetail = redPacketRainDetail ?: return
        mPresenter.reportJoin(rainDetail.localRainId)
        val codeList = rainDetail.codeList
        val duration = rainDetail.durationValue
        startProgressAnimation(rainDetail)
        if (codeList.isEmpty()) return
        val interviewTime = binding.rainContainer.getAnimDuration()
        // Spread the codes evenly over the rain duration
        val delayTime = (duration * 1000 - interviewTime / 2) / codeList.size
        LogHelper.logInfo(TAG, "$interviewTime $interviewTime delayTime $delayTime codeSize ${codeList.size}")
        var totalDuration = 0L
        val flow = flow<String> {
            codeList.forEach { code ->
                emit(code)
                delay(delayTime)
                totalDuration += delayTime
                LogHelper.logInfo(TAG, "totalDuration $totalDuration")
            }
        }.onEach { code ->
            binding.rainContainer.addCode(code)
        }
        flow.launchIn(this.lifecycleScope)
    }


    override fun supportRTL() = true

    /**
     * The error state uses the app's error image, and the empty state is disabled.
     */
    override fun initUiConfig(): LoadConfig {
        val config = StateViewConfig(binding.root)
        return config.apply {
            errorImageRes = R.drawable.ic_app_error
            emptyEnabled = false
            transition = EdgeToEdgeConfig.createDefault()
        }
    }

    companion object {
        const val TAG = "RedPacketRainDialog"
    }

    /**
     * No prizes leads to a toast and finish(). Otherwise the prizes are shown in a grid popup with
     * one column per item up to three, so 2 items give 2 columns and 5 items give 3. Either
     * closing the popup or tapping its title finishes the screen.
     */
    override fun showRainResult(redPackets: List<RedPacketStuff>?) {
        if (redPackets.isNullOrEmpty()) {
            showToast(utils.getString(R.string.no_win_any))
            finish()
            return
        }
        val binding = GridCardBinding.inflate(LayoutInflater.from(this))
        val popupDialog =
            PopupDialog.Builder(this, binding.root).setGravity(Gravity.CENTER).setCancelListener {
                finish()
            }.create()
        binding.title.setOnClickListener { view ->
            popupDialog.dismiss()
            finish()
        }
        binding.list.layoutManager =
            GridLayoutManager(this, if (redPackets.size < 3) redPackets.size else 3)
        val adapter = StuffListAdapter()
        binding.list.adapter = adapter
        adapter.setList(redPackets)
        popupDialog.show()
    }

}
