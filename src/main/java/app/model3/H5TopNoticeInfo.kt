package app.model3

import o8.c_2

/**
 * Only displaySeconds is optional and defaults to null; the other fields are declared non-null.
 */
data class H5TopNoticeInfo(
    @c_2("jump_url")
    val url: String,
    @c_2("latency_ms")
    val delayDuration: Int,
    @c_2("duration_ms")
    val showDuration: Int,
    @c_2("deadline")
    val deadline: Long,
    @c_2("display_seconds")
    val displaySeconds: Int? = null
)
