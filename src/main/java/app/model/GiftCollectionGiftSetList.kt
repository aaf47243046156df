/*
 * Gson-parsed wrapper around a JSON list of gift sets, which items exposes again.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class GiftCollectionGiftSetList(
    @SerializedName("list")
    val list: List<CollectionGiftSet>
) {
    val items: List<CollectionGiftSet> get() = list
}
