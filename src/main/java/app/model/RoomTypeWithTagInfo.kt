/*
 * Wraps a list of RoomTypeInfo read from the JSON key list.
 */
package app.model

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.RoomTypeInfo

data class RoomTypeWithTagInfo(
    @field:SerializedName("list")
    val data: List<RoomTypeInfo>
) {
    /**
     * Returns data unchanged.
     */
    val roomTypesValue: List<RoomTypeInfo> get() = data
}
