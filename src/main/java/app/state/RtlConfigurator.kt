/*
 * Keeps an activity left-to-right when RTL support is off, and follows the resources' own
 * direction when it is on. applyOriginalConfiguration builds an override for the activity, so it
 * must run before the activity's resources are first used, as Android requires.
 * updateResourcesDirection patches already created resources through adjustConfiguration, and
 * updateWindowLayoutDirection brings the decor view in line.
 */
package app.state

import android.app.Activity
import android.content.res.Configuration
import android.view.View
import java.util.Locale

class RtlConfigurator(
    private val activity: Activity,
    private val supportRtl: Boolean
) {

    fun applyOriginalConfiguration(originalConfiguration: Configuration) {
        if (supportRtl) return

        val baseConfig = activity.baseContext.resources.configuration
        val overrideConfig = Configuration().apply {
            // In an override, a font scale of 0 means undefined, so the base value is kept.
            fontScale = 0f

            // Fields are set only where they differ from the original; the rest stay undefined and
            // are not overridden.
            if (baseConfig.locales != originalConfiguration.locales) {
                setLocales(baseConfig.locales)
            }

            val baseUiMode = baseConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK
            if (baseUiMode != originalConfiguration.uiMode and Configuration.UI_MODE_NIGHT_MASK){
                uiMode = baseUiMode
            }

            // Locale.ROOT has no right-to-left script, so this gives LTR.
            setLayoutDirection(Locale.ROOT)

        }
        activity.applyOverrideConfiguration(overrideConfig)
    }

    fun adjustConfiguration(configuration: Configuration): Configuration {
        val newConfig = Configuration(configuration).apply {
            if (!supportRtl) {
                setLayoutDirection(Locale.ROOT)
            }
        }
        return newConfig
    }

    fun updateResourcesDirection() {
        if (!supportRtl) {
            val resources = activity.resources
            // Already LTR: the deprecated update is skipped.
            if (resources.configuration.layoutDirection != View.LAYOUT_DIRECTION_LTR) {
                @Suppress("DEPRECATION")
                resources.updateConfiguration(
                    adjustConfiguration(resources.configuration),
                    resources.displayMetrics
                )
            }
        }
    }

    fun updateWindowLayoutDirection() {
        val window = activity.window ?: return
        // Returns rather than creating a decor view that does not exist yet.
        val decorView = window.peekDecorView() ?: return

        val targetDirection = if (supportRtl) {
            activity.resources.configuration.layoutDirection
        } else {
            View.LAYOUT_DIRECTION_LTR
        }

        if (decorView.layoutDirection != targetDirection) {
            decorView.layoutDirection = targetDirection
        }
    }


}
