// Stand-in for the vivo push SDK (not served): this device has no vivo push service.
package com.vivo.push.model

class UPSNotificationMessage(val title: String? = null, val content: String? = null, val params: Map<String, String>? = null) {
    override fun toString(): String = "UPSNotificationMessage(title=$title, content=$content, params=$params)"
}
