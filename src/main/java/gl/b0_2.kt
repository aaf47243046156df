package gl

import kotlinx.coroutines.flow.MutableStateFlow

/** kotlinx's MutableStateFlow factory under the name the obfuscated files use. */
object b0_2 {
    @JvmStatic
    fun <T> a(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}
