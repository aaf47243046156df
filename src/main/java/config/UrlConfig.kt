package config

import app.api.AppConfig

/** Web page urls of the app's server. */
object UrlConfig {
    /** The help-center page, under the server's web pages as AppConfig's other pages are. */
    @JvmStatic
    fun getHelpCenterUrl(): String = AppConfig.getApiHostUrl() + "web/help_center"
}
