package ui.dialog

import loading.BaseLoadingItem
import android.view.View

/**
 * The fragment counterpart of DialogFraConfig, without window options such as gravity, dim or
 * animation.
 */
data class FraConfig(
    var rootView: View? = null,
    var loadSirTarget: View? = null,
    var isLazyLoad: Boolean = true,
    var useEventBus: Boolean = false,
    var loadingCallback: BaseLoadingItem? = null,
    var emptyCallback: BaseLoadingItem? = null,
    var supportDarkModel: Boolean = false,
    var loadErrorCallback: BaseLoadingItem? = null//错误回调
) {
    /** The view the load states cover (loadSirTarget). */
    var targetView: View?
        get() = loadSirTarget
        set(value) { loadSirTarget = value }

    /** The loading state view (loadingCallback). */
    var loadingStyle: BaseLoadingItem?
        get() = loadingCallback
        set(value) { loadingCallback = value }

    /** The failure state view (loadErrorCallback). */
    var failureStyle: BaseLoadingItem?
        get() = loadErrorCallback
        set(value) { loadErrorCallback = value }

    /** The empty state view (emptyCallback). */
    var emptyStyle: BaseLoadingItem?
        get() = emptyCallback
        set(value) { emptyCallback = value }
}
