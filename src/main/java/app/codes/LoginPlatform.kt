/*
 * Keeps the integer codes for login methods, a display name lookup over them, and an instance
 * field holding one chosen code.
 */
package app.codes

/**
 *   登陆方式类型
 */
class LoginPlatform {


    companion object LoginPlatformCompanion {

        /**
         * Only six codes have a name; NONE (-1), INVALID (-2), VALUE_6, VALUE_10 and any other
         * value fall to "Unknown", so platformName(5) gives "AppleStore" but platformName(6) gives
         * "Unknown".
         */
        fun platformName(type:Int):String=when(type){
            PHONE_NUMBER-> "PhoneNumber"
            WX->"WX"
            FACEBOOK->"Facebook"
            APPLE_STORE->"AppleStore"
            GOOGLE->"Google"
            QQ->"QQ"
            else->"Unknown"
        }
        const val NONE=-1

        const val INVALID=-2

        // 手机登陆
        const val PHONE_NUMBER=1

        // 微信登陆
        const val WX = 2

        // facebook登陆字样
        const val FACEBOOK = 3

        // app store登陆字样
        const val APPLE_STORE = 5

        const val VALUE_6 = 6

        // Google登陆字样
        const val GOOGLE = 8

        // QQ登陆字样
        const val QQ = 9

        // 未知
        const val VALUE_10 = 10
    }

    /**
     * A new instance starts with phone number login (1), not NONE, until a caller assigns another
     * code.
     */
    var loginType:Int= PHONE_NUMBER

    @MustBeDocumented
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    annotation class LoginPlatformMarker
}
