/*
 * Fetches the room ranking list and a target room's details inside doOnCoroutine and reports back
 * through mView, which may be null and is checked before each use. Switching rooms also fills each
 * interacting member's local alias before navigation.
 */
package com.solvotec.room.core.ranking

import com.solvotec.commonbase.base.BasePresenterImp
import app.storage.UserAliasHelper
import netdata.NetData
import app.common.flow.ApiResult
import java.util.LinkedHashSet

class RoomRankingPresenter : BasePresenterImp<RoomRankingContract.View2>(),  RoomRankingContract.Presenter {


    /**
     * A null ranking list becomes empty, so the view still shows its empty state; a failure only
     * shows a toast.
     */
    override fun loadRankingData() {
        doOnCoroutine {
            when (val result = NetData.Room.getRoomRankings()) {
                is ApiResult.Success -> {
                    mView?.let { view ->
                        val anchorList = result.data.rankingsValue ?: emptyList()
                        view.showRankingList(anchorList)
                    }
                    mView?.showLoadSirSuccess()
                }
                is ApiResult.Failure -> showToast(result.error.message)
            }
        }
    }

    /**
     * Loading is shown before the request and hidden on both outcomes.
     */
    override fun toTargetRoom(currentRoomId: String, targetRoomId: String) {
        showLoading()
        doOnCoroutine {
            when (val result = NetData.Room.getRoomDetailByType(targetRoomId, from = "RoomRankList")) {
                is ApiResult.Failure -> {
                    hidLoading()
                    showToast(result.error.message)
                }
                is ApiResult.Success -> {
                    val roomData = result.data

                    val identities = LinkedHashSet<String>() // 使用 LinkedHashSet 保持插入顺序
                    // Voice and video members are merged so each identity is looked up only once.
                    roomData.roomInfo.voiceInteractList?.forEach { identities.add(it.identity) }
                    roomData.roomInfo.videoInteractList?.forEach { identities.add(it.identity) }

                    val aliasMap = UserAliasHelper.getAliases(identities.toList())
                    // A null alias map leaves every member's localAlias null.
                    roomData.roomInfo.voiceInteractList?.forEach { m -> m.localAlias = aliasMap?.get(m.identity) }
                    roomData.roomInfo.videoInteractList?.forEach { m -> m.localAlias = aliasMap?.get(m.identity) }

                    hidLoading()
                    mView?.navigateToRoom(roomData)
                }
            }
        }
    }
}
