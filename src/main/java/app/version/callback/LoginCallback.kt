/*
 * Declares login callbacks; fetchUserInfo suspends, so it can only be called from a coroutine.
 */
package app.version.callback

interface LoginCallback {
    fun onLoginStart()
    suspend fun fetchUserInfo()
    fun loginComplete(loginType: Int, skipBindPhone: Boolean = false)
    fun onLoginError(msg: String?)
    fun onLogout()
}
