// Stand-in for Tencent MMKV (not served, native only): a key-value store kept in a properties file per id.
package com.tencent.mmkv

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import java.io.File
import java.util.Properties

class MMKV private constructor(private val file: File?) {

    fun interface LibLoader {
        fun loadLibrary(libName: String?)
    }

    private val props = Properties().also { p ->
        if (file != null && file.isFile) file.inputStream().use { p.load(it) }
    }

    @Synchronized
    private fun set(key: String, value: String?): Boolean {
        if (value == null) props.remove(key) else props.setProperty(key, value)
        file?.let { f ->
            f.parentFile?.mkdirs()
            // Each write rewrites the whole properties file on the calling thread, whereas MMKV
            // appends to a memory-mapped file.
            f.outputStream().use { props.store(it, null) }
        }
        return true
    }

    private fun get(key: String): String? = props.getProperty(key)

    fun encode(key: String, value: String?): Boolean = set(key, value)
    fun encode(key: String, value: Boolean): Boolean = set(key, value.toString())
    fun encode(key: String, value: Int): Boolean = set(key, value.toString())
    fun encode(key: String, value: Long): Boolean = set(key, value.toString())
    fun encode(key: String, value: Float): Boolean = set(key, value.toString())
    fun encode(key: String, value: Double): Boolean = set(key, value.toString())
    fun encode(key: String, value: Set<String>?): Boolean =
        set(key, value?.joinToString("\u0000") { Base64.encodeToString(it.toByteArray(), Base64.NO_WRAP) })

    fun encode(key: String, value: Parcelable?): Boolean {
        if (value == null) return set(key, null)
        val parcel = Parcel.obtain()
        return try {
            value.writeToParcel(parcel, 0)
            set(key, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP))
        } finally {
            parcel.recycle()
        }
    }

    fun decodeString(key: String, defaultValue: String? = null): String? = get(key) ?: defaultValue
    fun decodeBool(key: String, defaultValue: Boolean = false): Boolean = get(key)?.toBoolean() ?: defaultValue
    fun decodeInt(key: String, defaultValue: Int = 0): Int = get(key)?.toIntOrNull() ?: defaultValue
    fun decodeLong(key: String, defaultValue: Long = 0L): Long = get(key)?.toLongOrNull() ?: defaultValue
    fun decodeFloat(key: String, defaultValue: Float = 0f): Float = get(key)?.toFloatOrNull() ?: defaultValue
    fun decodeDouble(key: String, defaultValue: Double = 0.0): Double = get(key)?.toDoubleOrNull() ?: defaultValue
    fun decodeStringSet(key: String, defaultValue: Set<String>? = null): Set<String>? {
        val raw = get(key) ?: return defaultValue
        if (raw.isEmpty()) return emptySet()
        return raw.split("\u0000").map { String(Base64.decode(it, Base64.NO_WRAP)) }.toSet()
    }

    fun <T : Parcelable> decodeParcelable(key: String, tClass: Class<T>, defaultValue: T? = null): T? {
        val raw = get(key) ?: return defaultValue
        val bytes = Base64.decode(raw, Base64.NO_WRAP)
        val parcel = Parcel.obtain()
        return try {
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            @Suppress("UNCHECKED_CAST")
            val creator = tClass.getField("CREATOR").get(null) as Parcelable.Creator<T>
            creator.createFromParcel(parcel)
        } catch (e: Exception) {
            defaultValue
        } finally {
            parcel.recycle()
        }
    }

    fun containsKey(key: String): Boolean = props.containsKey(key)
    fun allKeys(): Array<String>? = props.stringPropertyNames().toTypedArray()
    fun remove(key: String) { set(key, null) }
    fun removeValueForKey(key: String) = remove(key)
    fun clearAll() { props.keys.map { it.toString() }.forEach { remove(it) } }

    companion object {
        private var rootDir: String? = null
        private val instances = HashMap<String, MMKV>()

        @JvmStatic
        fun initialize(
            context: Context, rootDir: String?, loader: LibLoader?,
            logLevel: MMKVLogLevel?, handler: MMKVHandler?,
        ): String {
            // The loader, log level and handler are ignored; MMKV uses the loader to load its
            // native library and passes the others on to it.
            val dir = rootDir ?: (context.filesDir.absolutePath + "/mmkv")
            this.rootDir = dir
            return dir
        }

        @JvmStatic
        @Synchronized
        fun mmkvWithID(mmapID: String): MMKV = instances.getOrPut(mmapID) {
            // Before initialize, rootDir is null and the store lives in memory only; MMKV throws
            // IllegalStateException when used before initialize.
            MMKV(rootDir?.let { File(it, mmapID) })
        }

        @JvmStatic
        fun defaultMMKV(): MMKV = mmkvWithID("mmkv.default")
    }
}
