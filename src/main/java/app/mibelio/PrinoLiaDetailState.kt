/*
 * Immutable UI state for a gift collection detail page, pairing collection progress and rank with
 * the gift list, the tab state and the user.
 */
package app.mibelio

import app.common.flow.StringUtils
import app.prinolia.tab.PrinoLiaTabState
import app.user.info.BasicUserInfo
import com.solvotec.user.homepage.gift_wall.detail.vp.PrinoLiaNormalGiftState

data class PrinoLiaDetailState(
    val giftCollectLevelTitle: String,
    val collectedCount: Int,
    val totalCount: Int,
    val collectScore: String,
    val collectRank: String?,
    val collectedSetTotalNum: Int = 0,
    val badgeRes: String,
    val awakenGiftList: List<PrinoLiaNormalGiftState>,
    val tabState: PrinoLiaTabState,
    val userInfo: BasicUserInfo,
) {
    val rankLabel: String get() = "No.$collectRank"
    /**
     * True only when the rank is non-empty and at least one gift is collected; a rank of "3" then
     * shows as "No.3".
     */
    fun hasCollectRank(): Boolean = StringUtils.isNotEmpty(collectRank) && collectedCount > 0
}
