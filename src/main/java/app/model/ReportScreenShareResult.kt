package app.model

import o8.c_2

/**
 * @描述： 上报分享屏幕结果
 */
data class ReportScreenShareResult(
    @c_2("stop") val stopShare: Boolean?
) {
    val stopFlag: Boolean? get() = stopShare
}
