/*
 * Pairs a view that only displays a ready list of call participants with a presenter that loads
 * that list by numeric call id.
 */
package com.solvotec.chat.call.records

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import record.CallRecordState

interface ChatCallRecordsContract {

    interface View2:BaseView{

        fun showCallRecords(callRecordState:List<CallRecordState>)

    }

    interface Presenter:MvpPresenter<View2>{
        fun fetchData(callId:Int)
    }

}
