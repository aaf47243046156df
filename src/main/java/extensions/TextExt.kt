package extensions

/** True when the string is neither null nor empty. */
fun CharSequence?.hasValue(): Boolean = !isNullOrEmpty()
