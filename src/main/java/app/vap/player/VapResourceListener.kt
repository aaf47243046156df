/*
 * Single callback that receives a SrcInfo reported as resolved.
 */
package app.vap.player

import com.solvotec.vap.core.mix.SrcInfo

interface VapResourceListener {
    fun onResourceResolved(resource: SrcInfo)
}
