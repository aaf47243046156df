package gl

/** kotlinx StateFlow under the name the obfuscated files use. */
typealias Z_2<T> = kotlinx.coroutines.flow.StateFlow<T>
