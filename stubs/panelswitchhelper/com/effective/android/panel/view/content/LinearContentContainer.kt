// Stand-in for panelSwitchHelper: the vertical content part above the input panels.
package com.effective.android.panel.view.content

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class LinearContentContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }
}
