/*
 * Holds a user's gift-collection summary for Gson parsing, mapping snake_case JSON keys such as
 * identity and collection_next_level_lack_score onto Kotlin properties.
 */
package app.model3

import app.model.CollectionGiftSet
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so callers must null-check each one, including the counts, the level
 * and both display fields, before use.
 */
data class GiftCollectionShareData (
    @SerializedName("identity")
    val id: String?,
    @SerializedName("nickname")
    val nickname: String?,
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("nation_flag")
    val nationFlag: String?,
    @SerializedName("collection_count")
    val collectionCount: Int?,
    @SerializedName("collection_level")
    val collectionLevel: Int?,
    @SerializedName("collection_next_level_lack_score")
    val nextLevelLackScore: Int?,
    @SerializedName("display_type")
    val displayType: Int?,
    @SerializedName("display_gift_set_data")
    val displayGiftSetData: CollectionGiftSet?,
    @SerializedName("display_gift_data")
    val displayGiftData: List<CollectionGiftInfo>?
)
