/*
 * Copies the key, type, load type, url and bitmap of a Src into mutable fields at construction;
 * extra is not taken from the Src and starts null.
 */
package com.solvotec.vap.core.mix

import android.graphics.Bitmap
import extra.SrcExtra

class SrcInfo(src: Src) {
    var key:String = ""
    var srcType: Src.SrcType = Src.SrcType.UNKNOWN
    var loadType: Src.LoadType = Src.LoadType.UNKNOWN
    var url:String = ""
    var bitmap: Bitmap? = null
    var extra: SrcExtra? = null

    init {
        key = src.srcId
        srcType = src.srcType
        loadType = src.loadType
        url = src.url
        bitmap = src.bitmap
    }
}
