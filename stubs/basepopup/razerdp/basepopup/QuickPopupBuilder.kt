// Stand-in for BasePopup (razerdp): builds a QuickPopup.
package razerdp.basepopup

import android.content.Context

class QuickPopupBuilder private constructor(private val context: Context) {
    private var layoutRes = 0
    private var config: QuickPopupConfig? = null

    fun contentView(layoutRes: Int) = apply { this.layoutRes = layoutRes }
    fun config(config: QuickPopupConfig) = apply { this.config = config }
    fun build(): QuickPopup = QuickPopup(context, layoutRes, config)

    companion object {
        @JvmStatic
        fun with(context: Context): QuickPopupBuilder = QuickPopupBuilder(context)
    }
}
