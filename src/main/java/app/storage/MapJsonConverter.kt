/*
 * Lets Room store a Map<String, Any> column as a JSON string, writing through JsonHelper.toJson
 * and reading back through JsonHelper.fromJsonType.
 */
package app.storage

import androidx.room.TypeConverter
import app.log.JsonHelper
import com.google.gson.reflect.TypeToken

/**
 * Room的类型转换器，用于处理Map<String, Any>与JSON字符串之间的转换，
 * 支持Map类型的数据存储到SQLite数据库中
 */
class MapJsonConverter {
    /**
     * 将Map对象转换为JSON字符串
     *
     * @param mapData 要转换的Map，可为null
     * @return Map的JSON字符串表示
     */
    @TypeConverter
    fun toJson(mapData: Map<String, Any>?): String {
        return JsonHelper.toJson(mapData)
    }

    /**
     * 将JSON字符串转换为Map对象
     *
     * @param data 要解析的JSON字符串
     * @return 解析后的Map对象，如果输入为null则返回空Map
     */
    @TypeConverter
    fun fromJson(data: String?): Map<String, Any>? {
        // A null column reads back as an empty map, not as null.
        if (data == null) {
            return emptyMap()
        }
        // The anonymous TypeToken subclass keeps the generic Map type, which a plain class literal
        // would lose to erasure.
        val type = object : TypeToken<Map<String, Any>?>() {}.type
        return JsonHelper.fromJsonType(data, type)
    }
}
