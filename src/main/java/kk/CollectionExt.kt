package kk

/** The list copy of S_2.a6 as an extension, as some callers call it. */
fun <T> Iterable<T>.a6(): List<T> = toList()
