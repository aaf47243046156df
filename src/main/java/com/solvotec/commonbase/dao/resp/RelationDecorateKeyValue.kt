/*
 * Holds one key-value property of a decoration, read from JSON and passed as a Parcelable.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RelationDecorateKeyValue(
    @SerializedName("key")
    val key: String,
    @SerializedName("value")
    val value: String
) : Parcelable
