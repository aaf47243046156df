package gl

/** kotlinx MutableStateFlow under the name the obfuscated files use. */
typealias K_2<T> = kotlinx.coroutines.flow.MutableStateFlow<T>
