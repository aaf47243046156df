/*
 * Holds a gift's upgrade items, anchor view and position for a preview; offsets start at -1 and
 * are mutable.
 */
package room.gift

import android.view.View
import com.solvotec.commonbase.dao.resp.UpgradePropItem

data class RoomGiftUpgradePreviewState(
    val giftId: Int,
    val anchorView: View,
    val items: List<UpgradePropItem>,
    val pos: Int,//礼物当前下标
    val page: Int,//礼物当前等级
    var offsetX: Int = -1,
    var offsetY: Int = -1,
)
