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

}
