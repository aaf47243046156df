// Stand-in for the GroMore/Pangle ad SDK (not served): a fallback splash source.
package n4

open class o_2(val adnName: String, val codeId: String, val appId: String, val appKey: String)
