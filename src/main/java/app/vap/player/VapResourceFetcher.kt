package app.vap.player

import android.graphics.Bitmap
import com.solvotec.vap.core.mix.SrcInfo

/**
 * Results arrive through callbacks, not return values.
 */
interface VapResourceFetcher {
    fun loadImage(resource: SrcInfo, result: (Bitmap) -> Unit)
    fun loadText(resource: SrcInfo, result: (String) -> Unit)
    fun preloadResources(resources: List<SrcInfo>)
}
