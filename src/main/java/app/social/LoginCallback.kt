/*
 * Reports a login's outcome: a user id and token, an error message, or cancellation.
 */
package app.social

interface LoginCallback {
    fun onSuccess(userId: String?, token: String?)
    fun onError(msg: String?)
    fun onCancel()
}
