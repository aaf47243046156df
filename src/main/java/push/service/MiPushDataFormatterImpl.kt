/*
 * Turns a Xiaomi push message Bundle into its extra string map. It first reads a serialized
 * MiPushMessage under key_message and otherwise rebuilds one with MiPushMessage.fromBundle.
 */
package push.service

import com.therouter.inject.ServiceProvider
import android.os.Bundle
import app.log.LogHelper
import bundle.BundleMapper
import com.xiaomi.mipush.sdk.MiPushMessage

/**
 * 小米推送消息数据解析
 */
@ServiceProvider
class MiPushDataFormatterImpl: BundleMapper {

    /**
     * 把消息Bundle转Map
     *
     * @param bundle 消息Bundle
     * @return 返回处理后的Map，没有或者解析失败还是返回null
     */
    override fun toMap(bundle: Bundle?): Map<String, String>? {
        if (bundle == null) return null
        val miPushMessage = bundle.getSerializable("key_message")
        if (miPushMessage is MiPushMessage) {
            return miPushMessage.extra
        }
        // A failure while rebuilding is logged and yields null rather than throwing.
        return runCatching {
            MiPushMessage.fromBundle(bundle)
        }.onFailure {
            LogHelper.instance.logError(TAG, "formatMiPushData $it")
        }.getOrNull()?.extra
    }

    companion object{
        private const val TAG = "FormateMiPushDataImpl"
    }
}
