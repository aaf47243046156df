package app.log

import com.blankj.utilcode.util.CloneUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.JsonUtils
import java.lang.reflect.Type
import org.json.JSONObject

object JsonHelper {
    private const val TAG = "GsonHelper"

    /**
     * Convert object to another one
     */
    fun <T> convert(data: T, type: Class<T>): T {
        // There is no catch, so conversion errors reach the caller.
        return CloneUtils.deepClone(data, type)
    }

    /**
     * convert String to Object.
     */
    fun <T> fromJson(json: String?, type: Class<T>): T? {
        // Returns null on failure, and the full json text goes into the error log.
        try {
            return GsonUtils.fromJson(json, type)
        } catch (e: Exception) {
            LogHelper.logError(TAG, "fromJson failure: json:$json, type:${type.simpleName}, error:${e.message}")
        } catch (e: StackOverflowError) {
            LogHelper.logError(TAG, "fromJson StackOverflow: type:${type.simpleName}, jsonLength:${json?.length}")
        }
        return null
    }

    /**
     * convert String to Object.
     */
    fun <T> fromJsonType(json: String?, type: Type): T? {
        try {
            return GsonUtils.fromJson(json, type)
        } catch (e: Exception) {
            LogHelper.logError(TAG, "fromJson failure: json:$json error:${e.message}")
        } catch (e: StackOverflowError) {
            LogHelper.logError(TAG, "fromJson StackOverflow: type:$type, jsonLength:${json?.length}")
        }
        return null
    }

    fun <T> fromJson(json: String?, type: Type): T? = fromJsonType(json, type)

    /**
     * convert Object to String.
     */
    fun toJson(data: Any?): String {
        try {
            // Exceptions other than StackOverflowError propagate, and a null result throws through
            // !!.
            return GsonUtils.toJson(data)!!
        } catch (e: StackOverflowError) {
            LogHelper.logError(TAG, "toJson StackOverflow: type:${data?.javaClass?.simpleName}")
            // On overflow the result is an empty string, not JSON.
            return ""
        }
    }

    /**
     * Check certain key exists in JSON String or not.
     */
    fun hasKey(json: String?, keyName: String?): Boolean {
        return runCatching { JSONObject(json.orEmpty()).has(keyName.orEmpty()) }.getOrDefault(false)
    }

    /**
     * Get int value from JSON String.
     */
    fun getInt(json: String?, keyName: String?): Int {
        return JsonUtils.getInt(json, keyName)
    }

    /**
     * Get String value from JSON String.
     */
    fun getString2(json: String?, keyName: String?): String {
        return JsonUtils.getString(json, keyName)
    }

    fun getString(json: String?, keyName: String?): String = getString2(json, keyName)

    /** Reads json as T; null when it can't be read. */
    inline fun <reified T> deserialize(json: String?, type: Class<T> = T::class.java): T? = fromJson(json, type)
}
