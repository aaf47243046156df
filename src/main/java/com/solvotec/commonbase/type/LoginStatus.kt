package com.solvotec.commonbase.type

/** Account states the login answer reports. */
enum class LoginStatus(val status: Int) { Normal(0), Deleting(1), AccountBlocked(2), DeviceBlocked(3) }
