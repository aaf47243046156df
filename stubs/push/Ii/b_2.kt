// Stand-in for the Xiaomi push SDK (not served): this device has no Xiaomi push service.
package Ii

/** The Xiaomi SDK's log sink. */
interface b_2 {
    fun a(message: String?)
    fun b(tag: String?)
    fun c(message: String?, throwable: Throwable?)
}
