package app.model

import com.solvotec.commonbase.dao.resp.RoomTypeInfo
import o8.c_2

/**
 * The JSON key is "list", though the property is named data.
 */
data class RoomTypeWithTagInfo(
    @field:c_2("list")
    val data: List<RoomTypeInfo>
) {
    val roomTypesValue: List<RoomTypeInfo> get() = data
}
