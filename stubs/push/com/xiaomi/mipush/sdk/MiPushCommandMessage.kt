// Stand-in for the Xiaomi push SDK (not served): this device has no Xiaomi push service.
package com.xiaomi.mipush.sdk

import java.io.Serializable

class MiPushCommandMessage(
    val command: String? = null,
    val commandArguments: List<String>? = null,
    val resultCode: Long = 0,
    val reason: String? = null,
) : Serializable {
    override fun toString(): String = "MiPushCommandMessage(command=$command, resultCode=$resultCode, reason=$reason)"
}
