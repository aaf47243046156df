package app.init

/** The device's performance score (router service); a value of 0 or less means none is known. */
interface QueryUserDeviceScore {
    suspend fun queryUserDeviceScore(): Int
}
