package com.solvotec.im.type

/**
 * What happened to the IM connection of the logged-in user: Initial until something does.
 */
enum class ImOnlineEvent {
    Initial,
    KickOut,
    UserSigExpired,
}
