/*
 * Operation callback whose success, error and completion hooks all default to no-ops.
 */
package app.im

/**
 * 通用的函数回调
 */
interface ResultCallback {
    fun onSuccess() {}
    fun onError(code: Int, msg: String) {}
    fun onComplete() {}
}
