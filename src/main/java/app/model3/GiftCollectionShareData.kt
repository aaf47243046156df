package app.model3

import app.model.CollectionGiftSet
import o8.c_2

/**
 * Every field is nullable, so a share may carry any subset of them and readers must null-check
 * each one.
 */
data class GiftCollectionShareData (
    @c_2("identity")
    val id: String?,
    @c_2("nickname")
    val nickname: String?,
    @c_2("avatar")
    val avatar: String?,
    @c_2("nation_flag")
    val nationFlag: String?,
    @c_2("collection_count")
    val collectionCount: Int?,
    @c_2("collection_level")
    val collectionLevel: Int?,
    @c_2("collection_next_level_lack_score")
    val nextLevelLackScore: Int?,
    @c_2("display_type")
    val displayType: Int?,
    @c_2("display_gift_set_data")
    val displayGiftSetData: CollectionGiftSet?,
    @c_2("display_gift_data")
    val displayGiftData: List<CollectionGiftInfo>?
)
