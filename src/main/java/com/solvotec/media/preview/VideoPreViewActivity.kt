/*
 * Plays a single video from videoPath in a Jzvd player and shows coverUrl as its poster image.
 * Playback starts right after setup. The screen closes from the icon or from back, where the
 * player may consume back first. Every player is released on pause.
 */
package com.solvotec.media.preview

import app.image.loadImageSafe
import androidx.activity.addCallback
import cn.jzvd.JZDataSource
import cn.jzvd.Jzvd
import com.solvotec.commonbase.base.common.CommonMvpActivity
import app.ui.binding2.VideoBinding
import edge.insets.EdgeToEdgeConfig
import app.log.LogHelper
import app.state.LoadConfig
import app.state.StateViewConfig

class VideoPreViewActivity : CommonMvpActivity() {
    @JvmField
    var videoPath = ""

    @JvmField
    var coverUrl = ""

    private val binding: VideoBinding by lazy {
        VideoBinding.inflate(layoutInflater)
    }

    override fun init() {
        LogHelper.logInfoBugly("VideoPreViewActivity", "video path = $videoPath")
        binding.video.setUp(JZDataSource(videoPath), Jzvd.SCREEN_NORMAL)
        binding.video.posterImageView.loadImageSafe(coverUrl)
        // Playback can only start once setUp has given the player its data source.
        binding.video.startVideoAfterPreloading()
        binding.icon.setOnClickListener {
            finish()
        }
        onBackPressedDispatcher.addCallback {
            // When Jzvd.backPress returns true, the player has handled the press and the activity
            // stays open.
            if (Jzvd.backPress()) {
                return@addCallback
            }
            finish()
        }
    }

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig().apply {
            rootView = binding.root
            transition = EdgeToEdgeConfig.baseViewOf(true)
        }
    }

    override fun supportRTL(): Boolean {
        return true
    }

    override fun onPause() {
        super.onPause()
        // This stops every Jzvd player, and no code in this class restarts playback when the
        // activity resumes.
        Jzvd.releaseAllVideos()
    }
}
