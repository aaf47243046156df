/*
 * MVP contract for the invite screen: the presenter loads invites, joins groups and saves text,
 * and reports back through showGroupInfo and updateOperateState.
 */
package com.solvotec.chat.invite

import app.model2.GroupApplyInfo
import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

interface GroupChatInviteContract {
    interface InviteView : BaseView {
        fun showGroupInfo(result: GroupApplyInfo)
        fun updateOperateState(status: Int)
        fun openHelpPage()
        fun onInputConfirmed(text: String?, isGroupName: Boolean)
    }

    interface InvitePresenter : MvpPresenter<InviteView> {
        fun loadInviteInfo(groupInviteCode: Int?)
        /**
         * The group number and invite code are passed together when joining.
         */
        fun joinByGroupNumber(groupNumber: String?, groupInviteCode: Int?)
        fun saveGroupText(content: String?, isGroupName: Boolean)
    }
}
