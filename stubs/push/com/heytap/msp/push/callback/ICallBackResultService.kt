// Stand-in for the OPPO (HeyTap) push SDK (not served): this device has no OPPO push service.
package com.heytap.msp.push.callback

interface ICallBackResultService {
    fun onRegister(responseCode: Int, registerID: String?, packageName: String?, miniPackageName: String?)
    fun onUnRegister(responseCode: Int, packageName: String?, miniProgramPkg: String?)
    fun onSetPushTime(responseCode: Int, pushTime: String?)
    fun onGetPushStatus(responseCode: Int, status: Int)
    fun onGetNotificationStatus(responseCode: Int, status: Int)
    fun onError(errorCode: Int, message: String?, packageName: String?, miniProgramPkg: String?)
}
