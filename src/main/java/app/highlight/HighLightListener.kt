/*
 * Callback contract that reports each highlight target as it is shown, and whether it is the last
 * one.
 */
package app.highlight

interface HighLightListener {
    //高光显示回调
    fun onHighLightShown(highLightViewInfo: HighLightViewInfo? /*目标view信息*/, isLast: Boolean /*是否是最后一个*/)
}
