/*
 * Loads the current user's relation list and turns it into card states, slot info and rule titles
 * for the view. Removing sends the slot-unlock request, reports the outcome and then reloads. The
 * list is built in order: one card per relation detail, then at most one invite or locked slot.
 * The model is created lazily without synchronization.
 */
package com.solvotec.user.mine.relation

import app.common.flow.ApiResult
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.utils.UserInfoManager
import config.RelationshipConfigUtil
import net.NetData

class RelationPresenter : BasePresenterImp<HomepageRelationContract.View2>(),
    HomepageRelationContract.Presenter {

    private val model by lazy(LazyThreadSafetyMode.NONE) { createModel() }

    private fun createModel() = HomepageRelationItemStateCreator()

    override fun loadRelation() {
        runOnCoroutine {
            val identity = UserInfoManager.getIdentity()
            val result = NetData.Relationship.getRelationList(identity)
            // A failed load ends silently, with no view update and no message.
            if (result is ApiResult.Failure) return@runOnCoroutine
            val data = (result as ApiResult.Success).data

            // 关系组和邀请位、解锁邀请位功能
            val stateList: MutableList<RelationCardState> = mutableListOf()
            val relationDetailList = data.relationDetailList ?: emptyList()
            for (relationDetail in relationDetailList) {
                val state = model.createItemState(relationDetail, identity)
                stateList.add(state)
            }
            val slotInfo = data.slotInfo
            val hasLockedSlot = slotInfo?.availableCount
            // An above-zero hasLockedSlot adds the invite slot. Otherwise a locked
            // slot appears only when usedSlot is above zero. Missing slot info adds neither.
            if ((hasLockedSlot ?: 0) > 0) {
                // 邀请位
                stateList.add(RelationCardState.InviteSlotState())
            } else {
                // This runs only when availableCount is null or not above zero. A restCount above
                // zero then adds the locked slot: availableCount 0 with restCount 2 gives
                // LockedSlotState.
                if ((slotInfo?.restCount ?: 0) > 0) {
                    // 解锁邀请位
                    stateList.add(RelationCardState.LockedSlotState())
                }
            }

            // 标题
            val openRuleTitleList: MutableList<String> = mutableListOf()
            val openManorShipType = data.supportLoveManorRelationType
            // Comma-separated ids: "2,5" gives the titles for ids 2 and 5. Ids with no config
            // entry are skipped, and so are non-numeric ids.
            val openRuleTitleIds = openManorShipType?.split(",")?.toList()
            val openRuleTitleConfigList = RelationshipConfigUtil.getAllRelationshipDescList()
            openRuleTitleIds?.forEach { id ->
                val idValue = id.trim().toIntOrNull() ?: return@forEach
                val title = openRuleTitleConfigList.firstOrNull { it.id == idValue }
                title?.let { openRuleTitleList.add(title.text) }
            }
            // The flag depends only on relation details, so an empty detail list hides the info
            // page even when a slot card was added.
            val showRelationInfoPage = !data.relationDetailList.isNullOrEmpty()
            mView?.showRelationInfo(showRelationInfoPage, openRuleTitleList, slotInfo, stateList)
        }
    }

    override fun removeRelation() {
        doOnCoroutine {
            showLoading()
            val result = NetData.Relationship.unlockSlot()
            hidLoading()
            if (result is ApiResult.Failure) {
                showToast(result.error.message)
                // Every failure shows its message first, and code 17000 also hands off to the
                // view.
                if (result.error.code == 17000) {
                    // 特定错误码交给页面处理
                    mView?.showRelationError()
                }
                return@doOnCoroutine
            }
            // A successful request reloads the list so the cards and slot counts match the server.
            showToast(R.string.remove_suc)
            loadRelation()
        }
    }

}
