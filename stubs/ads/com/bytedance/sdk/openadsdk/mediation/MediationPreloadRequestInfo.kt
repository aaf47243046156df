// Stand-in for the GroMore/Pangle ad SDK (not served): a preload request for some code ids.
package com.bytedance.sdk.openadsdk.mediation

import com.bytedance.sdk.openadsdk.AdSlot

class MediationPreloadRequestInfo(val adType: Int, val slot: AdSlot, val codeIds: List<String>)
