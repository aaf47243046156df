/*
 * Parcelable holder of a list of room visibility configuration entries.
 */
package com.solvotec.commonbase.entity

import android.os.Parcelable
import com.solvotec.commonbase.dao.resp.RoomVisibilityConfigInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class RoomVisibilityConfigEntity(val config: List<RoomVisibilityConfigInfo>) : Parcelable {
    /**
     * Returns the same list instance as config, not a copy.
     */
    val configValue: List<RoomVisibilityConfigInfo> get() = config
}
