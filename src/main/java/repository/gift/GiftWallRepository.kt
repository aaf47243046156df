package repository.gift

import app.api.ApiNames
import app.common.flow.ApiResult
import app.model.GiftCollectionGiftList
import net.NetData

/** The gift wall (PrinoLia) requests of a user's collected gifts. */
object GiftWallRepository {

    /**
     * The gifts [userId] has collected. [isFull] asks for the whole list rather than the preview;
     * the collect list request has no separate key for it, so both give the same list.
     */
    suspend fun getGiftCollectList(isFull: Boolean = true, userId: String?): ApiResult<GiftCollectionGiftList> =
        NetData.User.getCollectedPrinoLia(userId)

    /** Saves the order in which the user's collected gifts are shown (PrinoLia.SaveShow). */
    suspend fun saveGiftShow(giftIdList: List<Int>): ApiResult<Any?> =
        NetData.request(ApiNames.ServiceNames.user, ApiNames.UserApi.prinoLiaSaveShow, mapOf("gift_ids" to giftIdList))
}
