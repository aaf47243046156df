package app.web

import app.api.AppConfig

/** The app's web page addresses, as kept by AppConfig. */
typealias WebUrls = AppConfig
