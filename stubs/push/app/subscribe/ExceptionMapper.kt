// Stand-in for the Xiaomi push SDK's error classifier (not served): an exception as a stats type and its text.
package app.subscribe

import com.xiaomi.push.fx
import java.net.SocketTimeoutException
import java.net.UnknownHostException

object ExceptionMapper {
    class ErrorInfo(@JvmField val type: fx, @JvmField val description: String?)

    @JvmStatic
    fun mapGslbResultError(e: Exception?): ErrorInfo = map(e, fx.GSLB_ERR, fx.GSLB_TIMEOUT, fx.GSLB_UNKNOWN_HOST)

    @JvmStatic
    fun mapGslbError(e: Exception?): ErrorInfo = map(e, fx.GSLB_ERR, fx.GSLB_TIMEOUT, fx.GSLB_UNKNOWN_HOST)

    @JvmStatic
    fun mapEventError(e: Exception?): ErrorInfo = map(e, fx.CONN_ERR, fx.CONN_TIMEOUT, fx.CONN_UNKNOWN_HOST)

    private fun map(e: Exception?, other: fx, timeout: fx, unknownHost: fx) = ErrorInfo(
        when (e) {
            is SocketTimeoutException -> timeout
            is UnknownHostException -> unknownHost
            else -> other
        },
        e?.toString(),
    )
}
