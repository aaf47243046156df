// Stand-in for the GroMore/Pangle ad SDK (not served): a fallback splash source.
package com.bytedance.sdk.openadsdk.mediation.ad

open class MediationSplashRequestInfo(val adnName: String, val codeId: String, val appId: String, val appKey: String)
