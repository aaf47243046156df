package common

/** True when the string is neither null nor empty. */
fun CharSequence?.hasText(): Boolean = !isNullOrEmpty()

/** True when the string is neither null nor empty. */
fun CharSequence?.notEmpty(): Boolean = !isNullOrEmpty()

/** The teen mode switch (SpHelper). */
object TeenModeManager {
    @JvmStatic
    fun isTeenMode(): Boolean = app.helper.SpHelper.isTeenMode()
}
