// Stand-in for QQ sign-in (not rebuilt here): no QQ app or server is reachable, so every sign-in
// ends in an error.
package app.login

import android.app.Activity
import android.content.Intent
import app.social2.LoginListener
import app.social2.SocialAuthHandler

class QqLoginServiceImpl : SocialAuthHandler {
    override fun logout2() {}

    override fun login2(activity: Activity, callback: LoginListener) {
        callback.onError(msg = "QQ sign-in is not available")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {}
}
