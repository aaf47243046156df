// Stand-in for the vivo push SDK (not served): this device has no vivo push service.
package com.vivo.push

fun interface IPushActionListener {
    fun onStateChanged(state: Int)
}
