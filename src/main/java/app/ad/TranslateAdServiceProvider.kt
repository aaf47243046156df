package app.ad

/** The ad part's service contract, known here under this name. */
typealias TranslateAdServiceProvider = ads.service.TranslateAdServiceProvider
