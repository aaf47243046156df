// Stand-in: the Xiaomi push SDK's logger (not served) under the name its stats code uses; lines go to
// com.xiaomi.mipush.sdk.Logger's sink.
package logging

object Logger {
    @JvmStatic
    fun log(message: String?) = com.xiaomi.mipush.sdk.Logger.log(message)
}
