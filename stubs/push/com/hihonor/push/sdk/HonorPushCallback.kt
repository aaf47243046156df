// Stand-in for the Honor push SDK (not served): this device has no Honor push service.
package com.hihonor.push.sdk

interface HonorPushCallback<T> {
    fun onSuccess(result: T)
    fun onFailure(code: Int, msg: String?)
}
