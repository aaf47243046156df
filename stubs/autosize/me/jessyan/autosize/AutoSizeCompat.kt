// Stand-in for AndroidAutoSize's direct conversion of a Resources object.
package me.jessyan.autosize

import android.content.res.Resources

object AutoSizeCompat {
    @JvmStatic
    fun autoConvertDensityOfGlobal(resources: Resources) = AutoSize.applyTo(resources.displayMetrics)
}
