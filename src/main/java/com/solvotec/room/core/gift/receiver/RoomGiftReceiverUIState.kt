/*
 * Holds one gift receiver's display data, which can be parcelled, along with a mutable selection
 * flag.
 */
package com.solvotec.room.core.gift.receiver

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RoomGiftReceiverUIState(
    val identity: String,
    val name: String,
    val avatar: String,
    val nationFlag: String,
    val interactIndex: Int = -1,
) : Parcelable {

    // 无奈处理需要在运行时更改值的变量，否则这里也可以是 val 常量.
    var isSelected = false

    /**
     * The default of -1 and a value of 0 both count as not interacted.
     */
    val isInteracted get() = interactIndex > 0

    override fun describeContents(): Int = 0

}
