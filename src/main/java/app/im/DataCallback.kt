/*
 * Generic result callback: onSuccess is required, and onError defaults to doing nothing.
 */
package app.im

interface DataCallback<T> {
    fun onSuccess(data: T)
    fun onError(errorCode: Int, errorMsg: String?) {}
}
