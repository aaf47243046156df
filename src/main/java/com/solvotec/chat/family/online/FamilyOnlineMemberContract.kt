/*
 * Pairs a view and a presenter: the presenter loads family play info, and the view receives a
 * formatted count text plus lists of online members and members in rooms.
 */
package com.solvotec.chat.family.online

import app.model.FamilyPlayInfoMemberInRoomInfo
import app.model.FamilyPlayInfoOnlineUserInfo
import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

class FamilyOnlineMemberContract {
    interface View2 : BaseView {
        fun showOnlineMembers(onlineCountWithMemberCount: String, onlineMemberList: List<FamilyPlayInfoOnlineUserInfo>, memberInRoomList: List<FamilyPlayInfoMemberInRoomInfo>)
    }

    interface Presenter : MvpPresenter<View2> {
        fun loadFamilyPlayInfo()
    }
}
