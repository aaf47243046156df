/*
 * Resolves the build's channel name. It first uses the channel that ChannelReaderUtil reads for
 * the application. If that is null or empty, it falls back to the UMENG_CHANNEL meta-data entry in
 * the app's manifest, where any failure is logged and turned into an empty string.
 */
package app.log

import android.content.Context
import android.content.pm.PackageManager
import app.base.BaseApplication
import com.solvotec.commonbase.constant.appPackageName
import com.tencent.vasdolly.helper.ChannelReaderUtil

/**
 * 渠道相关工具类
 */
object ChannelUtils {

    private const val TAG = "ChannelUtils"

    /**
     * 获取渠道号
     *
     * @return 渠道号
     */
    fun getChannelName(): String {
        var channel: String? = ChannelReaderUtil.getChannel(BaseApplication.getInstance())
        // An empty channel counts as missing, just like null, so either one falls through to the
        // manifest lookup.
        if (channel == null || channel.isEmpty()) {
            channel = getChannelInApp("UMENG_CHANNEL")
        }
        LogHelper.instance.logInfo(TAG, "getChannelName $channel")
        return channel ?: ""
    }

    /**
     * 从 AndroidManifest.xml 中获取指定 key 对应的 value
     *
     * @param metaKey 键名
     * @return 对应的 value，失败时返回空字符串
     */
    private fun getChannelInApp(metaKey: String): String {
        val context: Context = BaseApplication.getInstance()
        val packageManager = context.packageManager
        try {
            val applicationInfo = packageManager.getApplicationInfo(
                appPackageName,
                PackageManager.GET_META_DATA
            )
            val meta = applicationInfo.metaData
            // A missing key gives an empty string, and non-string values such as numbers become
            // text through toString. If the app has no meta-data bundle, the access throws and the
            // catch returns an empty string.
            val metaDataResult = meta[metaKey]?.toString() ?: ""
            return metaDataResult
        } catch (e: Exception) {
            LogHelper.instance.logError(TAG, "getChannelInApp: ${e.message}")
        }
        return ""
    }
}
