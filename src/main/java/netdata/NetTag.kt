package netdata

/**
 * The server's business codes that end the login.
 */
object NetTag {
    const val ERROR_TOKEN_EXPIRE_CODE_15001 = 15001
    const val ERROR_TOKEN_INVALID_CODE_15004 = 15004
}
