// Stand-in for the VAP (alpha-video animation) player (not served): one mix source (image or text slot) of an
// animation, read from the animation's "src" JSON entry.
package com.solvotec.vap.core.mix

import android.graphics.Bitmap
import org.json.JSONObject

class Src(json: JSONObject) {
    enum class SrcType { UNKNOWN, IMG, TXT }
    enum class LoadType { UNKNOWN, NET, LOCAL }

    val srcId: String = json.optString("srcId")
    val srcType: SrcType = when (json.optString("srcType")) {
        "img" -> SrcType.IMG
        "txt" -> SrcType.TXT
        else -> SrcType.UNKNOWN
    }
    val loadType: LoadType = when (json.optString("loadType")) {
        "net" -> LoadType.NET
        "local" -> LoadType.LOCAL
        else -> LoadType.UNKNOWN
    }
    val url: String = json.optString("srcTag")
    var bitmap: Bitmap? = null
}
