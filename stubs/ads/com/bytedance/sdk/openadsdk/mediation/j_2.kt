// Stand-in for the GroMore/Pangle ad SDK (not served): a preload request for some code ids.
package com.bytedance.sdk.openadsdk.mediation

import com.bytedance.sdk.openadsdk.b_2

class j_2(val adType: Int, val slot: b_2, val codeIds: List<String>)
