package app.time

import app.ad.operate.OperateAdManage
import app.model.OperationAdInfo
import com.solvotec.commonbase.manage.ad.AdRefreshType

/**
 * The operate-ad manager under the name and list type the room list uses: refresh fetches the
 * scene's ads, release detaches the presenter.
 */
class RoomAdManager(scene: Int, onAds: (MutableList<OperationAdInfo>?) -> Unit) {
    private val manage = OperateAdManage(scene) { onAds(it?.toMutableList()) }

    fun refresh(refreshType: AdRefreshType) = manage.fetchAdData(refreshType)

    fun release() = manage.detachPresenter()
}
