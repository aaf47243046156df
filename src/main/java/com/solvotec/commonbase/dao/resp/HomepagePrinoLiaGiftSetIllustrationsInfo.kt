package com.solvotec.commonbase.dao.resp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 *
 * 礼物套图信息
 */
@Parcelize
data class HomepagePrinoLiaGiftSetIllustrationsInfo(
    /** 套图url. */
    @SerializedName("url") val url: String,
    /**  是否已收集. */
    @SerializedName("collected") val collect: Boolean
) : Parcelable
