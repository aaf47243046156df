package ads

/** The ad part's service contract, known here under this name. */
typealias TranslateAdServiceProvider = ads.service.TranslateAdServiceProvider
