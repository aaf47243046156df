package app.util2

/** Copies text to the system clipboard (DeviceUtils.copyText). */
object ClipboardHelper {
    @JvmStatic
    fun copyText(text: String?) = DeviceUtils.copyText(text)

    @JvmStatic
    fun copy(text: String?) = DeviceUtils.copyText(text)
}
