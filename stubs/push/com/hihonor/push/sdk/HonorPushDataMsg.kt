// Stand-in for the Honor push SDK (not served): this device has no Honor push service.
package com.hihonor.push.sdk

class HonorPushDataMsg(val msgId: Long = 0, val data: String? = null)
