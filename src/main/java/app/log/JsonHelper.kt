package app.log

import com.blankj.utilcode.util.I_2
import com.blankj.utilcode.util.K_2
import com.blankj.utilcode.util.u_2
import java.lang.reflect.Type

object JsonHelper {
    private const val TAG = "GsonHelper"

    /**
     * Convert object to another one
     */
    fun <T> convert(data: T, type: Class<T>): T {
        // There is no catch, so conversion errors reach the caller.
        return u_2.a(data, type)
    }

    /**
     * convert String to Object.
     */
    fun <T> fromJson(json: String?, type: Class<T>): T? {
        // Returns null on failure, and the full json text goes into the error log.
        try {
            return I_2.h(json, type)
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
            return I_2.i(json, type)
        } catch (e: Exception) {
            LogHelper.logError(TAG, "fromJson failure: json:$json error:${e.message}")
        } catch (e: StackOverflowError) {
            LogHelper.logError(TAG, "fromJson StackOverflow: type:$type, jsonLength:${json?.length}")
        }
        return null
    }

    /**
     * convert Object to String.
     */
    fun toJson(data: Any?): String {
        try {
            // Exceptions other than StackOverflowError propagate, and a null result throws through
            // !!.
            return I_2.v(data)!!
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
        return K_2.c(json, keyName)
    }

    /**
     * Get int value from JSON String.
     */
    fun getInt(json: String?, keyName: String?): Int {
        return K_2.k(json, keyName)
    }

    /**
     * Get String value from JSON String.
     */
    fun getString2(json: String?, keyName: String?): String {
        return K_2.w(json, keyName)
    }
}
