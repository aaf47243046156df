// Stand-in for the GroMore/Pangle ad SDK (not served): an ad load or render error.
package com.bytedance.sdk.openadsdk

class d_2(val code: Int, val msg: String?)
