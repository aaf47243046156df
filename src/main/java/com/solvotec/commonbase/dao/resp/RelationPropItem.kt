/*
 * Gson-mapped, parcelable item in a relation record: a picture, an optional price, a count, a name
 * and a category that defaults to zero.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RelationPropItem(
    @SerializedName("resource_pic")
    val pic: String,
    @SerializedName("price")
    val price: String?,
    @SerializedName("count")
    val count: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("cat")
    val cat: Int = 0
) : Parcelable
