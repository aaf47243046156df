/*
 * Defines the view and presenter pair for the group application screen. The presenter loads group
 * info and pages of applications, changes the audit setting and deletes requests, then reports
 * back through the view callbacks declared here.
 */
package com.solvotec.chat.setting.group.apply

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import app.model2.ApplyItem
import app.model.GroupInfo

interface GroupApplyContract {

    interface GroupApplyView : BaseView{
        fun setAuditChecked(open:Boolean)
        /**
         * Values are adapter positions, which the view removes from highest to lowest.
         */
        fun onApplyDeleted(value: HashMap<Int,Int>)
        fun onApplyRemoved(position:Int)
        fun showGroupInfo(groupInfo: GroupInfo)
        fun showApplyList(applyData:List<ApplyItem>,refresh:Boolean,notMore:Boolean)
        fun showLoadError(message:String?)
    }

    interface GroupApplyPresenter : MvpPresenter<GroupApplyView>{
        fun loadApplies(groupId: String,isRefresh: Boolean)
        /**
         * The map may be null when nothing is selected.
         */
        fun deleteApplies(applyId:String,value:HashMap<Int,Int>?)
        fun setAuditEnabled(groupId: String,open:Boolean)
        fun removeApply(applyId:Int,position: Int)
        fun loadGroupInfo(groupId: String)
    }
}
