package app.chat.entity

import V0.t_2

/**
 * Field names, including the networkTye spelling, match NetInfoRecord's fields of the same name.
 */
@t_2
data class NetInfoCallStartUpdate(
        val requestId: String,
        val networkTye: Int,
        val callStartTime: Long,
        val interfaceName: String?,
        val serviceName: String?,
)
