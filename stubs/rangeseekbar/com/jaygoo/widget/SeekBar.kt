// Stand-in for RangeSeekBar (com.jaygoo.widget): one thumb of a RangeSeekBar with its value and indicator text.
package com.jaygoo.widget

class SeekBar {
    var progress = 0f
    var indicatorText: String? = null
        private set
    var indicatorTextDecimalFormat: String = "0"
        private set

    fun setIndicatorText(text: String?) { indicatorText = text }
    fun setIndicatorTextDecimalFormat(format: String) { indicatorTextDecimalFormat = format }
}
