package app.vap.player

import android.graphics.Bitmap
import com.solvotec.vap.core.mix.SrcInfo

/**
 * Results arrive through callbacks, not return values; a null result means the slot stays empty.
 * releaseResource is called when the player no longer needs the fetched sources.
 */
interface VapResourceFetcher {
    fun loadImage(resource: SrcInfo, result: (Bitmap?) -> Unit)
    fun loadText(resource: SrcInfo, result: (String?) -> Unit)
    fun releaseResource(resources: List<SrcInfo>)
}
