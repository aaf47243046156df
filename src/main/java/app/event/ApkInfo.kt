/*
 * Holds an optional local APK file path, which is null when no path is given.
 */
package app.event

class ApkInfo (

    /**
     * 保存apk的本地路径
     */
    val apkPath: String? = null
)
