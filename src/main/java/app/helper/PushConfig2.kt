package app.helper

import app.log.KvStore

/**
 * The vendor push token and its platform id as last received. A token saved here is pending until
 * the home page has bound it to the IM account (clearPending).
 */
object PushConfig2 {

    private const val KEY_PUSH_TOKEN = "push_config_token"
    private const val KEY_PUSH_ID = "push_config_id"
    private const val KEY_PUSH_DISABLED = "push_config_disabled"

    @JvmStatic
    val instance: PushConfig2 get() = this

    @Volatile
    private var pending = false

    fun runOnInit(block: () -> Unit) {
        block()
    }

    fun saveToken(token: String?) {
        KvStore.putString(KEY_PUSH_TOKEN, token)
        pending = true
    }

    fun savePushId(pushId: Long) {
        KvStore.putLong(KEY_PUSH_ID, pushId)
    }

    private const val KEY_PUSH_TYPE = "push_config_type"

    /** Which vendor's push service is in use (AppConfig's push types). */
    fun savePushType(type: Long) {
        KvStore.putLong(KEY_PUSH_TYPE, type)
    }

    fun getPushType(): Long = KvStore.getLong(KEY_PUSH_TYPE, 0L)

    fun getPushToken(): String = KvStore.getString(KEY_PUSH_TOKEN, "")

    fun getPushId(): Long = KvStore.getLong(KEY_PUSH_ID, 0L)

    fun isPushDisabled(): Boolean = KvStore.getBoolean(KEY_PUSH_DISABLED, false)

    fun isPending(): Boolean = pending

    fun clearPending() {
        pending = false
    }
}
