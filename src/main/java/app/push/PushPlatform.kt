package app.push

import app.api.AppConfig

/**
 * The push vendor of a saved token, sent to the server with it.
 */
object PushPlatform {
    const val HUAWEI = AppConfig.huaweiPushType
    const val HD = AppConfig.honorPushType
    const val OD = 4L
    const val VD = 5L
}
