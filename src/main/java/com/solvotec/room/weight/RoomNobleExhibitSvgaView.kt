/*
 * SVGA image view that plays a noble exhibit animation. Every constructor sets
 * clearsAfterDetached. playNobleExhibit maps the noble level to an asset name, loads it in a
 * coroutine from lifecycleScopeOf(this), and sets the loaded item on the view.
 */
package com.solvotec.room.weight

import android.content.Context
import android.util.AttributeSet
import app.common.flow.lifecycleScopeOf
import app.log.SvgaUtils
import com.opensource.svgaplayer.SVGAImageView
import kotlinx.coroutines.launch

class RoomNobleExhibitSvgaView : SVGAImageView {

    constructor(context: Context) : super(context){
        clearsAfterDetached = true
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        clearsAfterDetached = true
    }



    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context,
        attrs,
        defStyle){
        clearsAfterDetached = true
    }

    fun playNobleExhibit(nobleLevel: Int) {
        if (l()) return
        // Levels 3 to 8 each get their own asset, and 9 and above share the god king asset. For
        // example, 5 gives the marquis file, 12 gives god king, and 2 gives null.
        val resId = when {
            nobleLevel == 3 -> "svga_noble_viscount_room_exhibit.svga"
            nobleLevel == 4 -> "svga_noble_count_room_exhibit.svga"
            nobleLevel == 5 -> "svga_noble_marquis_room_exhibit.svga"
            nobleLevel == 6 -> "svga_noble_duke_room_exhibit.svga"
            nobleLevel == 7 -> "svga_noble_emperor_room_exhibit.svga"
            nobleLevel == 8 -> "svga_noble_monarch_room_exhibit.svga"
            nobleLevel >= 9 -> "svga_noble_god_king_room_exhibit.svga"
            else -> null
        }

        lifecycleScopeOf(this).launch {
            // If the load gives null, the coroutine ends without setting a video item.
            val item = SvgaUtils.loadVideoSuspend(resId) ?: return@launch
            setVideoItem(item)
            x()
        }
    }

}
