package net

/**
 * The server's business codes that the request code branches on.
 */
object ServerConstants {
    object BusApiStateCode {
        const val SUCCESS_12000 = 12000
        const val VERSION_IS_NOT_MATCH_14003 = 14003
        const val ACCESS_TOKEN_EXPIRED_15001 = 15001
        const val REFRESH_TOKEN_EXPIRED_15004 = 15004
    }
}
