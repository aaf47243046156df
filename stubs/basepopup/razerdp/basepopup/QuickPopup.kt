// Stand-in for BasePopup (razerdp): a popup made by QuickPopupBuilder from a layout and a config.
package razerdp.basepopup

import android.content.Context

class QuickPopup internal constructor(context: Context, layoutRes: Int, config: QuickPopupConfig?) : BasePopupWindow(context) {
    init {
        setContentView(layoutRes)
        config?.showAnimation?.let { showAnimation = it }
        config?.dismissAnimation?.let { dismissAnimation = it }
    }
}
