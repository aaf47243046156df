/*
 * Receives the outcome of a login: error with optional code and message, cancel, or success with
 * open id and access token.
 */
package app.social2

interface LoginListener {
    /**
     * 失败
     */
    fun onError(code: Int? = null, msg: String? = null)

    /**
     * 取消
     */
    fun onCancel()

    /**
     * 成功
     */
    fun onSuccess(openId: String, accessToken: String)
}
