// Stand-in for the OPPO (HeyTap) push SDK (not served): this device has no OPPO push service.
package com.heytap.msp.push.service

open class CompatibleDataMessageCallbackService : DataMessageCallbackService()
