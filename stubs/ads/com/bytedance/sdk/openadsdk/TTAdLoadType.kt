// Stand-in for the GroMore/Pangle ad SDK (not served): load type of an ad request.
package com.bytedance.sdk.openadsdk

enum class TTAdLoadType { UNKNOWN, PRELOAD, LOAD }
