// Stand-in for the OPPO (HeyTap) push SDK (not served): this device has no OPPO push service.
package com.heytap.msp.push.mode

open class DataMessage(val messageID: String? = null, val title: String? = null, val content: String? = null)
