package http2

import java.io.IOException
import okhttp3.internal.http2.ErrorCode

/**
 * 流重置异常
 *
 * Wraps the given [errorCode] in an [IOException].
 */
class StreamResetException(
        @JvmField val errorCode: ErrorCode
) : IOException("stream was reset: $errorCode")
