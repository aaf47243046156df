package resource

/** The app's language (AppLangHelper). */
object LocaleManager {
    /** The language the app shows, as its code. */
    @JvmStatic
    fun getLanguage(): String = app.log.AppLangHelper.getAppLanguage()
}
