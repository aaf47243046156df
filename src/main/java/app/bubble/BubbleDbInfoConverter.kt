/*
 * Room type converter pair that persists a BubbleDbInfo as JSON text; Room picks each method by
 * its parameter and return types.
 */
package app.bubble

import androidx.room.TypeConverter as DbTypeConverter
import app.log.JsonHelper
import app.model3.BubbleDbInfo

class BubbleDbInfoConverter {
    @DbTypeConverter
    fun toJson(bubbleDbInfo: BubbleDbInfo?): String {
        return JsonHelper.toJson(bubbleDbInfo)
    }

    @DbTypeConverter
    fun fromJson(string: String?): BubbleDbInfo? {
        return JsonHelper.fromJson(string, BubbleDbInfo::class.java)
    }
}
