/*
 * An empty, open Parcelable base that extra per-item data can extend.
 */
package com.solvotec.moment.list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
open class MixMomentEx : Parcelable
