/*
 * Parcelable pair of a level number and a count for that level.
 */
package com.solvotec.commonbase.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MysticLevelTimesInfo(val level: Int, val times: Int) : Parcelable
