/*
 * Shows a short SVGA speaking animation on a mic seat, picked by noble level and VIP flag.
 * updateSpeaking loads the asset for a level/VIP pair only when that pair differs from the cached
 * one, and a failed load clears the cache so the next call retries. startSpeaking shows the view
 * and schedules it to hide after 1.4 seconds, while stopSpeaking hides it at once. The loaded item
 * is set to clear on detach, so onAttachedToWindow reloads it from the cached pair.
 */
package com.solvotec.room.weight

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.common.flow.viewScope
import app.log.SvgaUtils
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 监听麦位的说话播放动画
 */
class MemberSpeakingSagaView : SVGAImageView {

    /**
     * Level and VIP flag of the last requested asset; null means nothing is cached and the next
     * updateSpeaking call loads again.
     */
    private var nobleLevel: Int? = null
    private var vip: Boolean? = null

    /**
     * Pending hide from startSpeaking; stopSpeaking cancels it so an older timer does not hide the
     * view early.
     */
    private var speakingJob: Job? = null


    /**
     * Hides the view and drops the pending hide but keeps the cached pair, so the asset is not
     * reloaded.
     */
    fun stopSpeaking() {
        visibility = View.INVISIBLE
        speakingJob?.cancel()
    }

    /**
     * Forgets the cached pair so the next updateSpeaking reloads even for the same values.
     */
    fun clearState() {
        nobleLevel = null
        vip = null
    }

    fun updateSpeaking(nobleLevel: Int, vip: Boolean) {
        // Loads only when nothing is cached or either value changed; repeated calls with the same
        // pair do nothing.
        if (this.nobleLevel == null ||
            nobleLevel != this.nobleLevel ||
            vip != this.vip) {

            this.nobleLevel = nobleLevel
            this.vip = vip

            // Branches are tried in order: levels 8 and above get the monarch asset, 7 the
            // emperor, 6 the duke and 5 the marquis. Any other level falls to the VIP asset when
            // vip is true and to the normal one otherwise, e.g. level 3 with vip true loads
            // svga_vip_speaking.svga.
            when {
                nobleLevel >= 8 -> {
                    SvgaUtils.loadFromPath(
                        "svga_noble_monarch_speaking.svga",
                        object : SvgaUtils.ParseCallback {
                            override fun onVideoLoaded(videoItem: SVGAVideoEntity) {
                                // Marks the item to be cleared when the view leaves the window,
                                // which is why onAttachedToWindow loads it again.
                                setClearsAfterDetached(true)
                                setVideoItem(videoItem)
                                x()
                            }

                            override fun onError() {
                                // As in every branch, a failed parse clears the cache so the same
                                // pair triggers a new load next time.
                                this@MemberSpeakingSagaView.nobleLevel = null
                                this@MemberSpeakingSagaView.vip = null
                            }
                        })
                }
                nobleLevel >= 7 -> {
                    SvgaUtils.loadFromPath(
                        "svga_noble_emperor_speaking.svga",
                        object : SvgaUtils.ParseCallback {
                            override fun onVideoLoaded(videoItem: SVGAVideoEntity) {
                                setClearsAfterDetached(true)
                                setVideoItem(videoItem)
                                x()
                            }

                            override fun onError() {
                                this@MemberSpeakingSagaView.nobleLevel = null
                                this@MemberSpeakingSagaView.vip = null
                            }
                        })
                }
                nobleLevel == 5 -> {
                    SvgaUtils.loadFromPath(
                        "svga_noble_marquis_speaking.svga",
                        object : SvgaUtils.ParseCallback {
                            override fun onVideoLoaded(videoItem: SVGAVideoEntity) {
                                setClearsAfterDetached(true)
                                setVideoItem(videoItem)
                                x()
                            }

                            override fun onError() {
                                this@MemberSpeakingSagaView.nobleLevel = null
                                this@MemberSpeakingSagaView.vip = null
                            }
                        })

                }
                nobleLevel == 6 -> {
                    SvgaUtils.loadFromPath(
                        "svga_noble_duke_speaking.svga",
                        object : SvgaUtils.ParseCallback {
                            override fun onVideoLoaded(videoItem: SVGAVideoEntity) {
                                setClearsAfterDetached(true)
                                setVideoItem(videoItem)
                                x()
                            }

                            override fun onError() {
                                this@MemberSpeakingSagaView.nobleLevel = null
                                this@MemberSpeakingSagaView.vip = null
                            }
                        })
                }
                vip -> {
                    SvgaUtils.loadFromPath(
                        "svga_vip_speaking.svga",
                        object : SvgaUtils.ParseCallback {
                            override fun onVideoLoaded(videoItem: SVGAVideoEntity) {
                                setClearsAfterDetached(true)
                                setVideoItem(videoItem)
                                x()
                            }

                            override fun onError() {
                                this@MemberSpeakingSagaView.nobleLevel = null
                                this@MemberSpeakingSagaView.vip = null
                            }
                        })
                }
                else -> {
                    SvgaUtils.loadFromPath(
                        "svga_normal_speaking.svga",
                        object : SvgaUtils.ParseCallback {
                            override fun onVideoLoaded(videoItem: SVGAVideoEntity) {
                                setClearsAfterDetached(true)
                                setVideoItem(videoItem)
                                x()
                            }

                            override fun onError() {
                                this@MemberSpeakingSagaView.nobleLevel = null
                                this@MemberSpeakingSagaView.vip = null
                            }
                        })
                }
            }
        }
    }


    fun startSpeaking() {
        // Runs only while hidden, so calls during a playback neither restart it nor extend the 1.4
        // second window.
        if (visibility == View.INVISIBLE) {
            stopSpeaking() // 重置
            // After 1.4 seconds the view hides itself again; the job lives in the view's scope.
            speakingJob = viewScope().launch {
                delay(1_400)
                visibility = View.INVISIBLE
            }
            // Shown right away; the launched job only hides it after the delay.
            visibility = View.VISIBLE
            x()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only a view left visible gets its animation reloaded here.
        if (visibility == View.VISIBLE) {
            // The !! reads are covered by the null checks on this line. clearState lets
            // updateSpeaking reload the animation that was cleared on detach.
            if (nobleLevel != null && vip != null) {
                val level = nobleLevel!!
                val isVip = vip!!
                clearState()
                updateSpeaking(level, isVip)
            }
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
}
