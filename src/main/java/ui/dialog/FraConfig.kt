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
)
