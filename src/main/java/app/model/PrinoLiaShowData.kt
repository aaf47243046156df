/*
 * Gson model for a gift-collection display: a show_type value plus a name, totals, a gift list and
 * a gift set, each nullable.
 */
package app.model

import app.model3.CollectionGiftInfo
import com.google.gson.annotations.SerializedName

data class PrinoLiaShowData(
        @SerializedName("show_type")
        val showType: Int,

        @SerializedName("name")
        val setName: String?,

        @SerializedName("total")
        val total: Int?,

        @SerializedName("collect_total")
        val collectTotal: Int?,

        @SerializedName("list")
        val giftList: List<CollectionGiftInfo>?,

        @SerializedName("set_data")
        val setGiftList: CollectionGiftSet?
)
