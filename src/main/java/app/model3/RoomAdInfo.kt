/*
 * Groups a room's ad, discount package URL and mini-game join config, each nullable.
 */
package app.model3

import app.model.OperationAdInfo
import com.solvotec.commonbase.dao.resp.RoomMiniGameJoinConfig

data class RoomAdInfo(
    var adInfo: OperationAdInfo? = null,
    var discountPackageUrl: String? = null,
    val miniGameJoinConfig: RoomMiniGameJoinConfig? = null
)
