/*
 * Parcelable option row with an id, its text and a mutable selected flag.
 */
package com.solvotec.commonbase.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoMomentStatementOptionsUiState(val id: Int, val content: String, var selected: Boolean = false) :
    Parcelable
