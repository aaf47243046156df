/*
 * Inherits the API 29 bar handling and, in window setup, lets content always extend into the
 * display cutout on every edge.
 */
package edge.insets

import android.view.Window
import android.view.WindowManager
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi

@RequiresApi(30)
class EdgeToEdgeAdapterApi30 : EdgeToEdgeAdapterApi29() {
    @DoNotInline
    override fun setupWindow(window: Window) {
        //设置横竖屏都是利用刘海屏的区域，沉浸式效果更彻底
        window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
    }
}
