package session

import app.dialog.LoginExpireDialogHelper

/** The login session's state changes as the login screen reports them. */
object SessionHelper {
    /** A login went through: a login-expired dialog left from the old session is closed. */
    @JvmStatic
    fun onLoginSuccess() = LoginExpireDialogHelper.dismiss()
}
