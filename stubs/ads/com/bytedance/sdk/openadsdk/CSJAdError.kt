// Stand-in for the GroMore/Pangle ad SDK (not served): an ad load or render error.
package com.bytedance.sdk.openadsdk

class CSJAdError(val code: Int, val msg: String?)
