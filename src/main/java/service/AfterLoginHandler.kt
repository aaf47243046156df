package service

/** Work another module does once a login screen opens (router service, looked up by LoginActivity). */
interface AfterLoginHandler {
    fun handleAfterLogin()
}
