/*
 * Shows a dialog-style screen for a noble upgrade: it fills a title, a four-column grid of prize
 * packages and an SVGA animation loaded from a local file path. Any missing input or animation
 * load failure closes the screen instead. prizeData and animPath must be assigned before init
 * runs. The two click handlers either close the screen or open the user's noble page and then
 * close.
 */
package com.solvotec.user.noble.upgrade

import adapter.NoblePrivilegeAdapter
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.solvotec.commonbase.base.DefaultBasePresenter
import com.solvotec.commonbase.base.activity.BaseDialogActivity
import com.solvotec.commonbase.dao.resp.NobleUpgradePrizeData
import com.solvotec.user.R
import com.opensource.svgaplayer.SVGAVideoEntity
import app.binding4.ShadowSvgaBinding
import app.helper.NobleTitleHelper
import app.helper.RouterHelper
import kotlin.LazyThreadSafetyMode
import app.state.LoadConfig
import app.state.StateViewConfig
import app.log.LogHelper
import app.log.SvgaUtils

class NobleUpgradeDialogActivity : BaseDialogActivity<DefaultBasePresenter>() {
    companion object {
        const val TAG = "NobleUpgradeDialogActivity"
    }

    /**
     * NONE mode adds no locking, so this binding must only be read from the main thread; init,
     * initUiConfig and viewClick all share the one instance.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ShadowSvgaBinding.inflate(layoutInflater) }

    @JvmField
    var prizeData: NobleUpgradePrizeData? = null

    @JvmField
    var animPath: String? = null

    override fun createPresenter() = DefaultBasePresenter()

    override fun init() {
        // Copied into a local so the null check can smart-cast, which a mutable property does not
        // allow.
        val prizeData = prizeData
        if (prizeData == null) {
            LogHelper.instance.logWarn(TAG, "init : noble upgrade prize data is null")
            finish()
            return
        }

        val currentLevel = prizeData.presentRanking
        if (currentLevel == null) {
            LogHelper.instance.logWarn(TAG, "init : current level is null")
            finish()
            return
        }

        val animPath = animPath
        // A null path and an empty path both end the screen before any view is filled.
        if (animPath.isNullOrEmpty()) {
            LogHelper.instance.logWarn(TAG, "init : noble anim path is null")
            finish()
            return
        }

        addClick(binding.image, binding.tvToMyNoble)
        binding.titleText.text = NobleTitleHelper.getTitleName(currentLevel)
        // The == true comparison treats a null package list like an empty one, hiding the section
        // in both cases.
        binding.vsl.visibility = if (prizeData.packages?.isNotEmpty() == true) View.VISIBLE else View.GONE

        binding.rlv.layoutManager = GridLayoutManager(this, 4)
        // toMutableList hands the adapter a new list, or null when packages is null.
        binding.rlv.adapter = NoblePrivilegeAdapter(prizeData.packages?.toMutableList())

        SvgaUtils.instance.showFromSdcard(
            animPath,
            object : SvgaUtils.PathParseCallback {
                // A failed parse closes the dialog rather than leaving it open without its
                // animation.
                override fun onError() {
                    LogHelper.instance.logWarn(TAG, "showFormFilePath : onError -> video item get fail")
                    finish()
                }

                override fun onVideoLoaded(videoItem: SVGAVideoEntity, path: String?) {
                    binding.svgaNoble.setVideoItem(videoItem)
                    binding.svgaNoble.startAnimation()
                }
            }
        )
    }

    override fun initUiConfig(): LoadConfig = StateViewConfig(binding.root).apply {
        loadingLayoutRes = 2130771984
        emptyLayoutRes = 2130771985
    }

    override fun viewClick(viewId: Int) {
        super.viewClick(viewId)
        when (viewId) {
            binding.image.id -> {
                finish()
            }

            R.id.tv_to_my_noble -> {
                RouterHelper.openMyNoble(this, 5)
                finish()
            }

            else -> {
                // no-op
            }
        }
    }
}
