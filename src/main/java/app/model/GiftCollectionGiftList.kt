/*
 * Wraps a gift collection's optional background and its list of gift entries, both read by Gson.
 */
package app.model

import com.google.gson.annotations.SerializedName
import app.model3.CollectionGiftInfo

data class GiftCollectionGiftList(
    @SerializedName("background")
    val background: String? = "",
    @SerializedName("list")
    val list: List<CollectionGiftInfo>
) {
    /**
     * Returns the same list object, not a copy.
     */
    val listAlias: List<CollectionGiftInfo> get() = list
    val backgroundAlias: String? get() = background
}
