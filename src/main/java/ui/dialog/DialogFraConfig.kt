/*
 * Mutable settings for a dialog: views, lazy-load and event bus flags, optional loading, empty and
 * error state items, window gravity, dimming and system bar icon shades.
 */
package ui.dialog

import loading.BaseLoadingItem
import android.view.Gravity
import android.view.View
import androidx.annotation.GravityInt

/**
 * By default the dialog is cancelable, sits at the bottom and dims what lies behind it by half.
 */
data class DialogFraConfig(
    var rootView: View? = null,
    var loadSirTarget: View? = null,
    var isLazyLoad: Boolean = true,
    var useEventBus: Boolean = false,
    var dialogAnim: Int = 2131951913,
    var cancelable: Boolean = true,
    var errorCallback: BaseLoadingItem? = null,
    var loadingCallback: BaseLoadingItem? = null,
    var emptyCallback: BaseLoadingItem? = null,
    @GravityInt
    var gravity: Int = Gravity.BOTTOM,
    var dimAmount: Float = 0.5f,
    var lightNavigationBarIcon: Boolean = false, //导航栏按钮是否亮色 默认false
    var lightStatusBarIcon: Boolean = true //状态栏按钮是否亮色 默认true
)
