package strings

/** True when the string is neither null nor empty. */
fun CharSequence?.isStringValue(): Boolean = !isNullOrEmpty()

/** String checks as the Java-style callers name them. */
object TextChecker {
    @JvmStatic
    fun isNotEmpty(text: CharSequence?): Boolean = !text.isNullOrEmpty()

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()
}
