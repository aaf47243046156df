/*
 * Loads another user's relationship data and routes the view to a relation detail, an invite or a
 * reason toast. requestRelation shows loading, runs checkInvite in a coroutine, hides loading and
 * then picks one outcome. loadRelationData turns each fetched entry into a card state through a
 * lazily built creator. It reports whether any entry grants the button and the permission that
 * came with it.
 */
package com.solvotec.user.homepage.relation

import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.user.mine.relation.HomepageRelationItemStateCreator
import com.solvotec.user.mine.relation.RelationCardState
import kotlin.LazyThreadSafetyMode
import netdata.NetData
import app.common.flow.ApiResult

class OtherHomepageRelationPresenter : BasePresenterImp<RelationContract.View2>(), RelationContract.Presenter {

    /**
     * Created on the first item conversion; LazyThreadSafetyMode.NONE puts no lock around that
     * creation.
     */
    private val mineRelation: HomepageRelationItemStateCreator by lazy(LazyThreadSafetyMode.NONE) {
        createMineRelation()
    }

    private fun createMineRelation(): HomepageRelationItemStateCreator {
        return HomepageRelationItemStateCreator()
    }

    override fun requestRelation(id: String) {
        showLoading()
        doOnCoroutine {
            val result = NetData.Relationship.checkInvite(id)
            // Runs before the error check, so loading is hidden on both paths.
            hidLoading()
            if (result is ApiResult.Error) {
                showToast(result.exception.message)
                return@doOnCoroutine
            }
            val data = result.data
            // An enabled result wins; reason and inviteId are then ignored.
            if (data.enable) {
                mView?.openRelationDetail()
                return@doOnCoroutine
            }
            // A non-null inviteId shows the reason and also opens that invite. Otherwise
            // only the reason is shown.
            if (data.inviteId != null) {
                showToast(data.reason)
                data.inviteId?.let {
                    mView?.openInvite(it)
                }
                return@doOnCoroutine
            }
            showToast(data.reason)
        }
    }

    override fun loadRelationData(userId: String?) {
        // A null id returns without a request or any view update.
        userId ?: return
        doOnCoroutine {
            val result = NetData.Relationship.getRelationList(userId)
            if (result is ApiResult.Error) {
                // Errors are dropped without a toast, so the view keeps its earlier state.
                return@doOnCoroutine
            }
            val data = result.data
            val cardStates = ArrayList<RelationCardState>()
            var hasButton = false
            var hadPermission = false
            (data.relationDetailList ?: emptyList()).forEach {
                // The first entry that belongs to the current user or has no user decides the button state
                if (!hasButton) {
                    // Later matches are ignored: if the first match has ableOpenManor false and a
                    // later one true, hadPermission stays false.
                    if (it.relatedUser.id == UserInfoManager.getIdentity()
                        || it.user == null
                    ) {
                        hadPermission = it.ableOpenManor
                        hasButton = true
                    }
                }
                cardStates.add(mineRelation.createItemState(it, userId))
            }
            // An empty or null list also reaches this branch, leaving only the locked slot.
            if (!hasButton) {
                cardStates.add(RelationCardState.LockedSlotState())
            }
            mView?.showRelationStates(
                hasButton,
                cardStates,
                hadPermission
            )
        }
    }
}
