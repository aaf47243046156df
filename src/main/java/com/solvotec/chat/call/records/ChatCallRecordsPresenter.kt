/*
 * Loads one call's detail by id and flattens it into a single row list for the view. The current
 * user comes first, marked isSelf, then the inviter, marked isInviter, then each member in server
 * order. A failed request shows the load-failure state with its message and logs a warning. A
 * missing country code becomes an empty string.
 */
package com.solvotec.chat.call.records

import com.solvotec.commonbase.base.BasePresenterImp
import app.log.LogHelper
import app.model.ChatCallRecordInfo
import net.NetData
import record.CallRecordState

class ChatCallRecordsPresenter:BasePresenterImp<ChatCallRecordsContract.View2>(),ChatCallRecordsContract.Presenter{

    companion object {
        const val TAG = "ChatCallRecordsPresenter"
    }

    override fun fetchData(callId: Int) {
        doOnCoroutine {
            val responseData = NetData.Chat.getRoomUserCallDetail(callId)
            if (responseData.isFailure){
                showLoadFailure(responseData.msg())
                LogHelper.instance.logWarn(TAG,"fetchData : callId = $callId request is fail , msg = ${responseData.msg()}")
                return@doOnCoroutine
            }
            showLoadSuccess()
            val list = arrayListOf<CallRecordState>()
            // If the data is absent or not a ChatCallRecordInfo, the coroutine ends without
            // calling showCallRecords, so the view keeps its previous list.
            val callDetailResponse = responseData.dataOrNull as? ChatCallRecordInfo ?: return@doOnCoroutine
            list.add(CallRecordState(callDetailResponse.selfData.identity,callDetailResponse.selfData.headUrl,
                callDetailResponse.selfData.country?.code?:"",callDetailResponse.selfData.nickname,isSelf = true))
            // The inviter is skipped when it is null or has an empty identity; for example, self
            // plus two members and no inviter gives three rows.
            callDetailResponse.inviterData?.apply {
                if (identity.isNullOrEmpty()){
                    return@apply
                }
                list.add(CallRecordState(identity,headUrl,country?.code?:"",nickname,isInviter = true))
            }
            callDetailResponse.memberList.forEach {
                list.add(CallRecordState(it.identity,it.headUrl,it.country?.code?:"",it.nickname))
            }
            mView?.showCallRecords(list)
        }
    }
}
