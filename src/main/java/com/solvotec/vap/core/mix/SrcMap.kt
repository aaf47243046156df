/*
 * Builds a lookup of Src objects keyed by srcId from the JSON object's "src" array, dropping null
 * entries and those whose type is UNKNOWN.
 */
package com.solvotec.vap.core.mix

import org.json.JSONObject

class SrcMap(json: JSONObject) {

    // <(Src::srcId), Src>
    val srcMap = HashMap<String, Src>()

    init {
        val srcArray = json.getJSONArray("src")
        val length = srcArray.length()
        for (i in 0 until length) {
            val jsonObject = srcArray.getJSONObject(i)
            if (jsonObject != null) {
                val src = Src(jsonObject)
                if (src.srcType != Src.SrcType.UNKNOWN) {
                    // A later entry with the same srcId replaces an earlier one.
                    srcMap[src.srcId] = src
                }
            }
        }
    }
}
