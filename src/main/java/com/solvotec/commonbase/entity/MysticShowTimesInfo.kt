/*
 * Parcelable wrapper holding a list of per-level count entries.
 */
package com.solvotec.commonbase.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MysticShowTimesInfo(val levelTimesInfoList: List<MysticLevelTimesInfo>) : Parcelable
