/*
 * Lets the user pick a light, dark or follow-system theme and apply it. Three states drive the
 * screen: mInitState is the saved choice, and mUIState is the highlighted light or dark option.
 * mDataState is the pending choice, which is either SYSTEM or a copy of mUIState. The switch, the
 * two option clicks and the confirm button each update these states and call updateViews.
 * Confirming saves the choice and sets AppCompat's night mode. The resulting configuration change
 * restyles the screen behind a fade of topDivider and sends the new mode to the server.
 */
package com.solvotec.user.setting.dark

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.res.Configuration
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.app.AppCompatDelegate
import app.binding4.SettingsSwitchBinding
import com.solvotec.commonbase.base.common.CommonMvpActivity
import edge.insets.EdgeToEdgeConfig
import edge.enableEdgeToEdge
import app.helper.SpHelper
import kotlin.LazyThreadSafetyMode
import net.NetData
import app.state.LoadConfig
import app.state.StateViewConfig
import app.model2.DarkModeThemeState
import app.log.LogHelper

/**
 * 应用主题设置
 */

class DarkModelSettingActivity : CommonMvpActivity() {

    /**
     * The binding is created on first access without locking, which suits its use from UI
     * callbacks.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        SettingsSwitchBinding.inflate(layoutInflater)
    }

    private lateinit var mInitState: DarkThemeState
    /**
     * Only ever set to LIGHT or DARK, so turning the switch off falls back to the last highlighted
     * option.
     */
    private lateinit var mUIState: DarkThemeState
    private lateinit var mDataState: DarkThemeState

    private lateinit var mFadeOutAnimation: ObjectAnimator
    private lateinit var mFadeInAnimation: ObjectAnimator

    /**
     * Set to true only while confirmChange runs; onConfigurationChanged checks it.
     */
    private var switching = false


