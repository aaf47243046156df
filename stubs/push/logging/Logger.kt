// Stand-in: the Xiaomi push SDK's logger (not served) under the name its stats code uses; lines go to Mi.i_2's sink.
package logging

object Logger {
    @JvmStatic
    fun log(message: String?) = Mi.i_2.log(message)
}
