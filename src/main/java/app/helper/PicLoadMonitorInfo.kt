/*
 * Value holder for an image load failure: URL, network type code and message. The fields are
 * private and read only through getters. getNetTypeName turns the code into a label.
 */
package app.helper

data class PicLoadMonitorInfo(
    private val url: String,            // url信息
    private val netType: Int,           // 网络类型
    private val msg: String             // 错误信息
) {
    fun getMessage(): String {          // 错误信息
        return this.msg
    }

    fun getNetTypeCode(): Int {         // 网络类型码
        return this.netType
    }

    fun getNetTypeName(): String {      // 网络类型名
        // Only -1 to 3 have names. Any other code, such as 4, gives "Undefined".
        return when (netType) {
            -1 -> "Unknown"             // 未知网络
            0 -> "Wifi"
            1 -> "NET_3G"
            2 -> "NET_4G"
            3 -> "NET_5G"
            else -> "Undefined"
        }
    }

    fun getUrlText(): String {          // URL文本
        return this.url
    }
}
