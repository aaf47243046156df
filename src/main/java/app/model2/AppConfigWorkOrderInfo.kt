package app.model2

import o8.c_2

/**
 * Both fields default to null, so callers must handle either being absent.
 */
data class AppConfigWorkOrderInfo(
    @c_2("button_text")
    var buttonText: MultiLangStrInfo? = null,
    @c_2("jump_url")
    var jumpUrl: MultiLangStrInfo? = null
)
