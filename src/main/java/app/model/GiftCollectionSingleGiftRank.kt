/*
 * Gson-parsed ranking of senders for one gift, read from the JSON list key, and items returns that
 * same list.
 */
package app.model

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.GiftCollectionGiftDetailSender

data class GiftCollectionSingleGiftRank(
    @SerializedName("list")
    val list: List<GiftCollectionGiftDetailSender>
) {
    val items: List<GiftCollectionGiftDetailSender> get() = list
}
