// Stand-in for the vivo push SDK (not served): this device has no vivo push service.
package com.vivo.push.listener

interface IPushQueryActionListener {
    fun onSuccess(result: String?)
    fun onFail(errorCode: Int?)
}