    override fun init() {

        addClick(binding.textView1, binding.textView2)
        // The system flag wins over the stored dark flag, so if both are true the saved state is
        // SYSTEM.
        mInitState = when {
            SpHelper.isUseSystemDarkModelSetting() ->
                DarkThemeState.SYSTEM
            SpHelper.isDarkModel() ->
                DarkThemeState.DARK
            else ->
                DarkThemeState.LIGHT
        }
        // This uses the mode currently in effect, not the stored preference. For example, with
        // SYSTEM saved and the device dark, DARK is highlighted once the switch is turned off.
        mUIState = if (isDarkModel())
            DarkThemeState.DARK
        else
            DarkThemeState.LIGHT
        // Starting with the pending state equal to the saved one keeps confirm disabled until the
        // user changes something.
        mDataState = mInitState
        setupAnimations()
        binding.toolbar.setConfirmVisible(true)
        binding.toolbar.getConfirmView().setOnClickListener {
            confirmChange()
        }
        binding.switchButton.setOnCheckedChangeListener { _, isChecked ->
            mDataState = if (isChecked)
                DarkThemeState.SYSTEM
            else
                mUIState
            updateViews()
        }
        // The listener is attached first, so if this assignment fires it, mDataState is
        // recomputed. The updateViews call below covers the case where no listener fires.
        binding.switchButton.isChecked = DarkThemeState.SYSTEM == mDataState
        updateViews()
    }

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig().apply {
            rootView = binding.root
            animateLayout = true
            transition = EdgeToEdgeConfig.createWithInsets()
        }
    }

    private fun isSystemMode(): Boolean {
        return mDataState == DarkThemeState.SYSTEM
    }

    private fun isDarkState(state: DarkThemeState): Boolean {
        return state == DarkThemeState.DARK
    }

    private fun updateViews() {
        val isSystem: Boolean = isSystemMode()
        // While following the system, both explicit options are hidden.
        binding.textView1.visibility = if (isSystem) View.GONE else View.VISIBLE
        binding.textView2.visibility = if (isSystem) View.GONE else View.VISIBLE
        // backButton and iconView act as the selection marks for dark and light. applyThemeConfig
        // gives both the selected-item icon. At most one of them shows, and none shows in system
        // mode.
        binding.backButton.visibility = if (!isSystem && isDarkState(mUIState))  View.VISIBLE else View.GONE
        binding.iconView.visibility = if (!isSystem && !isDarkState(mUIState)) View.VISIBLE else View.GONE
        // For example, with DARK saved, picking LIGHT enables confirm, and picking DARK again
        // disables it.
        binding.toolbar.setConfirmEnabled(mInitState != mDataState)
    }

    override fun viewClick(viewId: Int) {
        when (viewId) {
            // Only views registered with addClick reach this method. Each handled id sets the
            // highlighted option and the pending state together.
            2131299165 -> {
                mUIState = DarkThemeState.LIGHT
                mDataState = mUIState
                updateViews()
            }

            2131298954 -> {
                mUIState = DarkThemeState.DARK
                mDataState = mUIState
                updateViews()
            }
        }
    }

    private fun confirmChange() {
        switching = true
        // Once the saved state equals the pending one, a later updateViews keeps confirm disabled.
        mInitState = mDataState
        val sp = SpHelper
        // The system flag is written on every confirm. The dark flag is written only for an
        // explicit choice, so it keeps the last light or dark selection.
        sp.setUseSystemDarkModelSetting(isSystemMode())
        if (isSystemMode()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        } else {
            sp.setDarkModel(isDarkState(mDataState))
            AppCompatDelegate.setDefaultNightMode(if (isDarkState(mDataState)) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
        }
        //提示
        showToast(util.getString(2131886649))
        // Confirm is disabled because nothing is pending any more.
        binding.toolbar.setConfirmEnabled(false)
        switching = false
    }

    private fun setupAnimations() {
        // The fade-out goes from 0.9 to 0 alpha over 600 ms. It starts only after the fade-in
        // ends, and at its end it removes the hardware layer.
        mFadeOutAnimation = ObjectAnimator.ofFloat(binding.topDivider, "alpha", 0.9f, 0f)
        mFadeOutAnimation.setDuration(600)
        mFadeOutAnimation.setInterpolator(AccelerateDecelerateInterpolator())
        mFadeOutAnimation.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                binding.topDivider.setLayerType(View.LAYER_TYPE_NONE, null)
            }
        })
        mFadeInAnimation = ObjectAnimator.ofFloat(binding.topDivider, "alpha", 0f, 0.9f)
        mFadeInAnimation.setDuration(600)
        mFadeInAnimation.setInterpolator(AccelerateDecelerateInterpolator())
        mFadeInAnimation.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                binding.topDivider.post {
                    binding.topDivider.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                    // The theme comes from the mode actually in effect, not from mDataState, so
                    // with SYSTEM chosen the screen matches the device.
                    applyThemeConfig(if (isDarkModel()) DarkModeThemeState.darkTheme else DarkModeThemeState.lightTheme)
                    enableEdgeToEdge(this@DarkModelSettingActivity, EdgeToEdgeConfig.createWithLightBarIcon(), isDarkModel())
                }
                binding.topDivider.postOnAnimation {
                    mFadeOutAnimation.start()
                }
            }
        })
    }

    /**
     * Copies each color and icon from the theme config onto the matching view. It also hands the
     * config to the toolbar so the toolbar can restyle its own parts.
     */
    private fun applyThemeConfig(config: DarkModeThemeState) {
        binding.content.setBackgroundColor(util.getColor(config.containerBg))
        binding.textView4.setTextColor(util.getColor(config.textColor))
        binding.bottomDivider.setBackgroundColor(util.getColor(config.switchBg))
        binding.switchButton.setBackDrawable(app.log.getDrawable(config.switchBackDrawable))
        binding.textView3.setTextColor(util.getColor(config.tipsTextColor))
        binding.textView2.setBackgroundColor(util.getColor(config.itemBgValue))
        binding.textView2.setTextColor(util.getColor(config.itemTextColorValue))
        binding.textView1.setBackgroundColor(util.getColor(config.itemBgValue))
        binding.textView1.setTextColor(util.getColor(config.itemTextColorValue))
        binding.iconView.setImageResource(config.itemSelectedIconValue)
        binding.backButton.setImageResource(config.itemSelectedIconValue)
        binding.toolbar.setBackgroundColor(util.getColor(config.itemBgValue))
        binding.toolbar.applyConfig(config)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Returns early unless a confirm is running or the switch is on. So while an explicit mode
        // is set, other configuration changes skip the restyle and the upload.
        if (!switching && !binding.switchButton.isChecked) return
        updateBackgroundAndFadeIn()
        LogHelper.logInfo("DarkModelSettingActivity", "current is dark ? " + isDarkModel())
        // The mode is recorded locally first, then sent to the server in a background coroutine.
        SpHelper.setLastDarkMode(isDarkModel())
        runOnCoroutine(block = {
            NetData.User.updateDarkColor(isDarkModel())
        })
    }

    private fun updateBackgroundAndFadeIn() {
        // topDivider gets the color for the new mode before it fades in, so the fade shows the new
        // background.
        val newBackgroundColor = util.getColor(if (isDarkModel()) 2131099993 else 2131101104)
        binding.topDivider.setBackgroundColor(newBackgroundColor)
        mFadeInAnimation.start()
    }

    override fun onDestroy() {
        // Stops both fades before the activity is torn down.
        mFadeInAnimation.cancel()
        mFadeOutAnimation.cancel()
        super.onDestroy()
    }


    override fun supportRTL(): Boolean {
        return true
    }
}
