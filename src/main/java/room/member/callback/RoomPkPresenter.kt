/*
 * Keeps the PK state of the current room in sync with the server and shares it through RoomHelper
 * and RoomPkManage. setRoomInfo must run first, because checkPkState and the final manage update
 * return early without room info. checkPkState picks between a refresh tagged with the time from
 * recordRefreshTime and a time-throttled untagged refresh. A tag is kept only once a fetch
 * succeeds or fails with one of three listed codes. finishPk and restartPk call the server behind
 * a loading dialog and show a toast with the result.
 */
package room.member.callback

import app.api.AppMemoryCache
import app.common.flow.ApiResult
import app.helper.LoadingDialogHelper
import app.log.LogHelper
import app.log.ToastHelper
import app.room.video.RoomHelper
import com.solvotec.commonbase.base.BasicPresenter
import com.solvotec.commonbase.dao.resp.RoomInfo
import com.solvotec.commonbase.dao.resp.RoomPkInfo
import netdata.NetData

class RoomPkPresenter(val manage: RoomPkManage) : BasicPresenter() {
  private var pkInfo: RoomPkInfo? = null
  private var roomInfo: RoomInfo? = null
  private var lastRefreshMillis: Long = 0
  private var refreshId: Long? = null
  private var lastFetchMillis: Long = 0

  fun setRoomInfo(roomInfo: RoomInfo) {
    this.roomInfo = roomInfo
  }

  fun checkPkState() {
    val roomInfo = roomInfo ?: return
    val pkID = roomInfo.pkId ?: return
    val oldPkId = pkInfo?.pkId
    // A new pkId drops the cached info. The joined list is cleared only when a different PK was
    // cached before, not on the first load.
    if (pkID != oldPkId) {
      RoomHelper.refreshPkInfo(null)
      pkInfo = null
      if (oldPkId != null) {
        RoomHelper.getJoinedList().clear()
      }
    }
    // recordRefreshTime changes lastRefreshMillis, so the stored tag no longer matches and the
    // next check forces a refresh. If maxItems were 5, an unchanged tag refetches only when more
    // than 5000 ms have passed since the last fetch.
    if (refreshId == null || refreshId != lastRefreshMillis) {
      refreshPkInfo(pkID, lastRefreshMillis)
    } else {
      val millis = System.currentTimeMillis()
      if (millis - lastFetchMillis > AppMemoryCache.maxItems * 1000L) {
        refreshPkInfo(pkID)
      }
    }
  }

  fun clearPkInfo() {
    RoomHelper.refreshPkInfo(null)
    pkInfo = null
    RoomHelper.getJoinedList().clear()
  }

  fun finishPk() {
    doOnCoroutine {
      LoadingDialogHelper.show()
      val result = NetData.Room.endPk()
      LoadingDialogHelper.dismiss()
      if (result is ApiResult.Failure) {
        ToastHelper.showShort(result.error.message)
      } else {
        ToastHelper.showShortRes(R.string.system_operation_success)
      }
    }
  }

  /**
   * This new time becomes the tag that checkPkState sends with its next refresh.
   */
  fun recordRefreshTime() {
    this.lastRefreshMillis = System.currentTimeMillis()
  }

  fun restartPk() {
    doOnCoroutine {
      LoadingDialogHelper.show()
      val result = NetData.Room.restartPk()
      LoadingDialogHelper.dismiss()
      if (result is ApiResult.Failure) {
        ToastHelper.showShort(result.error.message)
      } else {
        ToastHelper.showShortRes(R.string.system_operation_success)
        val pkID = roomInfo?.pkId
        if (pkID != null) {
          this@RoomPkPresenter.refreshPkInfo(pkID)
        }
      }
    }
  }

  fun refreshPkInfo(pkID: String, refreshId: Long? = null) {
    doOnCoroutine {
      sRefreshPkInfo(pkID, refreshId)
    }
  }

  private suspend fun sRefreshPkInfo(pkID: String, refreshId: Long? = null) {
    LogHelper.logInfo(TAG, "sRefreshPkInfo refreshId $refreshId ")
    // The time is stamped before the request, so failed fetches also hold off the throttled path.
    lastFetchMillis = System.currentTimeMillis()
    val result = NetData.Room.getRoomPkInfo(id = pkID, version = pkInfo?.version)
    val pkInfo: RoomPkInfo = when (result) {
      is ApiResult.Failure -> {
        // These failures still count as a handled refresh
        when (result.error.code) {
          12040, 15001, 15004 -> {
            updateOldRefreshPkId(refreshId)
          }
        }
        // Other failure codes leave the tag unmatched, so the next checkPkState tries the tagged
        // refresh again.
        return
      }
      is ApiResult.Success -> result.data
    }
    updateOldRefreshPkId(refreshId)
    LogHelper.logInfo(
      TAG,
      "updatePkInfo PkVersion VS ${pkInfo.version} : ${this@RoomPkPresenter.pkInfo?.version ?: 0} ${pkInfo.pkId}$pkID old:${this@RoomPkPresenter.pkInfo?.pkId}"
    )
    val oldVersion = this@RoomPkPresenter.pkInfo
    // Drops out-of-order responses for the same PK. With version 5 cached, a response at version 4
    // is ignored and version 5 is accepted.
    if (pkInfo.pkId == oldVersion?.pkId && pkInfo.version < (oldVersion?.version ?: 0)) {
      return
    }
    this.pkInfo = pkInfo
    RoomHelper.refreshPkInfo(pkInfo)
    val roomInfo = roomInfo ?: return
    manage.updatePkInfo(pkInfo, roomInfo)
  }

  private fun updateOldRefreshPkId(refreshId: Long?) {
    // Untagged refreshes from the throttle path and restartPk never overwrite the stored tag.
    if (refreshId == null) {
      return
    }
    this.refreshId = refreshId
    LogHelper.logInfo(TAG, "updateOldRefreshPkId refreshId $refreshId")
  }

  companion object {
    const val TAG = "RoomPkPresenter"
  }
}
