/*
 * Lets the user pick the app language from nine rows, each with its own check mark view. A row tap
 * goes through viewClick to updateSelection, which shows only that row's check mark and enables
 * the confirm button only when the choice differs from the language read at creation. Confirming
 * reads back the visible check mark, clears string, room and preference state, closes the other
 * activities, then applies the language, refreshes relation texts, reports the change and reopens
 * the Mine tab. The check marks' visibility is the only record of the pending choice.
 */
package com.solvotec.user.lang

import android.content.res.Configuration
import android.view.View
import androidx.core.view.isVisible
import app.net.ApiService
import app.binding4.ScrollableToolbarBinding
import app.relation.RelationCache
import com.solvotec.commonbase.base.common.CommonMvpActivity
import com.solvotec.commonbase.type.HomeTabType
import com.solvotec.user.R
import com.solvotec.user.setting.reminder.SettingFeatureRemindEntry
import app.config3.RoomActionListener
import app.common.flow.ApiResult
import app.helper.AppScopeHelper
import app.helper.Callback
import app.helper.EventReporter
import app.helper.RouterHelper
import app.helper.SpHelper
import kotlin.LazyThreadSafetyMode
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import app.log.AppLangHelper
import log.AppLogger
import log.clearStringCache
import app.manager.AppConfigRefreshManager
import remind.SettingRemindHelper
import app.room.video.RoomHelper
import app.state.LoadConfig
import app.state.StateViewConfig
import app.util2.ActivityUtils

class AppLangActivity : CommonMvpActivity() {

    companion object {
        const val SETTINGS_DEEP_LINK = "yeetalk://transit/user/setting"
    }

    /**
     * LazyThreadSafetyMode.NONE inflates the binding on first access and adds no locking.
     */
    val binding: ScrollableToolbarBinding by lazy(LazyThreadSafetyMode.NONE) { ScrollableToolbarBinding.inflate(layoutInflater) }

    /**
     * Read once at construction. It is the baseline for enabling confirm and is reported as the
     * old language.
     */
    private val defaultLang = AppLangHelper.getCurrentLang()

    // Applies the checked language, resets cached state and reopens the settings page.
    private fun confirmSelectedLanguage() {
        // The order matches updateSelection, which leaves at most one mark visible. If none is
        // visible, for example when defaultLang is not one of the nine codes and nothing was
        // tapped, the method returns before any cache is cleared.
        val selectedLang = when {
            binding.imageView2.isVisible -> "zh"
            binding.imageView3.isVisible -> "en"
            binding.imageView8.isVisible -> "th"
            binding.imageView9.isVisible -> "vi"
            binding.imageView4.isVisible -> "in"
            binding.imageView5.isVisible -> "ja"
            binding.imageView6.isVisible -> "ko"
            binding.imageView.isVisible -> "ar"
            binding.imageView7.isVisible -> "es"
            else -> null
        } ?: return

        clearStringCache()
        clearCachedData()
        clearDiskCache()
        // Only this activity is kept, so the home screen opened below is created fresh after the
        // switch.
        ActivityUtils.finishOtherActivities(AppLangActivity::class.java)

        // Caches are reset and onPrepare is called before the language is applied, and the
        // relation texts are fetched after it; the switch itself waits 200 ms on the coroutine.
        RouterHelper.getService(RoomActionListener::class.java)?.onPrepare()
        runOnCoroutine {
            delay(200.toDuration(DurationUnit.MILLISECONDS))
            AppLangHelper.applyLocalLang(selectedLang)
            refreshRelationDesc()

            // Sends the language at creation, the new one and the system language, for example
            // "en" to "ja".
            EventReporter.reportAppLangChange(defaultLang, selectedLang, AppLangHelper.getSystemLang())


            // This page is finished only when RouterHelper invokes the callback.
            RouterHelper.openHomeIndex(this@AppLangActivity, HomeTabType.Mine.tab, SETTINGS_DEEP_LINK, object : Callback {
                override fun call() {
                    finish()
                }
            })
        }
    }

    /**
     * Resets room state and nulls the three saved create-room choices: topic, type id and tag.
     */
    fun clearCachedData() {
        RoomHelper.clear()
        SpHelper.apply {
            setCreateRoomHistoryTopic(null)
            setCreateRoomHistoryTypeId(null)
            setCreateRoomHistoryTag(null)
        }
    }

    override fun init() {
        SettingRemindHelper.markEntryShown(SettingFeatureRemindEntry.APP_LANGUAGE)
        updateSelection(defaultLang)

        binding.toolbar.setConfirmClickListener {
            confirmSelectedLanguage()
        }

        // These nine rows are the tap targets. viewClick maps each id to a language code, and
        // divider1 maps to "ar".
        addClick(
            binding.divider2,
            binding.divider3,
            binding.divider8,
            binding.divider9,
            binding.divider4,
            binding.divider5,
            binding.divider6,
            binding.divider1,
            binding.divider7
        )
    }

    /**
     * Wraps the root view in a state view with loading display turned on.
     */
    override fun initUiConfig(): LoadConfig {
        val config: LoadConfig = StateViewConfig(binding.root)
        config.loadingEnabled = true
        return config
    }

    /**
     * This only marks the app config for refresh and deletes nothing itself.
     */
    fun clearDiskCache() {
        AppConfigRefreshManager.markRefreshNeeded()
    }

    /**
     * The call runs in AppScopeHelper's main-thread scope rather than this activity's coroutine.
     * On failure, RelationCache keeps its previous data.
     */
    fun refreshRelationDesc() {
        AppScopeHelper.launchOnMain {
            when (val result = ApiService.Relation.getRelations()) {
                is ApiResult.Failure -> {}
                is ApiResult.Success -> RelationCache.update(result.data)
            }
        }
    }

    fun updateSelection(langType: String) {
        binding.imageView2.visibility = if (langType == "zh") View.VISIBLE else View.GONE
        binding.imageView3.visibility = if (langType == "en") View.VISIBLE else View.GONE
        binding.imageView8.visibility = if (langType == "th") View.VISIBLE else View.GONE
        binding.imageView9.visibility = if (langType == "vi") View.VISIBLE else View.GONE
        binding.imageView4.visibility = if (langType == "in") View.VISIBLE else View.GONE
        binding.imageView5.visibility = if (langType == "ja") View.VISIBLE else View.GONE
        binding.imageView6.visibility = if (langType == "ko") View.VISIBLE else View.GONE
        binding.imageView.visibility = if (langType == "ar") View.VISIBLE else View.GONE
        binding.imageView7.visibility = if (langType == "es") View.VISIBLE else View.GONE

        // Example: with defaultLang "en", tapping divider3 disables confirm, and tapping divider5
        // ("ja") enables it.
        binding.toolbar.setConfirmEnabled(langType != defaultLang)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        AppLogger.d("AppLangActivity", "onConfigurationChanged: ")
    }

    /**
     * Opts this screen into right-to-left support, one choice being "ar".
     */
    override fun supportRTL(): Boolean {
        return true
    }

    /**
     * Ids outside the nine rows fall through the when and change nothing.
     */
    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.divider2 ->
                updateSelection("zh")

            R.id.divider3 ->
                updateSelection("en")

            R.id.divider8 ->
                updateSelection("th")

            R.id.divider9 ->
                updateSelection("vi")

            R.id.divider4 ->
                updateSelection("in")

            R.id.divider5 ->
                updateSelection("ja")

            R.id.divider6 ->
                updateSelection("ko")

            R.id.divider1 ->
                updateSelection("ar")

            R.id.divider7 ->
                updateSelection("es")
        }
    }
}
