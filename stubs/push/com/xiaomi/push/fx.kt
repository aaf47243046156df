// Stand-in for the Xiaomi push SDK's stats event types (not served): each type's wire code.
package com.xiaomi.push

enum class fx(private val code: Int) {
    PING_RTT(1),
    CHANNEL_STATS_COUNTER(2),
    GSLB_REQUEST_SUCCESS(3),
    GSLB_ERR(4),
    GSLB_TIMEOUT(5),
    GSLB_UNKNOWN_HOST(6),
    CONN_ERR(7),
    CONN_TIMEOUT(8),
    CONN_UNKNOWN_HOST(9);

    fun a(): Int = code
}
