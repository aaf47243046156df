/*
 * Describes a conversation to open and is passed around as a Parcelable; fixed conversation ids
 * are recognised by plain string comparison on convId. getDisplayName maps ids 2000, 6666 and 8888
 * to localized string resources and otherwise falls back to convName.
 */
package com.solvotec.commonbase.entity

import android.os.Parcelable
import app.log.getString
import com.solvotec.commonbase.R
import com.solvotec.commonbase.type.ConvType
import kotlinx.parcelize.Parcelize

@Parcelize
data class OpenConvInfo(
    val convId: String,
    val type: ConvType,
    val convName: String,
    val convAvatar: String = "",
    val nationFlag: String = ""
) : Parcelable {

    /**
     * Only 8888 and 6666 count as reserved here; 2000 has its own check.
     */
    fun isReservedConvId(): Boolean = (convId == "8888"
        || convId == "6666")

    fun isConvId2000() = (convId == "2000")

    fun isConvId1000() = (convId == "1000")

    /**
     * Reserved conversations use a localized name instead of [convName].
     */
    fun getDisplayName(): String {
        return when (convId) {
            "2000" -> {
                getString(R.string.conv_name_2000)
            }
            "6666" -> {
                getString(R.string.conv_name_6666)
            }
            "8888" -> {
                getString(R.string.conv_name_8888)
            }
            else -> convName
        }
    }
}
