// Stand-in for panelSwitchHelper: the soft keyboard height last seen (none is shown here, so 0 until one is).
package com.effective.android.panel.utils

import android.content.Context

object PanelUtil {
    internal var keyboardHeight = 0

    @JvmStatic
    fun getKeyBoardHeight(context: Context): Int = keyboardHeight
}
