/*
 * Keeps the API 26 bar handling and, in window setup, lets content extend into the display cutout
 * on short edges.
 */
package edge.insets

import android.view.Window
import android.view.WindowManager
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi

/**
 * API [28]
 *      - 不兼容控制 system bar 对比度
 */
@RequiresApi(28)
open class EdgeToEdgeAdapterApi28 : EdgeToEdgeAdapterApi26() {
    @DoNotInline
    override fun setupWindow(window: Window) {
        // 设置横竖屏都是利用刘海屏的区域，沉浸式效果更彻底
        window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
}
