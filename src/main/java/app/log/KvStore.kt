/*
 * Typed put and get calls over MMKV, each going through the kv getter; get calls return the
 * caller's default for a missing key, and putObject and getObject carry objects as JSON text
 * through JsonHelper.
 */
package app.log

import android.os.Parcelable
import com.tencent.mmkv.MMKV

/**
 * App-wide key-value store over the default MMKV instance; objects are kept as JSON.
 */
object KvStore {

    /**
     * A computed getter, so each access asks MMKV for its default instance again instead of
     * holding one.
     */
    private val kv: MMKV get() = MMKV.defaultMMKV()

    /**
     * Only reads kv, which opens the default instance early; MMKV must already be initialised
     * before this runs.
     */
    fun init() {
        kv
    }

    fun put(key: String, value: String?) = putString(key, value)
    fun putString(key: String, value: String?) {
        kv.encode(key, value)
    }
    fun putBoolean(key: String, value: Boolean) {
        kv.encode(key, value)
    }
    fun putInt(key: String, value: Int) {
        kv.encode(key, value)
    }
    fun putLong(key: String, value: Long) {
        kv.encode(key, value)
    }
    fun putDouble(key: String, value: Double) {
        kv.encode(key, value)
    }
    fun putStringSet(key: String, value: Set<String>?) {
        kv.encode(key, value)
    }
    fun putParcelable(key: String, value: Parcelable?) {
        kv.encode(key, value)
    }
    fun putObject(key: String, value: Any?) {
        kv.encode(key, value?.let { JsonHelper.toJson(it) })
    }

    /**
     * decodeString is nullable, so the elvis keeps the result non-null by falling back to
     * defaultValue.
     */
    fun getString(key: String, defaultValue: String = ""): String = kv.decodeString(key, defaultValue) ?: defaultValue
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = kv.decodeBool(key, defaultValue)
    fun getInt(key: String, defaultValue: Int = 0): Int = kv.decodeInt(key, defaultValue)
    fun getLong(key: String, defaultValue: Long = 0L): Long = kv.decodeLong(key, defaultValue)
    fun getDouble(key: String, defaultValue: Double = 0.0): Double = kv.decodeDouble(key, defaultValue)
    /**
     * Returns a fresh mutable copy, or null when the key is missing and defaultValue is null.
     */
    fun getStringSet(key: String, defaultValue: Set<String>? = null): MutableSet<String>? =
        kv.decodeStringSet(key, defaultValue)?.toMutableSet()
    fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? = kv.decodeParcelable(key, clazz)
    /**
     * There is no default here, so a missing key hands a null string to JsonHelper.fromJson.
     */
    fun <T> getObject(key: String, clazz: Class<T>): T? = JsonHelper.fromJson(kv.decodeString(key), clazz)

    fun contains(key: String): Boolean = kv.containsKey(key)
    fun getKeys(): Array<String>? = kv.allKeys()
    fun getAllKeys(): Set<String> = kv.allKeys()?.toSet() ?: emptySet()
    fun remove(key: String) {
        kv.remove(key)
    }
}
