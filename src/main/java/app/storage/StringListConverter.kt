package app.storage

import androidx.room.TypeConverter
import app.log.JsonHelper
import com.google.gson.reflect.TypeToken

/**
 * Room converter for a List<String> column, stored as its JSON text.
 */
class StringListConverter {

    @TypeConverter
    fun fromList(list: List<String>?): String? = list?.let { JsonHelper.toJson(it) }

    @TypeConverter
    fun toList(data: String?): List<String>? {
        if (data == null) return null
        val type = object : TypeToken<List<String>>() {}.type
        return JsonHelper.fromJsonType(data, type)
    }
}
