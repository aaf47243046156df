/*
 * Builds the invite-list rows from the acquaintance conversations currently held by
 * ConvDataSource. It keeps C2C, non-system conversations, looks up each conversation's user, and
 * takes selectable and selected state from the view. It then passes the finished list to the view.
 */
package com.solvotec.chat.call.invite.acquaintance

import chat.callinvite.CallInviteItemState
import com.solvotec.commonbase.base.BasePresenterImp
import app.conv.ConvAttachInfoHelper
import app.conv.ConvDataSource
import app.ext.getDisplayName
import app.ext.getSubtitleText
import app.ext.getTitleText

class AcquaintanceListPresenter : BasePresenterImp<AcquaintanceContract.View2>(),
    AcquaintanceContract.Presenter {

    override fun getAcquaintanceList() {
        runOnCoroutine {
            // Only C2C conversations that are not system conversations count as acquaintances
            val infos =
                ConvDataSource.getAcquaintanceListFlowPublic().value?.filter { it.isC2C && !it.isSystemConversation }
            // A null flow value or no matching conversations gives an empty id list.
            val ids = infos?.map {
                it.convId
            } ?: emptyList()
            // An empty list is still pushed so the adapter shows its empty view.
            if (ids.isEmpty()) {
                mView?.showAcquaintanceList(emptyList())
                return@runOnCoroutine
            }
            // Only the user info from each looked-up pair is used; if the view has gone,
            // selectable and selected both default to false.
            val userInfoList =
                ConvAttachInfoHelper.queryUserByIds(ids)
                    .map { (_, userInfo) ->
                        CallInviteItemState(
                            userInfo.identity,
                            userInfo.getTitleText(),
                            userInfo.getSubtitleText(),
                            userInfo.getDisplayName(),
                            mView?.isUserSelectable(userInfo.identity)
                                ?: false,
                            mView?.isUserSelected(userInfo.identity)
                                ?: false,
                            ConvAttachInfoHelper.isUserFlagged(userInfo.identity)
                        )
                    }
            mView?.showAcquaintanceList(userInfoList)
        }
    }
}
