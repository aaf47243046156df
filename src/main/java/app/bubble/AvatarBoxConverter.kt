/*
 * Room type converter pair that stores an AvatarBox column as JSON text and reads it back, both
 * directions delegating to JsonHelper.
 */
package app.bubble

import androidx.room.TypeConverter as DbTypeConverter
import app.log.JsonHelper
import com.solvotec.commonbase.dao.resp.AvatarBox

class AvatarBoxConverter {
    @DbTypeConverter
    fun toJson(bubbleDbInfo: AvatarBox?): String {
        return JsonHelper.toJson(bubbleDbInfo)
    }

    @DbTypeConverter
    fun fromJson(string: String?): AvatarBox? {
        return JsonHelper.fromJson(string, AvatarBox::class.java)
    }
}
