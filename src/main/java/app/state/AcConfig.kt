package app.state

import android.view.View
import loading.BaseLoadingItem

/**
 * Being a data class, equals, hashCode and copy cover only these five fields, never inherited
 * settings.
 */
data class AcConfig(
    var rootView: View? = null,// 根view
    var loadSirTarget: View? = null,
    var errorCallback: BaseLoadingItem? = null,
    var loadingCallback: BaseLoadingItem? = null,
    var emptyCallback: BaseLoadingItem? = null,
) : LoadConfig() {

    // The names some screens give these settings.
    var contentView: View?
        get() = rootView
        set(value) { rootView = value }

    var showLoading: Boolean
        get() = loadingEnabled
        set(value) { loadingEnabled = value }

    var visibilityPolicy: VisibilityPolicy
        get() = typePolicy
        set(value) { typePolicy = value }

    @set:JvmName("setIsErrorEnabled")
    var isErrorEnabled: Boolean
        get() = errorEnabled
        set(value) { errorEnabled = value }

    @set:JvmName("setIsAutoRetry")
    var isAutoRetry: Boolean
        get() = autoRetry
        set(value) { autoRetry = value }

    @set:JvmName("setIsContentVisible")
    var isContentVisible: Boolean
        get() = contentVisible
        set(value) { contentVisible = value }

    /** The screen's content, which the load states go over when there is an overlay target (rootView). */
    var loadSirTargetView: View?
        get() = rootView
        set(value) { rootView = value }

    /** The view the load states (the overlay) cover (loadSirTarget); null keeps the screen without them. */
    var overlayTargetView: View?
        get() = loadSirTarget
        set(value) { loadSirTarget = value }

    /** Draws the screen behind the system bars (transition.fullScreen). */
    var isImmersive: Boolean
        get() = transition.fullScreen
        set(value) { transition.fullScreen = value }

    /** The state a failed load shows: Error shows the error state, anything else leaves it off. */
    var failStatus: ui.PageStatus
        get() = if (errorEnabled) ui.PageStatus.Error else ui.PageStatus.Content
        set(value) { errorEnabled = value == ui.PageStatus.Error }
}
